// Plain stand-in for the mtp GL engine's density bitmap (com.dallevex.mtp.utils.gl, not in the tree): it holds only the bitmap it is given.
package com.dallevex.mtp.utils.gl.texture;

import android.graphics.Bitmap;

public class KGLDensityBitmap {
    public final Bitmap bitmap;

    public KGLDensityBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
