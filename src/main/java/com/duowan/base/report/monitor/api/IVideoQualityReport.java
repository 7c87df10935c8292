/*
 * Declares the video quality reporter that a player drives. startReport begins reporting for live
 * or non-live video, and pauseReport, resumeReport and cancelReport control it. The on and report
 * methods feed in render start, line switches, stage times, frame loss, send abnormality, HTTP
 * status, P2P stats, delay and load times, mostly as Report*Data objects. Live and stream field
 * providers are set through their own setters.
 */
package com.duowan.base.report.monitor.api;

import com.duowan.base.report.data.ReportFlvHttpStatusData;
import com.duowan.base.report.data.ReportLatePlayData;
import com.duowan.base.report.data.ReportSDKNoPictureData;
import com.duowan.base.report.data.ReportSDKVideoLoadTimeData;
import com.duowan.base.report.data.ReportVideoDelayData;
import com.duowan.base.report.data.ReportVideoP2PStatData;
import com.duowan.base.report.data.ReportVideoQualityData;
import com.duowan.base.report.data.ReportVideoSendAbnormalityData;
import com.duowan.base.report.data.ReportVideoStageTimeData;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;

public interface IVideoQualityReport {

    /**
     * 开始上报数据
     *
     * @param isLiveVideo 是否为直播视频
     */
    void startReport(boolean isLiveVideo);

    /**
     * 取消上报数据
     */
    void cancelReport();

    /**
     * 暂停上报
     */
    void pauseReport();

    /**
     * 恢复上报
     */
    void resumeReport();

    void onRenderStart(long renderStart);

    /**
     * Carries the old and new video type, the switch reason, two foreground/background transition
     * flags and the stream name in one call.
     */
    void onSwitchLine(int oldVideoType, int newVideoType, int switchReason,
                      boolean fromForegroundToBackground, boolean fromBackgroundToForeground, String streamName);

    void onVideoStageTime(ReportVideoStageTimeData data);

    /**
     * Frame-loss figures arrive as separate ints next to the start time, not as a data object.
     */
    void onVideoFrameLoss(long startTime, int videoFps, int videoLossFps, int videoTransLossFps, int videoTotalLossFps, int videoTransLossRate);

    void onVideoSendAbnormality(ReportVideoSendAbnormalityData data);

    void onFlvOverHttpStatus(ReportFlvHttpStatusData data);

    /**
     * isP2PLoad is passed beside the data object rather than inside it.
     */
    void onVideoP2PStatInfo(boolean isP2PLoad, ReportVideoP2PStatData data);

    void onSwitchP2pToFlvNotify(int switchType, int streamLevel, int videoType);

    /**
     * 点播数据上报
     */
    void reportVideoQuality(ReportVideoQualityData data);
    /**
     * Takes a single int bitrate outside any of the data objects.
     */
    void updateOriginalBitrate(int originalBitrate);

    void reportSDKNoPicture(ReportSDKNoPictureData data);
    void reportLatePlay(ReportLatePlayData data);

    void reportVideoDelay(ReportVideoDelayData data);


    void reportSDKVideoLoadTime(ReportSDKVideoLoadTimeData data);

    void setLiveFieldProvider(ILiveFieldProvider provider);

    void setStreamFieldProvider(IStreamFieldProvider provider);
}
