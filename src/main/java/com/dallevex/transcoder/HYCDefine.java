/*
 * Gathers the values the transcoder classes share. It defines listener callbacks for error text,
 * statistics text, produced frames, and input-surface creation and removal. It also defines
 * integer code tables for codec, encoder kind, scenario, pixel format, frame type and status.
 * CodecType.mine holds the only logic here: it turns a codec code into a MIME string. Status codes
 * use zero for success, small positive values for asynchronous or busy results, and negative
 * values from -1000 downward for failures.
 */
package com.dallevex.transcoder;

import android.view.Surface;

public class HYCDefine {
    public interface OnErrorListener {
        void onError(String msg);
    }

    public interface OnStatListener {
        void onStat(String msg);
    }

    public interface OnFrameListener {
        void onFrame(HYCFrame frame);
    }

    /**
     * The two callbacks report the same Surface type at creation and at destruction, so a listener
     * can match the pair.
     */
    public interface OnInputSurfaceListener {
        void onInputSurfaceCreated(Surface surface);

        void onInputSurfaceDestroy(Surface surface);
    }

    /**
     * The H.264 and H.265 strings match the MIME type names that Android's MediaCodec uses for AVC
     * and HEVC. The unknown string is not one of those type names.
     */
    public static final String CODEC_H264_MIME = "video/avc";
    public static final String CODEC_H265_MIME = "video/hevc";
    public static final String CODEC_UNKNOW_MIME = "video/unknow";

    public static class CodecType {
        public static final int VIDEO_CODEC_UNKOWN = 0;
        public static final int VIDEO_CODEC_H264 = 200;
        public static final int VIDEO_CODEC_H265 = 201;
        /**
         * Any code other than 200 or 201, including VIDEO_CODEC_UNKOWN and any undefined value,
         * falls through to the unknown MIME. For example, mine(201) returns "video/hevc" and
         * mine(5) returns "video/unknow".
         */
        public final static String mine(int codecType) {
            if (codecType == VIDEO_CODEC_H264) {
                return CODEC_H264_MIME;
            } else if (codecType == VIDEO_CODEC_H265) {
                return CODEC_H265_MIME;
            } else {
                return CODEC_UNKNOW_MIME;
            }
        }
    }

    public static class EncoderType {
        public static final int SW_ENCODER = 0;
        public static final int HW_ENCODER = 4;
    }

    public static class Scenario {
        public static final int USER_DEFINE = 0;
        public static final int DEFAULT = 1;
        public static final int LOW_DELAY = 2;
    }

    /**
     * I420 and NV12 are byte-buffer YUV layouts, while SURFACE and TEXTURE name input that is not
     * a byte buffer. All four share one numbering, so each code is distinct.
     */
    public static class Format {
        public final static int I420 = 3;
        public final static int NV12 = 7;
        public static final int SURFACE = 22;
        public static final int TEXTURE = 23;
    }

    public static class FrameType {
        public final static int IFRAME = 0;
        public final static int PFRAME = 1;
        public final static int BFRAME = 2;
        /**
         * 0xFF is 255, well away from the frame kinds 0 to 2, and it still fits in one unsigned
         * byte.
         */
        public final static int UNKNOWN = 0xFF;
    };

    public static class StatusCode {
        //Error base
        public final static int SUCCESS = 0;
        /**
         * ASYNC_PROCESS and ERR_BUZY are both positive. A caller that treats only negative results
         * as failures will therefore count a busy result as a non-failure.
         */
        public final static int ASYNC_PROCESS = 1;//异步处理
        public final static int ERR_BUZY = 2;

        // Init fail code
        public final static int ENC_ERR_INIT_FAILED = -1000;
        //enc queue full code
        public final static int ENC_ERR_QUEUE_FULL = -1001;
        //failed code
        public final static int ENC_ERR_FAILED = -1002;
        //no frame
        public final static int ENC_ERR_NO_FRAME = -1003;
        //unspport pixel
        public final static int ENC_ERR_UNSUPPORTED_PIXEL_FORMAT = -1004;
        public final static int ENC_ERR_NO_ENOUGH_MEMORY = -1005;
        public final static int ENC_ERR_RESET = -1006;
        public final static int ERR_UNSUPPORTED_TYPE = -1007;
        public final static int ERR_INVALID_INPUT = -1008;
        public final static int ERR_UNSUPPORTED_PARAM = -1009;
        public final static int ERR_OPEN = -1010;
        public final static int ERR_INVALID_PARAM = -1011;
        public final static int ERR_NOT_INITIALIZED = -1012;
        public final static int ERR_ENCODER = -1013;
        public final static int ERR_ALLOC_MEMORY = -1014;
        public final static int ERR_DESTROY_FAILD = -1015;
        public final static int ERR_DEVICE = -1016;
        public final static int ERR_INVALID_HANDLE = -1017;
        public final static int ERR_NO_SURFACE = -1018;
        public final static int ERR_SURFACE = -1019;
        public final static int ERR_SYNCOPERATION = -1020;
        public final static int ERR_OUTPUT_EMPTY = -1021;
        public final static int ERR_LOAD_LIBRARY_FAILD = -1022; /**< failed to load Nvidia library*/
        public final static int ERR_GET_NVIDIA_API_INSTANCE = -1023;
        public final static int ERR_CALL_NVIDIA_API_INSTANCE = -1024;
        public final static int ERR_CREATE_SESSION_FAILED = -1025;
        /**
         * The numbering jumps here from -1025 to -1028, so -1026 and -1027 are not assigned.
         */
        public final static int ERR_RAWFRAME = -1028;
        public static final int ERR_NO_ENCODE_FRAME = -1029;
        public static final int ERR_NEED_MORE_INPUT = -1030;//需要输入更多的数据
        public static final int ERR_INPUT_BUFFER_POOL_EMPTY = -1031;//InputBufferPool empty
        public static final int ERR_ENCODE_FAILD = -1032;
        public static final int ERR_DRIVER_OUTOFDATE = -1033;
        /**
         * Several names look alike but hold different values: ERR_INVAILD_PARAMS against
         * ERR_INVALID_PARAM, ERR_NO_INITIALIZED against ERR_NOT_INITIALIZED, and
         * ENC_ERR_INVALID_INPUT against ERR_INVALID_INPUT. Comparisons must use the exact
         * constant.
         */
        public static final int ERR_INVAILD_PARAMS = -1034;
        public static final int ERR_NO_INITIALIZED = -1035;
        public static final int ERR_ENCODE = -1036;
        public static final int ERR_NO_DATA = -1037;
        public static final int ERR_UNSUPPORTED = -1038;
        public static final int ENC_ERR_INVALID_INPUT = -1039;
    }
}
