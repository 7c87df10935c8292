/*
 * Drives the new-fans list for the uid fixed at construction. queryNewFansList records the refresh
 * type and asks the subscribe module. The main-thread success and failure events are filtered by
 * that uid and turned into view calls carrying the stored refresh type. A success that came from a
 * notification for the logged-in user, while MyFansNew is on top, starts a new query instead of
 * being shown.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class NewFansListPresenter extends NewFansSubscribeContract.NewFansSubscribePresenter {

    public final String TAG = NewFansListPresenter.class.getSimpleName();
    public NewFansSubscribeContract.View mView;
    public final long mUid;
    /**
     * The refresh type of the latest query, ReplaceAll until one is made; it is handed back to the
     * view with each result.
     */
    public PullFragment.RefreshType mCurrentRefreshType = PullFragment.RefreshType.ReplaceAll;

    public NewFansListPresenter(NewFansSubscribeContract.View view, long uid) {
        mView = view;
        mUid = uid;
    }

    private boolean isLoginUid(final long uid) {
        final ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        return (uid == loginComponent.getLoginModule().getUid());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getNewFansListFailed(SubscribeCallback.GetNewFansListFailed event) {
        KLog.info(TAG, " getNewFansListFailed event " + event);
        // A null event only hides loading, without changing the list.
        if (event == null) {
            mView.hideLoadingByQueryNewFansList(mCurrentRefreshType);
            return;
        }
        // Events for another uid are dropped, so presenters for different users don't update each
        // other's views.
        if (mUid != event.sUid) {
            KLog.info(TAG, "is not uid of current view");
            return;
        }
        KLog.info(TAG, "event.Uid: " + event.reason + " event.uid: " + event.sUid);
        // A failure is shown as an empty uid list rather than an error state.
        mView.refreshNewFansList(new ArrayList<Long>(), mCurrentRefreshType);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getNewFansListSuccess(SubscribeCallback.GetNewFansListSuccess event) {
        if (event == null) {
            KLog.info(TAG, " getNewFansListSuccess event is null");
            mView.hideLoadingByQueryNewFansList(mCurrentRefreshType);
            return;
        }
        KLog.info(TAG, " getNewFansListSuccess event.uid: " + event.sUid);
        if (mUid != event.sUid) {
            KLog.info(TAG, "is not uid of current view");
            return;
        }

        // a notification for the logged-in user while the fans page is on top triggers a fresh query
        ActivityStack gStack = BaseApp.gStack;
        if (event.isFromNotify && isLoginUid(event.sUid) && gStack != null && gStack.getTopContext() instanceof MyFansNew) {
            ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
            component.getSubscribeModule().queryNewFansList(event.sUid, true, false);
        } else {
            // Pushed events for other users, or events that arrive when another screen is on top,
            // are shown directly with the event's uids.
            mView.refreshNewFansList(event.sNewFansUids, mCurrentRefreshType);
        }
    }

    @Override
    public int getNewFansNumber() {
        ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        return component.getSubscribeModule().getNewFansNumber();
    }

    @Override
    public void queryNewFansList(long uid, boolean isRefresh, PullFragment.RefreshType event) {
        ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        // Stored before the request goes out so the result handlers apply the matching refresh
        // type.
        mCurrentRefreshType = event;
        component.getSubscribeModule().queryNewFansList(uid, isRefresh, false);
    }
}
