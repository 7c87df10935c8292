/*
 * Presenter that keeps an anchor-info view's numbers current from two sources: one-off WUP
 * requests for charm score and share rank, and server pushes for attendee count, level notices and
 * contribution score. Pushes arrive through onCastPush, are decoded from JCE bytes and sent again
 * as ArkUtils bus events. The IASlot methods receive those events and write the values into the
 * weakly held view. Push watchers are registered in onCreate and removed in onDestroy, and request
 * subscriptions are bound to this presenter through RxLife.
 */
package com.duowan.live.live.living.anchorinfo.manager;

import com.duowan.HUYA.AttendeeCountNotice;
import com.duowan.HUYA.ContributionPresenterReq;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.HostLiveShareRankReq;
import com.duowan.HUYA.HostLiveShareRankRsp;
import com.duowan.HUYA.PresenterLevelNotice;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoCallback;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoEvent;
import com.duowan.live.live.living.anchorinfo.wup.IAnchorInfoWup;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import app.core.DebugLog;
import core.ShowAnchorInfoEvent;
import core.SubscribeCountEvent;

public class BaseAnchorInfoPresenter<T extends IBaseAnchorInfoView> extends BasePresenter implements IPushWatcher {
    public static final String TAG = BaseAnchorInfoPresenter.class.getSimpleName();
    /**
     * Weak so the presenter does not keep the view alive. Every callback checks get() first and
     * does nothing once the view is gone.
     */
    public WeakReference<T> mView;

    public BaseAnchorInfoPresenter(T view) {
        this.mView = new WeakReference<T>(view);
    }

