/*
 * Collects the constants and callback interfaces shared by the decoder API: decoder indexes,
 * switch routes, frame and codec types, status codes and MIME strings. SwitchRouteArr ties two of
 * these groups together by turning a pair of CurrentDecoderIdx values into a SwitchRoute code.
 * CodecType.mime maps a codec constant onto the MIME strings declared at the end. The nested
 * classes hold only static final values and the interfaces hold only method signatures, so nothing
 * here keeps state or needs an order of calls.
 */
package com.dallevex.hydecoder.api;

import android.media.MediaFormat;

import java.util.Map;

public class HYCDefine {
    // indexed as [fromDecoderIdx][toDecoderIdx]; negative entries on the diagonal mean no switch
    public static final int[][] SwitchRouteArr = new int[][]{
            {-1, SwitchRoute.MANI_DECODER_2_DUP_DECODER, SwitchRoute.MAIN_DECODER_2_SECOND_MAIN_DECODER, SwitchRoute.MAIN_DECODER_2_SECOND_DUP_DECODER},
            {SwitchRoute.DUP_DECODER_2_MAIN_DECODER, -2, SwitchRoute.DUP_DECODER_2_SECOND_MAIN_DECODER, SwitchRoute.DUP_DECODER_2_SECOND_DUP_DECODER},
            {SwitchRoute.SECOND_MAIN_DECODER_2_MAIN_DECODER, SwitchRoute.SECOND_MAIN_DECODER_2_DUP_DECODER, -3, SwitchRoute.SECOND_MAIN_DECODER_2_SECOND_DUP_DECODER},
            {SwitchRoute.SECOND_DUP_DECODER_2_MAIN_DECODER, SwitchRoute.SECOND_DUP_DECODER_2_DUP_DECODER, SwitchRoute.SECOND_DUP_DECODER_2_SECOND_MAIN_DECODER, -4}};

    /**
     * Every callback except onStatisticReport and onStatisticResult takes decoderIndex as its
     * first argument, so one listener can serve several decoders and still tell them apart.
     */
    public interface DecoderListener {
        /**
         * Callback when configuration updated automatic.
         * Need update rendering configuration when invoked.
         */
        void onConfigUpdated(int decoderIndex, int width, int height);

        /**
         * Callback when error occurs in the codec.
         */
        void onError(int decoderIndex, int errCode, String errInfo);

        /**
         * Callback when output buffer queue fulled.
         */
        void onDecoderBufferStatus(int decoderIndex, int input, int output, int freeTime, boolean isFullInput);

        /**
         * Callback when output buffer frame format changed.
         */
        void onOutputFormatChanged(int decoderIndex, MediaFormat format);

        /**
         * Callback when decode is slow
         *
         * @param decoderIndex
         * @param speedMs      decode speed
         * @param cntInQue     current count in que
         */
        void onDecodeTooSlow(int decoderIndex, int speedMs, int cntInQue);

        /**
         * the stastics infomation
         */
        void onStatisticReport(Map<String, String> status, Map<String, Long> events);

        /**
         * the stastics infomation
         */
        void onStatisticResult(int type, String info);
    }

    public interface OnPictureListener {
        /**
         * called when get a frame.
         */
        void onPicture(HYCPicture picture);
    }

    /**
     * Input reports carry both presentation and decode timestamps, while output reports carry only
     * the presentation one, all in milliseconds.
     */
    public interface FrameInfoListener {
        void onFrameInputted(int decoderIndex, long ptsInMs, long dtsInMs);

        void onFrameOutputted(int decodedId, long ptsInMs);

        void onSeiDataReceived(int decoderIndex, long ptsInMs, byte[] seiData);
    }

    /**
     * The fromIndex, toIndex and switchRoute arguments have the shape of a SwitchRouteArr lookup:
     * two decoder indexes and the route code between them.
     */
    public interface DuplicateModeListener {
        void onDuplicateModeResult(boolean isSucc);

        void onDuplicateSwitchStart(int fromIndex, int toIndex, int switchRoute);

        void onMultipleSwitchStart(int fromIndex, int toIndex, int switchRoute, int delayInMs);
    }

    public static class ErrorType {
        public static final int DECODE_ERR = 0;
        public static final int DECODE_EXCEPTION = 1;
    }

    public static class Format {
        public static final int SURFACE = 0;
        public static final int IMAGE_READER = 1;
        public static final int YUV420 = 2;
    }

    public static class FrameType {
        public static final int VideoIFrame = 0;
        public static final int VideoPFrame = 1;
        public static final int VideoBFrame = 2;
        public static final int VideoPFrameSEI = 3;
        public static final int VideoIDRFrame = 4;
        public static final int VideoSPSFrame = 5;
        public static final int VideoPPSFrame = 6;
        /**
         * This value is kept far from the 0..6 codes and from UNKNOWN (255), so it cannot be
         * mistaken for any other frame type.
         */
        public static final int VideoYYFrame = -10000;
        public static final int UNKNOWN = 255;
    }

    /**
     * The non-zero flags are distinct bits (1 and 2), so they can be combined with | and tested
     * with &, and DECODER_FLAG_NONE has no bit set.
     */
    public static class DecoderFlag {
        public static final int DECODER_FLAG_NONE = 0;
        public static final int DECODER_FLAG_MASTER = 1;
        public static final int DECODER_FLAG_SLAVER = 0x2;
    }

