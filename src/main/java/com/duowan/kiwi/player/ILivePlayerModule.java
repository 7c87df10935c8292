package com.duowan.kiwi.player;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The live players of the room (LivePlayerModuleImpl).
 */
public interface ILivePlayerModule {
    /**
     * Reports the SDK play mode through the player of id 0.
     */
    void sdkPlayModeReport(int mode);

    void stopPlay(long id);

    void releaseVideoPlayer(long id);

    boolean isVideoPlaying(long id);

    void setMute(long id, boolean mute);

    void createPlayer(long id, boolean isEnableBusinessTimer, long timerTime, boolean isOb);

    void destroyVideoView(long id, ViewGroup videoLayout);

    long createVideoPlayer(long id, Context context, ViewGroup videoLayout, int decodeMode);

    void switchScaleMode(long id, int mode);

    void addLivePlayerStateChangedListener(long id, ILivePlayerStateChangedListener listener);
}
