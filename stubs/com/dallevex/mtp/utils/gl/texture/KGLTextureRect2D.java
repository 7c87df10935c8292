// Plain stand-in for the mtp GL engine's GL object KGLTextureRect2D (com.dallevex.mtp.utils.gl, not in the tree): it holds no GL resource and only counts references.
package com.dallevex.mtp.utils.gl.texture;

public class KGLTextureRect2D {
    private int mRefCount = 0;
    private boolean mDisposed = false;

    public static KGLTextureRect2D createRect2D() {
        return new KGLTextureRect2D();
    }

    public boolean isValid() {
        return !mDisposed;
    }

    public void retain() {
        mRefCount++;
    }

    public void dispose() {
        if (--mRefCount <= 0) {
            mDisposed = true;
        }
    }
}
