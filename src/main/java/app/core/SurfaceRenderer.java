/*
 * Wraps an EGL surface for rendering through an EglCore3, either a window surface on an Android
 * Surface or one on a SurfaceTexture. release frees the EGL surface, and releases the Surface too
 * only when releaseOnDestroy was set.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * 渲染输出到指定的Suface
 */
public class SurfaceRenderer extends EglSurfaceBase {
    //标识是否销毁surface
    public boolean releaseOnDestroy;
    public Surface surface;

    public SurfaceRenderer(EglCore3 eglCore, Surface surface, boolean releaseOnDestroy) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseOnDestroy = releaseOnDestroy;
    }

    /**
     * The SurfaceTexture is not stored, so release never releases it.
     */
    public SurfaceRenderer(EglCore3 eglCore, SurfaceTexture surface) {
        super(eglCore);
        createTextureSurface(surface);
    }

    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (releaseOnDestroy) {
                surface.release();
            }
            // Cleared so that a second release call does not release the Surface again.
            surface = null;
        }
    }
}
