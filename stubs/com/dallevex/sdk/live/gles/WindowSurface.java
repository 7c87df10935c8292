package com.dallevex.sdk.live.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dallevex.hyrender.opengles.EglCore;

/**
 * Stand-in for the SDK's EGL window surface (a GL engine, not rebuilt here): nothing is drawn or
 * presented.
 */
public class WindowSurface {

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
    }

    public void makeCurrent() {
    }

    public void setPresentationTime(long nsecs) {
    }

    public boolean swapBuffers() {
        return false;
    }

    public void release() {
    }
}
