/*
 * Loads a user list for the current live room and shows it in a list view, and also shows lists
 * pushed later by the same model. A query reads the room's ids from the live ticket, asks the
 * model, and turns the result into an empty, filled or error refresh on the view. onCreate
 * registers the model object with the dispatch module under the view's fragment and subscribes to
 * its push flow. onDestroy reverses both, and the shared CompositeDisposable collects every
 * subscription so that they can be dropped together.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.model.api.AbsFmAdminOnlineUserListModel;
import com.duowan.kiwi.accompany.ui.iview.IFmAdminOnlineUserList;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.core.FmAdminOnlineUserListModelImpl;
import app.core.ServiceCenter2;

public class FmAdminOnlineUserListPresenter extends BaseListPresenter<IFmAdminOnlineUserList> {

    public static final String TAG = "FmAdminOnlineUserListPresenter";

    /**
     * Holds both the query subscriptions and the push subscription; onDestroy clears it so that no
     * callback reaches the view after destruction.
     */
    public final CompositeDisposable mCompositeDispose = new CompositeDisposable();
    public FmAdminOnlineUserListModelImpl mFmAdminOnlineUserModelImpl = new FmAdminOnlineUserListModelImpl();
    /**
     * The same object under its abstract type, used for queries and the push flow, while the
     * concrete field above is what gets registered with the dispatch module.
     */
    public AbsFmAdminOnlineUserListModel mFmAdminOnlineUserModel = mFmAdminOnlineUserModelImpl;

    public FmAdminOnlineUserListPresenter(IFmAdminOnlineUserList view, Bundle data) {
        super(view);
        parseParam(data);
    }

    public void queryFmAdminOnlineUserList(RefreshListener.RefreshMode mode) {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        long sid = ticket.getSid();
        long subSid = ticket.getSubSid();
        long presenterUid = ticket.getPresenterUid();
        // All three ids must be positive. If, say, subSid is 0, the method returns without calling
        // the view, so any refresh the view started is not ended here.
        if (sid <= 0 || subSid <= 0 || presenterUid <= 0) {
            KLog.info(TAG, "queryFmAdminOnlineUserList fail invalid living info , no need to query vip list");
            return;
        }
        // On success, an empty list ends the refresh as empty with the given mode. A list of 5
        // users calls endRefresh and then dataUpdate(5). On error, errorRefresh is called with the
        // same constant used for the empty case.
        Disposable disposable = mFmAdminOnlineUserModel.queryFmAdminOnlineUserList(sid, subSid, presenterUid)
                .subscribe(userList -> {
                    KLog.info(TAG, "queryFmAdminOnlineUserList success:%s", userList);
                    if (userList.isEmpty()) {
                        mIBaseListView.endEmptyRefresh(2131820621, mode);
                    } else {
                        mIBaseListView.endRefresh(userList, mode);
                        // The list is non-empty in this branch, so the size is at least 1.
                        int status = userList.size();
                        if (status > 0) {
                            mIBaseListView.dataUpdate(status);
                        }
                    }
                }, throwable -> {
                    mIBaseListView.errorRefresh(2131820621);
                    KLog.error(TAG, "queryFmAdminOnlineUserList fail:%s", throwable.getMessage());
                });
        mCompositeDispose.add(disposable);
    }

    private void parseParam(Bundle data) {
        if (data.isEmpty()) {
            KLog.info(TAG, "parseParam fail bundle is empty");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is keyed by the fragment, and onDestroy must unregister with the same
        // fragment.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule()
                .registerModelImpl(mIBaseListView.getFragment(), mFmAdminOnlineUserModelImpl);
        // Pushed lists call endRefresh without a refresh mode. Empty pushes are ignored, so the
        // view keeps its last list.
        Disposable disposable = mFmAdminOnlineUserModel.getCastPushFlow().subscribe(modelData -> {
                    KLog.info(TAG, "OnCastPush success");
                    if (!modelData.isEmpty()) {
                        mIBaseListView.endRefresh(modelData);
                        int size = modelData.size();
                        if (size > 0) {
                            mIBaseListView.dataUpdate(size);
                        }
                    }
                },
                throwable -> KLog.error(TAG, "OnCastPush fail:%s", throwable.getMessage()));
        mCompositeDispose.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the current subscriptions, but the container stays usable afterwards.
        mCompositeDispose.clear();
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule()
                .unRegisterModelImpl(mIBaseListView.getFragment());
    }

}
