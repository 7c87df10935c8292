package com.dallevex.sdk.live.video.util.glutils.tools;

/**
 * Stand-in for the old SDK's GL frame buffer object (a GL engine, not rebuilt here): no frame
 * buffer is created, so createFBO answers null.
 */
public class FBO {

    public static FBO createFBO(int width, int height, int type) {
        return null;
    }

    public void bind() {
    }

    public void unBind() {
    }

    public void delete() {
    }

    public int getFrameTextureId() {
        return -1;
    }
}
