/*
 * Collects upload performance figures from bus events into one PerformanceParams and passes it to
 * an optional callback after each update. RTMP upload info, frame-rate and bitrate events notify
 * with flag 2, and loss-rate events notify with flag 1. RTMP send time and loss rate also trigger
 * congestion and latency reports. onGetPerformanceForExt answers queries from the same shared
 * object. onDestroy unregisters and drops the callback, so later notifications do nothing.
 */
package com.dallevex.live.liveroom.baselive.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.hyext.event.HYExtDeviceEvent;
import com.dallevex.live.liveroom.baselive.api.PerformanceApi;
import com.dallevex.live.rtmp.RtmpCallback;
import com.dallevex.live.service.IManager;

import java.util.Locale;

import app.core.UploadFpsEvent;
import app.core.VideoUplinkLossRateEvent;
import app.core.LiveConfigManager;
import core.PerformanceParams;
import app.core.PerformanceCallbackHolder;
import app.core.ReportManager;
import core.VideoUplinkFlowInfo;

/**
 * performanceApi实现
 */
public class PerformanceApiImpl extends IManager implements PerformanceApi {

    public int sendMs;
    public int uploadBitrate;
    public PerformanceParams perfParams = new PerformanceParams();
    public PerformanceCallback callback = null;

    public PerformanceApiImpl(PerformanceCallback callback) {
        this.callback = callback;
    }

    /**
     * The same perfParams instance is passed on each call, so the receiver sees later updates made
     * to it.
     */
    public final void notifyCallback(int notifyType) {
        if (callback != null) {
            callback.onPerformanceUpdate(notifyType, perfParams);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        callback = null;
    }

    @IASlot(executorID = 1)
    public void onGetPerformanceForExt(PerformanceCallbackHolder event) {
        if (event == null || event.callback == null) {
            return;
        }
        // Integer division by 1024; for example a bitrate of 1024000 is reported as 1000.
        event.callback.onPerformanceParams(perfParams.bitrate / 1024, perfParams.fps);
    }

    @IASlot
    public void onRtmpUploadInfo(RtmpCallback.RtmpUploadInfo uploadInfo) {
        sendMs = uploadInfo.sendMs;
        long sendBytes = uploadInfo.sendBytes;

        // Clears any loss rate from an earlier loss event before the flag-2 notification.
        if (perfParams != null) {
            perfParams.lossRate = 0;
        }

        run(sendMs, sendBytes);
    }

    private void run(int sendMs, long sendBytes) {

        // Both reports apply only when isRtmpPush2 is true; a send time of 2000 ms passes both
        // checks and files a congestion and a latency report, while 800 ms files only latency.
        if (LiveConfigManager.getInstance().isRtmpPush2() && (sendMs > 1500)) {
            ReportManager.getInstance().reportCongestion("拥塞");
        }
        if (LiveConfigManager.getInstance().isRtmpPush2() && (sendMs > 500)) {
            ReportManager.getInstance().reportLatency();
        }
        notifyCallback(2);
    }

    @IASlot(executorID = 1)
    public void onSetUploadFps(UploadFpsEvent event) {
        perfParams.fps = event.value;
        notifyCallback(2);
    }

    @IASlot(executorID = 1)
    public void onVideoUplinkFlowInfo(VideoUplinkFlowInfo info) {
        // flow is multiplied by 8 and the log divides by 8.0 again, so the logged figure is the
        // raw flow with two decimals.
        uploadBitrate = info.flow * 8;
        perfParams.bitrate = uploadBitrate;
        L.info(PerformanceApiImpl.class.getSimpleName(), String.format(Locale.CHINA,
                "videoUpFlow:%.2f/%d", (uploadBitrate / 8.0), info.count));

        notifyCallback(2);
    }

    @IASlot(executorID = 1)
    public void onVideoUplinkLossRateInfo(VideoUplinkLossRateEvent event) {
        if (event == null) {
            return;
        }
        // For example a value of 20 files both reports, 10 files only a latency report, and 5
        // files neither.
        boolean isJam = event.value >= 15;
        if (isJam) {
            ReportManager.getInstance().reportCongestion("拥塞");
        }
        if (event.value > 5) {
            ReportManager.getInstance().reportLatency();
        }

        perfParams.lossRate = event.value;
        L.info(PerformanceApiImpl.class.getSimpleName(), "lossRate=%d", perfParams.lossRate);

        notifyCallback(1);
    }

    public interface PerformanceCallback {
        void onPerformanceUpdate(int flag, PerformanceParams data);
    }

}
