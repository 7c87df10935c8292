package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft;

/**
 * Stand-in for the old SDK's YUV/RGB video shader program (a GL engine, not rebuilt here): no
 * program is compiled and every handle is 0.
 */
public class VideoShader {
    public int mProgram;
    public int mPositionHandle;
    public int mTextureHandle;
    public int mCurrentMatrixHandle;
    public int mModelMatrixHandle;
    public int mSampleY;
    public int mSampleU;
    public int mSampleV;
    public int mFormat;
    public int mMosaicEnableLoc;
    public int mMosaicNumLoc;
    public int mMosaicAreaLoc;
    public int mMosaicColorLoc;
    public int mMosaicTypeLoc;

    public void use() {
    }

    public void destroy() {
    }
}
