/*
 * Tracks the treasure-map state of the current live room and publishes it to views and event
 * listeners. Data arrives from three push types routed through onCastPush, from panel queries
 * started on live-info dispatch, on login success or when the network returns, and from a
 * ten-second resync during the countdown. Panel data passes through dealTreasureBoxPanel into
 * updateTreasureInfo, which sets the shared queue size and status fields and posts one
 * TreasureMapCallback event per change. A waiting status starts mTreasureCountHelper, whose finish
 * callback moves both status fields to 2. onStart registers for pushes and live-info dispatch and
 * onStop removes both, while leaving the channel, losing the network or logging out push the state
 * back to empty or logged-out.
 */
package com.duowan.kiwi.treasuremapv2.impl.module;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetTreasureBoxPanelReq;
import com.duowan.HUYA.GetTreasureBoxUIListReq;
import com.duowan.HUYA.GetTreasureBoxUIListRsp;
import com.duowan.HUYA.JoinTreasureBoxRsp;
import com.duowan.HUYA.TreasureBox;
import com.duowan.HUYA.TreasureBoxBaseCfg;
import com.duowan.HUYA.TreasureBoxBigAwardNotice;
import com.duowan.HUYA.TreasureBoxPanel;
import com.duowan.HUYA.TreasureBoxUsr;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.treasuremapv2.api.LotteryBroadcast;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremapv2.api.module.TreasureMapCallback;
import com.duowan.kiwi.treasuremapv2.impl.toast.TreasureMapAwardStrategy;
import com.duowan.kiwi.treasuremapv2.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.SafeMath;
import app.core.LoginResult;
import app.core.TextLayoutParams;
import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.TreasureCountDownFinished;
import app.core.TreasureCountHelper;
import app.core.MapUtils;

