/*
 * Keeps the client-side state of a room's treasure queue and turns server pushes, query replies
 * and draw replies into bus events for the UI. Pushes registered in onStart reach onCastPush,
 * which routes state notices to onTreasureStateNotice. That method and the query replies feed
 * updateTreasureInfo, the one place that sets mStatus from a state, drives the countdown timer and
 * picks the TreasureMapCallback to send. Queue size, sender nickname, treasure type, item type and
 * name live in DependencyProperty fields that views bind through the bind and unbind pairs.
 * Channel, login and network events re-query or reset this state, and a draw reply moves an
 * available treasure to the consumed state.
 */
package com.duowan.kiwi.treasuremap.impl.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AwardUser;
import com.duowan.HUYA.QueryTreasureInfoReq;
import com.duowan.HUYA.QueryTreasureInfoRsp;
import com.duowan.HUYA.TreasureLotteryDrawReq;
import com.duowan.HUYA.TreasureLotteryDrawRsp;
import com.duowan.HUYA.TreasureLotteryResultNoticePacket;
import com.duowan.HUYA.TreasureResultBroadcastPacket;
import com.duowan.HUYA.TreasureUpdateNotice;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast;
import com.duowan.kiwi.treasuremap.api.LotteryResult;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremap.api.module.TreasureMapCallback;
import com.duowan.kiwi.treasuremap.impl.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BindingHelper;
import app.core.CountdownTask;
import app.core.LoginResult;
import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.TreasureCountEndEvent;
import app.core.TreasureNoPrizeEvent;
import app.core.TreasurePrizeEvent;
import app.core.TreasureType;

