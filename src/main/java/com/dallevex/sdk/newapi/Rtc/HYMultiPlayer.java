package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.internal.HYMultiPlayerImp;

/**
 * Plays several link-mic streams at once, one player per stream name; each create call builds a
 * new instance.
 */
public abstract class HYMultiPlayer {

    public static HYMultiPlayer create(HYPlayerInitParam param) {
        return new HYMultiPlayerImp(param);
    }

    public abstract void setStreamConfig(HYLiveStreamConfig liveStreamConfig);

    public abstract void setPlayerConfig(HYPlayerConfig playerConfig);

    public abstract void setRtcEventHandler(IHYRtcEventHandler eventHandler);

    public abstract void release();

    public abstract void startPlay(String[] streams, HYConstant.LINK_MIC_TYPE useCase, String appSysName);

    public abstract void stopPlayOneStream(String streamName);

    public abstract void stopPlayAllStream();

    public abstract void muteAudio(String streamName, boolean mute);
}
