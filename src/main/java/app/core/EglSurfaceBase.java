package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * One EGL window surface of an EglCore3: made from a Surface or a SurfaceTexture, made current,
 * swapped and released through the core.
 */
public class EglSurfaceBase {
    public EglCore3 eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceBase(EglCore3 eglCore) {
        this.eglCore = eglCore;
    }

    public void createWindowSurface(Surface surface) {
        createSurface(surface);
    }

    public void createTextureSurface(SurfaceTexture surfaceTexture) {
        createSurface(surfaceTexture);
    }

    private void createSurface(Object surface) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void releaseEglSurface() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
