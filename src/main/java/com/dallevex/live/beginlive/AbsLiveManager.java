/*
 * Tracks whether a live broadcast is running and keeps its background connections going.
 * onStartLiveSuccess marks the broadcast live and starts the presenter heartbeat; each successful
 * heartbeat retries joining the stream's push group, and a successful group registration starts
 * the user heartbeat. registerPush subscribes to push message types 8000 and 8001, which are
 * decoded into begin and end notices and re-posted as events, and unregisterPush undoes all of
 * this. Both heartbeats are created and cleared under the shared lock, so each runs at most once
 * at a time.
 */
package com.dallevex.live.beginlive;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.http.v2.wup.WupError;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.beginlive.heartbeat.PresenterHeartBeat;
import com.dallevex.live.beginlive.heartbeat.UserHeartBeat;
import com.dallevex.live.biz.report.BizCode;
import com.dallevex.live.biz.report.LiveTag;
import com.dallevex.live.config.Configs;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.hyext.common.cache.HyExtJWTCacheMgr;
import com.dallevex.live.utils.heartbeat.BaseHeartBeat;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.component.login.LoginProperties;

import java.util.HashMap;
import java.util.Map;

import app.core.BooleanFlag;
import app.core.EndLiveNoticeHolder;
import app.core.LiveConfigManager;
import app.core.LiveNoticeHolder;
import app.core.MapUtils;
import app.core.PushRegistry;
import app.core.ServiceCenter;
import core.HeartBeatErrorEvent;
import app.core.UploadFpsEvent;

/**
 * 处理开播, 加入会话组, 各种心跳
 */
public abstract class AbsLiveManager implements IPushWatcher {

    /**
     * 心跳成功时记录的直播标签
     */
    public static Configs<String> liveTagConfig = new Configs<>("", "zsBiz");

    /**
     * Read from push and event callbacks, hence volatile; it is changed through setIsLiving so
     * that LiveConfigManager is updated with it.
     */
    public volatile boolean living = false;
    /**
     * Counts group-join retries made on heartbeat successes; restartJoinGroups resets it, and once
     * it reaches 4 the retries stop and feedback is sent.
     */
    public int reconnectCount = 0;
    /**
     * Set true by the first successful push registration and false on failure or leave; while it
     * is false, each heartbeat success retries the join.
     */
    public volatile boolean joinedGroup = false;

    public PresenterHeartBeat presenterHeartBeat;
    public UserHeartBeat userHeartBeat;
    public UserId userId;
    public long uid;
    /**
     * Guards the check-then-create and the teardown of both heartbeat objects, so concurrent start
     * calls cannot build two heartbeats.
     */
    public final Object lock = new Object();

    public AbsLiveManager(UserId userId, long uid) {
        this.userId = userId;
        this.uid = uid;
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Only clears the living flag and the JWT cache; heartbeats and group membership stay
        // until stopPresenterHeartBeat or unregisterPush is called.
        setIsLiving(false);
        HyExtJWTCacheMgr.get().cleanJwtCache();
    }

    /**
     * 开播请求响应成功
     */
    public void onStartLiveSuccess(final UserId userId) {
        L.info("BaseLiveManager", "handlerStartLiveSuccess..");

        // Living is set before the heartbeat starts, so a link-state event arriving afterwards
        // already sees the broadcast as live.
        setIsLiving(true);

        /********************************** 启动直播心跳 **********************************/
        startPresenterHeartBeat();

        HyExtJWTCacheMgr.get().cleanJwtCache();

    }

    /**
     * 更新最后送礼时间
     */
    public void updateLastGiftTime() {
        if (presenterHeartBeat != null) {
            presenterHeartBeat.setLastGiftTime(System.currentTimeMillis());
        }
    }

    public void updateLastChatTime() {
        if (presenterHeartBeat != null) {
            presenterHeartBeat.setLastChatTime(System.currentTimeMillis());
        }
    }

    public boolean isLiving() {
        return living;
    }

