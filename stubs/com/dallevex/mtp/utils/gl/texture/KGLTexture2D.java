// Plain stand-in for the mtp GL engine's 2D texture (com.dallevex.mtp.utils.gl, not in the tree): it keeps the bitmap and uploads nothing.
package com.dallevex.mtp.utils.gl.texture;

public class KGLTexture2D {
    public final KGLDensityBitmap bitmap;

    private KGLTexture2D(KGLDensityBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static KGLTexture2D create(KGLDensityBitmap bitmap) {
        return bitmap == null ? null : new KGLTexture2D(bitmap);
    }
}
