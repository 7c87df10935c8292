package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.internal.HYRtcPlayerImp;

/**
 * A link-mic (rtc) player: the common player plus groups, subscriptions and rtc events. Each
 * create call builds a new instance.
 */
public interface HYPlayer extends com.dallevex.sdk.newapi.HYPlayer.HYPlayer {

    static HYPlayer create(HYPlayerInitParam param) {
        return new HYRtcPlayerImp(param);
    }

    void subscribeStream(boolean subscribeAudio, boolean isVideo);

    void updateCloudGameInfo(HYConstant.HYCloudGameInfo info);

    void setRtcEventHandler(IHYRtcEventHandler handler);

    void joinGroup(String gameId);

    void quitGroup();
}
