/*
 * Contract for mic remix, which the method comments call in-ear monitoring. It reports device
 * support and keeps separate enabled flags set by config and by the user. It tracks mic entry and
 * whether remix is running. It can also fill a ScreenCaptureConfig with remix audio settings for a
 * room and report remix use.
 */
package com.dallevex.live.api;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.core.ScreenCaptureConfig;

public interface IMicRemixService {

    /**
     * 是否支持耳返
     */
    boolean isSupportMicRemix();

    public void setEnableMicRemixByConfig(boolean enableMicRemix);

    /**
     * 当前是否开启了耳返效果
     */
    boolean isEnableMicRemix();
    boolean isEnableMicRemixByConfig();

    void setEnableMicRemix(boolean enableMicRemix);

    void setMicRemixEnter(boolean enter);

    boolean isMicRemixEnter();

    boolean isMicRemixRunning();

     void onDestroy();
    boolean initEnableMicRemix(boolean isEnter);

    int getAudioFeature(Context context);
    void initRemixAudioConfig(@NonNull ScreenCaptureConfig builder, boolean isMicEnter, Intent intent, String roomId, boolean isAudienceInMic);

    void reportMicRemix(boolean isEnterMic, boolean isOpenMic, String roomId, boolean isAudienceInMic);
}
