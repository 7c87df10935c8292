/*
 * Reports the viewer's presence in a live channel to the server and keeps it alive with periodic
 * heartbeats. Channel join and leave events from the event bus, plus login-state changes, go into
 * sendUserEvent or sendUserOutEvent, which send an IN or OUT user event. The server's reply sets
 * the heartbeat period: an IN reply starts heartBeatTimer with the returned interval, and an OUT
 * reply stops it. A separate 10-second timer sends background-detect heartbeats between
 * startBgDetect and a channel leave or live end. registerLoginListener must be called first, since
 * it registers this object for the event-bus subscriptions.
 */
package com.duowan.kiwi.liveinfo.online;

import com.duowan.HUYA.UserEventRsp;
import com.duowan.HUYA.UserHeartBeatReq;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.VideoBackgroundDetectHeartbeatReq;
import com.duowan.HUYA.VideoBackgroundDetectHeartbeatRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelConstant;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction.OnlineUiWupFunction.onUserEvent;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction.OnlineUiWupFunction.onUserHeartBeat;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.NotNull;

import app.core.RepeatingTimer2;
import app.core.ServiceCenter2;
import app.core.UrlUtils;
import app.core.UserEvent;

/**
 * 观看数上报
 */
public class LiveOnlineManager {

    private static final String TAG = "LiveOnlineModule";

    /**
     * 用户心跳
     */
    public RepeatingTimer2 heartBeatTimer = new RepeatingTimer2();

    /**
     * Null until the first startBgDetect call creates it, which is why stopBgDetect checks for
     * null.
     */
    public RepeatingTimer2 bgDetectTimer;

    /**
     * Last user id taken while logged in with a non-zero uid. sendUserOutEvent uses it after
     * logout, when the current uid is already 0, and does nothing while it is still null.
     */
    public UserId userId = null;

