/*
 * Keeps the latest online week rank response for the current anchor, together with a rotating
 * index that a periodic timer advances, and exposes both to views through property bindings. start
 * registers for push 6292, the event bus, the presenter uid binding and living info dispatch; stop
 * undoes each of these and stops the timer. Responses come either from a request sent on anchor
 * change, login, logout or living info dispatch, or from the push. Both paths go through
 * validOnlineWeekRankList before being stored. That method starts, restarts or stops the timer by
 * comparing the new list with the stored one, and the timer cycles the index through 0 and 1 every
 * 20 seconds and posts an index-changed event.
 */
package com.duowan.kiwi.ranklist.module;

import androidx.annotation.NonNull;

import com.duowan.HUYA.OnlineWeekRankListReq;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IUserListModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.core.BindingHelper;
import app.core.LoginResult;
import app.core.ServiceCenter2;

public class UserListModule implements IUserListModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = UserListModule.class.getSimpleName();
    /**
     * Type codes passed to onIndexFactor; only ANCHOR_ID_CHANGE and LEAVE_CHANNEL change the timer
     * there.
     */
    public static final int ANCHOR_ID_CHANGE = 0;
    public static final int LOGIN_IN = 1;
    public static final int LOGIN_OUT = 2;
    public static final int JOIN_CHANNEL = 3;
    public static final int LEAVE_CHANNEL = 4;

    /**
     * Number of index values; the timer cycles the index through 0 and 1.
     */
    public static final int TIP_TYPE_SIZE = 2;
    /**
     * 20 * 1000 = 20000 milliseconds, i.e. 20 seconds, used as both the first delay and the period
     * of the timer.
     */
    public static final int DELAY_2000_SECOND = 20 * 1000;

    /**
     * Latest week rank response, created with null and read by bound views and getOnLineWeekRank.
     */
    public DependencyProperty<OnlineWeekRankListRsp> sOnlineWeekRankListRsp = new DependencyProperty<>(null);
    /**
     * Rotating index, starting at 0, advanced by the timer and reset whenever the timer is
     * restarted.
     */
    public DependencyProperty<Integer> sCurrentIndex = new DependencyProperty<>(0);
    /**
     * Handle of the periodic task; it stays null until the first resetTimer, and stopTimer
     * disposes it without clearing the field.
     */
    public Disposable timer = null;

    @Override
    public void onCastPush(int cmd, Object msg) {
        // Only cmd 6292 is handled and every other cmd is ignored; the cast relies on start having
        // registered 6292 with OnlineWeekRankListRsp as its class.
        switch (cmd) {
            // push id of the online week rank notice
            case 6292:
                onOnlineWeekRankNotice((OnlineWeekRankListRsp) msg);
                break;
        }
    }

    public void start() {
        ITransmitService transmitService = ServiceCenter2.getService(ITransmitService.class);
        // Asks the push service to decode pushes of 6292 into OnlineWeekRankListRsp and deliver
        // them to onCastPush.
        transmitService.pushService().regCastProto(
                this,
                6292,
                OnlineWeekRankListRsp.class);
        // Registers the @Subscribe methods onLeaveChannel, onLogin and onLoginOut with the event
        // bus.
        ArkUtils.register(this);
        bindValues();
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "用户列表：" + UserListModule.class.getSimpleName());
    }

    public void stop() {
        // Undoes each registration made in start and also disposes any running timer.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        stopTimer();
        unbindValues();
        ArkUtils.unregister(this);
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    private void bindValues() {
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.getLiveInfo().bindingPresenterUid(this, new ViewBinder<UserListModule, Long>() {
            @Override
            public boolean bindView(UserListModule userListModule, Long anchorId) {
                // A null or non-positive uid counts as invalid; for example a uid of 0 stops the
                // timer and resets the stored response through queryOnlineWeekRank.
                boolean anchorIdValid = (anchorId != null && anchorId > 0);
                onIndexFactor(ANCHOR_ID_CHANGE, anchorIdValid);
                queryOnlineWeekRank(anchorIdValid);
                return false;
            }
        });
    }

    private void unbindValues() {
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.getLiveInfo().unbindingPresenterUid(this);
    }

    private void queryOnlineWeekRank(boolean anchorIdValid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "queryOnlineWeekRank anchorIdValid: "+ anchorIdValid);
        }

        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

        // A request is sent only for a valid anchor in a mobile or FM live room; in every other
        // case the stored response is reset.
        final boolean isLivingInfoValid = (anchorIdValid && (liveInfo.isMobileLiveRoom() || liveInfo.isFMLiveRoom()));
        if (isLivingInfoValid) {
            // Channel sid, sub sid and presenter uid map to the request fields lTid, lSid and lPid
            // in that order.
            queryOnlineWeekRankList(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
        } else {
            sOnlineWeekRankListRsp.reset();
        }
    }

    private void queryOnlineWeekRankList(long lTid, long lSid, long lPid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryOnlineWeekRank] sid = " + lTid + " subSid = " + lSid + " uid: " + lPid);
        }
        OnlineWeekRankListReq req = new OnlineWeekRankListReq();
        req.tUserId = WupHelper.getUserId();
        req.lTid = lTid;
        req.lSid = lSid;
        req.lPid = lPid;
        HttpFunction<OnlineWeekRankListRsp> requestFunction = new WupFunction.RevenueWupFunction.GetOnlineWeekRank(req) {
            @Override
            public void onResponse(OnlineWeekRankListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryOnlineWeekRank] fromCache : " + fromCache + " response : " + response);
                }
                // Must run before set, because validOnlineWeekRankList compares the new response
                // with the one still stored.
                validOnlineWeekRankList(response);
                sOnlineWeekRankListRsp.set(response);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "[queryOnlineWeekRank] fromCache : " + fromCache + " error : " + error);
                // A failed request clears the stored response but leaves the timer as it is.
                sOnlineWeekRankListRsp.reset();
            }
        };
        requestFunction.execute();

        ILiveInfoModule subLiveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        subLiveInfo.registerRequest(lPid, requestFunction);
    }

    private void onIndexFactor(int type, boolean anchorIdValid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onIndexFactor type: " + type + " anchorIdValid: " + anchorIdValid);
        }
        // LOGIN_IN, LOGIN_OUT and JOIN_CHANNEL do nothing here, so the anchorIdValid passed with
        // them has no effect.
        switch (type) {
            case ANCHOR_ID_CHANGE:
                if (anchorIdValid) {
                    resetTimer();
                } else {
                    stopTimer();
                }
                break;
            case LOGIN_IN:
                break;
            case LOGIN_OUT:
                break;
            case JOIN_CHANNEL:
                break;
            case LEAVE_CHANNEL:
                stopTimer();
                break;
            default:
                break;
        }
    }

    private void resetTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resetTimer");
        }
        // The index returns to its default before the new task starts, so each restart begins the
        // rotation from the start.
        sCurrentIndex.reset();
        // The previous task is disposed first so that it stops advancing the index alongside the
        // new one.
        stopTimer();
        // schedulePeriodicallyDirect fires after the delay and then again every delay; the index
        // advances one step each time.
        timer = Schedulers.computation().schedulePeriodicallyDirect(() -> {
            // For example 0 becomes 1, and 1 becomes 2 % 2 = 0; the range check maps a negative
            // result to 0, since % keeps the sign of a negative left operand.
            int newIndex = (sCurrentIndex.get() + 1) % TIP_TYPE_SIZE;
            if (newIndex < 0 || newIndex >= TIP_TYPE_SIZE) {
                newIndex = 0;
            }
            sCurrentIndex.set(newIndex);
            ArkUtils.send(new RankEvents.OnlineWeekRankIndexChanged(sCurrentIndex.get()));
        }, DELAY_2000_SECOND, DELAY_2000_SECOND, TimeUnit.MILLISECONDS);
    }

    private void stopTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopTimer");
        }
        // Disposing an already-disposed RxJava Disposable has no further effect, so repeated calls
        // are allowed.
        if (timer != null) {
            timer.dispose();
        }
    }

    private void onOnlineWeekRankNotice(OnlineWeekRankListRsp response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryOnlineWeekRank] onOnlineWeekRankNotice msg: " + response);
        }
        // Pushed responses take the same path as request responses: the timer is adjusted against
        // the stored response, then the new one replaces it.
        validOnlineWeekRankList(response);
        sOnlineWeekRankListRsp.set(response);
    }

    private void validOnlineWeekRankList(OnlineWeekRankListRsp response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "validOnlineWeekRankList");
        }
        // A null or empty list stops the rotation. A non-empty list restarts it when there was no
        // earlier non-empty list, when the earlier lPid is 0, or when lPid changed. For example,
        // an earlier lPid of 100 and a new one of 100 leave the timer and index running, while a
        // new one of 200 calls resetTimer.
        if (response == null || response.vWeekRankItem == null || response.vWeekRankItem.size() <= 0) {
            stopTimer();
        } else {
            OnlineWeekRankListRsp lastRsp = sOnlineWeekRankListRsp.get();
            if (lastRsp == null || lastRsp.vWeekRankItem == null || lastRsp.vWeekRankItem.size() <= 0) {
                resetTimer();
            } else {
                if (lastRsp.lPid == 0 || lastRsp.lPid != response.lPid) {
                    resetTimer();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        // Leaving the channel clears both properties and then stops the timer through the
        // LEAVE_CHANNEL case.
        sOnlineWeekRankListRsp.reset();
        sCurrentIndex.reset();
        onIndexFactor(LEAVE_CHANNEL, false);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLogin(LoginResult login) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLogin");
        }
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        // The query is repeated with the current presenter uid; the LOGIN_IN case that follows
        // changes nothing.
        queryOnlineWeekRank(liveInfo.getLiveInfo().getPresenterUid() > 0);
        onIndexFactor(LOGIN_IN, false);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLoginOut(EventLogin.LoginOut loginOut) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoginOut");
        }
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        // The query is repeated after logout in the same way; the LOGIN_OUT case changes nothing.
        queryOnlineWeekRank(liveInfo.getLiveInfo().getPresenterUid() > 0);
        onIndexFactor(LOGIN_OUT, false);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onJoinChannel");
        }
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        // Each living info dispatch sends the query again for the current presenter uid; the
        // JOIN_CHANNEL case leaves the timer untouched.
        queryOnlineWeekRank(liveInfo.getLiveInfo().getPresenterUid() > 0);
        onIndexFactor(JOIN_CHANNEL, false);
    }

    //================== Property Binding ======================

    @Override
    public <V> void bindOnLineWeekRank(V view, ViewBinder<V, OnlineWeekRankListRsp> binder) {
        // The view's binder receives changes of the stored response through BindingHelper until
        // unbindOnLineWeekRank is called.
        BindingHelper.bindingView(view, sOnlineWeekRankListRsp, binder);
    }

    @Override
    public <V> void unbindOnLineWeekRank(V view) {
        BindingHelper.unbinding(view, sOnlineWeekRankListRsp);
    }

    @Override
    public int getOnLineWeekLineIndex() {
        // Returns the current rotation index, 0 or 1 as kept by the timer.
        return sCurrentIndex.get();
    }

    @Override
    public OnlineWeekRankListRsp getOnLineWeekRank() {
        return sOnlineWeekRankListRsp.get();
    }
}
