package com.dallevex.sdk.api;

/**
 * One video encode config (codec, resolution, fps, code rate) offered by the SDK.
 */
public class HYVideoEncConfig {
    public boolean mEnable;
    public HYConstant.CODEC_MIME_TYPE mCodecType;
    public int mResolution;
    public int mFPS;
    public int mCodeRate;

    public HYVideoEncConfig(boolean enable) {
        mEnable = enable;
    }
}