    /**
     * The twelve codes 0..11 cover every ordered pair of the four decoders (4 × 3 = 12), and each
     * code appears exactly once off the diagonal of SwitchRouteArr. The two directions of a pair
     * are numbered next to each other, for example 0 and 1 for main and dup.
     */
    public static class SwitchRoute {
        public static final int MANI_DECODER_2_DUP_DECODER = 0;
        public static final int DUP_DECODER_2_MAIN_DECODER = 1;
        public static final int MAIN_DECODER_2_SECOND_MAIN_DECODER = 2;
        public static final int SECOND_MAIN_DECODER_2_MAIN_DECODER = 3;
        public static final int DUP_DECODER_2_SECOND_DUP_DECODER = 4;
        public static final int SECOND_DUP_DECODER_2_DUP_DECODER = 5;
        public static final int SECOND_MAIN_DECODER_2_SECOND_DUP_DECODER = 6;
        public static final int SECOND_DUP_DECODER_2_SECOND_MAIN_DECODER = 7;
        public static final int MAIN_DECODER_2_SECOND_DUP_DECODER = 8;
        public static final int SECOND_DUP_DECODER_2_MAIN_DECODER = 9;
        public static final int DUP_DECODER_2_SECOND_MAIN_DECODER = 10;
        public static final int SECOND_MAIN_DECODER_2_DUP_DECODER = 11;
    }

    /**
     * Indexes 0..3 address the rows and columns of SwitchRouteArr.
     */
    public static class CurrentDecoderIdx {
        public static final int MAIN_DECODER = 0;
        public static final int DUP_DECODER = 1;
        /**
         * This is a count, not an index: valid indexes run from 0 to MAX_DECODER_IDX_NUM - 1.
         */
        public static final int MAX_DECODER_IDX_NUM = 4;
        public static final int SECOND_MAIN_DECODER = 2;
        public static final int SECOND_DUP_DECODER = 3;
    }

    public static class StatisticsType {
        public final static int STAT_DEMUXER = 0x01;
        public final static int STAT_DECODER = 0x02;
        public final static int STAT_RENDER = 0x03;
        public final static int STAT_ENCODER = 0x04;
    }

    public static class StatisticsEventType {
        public final static int STAT_EVENT_DEC_CREATE = 0x01;
        public final static int STAT_EVENT_DEC_DELAY = 0x02;
        public final static int STAT_EVENT_DEC_IN = 0x03;
        public final static int STAT_EVENT_DEC_OUT = 0x04;
        public final static int STAT_EVENT_DEC_INFO = 0x05;
        public final static int STAT_EVENT_RENDE_IN = 0x06;
        public final static int STAT_EVENT_RENDE_LOSS = 0x07;
        public final static int STAT_EVENT_RENDE_OUT = 0x08;
    }

    public static class DropFrameStrategy {
        public static final int STRATEGY_DROP_BFRAME = 0;
        public static final int STRATEGY_DROP_TONEXTGOP = 1;
        public static final int STRATEGY_DROP_QUEUE_FAILED = 2;
    }

    public static class CodecType {
        public static final int VIDEO_CODEC_UNKOWN = 0;
        public static final int VIDEO_CODEC_H264 = 200;
        public static final int VIDEO_CODEC_H265 = 201;

        /**
         * Example: mime(VIDEO_CODEC_H265) returns "video/hevc". Any other value, including
         * VIDEO_CODEC_UNKOWN and the StreamType values 0 and 1, falls to the default and returns
         * CODEC_UNKNOWN_MIME.
         */
        public static String mime(int type) {
            switch (type) {
                case VIDEO_CODEC_H264:
                    return CODEC_H264_MIME;
                case VIDEO_CODEC_H265:
                    return CODEC_H265_MIME;
                default:
                    return CODEC_UNKNOWN_MIME;
            }
        }
    }

    public static class StreamType {
        public static final int H264_STREAM = 0;
        public static final int H265_STREAM = 1;
    }

    public static class ProfileType {
        public static final int PROFILE_NONE = 0;
        public static final int PROFILE_HEVC_MAIN = 1;
        public static final int PROFILE_HEVC_MAIN_10 = 2;
    }


    public static class DecoderType {
        // software decoder
        public final static int SW_DECODER = 0;

        //hw android decoder
        public final static int HW_ANDROID_DECODER = 2;
    }

    /**
     * Only SUCCESS, ERR_BUSY and TRY_AGAIN are non-negative (0, 1, 2). The other codes are
     * negative: general API errors run from -1000 to -1007, and decode errors sit at -999 and from
     * -100 to -103.
     */
    public static class StatusCode {
        public final static int SUCCESS = 0;
        public final static int TRY_AGAIN = 2;
        public final static int ERR_BUSY = 1;
        public final static int ERR_INVALID_PARAM = -1000;
        public final static int ERR_INVALID_INPUT = -1001;
        public final static int ERR_NOT_INITIALIZED = -1002;
        public final static int ERR_UNSUPPORTED_PARAM = -1003;
        public final static int ERR_UNSUPPORTED_UNKOWN = -1004;
        public final static int ERR_OPEN = -1005;
        public final static int ERR_CLOSE = -1006;
        public final static int ERR_DECODER = -1007;

        public final static int DEC_ERR_EXCEPTION = -999;
        public final static int DEC_ERR_BUFFER_INAVAILABLE = -100;
        public final static int DEC_ERR_FAILED = -101;
        public final static int DEC_ERR_UNSUPPORTED_FORMAT = -102;
        public final static int DEC_ERR_NO_OUTPUT = -103;

    }

    /**
     * "video/avc" and "video/hevc" are the MIME types Android's MediaCodec and MediaFormat use for
     * H.264 and H.265. The unknown value matches no codec and is what CodecType.mime returns for
     * unrecognised types.
     */
    public static final String CODEC_H264_MIME = "video/avc";
    public static final String CODEC_H265_MIME = "video/hevc";
    public static final String CODEC_UNKNOWN_MIME = "video/unknown";
}
