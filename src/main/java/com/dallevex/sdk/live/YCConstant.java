/*
 * Groups integer and string constants for IP stack kinds, debug flags, the default log location
 * and stream type ids.
 */
package com.dallevex.sdk.live;

public final class YCConstant {

    public final static class EIPStackType {
        public static final int E_IPSTACK_NONE = 0;
        public static final int E_IPSTACK_IPV4 = 1;
        public static final int E_IPSTACK_IPV6 = 2;
        public static final int E_IPSTACK_DUAL = 3;
    }
    /**
     * Disable and none share 0, and enable and audio dump share 1, so comparing a flag against 1
     * cannot tell enabling apart from audio dumping.
     */
    public final static class DebugFlag {
        public static final int DEBUG_FLAG_DISABLE = 0;
        public static final int DEBUG_NONE_FLAG = 0;
        public static final int DEBUG_FLAG_ENABLE = 1;
        public static final int DEBUG_AUDIO_DUMP = 1;//导出麦克风语音数据
    }


    public static final String DEFAULT_LOG_PATH = "/ycmedia";
    public static final String DEFAULT_LOG_NAME = "ycmedia-app.txt";

    /**
     * 0x00FF is 255, above every stream id defined below, which run from 0x04 up to 43.
     */
    public static final int STREAM_TYPE_UNKNOWN = 0x00FF;

    /**
     * The audio ids that follow are written in hex from 0x20 to 0x25 (32 to 37), while the later
     * ones are decimal 39 to 43, so both bases have to be read when comparing them.
     */
    public static final int STREAM_VIDEO_MIX = 0x04;

    /**
     * 远端语音流
     */
    public static final int STRAEM_TYPE_AUDIO_START = 0x20;

    /**
     * 麦克风原始语音流 (PCM, FLV, YY)
     */
    public static final int STREAM_AUDIO_RAW = 0x20;

    /**
     * 麦克风原始编码后语音流(AAC级别)
     */
    public static final int STREAM_AUDIO_TRANSCODE = 0x21;

    /**
     * 远端flv语音流（后台返回的flv语音流）
     */
    public static final int STREAM_AUDIO_FLV_RAW = 0x22;

    /**
     * 远端flv原始语音流转码后AAC级别语音流
     */
    public static final int STREAM_AUDIO_FLV_TRANSCODE = 0x23;

    /**
     * 远端混音语音流（后台返回的客户端混音）
     */
    public static final int STREAM_AUDIO_RTMP_RAW = 0x24;

    /**
     * 远端混音原始语音流转码后语音流
     */
    public static final int STREAM_AUDIO_RTMP_TRANSCODE = 0x25;

    /**
     * 当前客户端能提供的语音流(客户端混音)
     */
    public static final int STREAM_AUDIO_MIX = 42;

    /**
     * 中转处理后的语音流（第一个远端+远端混音)
     */
    public static final int STREAM_AUDIO_ALL_SID = 39;

    /**
     * 拉流前的原始FLV语音流(第一个远端)
     */
    public static final int STREAM_PURE_FLV_AUDIO = 40;

    /**
     * 拉流前的原始语音流(远端混音)
     */
    public static final int STREAM_PURE_YY_AUDIO = 41;

    /**
     * video metadata流
     * */
    public static final int STREAM_VIDEO_METADATA = 43;

}
