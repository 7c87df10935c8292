/*
 * Collects the integer key and status tables, numbered enums and plain mutable data holders that
 * the SDK's live playback, VOD, publishing, cloud mix and file transfer code pass across its API.
 * Most nested types only pin numbers to names. Several enums add an int-to-constant lookup
 * (fromValue or an int overload of valueOf), and for codes they do not list it returns a default
 * constant. The stream description holders form clone trees: HyStreamMessage copies its
 * HyStreamBitRateMessage and HyStreamFormatInfo entries through their own clone methods, and
 * HYVodVideoInfo clones HYVodStreamDefinition entries, which in turn clone each HYVodStreamInfo.
 * No state is shared between types except public static fields, some of which are not final.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import app.core.MosaicInfo;
import app.core.VideoTrackInfo;

public final class HYConstant {

    /**
     * HYFileP2P接收配置
     */
    public static class HYFileP2PReceiveConfigKey {
        /**
         * Keys are sparse (0, 1, 10, 11, 20), so they suit a map or a switch rather than a dense
         * index, and a new key must avoid these five numbers.
         */
        public static final int LIMIT_BW = 0;
        public static final int PRIORITY = 1;
        public static final int PARALLEL_TASK_NUM = 20;
        public static final int RETRY_TIMES = 10;
        public static final int NOT_SUPPORT_BYTE_RANGE = 11;

    }

    /**
     * These publish-side keys reuse 0 and 1 from HYFileP2PReceiveConfigKey, so a key number alone
     * does not say which of the two tables it belongs to.
     */
    public static class HYFileP2PPublishConfigKey {
        public static final int ENABLE_UPLOAD = 0;
        public static final int SDK_CACHE_SIZE = 1;
    }

    /**
     * 页面路径信息
     */
    public static class ViewPathInfo {
        /**
         * Each field starts as an empty string rather than null, so a fresh instance can be
         * concatenated or compared without null checks.
         */
        public String curPage = "";
        public String curLocation = "";
        public String prePage = "";
        public String preLocation = "";
    }

    /**
     * 音频质量
     */
    public static class AudioQualityMode {
        /**
         * Uses the same numbers 0 through 10, in the same order, as MediaQuality, so a value from
         * either class carries the same int. The member at 3 is named differently: KNOWN here,
         * HIGHEST there.
         */
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_LOW = 0;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_MEDIUM = 1;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_HIGH = 2;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_KNOWN = 3;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_CUSTOM = 4;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_MUSIC = 5;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_HDVOIP = 6;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_MUSIC_HIGH = 7;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_OPUS = 8;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_OPUS_RAW = 9;
        public static final int AUDIO_RECORDER_MEDIA_QUALITY_LCAAC_HW = 10;
    }

    /**
     * 媒体质量类型
     */
    public final static class MediaQuality {
        public static final int MEDIA_QUALITY_LOW = 0;
        public static final int MEDIA_QUALITY_MEDIUM = 1;
        public static final int MEDIA_QUALITY_HIGH = 2;
        public static final int MEDIA_QUALITY_HIGHEST = 3;
        public static final int MEDIA_QUALITY_CUSTOM = 4;
        public static final int MEDIA_QUALITY_MUSIC = 5;
        public static final int MEDIA_QUALITY_HDVOIP = 6;
        public static final int MEDIA_QUALITY_MUSIC_HIGH = 7;
        public static final int MEDIA_QUALITY_OPUS = 8;
        public static final int MEDIA_QUALITY_OPUS_RAW = 9;
        public static final int MEDIA_QUALITY_LCAAC_HW = 10;

    }

    /**
     * 音频模式
     */
    public final static class AudioMode {
        /**
         * AUDIO_MODE_UNKNOWN takes 0, so an int field of this kind left at its Java default reads
         * as unknown.
         */
        public static final int AUDIO_MODE_UNKNOWN = 0;
        public static final int AUDIO_MODE_VOIP = 1;
        public static final int AUDIO_MODE_COMMON = 2;
        public static final int AUDIO_MODE_LIVE_BROAD_CAST = 3;   // 直播广播模式
        public static final int AUDIO_MODE_HD_VOIP = 4;
    }

    /**
     * 登录模式
     */
    public final static class LoginModel {
        /**
         * 频道登录
         */
        public static final int LOGIN_MODEL_CHANNEL = 0;
        /**
         * 低延时登录
         */
        public static final int LOGIN_MODEL_LOWLATE = 1;
        /**
         * 1v1低延时登录
         */
        public static final int LOGIN_MODEL_LOWLATENCY_1V1 = 2;
        /**
         * 超低延时登录
         */
        public static final int LOGIN_MODEL_EXTRA_LOWLATENCY = 3;

    }

    /**
     * Only CONNECT_SUCCESS is 0, and the codes run without gaps up to 7. NET_STATE_GOOD and
     * NET_STATE_BAD share this range, so a nonzero test alone does not single out the error codes.
     */
    public final static class RtmpStatus{
        public static final int CONNECT_SUCCESS = 0;
        public static final int BAD_URL = 1;
        public static final int CONNECT_ERROR = 2;
        public static final int INVALID_STREAM = 3;
        public static final int WAIT_TIME_OUT = 4;
        public static final int SEND_ERROR = 5;
        public static final int NET_STATE_GOOD = 6;
        public static final int NET_STATE_BAD = 7;
    }
    /**
     * 配置参数key 值
     * 音视频扩展参数
     */
    public final static class ConfigKey {
        //登录相关
        public static final int LOGIN_MODEL = 0; //登录模式
        //语音模式
        public static final int AUDIO_MODE = 300;    //音频模式
        /**
         * The audio keys are not one numeric block: AUDIO_MODE is 300, this key 201,
         * AUDIO_CODE_RATE 50 and ENABLE_FLV_MODE 309. A key is therefore identified only by its
         * exact number, never by a range.
         */
        public static final int AUDIO_RECORD_QUALITY = 201;    // 音频码率质量
        public static final int AUDIO_CODE_RATE = 50;    // 音频码率
        public static final int ENABLE_FLV_MODE = 309;    // 启动flv模式
        public static final int AUDIO_MIN_BUFFER = 202;    // 音频能接受的buffer
        public static final int AUDIO_VOICE_PROCESSING = 203;    // 启动音频处理算法
        public static final int CCK_P2P_TOKEN = 220;    // p2p token
        /**
         * 60, 61 and 62 are consecutive. The low range also holds LOGIN_MODEL at 0 and the upload
         * keys 11 to 17, so a new low number must be checked against all of them.
         */
        public static final int USE_MULTI_LINK = 60; //使用多链接
        public static final int FRAMRSEQ_CONTINUITY = 61; //是否使用帧序号的连续性
        public static final int NOT_USE_WEAKNET = 62; //是否使用弱网策略

        //视频相关
        public static final int VIDEO_ENCODE_PRESET = 121;    // 编码PRESET分级
        /**
         * Video keys occupy 101 to 111 and 121 to 134, with VIDEO_ENCODE_PRESET at 121 declared
         * above this block. The hardware and HEVC switches are not in name order: HEVC decode is
         * 126 and HEVC encode 127.
         */
        public static final int VIDEO_RECORD_QUALITY = 101;    // 视频质量
        public static final int VIDEO_ENCODE_WIDTH = 102;    // 宽
        public static final int VIDEO_ENCODE_HEIGHT = 103;    // 高
        public static final int VIDEO_ENCODE_FRAMERATE = 104;    // 帧率
        public static final int VIDEO_ENCODE_BITRATE = 105;    // 码率
        public static final int VIDEO_MIN_BUFFER = 106;    // 能接受的最小buffer
        public static final int VIDEO_DEFAULT_CAMERA = 107;    // 默认摄像头
        public static final int VIDEO_HIGHDEFINITION_OR_LOWLATENCY = 108;    // 超清优先或流畅优先
        public static final int VIDEO_RESOLUTION_WIDTH = 109;    // 分辨宽
        public static final int VIDEO_RESOLUTION_HEIGHT = 110;    // 分辨高
        public static final int VIDEO_AUTO_SUBSCRIBE_STREAM = 111;    // 是否自动获取流
        public static final int CCK_OMX_DECODE = 125;    // OMX解码
        public static final int VIDEO_HARDWARE_ENCODE = 122; //硬件编码开关
        public static final int VIDEO_HARDWARE_DECODE = 123; //硬件解码开关
        public static final int VIDEO_HEVC_HARDWARE_ENCODE = 127; //H265硬件编码开关
        public static final int VIDEO_HEVC_HARDWARE_DECODE = 126; //H265硬解码开关
        public static final int VIDEO_VR_SWITCH = 128;//VR模式开关
        public static final int VIDEO_VR_MODE = 129;//VR模式
        public static final int VIDEO_EXTERNAL_SURFACE = 130;//外部surface
        public static final int VIDEO_HARDWARE_ENCODE_WEAKNET = 131; //硬编是否在弱网下关闭
        public static final int VIDEO_BRIGHTNESS = 134; //设置画面亮度
        //云游相关
        public static final int CONFIG_KEY_NODE_TYPE = 1217;
        /**
         * The cloud game keys 1215 to 1219 follow directly after CONFIG_KEY_ENCODED_AUDIO_CALLBACK
         * (0x4BE, which is 1214) in number, although they are declared far apart.
         */
        public static final int CONFIG_KEY_CLOUD_GAME_ID = 1218;
        public static final int CONFIG_KEY_V_DELAY_SEI_REPORT_INTERVAL = 1219;

        public static final int CONFIG_KEY_REPORT_NODE_TYPE = 1215;
        public static final int CONFIG_KEY_CONTROL_NET_APP_ID = 1216;
        // 扩展点用
        public static final int  CCK_ENABLE_ECHO_STREAM = 337;
        public static final int  CCK_DEBUG_FLAG = 338;
        /**
         * This key is 352, while its neighbours run from 337 to 342, and CCK_RTMP_PUBLISH below
         * takes 336.
         */
        public static final int  CCK_CCK_ENABLE_DUMP_STREAM = 352;
        public static final int  CCK_ENABLE_PULLMODE = 340;
        public static final int  CCK_AUDIO_CAPTURE_SAMPLE = 341;
        public static final int  CCK_AUDIO_CAPTURE_CHANNEL = 342;

        //rtmp推流
        public  static final int CCK_RTMP_PUBLISH = 336;
        /**
         * 315 is the P2P mode switch. The separate P2P switching keys are 401 and 402.
         */
        public static final int CCK_ENABLE_P2P_MODE = 315;

        //切换p2p扩展点
        public static final int CCK_THEORY_P2P_ENABLE = 401;
        public static final int CCK_SWITCH_P2P_ENABLE = 402;
        /**
         * 4301 and 4302 form a 43xx block apart from CONFIG_KEY_LINE_ID (4201) and the source keys
         * 4000 and 4050. Declaration order in this class does not follow number order.
         */
        public static final int CONFIG_KEY_IS_FORCE_FLV = 4301;
        public static final int CONFIG_IS_OPEN_HDR = 4302;

        public static final int CONFIG_KEY_PARSE_SEI = 403;
        public static final int CONFIG_KEY_PRODUCT_TYPE = 404;
        public static final int CONFIG_KEY_ENABLE_SIGNALCLIENT = 406;
        public static final int CONFIG_KEY_ENABLE_SDKMONITOR = 407;
        public static final int CONFIG_KEY_SDK_PARSE_SEI = 405;
        /**
         * This alias has the same number as CONFIG_KEY_SDK_PARSE_SEI, and the next two HY_ keys
         * repeat 406 and 407 in the same way, so either name selects the same setting. Checked
         * across ConfigKey, these three pairs are the only repeated numbers, so every other name
         * maps to its own key.
         */
        public static final int HY_CONFIG_KEY_SDK_PARSE_SEI = 405;
        public static final int HY_CONFIG_KEY_ENABLE_SIGNALCLIENT = 406;
        public static final int HY_CONFIG_KEY_ENABLE_SDKMONITOR = 407;
        public static final int HY_CONFIG_KEY_USE_TIESTREAM_CONFIG = 409;

        public static final int CONFIG_KEY_LINE_ID = 4201;

        //视频源
        public static final int CONFIG_KEY_VIDEO_SOURCE = 4000;

       /**
        * 305 sits numerically among the 300-range audio keys (300, 309), although it is declared
        * among the source keys.
        */
       public static final int APPLICATION_TYPE = 305;
        public static final int CONFIG_KEY_AUDIO_SOURCE = 4050;

       public static final int CONFIG_KEY_IS_FREE_DATA = 4103; //是否是免流量

        //连麦
        public static final int CONFIG_KEY_LINK_MIC = 499;

        //大上行
        public static final int UPLOAD_MIN_CODERATE = 11;
        /**
         * The upload group 11 to 17 is consecutive. HY_CONFIG_KEY_OPEN_HQ_MODE at 16 belongs to
         * the run despite its different prefix.
         */
        public static final int UPLOAD_MAX_CODERATE = 12;
        public static final int UPLOAD_TOTAL_CODERATE = 13;
        public static final int UPLOAD_CUR_CODERATE = 14;
        public static final int UPLOAD_USE_CRCONTROL = 15;
        public static final int HY_CONFIG_KEY_OPEN_HQ_MODE = 16;
        public static final int UPLOAD_USE_MUTLI_MODE = 17;

        //点播
        public static final int VOD_MIN_CACHE_TIME = 2000;//最小cache时间

        /**
         * VOD keys use their own thousands: 2000 for the cache time, and 3000 to 3002 for decoding
         * and mute.
         */
        public static final int VOD_HARD_DECODE=3000;   //硬解开关
        public static final int VOD_HEVC_HARD_DECODE =3001;   //h265硬解开关
        public static final int VOD_AUDIO_MUTE =3002;         //静音


        /**
         * The hex keys 0x640 to 0x64B are 1600 to 1611 in decimal. The HIGH and LOW names come in
         * pairs at consecutive numbers, for example 0x642 (1602) and 0x643 (1603).
         */
        public static final int CONFIG_IS_USE_STREAMMANAGEMENT = 0x00000640;
        public static final int CONFIG_IS_CARRRY_STREAM_PACKET = 0x00000641;
        public static final int CONFIG_GET_SETREAM_PACKET_START_TIME_HIGH = 0x00000642;
        public static final int CONFIG_GET_SETREAM_PACKET_START_TIME_LOW = 0x00000643;
        public static final int CONFIG_GET_STREAM_PACKET_END_TIME_HIGH = 0x00000644;
        public static final int CONFIG_GET_STREAM_PACKET_END_TIME_LOW = 0x00000645;
        public static final int CONFIG_STARTPLAY_TIME_HIGH = 0x00000646;
        public static final int CONFIG_STARTPLAY_TIME_LOW = 0x00000647;
        public static final int CONFIG_WRAPPER_STARTPLAY_TIME_HIGH = 0x00000648;
        public static final int CONFIG_WRAPPER_STARTPLAY_TIME_LOW = 0x00000649;

        public static final int HY_CONFIG_RE_USE_UI = 0x0000064A;
        public static final int CONFIG_IS_USE_RE_URL = 0x0000064B;
        /**
         * 0x5DC and 0x5DD are 1500 and 1501.
         */
        public static final int CONFIG_KEY_DECODE_LOADELAY_MODE = 0x000005DC;
        public static final int CONFIG_KEY_FORCE_IPV6 = 0x000005DD;
        /**
         * 0x4B2 to 0x4B9 are 1202 to 1209. Together with 0x4B0 and 0x4B1 (1200, 1201) and 0X4BB to
         * 0X4BE (1211 to 1214) below, they form one block in the 1200s.
         */
        public static final int CONFIG_KEY_IOS_RENDERING_CALLBACK = 0x000004B2;
        public static final int CONFIG_KEY_ADR_HARD_DECODE_RECREATE = 0x000004B3;
        public static final int CONFIG_KEY_PER_SECOND_SLICE_NUM = 0x000004B4;
        public static final int CONFIG_KEY_SUPPORT_SUBSCRIBE_COOLING = 0x000004B5;
        public static final int CONFIG_KEY_SUPPORT_MAX_SEQ_VAILD = 0x000004B6;
        public static final int CONFIG_KEY_ESTIMATE_SEQ_NUM_INTERVAL = 0x000004B7;
        public static final int CONFIG_KEY_MY_SEQ_NUM_INTERVAL = 0x000004B8;
        public static final int CONFIG_KEY_PEER_KICK_THRESHOLD = 0x000004B9;

        public static final int TEST_OPEN_VIDEO_RENDER_STATICS_REPOPRT = 0x000004B0;
        public static final int TEST_ADR_HARD_DECODE_OPTIMIZATION = 0x000004B1;
        /**
         * These four use the uppercase 0X prefix, which Java reads the same as 0x, so 0X4BB is
         * 1211.
         */
        public static final int CONFIG_KEY_DECODED_VIDEO_CALLBACK = 0X000004BB;
        public static final int CONFIG_KEY_DECODED_AUDIO_CALLBACK = 0X000004BC;
        public static final int CONFIG_KEY_ENCODED_VIDEO_CALLBACK = 0X000004BD;
        public static final int CONFIG_KEY_ENCODED_AUDIO_CALLBACK = 0X000004BE;
        /**
         * 0x690, 0x691 and HY_CONFIG_FIRST_JOIN's 0x692 are 1680 to 1682. The last one is declared
         * after the 0x834 and 0x835 pair (2100, 2101), out of number order.
         */
        public static final int CONFIG_GAME_ID = 0x00000690;
        public static final int CONFIG_RESOLUTION_SWITCHED = 0x00000691;
        public static final int HY_LOW_DELAY_MIN_BUFFER = 0x00000834;
        public static final int HY_LOW_DELAY_REDUNDANT_BUFFER = 0x00000835;
        //进入房间是否为第一次
        public static final int HY_CONFIG_FIRST_JOIN = 0x00000692;
    }

    /**
     * The audience is 0, so an int field left at its Java default reads as audience rather than
     * presenter.
     */
    public final static class LoginUserMode{
        public static final int LOGIN_USER_AUDIENCE = 0; //观众
        public static final int LOGIN_USER_PRESENTER = 1;//主播
    }

    /**
     * 客户类型
     */
    public static class ClientTypeKey {
       /**
        * These codes are public static but not final, so they are not compile-time constants and
        * cannot serve as case labels in a switch. 0x64 and 0x65 are 100 and 101.
        */
       public static int HY_PC_YY = 0x00; //PC YY渠道
       public static int HY_WEB_YY = 0x01; //WEB YY渠道
       public static int HY_ANDROID_YY = 0x02; //Android YY渠道
       public static int HY_IOS_YY = 0x03; //IOS YY 渠道
       public static int HY_YUNYOUXI_PUSH = 0x64; //云游戏推
       public static int HY_YUNYOUXI_PULL = 0x65; //云游戏拉
    }

    /**
     *  用于统计视频本地阶段时间
     */
    public static class VideoStaticStageKey {
        /**
         * Besides the static stage ids, an instance wraps one int. For example, new
         * VideoStaticStageKey(CDN_CONNECT_TIME).getValue() returns 1000. The static ids are plain
         * ints, not instances, so they travel as numbers unless wrapped this way.
         */
        public final int value;
        public VideoStaticStageKey(int value) {this.value = value;}
        public final int getValue() {
            return value;
        }

        // tcp 建立连接时间
        public static final int CDN_CONNECT_TIME = 1000;
        // set flv
        public static final int SET_FLV_TIME = 999;
        //p2p获取第一个视频包时间
        public static final int P2P_RECV_FRIRST_IFRAME_TIME = 1004;
        //收到第一个完整IFRAME时间
        public static final int FRIRST_IFRAME_OUT_JITTERBUF_TIME = 1005;
        //接收到第一个IFRAME到渲染时间
        public static final int FRIRST_IFRAME_TO_RENDER_TIME = 1006;
        //接收到第一个IFRAME到渲染完成时间
        public static final int FRIRST_IFRAME_RENDER_OK_TIME = 1007;

        //收到http 200ok 包时间
        public static final int CDN_HEADER_200_TIME = 1011;
        //第一片时间
        public static final int P2P_RECV_FRIRST_SLICE_TIME = 1012;


    };


    /**
     * 流类型（主要用于多流支持）
     */
    public final static class StreamType {
       /**
        * STREAM_TYPE_UNKNOWN is 0xff (255), outside both the video and the audio numbers used
        * below.
        */
       public static final int STREAM_TYPE_UNKNOWN = 0xff;
       public static final int STREAM_VIDEO_RAW = 0x00;
       public static final int STREAM_VIDEO_TRANSCODE = 0x01;
       public static final int STREAM_VIDEO_RTMP_RAW = 0x02;
       public static final int STREAM_VIDEO_RTMP_TRANSCODE = 0x03;
       public static final int STREAM_VIDEO_MIX = 0x04;
       /**
        * Video kinds take 0x00 to 0x04. Audio kinds begin at this marker, which equals
        * STREAM_AUDIO_RAW (0x20), and run up to STREAM_AUDIO_MIX at 0x2a.
        */
       public static final int STRAEM_TYPE_AUDIO_START = 0x20;
       public static final int STREAM_AUDIO_RAW = 0x20;
       public static final int STREAM_AUDIO_TRANSCODE  = 0x21;
       public static final int STREAM_AUDIO_FLV_RAW    = 0x22;
       public static final int STREAM_AUDIO_FLV_TRANSCODE    = 0x23;
       public static final int STREAM_AUDIO_RTMP_RAW    = 0x24;
       public static final int STREAM_AUDIO_RTMP_TRANSCODE = 0x25;
       public static final int STREAM_AUDIO_ALL_SID = 0x27;
       public static final int STREAM_PURE_FLV_AUDIO = 0x28;
       public static final int STREAM_PURE_YY_AUDIO = 0x29;
       public static final int STREAM_AUDIO_MIX = 0x2a;
       /**
        * At 0x2b this video kind lies above all the audio values, so a range test such as type >=
        * 0x20 would count it with audio.
        */
       public static final int STREAM_VIDEO_METADATA = 0x2b; //video metadata

    }

    /**
     * 解码器类型
     */
    public final static class DecoderType{
        /**
         * Software decoding is 0 and the other three are hardware variants, so a comparison
         * against SOFT_DEOCDER separates software from every hardware entry in this table.
         */
        public final static int SOFT_DEOCDER = 0; //软解码
        public final static int ANDROID_HARD_DECODER1 = 1; //硬解1
        public final static int ADNROID_HARD_DECODER2 = 2; //硬解2
        public final static int IOS_HARD_DECODER = 3; //iOS硬解
    }

    /**
     * 音视频客户端协议版本号
     */
    public final static class VpProtocolVersion{
      //老版本
      public final static int VP_OLD_VERSION = 100;
      //新版本主播端
      public final static int VP_NEW_PRESENTER = 201;
      //新版本观众端
      public final static int VP_NEW_AUDIENCE = 200;
      //CDN观众端
      public final static int VP_CDN_AUDIENCE = 300;
      //交友版本
      public final static int VP_JIAOYOU_AUDIENCE = 400;
    }

    /**
     * Ordinals 0 and 1 equal ViewType.VIEW_TYPE_SURFACE and VIEW_TYPE_TEXTURE. ViewType also has
     * VIEW_TYPE_GLSURFACE = 2, which has no constant here.
     */
    public enum PlayerViewType {
        SurfaceView,
        TextureView
    }

    /**
     * Mutable description of one stream line, with its bitrate ladder and per-format addresses.
     * Strings start empty and three of the collections start as empty containers, while mpExtArgs
     * starts as null.
     */
    public static class HyStreamMessage implements Cloneable
    {
        public String cdnType = "";           // cdn类型
        public int isMaster = 0;              // 是否是主cdn
        public long channelId = 0;            // 频道ID
        public long subChannelId = 0;         // 子频道ID
        public long presenterUid = 0;         // 主播uid
        public String streamName = "";        // cdn流名
        public String flvUrl = "";            // flv地址
        public String flvUrlSuffix = "";      // flv地址拼接串
        public String flvAntiCode = "";       // flv防盗链参数
        public String hlsUrl = "";            // hls地址
        public String hlsUrlSuffix = "";      // hls地址拼接串
        public String hlsAntiCode = "";       // hls防盗链参数
        public int lineIndex = 0;             // 线路号
        public int isMultiStream = 0;         // 是否是多码率
        public int pcPriorityRate = 0;        // pc端默认码率
        public int webPriorityRate = 0;       // web端默认码率
        public int mobilePriorityRate = 0;   // mobile端默认码率
        public List<String> flvIpList = new ArrayList<>();     // flv地址ip列表

        public int isP2pSupport = 0;          // 是否支持p2p拉流
        public String p2pUrl = "";            // p2p地址
        public String p2pUrlSuffix = "";
        public String p2pAntiCode = "";
        public long freeFlag = 0;             // 免费流标识
        public int isHEVCSupport = 0;            // 是否支持265

        public List<String> p2pIpList = new ArrayList<>();
        public List<HyStreamBitRateMessage> bitRateMessages = new ArrayList<>();

        public int originBitRate = 0;         // 原画码率
        public int enableAutoBitRate = 0;          // 是否启动自适应码率
        public int defaultBitRate = 0;             // 默认码率
        public int hashPolicy = 0;                 // 流hash值
        public int mobileWifiDefaultBitRate = 0;   // 移动设备wifi链接下的默认清晰度
        public int priorityRate = 0;
        public int cdnPolicyLevel = 0;             // cdn策略等级
        public Map<String, HyStreamFormatInfo> formatInfos = new HashMap<>();   // 按格式名存放的格式信息
        public String additionalParam = "";         // 附加参数
        public String lineInfoAdditionalParam = ""; // line info中的附加参数
        public long streamId = 0;                   // 流ID
        public int mediaStreamType = 0;             // 流类型
        /**
         * Unlike the other collections, this map defaults to null, so code reading an original
         * object must allow for null. A clone, by contrast, always holds a map here.
         */
        public Map<String, String> mpExtArgs = null;   // 媒体平台扩展参数

        /**
         * Returns a copy whose lists and maps are new containers. Strings are shared, which is
         * enough because they are immutable, and each bit-rate entry and format entry is copied
         * through its own clone. If super.clone throws, the error is logged and null is returned,
         * so the result should be checked before it is cast and used.
         */
        @Override
        public Object clone()
        {
            HyStreamMessage o = null;
            try {
                // Object.clone already copies every field, including references to the original
                // lists and maps. The assignments that follow rebuild those containers, so the
                // copy does not share them with this object.
                o = (HyStreamMessage)super.clone();

                o.cdnType = cdnType;
                o.isMaster = isMaster;
                o.channelId = channelId;
                o.subChannelId = subChannelId;
                o.presenterUid = presenterUid;
                o.streamName = streamName;
                o.flvUrl = flvUrl;
                o.flvUrlSuffix = flvUrlSuffix;
                o.flvAntiCode = flvAntiCode;
                o.hlsUrl = hlsUrl;
                o.hlsUrlSuffix = hlsUrlSuffix;
                o.hlsAntiCode = hlsAntiCode;

                o.lineIndex = lineIndex;
                o.isMultiStream = isMultiStream;
                o.pcPriorityRate = pcPriorityRate;
                o.webPriorityRate = webPriorityRate;
                o.mobilePriorityRate = mobilePriorityRate;
                // A null list in the source becomes an empty list in the copy, so cloning also
                // turns null lists into empty ones.
                o.flvIpList = new ArrayList<>();
                if (flvIpList != null) {
                    for (String item : flvIpList) {
                        o.flvIpList.add(item);
                    }
                }
                o.isP2pSupport = isP2pSupport;
                o.p2pUrl = p2pUrl;
                o.p2pUrlSuffix = p2pUrlSuffix;
                o.p2pAntiCode = p2pAntiCode;
                o.freeFlag = freeFlag;
                o.isHEVCSupport = isHEVCSupport;
                o.p2pIpList = new ArrayList<>();
                if (p2pIpList != null) {
                    for (String item : p2pIpList) {
                        o.p2pIpList.add(item);
                    }
                }

                // Each HyStreamBitRateMessage is cloned rather than shared, so changing a bitrate
                // entry on the copy leaves the original ladder untouched.
                o.bitRateMessages = new ArrayList<>();
                if (bitRateMessages != null) {
                    for (HyStreamBitRateMessage item : bitRateMessages) {
                        o.bitRateMessages.add((HyStreamBitRateMessage) item.clone());
                    }
                }

                o.originBitRate = originBitRate;
                o.enableAutoBitRate = enableAutoBitRate;
                o.defaultBitRate = defaultBitRate;
                o.hashPolicy = hashPolicy;
                o.mobileWifiDefaultBitRate = mobileWifiDefaultBitRate;
                o.priorityRate= priorityRate;
                o.cdnPolicyLevel = cdnPolicyLevel;
                // Keys are reused as they are, and each HyStreamFormatInfo value is cloned, which
                // in turn rebuilds that entry's ipList.
                o.formatInfos = new HashMap<>();
                if (formatInfos != null) {
                    for (Map.Entry<String, HyStreamFormatInfo> item : formatInfos.entrySet()) {
                        o.formatInfos.put(item.getKey(), (HyStreamFormatInfo) item.getValue().clone());
                    }
                }
                o.additionalParam = additionalParam;
                o.lineInfoAdditionalParam = lineInfoAdditionalParam;
                o.streamId = streamId;
                o.mediaStreamType = mediaStreamType;
                // A new map is created even when mpExtArgs is null, so the copy holds an empty map
                // where the original held null. putAll copies the entries, while the String keys
                // and values themselves are shared.
                o.mpExtArgs = new HashMap<>();
                if (mpExtArgs != null)
                {
                    o.mpExtArgs.putAll(mpExtArgs);
                }
            } catch (CloneNotSupportedException e) {
                YCLog.info(this, "HyStreamMessage clone error!");
            }

            return o;
        }

        /**
         * Prints every field in declaration order. Nested lists and maps print through their own
         * toString, so bit-rate and format entries appear in full.
         */
        @Override
        public String toString()
        {
            return  "HyStreamMessage{"
                    +"cdnType='"+cdnType+'\''
                    +", isMaster="+isMaster
                    +", channelId="+channelId
                    +", subChannelId="+subChannelId
                    +", presenterUid="+presenterUid
                    +", streamName='"+streamName+'\''
                    +", flvUrl='"+flvUrl+'\''
                    +", flvUrlSuffix='"+flvUrlSuffix+'\''
                    +", flvAntiCode='"+flvAntiCode+'\''
                    +", hlsUrl='"+hlsUrl+'\''
                    +", hlsUrlSuffix='"+hlsUrlSuffix+'\''
                    +", hlsAntiCode='"+hlsAntiCode+'\''

                    +", lineIndex="+lineIndex
                    +", isMultiStream="+isMultiStream
                    +", pcPriorityRate="+pcPriorityRate
                    +", webPriorityRate="+webPriorityRate
                    +", mobilePriorityRate="+mobilePriorityRate
                    +", flvIpList="+flvIpList

                    +", isP2pSupport="+isP2pSupport
                    +", p2pUrl='"+p2pUrl+'\''
                    +", p2pUrlSuffix='"+p2pUrlSuffix+'\''
                    +", p2pAntiCode='"+p2pAntiCode+'\''
                    +", freeFlag="+freeFlag
                    +", isHEVCSupport="+isHEVCSupport
                    +", p2pIpList="+p2pIpList

                    +", bitRateMessages="+bitRateMessages

                    +", originBitRate="+originBitRate
                    +", enableAutoBitRate="+enableAutoBitRate
                    +", defaultBitRate="+defaultBitRate
                    +", hashPolicy="+hashPolicy
                    +", mobileWifiDefaultBitRate="+mobileWifiDefaultBitRate
                    +", priorityRate="+priorityRate
                    +", cdnPolicyLevel="+cdnPolicyLevel
                    +", formatInfos="+formatInfos
                    +", additionalParam='"+additionalParam+'\''
                    +", lineInfoAdditionalParam='"+lineInfoAdditionalParam+'\''
                    +", streamId="+streamId
                    +", mediaStreamType="+mediaStreamType
                    +", mpExtArgs="+mpExtArgs
                    +"}";
        }
    }



    /**
     * Entry type of HyStreamMessage.formatInfos. Its clone is what HyStreamMessage.clone calls for
     * each map value.
     */
    public static class HyStreamFormatInfo implements Cloneable
    {
        public String formatName = "";                                // 格式名称
        public String url = "";                                       // url
        public String suffix = "";                                    // suffix后缀
        public List<String> ipList = new ArrayList<>();        // 地址ip列表
        public int isSupport = 0;                                        // 是否支持
        public int rate = 0;                                             // 码率
        public String additionalParam = "";                           // 附加参数
        public long formatPropertyFlag = 0;                           // 扩展格式属性

        /**
         * Copies the object and rebuilds ipList as a new list, which is empty if the source list
         * is null. The other fields are strings and primitives, already copied by super.clone.
         */
        @Override
        public Object clone()
        {
            HyStreamFormatInfo o = null;
            try {
                o = (HyStreamFormatInfo)super.clone();

                o.formatName = formatName;
                o.url = url;
                o.suffix = suffix;
                o.ipList = new ArrayList<>();
                if (ipList != null) {
                    for (String item : ipList) {
                        o.ipList.add(item);
                    }
                }
                o.isSupport = isSupport;
                o.rate = rate;
                o.additionalParam = additionalParam;
                o.formatPropertyFlag = formatPropertyFlag;

            } catch (CloneNotSupportedException e) {
                YCLog.info(this, "HyStreamFormatInfo clone error!");
            }

            return o;
        }

        @Override
        public String toString()
        {
            return  "HyStreamFormatInfo{"+
                    "formatName='" + formatName + '\'' +
                    ", url='" + url + '\'' +
                    ", suffix='" + suffix + '\'' +
                    ", ipList=" + ipList +
                    ", isSupport=" + isSupport +
                    ", rate=" + rate +
                    ", additionalParam='" + additionalParam + '\'' +
                    ", formatPropertyFlag=" + formatPropertyFlag +
                    '}';
        }
    }

    /**
     * Entry type of HyStreamMessage.bitRateMessages. Not all defaults are zero: codecType starts
     * at 255 and HEVCBitRate at -1, so a freshly built entry differs from one explicitly set to 0.
     */
    public static class HyStreamBitRateMessage implements Cloneable
    {
        public String displayName = "";      // 清晰度名称
        public int bitRate = 0;              // 码率
        public int codecType = 255;          // 编码类型
        public int compatibleFlag = 0;   // 码率匹配标识
        public int HEVCBitRate = -1;         // H265对应的码率
        public boolean isH265 = false;        // 是否支持h265
        public int realBitRate = 0;          // 真实码率大小
        public String additionalParam = "";  // 其他参数

        public int hdrFlag = 0;// hdr 位掩码
        /**
         * Every field is a primitive or a String, so super.clone alone already gives an
         * independent copy, and the assignments only restate the same values. A new field holding
         * a mutable object would need its own copy step here.
         */
        @Override
        public Object clone()
        {
            HyStreamBitRateMessage o = null;
            try {
                o = (HyStreamBitRateMessage) super.clone();
                o.displayName = displayName;
                o.bitRate = bitRate;
                o.codecType = codecType;
                o.compatibleFlag = compatibleFlag;
                o.HEVCBitRate = HEVCBitRate;
                o.isH265 = isH265;
                o.realBitRate = realBitRate;
                o.additionalParam = additionalParam;
                o.hdrFlag = hdrFlag;
            } catch (CloneNotSupportedException e) {
                YCLog.info(this, "HyStreamBitRateMessage clone error!");
            }

            return o;
        }

        @Override
        public String toString(){
            return "HyStreamBitRateMessage{"
                    +"displayName='"+displayName+'\''
                    +", bitRate="+bitRate
                    +", codecType="+codecType
                    +", compatibleFlag="+compatibleFlag
                    +", HEVCBitRate="+HEVCBitRate
                    +", isH265="+isH265
                    +", realBitRate="+realBitRate
                    +", additionalParam='"+additionalParam+'\''
                    +", hdrFlag="+hdrFlag
                    +'}';
        }
    }

    /**
     * The two int fields start at 0 and the strings as empty, so an unfilled instance can be
     * printed or compared without null checks.
     */
    public static class HYCloudGameInfo {
        public int mBitRate;
        public int mVideoFrameRate;
        public String mCloudGameId = "";
        public String mGameType = "";
    }


   /**
    * 安全区域遮罩信息
    */
    public static class HySafeRoiMaskProto extends VideoTrackInfo
    {
        /**
         * ext and contrs are null until assigned. The frame size and version fields are longs
         * starting at 0.
         */
        public String ext;
        public long dts; //时间戳
        public long verNo;                  //版本信息
        public long frameWidth;
        public long frameHeight;
        public List<HyMaskShape> contrs;
    }

    /**
     * Every field is public and uninitialised, so image, ext and points are null, and the numbers
     * are 0, until the producer fills them.
     */
    public static class HyMaskShape
    {
        public MosaicInfo.PlayerMode image;
        public long type;
        public long    x;
        public long    y;
        public long    w;
        public long    h;

        public int pic_id;
        public int pixelColor;
        public int blurriness;

        public String ext;
        public List<Long>    points;
        public int style;
    }
    /**
     * The constants carry values 1 and 2 rather than their ordinals 0 and 1, so conversion to an
     * int must go through getValue() or value.
     */
    public enum HyStructuredMessageType
    {
        StructuredMsgTypeBroadcast(0x1),
        StructuredMsgTypeSei(0x2);
        public final int value;

        HyStructuredMessageType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Holds a frame timestamp and an SEI timestamp side by side. Both default to 0.
     */
    public static class HyDtsInfo {
        public long dts;
        public long seiDts ;//sei的时间戳

    }

    public enum DtsType {
        SeiDts,
        Dts
    }

    /**
     * Groups the timestamps recorded at one node. type and tsInfos are null until set, and
     * HYDecodedVideoData.nodeDelayInfos holds a list of these.
     */
    public static class HYVDelayNodeInfo {
        public HYVDelayNodeType type;
        public List<HYVDelayPointTSInfo> tsInfos;
    }

    /**
     * type holds one of the TSID_ ids, which step by 20 from 20 to 120, and ts holds the time
     * recorded for it.
     */
    public static class HYVDelayPointTSInfo {
        public static final int TSID_RECEIVE = 20;
        public static final int TSID_PULL_STREAM = 40;
        public static final int TSID_DECODE = 60;
        public static final int TSID_PROCESS = 80;
        public static final int TSID_ENCODE = 100;
        public static final int TSID_PUSH_STREAM = 120;
        public int type;
        public long ts;
    }

    //节点类型 0:未知 1:推流点 2:旁路直播 3:叶子节点 4:云游节点 5:拉流点 6:VP处理
    public enum HYVDelayNodeType {
        /**
         * The numbers match the node type list in the comment above the enum, and each value
         * equals its ordinal, 0 to 6.
         */
        Unknown(0),
        PushPoint(1),
        CloudMix(2),
        LeafMedia(3),
        CloudProcess(4),
        PullPoint(5),
        VpProcess(6);

        public final int type;

        HYVDelayNodeType(int type) {
            this.type = type;
        }

        /**
         * Maps 1 to 6 to their constants. 0 and every other int, for example 7 or -1, return
         * Unknown, so an unrecognised node type becomes Unknown instead of failing.
         */
        public static HYVDelayNodeType fromValue(int type) {
            switch (type) {
                case 1:
                    return PushPoint;
                case 2:
                    return CloudMix;
                case 3:
                    return LeafMedia;
                case 4:
                    return CloudProcess;
                case 5:
                    return PullPoint;
                case 6:
                    return VpProcess;
                default:
                    return Unknown;
            }
        }

        public int getType() {
            return type;
        }
    }
    /**
     * rtmp流控策略
     */
    public enum RtmpFlowControlPolicy {
        /**
         * The values equal the ordinals 0 to 2, with kNoPolicy at 0.
         */
        kNoPolicy(0),
        kFastReactingPolicy(1), // 快速响应策略
        kTimeWindowsPolicy(2);    // 时间窗口策略

        public final int value;
        RtmpFlowControlPolicy(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * 设置音量的类型
     */
    public enum AudioVolumeLevel{
        /**
         * No getter is defined, so read the public value field. The values 0 to 2 equal the
         * ordinals.
         */
        low(0),
        mid(1),
        high(2);

        public final int value;

        AudioVolumeLevel(int value){
            this.value = value;
        }
    }


    /**
     * 视频/音频质量统计信息
     */
    public static class RtcStats {
    }

    /**
     * Each stats class below carries only a stream name, and RtcStats above has no fields at all.
     */
    public static class LocalVideoStats {
        public String streamName;

    }
    public static class LocalAudioStats {
        public String streamName;
    }

    /**
     * 远端视频/音频质量统计信息
     */
    public static class RemoteAudioStats {
        public String streamName;
    }

    public static class RemoteVideoStats {
        public String streamName;
    }

    /**
     * 播放器类型
     */
    public enum PlayerType{
        /**
         * No numeric values are attached, so any int form of these constants is their ordinal,
         * which shifts if the constants are reordered.
         */
        LIVE_PLAYER,
        OB_PLAYER,
        VOD_PLAYER,
        RTC_PLAYER,
    }

    /**
     * 本地推流状态
     */
    public static class HYLocalPublishStatus {
        /**
         * Each stage is the previous one plus one, giving 1, 2, 3 and 4, and 0 belongs to no
         * stage. As compile-time constants they can be used as switch case labels.
         */
        public static final int CAPTURE_DEVICE_READY = 1;
        public static final int ENCODED_FIRST_FRAME = CAPTURE_DEVICE_READY  + 1;
        public static final int PUBLISH_READY = ENCODED_FIRST_FRAME  + 1;
        public static final int PUBLISH_SUCCEED = PUBLISH_READY  + 1;
    }

    /**
     * 远端拉流状态
     */
    public static class HYRemotePlayStatus {
        /**
         * Uses the same chaining as HYLocalPublishStatus, from INIT at 1 through
         * RENDER_FIRST_FRAME at 4.
         */
        public static final int INIT = 1;
        public static final int RECEIVED_FIRST_PACKET = INIT  + 1;
        public static final int DECODED_FIRST_FRAME = RECEIVED_FIRST_PACKET  + 1;
        public static final int RENDER_FIRST_FRAME = DECODED_FIRST_FRAME  + 1;
    }

    /**
     * 推流模式
     */
    public static final class HYPublishMutliMode {
        /**
         * Modes 0 to 3, with PUBLISH_NORMAL_MODE at 0.
         */
        public static final int PUBLISH_NORMAL_MODE = 0;
        public static final int PUBLISH_CONTROL_MODE = 1;
        public static final int PUBLISH_RTC_MODE = 2;
        public static final int PUBLISH_TOPSPEED_MODE = 3;
    }

    /**
     * The values 0 to 3 follow declaration order, so ordinal and getValue() agree. There is no
     * int-to-constant lookup.
     */
    public enum PRODUCT_TYPE {
        HUYA(0),
        HOOYA(1),
        YU_YIN_JIAO_YOU(2),
        GANGUP(3);

        public final int value;

        PRODUCT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 视频帧类型
     */
    public enum VIDEO_FRAME_TYPE {
        VIDEO_UNKNOW_FRAME(0xff),
        VIDEO_I_FRAME(0x00),
        VIDEO_P_FRAME(0x01),
        VIDEO_B_FRAME(0x02),
        VIDEO_P_FRAME_SEI(0x03),
        VIDEO_IDR_FRAME(0x04),
        VIDEO_SPS_FRAME(0x05),
        VIDEO_PPS_FRAME(0x06),
        VIDEO_HEADER_FRAME(0x07),
        VIDEO_ENCODED_DATA_FRAME(0x08),
        VIDEO_YY_FRAME(-10000);
        public final int value;
        VIDEO_FRAME_TYPE(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }
    /**
     * The values 3 and 19 are not ordinals, so read them through getValue().
     */
    public  enum VIDEO_COLOR_FORMAT {
        VIDEO_COLOR_FORMAT_I420(3),
        VIDEO_COLOR_FORMAT_RGBA(19);
        public final int value;
        VIDEO_COLOR_FORMAT(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }

    /**
     * SIMPLIFIED is 0 and GPURENDER is 1, equal to their ordinals.
     */
    public enum HardDecoderStaffMode{
        SIMPLIFIED(0),
        GPURENDER(1);
        public final int value;
        HardDecoderStaffMode(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * 视频编码预设
     */
    public static final class HYVideoEncodePresetType {
        /**
         * Preset numbers rise from ULTRAFAST (1) to SLOW (7), with DEFAULT at 0.
         */
        public static final int HY_VIDEO_ENCODE_PRESET_DEFAULT = 0;
        public static final int HY_VIDEO_ENCODE_PRESET_ULTRAFAST = 1;
        public static final int HY_VIDEO_ENCODE_PRESET_SUPERFAST = 2;
        public static final int HY_VIDEO_ENCODE_PRESET_VERYFAST = 3;
        public static final int HY_VIDEO_ENCODE_PRESET_FASTER = 4;
        public static final int HY_VIDEO_ENCODE_PRESET_FAST = 5;
        public static final int HY_VIDEO_ENCODE_PRESET_MEDIUM = 6;
        public static final int HY_VIDEO_ENCODE_PRESET_SLOW = 7;
    }

    /**
     * 视频解码错误类型
     */
    public enum HYPlayerVideoDecodeError {
        /**
         * The codes are grouped: -1 for unknown, 0 to 5 for the non-HEVC decoders, 100 to 105 for
         * HEVC and 1000 for a codec exception. The 0+n and 100+n forms are constant expressions,
         * so HARD_DECODE_RELEASE is 2 and HARD_HEVC_DECODE_AFTER_ERROR is 102.
         */
        UNKNOW_ERROR(-1),
        HARD_DECODE_ERROR(0),
        HARD_DECODE_CLOSE(0+1),
        HARD_DECODE_RELEASE(0+2),
        HARD_DECODE_NOSUPPORT(0+3),
        SOFT_DECODE_NOSUPPORT(0+4),
        SOFT_DECODE_ERROR(0+5),

        HARD_HEVC_DECODE_ERROR(100),
        HARD_HEVC_DECODE_BEFORE_ERROR(100+1),
        HARD_HEVC_DECODE_AFTER_ERROR(100+2),
        HARD_HEVC_DECODE_NOSUPPORT(100+3),
        SOFT_HEVC_DECODE_NOSUPPORT(100+4),
        SOFT_HEVC_DECODE_ERROR(100+5),
        CODEC_EXCEPTION(1000);

        public final int value;
        HYPlayerVideoDecodeError(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }

        /**
         * Reverses getValue() for each listed code. Any other int, for example 6 or 99, returns
         * UNKNOW_ERROR, and -1, that constant's own value, also reaches it through the default
         * branch.
         */
        public static HYPlayerVideoDecodeError fromValue(int value) {
            switch (value){
                case 0:
                    return HARD_DECODE_ERROR;
                case 1:
                    return HARD_DECODE_CLOSE;
                case 2:
                    return HARD_DECODE_RELEASE;
                case 3:
                    return HARD_DECODE_NOSUPPORT;
                case 4:
                    return SOFT_DECODE_NOSUPPORT;
                case 5:
                    return SOFT_DECODE_ERROR;
                case 100:
                    return HARD_HEVC_DECODE_ERROR;
                case 101:
                    return HARD_HEVC_DECODE_BEFORE_ERROR;
                case 102:
                    return HARD_HEVC_DECODE_AFTER_ERROR;
                case 103:
                    return HARD_HEVC_DECODE_NOSUPPORT;
                case 104:
                    return SOFT_HEVC_DECODE_NOSUPPORT;
                case 105:
                    return SOFT_HEVC_DECODE_ERROR;
                case 1000:
                    return CODEC_EXCEPTION;
                default:
                    return UNKNOW_ERROR;
            }
        }
    }
    /**
     * Carries the same codes as HYPlayerVideoDecodeError but has no unknown entry and no fromValue
     * lookup. Values can be matched across the two enums by comparing getValue().
     */
    public enum LivePlayerError{
        HARD_DECODE_ERROR(0),
        HARD_DECODE_CLOSE(0+1),
        HARD_DECODE_RELEASE(0+2),
        HARD_DECODE_NOSUPPORT(0+3),
        SOFT_DECODE_NOSUPPORT(0+4),
        SOFT_DECODE_ERROR(0+5),

        HARD_HEVC_DECODE_ERROR(100),
        HARD_HEVC_DECODE_BEFORE_ERROR(100+1),
        HARD_HEVC_DECODE_AFTER_ERROR(100+2),
        HARD_HEVC_DECODE_NOSUPPORT(100+3),
        SOFT_HEVC_DECODE_NOSUPPORT(100+4),
        SOFT_HEVC_DECODE_ERROR(100+5),

        CODEC_EXCEPTION(1000);

        public final int value;

        LivePlayerError(int value) {
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * 推流协议类型
     */
    public enum PUBLISH_PROTOCOL {
        /**
         * UNKNOWN_PUBLISH is 0, RTMP 1 and UDP 2, equal to their ordinals. The number is exposed
         * as type and getType() rather than as value.
         */
        UNKNOWN_PUBLISH(0),
        RTMP_PUBLISH(0+1),
        UDP_PUBLISH(0+2);

        public final int type;
        PUBLISH_PROTOCOL(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    /**
     * 推流源
     */
    public enum PUBLISH_SOURCE {
        /**
         * Video sources take 1 to 4 and audio sources 5 to 7, with 0 for unknown. The default
         * HYAudioUploadChannelConfig stores AUDIO_SOURCE_MIC as its int, 5.
         */
        UNKNOWN_SOURCE(0),
        VIDEO_SOURCE_CAMERA(0+1),
        VIDEO_SOURCE_YUV(0+2),
        VIDEO_SOURCE_ENCODED(0+3),
        SOURCE_SCREEN_RECORD(0+4),
        AUDIO_SOURCE_MIC(0+5),
        AUDIO_SOURCE_PCM(0+6),
        AUDIO_SOURCE_ENCODED(0+7);

        public final int value;

        PUBLISH_SOURCE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //连麦类型
    public enum LINK_MIC_TYPE {
        /**
         * The link types 0 to 6 follow declaration order, so ordinal and getValue() agree.
         */
        LINK_MIC_STANDARD(0),
        LINK_MIC_PURE_AUDIO(0+1),
        LINK_MIC_RESERVED(0+2),
        LINK_MIC_JIAOYOU(0+3),
        LINK_MIC_PURE_VIDEO(0+4),
        LINK_MIC_SCRIPT(0+5),
        LINK_MIC_CLOUDGAME_LIVE(0+6);

        public final int value;

        LINK_MIC_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 视频编码类型
     */
    public enum VIDEO_ENCODE_TYPE {
        /**
         * The name field holds a path-like label such as "Encode/AvcHardware". It is separate from
         * Enum.name(), which still returns the constant's identifier, such as ENCODE_AVC_HARDWARE,
         * so use getName() to get the label.
         */
        ENCODE_AUTO("Encode/Auto"),                     // 自动
        ENCODE_AVC_HARDWARE("Encode/AvcHardware"),      // avc 硬件编码
        ENCODE_AVC_SOFTWARE("Encode/AvcSoftware"),      // avc 软件编码
        ENCODE_HEVC_HARDWARE("Encode/HevcHardware"),    // hevc 硬件编码
        ENCODE_HEVC_SOFTWARE("Encode/HevcSoftware");    // hevc 软件编码

        public final String name;

        VIDEO_ENCODE_TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The H264 and H265 strings are the standard MIME types "video/avc" and "video/hevc" that
     * Android's MediaCodec uses to select a codec.
     */
    public enum CODEC_MIME_TYPE{
        CODEC_MIME_NONE("video/unknow"),
        CODEC_MIME_H264("video/avc"),
        CODEC_MIME_H265("video/hevc"),
        CODEC_MINE_AV1("video/av1");
        public final String type;
        CODEC_MIME_TYPE(String type){
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
    /**
     * The values are sparse (-1000, 1, 35, 37) and unrelated to the ordinals, so use getValue()
     * when passing them on.
     */
    public enum AUDIO_ENCODE_TYPE {
        UNKNOWN_CODEC(-1000),
        AACPLUS(1),
        AAC_128K(35),
        AAC_192K(37);

        public final int value;
        AUDIO_ENCODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 视频流模式
     */
    public enum STREAM_MODE_TYPE {
        /**
         * The types 0 to 12 follow declaration order without gaps, so ordinal equals getType() for
         * every constant.
         */
        UNKNOWN_STREAM(0),
        FLV_STREAM(1),
        P2P_STREAM(2),
        HY_PRIVATE(3),
        FLAC_IN_FLV_STREAM(4),
        VOD_HLS(5),
        FLAC_IN_P2P_STREAM(6),
        LIVE_HLS(7),
        VOD_LOCAL(8),
        SIGNAL_STREAM(9),
        VOD_FILE_LIST(10),
        TX_XP2P_STREAM(11),
        VOD_FILE_LIST_EX(12);

        public final int type;
        STREAM_MODE_TYPE(int value) {
            this.type = value;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * 播放事件类型
     */
    public enum LivePlayerPlayEventType {
        /**
         * Events are grouped by tens: 0 to 5, 20 to 24, 40 and 41, then 50 and 51. The n+k forms
         * are constant expressions, so VIDEO_RENDER_START is 23.
         */
        PLAY_EVENT_UNKNOW(0),
        STREAM_LINK_CONNECT(0+1),
        STREAM_LINK_CONNECTED(0+2),
        STREAM_LINK_DISCONNECTED(0+3),
        STREAM_LINK_SERVER_REJECT(0+4),
        STREAM_BROKEN_NOTIFY(0+5),
        VIDEO_STREAM_ARRIVE(20),
        VIDEO_STREAM_START(20+1),
        VIDEO_STREAM_STOP(20+2),
        VIDEO_RENDER_START(20+3),
        VIDEO_RENDER_STOP(20+4),
        AUDIO_STREAM_ARRIVE(40),
        AUDIO_STREAM_STOP(40+1),
        FLV_OVER_HTTP_LINK(50),
        VIDEO_CODE_TYPE(50+1);

        public final int value;
        LivePlayerPlayEventType(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }

    /**
     * 点播统计key
     */
    public enum VodStatisticsKey {
        /**
         * These constants carry no values. The int overload of valueOf below supplies the mapping
         * from report keys.
         */
        VodVideoUnKnow,
        VodVideoSmoothness,
        VodVideoFirstDelta,
        VodVideoNoPicture;

        /**
         * Overloads the generated valueOf(String). Three listed keys map to their constants, and
         * every other int, including 0, returns VodVideoUnKnow.
         */
        public static VodStatisticsKey valueOf(int key) {
            switch (key) {
                case 541:
                    return VodVideoSmoothness;
                case 1035:
                    return VodVideoFirstDelta;
                case 1036:
                    return VodVideoNoPicture;
                default:
                    return VodVideoUnKnow;
            }
        }
    }

    /**
     * FULL is 0 and APPEND is 1, equal to their ordinals.
     */
    public enum VodLiveM3u8UpdateDuration {
        VODLIVE_UPDATE_FULL(0),
        VODLIVE_UPDATE_APPEND(1);

        public final int type;
        VodLiveM3u8UpdateDuration(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    /**
     * Ordinal and code differ by one: Switching has ordinal 0 but code 1. Convert with
     * valueOf(int) rather than ordinal(); the codes match SwitchingStatus below.
     */
    public enum SwitchingState {
        Switching,                      //开始切换中
        Ended,                        //切换结束
        Error_LastTS,
        Error_NetWork,  //网络错误
        Error_NotExist, //不存在
        Error_ING,      //切换中
        Error_Repeat,//重复
        Error_Unknow;   //未知错误

        /**
         * Codes 1 to 7 map one to one. 8 has its own case label but shares the default branch, so
         * 8, 0 and any other int all give Error_Unknow.
         */
        public static SwitchingState valueOf(int value) {
            switch (value) {
                case 1:
                    return SwitchingState.Switching;
                case 2:
                    return SwitchingState.Ended;
                case 3:
                    return SwitchingState.Error_LastTS;
                case 4:
                    return SwitchingState.Error_NetWork;
                case 5:
                    return SwitchingState.Error_NotExist;
                case 6:
                    return SwitchingState.Error_ING;
                case 7:
                    return SwitchingState.Error_Repeat;
                case 8:
                default:
                    return SwitchingState.Error_Unknow;
            }
        }


    }

    /**
     * Declaration order puts Ended before Paused, while the codes put Paused at 2 and Ended at 3.
     * ordinal() therefore does not give the code for those two, and valueOf(int) is the conversion
     * that matches DownloadStatus.
     */
    public enum DownloadState {
        Ready,
        Downloading,
        Ended,
        Paused,
        Error,
        Stoped;

        /**
         * Maps 0 to 5 as DownloadStatus numbers them. Any other int returns Ready, the same result
         * as 0, so an unknown code cannot be told apart from a real Ready.
         */
        public static DownloadState valueOf(int state) {
            switch (state) {
                case 0:
                    return Ready;
                case 1:
                    return Downloading;
                case 2:
                    return Paused;
                case 3:
                    return Ended;
                case 4:
                    return Error;
                case 5:
                    return Stoped;
                default:
                    return Ready;
            }
        }
    }

    /**
     * Codes 0 to 7 equal the ordinals and match VodState and LiveSubscriberState, which use the
     * same numbers.
     */
    public enum VodPlayState {
        Start,
        Ready,
        Buffering,
        Playing,
        Ended,
        Paused,
        Stop,
        Error;

        /**
         * Unknown codes return Ready, not Start, even though Start is declared first; for example,
         * valueOf(9) gives Ready.
         */
        public static VodPlayState valueOf(int state) {
            switch (state) {
                case 0:
                    return Start;
                case 1:
                    return Ready;
                case 2:
                    return Buffering;
                case 3:
                    return Playing;
                case 4:
                    return Ended;
                case 5:
                    return Paused;
                case 6:
                    return Stop;
                case 7:
                    return Error;
                default:
                    return Ready;
            }
        }
    }

    /**
     * Int form of SwitchingState's codes. This is an inner, non-static class, but its members are
     * compile-time constants, so they are read as HYConstant.SwitchingStatus.Switching without any
     * enclosing instance.
     */
    public class SwitchingStatus {
        public static final int Switching = 1;//开始切换中
        public static final int Ended = 2;//切换结束
        public static final int Error_LastTS = 3;
        public static final int Error_NetWork = 4;  //网络错误
        public static final int Error_NotExist = 5; //不存在
        public static final int Error_ING = 6;      //切换中
        public static final int Error_Repeat = 7;//重复
        public static final int Error_Unknow = 8;//未知错误

    }
    /**
     * Uses the same numbering as VodState, 0 to 7, so a state from either table compares equal by
     * value.
     */
    public static class LiveSubscriberState {
        public static final int Start = 0;
        public static final int Ready = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Ended = 4;     //播放结束
        public static final int Paused = 5;    //播放暂停
        public static final int Stop = 6;      //播放停止
        public static final int Error = 7;

    }

    /**
     * P2P is 1 and FLV is 0 here, whereas STREAM_MODE_TYPE uses 2 for P2P and 1 for FLV, so values
     * from the two tables are not interchangeable.
     */
    public static class LiveSubscriberType {
        public static final int LIVE_PLAY_TYPE_FLV = 0;
        public static final int LIVE_PLAY_TYPE_P2P = 1;
        public static final int LIVE_PLAY_TYPE_LINKMIC = 2;
        public static final int LIVE_PLAY_TYPE_FLAC = 3;
    }

    /**
     * Adds GLSURFACE = 2 to the two view kinds that PlayerViewType also has.
     */
    public static class ViewType {
        public static final int VIEW_TYPE_SURFACE = 0;
        public static final int VIEW_TYPE_TEXTURE = 1;
        public static final int VIEW_TYPE_GLSURFACE = 2;
    }

    /**
     * Int codes read by DownloadState.valueOf. Like SwitchingStatus, this is an inner class
     * holding only compile-time constants.
     */
    public class DownloadStatus
    {
        public static final int Ready = 0;
        public static final int Downloading = 1;
        public static final int Paused = 2;
        public static final int Ended = 3;
        public static final int Error = 4;
        public static final int Stoped = 5;
    }
    public static class VodState
    {
        public static final int Start = 0;
        public static final int Ready = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Ended = 4;     //播放结束
        public static final int Paused = 5;    //播放暂停
        public static final int Stop = 6;      //播放停止
        public static final int Error = 7;
    }
    /**
     * Each value is the playback speed times 100, which keeps fractional speeds in an int. For
     * example, TrickSpeed_1X25 is 125 for 1.25x and TrickSpeed_0X25 is 25 for 0.25x.
     */
    public static class VodTrickPlaySpeed
    {
        public static final int TrickSpeed_0X25 = 25;
        public static final int TrickSpeed_0X5 = 50;
        public static final int TrickSpeed_1X = 100;
        public static final int TrickSpeed_1X25 = 125;
        public static final int TrickSpeed_1X5 = 150;
        public static final int TrickSpeed_2X = 200;
        public static final int TrickSpeed_4X = 400;
    }

    /**
     * TCP is 1 and UDP is 2. No constant here is 0, so an unset int matches neither.
     */
    public static final class ChannelType {
        public static final int TCP = 1;
        public static final int UDP = 2;
    }

    /**
     * States are numbered 1 to 10 without gaps, and 0 belongs to none of them.
     */
    public static final class ChannelState {
        public static final int TRANSPORT_CONNECTING = 1;//传输通道连接中
        public static final int TRANSPORT_CONNECTED = 2; //传输通道已连接
        public static final int KEY_EXCHANGE_START = 3; //通道密钥交换开始
        public static final int KEY_EXCHANGE_COMPLETED = 4; //通道密钥交换结束
        public static final int CHANNEL_CONNECTED = 5; //通道已连接
        public static final int LOGIN_START = 6; //通道登录开始
        public static final int LOGIN_TIMEOUT = 7; //通道登录超时
        public static final int CHANNEL_READY = 8; //通道就绪
        public static final int CHANNEL_ERROR = 9; //通道错误
        public static final int CHANNEL_CLOSED = 10; //通道已关闭
    }

    /**
     * Holds the timing of one signal message. The constructor copies its five arguments without
     * deriving any of them, so mTotalDelay is whatever the caller passes, not something computed
     * from the other times.
     */
    public static class SignalFrameStatInfo {
        public long mMsgID = 0;
        public long mTotalDelay = 0;
        public long mSendTime = 0;
        public long mRecvTime = 0;
        public long mRenderTime = 0;

        public SignalFrameStatInfo(long msgID, long totalDelay, long sendTime, long recvTime, long renderTime){
            mMsgID = msgID;
            mTotalDelay = totalDelay;
            mSendTime = sendTime;
            mRecvTime = recvTime;
            mRenderTime = renderTime;
        }

        public String toString()
        {
            return "mMsgID = " + mMsgID + " mTotalDelay = " + mTotalDelay + " mSendTime = " + mSendTime + " mRecvTime = " + mRecvTime + " mRenderTime = " + mRenderTime;
        }
    }


    /**
     * Three consecutive indices, 41 to 43, one for each step after capture, preprocess and encode.
     */
    public static final class StatTimestampIndex
    {
        public static final int AfterVideoCapture  = 41;
        public static final int AfterVideoPreprocess  = 42;
        public static final int AfterVideoEncode   = 43;
    }

    /**
     * 回声消除类型
     */
    public static final class HYAecType{
        /**
         * 2 selects both kinds at once. These values are not bit flags: 0 | 1 is 1, not 2.
         */
        public static final int AecTypeSoftware = 0;    //软件回声消除
        public static final int AecTypeBuildIn = 1;      //系统回声消除
        public static final int AecTypeBoth = 2;         //同时使用软件和系统回声消除
    }

    /**
     * 音频源类型
     */
    public enum HYAudioSourceType{
        /**
         * The values equal the ordinals 0 to 2. Mix is a value of its own, not Mic and OuterPCM
         * combined as bits.
         */
        AudioSourceTypeMic(0),             //麦克风
        AudioSourceTypeOuterPCM(1),       //外部pcm数据
        AudioSourceTypeMix(2);              //两者混流

        public final int value;
        HYAudioSourceType(int value) {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }
    /**
     * No numeric values are attached. audioDeviceNoneError is declared last, so its ordinal is 3.
     */
    public enum AudioDeviceErrorType {
        audioDeviceInitError,
        audioDeviceRuntimeError,
        audioDevicePermissionError,
        audioDeviceNoneError
    }

    /**
     * 音频上行通道配置
     */
    public static class HYAudioUploadChannelConfig {
        /**
         * mAudioSource keeps the int from PUBLISH_SOURCE.getValue() rather than the enum, so it
         * can be passed on as a plain number.
         */
        public int mAudioSource;
        public int mAudioSample;
        public int mAudioChannels;
        public int mAudioRecordQualityLevel;
        public int mAudioCodeRate;
        public boolean mEnableVad;

        public HYAudioUploadChannelConfig(PUBLISH_SOURCE source, int audioSample, int audioChannels,
                int audioRecordQualityLevel, int audioCodeRate, boolean enableVad) {
            mAudioSource = source.getValue();
            mAudioSample = audioSample;
            mAudioChannels = audioChannels;
            mAudioRecordQualityLevel = audioRecordQualityLevel;
            mAudioCodeRate = audioCodeRate;
            mEnableVad = enableVad;
        }

        /**
         * Defaults: microphone source (int 5), 48000 for both the sample rate and the code rate, 2
         * channels, quality level 9 and VAD enabled.
         */
        public HYAudioUploadChannelConfig() {
            mAudioSource = PUBLISH_SOURCE.AUDIO_SOURCE_MIC.getValue();
            mAudioSample = 48000;
            mAudioChannels = 2;
            mAudioRecordQualityLevel = 9;
            mAudioCodeRate = 48000;
            mEnableVad = true;
        }

        @Override
        public String toString() {
            return "AudioSource = " + mAudioSource + " AudioSample = " + mAudioSample + " AudioChannels = "
                    + mAudioChannels + " AudioRecordQualityLevel = " + mAudioRecordQualityLevel + " AudioCodeRate = "
                    + mAudioCodeRate + " EnableVad = " + mEnableVad;
        }
    }

    /**
     * 语音房登录配置
     */
    public static class HYVoiceRoomLoginConfig {
        public int mAudioCodeType;
        public String mSystemName;
        public long mTimeOut;

        /**
         * Stores the code type as the enum's getValue(), so codeTypeOpus becomes 1.
         */
        public HYVoiceRoomLoginConfig(HYAudioCodeType type, String systemName, long timeOut) {
            mAudioCodeType = type.getValue();
            mSystemName = systemName;
            mTimeOut = timeOut;
        }

        /**
         * Defaults to Opus (1), an empty system name and a timeout of 8000.
         */
        public HYVoiceRoomLoginConfig() {
            mAudioCodeType = HYAudioCodeType.codeTypeOpus.getValue();
            mSystemName = "";
            mTimeOut = 8000L;
        }

        @Override
        public String toString() {
            return "AudioCodeType = " + mAudioCodeType + " SystemName = " + mSystemName + " TimeOut = " + mTimeOut;
        }
    }

    /**
     * The statuses 0 to 11 follow declaration order, so ordinal and getValue() agree.
     */
    public enum HYVoiceLoginStatus {
        MET_GETMP(0),
        MET_GETMP_NORESOURCES(1),
        MET_GETMP_NOMATCHING(2),
        MET_GETMP_SUCCESS(3),
        MET_CONNECT(4),
        MET_CONNECTED(5),
        MET_RECONNECT(6),
        MET_LOGIN(7),
        MET_LOGIN_SUCCESS(8),
        MET_LOGIN_REJECT(9),
        MET_LOGOUT(10),
        MET_TIMEOUT(11);

        public final int value;

        HYVoiceLoginStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * AAC is 0 and Opus is 1. HYVoiceRoomLoginConfig uses Opus as its default.
     */
    public enum HYAudioCodeType {
        codeTypeAac(0),
        codeTypeOpus(1);

        public final int value;

        HYAudioCodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Wraps a single session id, set at construction.
     */
    public static class HYVoiceRoomConfig {
        public long mSessionId;

        public HYVoiceRoomConfig(long sessionId) {
            mSessionId = sessionId;
        }
    }

    /**
     * Keys 0 to 4 with no getter, so read value directly.
     */
    public enum NetWorkTestConfig {
        BandWidthValue(0),
        NetWorkResInterval(1),
        NetWorkTestDuration(2),
        BandWidthHigh_Rate(3),
        BandWidthMid_Rata(4);

        public final int value;

        NetWorkTestConfig(int value) {
            this.value = value;
        }
    }

    /**
     * Results rise from testError at 0 to testHighQuality at 3 and are read through value.
     */
    public enum uploadTestResult {
        testError(0),
        testFail(1),
        testMidQuality(2),
        testHighQuality(3);

        public final int value;

        uploadTestResult(int value) {
            this.value = value;
        }
    }

    /**
     * Ids 1 to 9, then 110 and 111. They are public static but not final, so they cannot be used
     * as switch case labels.
     */
    public static class ControlNetAppId {
        public static int AI_BEAUTY = 1;
        public static int WHITE_BOARD = 2;
        public static int PK_MIX = 3;
        public static int MULTI_PK_MIX = 4;
        public static int LINK_MIC_MIX = 5;
        public static int MAKE_FRIEND_CDN_MIX = 6;
        public static int MOBILE_CLOUD_GAME = 7;
        public static int VIRTUAL_IMAGE = 8;
        public static int AI_COMIC = 9;
        public static int PC_CLOUD_GAME = 110;
        public static int PC_CLOUD_GAME_TEST = 111;
    }

    /**
     * These status codes are non-final statics that toString below reads.
     */
    public static class signalStreamReqStatus {
        public static int success = 0;
        public static int fail = 1;
        public static int notSupport = 2;

        /**
         * Compares against the current values of the three fields with if tests, because non-final
         * fields cannot be switch labels. Any other number, for example 3, gives "unKnow".
         */
        public static String toString(int status) {
            if (status == success) {
                return "success";
            }
            if (status == fail) {
                return "fail";
            }
            if (status == notSupport) {
                return "notSupport";
            }
            return "unKnow";
        }
    }

    /**
     * 解码后的视频数据
     */
    public static class HYDecodedVideoData {
        /**
         * The constructor does not set nodeDelayInfos, so it stays null until assigned. dts and
         * dtsGapSum are mutable and start at 0, while the frame geometry fields are final.
         */
        public List<HYVDelayNodeInfo> nodeDelayInfos;
        public int dts;
        public int dtsGapSum;
        public final int width;
        public final int height;
        public final int arraySize;
        public final int[] strides;
        public final int[] offsets;
        public final byte[] data;
        public final long decodedFrameId;
        public final int pts;
        public final Vector<MediaEvent.OneVideoSei> vSeis;

        /**
         * The strides, offsets and data arrays are kept by reference, not copied, so later writes
         * to those arrays by the caller show through this object. The SEI entries, by contrast,
         * are copied into a new Vector.
         */
        public HYDecodedVideoData(int width, int height, int arraySize, int[] strides, int[] offsets, byte[] data,
                long decodedFrameId, int pts, Vector<MediaEvent.OneVideoSei> seis) {
            dts = 0;
            dtsGapSum = 0;
            this.width = width;
            this.height = height;
            this.arraySize = arraySize;
            this.strides = strides;
            this.offsets = offsets;
            this.data = data;
            this.decodedFrameId = decodedFrameId;
            this.pts = pts;
            // Copying element by element detaches vSeis from the caller's Vector, so later adds or
            // removes there do not change this frame. The OneVideoSei objects themselves are
            // shared.
            vSeis = new Vector<>();
            for (int i = 0; i < seis.size(); i++) {
                vSeis.add(seis.get(i));
            }
        }

        /**
         * Prints the array contents of strides and offsets, but only the length of data and the
         * number of SEIs, which keeps frame bytes out of logs.
         */
        @Override
        public String toString() {
            return "HYDecodedVideoData{width=" + width + ", height=" + height + ", arraySize=" + arraySize
                    + ", strides=" + Arrays.toString(strides) + ", offsets=" + Arrays.toString(offsets)
                    + ", dataLength=" + data.length + ", decodedFrameId=" + decodedFrameId + ", pts=" + pts
                    + ", vSeisSize=" + vSeis.size() + "}";
        }
    }

    /**
     * normal360 is 0 and planetary is 1, equal to their ordinals. There is no getter.
     */
    public enum PanoramaType {
        normal360(0),
        planetary(1);

        public final int value;

        PanoramaType(int value) {
            this.value = value;
        }
    }

    /**
     * Each style is a bit set: a base of 1 for 360 or 8 for 180, plus threed (2) and topbottom
     * (4). For example, panoramic360_3d_leftright is 1 | 2 = 3, panoramic360_3d_topbottom is 1 | 2
     * | 4 = 7 and panoramic180_3d_topbottom is 8 | 2 | 4 = 14.
     */
    public enum VRStyle {
        panoramic360(1),
        /**
         * This initialiser can read panoramic360.value because that constant is created first. The
         * literals 2 and 4 carry the same bits as threed and topbottom, which are declared below.
         */
        panoramic360_3d_leftright(panoramic360.value | 2),
        panoramic360_3d_topbottom(panoramic360.value | 2 | 4),
        panoramic180(8),
        panoramic180_3d_leftright(panoramic180.value | 2),
        panoramic180_3d_topbottom(panoramic180.value | 2 | 4);

        /**
         * Masks for testing a style's value. (value & threed) != 0 marks 3D, and (value &
         * topbottom) != 0 marks top-bottom: for example, 14 & 4 = 4 for panoramic180_3d_topbottom,
         * while 10 & 4 = 0 for panoramic180_3d_leftright.
         */
        public static final int threed = 2;
        public static final int topbottom = 4;
        public final int value;

        VRStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class ExtraMetaDataKey {
        public static final int PUBLISHER_PRODUCT_TYPE = 61;
    }

    /**
     * Both constructors leave version at 0, and it changes only through setVersion. A null stream
     * name becomes "" and a null map becomes a new empty HashMap.
     */
    public static class CloudStreamTaskModifyReq {
        public int version;
        public String streamName;
        public Map<String, String> controlJson;
        public boolean needCallbackOldVer;

        public CloudStreamTaskModifyReq(String streamName, Map<String, String> controlJson) {
            this.streamName = streamName == null ? "" : streamName;
            // A non-null map is kept by reference, so later changes the caller makes to it show up
            // in the request.
            this.controlJson = controlJson == null ? new HashMap<>() : controlJson;
            needCallbackOldVer = false;
        }

        public CloudStreamTaskModifyReq(String streamName, Map<String, String> controlJson, boolean needCallbackOldVer) {
            this.streamName = streamName == null ? "" : streamName;
            this.controlJson = controlJson == null ? new HashMap<>() : controlJson;
            this.needCallbackOldVer = needCallbackOldVer;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * The constructors replace each null part with a default, so after construction no part is
     * null. The defaults are a lowLatency mix with empty inputs, an RTMP part with empty strings
     * and a super-resolution part with isEnable false.
     */
    public static class CloudStreamTaskModifyCommonReq {
        public int version;
        public String mStreamName;
        public CloudStreamTaskMix mMix;
        public CloudStreamTaskRtmp mRtmp;
        public CloudStreamTaskSuperResolution mSuperResolution;
        public boolean needCallbackOldVer;

        /**
         * This four-argument form leaves needCallbackOldVer at false. In both forms version stays
         * 0 until setVersion is called.
         */
        public CloudStreamTaskModifyCommonReq(String streamName, CloudStreamTaskMix mix, CloudStreamTaskRtmp rtmp,
                CloudStreamTaskSuperResolution superResolution) {
            mStreamName = streamName == null ? "" : streamName;
            mMix = mix == null ? new CloudStreamTaskMix(CloudMixType.lowLatency, null, null, null) : mix;
            mRtmp = rtmp == null ? new CloudStreamTaskRtmp(null, null) : rtmp;
            mSuperResolution = superResolution == null ? new CloudStreamTaskSuperResolution() : superResolution;
        }

        public CloudStreamTaskModifyCommonReq(String streamName, CloudStreamTaskMix mix, CloudStreamTaskRtmp rtmp,
                CloudStreamTaskSuperResolution superResolution, boolean needCallbackOldVer) {
            mStreamName = streamName == null ? "" : streamName;
            mMix = mix == null ? new CloudStreamTaskMix(CloudMixType.lowLatency, null, null, null) : mix;
            mRtmp = rtmp == null ? new CloudStreamTaskRtmp(null, null) : rtmp;
            mSuperResolution = superResolution == null ? new CloudStreamTaskSuperResolution() : superResolution;
            this.needCallbackOldVer = needCallbackOldVer;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * version and needCallbackOldVer are left out of the printed form.
         */
        @Override
        public String toString() {
            return "CloudStreamTaskModifyCommonReq{,mStreamName = " + mStreamName + ",mMix = " + mMix + ",mRtmp = "
                    + mRtmp + ",mSuperResolution = " + mSuperResolution + "}";
        }
    }

    /**
     * isEnable defaults to false, and that is the value the common request gets when it builds
     * this part itself.
     */
    public static class CloudStreamTaskSuperResolution {
        public boolean isEnable;

        @Override
        public String toString() {
            return "CloudStreamTaskSuperResolution{isEnable=" + isEnable + "}";
        }
    }

    /**
     * Null arguments become empty strings, so both fields are non-null after construction.
     */
    public static class CloudStreamTaskRtmp {
        public String rtmp_transfer_params;
        public String cdn_streamName;

        public CloudStreamTaskRtmp(String transferParams, String cdnStreamName) {
            rtmp_transfer_params = transferParams == null ? "" : transferParams;
            cdn_streamName = cdnStreamName == null ? "" : cdnStreamName;
        }

        @Override
        public String toString() {
            return "CloudStreamTaskRtmp{rtmp_transfer_params = " + rtmp_transfer_params + ", cdn_streamName ="
                    + cdn_streamName + "}";
        }
    }

    /**
     * The input Vectors are copied into new Vectors, so the caller's own lists can change
     * afterwards without affecting this task, although the elements are shared. cloudMixType is
     * stored as given with no default, and a null outputInfo becomes a new CloudMixOutputInfo
     * whose numbers are all 0.
     */
    public static class CloudStreamTaskMix {
        public CloudMixType cloudMixType;
        public Vector<cloudMixMediaInputInfo> mediaInputInfoVector;
        public Vector<cloudMixResourceInputInfo> resourceInputInfoVector;
        public CloudMixOutputInfo outputInfo;

        public CloudStreamTaskMix(CloudMixType cloudMixType, Vector<cloudMixMediaInputInfo> mediaInputInfos,
                Vector<cloudMixResourceInputInfo> resourceInputInfos, CloudMixOutputInfo outputInfo) {
            this.cloudMixType = cloudMixType;
            if (mediaInputInfos != null) {
                mediaInputInfoVector = new Vector<>(mediaInputInfos);
            } else {
                mediaInputInfoVector = new Vector<>();
            }
            if (resourceInputInfos != null) {
                resourceInputInfoVector = new Vector<>(resourceInputInfos);
            } else {
                resourceInputInfoVector = new Vector<>();
            }
            this.outputInfo = outputInfo == null ? new CloudMixOutputInfo() : outputInfo;
        }

        /**
         * Prints only the sizes of the two input vectors, not their entries.
         */
        @Override
        public String toString() {
            return "CloudStreamTaskMix{cloudMixType=" + cloudMixType + ", mediaInputInfoVector size ="
                    + mediaInputInfoVector.size() + ", resourceInputInfoVector size=" + resourceInputInfoVector.size()
                    + ", outputInfo =" + outputInfo + "}";
        }
    }

    /**
     * All fields default to 0 or false, so an unfilled instance describes no size, rate or codec.
     */
    public static class CloudMixOutputInfo {
        public int audioChannelLayout;
        public int audioChannels;
        public int audioCodeType;
        public int audioSampleRate;
        public int bitrate;
        public boolean forceMixOutput;
        public int frameRate;
        public int height;
        public int outUseModel;
        public int videoCodeType;
        public int width;

        @Override
        public String toString() {
            return "CloudMixOutputInfo{width=" + width + ", height=" + height + ", bitrate=" + bitrate + ", frameRate="
                    + frameRate + ", videoCodeType=" + videoCodeType + ", audioSampleRate=" + audioSampleRate
                    + ", audioChannels=" + audioChannels + ", audioChannelLayout=" + audioChannelLayout
                    + ", audioCodeType=" + audioCodeType + ", outUseModel=" + outUseModel + ", forceMixOutput="
                    + forceMixOutput + "}";
        }

        /**
         * These nested code tables are non-final statics. mono is 1 and stereo is 2, matching the
         * channel counts they name.
         */
        public static class HyChannelLayout {
            public static int mono = 1;
            public static int stereo = 2;
        }

        /**
         * The audio codes 50 to 52 do not overlap the video codes 1 and 2 below.
         */
        public static class HyAudioCodeType {
            public static int eaac = 50;
            public static int opus = 51;
            public static int aaclc = 52;
        }

        public static class HyVideoCodeType {
            public static int h264 = 1;
            public static int h265 = 2;
        }
    }

    /**
     * Handles nulls the same way as CloudStreamTaskRtmp, turning each into an empty string, for
     * the same two fields.
     */
    public static class CloudMixCdnInfo {
        public String rtmp_transfer_params;
        public String cdn_streamName;

        public CloudMixCdnInfo(String transferParams, String cdnStreamName) {
            rtmp_transfer_params = transferParams == null ? "" : transferParams;
            cdn_streamName = cdnStreamName == null ? "" : cdnStreamName;
        }
    }

    /**
     * Both position fields start as fresh CloudMixPosInfo objects with every edge at 0, so each
     * instance owns its rectangles and neither is null at construction.
     */
    public static class cloudMixMediaInputInfo {
        public long anchorUid;
        public boolean isCrop;
        public int model;
        public int scaleModel;
        public String streamName;
        public int zOrder;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public CloudMixPosInfo tCropPos = new CloudMixPosInfo();

        /**
         * Nested code tables with values 0 to 2. Because they are not final, they cannot be used
         * as switch case labels.
         */
        public static class scaleType {
            public static int fill = 0;       //拉伸铺满
            public static int aspectFill = 1; //保持比例撑满
            public static int aspectFit = 2;  //保持比例内切
        }

        public static class mixModel {
            public static int standard = 0;
            public static int onlyAudio = 1;
            public static int onlyVideo = 2;
        }
    }

    /**
     * Has the same rectangle pair as the media input, with content and a resource name in place of
     * a uid and a stream name. Both rectangles start as new zeroed CloudMixPosInfo objects.
     */
    public static class cloudMixResourceInputInfo {
        public String content;
        public boolean isCrop;
        public int resourceType;
        public String sName;
        public int zOrder;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public CloudMixPosInfo tCropPos = new CloudMixPosInfo();
    }

    /**
     * The four edges of a rectangle, each 0 by default.
     */
    public static class CloudMixPosInfo {
        public int bottom;
        public int left;
        public int right;
        public int top;
    }

    /**
     * The no-argument constructor sets all three strings to "", while the three-argument one
     * stores its arguments as given, null included.
     */
    public static class MonitorReportInfo {
        public String appName;
        public String reportUrl;
        public String configUrl;

        public MonitorReportInfo() {
            appName = "";
            reportUrl = "";
            configUrl = "";
        }

        public MonitorReportInfo(String appName, String reportUrl, String configUrl) {
            this.appName = appName;
            this.reportUrl = reportUrl;
            this.configUrl = configUrl;
        }

        @Override
        public String toString() {
            return "appName : " + appName + ", reportUrl : " + reportUrl + ", configUrl : " + configUrl;
        }
    }

    /**
     * runEnv keeps the int from RunEnvType, so overseasDebug is stored as 4. A null type throws
     * NullPointerException in the constructor.
     */
    public static class SignalClientInfo {
        public String appUa;
        public String appSrc;
        public int runEnv;
        public boolean enableSignalNormalCallback;

        public SignalClientInfo(String appUa, String appSrc, RunEnvType type, boolean enableSignalNormalCallback) {
            this.appUa = appUa;
            this.appSrc = appSrc;
            runEnv = type.getValue();
            this.enableSignalNormalCallback = enableSignalNormalCallback;
        }

        @Override
        public String toString() {
            return "appUa : " + appUa + "appSrc : " + appSrc + ", runEnv : " + runEnv
                    + ", enableSignalNormalCallback : " + enableSignalNormalCallback;
        }
    }

    /**
     * The values 1 to 4 are each one above the ordinal. The int form is what SignalClientInfo
     * stores.
     */
    public enum RunEnvType {
        domesticOfficial(1),
        domesticDebug(2),
        overseasOfficial(3),
        overseasDebug(4);

        public final int value;

        RunEnvType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Report keys 2001 to 2003, held in non-final statics.
     */
    public static class TsdbReportExtensionKey {
        public static int CDN_P2P_ENABLED = 2001;
        public static int IS_USE_NEW_PROTOCOL = 2002;
        public static int APP_NOT_NEED_REPORT = 2003;
    }

    /**
     * KStatusFollowSystem is -1, so each value is its ordinal minus one; for example,
     * KStatusForceOff has ordinal 3 and value 2.
     */
    public enum AudioLoudspeakerStatusStrategy {
        KStatusFollowSystem(-1),
        KStatusOnIfUsingBuildInDevice(0),
        KStatusForceOn(1),
        KStatusForceOff(2);

        public final int value;

        AudioLoudspeakerStatusStrategy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * No numeric values are attached. In ordinal order, LeftTop is 0 and RightBottom is 3.
     */
    public enum WaterMarkOrigin {
        LeftTop,
        LeftBottom,
        RightTop,
        RightBottom
    }

    /**
     * The values 0 to 5 equal the ordinals. There is no getter, so read value.
     */
    public enum ScaleMode {
        AspectFit(0),
        FillParent(1),
        ClipToBounds(2),
        ClipToBounds2(3),
        ClipToBounds3_16X9(4),
        ClipToBounds4_4X3(5);

        public final int value;

        ScaleMode(int value) {
            this.value = value;
        }
    }


    /**
     * Two line id values named as invalid: 0 and 99999. A HyStreamMessage or HYVodStreamInfoList
     * built with defaults has lineIndex 0, the same as InvalidLienId0.
     */
    public static final int InvalidLienId0 = 0;
    public static final int InvalidLineIdUninit = 99999;


    /**
     * 文件P2P接收状态
     */
    public static class FileP2PReceiveStatus {
        /**
         * Statuses 0 to 8 of a running transfer. The numbering differs from
         * QueryFileP2PReceiveStatus: DOWNLOADING is 1 here but 2 there, and PAUSE is 7 here but 4
         * there, so the two sets are not interchangeable.
         */
        public static final int NONE = 0;
        public static final int DOWNLOADING = 1;
        public static final int FILE_ERROR = 2;
        public static final int HTTP_ERROR = 3;
        public static final int VERIFYING = 4;
        public static final int VERIFY_ERROR = 5;
        public static final int FINISH = 6;
        public static final int PAUSE = 7;
        public static final int CANCEL = 8;
    }

    public static class QueryFileP2PReceiveStatus {
        public static final int NOT_EXIST = 0;
        public static final int EXIST = 1;
        public static final int DOWNLOADING = 2;
        public static final int INCOMPLETE = 3;
        public static final int PAUSE = 4;
    }


    /**
     * Stage ids fall in two blocks, 11010 to 11040 and 13010 to 13120, each stepping mostly by 10;
     * 13060 is followed by 13080. TIMEOUT stands apart at 14010.
     */
    public static class PrivateVideoStageTimeType {

        public static final int VP_REQ = 11010;      //< vp server req
        public static final int VP_RSP = 11020;      //< vp server rsp
        public static final int TCP_CONNECT_START = 11030;   //< tcp link start
        public static final int TCP_CONNECT_END = 11040;     //< tcp link end
        public static final int UDP_CONNECT_START = 13010;   //< udp link start
        public static final int UDP_CONNECT_END = 13020;    //< udp link end
        public static final int TCP_LOGIN_REQ = 13030;     //< tcp login req
        public static final int TCP_LOGIN_RSP = 13040;      //< tcp login rsp
        public static final int UDP_LOGIN_REQ = 13050; //< udp login req
        public static final int UDP_LOGIN_RSP = 13060; //< udp login rsp
        public static final int RECV_STREAM_NOTIFY = 13080;  //< recv stream notify
        public static final int RECV_FIRST_FRAME = 13090;    //< the first recv video frame
        public static final int FIRST_FRAME_DECODE = 13100;  //< the first video frame decode start
        public static final int FIRST_FRAME_DECODED = 13110;  //< the first video frame decode complete
        public static final int FIRST_FRAME_RENDER = 13120;    //< the first video frame show

        public static final int TIMEOUT = 14010;       //超时状态
    }


    /**
     * Adds forceH264 and vodType to HYVodStreamInfoList without overriding clone. The inherited
     * clone still returns a HYVodStreamDefinition, because Object.clone keeps the runtime class
     * and copies these two fields. That is what lets HYVodVideoInfo cast each cloned entry back to
     * HYVodStreamDefinition.
     */
    public static class HYVodStreamDefinition extends HYVodStreamInfoList {
        public boolean              forceH264 = false;
        public HYVOD_TYPE           vodType = HYVOD_TYPE.UNDEFINE;

        /**
         * Wraps the parent's text, so the stream list appears nested inside this one.
         */
        public String toString() {
            return "HyVodStreamInfoList:" + super.toString() + ", forceH264:" + forceH264  + ", vodType:" +vodType;
        }
    }

    public static class HYVodStreamInfoList implements Cloneable {
        public ArrayList<HYVodStreamInfo>  videoStreamInfos = new ArrayList<>();
        /**
         * definition defaults to the string "0", not to an empty string.
         */
        public String            definition = "0";
        public int               lineIndex = 0;

        /**
         * Builds a new list and clones each HYVodStreamInfo into it, so the entries are not shared
         * with the original. definition and lineIndex are a String and an int, already copied by
         * super.clone. Calling this requires videoStreamInfos to be non-null and free of null
         * entries.
         */
        @Override
        public Object clone() {
            HYVodStreamInfoList infoList = null;
            try {
                infoList = (HYVodStreamInfoList)super.clone();

                infoList.videoStreamInfos = new ArrayList<>();
                for (HYVodStreamInfo item : videoStreamInfos) {
                    infoList.videoStreamInfos.add((HYVodStreamInfo) item.clone());
                }
                infoList.definition = definition;
                infoList.lineIndex = lineIndex;
            } catch (CloneNotSupportedException e) {
                YCLog.info(this,"HyVodStreamInfoList clone error!");
            }
            return infoList;
        }

        public String toString() {
            return "HYVodStreamInfoList{" +
                    ", videoStreamInfos:" + videoStreamInfos  +
                    ", definition:" + definition  +
                    ", lineIndex:" + lineIndex  +
                    '}';
        }
    }

    public static class HYVodVideoInfo implements Cloneable{
        public ArrayList<HYVodStreamDefinition> videoDefinitions = new ArrayList<>();

        /**
         * Clones each definition in turn, and each of those clones its stream entries, so the
         * whole tree from HYVodVideoInfo down to HYVodStreamInfo is copied. Like
         * HYVodStreamInfoList.clone, it requires a non-null list.
         */
        @Override
        public Object clone() {
            HYVodVideoInfo videoInfo = null;
            try {
                videoInfo = (HYVodVideoInfo) super.clone();

                videoInfo.videoDefinitions = new ArrayList<>();
                for (HYVodStreamDefinition vodStreamInfoList : videoDefinitions) {
                    videoInfo.videoDefinitions.add((HYVodStreamDefinition) vodStreamInfoList.clone());
                }
            } catch (CloneNotSupportedException e) {
                YCLog.info(this,"HYVodVideoInfo clone error!");
            }
            return videoInfo;
        }

        public String toString()
        {
            return "HYVodVideoInfo{" +
                    ", videoDefinitions:" + videoDefinitions  +
                    '}';
        }
    }

    /**
     * Every field except bitrate and extraParam starts as null. Size, width and height are kept as
     * strings, not numbers.
     */
    public static class  HYVodStreamInfo implements Cloneable{
        public String size = null;
        public String width = null;
        public String height = null;
        public String format = null; //视频格式
        public String mp4Url = null;
        public String m3u8Url = null;
        public String ts1Url = null;
        public String ts1Offset = null;
        public int bitrate = 0;
        public String codec = null;
        public List<String> mp4IpList = null;
        public List<String> m3u8IpList = null;
        public Map<String, String> extraParam = new HashMap<>();

        @Override
        public Object clone() {
            HYVodStreamInfo vodStreamInfo = null;
            try {
                vodStreamInfo = (HYVodStreamInfo) super.clone();
                vodStreamInfo.size = size;
                vodStreamInfo.width = width;
                vodStreamInfo.height = height;
                vodStreamInfo.format = format;
                vodStreamInfo.mp4Url = mp4Url;
                vodStreamInfo.m3u8Url = m3u8Url;
                vodStreamInfo.ts1Url = ts1Url;
                vodStreamInfo.ts1Offset = ts1Offset;
                vodStreamInfo.bitrate = bitrate;
                vodStreamInfo.codec = codec;
                // The two ip lists are assigned by reference, so the copy and the original share
                // them and a change made through either is seen by both. Only extraParam is
                // rebuilt.
                vodStreamInfo.mp4IpList = mp4IpList;
                vodStreamInfo.m3u8IpList = m3u8IpList;

                // A new map is made even when extraParam is null, so a clone always holds a map
                // here.
                vodStreamInfo.extraParam = new HashMap<>();
                if (extraParam != null) {
                    vodStreamInfo.extraParam.putAll(extraParam);
                }
            } catch (CloneNotSupportedException e) {
                YCLog.info(this,"HYVodStreamInfo clone error!");
            }
            return vodStreamInfo;
        }

        public String toString() {
            return "HYVodStreamInfo{"+
                    ", size:" + size  +
                    ", width:" + width   +
                    ", height:" + height +
                    ", format:" + format +
                    ", mp4Url:" + mp4Url +
                    ", m3u8Url:" + m3u8Url  +
                    ", ts1Url:" + ts1Url  +
                    ", ts1Offset:" + ts1Offset  +
                    ", bitrate:" + bitrate  +
                    ", codec:" + codec  +
                    ", mp4IpList:" + mp4IpList  +
                    ", m3u8IpList:" + m3u8IpList  +
                    ", extraParam:" + extraParam  +
                    '}';
        }
    }

    /**
     * The constants are declared out of number order: START is 1 although written last. In number
     * order the states are INIT 0, START 1, DOWNLOAD_FAIL 2, PARSE_FAIL 3 and SUCCESS 4.
     */
    public static class HYVodSubtitleState {
        public static final int INIT                 = 0;
        public static final int DOWNLOAD_FAIL          = 2;
        public static final int PARSE_FAIL                   = 3;
        public static final int SUCCESS               = 4;
        public static final int START               = 1;
    }


    /**
     * Two reasons, 0 and 1, exposed through type.
     */
    public static enum VIDEO_BLOCK_REASON {
        DEAFAULT(0),
        NETWORK_BAD(1);

        public final int type;
        VIDEO_BLOCK_REASON(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    /**
     * Results 0 to 4, with 0 meaning no error. The numbers equal the ordinals.
     */
    public static enum TIE_STREAM_RESULT {
        TIE_NOERROR(0),
        TIE_TIMEOUT(1),
        TIE_CONNECT_FAILED(2),
        TIE_TARGET_TO_LARGE(3),
        TIE_SOURCE_TO_LARGE(4);

        public final int type;
        TIE_STREAM_RESULT(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    /**
     * Apart from UNSUPPORT_HDR at 0, each value is a distinct power of two, so several can be ORed
     * into one mask and tested with &. For example, 1 | 4 = 5 holds both
     * SUPPORT_HARD_DECODE_REAL_HDR and SUPPORT_HARD_DECODE_FAKE265_HDR. There is no lookup from a
     * mask, so decoding one means testing each constant's getType().
     */
    public static enum HDR_SUPPORT {
        UNSUPPORT_HDR(0),
        SUPPORT_HARD_DECODE_REAL_HDR(1),
        SUPPORT_SOFT_DECODE_REAL_HDR(2),
        SUPPORT_HARD_DECODE_FAKE265_HDR(4),
        SUPPORT_SOFT_DECODE_FAKE265_HDR(8),
        SUPPORT_HARD_DECODE_FAKE264_HDR(16),
        SUPPORT_SOFT_DECODE_FAKE264_HDR(32);

        public final int type;
        HDR_SUPPORT(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    //拉流异常原因
    public static enum PULL_STREAM_EXCEPTION {
        /**
         * OTHER_EXCEPTION is -1 and NONE is 0, so each value is its ordinal minus one.
         */
        OTHER_EXCEPTION(-1),
        NONE(0),
        STREAMNAME_EXCEPTION(1),
        BITRATE_EXCEPTION(2),
        PROTOCOLLIST_EXCEPTION(3),
        CODEC_EXCEPTION(4);

        public final int type;
        PULL_STREAM_EXCEPTION(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    //拉流原因
    public static enum PULL_STREAM_REASON {
        /**
         * Reasons run 0 to 5 and then 11 to 13. Because of the jump, ordinal no longer equals type
         * from SWITCH_P2P_FLV onward, which has ordinal 6 but type 11.
         */
        DEFAULT_PULL_STREAM(0),
        SWITCH_BITRATE_STREAM(1),
        SWITCH_LINE_STREAM(2),
        EXCEPTION_PULL_STREAM(3),
        PREVIEW_PULL_STREAM(4),
        SCREEN_CAST_STREAM(5),
        SWITCH_P2P_FLV(11),
        SWITCH_PCDN_FLV(12),
        SWITCH_DECODE_TYPE(13);

        public final int type;
        PULL_STREAM_REASON(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    //播放相关参数
    public static enum ON_PLAY_PARAM_REASON {
        /**
         * Reasons 0 to 8 in declaration order, so ordinal equals type.
         */
        UNKNOW(0),
        START_STREAM(1),
        RESTART_STREAM_P2PTOFLV(2),
        RESTART_STREAM_FLVTOP2P(3),
        RESTART_STREAM_P2PTOP2P(4),
        RESTART_STREAM_FLVTOFLV(5),
        SWITCH_STREAM_BY_USER(6),
        SWITCH_STREAM_BY_AUTO(7),
        SWITCH_STREAM_BY_PCDN(8);

        public final int type;
        ON_PLAY_PARAM_REASON(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    //p2p支持类型
    public enum CONFIG_P2P_SUPPORT_TYPE {
        /**
         * 0 means no P2P support, while 1 and 2 name two kinds of support.
         */
        NOT_SUPPORT_P2P(0),
        SUPPORT_NORMAL_P2P(1),
        SUPPORT_XP2P(2);

        public final int type;
        CONFIG_P2P_SUPPORT_TYPE(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

    /**
     * lowLatency (1) is the mix type that CloudStreamTaskModifyCommonReq uses when it has to build
     * a default mix.
     */
    public enum CloudMixType {
        lowLatency(1),   //低延时模式
        smooth(2);       //流畅模式

        public final int value;

        CloudMixType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * text is 1 and image is 2. No constant here takes 0.
     */
    public enum ResourceType {
        text(1),   //文字
        image(2);  //图片

        public final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //vod返回错误类型
    public static class VodError {
        /**
         * Uses the same numbers as VodErrorCode, which adds valueOf(int) for conversion. The names
         * differ at 1: Connect here, ConnectError there.
         */
        public static final int DNSResolve = 0;
        public static final int Connect = 1;
        public static final int ConnectTimeout = 2;
        public static final int ResponseTimeout = 3;
        public static final int HTTPError = 4;
        public static final int Probe = 5;
        public static final int ReadHeader = 6;
        public static final int ReadFrame = 7;
        public static final int Seek = 8;
        public static final int Inflate = 9;
        public static final int CachedNotPlay = 10;
        public static final int PullDataLacking = 11;
        public static final int PullStreamFailed = 12;
        public static final int HardwareDecode = 800;
        public static final int CodecException = 801;
        public static final int H264HardwareDecode = 802;
        public static final int H265HardwareDecode = 803;
        public static final int H264SoftwareDecode = 804;
        public static final int H265SoftwareDecode = 805;
    }

    //vod返回错误类型
    public enum VodErrorCode {
        /**
         * Codes run 0 to 12 and then 800 to 805, so ordinal matches the code only up to
         * PullStreamFailed.
         */
        DNSResolve(0),
        ConnectError(1),
        ConnectTimeout(2),
        ResponseTimeout(3),
        HTTPError(4),
        Probe(5),
        ReadHeader(6),
        ReadFrame(7),
        Seek(8),
        Inflate(9),
        CachedNotPlay(10),
        PullDataLacking(11),
        PullStreamFailed(12),
        HardwareDecode(800),
        CodecException(801),
        H264HardwareDecode(802),
        H265HardwareDecode(803),
        H264SoftwareDecode(804),
        H265SoftwareDecode(805);

        public int value;

        VodErrorCode(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /**
         * This overloads the compiler-generated valueOf(String). Any code not listed here, for
         * example -1, maps to DNSResolve, so a return of DNSResolve does not prove that the
         * code was 0.
         */
        public static VodErrorCode valueOf(int errorCode) {
            switch (errorCode) {
                case 0:
                    return DNSResolve;
                case 1:
                    return ConnectError;
                case 2:
                    return ConnectTimeout;
                case 3:
                    return ResponseTimeout;
                case 4:
                    return HTTPError;
                case 5:
                    return Probe;
                case 6:
                    return ReadHeader;
                case 7:
                    return ReadFrame;
                case 8:
                    return Seek;
                case 9:
                    return Inflate;
                case 10:
                    return CachedNotPlay;
                case 11:
                    return PullDataLacking;
                case 12:
                    return PullStreamFailed;
                case 800:
                    return VodErrorCode.HardwareDecode;
                case 801:
                    return VodErrorCode.CodecException;
                case 802:
                    return VodErrorCode.H264HardwareDecode;
                case 803:
                    return VodErrorCode.H265HardwareDecode;
                case 804:
                    return VodErrorCode.H264SoftwareDecode;
                case 805:
                    return VodErrorCode.H265SoftwareDecode;
                default:
                    return DNSResolve;
            }
        }
    }


    /**
     * Two outcomes, with no numeric value beyond their ordinals 0 and 1.
     */
    public static enum CloudStreamTaskResCode {
        TASK_RES_NORMAL,
        TASK_RES_TIMEOUT,
    }

    // 点播类型
    public enum HYVOD_TYPE {
        /**
         * UNDEFINE (0) is the default vodType of HYVodStreamDefinition.
         */
        UNDEFINE(0),
        MP4(1),
        M3U8(2);

        public final int type;
        HYVOD_TYPE(int value) {
            this.type = value;
        }
        public int getType(){
            return type;
        }
    }

}