    public void setIsLiving(boolean living) {
        L.info("BaseLiveManager", "setIsLiving:" + living);
        this.living = living;

        // The new state is passed to LiveConfigManager.ignoreFlag on every call, whether or not it
        // changed.
        LiveConfigManager.getInstance().ignoreFlag(living);
    }

    public final void startPresenterHeartBeat() {
        // The interval is read outside the lock; a value of zero or below only logs an error and
        // leaves presenterHeartBeat null, so a later call can try again.
        long interval = LiveConfigManager.getInstance().getTimeout();
        synchronized (lock) {
            if (presenterHeartBeat == null) {
                if (interval <= 0) {
                    L.error("BaseLiveManager", "getHearbeatInterval <= 0");
                } else {
                    presenterHeartBeat = new PresenterHeartBeat(
                            userId,
                            interval,
                            new BaseHeartBeat.HeartBeatListener() {
                                @Override
                                public void onHeartBeatSuccess() {
                                    // Each heartbeat success doubles as the retry tick for joining
                                    // the push group, then stores the live tag in liveTagConfig
                                    // and reports it.
                                    reconnectGroups();
                                    String liveTagStr = LiveTag.setLiveAttributes();
                                    Map<String, Object> map = new HashMap<>();
                                    MapUtils.put(map, "value", liveTagStr);
                                    liveTagConfig.set(liveTagStr);
                                    Func.report(BizCode.Code.FUNCTION, map);
                                }

                                @Override
                                public void onHeartBeatError(VolleyError volleyError) {
                                    if (volleyError instanceof WupError) {
                                        int errorCode = ((WupError) volleyError).mCode;
                                        // Only a WupError with code 913 becomes a
                                        // HeartBeatErrorEvent; any other error is ignored here.
                                        if (errorCode == 913) {
                                            ArkUtils.call(new HeartBeatErrorEvent());
                                        }
                                    }
                                }
                            });
                    presenterHeartBeat.startHeartBeat();
                    L.info("BaseLiveManager", "startPresenterHeartBeatTimer");
                }
            }
        }
    }

    public final void stopPresenterHeartBeat() {
        synchronized (lock) {
            if (presenterHeartBeat != null) {
                presenterHeartBeat.stopHeartBeat();
                presenterHeartBeat = null;
                L.info("BaseLiveManager", "stopPresenterHeartBeatTimer");
            }
        }
    }

    public final void startUserHeartBeat() {
        synchronized (lock) {
            if (userHeartBeat == null) {
                // Fixed 60 000 ms interval and no listener, unlike the presenter heartbeat, whose
                // interval comes from LiveConfigManager.
                userHeartBeat = new UserHeartBeat(userId, uid, 60 * 1000L, null);
                userHeartBeat.startHeartBeat();
            }
        }
    }

    public void stopUserHeartBeat() {
        synchronized (lock) {
            if (userHeartBeat != null) {
                userHeartBeat.stopHeartBeat();
                userHeartBeat = null;
            }
        }
    }

