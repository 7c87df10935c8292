package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.sdk.live.gles.WindowSurface;

/**
 * One output of a video render: the view surface it draws to, the EGL window surface made for it,
 * and whether drawing to it is paused.
 */
public class HYRenderTarget {
    public HYOutputSurface mOutputSurface;
    public WindowSurface mWindowSurface;
    public boolean mPause = false;
}