    public void registerLoginListener() {
        // Registers this object with the event bus so the @Subscribe handlers below receive
        // channel events; registering twice is left to ArkUtils.
        ArkUtils.register(this);

        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new ViewBinder<LiveOnlineManager, EventLogin.LoginState>() {
            @Override
            public boolean bindView(LiveOnlineManager viewHolder, EventLogin.LoginState newValue) {
                // The uid is read from the login module rather than from newValue, because the
                // binder only delivers the state.
                long newUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                KLog.info(TAG, "onLoginUidChangedJoinChannel uid=%d", newUid);

                // While login is still in progress the uid is not final yet, so the state is
                // ignored until a later callback.
                if (newValue == EventLogin.LoginState.Logining) {
                    KLog.info(TAG, "loginState == Logining, return");
                    return false;
                }

                // Caches the id only for a real uid, so after a logout userId still holds the
                // previous user and the OUT event can name them.
                if (0 != newUid) {
                    userId = WupHelper.getUserId();
                }
                // A dynamic-config switch, on by default, that turns off the re-send of IN/OUT
                // events when the uid changes; userId is still refreshed above.
                if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("switch/enableReenterWhenUidChanged", true)) {
                    return false;
                }
                // A uid of 0 with NoLogin while in a joined channel means the user logged out
                // there, so the old user is reported as leaving. A non-zero uid means a new login
                // and is reported as a join, but only when the push type is non-zero and the
                // channel join has succeeded.
                if (newUid == 0) {
                    if (newValue == EventLogin.LoginState.NoLogin && ServiceCenter2.getService(ILiveInfoModule.class).getChannelStatus() == LiveChannelConstant.ChannelStatus.JOIN_SUCCESS) {
                        sendUserOutEvent();
                    }
                } else if (ServiceCenter2.getService(ITransmitService.class).pushService().getPushType() != 0) {
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getChannelStatus() == LiveChannelConstant.ChannelStatus.JOIN_SUCCESS) {
                        sendUserJoinEvent();
                    }
                }
                return false;
            }
        });
    }

    public final void sendBgDetectHeartbeat() {
        // The request carries only the user id and the current presenter uid, both read when the
        // send happens.
        VideoBackgroundDetectHeartbeatReq heartbeatRequest = new VideoBackgroundDetectHeartbeatReq();
        heartbeatRequest.tId = WupHelper.getUserId();
        heartbeatRequest.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        new MobileUiWupFunction<VideoBackgroundDetectHeartbeatReq, VideoBackgroundDetectHeartbeatRsp>(heartbeatRequest) {
            @Override
            public void onError(DataException cause, Transporter<?, ?> transporter) {
                super.onError(cause, transporter);
                KLog.error(TAG, "sendBgDetectStartHeart fail:%s", cause.getMessage());
            }

            @Override
            public VideoBackgroundDetectHeartbeatRsp getRspProxy() {
                return new VideoBackgroundDetectHeartbeatRsp();
            }

            @Override
            public void onResponse(VideoBackgroundDetectHeartbeatRsp response, Transporter<?, ?> transporter) {
                super.onResponse(response, transporter);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "sendBgDetectStartHeart message:%s", response.sMessage);
                }
            }

            @Override
            public String getFuncName() {
                return "videoBackgroundDetectHeartbeat";
            }
        }.execute();
    }

    /**
     * 启动 用户心跳
     *
     * @param heartBeatInterval interval form server
     */
    public final void startHeartBeat(int heartBeatInterval) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "sendHeartBeat: interval = %d", heartBeatInterval);
        }
        // Sets a floor of 60 seconds on the server interval: 30 becomes 60 (60000 ms), and 120
        // stays 120 (120000 ms).
        final int intervalSecond = heartBeatInterval >= 60 ? heartBeatInterval : 60;

        heartBeatTimer.start(intervalSecond * 1000, new Runnable() {
            @Override
            public void run() {
                sendUserHeartBeat();
            }
        });
    }

    /**
     * Adds the current guest uid and guest position as query parameters to fromWhere, then sends
     * the event. For example, a source "a" becomes "a" plus guestuid=<uid> and guestpos=<pos>,
     * appended by UrlUtils.
     */
    public void sendUserEvent(final long sid, final long subSid, final long asid, final long pid,
                              final UserEvent op, String fromWhere, boolean isLiving) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "sendOnUserEvent: channel=(%d,%d),pid=%d,op=%s)",
                    sid, subSid, pid, op.getCode());
        }

        // 附加嘉宾的uid和pos
        String groupResult = String.format("%s=%s", "guestuid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGuestUid());
        String guestPos = String.format("%s=%s", "guestpos", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGuestPos());
        fromWhere = UrlUtils.appendQuery(fromWhere, groupResult);
        fromWhere = UrlUtils.appendQuery(fromWhere, guestPos);
        sendUserEventRequest(sid, subSid, asid, pid, op, fromWhere, isLiving);
    }

    /**
     * Builds a heartbeat from the channel state at send time: ids, online count cast to int, live
     * flag, presenter, and the line index and meta value from the multi-line module. Each timer
     * tick therefore reports fresh values.
     */
    public final void sendUserHeartBeat() {
        int lineType = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getLineIndex();

        int fps = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getMetaValue();

        onUserHeartBeat onUserHeartBeat = new onUserHeartBeat();
        UserHeartBeatReq req = onUserHeartBeat.getRequest();
        long tid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        long lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.lTid = tid;
        req.lSid = lSid;
        req.iAttendee = (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getOnlineCount();
        req.bWatchVideo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.tId = WupHelper.getUserId();
        req.iFps = fps;
        req.eLineType = lineType;

        onUserHeartBeat.execute();
    }

    public final void sendUserEventRequest(long sid, long subSid, long asid, long pid, final UserEvent event, String fromWhere, boolean isLiving) {

        // The response decides the heartbeat: OUT stops it, and any other event restarts it with
        // the server's interval, clamped by startHeartBeat. A null response leaves the timer as it
        // was.
        onUserEvent onUserEvent = new onUserEvent(sid, subSid, asid, pid, event, fromWhere, isLiving) {
            @Override
            public void onResponse(UserEventRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "sendHeartBeat: response = %s", response);
                }
                if (event == UserEvent.OUT) {
                    stopHeartBeat();
                } else if (response != null) {
                    startHeartBeat(response.iUserHeartBeatInterval);
                }
            }

            @Override
            public void onError(DataException cause, Transporter<?, ?> transporter) {
                super.onError(cause, transporter);
                boolean inChannel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel();
                KLog.error(TAG, "sendUserEvent onError, inChannel = %b", inChannel);
                // Only network failures change the timer; other DataExceptions are just logged. A
                // failed IN while still in the channel starts heartbeats at the 60-second floor,
                // so presence keeps being reported. A failed OUT after the channel is left stops
                // them.
                if (cause instanceof DataNetworkException) { // 失败，看看是否还在频道中，在频道就需要周期性重试
                    if (event == UserEvent.IN && inChannel) {
                        startHeartBeat(60);
                    } // 进入频道的时候,网络失败，先启动心跳定时器
                    if (event == UserEvent.OUT && !inChannel) {
                        stopHeartBeat();
                    }
                }
            }
        };
        onUserEvent.execute();
    }

    public final void sendUserJoinEvent() {
        // ensureWorkThread is called before any live-info access; its effect is defined by
        // ServiceCenter2.
        ServiceCenter2.getInstance().ensureWorkThread();
        ILiveInfoModule service = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveInfo liveInfo = service.getLiveInfo();
        ILiveTicket liveTicket = service.getLiveTicket();
        // Without a ticket no IN event is sent at all.
        if (liveTicket != null) {
            sendUserEvent(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getAsid(), liveInfo.getPresenterUid(),
                    UserEvent.IN, liveTicket.getTraceSource(), liveInfo.isLiving());
            // The trace source is used once: it is cleared after the first IN event and
            // OnClearTraceSource is broadcast, so a later re-join from a login change sends a null
            // source.
            liveTicket.setTraceSource(null);
            ArkUtils.send(new LiveChannelEvent.OnClearTraceSource());
        }
    }

    public final void sendUserOutEvent() {
        if (userId == null) {
            return;
        }
        ServiceCenter2.getInstance().ensureWorkThread();
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Unlike sendUserEventRequest, this uses the cached userId instead of the current login,
        // because it runs after the uid has already dropped to 0. A non-null response starts the
        // heartbeat with the returned interval.
        onUserEvent onUserEvent = new onUserEvent(userId, liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getAsid(), liveInfo.getPresenterUid(), UserEvent.OUT, null, liveInfo.isLiving()) {
            @Override
            public void onResponse(UserEventRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "sendHeartBeat: response = %s", response);
                }
                if (response != null) {
                    startHeartBeat(response.iUserHeartBeatInterval);
                }
            }

            @Override
            public void onError(DataException cause, Transporter<?, ?> transporter) {
                super.onError(cause, transporter);
                KLog.error(TAG, "sendUserOutEvent onError, inChannel = %b", ServiceCenter2.getService(ILiveInfoModule.class).isInChannel());
            }
        };
        onUserEvent.execute();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onJoinChannel(LiveChannelEvent.OnJoinChannelSuccess event) {
        sendUserJoinEvent();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(@NotNull LiveChannelEvent.OnLeaveChannel event) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Channel and presenter ids come from the leave event, while asid and the live flag are
        // read from the current live info.
        sendUserEvent(event.sid, event.subSid, liveInfo.getAsid(), event.presenterUid, UserEvent.OUT, null, liveInfo.isLiving());
        stopBgDetect();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd event) {
        stopBgDetect();
    }

    public void startBgDetect() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onDetectBgSuccess");
        }
        // Background-detect heartbeats go out every 10 seconds (10 * 1000 ms).
        final int detectBgPeriod = 10 * 1000;
        if (bgDetectTimer == null) {
            bgDetectTimer = new RepeatingTimer2();
        }
        bgDetectTimer.start(detectBgPeriod, () -> sendBgDetectHeartbeat());
    }

    public void stopBgDetect() {
        if (bgDetectTimer != null) {
            bgDetectTimer.cancel();
        }
    }

    public final void stopHeartBeat() {
        heartBeatTimer.cancel();
    }
}
