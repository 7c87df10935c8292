/*
 * Declares the multi-line stream module. It holds live info, stream configuration and line lists,
 * switches lines, bitrates, free lines and special streams, and manages channel membership and
 * pause state. Listeners added with addMultiStreamSwitchListener are removed with
 * releaseMultiStreamSwitchListener. Latency mode is read and written through an
 * IMultiLineLatencyModeListener passed to each call.
 */
package com.duowan.kiwi.live.api.multiline;

import android.util.Pair;

import com.duowan.kiwi.live.listener.IGetDlnaFullUrlListener;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.StreamInfoPack;

import java.util.ArrayList;
import java.util.List;

import app.core.LiveInfo2;
import app.core.LiveStreamConfig;
import app.core.MultiStreamInfo2;
import app.core.MultiStreamSettingInfo;
import app.core.ObConfig;
import app.core.StreamConfig;

public interface IMultiLineModule {
    String acquireCurrentStreamName();

    void addMultiStreamSwitchListener(IMultiStreamSwitchListener listener);

    void cleanData(boolean force);

    void cleanData(boolean force, boolean notify);

    boolean currentLineContainBitrate(int lineIndex, int bitrate);

    boolean currentLineContainOriginBitrate(int lineIndex);

    int getCdnPolicyLevel();

    void getDlnaFullUrl(int lineIndex, int bitrate, boolean isH265, IGetDlnaFullUrlListener listener);

    int getLineIndex();

    /**
     * The returned Pair carries two separate ABSLine lists, so callers choose the list they need
     * through first or second.
     */
    Pair<List<ABSLine>, List<ABSLine>> getLines();

    LiveInfo2 getLiveInfo();

    LiveStreamConfig getLiveStreamConfig();

    int getOriginalBitrate(long id);

    StreamConfig getUrlFromStreamInfoList(MultiStreamInfo2 streamInfo, boolean isH265);

    /**
     * Returns the mode as an int while also taking a listener of the same type that
     * setViewerLatencyMode uses.
     */
    int getViewerLatencyMode(IMultiLineLatencyModeListener listener);

    boolean hasFreeLine();

    boolean hasSwitchVirtualRoomStream();

    boolean hasValidLine();

    boolean isAllowToPlay();

    boolean isCurrentFreeLine();

    boolean isH265(int bitrate);

    boolean isObSupport();

    boolean isOpenFlac();

    boolean isPausePlay();

    boolean isSwitchToGodLie();

    void joinChannel();

    void leaveMedia();

    void notifyStreamInfoPack(StreamInfoPack streamInfoPack);

    void onPlayBegin(long id);

    void pausePlay();

    int queryHevcSupport(int bitrate);

    void quit(boolean force);

    void reSwitchLine();

    void releaseMultiStreamSwitchListener(IMultiStreamSwitchListener listener);

    void removeLineInfo(int lineIndex);

    void resetPlayerId(long playerId);

    void restoreOriginStream();

    void setCommentaryMode(boolean commentaryMode);

    void setInChannel(long id, boolean inChannel);

    void setInChannel(boolean inChannel);

    void setInactivate(boolean inactivate);

    void setIsNeedBackgroundPlay(boolean needBackgroundPlay);

    void setLiveStreamConfig(LiveStreamConfig liveStreamConfig);

    void setMultiLiveInfo(StreamInfoPack streamInfoPack);

    void setMultiStreamSettingInfo(MultiStreamSettingInfo multiStreamSettingInfo);

    void setNetWorkChange(boolean changed);

    /**
     * Returns a boolean result that callers can check, unlike the void setters around it.
     */
    boolean setObConfig(ObConfig obConfig);

    void setPausePlay(boolean pause);

    boolean setStreamSuffix(String suffix);

    void setVRStyle(int style);

    void setViewerLatencyMode(int mode, IMultiLineLatencyModeListener listener);

    boolean switchBitrateTo(int bitrate);

    void switchCommentaryStream(String streamName);

    void switchFlac(boolean open);

    void switchGodLie(ArrayList<String> streamNames);

    /**
     * This void overload takes a bitrate and a force flag, while the index-only switchLineTo
     * overload returns a boolean.
     */
    void switchLineTo(int lineIndex, int bitrate, boolean force);

    boolean switchLineTo(int lineIndex);

    void switchMultiLiveInfo(long id);

    boolean switchToFlowPackageFreeLine();

    boolean switchToFreeLine();
}