@Service
public class TreasureMapModule extends AbsXService implements ITreasureMapModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "TreasureMapModule";

    public static final long MILLIS_PER_SECOND = TimeUnit.SECONDS.toMillis(1);

    /**
     * State codes shared by push notices, query replies and mStatus; resets pass 0, and -1 marks a
     * logged-out user.
     */
    public static final int ACTION_START = 1;
    public static final int ACTION_FINISH = 2;
    public static final int ACTION_UPDATE_QUEUE = 3;

    /**
     * Nickname of the user who started the current treasure, set from start notices and query
     * replies and reset on leaving the channel.
     */
    public DependencyProperty<String> mCurrentSendNickname = new DependencyProperty<>("");
    public DependencyProperty<Long> mQueueSize = new DependencyProperty<>(0L); // 藏宝数量
    /**
     * Last state accepted by updateTreasureInfo, or -1 after an update was intercepted for a
     * logged-out user; it also becomes ACTION_FINISH when the countdown ends.
     */
    public int mStatus = 0; // 藏宝状态
    /**
     * Last state passed to updateTreasureInfo even when that update was intercepted, so
     * logTreasureStatus shows the incoming state.
     */
    public int mProtoStatus = 0; // 藏宝状态
    public DependencyProperty<TreasureType> mCurrentTreasureType = new DependencyProperty<>(TreasureType.nullType); // 当前藏宝类型
    public DependencyProperty<Integer> mCurrentItemType = new DependencyProperty<>(-1); // 当前道具类型
    public DependencyProperty<String> mCurrentTreasureName = new DependencyProperty<>(null); // 当前藏宝名称
    /**
     * Refreshed on each tick and zeroed on cancel or finish; getTreasureData reports it.
     */
    public long mCountDownRemainMillis; // 倒计时剩余时间
    /**
     * Prize from the last successful draw; cleared to null on an empty prize, a draw error or
     * logout.
     */
    public TreasureMapPrize mRecentPrize; // 最近一次奖励

    /**
     * Local countdown for the waiting phase; startCountDown starts it, and every other branch of
     * updateTreasureInfo cancels it.
     */
    public CountdownTask mTreasureCountHelper = new CountdownTask() {
        @Override
        public void onTick2(long millisUntilFinished) {
            // Integer division makes this true for any tick with 10000 to 10999 ms left, so near
            // the ten-second mark the server is asked for its own remaining time to correct drift.
            if (millisUntilFinished / MathUtils2.safeDivisor(MILLIS_PER_SECOND, 1) == 10) {
                tryUpdateLeftSecs();
                KLog.info(TAG, "countDownMillis is ten second");
            }
            // The field is written before the event so that getTreasureData agrees with the
            // TreasureCountDown just sent.
            mCountDownRemainMillis = millisUntilFinished;
            ArkUtils.send(new TreasureMapCallback.TreasureCountDown(millisUntilFinished));
        }

        // When the timer runs out, the treasure becomes available locally without waiting for a
        // push: both status fields become ACTION_FINISH, which isAvailable then reports when the
        // queue is non-empty.
        @Override
        public void onFinish2() {
            mStatus = ACTION_FINISH;
            mProtoStatus = ACTION_FINISH;
            ArkUtils.send(new TreasureCountEndEvent());
            logTreasureStatus("countDownFinish");
            mCountDownRemainMillis = 0;
        }
    };

    /**
     * Stops the timer and zeroes the remaining time so that getTreasureData and the logs no longer
     * report a countdown.
     */
    private void cancelCountDown() {
        mTreasureCountHelper.cancelTimer();
        mCountDownRemainMillis = 0;
    }

    /**
     * Builds a treasure query addressed to the room in liveInfo; its lPid is later compared with
     * the current presenter to drop stale replies.
     */
    private QueryTreasureInfoReq constructQueryReq(ILiveInfo liveInfo) {
        QueryTreasureInfoReq req = new QueryTreasureInfoReq();
        req.lSid = liveInfo.getSid();
        req.lSubSid = liveInfo.getSubSid();
        req.lRoomId = liveInfo.getRoomid();
        req.lPid = liveInfo.getPresenterUid();
        req.iFromType = 2;
        return req;
    }

    /**
     * Logs a one-line snapshot for tracing. The label follows mProtoStatus and gets a "Logout"
     * prefix for a logged-out user, and the countdown is shown in whole seconds, so 9500 ms prints
     * 9.
     */
    private void logTreasureStatus(String action) {
        String status;
        switch (mProtoStatus) {
            case ACTION_START:
                status = "Waiting";
                break;
            case ACTION_FINISH:
                status = "Enabled";
                break;
            case ACTION_UPDATE_QUEUE:
                status = "Consume";
                break;
            default:
                status = "Default";
                break;

        }
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            status = "Logout" + status;
        }
        KLog.info(TAG, "TreasureMapLog -> QueueSize : %d, ProtoStatus : %s, CountDown : %d, Trace : %s", mQueueSize.get(),
                status, mCountDownRemainMillis / 1000, action);
    }

    /**
     * Returns true when the user is logged out and the state is non-zero. In that case the
     * countdown stops, only the size is kept, mStatus becomes -1, and a TreasureLogout goes out
     * instead of the normal callback. State 0 always passes through, so resets still reach
     * logged-out users.
     */
    private boolean onInterceptInfoUpdate(int state, long size, boolean forceToLogout) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && state != 0) {
            cancelCountDown();
            mQueueSize.set(size);
            mStatus = -1;
            ArkUtils.send(new TreasureMapCallback.TreasureLogout(size, forceToLogout));
            return true;
        }

        return false;
    }

    /**
     * Relays a winners broadcast as a LotteryBroadcast event; a null packet or an empty award list
     * sends nothing.
     */
    private void onTreasureLotteryBroadcast(TreasureResultBroadcastPacket packet) {
        if (packet == null) {
            return;
        }

        List<AwardUser> vAwardUsers = packet.vAwardUsers;
        if (FP.empty(vAwardUsers)) {
            return;
        }

        for (AwardUser user : vAwardUsers) {
            KLog.info(TAG, "Treasure marquee awards : %s -> %s", user.sUserNick, user.sPrizeName);
        }
        ArkUtils.send(new LotteryBroadcast(packet.lPid, packet.sStarterNick, packet.sTreasureName, packet.iGameId, vAwardUsers));
    }

    /**
     * Relays a single lottery result as a LotteryResult event; the debug log is written only in
     * debuggable builds.
     */
    private void onTreasureLotteryResult(TreasureLotteryResultNoticePacket packet) {
        if (packet == null) {
            return;
        }

        String userNick = packet.sUserNick;
        String prizeName = packet.sPrizeName;
        ArkUtils.send(new LotteryResult(packet.lSid, packet.lSubSid, packet.lUserUid, userNick, prizeName));

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "Treasure normal awards : %s -> %s", userNick, prizeName);
        }
    }

    /**
     * Applies a state push. A start refreshes the sender and tips before updateTreasureInfo, so
     * listeners of the start callback can already read them.
     */
    private void onTreasureStateNotice(TreasureUpdateNotice notice) {
        String action;
        KLog.info(TAG, "onTreasureStateNotice, notice:%s", notice);
        if (notice != null) {
            long queneSize = notice.lQueneSize;
            int state = notice.iState;
            switch (state) {
                case ACTION_START:
                    action = "start";
                    updateTreasureUserInfo(notice.lSendUid, notice.sSendNick);
                    updateTreasureTipsInfo(notice.iItemType, notice.iTreasureType, notice.sTreasureName);
                    updateTreasureInfo(queneSize, ACTION_START, notice.iCountDown, false);
                    break;
                case ACTION_FINISH:
                    action = "finish";
                    // While treasures are still queued, only the size and a TreasureQueueUpdate go
                    // out, leaving mStatus and the timer untouched; an empty queue resets
                    // everything through updateTreasureInfo with state 0.
                    if (queneSize > 0) {
                        updateTreasureSize(queneSize, true);
                    } else {
                        updateTreasureInfo(0, 0, 0, false);
                    }
                    break;
                case ACTION_UPDATE_QUEUE:
                    action = "updateQueue";
                    updateTreasureSize(queneSize, false);
                    break;
                default:
                    action = "unknown";
                    KLog.error(TAG, "unable to handle unknown notice state !");
                    break;
            }
            logTreasureStatus("onTreasureStateNotice -> " + action);
        } else {
            KLog.error(TAG, "onTreasureStateNotice parseJce error");
        }
    }

    /**
     * Refreshes the gift, property and card packages after a prize is won; skipped for a
     * logged-out user.
     */
    private void queryAsset() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
        ServiceCenter2.getService(IUserInfoModule.class).queryCardPackage(2);
    }

    /**
     * Queries only once live info has arrived; otherwise the query is left to
     * onLivingInfoDispatched.
     */
    private void queryIfLiveInfoArrived(final String action) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveInfo.isLiveInfoArrived()) {
            queryTreasureInfo(liveInfo, action);
        }
    }

    /**
     * Sends the treasure query, where action only labels the log; both replies and errors end in
     * updateTreasureInfo with forceToLogout true.
     */
    private void queryTreasureInfo(ILiveInfo liveInfo, final String action) {
        final QueryTreasureInfoReq req = constructQueryReq(liveInfo);

        KLog.info(TAG, "query treasure(%d,%d) from %s", req.lSid, req.lSubSid, action);

        WupFunction.PropsWupFunction.queryTreasureInfo queryTreasureInfo = new WupFunction.PropsWupFunction.queryTreasureInfo(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // A failed query clears the treasure state to empty.
                updateTreasureInfo(0, 0, 0, true);
                logTreasureStatus("queryTreasureInfo -> onError");
            }

            @Override
            public void onResponse(@NotNull QueryTreasureInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A reply for a presenter other than the current one belongs to a channel the user
                // has left and is dropped.
                if (getRequest().lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    KLog.error("queryTreasureInfo return, cause: pid is invalid!");
                    return;
                }
                updateTreasureUserInfo(response.lUid, response.sNickName);
                updateTreasureTipsInfo(response.iItemType, response.iTreasureType, response.sTreasureName);
                KLog.info(TAG, "size = %d,status = %d,countDown = %d", response.lQueneSize, response.iStatus, response.iCountDown);
                updateTreasureInfo(response.lQueneSize, response.iStatus, response.iCountDown, true);
                logTreasureStatus("queryTreasureInfo -> onResponse");
            }
        };
        queryTreasureInfo.execute();
        // The request is also registered with the live info module under the presenter uid.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, queryTreasureInfo);
    }

    /**
     * Converts seconds to milliseconds, so 30 gives 30000, and restarts the shared timer from
     * there.
     */
    private void startCountDown(int countDownSec) {
        mCountDownRemainMillis = MILLIS_PER_SECOND * countDownSec;
        mTreasureCountHelper.start(mCountDownRemainMillis);
    }

    /**
     * Re-queries the current room and restarts the timer only when the server reports less time
     * left and the treasure is still waiting. For example, 10400 ms locally and 8 s from the
     * server restart it at 8000 ms. No error handler is overridden here.
     */
    private void tryUpdateLeftSecs() {
        new WupFunction.PropsWupFunction.queryTreasureInfo(constructQueryReq(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())) {
            @Override
            public void onResponse(@NotNull QueryTreasureInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                int leftSecs = response.iCountDown;
                long newSecs = MILLIS_PER_SECOND * leftSecs;
                if (newSecs < mCountDownRemainMillis && response.iStatus == ACTION_START) {
                    KLog.info(TAG, "TreasureMapLog -> update count down to %ds", leftSecs);
                    startCountDown(leftSecs);
                } else {
                    KLog.error(TAG, "TreasureMapLog -> update countdown status error");
                }
            }
        }.execute();
    }

    /**
     * Sends one of the following callbacks unless the update is intercepted for a logged-out user:
     * { TreasureMapCallback.TreasureWaiting, TreasureWaitingEnd, TreasureAvailable, TreasureConsumed, NoneTreasure }
     */
    private synchronized void updateTreasureInfo(long size, int state, int countDown, boolean forceToLogout) {
        // Stored before the intercept check so the log shows the incoming state even for a
        // logged-out user.
        mProtoStatus = state;
        if (onInterceptInfoUpdate(state, size, forceToLogout)) {
            return;
        }

        Object cb;
        long newTime = MILLIS_PER_SECOND * countDown;
        mQueueSize.set(size);
        mStatus = state;

        // An empty or negative size means no treasure whatever the state. Each NoneTreasure site
        // passes its own second argument: 1 here, 2 in the default branch, 3 in
        // updateTreasureSize.
        if (size <= 0) {
            cancelCountDown();
            cb = new TreasureMapCallback.NoneTreasure(forceToLogout, 1);
        } else {
            switch (state) {
                case ACTION_START:
                    // For example, size 3 and 30 s send TreasureWaiting(3, 30000, ...) and start
                    // the timer; the early return skips the shared send at the end.
                    if (countDown > 0) {
                        // the waiting callback goes out before the countdown starts ticking
                        ArkUtils.send(new TreasureMapCallback.TreasureWaiting(size, newTime, forceToLogout));
                        startCountDown(countDown);
                        return;
                    } else {
                        cancelCountDown();
                        cb = new TreasureMapCallback.TreasureWaitingEnd(size);
                    }
                    break;
                case ACTION_FINISH:
                    cancelCountDown();
                    cb = new TreasureMapCallback.TreasureAvailable(size, forceToLogout);
                    break;
                case ACTION_UPDATE_QUEUE:
                    cancelCountDown();
                    cb = new TreasureMapCallback.TreasureConsumed(size, forceToLogout);
                    break;
                default:
                    cancelCountDown();
                    cb = new TreasureMapCallback.NoneTreasure(forceToLogout, 2);
                    break;
            }
        }

        ArkUtils.send(cb);
    }

    /**
     * Updates only the queue size, not mStatus; the flag is just handed on in TreasureQueueUpdate,
     * and an empty queue stops the timer and sends NoneTreasure.
     */
    private void updateTreasureSize(long size, boolean cancelCountDown) {
        Object cb;

        mQueueSize.set(size);

        if (size > 0) {
            cb = new TreasureMapCallback.TreasureQueueUpdate(size, cancelCountDown);
        } else {
            cb = new TreasureMapCallback.NoneTreasure(false, 3);
            cancelCountDown();
        }

        ArkUtils.send(cb);
    }

    /**
     * Unknown type codes fall back to TreasureType.nullType, so the property keeps a non-null
     * value.
     */
    private void updateTreasureTipsInfo(int iItemType, int treasureType, String sTreasureName) {
        KLog.info(TAG, "[TreasureTipsInfo] >>%d, %d, %s", iItemType, treasureType, sTreasureName);
        TreasureType type = TreasureType.fromCode(treasureType);
        if (type == null) {
            KLog.warn(TAG, "updateTreasureTipsInfo, unsupport treasureType!");
            type = TreasureType.nullType;
        }
        mCurrentTreasureType.set(type);
        mCurrentItemType.set(iItemType);
        mCurrentTreasureName.set(sTreasureName);
    }

    /**
     * Only the nickname is stored; the uid is just logged.
     */
    private void updateTreasureUserInfo(long fromUid, String fromNickName) {
        KLog.info(TAG, "[updateTreasureUserInfo] fromUid: " + fromUid + " fromNickname: " + fromNickName);
        mCurrentSendNickname.set(fromNickName);
    }

    /**
     * Each bind method ties a view to one property through BindingHelper and pairs with the unbind
     * method of the same name further down.
     */
    @Override
    public <V> void bindCurrentItemType(V who, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(who, mCurrentItemType, viewBinder);
    }

    @Override
    public <V> void bindCurrentSendNickname(V who, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(who, mCurrentSendNickname, viewBinder);
    }

    @Override
    public <V> void bindCurrentTreasureName(V who, ViewBinder<V, String > viewBinder) {
        BindingHelper.bindingView(who, mCurrentTreasureName, viewBinder);
    }

    @Override
    public <V> void bindQueueSize(V who, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(who, mQueueSize, viewBinder);
    }

    /**
     * Returns a new snapshot of status, queue size and remaining countdown.
     */
    @Override
    public TreasureMapData getTreasureData() {
        return new TreasureMapData(mStatus, mQueueSize.get(), mCountDownRemainMillis);
    }

    @Override
    public String getTreasureName() {
        return mCurrentTreasureName.get();
    }

    @Override
    public TreasureMapPrize getTreasurePrize() {
        return mRecentPrize;
    }

    @Override
    public String getTreasureSenderName() {
        return mCurrentSendNickname.get();
    }

    @Override
    public int getTreasureStatus() {
        return mStatus;
    }

    @Override
    @Nullable
    public TreasureType getTreasureType() {
        return mCurrentTreasureType.get();
    }

    /**
     * True only when treasures are queued and the status is ACTION_FINISH, set either by a finish
     * state or by the local countdown ending.
     */
    @Override
    public boolean isAvailable() {
        return (mQueueSize.get() > 0) && (mStatus == ACTION_FINISH);
    }

    /**
     * The three uris match the registrations in onStart, and each payload is cast to the class
     * registered for it; other uris are ignored.
     */
    @Override
    public void onCastPush(int uri, Object jce) {
        switch (uri) {
            case 6604:
                onTreasureStateNotice((TreasureUpdateNotice) jce);
                break;
            case 6605:
                onTreasureLotteryResult((TreasureLotteryResultNoticePacket) jce);
                break;
            case 6602:
                onTreasureLotteryBroadcast((TreasureResultBroadcastPacket) jce);
                break;
            default:
                break;
        }
    }

    /**
     * Sends a draw request for the current room with the user's nickname as starter; the uid is
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDrawTreasure(TreasureMapCallback.DrawTreasure drawTreasure) {
        final IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        final long selfUid = userBaseInfo.getUid();
        final String nickName = userBaseInfo.getNickName();
        KLog.info(TAG, "onDrawTreasure (%d,%s), TreasureType: %s", selfUid, nickName, mCurrentTreasureType.get());

        TreasureLotteryDrawReq req = new TreasureLotteryDrawReq();
        req.sStarterNick = nickName;
        req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.lRoomId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.iFromType = 2;

        new WupFunction.PropsWupFunction.drawTreasure(req) {
            @Override
            public void onResponse(TreasureLotteryDrawRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // A reply consumes an available treasure by moving it to ACTION_UPDATE_QUEUE with
                // the same size, which sends TreasureConsumed; other states are left as they are.
                if (mStatus == ACTION_FINISH) {
                    updateTreasureInfo(mQueueSize.get(), ACTION_UPDATE_QUEUE, 0, false);
                }

                short prizeType = rsp.iPrizeType;
                String prizeName = rsp.sPrizeName;

                // A non-positive prize type or an empty name counts as no prize.
                if ((prizeType <= 0) || TextUtils.isEmpty(prizeName)) {
                    mRecentPrize = null;
                    logTreasureStatus("onDrawTreasure -> onResponse:Nothing");
                    ArkUtils.send(new TreasureNoPrizeEvent(mQueueSize.get()));
                } else {
                    logTreasureStatus("onDrawTreasure -> onResponse:" + prizeName);
                    mRecentPrize = new TreasureMapPrize(rsp.iPrizeType, rsp.sPrizeName);
                    ArkUtils.send(new TreasurePrizeEvent(mRecentPrize, mQueueSize.get()));
                    queryAsset();
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                mRecentPrize = null;
                updateTreasureInfo(mQueueSize.get(), ACTION_UPDATE_QUEUE, 0, false);
                logTreasureStatus("onDrawTreasure -> onError");
                ArkUtils.send(new TreasureNoPrizeEvent(mQueueSize.get()));
            }
        }.execute();
    }

    /**
     * Queries the treasure state for each dispatched living info; onStart registers this at High
     * priority on an async thread.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event,
            @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        queryTreasureInfo(event.liveInfo, "onJoinChannel");
    }

    /**
     * Clears the treasure state and sends NoneTreasure, then resets the bound properties to their
     * initial values so the next channel starts blank.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(final LiveChannelEvent.OnLeaveChannel event) {
        updateTreasureInfo(0, 0, 0, false);
        mCurrentTreasureType.reset();
        mCurrentItemType.reset();
        mCurrentTreasureName.reset();
        mCurrentSendNickname.reset();
        logTreasureStatus("onLeaveChannel");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult loginResult) {
        queryIfLiveInfoArrived("userLoginSuccess");
    }

    /**
     * State -1 is non-zero, so for a logged-out user updateTreasureInfo is intercepted and sends
     * TreasureLogout with the current size.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        mRecentPrize = null;
        updateTreasureInfo(mQueueSize.get(), -1, 0, false);
    }

    /**
     * Losing the network clears the state; regaining it re-queries the room if live info has
     * arrived.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> setter) {
        if (!setter.newValue) {
            updateTreasureInfo(0, 0, 0, false);
            logTreasureStatus("onNetworkDisconnected");
        } else {
            queryIfLiveInfoArrived("onNetworkChanged");
        }
    }

    /**
     * Registers the three push uris with their packet classes, and the living-info dispatcher;
     * onStop undoes both, removing the dispatcher with the same High priority used here.
     */
    @Override
    public void onStart() {
        super.onStart();

        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 6604, TreasureUpdateNotice.class);
        pushService.regCastProto(this, 6605, TreasureLotteryResultNoticePacket.class);
        pushService.regCastProto(this, 6602, TreasureResultBroadcastPacket.class);
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async,
                "藏宝图：TreasureMapModule");
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
    }

    /**
     * Releases a view bound by the matching bind method.
     */
    @Override
    public <V> void unbindCurrentItemType(V who) {
        BindingHelper.unbinding(who, mCurrentItemType);
    }

    @Override
    public <V> void unbindCurrentSendNickname(V who) {
        BindingHelper.unbinding(who, mCurrentSendNickname);
    }

    @Override
    public <V> void unbindCurrentTreasureName(V who) {
        BindingHelper.unbinding(who, mCurrentTreasureName);
    }

    @Override
    public <V> void unbindQueueSize(V who) {
        BindingHelper.unbinding(who, mQueueSize);
    }
}
