/*
 * Decoder setup parameters with defaults for a 1280x720, 30 fps stream, plus an HYCAttributes set
 * for extra options. update merges another configuration into this one. It copies the plain scalar
 * fields outright but copies the guarded fields only when they are set, so a partial configuration
 * can refresh an existing one.
 */
package com.dallevex.hydecoder.api;

import android.view.Surface;

import java.util.Arrays;

public class HYCConfiguration {
    public int mCodecType = 200;
    public int mProfile = 0;
    public int mWidth = 1280;
    public int mHeight = 720;
    public int mFps = 30;
    public int mColorFormat = -1;   //ignore
    public int mStreamFormat = 0;
    public int mDecoderFlag = 0;  //ext
    public Surface mSurface = null;  //render surface or null
    public byte[] mParameterSet = null;
    public HYCAttributes mAttrs = new HYCAttributes();

    @Override
    public String toString() {
        return "HYCConfiguration{" +
                "mCodecType=" + mCodecType +
                ", mProfile=" + mProfile +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mFps=" + mFps +
                ", mDecoderFlag=" + mDecoderFlag +
                ", mColorFormat=" + mColorFormat +
                ", mStreamFormat=" + mStreamFormat +
                ", mParameterSet=" + Arrays.toString(mParameterSet) +
                ", mSurface=" + mSurface +
                '}';
    }

    public void update(HYCConfiguration configuration) {
        this.mCodecType = configuration.mCodecType;
        this.mProfile = configuration.mProfile;
        this.mWidth = configuration.mWidth;
        this.mHeight = configuration.mHeight;
        this.mFps = configuration.mFps;
        this.mDecoderFlag = configuration.mDecoderFlag;
        // Guarded fields: a color or stream format of 0 or below, or a null surface, keeps the
        // current value. For example, an incoming mColorFormat of -1 leaves an earlier 5 in place,
        // and mStreamFormat cannot be reset to 0 this way.
        if (configuration.mColorFormat > 0) {
            this.mColorFormat = configuration.mColorFormat;
        }
        if (configuration.mStreamFormat > 0) {
            this.mStreamFormat = configuration.mStreamFormat;
        }
        if (configuration.mSurface != null) {
            this.mSurface = configuration.mSurface;
        }
        // The parameter set is copied into a fresh array only when it is present and differs in
        // content, so later edits to the caller's array do not reach this one.
        if (configuration.mParameterSet != null
                && !Arrays.equals(configuration.mParameterSet, mParameterSet)) {
            this.mParameterSet = new byte[configuration.mParameterSet.length];
            System.arraycopy(configuration.mParameterSet, 0, this.mParameterSet, 0, configuration.mParameterSet.length);
        }
        // Attributes merge with overwrite, so keys missing from the incoming set survive.
        this.mAttrs.update(configuration.mAttrs);
    }

    public HYCConfiguration() {
    };

    /**
     * Stores parameterSet by reference, unlike update, and replaces the attribute set with an
     * empty one.
     */
    public HYCConfiguration(int codecType, int profile, int width, int height, int fps, int colorFormat, int streamFormat, int decoderFlag, byte[] parameterSet, Surface surface) {
        mCodecType = codecType;
        mProfile = profile;
        mWidth = width;
        mHeight = height;
        mFps = fps;
        mDecoderFlag = decoderFlag;
        mColorFormat = colorFormat;
        mStreamFormat = streamFormat;
        mParameterSet = parameterSet;
        mSurface = surface;
        mAttrs = new HYCAttributes();
    }
}
