/*
 * Wraps a single IDecoder chosen at construction and forwards configuration, decoding, reset,
 * option and listener calls to it, logging each call through HYCLog. Loading this class loads the
 * native "hydecoder" library, which backs the static nativeQuery support check. A decoderType of 2
 * picks a hardware decoder, either the two-stream variant or the single one depending on
 * enableMultiMode; any other decoderType picks the software decoder. Forwarding methods return
 * -1002 when no decoder is held, and decode returns -1001 for a null frame; otherwise they return
 * whatever the wrapped decoder returns.
 */
package com.dallevex.hydecoder.api;

import com.dallevex.hydecoder.IDecoder;
import com.dallevex.hydecoder.harddecode.HardwareDecoder;
import com.dallevex.hydecoder.harddecode.HardwareDecoderTwoStream;
import com.dallevex.hydecoder.softdecode.SoftwareDecoder;

public class HYCVideoDecoder {
    public final static String TAG = "HYCVideoDecoder";
    public final IDecoder mDecoder;

    static {
        // Runs once at class initialization, before nativeQuery can be used; if the library cannot
        // be found, loadLibrary throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("hydecoder");
    }

    /**
     * Worked cases: (codec, 2, 1) gives HardwareDecoderTwoStream, (codec, 2, 0) gives
     * HardwareDecoder, and (codec, 1, 1) gives SoftwareDecoder, because enableMultiMode is read
     * only on the hardware branch.
     */
    public HYCVideoDecoder(int codecType, int decoderType, int enableMultiMode) {
        // decoder type 2 selects the hardware (MediaCodec) path
        if (decoderType == 2){
            if (enableMultiMode == 1){
                mDecoder = new HardwareDecoderTwoStream(codecType, decoderType);
            }else{
                mDecoder = new HardwareDecoder(codecType, decoderType);
            }
        }else {
            mDecoder = new SoftwareDecoder(codecType, decoderType);
        }
        HYCLog.info(TAG, "HYCVideoDecoder videoDecoder:" + this + ", decoder:" + mDecoder + ", type:" + codecType);
    }

    /**
     * Factory that logs the arguments and then builds the decoder through the constructor, so it
     * selects the decoder in the same way.
     */
    public static HYCVideoDecoder create(int codecType, int decoderType, int enableMultiMode) {
        HYCLog.info(TAG, "create codecType=" + codecType + " decoderType=" + decoderType + " enableMultiMode=" + enableMultiMode);

        HYCVideoDecoder decoder = new HYCVideoDecoder(codecType, decoderType, enableMultiMode);
        return decoder;
    }

    /**
     * Checks support without building a decoder; for hardware it asks HardwareDecoder, otherwise
     * the native check must return 0 to count as supported.
     */
    public static boolean query(int codecType, int decoderType) {
        HYCLog.info(TAG, "query codecType=" + codecType + " decoderType=" + decoderType);

        if (decoderType == 2) {
            return HardwareDecoder.isSupportedCodec(codecType);
        } else {
            return nativeQuery(codecType, decoderType) == 0;
        }
    }

    /**
     * The listener is handed to the wrapped decoder together with the configuration, and the
     * decoder's own status code is passed back.
     */
    public int configure(HYCConfiguration configuration, HYCDefine.DecoderListener decoderListener) {
        if (mDecoder == null) {
            HYCLog.error(TAG, "configuration error mDecoder == null configuration=" + configuration);
            return -1002;
        }

        HYCLog.info(TAG, "configuration");
        return mDecoder.configure(configuration, decoderListener);
    }

    /**
     * The frame is checked before the decoder, so a null frame yields -1001 even when the decoder
     * is also missing.
     */
    public int decode(HYCFrame hycFrame, HYCDefine.OnPictureListener onPictureListener) {
        if (hycFrame == null) {
            HYCLog.error(TAG, "decode error frame == null listener=" + onPictureListener);
            return -1001;
        }

        if (mDecoder == null) {
            HYCLog.error(TAG, "decode error mDecoder == null frame=" + hycFrame + " listener=" + onPictureListener);
            return -1002;
        }

        return mDecoder.decodeFrame(hycFrame, onPictureListener);
    }

    public int destroy() {
        if (mDecoder == null) {
            HYCLog.error(TAG, "destroy error mDecoder == null");
            return -1002;
        }

        HYCLog.info(TAG, "destroy");
        return mDecoder.destroy();
    }

    /**
     * Unlike the int-returning methods, a missing decoder yields null here, so callers must
     * null-check the result.
     */
    public HYCAttributes getOpt() {
        if (mDecoder == null) {
            HYCLog.error(TAG, "getOpt error mDecoder == null");
            return null;
        }

        HYCLog.info(TAG, "getOpt from decoder");
        return mDecoder.getOpt();
    }

    public int reset() {
        if (mDecoder == null) {
            HYCLog.error(TAG, "reset error mDecoder == null");
            return -1002;
        }

        HYCLog.info(TAG, "reset decoder");
        return mDecoder.reset();
    }

    public int setDecoderListener(HYCDefine.DecoderListener decoderListener) {
        // Logged before the null check, so the attempt is recorded even when -1002 is returned.
        HYCLog.info(TAG, "setDecoderListener " + decoderListener);

        if (mDecoder == null) {
            HYCLog.error(TAG, "setDecoderListener error mDecoder == null");
            return -1002;
        }

        return mDecoder.setDecoderListener(decoderListener);
    }

    public int setDuplicateListener(HYCDefine.DuplicateModeListener duplicateListener) {
        HYCLog.info(TAG, "setDuplicateListener " + duplicateListener + ", decoder:" + mDecoder);

        if (mDecoder == null) {
            HYCLog.error(TAG, "setDuplicateListener error mDecoder == null");
            return -1002;
        }

        return mDecoder.setDuplicateModeListener(duplicateListener);
    }

    public int setFrameListener(HYCDefine.FrameInfoListener frameListener) {
        HYCLog.info(TAG, "setFrameListener " + frameListener + ", decoder:" + mDecoder);

        if (mDecoder == null) {
            HYCLog.error(TAG, "setFrameListener error mDecoder == null");
            return -1002;
        }

        return mDecoder.setFrameInfoListener(frameListener);
    }

    public int setOpt(HYCAttributes attributes) {
        if (mDecoder == null) {
            HYCLog.error(TAG, "setOpt error mDecoder == null attr=" + attributes);
            return -1002;
        }

        HYCLog.info(TAG, "setOpt attr=" + attributes);
        return mDecoder.setOpt(attributes);
    }

    public String version() {
        // A missing decoder yields an empty string rather than an error code.
        if (mDecoder == null) {
            HYCLog.error(TAG, "version error mDecoder == null");
            return "";
        }

        return mDecoder.version();
    }

    /**
     * Implemented in the native library loaded by the static initializer; query treats a result of
     * 0 as supported.
     */
    public static native int nativeQuery(int codecType, int decoderType);
}
