/*
 * Holds the settings an encoder is configured with: frame size, bitrate, frame rate, input format,
 * scenario and a bitrate ratio, plus free-form attributes. The two factory methods give ready-made
 * presets, and update overwrites one configuration from another while keeping its own attribute
 * object.
 */
package com.dallevex.hyencoder;

public class HYCConfiguration {
    public int mWidth;                      /** Width of target frame, picture frames will be pre-scaled. */
    public int mHeight;                     /** Height of target frame, picture frames will be pre-scaled. */
    public int mBitrateInKBps;              /** The target bitrate in KB/s. */
    public int mFps;                        /** The input frame rate, in frames per second. */
    public int mColorFormat;                /** Color format. */
    public int mScenario;                   /** Hint the scenario. */
    public double mBitrateRatio;            /** Bitrate ratio, 1 by default. */
    /**
     * Extra key-value settings; the constructor always creates an empty set, so it is non-null for
     * new instances.
     */
    public HYCAttributes mAttrs;

    public HYCConfiguration(int width, int height, int bitrateInKBps, int fps, int format,  int scenario) {
        mWidth = width;
        mHeight = height;
        mBitrateInKBps = bitrateInKBps;
        mFps = fps;
        mColorFormat = format;
        mScenario = scenario;
        mBitrateRatio = 1;
        mAttrs = new HYCAttributes();
    }

    /**
     * Both presets use width 1080, height 1920, 2000 KB/s, 25 fps and surface input; they differ
     * only in the scenario, DEFAULT (1) here and LOW_DELAY (2) below.
     */
    public static HYCConfiguration defaultConfiguration() {
        return new HYCConfiguration(1080, 1920, 2000, 25, HYCDefine.Format.SURFACE, HYCDefine.Scenario.DEFAULT);
    }
    public static HYCConfiguration lowDelyConfiguration() {
        return new HYCConfiguration(1080, 1920, 2000, 25, HYCDefine.Format.SURFACE, HYCDefine.Scenario.LOW_DELAY);
    }

    @Override
    public String toString() {
        return "HYCConfiguration{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mBitrateInKBps=" + mBitrateInKBps +
                ", mFps=" + mFps +
                ", mColorFormat=" + mColorFormat +
                ", mScenario=" + mScenario +
                ", mBitrateRatio=" + mBitrateRatio +
                ", mAttrs=" + mAttrs +
                '}';
    }

    /**
     * Scalar fields are replaced, but attributes are merged: keys from the source overwrite
     * matching keys, while keys found only in this configuration remain. The source's mAttrs must
     * be non-null, because the merge reads its map.
     */
    public void update(HYCConfiguration sourceConfiguration) {
        mWidth = sourceConfiguration.mWidth;
        mHeight = sourceConfiguration.mHeight;
        mBitrateInKBps = sourceConfiguration.mBitrateInKBps;
        mFps = sourceConfiguration.mFps;
        mColorFormat = sourceConfiguration.mColorFormat;
        mScenario = sourceConfiguration.mScenario;
        mBitrateRatio = sourceConfiguration.mBitrateRatio;
        mAttrs.update(sourceConfiguration.mAttrs);
    }
}