    /**
     * 注册开播/关播推送监听
     */
    public void registerPush() {
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            // Watchers are registered for exactly the two message types that onCastPush decodes.
            transmitService.registerWatcher(this, 8001);
            transmitService.registerWatcher(this, 8000);
        }
        ArkUtils.register(this);
    }

    public void unregisterPush() {
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(this, 8001);
            transmitService.unregisterWatcher(this, 8000);
        }
        ArkUtils.unregister(this);
        // Teardown order matters: stopping the presenter heartbeat first means no later success
        // callback can call reconnectGroups and rejoin the group that leaveChatGroup is about to
        // leave.
        stopPresenterHeartBeat();
        leaveChatGroup();
        setIsLiving(false);
        HyExtJWTCacheMgr.get().cleanJwtCache();
    }

    @Override
    public void onCastPush(int msgType, byte[] buffer) {
        L.info("BaseLiveManager", "onHySignalLinkState msgType" + msgType);
        // The buffer is read as a Jce notice of the type matching msgType and re-posted through
        // ArkUtils.call; other types are ignored.
        switch (msgType) {
            case 8000:
                BeginLiveNotice beginLiveNotice = new BeginLiveNotice();
                beginLiveNotice.readFrom(new JceInputStream(buffer));
                ArkUtils.call(new LiveNoticeHolder(beginLiveNotice));
                break;
            case 8001:
                EndLiveNotice endLiveNotice = new EndLiveNotice();
                endLiveNotice.readFrom(new JceInputStream(buffer));
                ArkUtils.call(new EndLiveNoticeHolder(endLiveNotice));
                break;

            default:
                break;
        }
    }

    /**
     * marsLink状态通知，此处处理的是由于长连接状态变更导致网络状态发生重连导致的自动重连
     */
    @IASlot
    public void onHySignalLinkState(BooleanFlag netStatusFlag) {
        // Rejoins only while living and when the flag reports the link enabled; restartJoinGroups
        // resets the retry counter so a full new round of retries is allowed.
        if (isLiving() && netStatusFlag.enabled) {
            L.info("BaseLiveManager", "onHySignalLinkState ");
            restartJoinGroups();
        }
    }

    @IASlot
    public void onSetUploadFps(UploadFpsEvent event) {
        if (event == null) {
            return;
        }
        // Copied to a local first because stopPresenterHeartBeat may null the field on another
        // thread between the check and the call.
        PresenterHeartBeat heartBeat = presenterHeartBeat;
        if (null != heartBeat) {
            heartBeat.setUploadFps(event.value);
        }
    }

    public void restartJoinGroups() {
        // Resetting joinedGroup lets heartbeat successes retry the join, and the next registration
        // success calls startUserHeartBeat, which does nothing if one is already running.
        reconnectCount = 0;
        joinedGroup = false;
        joinLiveGroups();
    }

    public final void reconnectGroups() {
        // Example: while no join succeeds, heartbeat successes raise reconnectCount to 1, 2 and 3,
        // and each calls joinLiveGroups. The fourth raises it to 4 and sends one feedback report
        // instead. Later successes do nothing until restartJoinGroups resets the count.
        if (!joinedGroup && reconnectCount < 4) {
            L.error("BaseLiveManager", "Mars:进会话组重连...");
            reconnectCount++;
            if (reconnectCount < 4) {
                joinLiveGroups();
            } else {
                //没有join成功上报异常
                IFeedbackApiService feedbackService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
                // Feedback is skipped silently when the service is not available.
                if (feedbackService != null) {
                    feedbackService.sendFeedback(
                            "Mars:进会话组重连自动反馈",
                            "",
                            LoginProperties.uid.get(),
                            System.currentTimeMillis()
                    );
                }
            }
        }
    }

    public void joinLiveGroups() {
        // Nothing is registered when LiveConfigManager is not configured; joinedGroup is left
        // unchanged, so heartbeat retries keep counting.
        if (!LiveConfigManager.getInstance().isConfigured()) {
            L.error("BaseLiveManager", "when joinLiveGroups LiveConfig is null");
            return;
        }
        PushRegistry.registerPushListener(
                LiveConfigManager.getInstance().getStreamName(),
                new NSRegisterApi.RegisterPushMsgListener() {

                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        L.info("BaseLiveManager", "Mars:onRegisterFailed  %s, %d ", registResultInfo.getGroupId(), registResultInfo.getStatus());
                        joinedGroup = false;
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        L.info("BaseLiveManager", "Mars:onRegisterSucceed ..." + registResultInfo.getGroupId());
                        // Only the first success after joinedGroup was false starts the user
                        // heartbeat; repeated successes do nothing more.
                        if (!joinedGroup) {
                            joinedGroup = true;
                            startUserHeartBeat();
                        }
                    }
                });
    }

    public void leaveChatGroup() {
        L.info("BaseLiveManager", "Mars:leaveChatGroup...");
        // Unregisters by the current stream name, so this matches the join only while that name is
        // unchanged.
        PushRegistry.unregisterPushListener(LiveConfigManager.getInstance().getStreamName());
        stopUserHeartBeat();
        joinedGroup = false;
    }
}
