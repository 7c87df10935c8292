package com.dallevex.sdk.live.gles;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;

/**
 * Stand-in for the SDK's EGL display/context wrapper (a GL engine, not rebuilt here): no EGL
 * context is created, surfaces are null and every call does nothing.
 */
public class EglCore {

    public EglCore(EGLContext sharedContext, int flags) {
    }

    public int getGlVersion() {
        return 2;
    }

    public EGLSurface createWindowSurface(Object surface) {
        return null;
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return null;
    }

    public void makeCurrent(EGLSurface eglSurface) {
    }

    public void makeNothingCurrent() {
    }

    public boolean isCurrent(EGLSurface eglSurface) {
        return false;
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return false;
    }

    public void releaseSurface(EGLSurface eglSurface) {
    }

    public void release() {
    }
}
