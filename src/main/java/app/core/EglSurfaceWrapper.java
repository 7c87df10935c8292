package app.core;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * common base for the EGL rendering surfaces.
 */
public class EglSurfaceWrapper {
    
    public EglCore2 eglCore;
    
    /**
     * EGL_NO_SURFACE marks "no surface yet"; createWindowSurface relies on it to refuse a second
     * creation.
     */
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * -1 means not cached, so getWidth and getHeight query EGL on each call.
     */
    public int cachedWidth = -1;
    public int cachedHeight = -1;

    /**
     * Creates a EglSurfaceWrapper object that is not associated with a Surface.
     * <p>
     * Call {@link #createWindowSurface} before using the object.
     */
    public EglSurfaceWrapper(EglCore2 eglCore) {
        this.eglCore = eglCore;
    }
    
    /**
     * Creates a window surface.
     */
    public void createWindowSurface(Object surface) {
        // Creating twice would leak the earlier surface, so it is rejected.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        eglSurface = eglCore.createWindowSurface(surface);
    }

    /**
     * Returns the surface's width, in pixels.
     */
    public int getWidth() {
        if (cachedWidth < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH);
        } else {
            return cachedWidth;
        }
    }

    /**
     * Returns the surface's height, in pixels.
     */
    public int getHeight() {
        if (cachedHeight < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT);
        } else {
            return cachedHeight;
        }
    }

    /**
     * Makes our EGL context and surface current.
     */
    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    /**
     * Releases the EGL surface and resets the cached size.
     */
    public void releaseSurface() {
        // Resets to EGL_NO_SURFACE and clears the cache so the object can take a new window
        // surface.
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        cachedWidth = cachedHeight = -1;
    }

    /**
     * Sends the presentation time stamp to EGL.
     */
    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(eglSurface, nsecs);
    }

    /**
     * Returns whether the EGL core reports this surface as valid.
     */
    public boolean isValid() {
        return eglCore.isValid(eglSurface);
    }

    /**
     * Saves the EGL surface to a file.
     * <p>
     * Expects that this object's EGL surface is current.
     */
    public void saveFrame(File file) throws IOException {
        // glReadPixels reads from whatever surface is current, so the check keeps another
        // surface's pixels out of the file.
        if (!eglCore.isCurrent(eglSurface)) {
            throw new RuntimeException("Expected EGL context/surface is not current");
        }

        String filename = file.toString();

        int width = getWidth();
        int height = getHeight();
        // Four bytes per RGBA pixel; 1080 by 1920 needs 8,294,400 bytes.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        GlUtil.checkGlError("glReadPixels");
        // Rewinds so copyPixelsFromBuffer starts at the first pixel.
        buf.rewind();

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(filename));
            // Rows arrive bottom-up from glReadPixels and are copied unflipped, so the image is
            // vertically mirrored.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(buf);
            // PNG is lossless, so the 90 quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bmp.recycle();
        } finally {
            // Closes the stream even when bitmap creation or compression throws.
            if (bos != null) bos.close();
        }
    }
}
