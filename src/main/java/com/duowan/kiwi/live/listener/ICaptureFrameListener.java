package com.duowan.kiwi.live.listener;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Receives the frame captured from the live player, on a worker thread; bitmap is null when the
 * capture failed.
 */
public interface ICaptureFrameListener {
    void onCaptureFrame(boolean success, @Nullable Bitmap bitmap);
}
