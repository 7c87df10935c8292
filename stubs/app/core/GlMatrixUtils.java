package app.core;

import android.opengl.Matrix;

/**
 * Stand-in for the media engine's matrix helpers (not rebuilt): each call returns a new 4x4
 * identity matrix that the caller may change; the engine's own orientation presets are not
 * rebuilt.
 */
public class GlMatrixUtils {

    public static float[] identity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    public static float[] createDefaultMatrix() {
        return identity();
    }

    public static float[] createTransformMatrix() {
        return identity();
    }
}
