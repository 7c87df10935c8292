/*
 * Feeds the landscape anchor info view from two sources: signal events and a network request. Two
 * methods are signal slots run on executor 1; they forward the share rank and level notices to the
 * view. getPresenterLevelProgress asks the server for the current user's level progress and gives
 * the view the response, or null if the request fails. Every handler reads the view through
 * mView.get() and does nothing when that returns null.
 */
package com.duowan.live.live.living.anchorinfo.presenter;

import com.duowan.HUYA.PresenterLevelProgressReq;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.UserId;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoCallback;
import com.duowan.live.live.living.anchorinfo.manager.BaseAnchorInfoPresenter;
import com.duowan.live.live.living.anchorinfo.wup.IAnchorInfoWup;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorInfoLandPresenter extends BaseAnchorInfoPresenter<IAnchorInfoLandView> {
    public static final String TAG = "AnchorInfoLandPresenter";

    public AnchorInfoLandPresenter(IAnchorInfoLandView view) {
        super(view);
    }


    /**
     * Slot for the share rank event; only the iHostRank field reaches the view.
     */
    @IASlot(executorID = 1)
    public void GetHostLiveShareRank(AnchorInfoCallback.GetHostLiveShareRank event) {
        if (mView.get() != null) {
            mView.get().onHostRank(event.iHostRank);
        }
    }

    /**
     * 获取主播等级信息
     */
    public void getPresenterLevelProgress() {
        // The same user id serves twice: the whole UserId goes in tId and its lUid alone goes in
        // lPid.
        final UserId userId = UserApi.getUserId();
        PresenterLevelProgressReq req = new PresenterLevelProgressReq();
        req.tId = userId;
        req.lPid = userId.lUid;

        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the view callbacks touch UI safely; RxLife binds the subscription to this presenter's
        // lifecycle.
        NS.get(IAnchorInfoWup.class).getPresenterLevelProgress(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<PresenterLevelProgressRsp>() {
                    // A failed request reaches the view as onShowPresenterLevel(null), so the view
                    // must treat null as "no level data".
                    @Override
                    public void onError(Throwable e) {
                        if (mView.get() != null) {
                            mView.get().onShowPresenterLevel(null);
                        }
                    }

                    @Override
                    public void onNext(PresenterLevelProgressRsp response) {
                        if (mView.get() != null) {
                            mView.get().onShowPresenterLevel(response);
                        }
                    }
                });

    }

    /**
     * Slot for pushed level changes; the event goes to the view unchanged, with no network call.
     */
    @IASlot(executorID = 1)
    public void onPresenterLevelNotice(AnchorInfoCallback.PresenterLevelNoticeEvent event) {
        if (mView.get() != null) {
            mView.get().onUpdatePresenterLevel(event);
        }
    }
}
