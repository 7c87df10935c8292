package app.core;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

import com.dallevex.hyrender.opengles.EglCore;

/**
 * The media pipeline's EGL display and context (the render library's EglCore), named after its
 * owner in the log, with the context handed to shared contexts and surface queries.
 */
public class EglCore2 extends EglCore {

    public EglCore2(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }

    public EglCore2(EGLContext sharedContext, int flags, String name) {
        super(sharedContext, flags);
        LogHelper2.info(TAG, "EglCore2 created for " + name);
    }

    public EGLContext getEglContext() {
        return mEGLContext;
    }

    public int querySurface(EGLSurface eglSurface, int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(mEGLDisplay, eglSurface, what, value, 0);
        return value[0];
    }

    public boolean isValid(EGLSurface eglSurface) {
        return eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE && mEGLContext != EGL14.EGL_NO_CONTEXT;
    }
}
