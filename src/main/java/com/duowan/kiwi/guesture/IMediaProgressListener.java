package com.duowan.kiwi.guesture;

import android.view.View;

/**
 * What MediaGestureHelper asks of the node it serves: taps, and a horizontal drag that moves the
 * play position.
 */
public interface IMediaProgressListener {
    View getContainer();

    long getCurrentPosition();

    long getDuration();

    boolean canSeek();

    boolean handleSingleTap();

    boolean handleDoubleTap();

    void updateProgress(boolean isSeekForward, long second);

    void setGlobalSeekPosition(long position);

    void hideTrickSpeedTipView();

    void onSeekStart();

    void onSeekStep(int currentStep);

    void onSpeedChanged(int currentStep);
}
