/*
 * Declares the control surface for live media playback: capture a frame, start, pause, resume,
 * refresh and stop media, mute, switch line and bitrate, and toggle audio-only, with state queries
 * and a single callback setter.
 */
package com.duowan.kiwi.live.api.controller;

import androidx.annotation.Nullable;

import com.duowan.kiwi.live.listener.ICaptureFrameListener;

public interface ILiveController {
    void captureFrame();

    void captureFrame(ICaptureFrameListener listener);

    boolean getIsNeedResumeMedia();

    boolean hasPauseMedia();

    boolean isMute();

    boolean isPlaying();

    boolean isVideoPlaying();

    boolean pauseMedia();

    /**
     * The listener is annotated nullable, so implementations of this overload must cope with a
     * pause that has no frame-capture listener.
     */
    boolean pauseMedia(@Nullable ICaptureFrameListener listener);

    boolean refreshMedia();

    boolean resumeMedia();

    void resumeMediaStatus();

    void setAdjustMuteEnable(boolean enable);

    void setIsNeedResumeMedia(boolean needResume);

    void setLiveControllerCallback(ILiveControllerCallback callback);

    void setMute(boolean mute);

    void setSuccessPauseShow(boolean show);

    void startMedia();

    void startMedia(boolean flag);

    void stopMedia();

    void switchLine(int lineIndex, int bitrate);

    void toggleAudioAndVideo(boolean audioOnly);
}
