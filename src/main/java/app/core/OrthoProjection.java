/*
 * Supplies MatrixState with an orthographic projection. computeProjection fills matrixD from
 * offset 0 with Matrix.orthoM, using the given clipping planes.
 */
package app.core;

import android.opengl.Matrix;

public final class OrthoProjection extends MatrixState {

    public static OrthoProjection create() {
        return new OrthoProjection();
    }

    @Override
    public void computeProjection(float[] matrixD,
                                  float left, float right,
                                  float bottom, float top,
                                  float near, float far) {
        Matrix.orthoM(matrixD, 0, left, right, bottom, top, near, far);
    }
}
