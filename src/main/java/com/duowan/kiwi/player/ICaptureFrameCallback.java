package com.duowan.kiwi.player;

import android.graphics.Bitmap;

/**
 * Receives a captured video frame, or null when none could be taken.
 */
public interface ICaptureFrameCallback {
    void onCaptureFrame(Bitmap bitmap);
}
