package com.duowan.base.report.videoquality;

import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;

import app.core.FlvEvent;
import app.core.MomentReportInfo;
import app.core.SendAbnormalityInfo;

/**
 * Video quality report of the live player: line switches, load stages, first frame and the
 * no-picture report, which the room starts, pauses and cancels.
 */
public interface IVideoQualityReport {

    void onSwitchLine(int lineIndex, int bitrate, int originalBitrate, boolean isP2p, boolean is265, String consistenHashInfo);

    void updateOriginalBitrate(int originalBitrate);

    void onVideoStageTime(FlvEvent evt);

    void onRenderStart(long startTime);

    void onFlvOverHttpStatus(String addr);

    void onSwitchP2pToFlvNotify(int line, int bitrate, int errorCode);

    void cancelReport();

    void pauseReport();

    void resumeReport();

    void startReport(boolean hasMini, boolean isMiniKeep);

    void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider);

    void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider);

    void onVideoSendAbnormality(SendAbnormalityInfo abnormalityInfo);

    void reportVideoQuality(MomentReportInfo reportInfo);
}
