package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen;

import com.dallevex.sdk.live.video.deprecate.Image;

import java.nio.Buffer;

/**
 * Stand-in for the old SDK's soft-decode screen quad (a GL engine, not rebuilt here): planes are
 * not uploaded and nothing is drawn; the matrix is the identity and the render size is zero.
 */
public class ScreenSoft {
    public final float[] mMatrix = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};

    public ScreenSoft(float[] vertices, int positionHandle, int textureHandle) {
    }

    public void destroy(int positionHandle, int textureHandle) {
    }

    public void refresh(int positionHandle, int textureHandle, int sampleY, int sampleU, int sampleV) {
    }

    public void setRotate(float rotate) {
    }

    public void setScaleType(Image.ScaleType type) {
    }

    public void setScreenSize(int width, int height) {
    }

    public void updateMatrix() {
    }

    public float[] getMatrix() {
        return mMatrix;
    }

    public void setVideoSize(int width, int height, int pixWidth) {
    }

    public void setVideoOffset(int left, int right, int top, int bottom) {
    }

    public float[] getRenderSize() {
        return new float[4];
    }

    public void updateY(int width, int height, int format, int type, Buffer data) {
    }

    public void updateU(int width, int height, int format, int type, Buffer data) {
    }

    public void updateV(int width, int height, int format, int type, Buffer data) {
    }

    public void updateMosaicArea(int enableLoc, int numLoc, int areaLoc, int colorLoc, int typeLoc, boolean isMosaic,
                                 float[] pos, float[] color, int count) {
    }
}
