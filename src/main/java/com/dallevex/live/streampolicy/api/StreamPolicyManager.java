/*
 * Switches the push line when the server pushes message 8902. onCreate registers with the event
 * bus and with TransmitService for that message, and onDestroy undoes both registrations. The raw
 * payload is decoded off the main thread, then posted to the main thread as a
 * PushStreamChangeEvent. There it passes the callback, living and low-latency checks before
 * StreamConfig gets the new line, URLs and latency mode. onStreamIPResponse takes IP lists sent on
 * the bus while living and starts a speedup with the current video bitrate.
 */
package com.dallevex.live.streampolicy.api;

import com.duowan.HUYA.ChangePushStreamNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.service.IManager;
import com.dallevex.live.streampolicy.event.IpGetterCallback;
import com.dallevex.live.streampolicy.event.UpStreamCallback;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;

import support.LowLatencyEvent;
import support.SpeedupHelper;
import app.core.StreamConfig;
import support.StreamTypeUtil;

public class StreamPolicyManager extends IManager implements IStreamPolicy, IPushWatcher {

    public final static String TAG = "StreamPolicyManager";

    /**
     * onChangePushStreamNotice(event) calls this without a null check, so it must be set before
     * any notice arrives; onStreamIPResponse, by contrast, returns when it is null.
     */
    public IStreamPolicyCallback mCallback;

    public StreamPolicyManager(IStreamPolicyCallback callback) {
        mCallback = callback;
    }

    private void onChangePushStreamNotice(final byte[] data) {
        boolean isConnectMic = FunSwitch.getInstance().reactLink.get();
        if (isConnectMic) {
            L.info(TAG, "onChangePushStreamNotice, cannot changePush in reactLink.");
            return;
        }
        final ChangePushStreamNotice notice = new ChangePushStreamNotice();
        notice.readFrom(new JceInputStream(data));
        if (notice.iLineId == 8) {
            L.error(TAG, "onChangePushStreamNotice, drop live 8.");
            notice.iLineId = 5;
        }
        L.info(TAG, "onChangePushStreamNotice, %s", notice.toString());
        //切到主线程处理
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
               // This calls the event overload directly on the main thread rather than sending the
               // event through the bus.
               onChangePushStreamNotice(new UpStreamCallback.PushStreamChangeEvent(notice));
            }
        });
    }

    @Override
    public void onCastPush(int msgId, byte[] data) {
        switch (msgId) {
            case 8902: {
                onChangePushStreamNotice(data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        TransmitService instance = TransmitService.getInstance();
        if (instance != null) {
            instance.registerWatcher(this, 8902);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        TransmitService instance = TransmitService.getInstance();
        if (instance != null) {
            instance.unregisterWatcher(this, 8902);
        }
    }

    @IASlot(executorID = 1)
    public void onChangePushStreamNotice(UpStreamCallback.PushStreamChangeEvent event) {
        if (event == null || event.notice == null) {
            return;
        } else if (!mCallback.canChangePushStream()) {
            return;
        }

        if (!StreamConfig.getInstance().isLiving()) {
            return;
        }

        //iMode为1为低延迟
        ChangePushStreamNotice notice = event.notice;
        StreamConfig config = StreamConfig.getInstance();
        // Once low latency is on, only notices for a Huya-push line are accepted.
        if (config.isLowLatency()) {
            if (!StreamTypeUtil.isHuyaPush(notice.iLineId)) {
                L.info(TAG, "can not switch stream in lowLatency");
                return;
            }
        }
        if (notice.iMode == 1) {
            L.info(TAG, "set lantency success");
            config.setLowLatency(true);
            ArkUtils.send(new LowLatencyEvent(true));
            // When the current line is already a Huya push, low latency is switched on and
            // ReservedB is sent, but the line and URLs stay unchanged.
            if (StreamTypeUtil.isHuyaPush(config.getScreenType())) {
                ArkUtils.send(new UpStreamCallback.UpStreamReservedB());
                return;
            }
        } else {
            ArkUtils.send(new LowLatencyEvent(false));
        }
        boolean isOldEnableH265 = LiveProperties.enableH265.get();

        L.info(TAG, "onChangePushStreamNotice streamType old=%d, new=%d, oldH265=%b,iMode=%d", //
               config.getScreenType(), notice.iLineId, isOldEnableH265, notice.iMode);
        //设置新方案
        config.setScreenType(notice.iLineId);
        LiveSPConfig.setLastScreenType(notice.iLineId);
        boolean isEnableH265 = LiveProperties.enableH265.get();
        //其他处理
        config.setVSwitchStreamUrl(notice.vTransUrls);
        config.setUpUrl(notice.sUpUrl);
        config.setRtmpUrl(notice.sUpUrl);
        ArkUtils.send(new UpStreamCallback.UpStreamReservedC());
    }


    public void setCallback(IStreamPolicyCallback iStreamPolicyCallback) {
        this.mCallback = iStreamPolicyCallback;
    }


    /**
     * The IP list is ignored when it is null or empty, when no callback is set, or when not
     * living.
     */
    @IASlot
    public void onStreamIPResponse(IpGetterCallback.IpList event) {
        if (event == null || event.ips == null || mCallback == null || event.ips.isEmpty()) {
            return;
        }
        if (!StreamConfig.getInstance().isLiving()) {
            return;
        }
        int curBitrate = StreamConfig.getInstance().getLivingParams().getVideoBitrate();
        SpeedupHelper.startSpeedup(event.ips, curBitrate);
    }
}