@Service
public class TreasureMapModule extends AbsXService implements ITreasureMapModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "TreasureMapModule";

    /**
     * One second in milliseconds, used to turn server seconds into countdown millis and back again
     * for logging.
     */
    public static final long MILLIS_PER_SECOND = TimeUnit.SECONDS.toMillis(1);

    /**
     * Most recent prize; within this class it is only returned by getTreasurePrize and cleared on
     * logout.
     */
    public ITreasureMapModule.TreasureMapPrize mRecentPrize;
    public DependencyProperty<String> mCurrentSendNickname = new DependencyProperty<String>("");
    /**
     * Treasure queue size from the server; a value above zero together with mStatus 2 makes
     * isAvailable true.
     */
    public DependencyProperty<Long> mQueueSize = new DependencyProperty<Long>(0L);
    /**
     * Status seen by callers: the server status, or -1 while logged out with a non-zero server
     * status (see onInterceptInfoUpdate), and 2 once the local countdown ends.
     */
    public int mStatus = 0;
    /**
     * Raw server status, written before the logout interception so logTreasureStatus still reports
     * what the server sent; values 1, 2 and 3 log as Waiting, Enabled and Consume.
     */
    public int mProtoStatus = 0;
    /**
     * Box type of the current box, -1 until a panel arrives; it selects the TreasureBoxUI.
     */
    public DependencyProperty<Integer> mCurrentTreasureBoxType = new DependencyProperty<Integer>(-1);
    public DependencyProperty<TreasureBox> mCurrentTreasureBoxInfo = new DependencyProperty<TreasureBox>(null);
    public DependencyProperty<TreasureBoxUI> mCurrentTreasureBoxUI = new DependencyProperty<TreasureBoxUI>(null);
    /**
     * Milliseconds left on the local countdown, refreshed on each tick and zeroed on finish or
     * cancel.
     */
    public long mCountDownRemainMillis;
    /**
     * Countdown driving the waiting state; started by startCountDown and stopped by
     * cancelCountDown.
     */
    public TreasureCountHelper mTreasureCountHelper = new TreasureCountHelper() {
            @Override
            public void onCountDownFinish() {
                // Reaching zero locally marks the box as available without waiting for a server
                // push, so both the caller-visible and the raw status become 2.
                mStatus = 2;
                mProtoStatus = 2;
                TreasureCountDownFinished source = new TreasureCountDownFinished();
                ArkUtils.send(source);
                logTreasureStatus("countDownFinish");
                mCountDownRemainMillis = 0;
            }

            @Override
            public void onCountDownTick(long counter) {
                // Resync with the server when the whole seconds left reach ten; integer division
                // means any counter from 10000 to 10999 ms, e.g. 10400, yields 10, so the check is
                // met on a tick anywhere in that window.
                if (counter / SafeMath.div(MILLIS_PER_SECOND, 1L) == 10) {
                    tryUpdateLeftSecs();
                    KLog.info(TAG, "countDownMillis is ten second");
                }
                // Keeps the remaining time current for getTreasureData and logTreasureStatus.
                mCountDownRemainMillis = counter;
                TreasureMapCallback.TreasureCountDown countDown =
                        new TreasureMapCallback.TreasureCountDown(counter);
                ArkUtils.send(countDown);
            }
        };


    /**
     * Stops the helper and zeroes the remaining time so getTreasureData and the logs no longer
     * report a stale countdown.
     */
    private void cancelCountDown() {
        mTreasureCountHelper.cancel();
        mCountDownRemainMillis = 0;
    }

    /**
     * The panel request carries only the presenter uid of the given live info.
     */
    private GetTreasureBoxPanelReq constructQueryReq(ILiveInfo liveInfo) {
        GetTreasureBoxPanelReq req = new GetTreasureBoxPanelReq();
        req.lPid = liveInfo.getPresenterUid();
        return req;
    }

    /**
     * Shared handler for query responses and state pushes; fromQuery is passed through to the
     * callback events so listeners can tell the two sources apart.
     */
    private void dealTreasureBoxPanel(TreasureBoxPanel rsp, String tag, boolean fromQuery) {
        if (rsp == null) {
            KLog.error("%s return, cause: rsp is invalid!", tag);
            return;
        }

        // A response or push for a presenter other than the current one is dropped, which keeps a
        // late reply meant for a previous room from overwriting this room's state.
        ILiveInfo dependencyProperty = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (rsp.lPid != dependencyProperty.getPresenterUid()) {
            KLog.error("%s return, cause: pid is invalid!", tag);
            return;
        }

        // Checks the nested sender and base config before they are dereferenced below.
        if (!isValidTreasureBoxPanel(rsp)) {
            KLog.error("%s return, cause: rsp is invalid!, %s", tag, rsp);
            return;
        }

        // FM rooms always show the empty state, and the panel contents are ignored.
        if (isFMLiveRoom()) {
            KLog.info(TAG, "%s return, cause: is FM live room!", tag);
            updateTreasureInfo(0L, 0, 0, false);
            return;
        }

        TreasureBox treasureBox = rsp.tBoxInfo;
        TreasureBoxUsr sender = treasureBox.tSender;
        TreasureBoxBaseCfg baseCfg = treasureBox.tBaseInfo;
        updateTreasureUserInfo(sender.lUid, sender.sNick);
        // Sets the box type and resolves its UI from the list already loaded; if the list arrives
        // later, queryTreasureBoxUIList resolves it again.
        updateTreasureTipsInfo(baseCfg.iBoxType);
        // Stored before updateTreasureInfo, whose status 2 and 3 branches hand
        // getCurrentTreasureBoxInfo to the mini-app manager.
        updateTreasureBoxInfo(treasureBox);
        KLog.info(TAG, "size = %d,status = %d,countDown = %d,fromQuery = %s",
                rsp.iTotal, treasureBox.iState, treasureBox.iStateRetSec, fromQuery);
        updateTreasureInfo(rsp.iTotal, treasureBox.iState, treasureBox.iStateRetSec, fromQuery);
        logTreasureStatus(tag + " -> onResponse");
    }

    private boolean isFMLiveRoom() {
        ILiveInfo dependencyProperty = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        return dependencyProperty.isFMLiveRoom();
    }

    /**
     * True only when the panel and its box, sender and base config are all non-null, which are the
     * fields dealTreasureBoxPanel and tryUpdateLeftSecs read.
     */
    private boolean isValidTreasureBoxPanel(TreasureBoxPanel rsp) {
        return rsp != null
                && rsp.tBoxInfo != null
                && rsp.tBoxInfo.tSender != null
                && rsp.tBoxInfo.tBaseInfo != null;
    }

    /**
     * Writes one log line with queue size, status label, whole seconds left and a trace tag; any
     * status other than 1, 2 or 3 logs as Default, and a Logout prefix is added when not logged
     * in. Example: 25400 ms left logs as 25.
     */
    private void logTreasureStatus(String tag) {
        String status = "Default";
        switch (mProtoStatus) {
            case 2:
                status = "Enabled";
                break;
            case 1:
                status = "Waiting";
                break;
            case 3:
                status = "Consume";
                break;
        }
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        if (!loginComponent.getLoginModule().isLogin()) {
            status = "Logout" + status;
        }
        KLog.info(TAG, "TreasureMapLog -> QueueSize : %d, ProtoStatus : %s, CountDown : %d, Trace : %s",
                mQueueSize.get(), status, mCountDownRemainMillis / MILLIS_PER_SECOND, tag);
    }

    /**
     * 未登录优先进行登出逻辑判断
     *
     * @return true,已拦截更新藏宝图请求
     */
    private boolean onInterceptInfoUpdate(int status, long size, boolean fromQuery) {
        // A logged-out user with status 0 falls through so the normal empty-state path runs; any
        // other status cancels the countdown, keeps the queue size for binders, sets mStatus to -1
        // and sends TreasureLogout instead of the status-specific events.
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        if (!loginComponent.getLoginModule().isLogin() && status != 0) {
            cancelCountDown();
            mQueueSize.set(size);
            mStatus = -1;
            TreasureMapCallback.TreasureLogout treasureLogout = new TreasureMapCallback.TreasureLogout(size, fromQuery);
            ArkUtils.send(treasureLogout);
            return true;
        }
        return false;
    }

    /**
     * Handles the award result push; only results whose lUid matches the current user are shown
     * and reported, and nothing is shown while a virtual room is running.
     */
    private void onTreasureAwardBroadcast(JoinTreasureBoxRsp rsp) {
        if (rsp == null) {
            return;
        }
        KLog.info(TAG, "_kSecPackTypeTreasureBoxAward push=%s", rsp);

        if (ServiceCenter2.getService(IUnityModule.class).isVirtualRoomRunning()) {
            KLog.info(TAG, "not toast in virtual room");
            return;
        }
        if (WupHelper.getUid() != rsp.lUid) {
            return;
        }

        Map<String, String> props = new HashMap<String, String>();
        // iCode 0 counts as success and is reported as result_status 1; a zero iBig shows a plain
        // toast, otherwise the strategy toast is used.
        if (rsp.iCode == 0) {
            MapUtils.put(props, "result_status", "1");
            if (rsp.iBig == 0) {
                ToastUtil.showToast(rsp.sAwardName);
            } else {
                // Landscape centres the big-award toast; portrait places it at the top with a
                // vertical offset of 0.63 of the long screen side, e.g. a long side of 1920 gives
                // (int) 1209.6 = 1209.
                TextLayoutParams textLayoutParams = OrientationUtil.isLandscape()
                        ? new TextLayoutParams(rsp.sAwardName, Gravity.CENTER, 0, 0)
                        : new TextLayoutParams(rsp.sAwardName, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (0.63 * ArkValue.gLongSide));
                ToastUtil.showWithStrategy(TreasureMapAwardStrategy.class, textLayoutParams);
            }
        } else {
            // On failure the server message is shown only when non-empty, while the report is
            // still sent with result_status 0.
            MapUtils.put(props, "result_status", "0");
            if (!TextUtils.isEmpty(rsp.sMsg)) {
                ToastUtil.showToast(rsp.sMsg);
            }
        }
        // Report properties: orientation, current game id, presenter id and box id.
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket();
        MapUtils.put(props, "screen_type", OrientationUtil.isLandscape() ? "1" : "0");
        MapUtils.put(props, "game_id", String.valueOf(liveTicket.getGameId()));
        MapUtils.put(props, "anchor_id", String.valueOf(rsp.lPid));
        MapUtils.put(props, "treasure_id", String.valueOf(rsp.sBoxId));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/status/liveroom/treasure-result", props);
    }

    /**
     * Forwards the big-award notice unchanged as a LotteryBroadcast event.
     */
    private void onTreasureLotteryBroadcast(TreasureBoxBigAwardNotice notice) {
        KLog.info(TAG, "_kSecPackTypeTreasureBoxBigAwardNotice push=%s", notice);
        LotteryBroadcast lotteryBroadcast = new LotteryBroadcast(notice);
        ArkUtils.send(lotteryBroadcast);
    }

    /**
     * State push path; skipped entirely when the dynamic config switch turns the feature off.
     */
    private void onTreasureStateNotice(TreasureBoxPanel notice) {
        KLog.info(TAG, "onTreasureStateNotice, notice:%s", notice);
        if (unavailableTreasureMap()) {
            KLog.info(TAG, "onTreasureStateNotice not enable TreasureMap entrance");
            return;
        }
        dealTreasureBoxPanel(notice, "onTreasureStateNotice", false);
    }

    /**
     * Both queries need the presenter uid, so nothing is sent until the live info has arrived.
     */
    private void queryIfLiveInfoArrived(String source) {
        ILiveInfo dependencyProperty = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (dependencyProperty.isLiveInfoArrived()) {
            queryTreasureInfo(dependencyProperty, source);
            queryTreasureBoxUIList();
        }
    }

    /**
     * Loads the per-type UI configuration list, unless the feature switch is off.
     */
    private void queryTreasureBoxUIList() {
        if (unavailableTreasureMap()) {
            KLog.info(TAG, "not enable TreasureMap entrance");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryTreasureBoxUIList]");
        }
        HttpFunction<GetTreasureBoxUIListRsp> function = new WupFunction.TreasureWupFunction.getTreasureBoxUIList(new GetTreasureBoxUIListReq()) {
            @Override
            public void onResponse(GetTreasureBoxUIListRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG,"[queryTreasureBoxUIList] onResponse %s", response);
                }
                // A null or empty list leaves the stored list untouched; a non-empty one replaces
                // it and re-resolves the UI for the current box type, since the panel may have
                // been handled before the list was loaded.
                if (response != null && !FP.empty(response.vCfg)) {
                    TreasureBoxUIManager.INSTANCE.setMTreasureMapUIList(response.vCfg);
                    updateTreasureBoxUI(mCurrentTreasureBoxType.get());
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
            }
        };

        function.execute();
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.registerRequest(function);
    }

    /**
     * Query the treasureInfo of the current presenter.
     */
    private void queryTreasureInfo(ILiveInfo liveInfo, String from) {
        // Sends a panel query for the presenter in the given live info; responses go through
        // dealTreasureBoxPanel with fromQuery true.
        if (unavailableTreasureMap()) {
            KLog.info(TAG, "not enable TreasureMap entrance");
            return;
        }
        GetTreasureBoxPanelReq request = constructQueryReq(liveInfo);
        KLog.info(TAG, "query treasure pid = %d from %s", request.lPid, from);
        HttpFunction<TreasureBoxPanel> function = new WupFunction.TreasureWupFunction.getTreasureBoxPanel(request) {
            @Override
            public void onResponse(TreasureBoxPanel response, boolean isCache) {
                super.onResponse(response, isCache);
                dealTreasureBoxPanel(response, "queryTreasureInfo", true);
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                // A failed query resets to the empty state with size 0 and status 0, which cancels
                // any countdown and sends NoneTreasure.
                super.onError(e, isCache);
                updateTreasureInfo(0L, 0, 0, true);
                logTreasureStatus("queryTreasureInfo -> onError");
            }
        };

        function.execute();
        ILiveInfoModule liveInfo2 = ServiceCenter2.getService(ILiveInfoModule.class);
        // Unlike the UI-list request, this one is registered together with the presenter uid.
        liveInfo2.registerRequest(request.lPid, function);
    }

    /**
     * Converts server seconds to milliseconds, e.g. 45 gives 45000, and restarts the helper from
     * that value.
     */
    private void startCountDown(int countDown) {
        mCountDownRemainMillis = countDown * MILLIS_PER_SECOND;
        mTreasureCountHelper.start(mCountDownRemainMillis);
    }

    /**
     * 藏宝图等待中，剩余10s时同步剩余时间
     */
    private void tryUpdateLeftSecs() {
        // The request targets whichever presenter is current when the tick fires.
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        GetTreasureBoxPanelReq request = constructQueryReq(liveInfo);
        WupFunction.TreasureWupFunction.getTreasureBoxPanel function = new WupFunction.TreasureWupFunction.getTreasureBoxPanel(request) {
            @Override
            public void onResponse(TreasureBoxPanel response, boolean isCache) {
                super.onResponse(response, isCache);
                if (!isValidTreasureBoxPanel(response)) {
                    KLog.error(TAG, "TreasureMapLog -> update countdown status error, cause response is invalid");
                    return;
                }
                TreasureBox treasureBox = response.tBoxInfo;
                int countDown = treasureBox.iStateRetSec;
                // The countdown restarts only when the server still reports Waiting (1) and has
                // less time left than the local clock; e.g. local 10400 ms and server 8 s gives
                // 8000 < 10400, so it restarts at 8000 ms, while a server value of 11 s keeps the
                // local countdown.
                if (countDown * 1000 < mCountDownRemainMillis
                        && treasureBox.iState == 1) {
                    KLog.info(TAG, "TreasureMapLog -> update count down to %ds", countDown);
                    startCountDown(countDown);
                } else {
                    KLog.error(TAG, "TreasureMapLog -> update countdown status error");
                }
            }
        };
        function.execute();
    }


    /**
     * The feature is on unless the dynamic config sets this key to false, because the default
     * passed is true.
     */
    private boolean unavailableTreasureMap() {
        IDynamicConfigModule dynamicConfigComponent = ServiceCenter2.getService(IDynamicConfigModule.class);
        return !dynamicConfigComponent.getBoolean("hyadr_enable_new_treasure_map", true);
    }

    private void updateTreasureBoxInfo(TreasureBox treasureBox) {
        mCurrentTreasureBoxInfo.set(treasureBox);
    }

    /**
     * Resolves the UI for a box type from TreasureBoxUIManager and publishes the result to the
     * bound property.
     */
    private void updateTreasureBoxUI(int boxType) {
        TreasureBoxUI treasureBoxUI = TreasureBoxUIManager.INSTANCE.getTreasureBoxUI(boxType);
        KLog.info(TAG, "[updateTreasureTipsInfo] itemType=%s,treasure box ui=%s", boxType, treasureBoxUI);
        mCurrentTreasureBoxUI.set(treasureBoxUI);
    }

    /**
     * Central state transition, synchronized because push handlers, query callbacks, countdown
     * ticks and background-thread event handlers all reach it.
     */
    private synchronized void updateTreasureInfo(long size, int status, int countDown, boolean fromQuery) {
        mProtoStatus = status;
        if (onInterceptInfoUpdate(status, size, fromQuery)) {
            return;
        }
        // Example: a countDown of 30 gives 30000 ms for the TreasureWaiting event.
        final long millis = countDown * MILLIS_PER_SECOND;
        mQueueSize.set(size);
        mStatus = status;
        // Only a non-empty queue with a non-zero status gets a status-specific event; otherwise
        // NoneTreasure with code 1 is sent.
        if (size > 0 && status != 0) {
            switch (status) {
                // Enabled ends any countdown, and for pushes the current box is also posted to the
                // mini-app manager as a rob message.
                case 2: {
                    cancelCountDown();
                    TreasureMapCallback.TreasureAvailable available = new TreasureMapCallback.TreasureAvailable(size, fromQuery);
                    ArkUtils.send(available);
                    if(!fromQuery){
                        TreasureMapMiniAppManager.INSTANCE.postTreasureRobMessage(getCurrentTreasureBoxInfo());
                    }
                    break;
                }
                case 1: {
                    // Waiting with time left sends TreasureWaiting and starts the countdown;
                    // waiting with zero or negative seconds cancels it and sends
                    // TreasureWaitingEnd.
                    if (countDown > 0) {
                        TreasureMapCallback.TreasureWaiting waiting = new TreasureMapCallback.TreasureWaiting(size, millis, fromQuery);
                        ArkUtils.send(waiting);
                        startCountDown(countDown);
                    } else {
                        cancelCountDown();
                        TreasureMapCallback.TreasureWaitingEnd end = new TreasureMapCallback.TreasureWaitingEnd(size);
                        ArkUtils.send(end);
                    }
                    break;
                }
                // Consumed stops the countdown, and pushes also post an end message for the
                // current box.
                case 3: {
                    cancelCountDown();
                    TreasureMapCallback.TreasureConsumed consumed = new TreasureMapCallback.TreasureConsumed(size, fromQuery);
                    ArkUtils.send(consumed);
                    if(!fromQuery){
                        TreasureMapMiniAppManager.INSTANCE.postTreasureEndMessage(getCurrentTreasureBoxInfo());
                    }
                    break;
                }
                // Any other non-zero status, including -1 from onLogout when the login module
                // still reports logged in and the queue is non-empty, sends NoneTreasure with code
                // 2.
                default:
                    cancelCountDown();
                    TreasureMapCallback.NoneTreasure none = new TreasureMapCallback.NoneTreasure(fromQuery, 2);
                    ArkUtils.send(none);
                    break;
            }
        } else {
            cancelCountDown();
            TreasureMapCallback.NoneTreasure none = new TreasureMapCallback.NoneTreasure(fromQuery, 1);
            ArkUtils.send(none);
        }
    }

    /**
     * Updates only the queue size: a positive size sends TreasureQueueUpdate, while zero or less
     * sends NoneTreasure with code 3 and stops the countdown; the status fields are left as they
     * are.
     */
    private void updateTreasureSize(long size, boolean fromQuery) {
        mQueueSize.set(size);
        Object send;
        if (size > 0) {
            send = new TreasureMapCallback.TreasureQueueUpdate(size, fromQuery);
        } else {
            send = new TreasureMapCallback.NoneTreasure(false, 3);
            cancelCountDown();
        }
        ArkUtils.send(send);
    }

    /**
     * Stores the type first, so the later UI-list callback reads the same type through
     * mCurrentTreasureBoxType.
     */
    private void updateTreasureTipsInfo(int boxType) {
        mCurrentTreasureBoxType.set(boxType);
        updateTreasureBoxUI(boxType);
    }

    /**
     * Only the nickname is stored; the uid is only logged.
     */
    private void updateTreasureUserInfo(long senderId, String senderNickname) {
        KLog.info(TAG, "[updateTreasureUserInfo] fromUid: " + senderId + " fromNickname: " + senderNickname);
        mCurrentSendNickname.set(senderNickname);
    }

    /**
     * Binds the host view to the sender nickname through BindingHelper; each bind method below
     * pairs with an unbind method further down.
     */
    @Override
    public <V> void bindCurrentSendNickname(V host, ViewBinder<V, String> bind) {
        BindingHelper.bindingView(host, mCurrentSendNickname, bind);
    }

    @Override
    public <V> void bindCurrentTreasureBoxInfo(V host, ViewBinder<V, TreasureBox> bind) {
        BindingHelper.bindingView(host, mCurrentTreasureBoxInfo, bind);
    }

    @Override
    public <V> void bindCurrentTreasureBoxType(V host, ViewBinder<V, Integer> bind) {
        BindingHelper.bindingView(host, mCurrentTreasureBoxType, bind);
    }

    @Override
    public <V> void bindCurrentTreasureBoxUI(V host, ViewBinder<V, TreasureBoxUI> bind) {
        BindingHelper.bindingView(host, mCurrentTreasureBoxUI, bind);
    }

    @Override
    public <V> void bindQueueSize(V host, ViewBinder<V, Long> bind) {
        BindingHelper.bindingView(host, mQueueSize, bind);
    }

    @Override
    public TreasureBox getCurrentTreasureBoxInfo() {
        return mCurrentTreasureBoxInfo.get();
    }

    @Override
    public int getCurrentTreasureBoxType() {
        return mCurrentTreasureBoxType.get();
    }

    @Override
    public TreasureBoxUI getCurrentTreasureBoxUI() {
        return mCurrentTreasureBoxUI.get();
    }

    @Override
    public int getProtoStatus() {
        return mProtoStatus;
    }

    /**
     * Snapshot of caller-visible status, queue size and remaining countdown millis.
     */
    @Override
    public TreasureMapData getTreasureData() {
        return new TreasureMapData(mStatus, mQueueSize.get(), mCountDownRemainMillis);
    }

    // 获取最近捡到的藏宝图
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


    /**
     * True only when the queue is non-empty and the caller-visible status is 2, so the logged-out
     * status -1 reports unavailable.
     */
    @Override
    public boolean isAvailable() {
        return mQueueSize.get() > 0 && mStatus == 2;
    }

    /**
     * Routes the three push types registered in onStart to their handlers, casting to the class
     * registered for each; other command types are ignored.
     */
    @Override
    public void onCastPush(int cmdType, Object push) {
        switch (cmdType) {
            case 6607:
                onTreasureLotteryBroadcast((TreasureBoxBigAwardNotice) push);
                break;
            case 6609:
                onTreasureAwardBroadcast((JoinTreasureBoxRsp) push);
                break;
            case 6606:
                onTreasureStateNotice((TreasureBoxPanel) push);
                break;
        }
    }

    /**
     * Clears everything for the next room: status 0 takes the empty-state branch of
     * updateTreasureInfo, then the bound properties and the stored UI list are reset.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel onLeaveChannel) {
        TreasureMapModule.this.updateTreasureInfo(0, 0, 0, false);
        mCurrentSendNickname.reset();
        mCurrentTreasureBoxType.reset();
        mCurrentTreasureBoxInfo.reset();
        mCurrentTreasureBoxUI.reset();
        TreasureBoxUIManager.INSTANCE.setMTreasureMapUIList(null);
        TreasureMapModule.this.logTreasureStatus("onLeaveChannel");
    }

    /**
     * A new live room's info triggers both the panel query and the UI-list query.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent getLivingInfoEvent, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        queryTreasureInfo(getLivingInfoEvent.liveInfo, "onJoinChannel");
        queryTreasureBoxUIList();
    }

    /**
     * After login, re-queries so the logged-out state set by onInterceptInfoUpdate is replaced
     * with server data.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult result) {
        queryIfLiveInfoArrived("userLoginSuccess");
    }

    /**
     * Drops the prize and reapplies the current queue size with status -1; when the login module
     * reports logged out, this takes the TreasureLogout path.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        mRecentPrize = null;
        updateTreasureInfo(mQueueSize.get(), -1, 0, false);
    }

    /**
     * Losing the network clears the state to empty; regaining it re-queries when live info is
     * present.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> networkAvailableSet) {
        if (!networkAvailableSet.newValue.booleanValue()) {
            updateTreasureInfo(0L, 0, 0, false);
            logTreasureStatus("onNetworkDisconnected");
        } else {
            queryIfLiveInfoArrived("onNetworkChanged");
        }
    }

    /**
     * Registers the three push command types with their message classes and joins live-info
     * dispatch at High priority on an async worker; onStop undoes both.
     */
    @Override
    public void onStart() {
        super.onStart();
        IPushService pushBinder = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushBinder.regCastProto(this, 6606, TreasureBoxPanel.class);
        pushBinder.regCastProto(this, 6607, TreasureBoxBigAwardNotice.class);
        pushBinder.regCastProto(this, 6609, JoinTreasureBoxRsp.class);

        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "藏宝图：TreasureMapModule");
    }

    /**
     * Unregisters all pushes for this watcher and removes the dispatcher with the same High
     * priority it was added with.
     */
    @Override
    public void onStop() {
        super.onStop();
        IPushService pushBinder = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushBinder.unRegCastProto(this);

        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfo.removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
    }


    /**
     * Mini-app messages are handed straight to TreasureMapMiniAppManager.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onTreasureMapMiniAppEvent(HyExtEvent.MessageEvent messageEvent) {
        TreasureMapMiniAppManager.INSTANCE.onTreasureMapMiniAppEvent(messageEvent);
    }

    /**
     * Unbind counterparts of the bind methods; each detaches the view from the one property it
     * names.
     */
    @Override
    public <V> void unbindCurrentSendNickname(V view) {
        BindingHelper.unbinding(view, mCurrentSendNickname);
    }

    @Override
    public <V> void unbindCurrentTreasureBoxInfo(V view) {
        BindingHelper.unbinding(view, mCurrentTreasureBoxInfo);
    }

    @Override
    public <V> void unbindCurrentTreasureBoxType(V view) {
        BindingHelper.unbinding(view, mCurrentTreasureBoxType);
    }

    @Override
    public <V> void unbindCurrentTreasureBoxUI(V view) {
        BindingHelper.unbinding(view, mCurrentTreasureBoxUI);
    }

    @Override
    public <V> void unbindQueueSize(V view) {
        BindingHelper.unbinding(view, mQueueSize);
    }
}
