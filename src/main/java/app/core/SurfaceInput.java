/*
 * Wraps an EGL window surface created from either a SurfaceTexture or a Surface, and tears it down
 * in releaseSurface2, which also handles the Surface it may hold.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceInput extends EglSurfaceWrapper {
    public Surface surface;
    public boolean releaseOnDestroy = false;

    /**
     * This constructor leaves surface null, so releaseSurface2 only releases the EGL side for it.
     */
    public SurfaceInput(EglCore2 eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    public SurfaceInput(EglCore2 eglCore, Surface surface, boolean releaseOnDestroy) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseOnDestroy = releaseOnDestroy;
    }

    public void releaseSurface2() {
        releaseSurface();
        Surface surface = this.surface;
        if (surface != null) {
            // The Surface itself is released only when the caller passed releaseOnDestroy; the
            // field is cleared either way, so a repeat call skips this block.
            if (this.releaseOnDestroy) {
                surface.release();
            }
            this.surface = null;
        }
    }
}