    /**
     * Requests the charm score for the given user and writes it to the view. The view gets the
     * response's lScore on success, and 0 when the response is null or the call fails.
     */
    public void syncContributionPresenterInfo(UserId userId) {
        ContributionPresenterReq req = new ContributionPresenterReq();
        req.tUserId = userId;
        // lPid, lTid and lSid are all set to the logged-in uid.
        req.lPid = LoginApi.getUid();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();

        // Network work runs on the IO scheduler and results are delivered on the main thread, so
        // the view setters here run on the UI thread.
        NS.get(IAnchorInfoWup.class).getContributionPresenterInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<ContributionPresenterRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mView.get() != null) {
                            mView.get().setCharm(0);
                        }
                    }

                    @Override
                    public void onNext(ContributionPresenterRsp rsp) {
                        if (rsp != null) {
                            if (mView.get() != null) {
                                mView.get().setCharm(rsp.lScore);
                            }
                        } else {
                            if (mView.get() != null) {
                                mView.get().setCharm(0);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same four subcommand ids are registered here, unregistered in onDestroy and handled
        // in onCastPush, and all three lists must be kept in step.
        TransmitService cli = TransmitService.getInstance();
        cli.registerWatcher(this, 8006);
        cli.registerWatcher(this, 7708);
        cli.registerWatcher(this, 7709);
        cli.registerWatcher(this, 6630);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService cli = TransmitService.getInstance();
        cli.unregisterWatcher(this, 8006);
        cli.unregisterWatcher(this, 7708);
        cli.unregisterWatcher(this, 7709);
        cli.unregisterWatcher(this, 6630);

    }


    @Override
    public void onCastPush(int subcmd, byte[] data) {
        // Each case decodes the raw JCE bytes into its own type. 7708 and 7709 share one handler,
        // and any other subcommand matches no case and is ignored.
        switch (subcmd) {
            case 8006:
                onAttendeeCountNotice(data);
                break;
            case 7708:
            case 7709:
                onPresenterLevelNotice(data);
                break;
            case 6630:
                JceInputStream stream = new JceInputStream(data);
                ContributionPresenterRsp resp = new ContributionPresenterRsp();
                resp.readFrom(stream);
                // Pushes for other users are dropped, so only the logged-in anchor's score reaches
                // the bus.
                if (resp.lUid != LoginApi.getUid()) {
                    return;
                }
                // The score goes in as the second constructor argument, which
                // ContributePresenterInfo keeps as score. onPresenterContributionNotify below then
                // passes it to setCharm.
                ArkUtils.send(new AnchorInfoCallback.ContributePresenterInfo(LoginApi.getUid(),
                        resp.lScore,
                        AnchorInfoCallback.ContributePresenterInfo.ResponseState.NORMAL));
                break;
        }
    }

    private void onPresenterLevelNotice(byte[] data) {
        JceInputStream is = new JceInputStream(data);
        PresenterLevelNotice notice = new PresenterLevelNotice();
        notice.readFrom(is);
        DebugLog.infoWithArgs(TAG, "PresenterLevelNotice, %s", notice.toString());
        // The decoded notice is sent as-is; this presenter has no slot of its own for this event
        // type.
        ArkUtils.send(new AnchorInfoCallback.PresenterLevelNoticeEvent(notice));

    }

    // 当有用户进入房间，就会收到这条消息
    private void onAttendeeCountNotice(byte[] data) {
        JceInputStream is = new JceInputStream(data);
        AttendeeCountNotice packet = new AttendeeCountNotice();
        packet.readFrom(is);

        // The count is sent again as a PopularityEvent, and onUserUpdate turns it into
        // setPopularity on the view.
        ArkUtils.send(new AnchorInfoEvent.PopularityEvent(packet.iAttendeeCount));
    }

    /**
     * Requests the anchor's share rank for a game and passes it to onHostRank. -1 is sent when the
     * call fails or the response is null.
     */
    public void getHostLiveShareRank(int gameId) {
        // The request carries the current user id object, with its lUid also used as the host uid.
        final com.duowan.HUYA.UserId userId = UserApi.getUserId();

        HostLiveShareRankReq req = new HostLiveShareRankReq();
        req.tId = userId;
        req.lHostUid = userId.lUid;
        req.iGameId = gameId;

        NS.get(IAnchorInfoWup.class).getHostLiveShareRank(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<HostLiveShareRankRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != mView.get()) {
                            mView.get().onHostRank(-1);
                        }
                    }

                    @Override
                    public void onNext(HostLiveShareRankRsp rsp) {
                        if (null != rsp) {
                            if (null != mView.get()) {
                                mView.get().onHostRank(rsp.iHostRank);
                            }
                        } else {
                            if (null != mView.get()) {
                                mView.get().onHostRank(-1);
                            }
                        }

                    }
                });
    }

    @IASlot(executorID = 1)
    public void onShowAnchorInfo(ShowAnchorInfoEvent event) {
        if (mView.get() != null) {
            mView.get().onShowAnchorInfo();
        }
    }

    @IASlot(executorID = 1)
    public void onSubscribeCount(SubscribeCountEvent count) {
        // A null event or a collected view is skipped.
        if (mView.get() != null && count != null) {
            mView.get().setFans(count.count);
        }
    }

    /**
     * Has the same name as the fans handler, but is chosen by its ShareCountEvent parameter and
     * forwards the count to addShareCount.
     */
    @IASlot(executorID = 1)
    public void onSubscribeCount(AnchorInfoEvent.ShareCountEvent shareCountEvent) {
        if (mView.get() != null && shareCountEvent != null) {
            mView.get().addShareCount(shareCountEvent.shareCount);
        }
    }

    @IASlot(executorID = 1)
    public void onUserUpdate(AnchorInfoEvent.PopularityEvent updateNumberEvent) {
        if (mView.get() != null && updateNumberEvent != null) {
            mView.get().setPopularity(updateNumberEvent.popularity);
        }
    }

    @IASlot(executorID = 1)
    public void onPresenterContributionNotify(AnchorInfoCallback.ContributePresenterInfo rsp) {
        if (mView.get() != null && rsp != null) {
            mView.get().setCharm(rsp.score);
        }
    }
}
