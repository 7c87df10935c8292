/*
 * Declares the live-stream player contract on top of HYPlayer. It adds stream switching and
 * subscription, group join and quit, bitrate and timestamp queries, DTS-range mosaic and mute
 * calls, and a callback type for mosaic image requests.
 */
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;

import java.util.HashMap;
import java.util.Map;

public interface HYLivePlayer extends HYPlayer {

    /**
     * Single-method callback installed through setMosaicVideoCallback; it receives only an int
     * type.
     */
    public interface MosaicVideoCallback {
        void onNeedMosaicImage(int type);
    }

    void bindAudioStream(HYLivePlayer audioPlayer);

    int getRealBitrate(int bitrate);

    long getSpeakerId();

    HYConstant.HyDtsInfo getVideoDtsInfo();

    void joinGroup(String groupId);

    int mosaicVideoFrames(HYConstant.DtsType dtsType, long startDts, long endDts, long duration, HYConstant.HySafeRoiMaskProto roiMask, HashMap<String, String> extra);

    int muteAudioFrames(long startDts, long endDts, HYMedia.MuteDtsType muteDtsType, HashMap<String, String> extra);

    void quitGroup();

    void setMosaicVideoCallback(MosaicVideoCallback mosaicVideoCallback);

    void setOnUiBegin(boolean begin, long time);

    void setStreamMessages(Map<Integer, HYConstant.HyStreamMessage> map);

    void startPlay2(boolean enable, HYConstant.PULL_STREAM_REASON reason);

    void subscribeStream(boolean audio, boolean video);

    /**
     * Takes the live-specific HYLiveStreamConfig and returns a long, unlike the start overloads,
     * which return int.
     */
    long switchStream(String streamName, HYLiveStreamConfig config, HYConstant.PULL_STREAM_REASON reason);

    /**
     * The map values use the HYLivePlayer from com.dallevex.sdk.api, written fully qualified
     * because its simple name clashes with this interface.
     */
    void updateAllStreamParamsInAutoBitrate(Map<Integer, com.dallevex.sdk.api.HYLivePlayer.HyAutoBitrateStreamParam> map);

    void updateP2PToken(String token);
}
