/*
 * Gesture contract for the player surface. It covers taps, the forward view, seeking to a global
 * position, current position and duration, the parent for brightness and volume views, and flags
 * that gate seek and brightness/volume gestures.
 */
package com.duowan.kiwi.videoview.video.contract;

import android.view.ViewGroup;

public interface IVideoToggle {
    ViewGroup getBrightnessVolumeParent();

    IVideoProgressChange getIVideoProgressChange();

    void showForwardView();

    void hideForwardView();

    boolean onSingleTap();

    boolean onDoubleTap();

    long currentPosition();

    long duration();

    void setGlobalSeekPosition(long position);

    boolean canSeek();

    boolean canBrightVolume();
}
