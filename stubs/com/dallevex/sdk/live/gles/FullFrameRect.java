package com.dallevex.sdk.live.gles;

/**
 * Stand-in for the SDK's full-viewport textured quad (a GL engine, not rebuilt here): draw calls
 * draw nothing.
 */
public class FullFrameRect {

    public FullFrameRect(Texture2dProgram program) {
    }

    public void drawFrame(int textureId, float[] texMatrix, int textureFormat) {
    }

    public void drawFrameMVP(int textureId, float[] mvpMatrix, float[] texMatrix, int textureFormat) {
    }

    public void drawFrameWithMosaic(int textureId, float[] texMatrix, int textureFormat, boolean useMosaic, float[] blurSquareTop,
                                    float[] squareTopX, int squaresCount, boolean needHdr, int hdrType, int width, int height) {
    }

    public void drawFrameYUV420(int textureY, int textureU, int textureV, float[] texMatrix) {
    }

    public void release(boolean doEglCleanup) {
    }
}
