package com.dallevex.sdk.live.video.util.glutils.tools;

/**
 * Stand-in for the old SDK's GL view/projection camera (a GL engine, not rebuilt here): its
 * matrix stays the identity.
 */
public class Camera {
    public final float[] mMVPMatrix = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};

    public Camera(float eyeZ, float near, float far, float left, float right) {
    }

    public void setUp() {
    }

    public void sharpFocusing(float left, float right) {
    }

    public void pressShutter(int viewMatrixHandle, int modelMatrixHandle, float[] modelMatrix) {
    }

    public float[] getMVPMatrix() {
        return mMVPMatrix;
    }
}
