package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.api.HYConstant;

/**
 * A view's surface (Surface or SurfaceTexture) handed to a video render, with its size, its
 * parent's size and the scale mode to draw with.
 */
public class HYOutputSurface {
    public Object surface;
    public int width;
    public int height;
    public int parentWidth;
    public int parentHeight;
    public HYConstant.ScaleMode scaleMode;
}
