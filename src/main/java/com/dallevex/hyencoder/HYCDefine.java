/*
 * Gathers the constants and callback interfaces shared by the encoder classes: picture formats,
 * status codes, frame, codec, encoder and scenario types, and listener interfaces for encoded
 * frames, statistics, errors and input surfaces. CodecType.mine converts a codec type number to
 * the MIME string that goes with it.
 */
package com.dallevex.hyencoder;

import android.view.Surface;

public class HYCDefine {
    public static final String CODEC_H264_MIME = "video/avc";
    public static final String CODEC_H265_MIME = "video/hevc";
    public static final String CODEC_UNKNOW_MIME = "video/unknow";

    // Picture format
    public static class Format {
        /**
         * Format values are not consecutive, so code must compare against these constants, as the
         * presets do when they set SURFACE (22) as the color format.
         */
        public static final int I420 = 3;
        public static final int SURFACE = 22;
        public static final int TEXTURE = 23;
        public static final int NV12 = 7;
    }

    // Status
    public static class StatusCode {
        /**
         * Most codes are negative; the non-negative ones are SUCCESS (0), ASYNC_PROCESS (1) and
         * ERR_BUZY (2). A caller that treats every value of 0 or more as success would therefore
         * also accept ERR_BUZY.
         */
        public static final int SUCCESS = 0;
        public static final int ASYNC_PROCESS = 1;
        public static final int ENC_ERR_INIT_FAILED = -1000;
        public static final int ENC_ERR_QUEUE_FULL = -1001;
        public static final int ENC_ERR_FAILED = -1002;
        public static final int ENC_ERR_NO_FRAME = -1003;
        public static final int ENC_ERR_UNSUPPORTED_PIXEL_FORMAT = -1004;
        public static final int ENC_ERR_NO_ENOUGH_MEMORY = -1005;
        public static final int ENC_ERR_RESET = -1006;
        public static final int ERR_UNSUPPORTED_TYPE = -1007;
        public static final int ERR_INVALID_INPUT = -1008;
        /**
         * The codes break numbering order here (-1039 sits between -1008 and -1009), so none of
         * them can be derived from a neighbour's value.
         */
        public static final int ENC_ERR_INVALID_INPUT = -1039;
        public static final int ERR_UNSUPPORTED_PARAM = -1009;
        public static final int ERR_OPEN = -1010;
        public static final int ERR_INVALID_PARAM = -1011;
        public static final int ERR_NOT_INITIALIZED = -1012;
        public static final int ERR_ENCODER = -1013;
        public static final int ERR_ALLOC_MEMORY = -1014;
        public static final int ERR_DESTROY_FAILD = -1015;
        public static final int ERR_DEVICE = -1016;
        public static final int ERR_INVALID_HANDLE = -1017;
        public static final int ERR_NO_SURFACE = -1018;
        public static final int ERR_SURFACE = -1019;
        public static final int ERR_SYNCOPERATION = -1020;
        public static final int ERR_OUTPUT_EMPTY = -1021;
        public static final int ERR_BUZY = 2;


        public static final int ERR_LOAD_LIBRARY_FAILD = -1022;  // Cannot find/load the library
        public static final int ERR_GET_NVIDIA_API_INSTANCE = -1023;
        public static final int ERR_CALL_NVIDIA_API_INSTANCE = -1024;
        public static final int ERR_CREATE_SESSION_FAILED = -1025;  // Create session failed

        // Encode Error
        public static final int ERR_RAWFRAME = -1028;
        public static final int ERR_NO_ENCODE_FRAME = -1029;
        public static final int ERR_NEED_MORE_INPUT = -1030;
        public static final int ERR_INPUT_BUFFER_POOL_EMPTY = -1031;
        public static final int ERR_ENCODE_FAILD = -1032;
        public static final int ERR_DRIVER_OUTOFDATE = -1033;
        public static final int ERR_INVAILD_PARAMS = -1034;
        public static final int ERR_NO_INITIALIZED = -1035;
        public static final int ERR_ENCODE = -1036;
        public static final int ERR_NO_DATA = -1037;
        public static final int ERR_UNSUPPORTED = -1038;
    }

    // statistic callback
    public interface OnStatListener {
        void onStat(String data);
    }

    // Callback for fetching encoded frame.
    public interface OnFrameListener {
        /**
         * Receives each encoded frame; AsyncHardwareEncoder.encode forwards this listener to the
         * wrapped encoder on the encoder thread.
         */
        void onFrame(HYCFrame frame);
    }

    // Interface for error
    public interface OnErrorListener {
        void onError(String errInfo);
    }

    /**
     * AsyncHardwareEncoder.configure passes this listener to the wrapped encoder; it has one
     * method for when the input Surface is created and one for when it is destroyed.
     */
    public interface OnInputSurfaceListener {
        void onInputSurfaceCreated(Surface inputSurface);
        void onInputSurfaceDestroy(Surface inputSurface);
    }

    // Type of the frame, I/P/B
    public static class FrameType {
        public static final int IFRAME = 0;
        public static final int PFRAME = 1;
        public static final int BFRAME = 2;
        /**
         * Uses 255 instead of continuing the 0 to 2 sequence, so an unknown type stays distinct
         * from any real frame type.
         */
        public static final int UNKNOWN = 255;
    }

    // Codec type
    public static class CodecType {
        public static final int VIDEO_CODEC_UNKOWN = 0;
        public static final int VIDEO_CODEC_H264   = 200;
        public static final int VIDEO_CODEC_H265   = 201;

        /**
         * Maps a codec type number to a MIME string: 200 gives "video/avc", 201 gives
         * "video/hevc", and any other value, including VIDEO_CODEC_UNKOWN (0), gives
         * "video/unknow".
         */
        public static String mine(int codecType) {
            if (codecType == VIDEO_CODEC_H264) {
                return CODEC_H264_MIME;
            } else if (codecType == VIDEO_CODEC_H265) {
                return CODEC_H265_MIME;
            } else {
                return CODEC_UNKNOW_MIME;
            }
        }
    }

    // type of the encoder implement
    public static class EncoderType {
        public static final int SW_ENCODER = 0;
        /**
         * The two values are not adjacent, so compare against these constants instead of testing a
         * range.
         */
        public static final int HW_ENCODER = 4;
    }

    // scenario type
    public static class Scenario {
        /**
         * USER_DEFINE is 0; the factory presets in HYCConfiguration use DEFAULT (1) and LOW_DELAY
         * (2).
         */
        public static final int USER_DEFINE = 0;
        public static final int DEFAULT = 1;
        public static final int LOW_DELAY = 2;
    }
}
