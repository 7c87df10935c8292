// Plain stand-in for the mtp GL engine's GL object KGLProgram2D (com.dallevex.mtp.utils.gl, not in the tree): it holds no GL resource and only counts references.
package com.dallevex.mtp.utils.gl.program;

public class KGLProgram2D {
    private int mRefCount = 0;
    private boolean mDisposed = false;

    public static KGLProgram2D create() {
        return new KGLProgram2D();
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
