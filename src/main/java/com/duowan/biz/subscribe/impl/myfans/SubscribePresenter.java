/*
 * Handles subscribe actions from a fans list. subscribe sends a request by uid, and the outcomes
 * arrive as main-thread events rather than return values. On subscribe success the view's state
 * for that uid is refreshed and the notify dialog is shown; on unsubscribe success the state is
 * refreshed as unsubscribed. A subscribe failure goes to the subscribe action module's common
 * failure handling, and an unsubscribe failure is only logged.
 */
package com.duowan.biz.subscribe.impl.myfans;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class SubscribePresenter extends FansSubscribeContract.SubScribePresenter {
    public final String TAG = SubscribePresenter.class.getSimpleName();
    public FansSubscribeContract.View mView;

    public SubscribePresenter(FansSubscribeContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe(final long uid) {
        ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        // Sent with an empty string and null as the other arguments; the result reaches
        // subscribeAnchorSuccess or subscribeAnchorFailed.
        component.getSubscribeModule().subscribeWithUid(uid, "", null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subscribeAnchorFailed(SubscribeCallback.SubscribeAnchorFail event) {
        KLog.info(TAG, " subscribeAnchorFailed event " + event);
        if (event == null) {
            return;
        }
        ISubscribeComponent component = ServiceCenter2.getService(ISubscribeComponent.class);
        // Passes the whole failure event, with a true flag, to the module's common failure
        // handling instead of handling it here.
        component.getSubscribeActionModule().commonActionOnSubscribeFail(true, event);
        KLog.info(TAG, "event.Uid: " + event.mUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subscribeAnchorSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        if (event == null) {
            KLog.info(TAG, " subscribeAnchorSuccess event is null");
            return;
        }
        KLog.info(TAG, " subscribeAnchorSuccess event.uid: " + event.mUid);

        // Catching here means an exception thrown by the view's refresh is only logged and does
        // not stop the dialog step below.
        try {
            mView.refreshViewBySubscribe(true, event.mUid);
        } catch (Exception e) {
            com.duowan.ark.util.KLog.info("[subscribeAnchorSuccess] e: " + e);
        }
        // The dialog is shown only while a view is set.
        if (mView != null) {
            mView.showNotifyDialogAfterSubscribeSuccess(event.mUid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unsubscribeAnchorFailed(SubscribeCallback.UnSubscribeAnchorFail event) {
        KLog.info(TAG, " unsubscribeAnchorFailed event " + event);
        if (event == null) {
            return;
        }

        KLog.info(TAG, "event.Uid: " + event.mUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unsubscribeAnchorSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        if (event == null) {
            KLog.info(TAG, " unsubscribeAnchorSuccess event is null");
            return;
        }
        KLog.info(TAG, " unsubscribeAnchorSuccess event.uid: " + event.mUid);

        try {
            // The false flag marks the uid as unsubscribed; an exception here is logged rather
            // than passed back to the event dispatcher.
            mView.refreshViewBySubscribe(false, event.mUid);
        } catch (Exception e) {
            com.duowan.ark.util.KLog.info("[subscribeAnchorSuccess] e: " + e);
        }
    }
}
