// Plain stand-in for the mtp GL engine's 2D camera (com.dallevex.mtp.utils.gl, not in the tree): it only sets the GL viewport.
package com.dallevex.mtp.utils.gl.camera;

import android.opengl.GLES20;

import com.dallevex.mtp.utils.gl.core.KGLCoordinate;

public class KGLCamera2D {
    public static KGLCamera2D create() {
        return new KGLCamera2D();
    }

    public void setViewPort(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    public void lookAt(KGLCoordinate coordinate) {
    }

    public void sharp(KGLCoordinate coordinate) {
    }
}
