/*
 * Callback type passed to IVideoPlayer.captureFrame, receiving a captured Bitmap.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.graphics.Bitmap;

public interface ICaptureFrameCallback {

    void onCaptureFrame(Bitmap bitmap);
}
