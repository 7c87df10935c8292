/*
 * Front end for one video encoder: the constructor picks a hardware or software IEncoder by
 * encoderType, and every instance method forwards to it. When that encoder is null, methods return
 * -1000, or null or an empty string for the non-int ones. It keeps the last configuration and the
 * last presentation time so encode can log timestamps that do not increase. Loading the native
 * library in the static block lets the static query reach nativeQuery before any instance exists.
 */
package com.dallevex.hyencoder;

public class HYCVideoEncoder {

    public static final String TAG = "VideoEncoder";

    public HYCConfiguration mConfiguration = HYCConfiguration.defaultConfiguration();
    public IEncoder mEncoder = null;
    public long mLastPts;

    // encoderType 4 selects the hardware encoder
    public HYCVideoEncoder(int codecType, int encoderType) {
        if (encoderType == 4) {
            mEncoder = new HardwareEncoder(codecType, encoderType);
        } else {
            mEncoder = new SoftwareEncoder(codecType, encoderType);
        }
    }

    /**
     * Reports support without building an encoder: the hardware path asks HardwareEncoder, and the
     * other path treats a native result of 0 as supported.
     */
    public static boolean query(int codecType, int encoderType) {
        if (encoderType == 4) {
            return HardwareEncoder.isAvailable(codecType);
        } else {
            HYCLog.info(TAG, "query codecType=" + codecType + " encoderType=" + encoderType);
            return nativeQuery(codecType, encoderType) == 0;
        }
    }

    public static native int nativeQuery(int codecType, int encoderType);

    public static HYCVideoEncoder create(int codecType, int encoderType) {
        HYCLog.info(TAG, "create codecType=" + codecType + " encoderType=" + encoderType);
        return new HYCVideoEncoder(codecType, encoderType);
    }

    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfListener) {
        if (mEncoder == null) {
            HYCLog.error(TAG, "configuration error mEncoder == null configuration=" + cfg);
            return -1000;
        }
        // The configuration is kept even when the delegate then rejects it.
        mConfiguration = cfg;
        HYCLog.info(TAG, "configuration=" + cfg);
        return mEncoder.configure(cfg, surfListener);
    }

    public int encode(HYCPicture input, HYCDefine.OnFrameListener encodeListener) {
        if (input == null) {
            HYCLog.error(TAG, "encode error picture == null listener=" + encodeListener);
            return -1000;
        }
        if (mEncoder == null) {
            HYCLog.error(TAG, "encode error mEncoder == null picture=" + input + " listener=" + encodeListener);
            return -1000;
        }
        // A timestamp that is equal or lower is only logged, never rejected. Since mLastPts starts
        // at 0, a first frame with pts 0 also logs this, and last=40 with cur=40 logs but still
        // encodes.
        if (input.mPtsInMs <= mLastPts) {
            HYCLog.error(TAG, "encode pts invalid last=" + mLastPts + " cur=" + input.mPtsInMs);
        }
        // Updated even after a backward step, so the next check compares with this frame, not the
        // highest timestamp seen.
        mLastPts = input.mPtsInMs;
        // The pts argument passed on always equals input.mPtsInMs.
        return mEncoder.encode(input, mLastPts, encodeListener);
    }

    public int setOpt(HYCAttributes attr) {
        if (mEncoder == null) {
            HYCLog.error(TAG, "setOpt error mEncoder == null attr=" + attr);
            return -1000;
        }
        HYCLog.info(TAG, "setOpt attr=" + attr);
        return mEncoder.setOpt(attr);
    }

    /**
     * Returns null rather than -1000 when there is no encoder, so callers must check for null.
     */
    public HYCAttributes getOpt() {
        if (mEncoder == null) {
            HYCLog.error(TAG, "getOpt error mEncoder == null");
            return null;
        }
        HYCLog.info(TAG, "getOpt");
        return mEncoder.getOpt();
    }

    public String version() {

        if (mEncoder == null) {
            HYCLog.error(TAG, "version error mEncoder == null");
            return "";
        }
        return mEncoder.version();
    }

    public int setOnErrorListener(HYCDefine.OnErrorListener listener) {
        HYCLog.info(TAG, "setOnErrorListener " + listener);
        if (mEncoder == null) {
            HYCLog.error(TAG, "setOnErrorListener error mEncoder == null");
            return -1000;
        }
        return mEncoder.setOnErrorListener(listener);
    }

    public int destroy() {
        if (mEncoder == null) {
            HYCLog.error(TAG, "destroy error mEncoder == null");
            return -1000;
        }
        HYCLog.info(TAG, "destroy");
        return mEncoder.destroy();
    }

    public int reset() {
        if (mEncoder == null) {
            HYCLog.error(TAG, "reset error mEncoder == null");
            return -1000;
        }
        HYCLog.info(TAG, "reset");
        return mEncoder.reset();
    }

    static {
        System.loadLibrary("hyencoder");
    }
}
