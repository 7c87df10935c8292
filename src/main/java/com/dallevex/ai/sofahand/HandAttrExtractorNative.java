/*
 * The Java side of a native hand-attribute extractor. Loading the class runs the static block,
 * which loads three native libraries in the listed order, and a load failure throws
 * UnsatisfiedLinkError. The constructor sets the long handle field to 0, and only the native
 * methods could change it. Image format and run mode are passed as the int constants defined here.
 */
package com.dallevex.ai.sofahand;

import android.content.res.AssetManager;

public class HandAttrExtractorNative
{
    static {
        System.loadLibrary("MNN");
        System.loadLibrary("HYNN");
        System.loadLibrary("sofa_hand");
    };
    /**
     * A long field, wide enough to hold a native pointer. It is public, so Java code can also
     * overwrite it.
     */
    public long mNativeSofaHandExtractor;

    /**
     * Passed as the format argument of runHandAttrExtractor. The codes skip from 0x04 to 0x0B
     * between the packed and the YUV formats.
     */
    public final static int SF_COLOR_RGBA = 0x00;   ///< RGBA format
    public final static int SF_COLOR_RGB = 0x01;    ///< RGB format
    public final static int SF_COLOR_BGR = 0x02;    ///< BGR format (compatible with OpenCV)
    public final static int SF_COLOR_GRAY = 0x03;   ///< Gray format
    public final static int SF_COLOR_BGRA = 0x04;   ///< BGRA format

    public final static int SF_COLOR_YUV_NV21 = 0x0B;
    public final static int SF_COLOR_YUV_NV12 = 0x0C;   ///< YUV NV12 format
    public final static int SF_COLOR_YUV_YU12 = 0x0D;   ///< YUV I420 format, no interleave
    public final static int SF_COLOR_YUV_YV12 = 0x0E;   ///< YUV YV12 format, no interleave

    /**
     * Passed as the mode argument of the init methods.
     */
    public final static int MODE_IMAGE = 0;
    public final static int MODE_VIDEO = 1;

    public HandAttrExtractorNative()
    {
        mNativeSofaHandExtractor = 0;
    }
    public native boolean initHandAttrExtractor(String modelPath, int mode);
    /**
     * Same as initHandAttrExtractor but also takes an AssetManager, so models can be read from the
     * app's packaged assets.
     */
    public native boolean initHandAttrExtractorAssets(String modelPath, int mode, final AssetManager am);
    public native boolean releaseHandAttrExtractor();
    /**
     * Takes one frame as raw bytes with a format code and its size, and returns an array of
     * per-hand results.
     */
    public native HandAttr[] runHandAttrExtractor(byte[] imageSrc, int format, int width, int height);
    public native boolean setDetInterval(int interval);
    public native boolean setMaxDetNum(int num);
}
