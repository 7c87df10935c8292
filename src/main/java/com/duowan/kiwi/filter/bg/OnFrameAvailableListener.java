/*
 * Receives a SurfaceTexture once it is prepared and again when a frame becomes available; both
 * arguments are non-null.
 */
package com.duowan.kiwi.filter.bg;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public interface OnFrameAvailableListener {
    void onSurfaceTexturePrepared(@NonNull SurfaceTexture surfaceTexture);

    void onFrameAvailable(@NonNull SurfaceTexture surfaceTexture);
}
