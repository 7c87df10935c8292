package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.yyproto.HPMarshaller;

/**
 * Requests passed to the media layer are HPMarshaller payloads whose first field is always an
 * event type code from MediaInvokeEventType; the receiver reads that int first to choose how to
 * parse the remaining bytes.
 */
public class MediaInvoke {

    /**
     * These codes are wire values shared with the receiving side, so each number must stay fixed;
     * declaration order means nothing, the codes are not sorted, and gaps are expected. A new
     * constant must not reuse a value already present here.
     */
    public static class MediaInvokeEventType {
        /**
         * Zero is the invalid code, and MediaInvokeEvent starts with evtType 0, so an event whose
         * type is never set reads as invalid rather than as a real request.
         */
        public static final int MIET_INVALID = 0;
        public static final int MIET_CREATE = 1;
        /**
         * PREPARE is 3 and RELEASE is 2 although RELEASE is declared later; compare by constant
         * name, never by declaration position or neighbouring value.
         */
        public static final int MIET_PREPARE = 3;
        public static final int MIET_UN_PREPARE = 4;
        public static final int MIET_RELEASE = 2;
        public static final int MIET_CHANGE_SUB_CHANNEL = 5;
        public static final int MIET_SWITCH_VOICE = 6;
        public static final int MIET_IS_VOICE_ENABLED = 7;
        public static final int MIET_OPEN_MIC = 8;
        public static final int MIET_CLOSE_MIC = 9;
        public static final int MIET_IS_MIC_OPENED = 10;
        public static final int MIET_IS_PREPARED = 11;
        public static final int MIET_LOGIN = 12;
        public static final int MIET_START_SERVER_RECORD = 13;
        public static final int MIET_STOP_SERVER_RECORD = 14;
        public static final int MIET_JOIN_CHANNEL = 15;
        public static final int MIET_SWITCH_VOICE_BY_UID = 16;
        public static final int MIET_AUDIO_DIAGNOSE = 17;

        public static final int MIET_LEAVE_ANCHOR_ROLE = 18;

        public static final int MIET_SET_STREAMNAME = 23;
        public static final int MIET_SET_ANDROID_CELL_NETWORK = 24;
        public static final int MIET_ON_EXTERNAL_RENDER = 26;
        public static final int MIET_ON_GET_RUNINFO = 27;

        public static final int MIET_START_ENCODED_VIDEO_LIVE = 401;
        public static final int MIET_STOP_ENCODED_VIDEO_LIVE = 402;
        public static final int MIET_PUSH_ENCODED_VIDEO_DATA = 403;
        public static final int MIET_START_ENCODED_AUDIO_LIVE = 404;
        public static final int MIET_STOP_ENCODED_AUDIO_LIVE = 405;
        public static final int MIET_PUSH_ENCODED_AUDIO_DATA = 406;
        public static final int MIET_PUSH_PCM_AUDIO_DATA = 407;
        public static final int MIET_GET_TICK_COUNT = 408;
        public static final int MIET_GET_ACTUALLY_BITRATE = 409;
        public static final int MIET_GET_ACTUALLY_FPS = 410;
        public static final int MIET_PUSH_OUTER_AUDIO_DATA = 412;
        public static final int MIET_PUSH_BITRATE = 413;
        public static final int MIET_PAUSE_GPU_CAMERA = 414;
        public static final int MIET_RESUME_GPU_CAMERA = 415;
        public static final int MIET_SET_GPU_ORIENT = 416;
        public static final int MIET_SET_DEFAULT_AUDIO_PROXY_ADDR = 417;
        /**
         * The 2xx block is declared in the middle of the 4xx block; the placement in the source is
         * not a grouping rule, only the numeric value matters.
         */
        public static final int MIET_SET_WATER_MARK = 201;
        public static final int MIET_VIDEO_LIVE_OPEN = 202;
        public static final int MIET_VIDEO_LIVE_CLOSE = 203;
        public static final int MIET_VIDEO_LIVE_START = 204;
        public static final int MIET_VIDEO_LIVE_STOP = 205;
        public static final int MIET_SWITCH_CAMERA = 206;
        public static final int MIET_SET_CAMERA_TOUCH_MODE = 207;
        public static final int MIET_SIGNAL_2_MEDIA = 208;
        public static final int MIET_SIGNAL_BROADCAST = 210;
        public static final int MIET_RAW_VIDEO_LIVE_START = 212;
        public static final int MIET_RAW_VIDEO_LIVE_STOP = 213;

        /**
         * SET is 422 and GET is 421, the reverse of their declaration order here.
         */
        public static final int MIET_SET_VIDEO_ZOOM_FACTOR = 422;
        public static final int MIET_GET_VIDEO_ZOOM_FACTOR = 421;
        public static final int MIET_VIEW_PLAY_EVENT_NOTIFY = 423;
        public static final int MIET_MEDIA_SIGNAL_PING_RES = 424;
        public static final int MIET_AUDIO_SET_VIRTUAL_VOLUME = 425;
        public static final int MIET_AUDIO_SET_VIRTUAL_MIC_VOLUME = 426;
        /**
         * This code and MUTE_MIC sit in the 5xx range although they are declared among 4xx audio
         * codes.
         */
        public static final int MIET_AUDIO_SET_PLAYBACK_VIRTUAL_VOLUME = 528;//设置本地播放自用耳返音量
        public static final int MIET_MUTE_MIC = 529;//闭麦
        public static final int MIET_ENABLE_REVERB = 427;
        public static final int MIET_SET_REVERB_MODE = 429;
        public static final int MIET_ENABLE_VOICE_CHANGER = 428;
        public static final int MIET_SET_VOICHANGER_TONE = 430;
        public static final int MIET_CONNECT_MIC = 431;
        public static final int MIET_DISCONNECT_MIC = 432;
        public static final int MIET_SETUIDVOLUME = 433;


        public static final int MIET_PUSH_RAW_VIDEO_DATA = 457;
        public static final int MIET_PUSH_ENCODED_VIDEO_FRAME = 458;
        public static final int MIET_FORCE_KEY_FRAME = 459;
        //云混流
        public static final int MIET_UPDATE_CLOUD_MIX = 460;
        public static final int MIET_STOP_CLOUD_MIX = 461;
        public static final int MIET_CLOUDSTREAM_TASKMODIFY = 462;//使用cloudstreamId 和 taskId 更新转码参数
        public static final int MIET_CLOUDSTREAM_TASKMODIFY_COMMON = 484;//使用transcodeName 更新转码参数
        public static final int MIET_PUSH_RGBA_VIDEO_DATA = 463;//自定义push rgba数据
        public static final int MIET_COEFFICIENT_OF_VARIATION = 437;
        public static final int MIET_RENDER_NOTIFY = 438;

        public static final int MIET_VIDEO_DECODER_TOO_SLOW = 220;
        public static final int MIET_VIDEO_DECODER_STATUS = 221;
        public static final int MIET_SET_HARD_DECODER_STATUS = 439;//硬解abtest

        public static final int MIET_SET_JSON_CONFIGS = 340;

        public static final int MIET_SET_USER_INFO = 442;
        public static final int MIET_TIE_AVSTREAM = 443;//绑定上下麦

        public static final int MIET_GET_STREAM_ID = 444;

        public static final int MIET_SET_ON_UI_BEGIN = 445;  //涉及直播间主播UI显示、隐藏状态
        public static final int MIET_VOD_PAUSE = 446;
        public static final int MIET_VOD_SEEK = 447;
        public static final int MIET_VOD_GET_PARAMS = 448;
        public static final int MIET_VOD_SET_PLAYBACK_MODE = 449;//设置播放模式
        public static final int MIET_SETUIDMUTE = 450;
        /**
         * SET_SUBSCRIBE_STREAM is 535, outside the 4xx run it is declared with.
         */
        public static final int MIET_SET_SUBSCRIBE_STREAM = 535;

        //移动互娱通用推流
        public static final int MIET_START_HUYA_STREAM = 451;
        public static final int MIET_START_PUBLISH = 452;
        public static final int MIET_STOP_HUYA_STREAM = 454;
        //设置播放快进速度
        public static final int MIET_VOD_SET_TRICK_PLAY_SPEED = 455;

        public static final int MIET_SET_VOICE_FADEIN = 456;
        public static final int MIET_JOIN_GROUP = 550;
        public static final int MIET_QUIT_GROUP = 555;
        public static final int MIET_SET_PING_GATEWAY_RTT = 551;//设置耗时
        public static final int MIET_REPORT_SIGNAL_STREAM_STAT = 552;
        public static final int MIET_SET_STREAM_MESSAGES = 610;

        public static final int MIET_GET_MEDIA_PROXY = 523;//获取Proxy信息
        public static final int MIET_LEAVE_MEDIA_PROXY = 524;//退出Proxy信息

        //接收流管理相关
        public static final int MIET_UPDATE_TOKEN = 330;
        /**
         * SWITCH_STREAM and SWITCH_STREAM2 are separate codes, 514 and 612, so a receiver handling
         * one does not handle the other.
         */
        public static final int MIET_SWITCH_STREAM = 514;
        public static final int MIET_SWITCH_STREAM2 = 612;
        public static final int MIET_SET_PLAY_CODE_RATE = 507;
        public static final int MIET_GET_PLAY_CODE_RATE = 508;// 获取拉流码率
        /**
         * OPEN, CLOSE and LEAVE stream use the low 10x values, while START_STREAM2 and
         * RESTART_XP2P_STREAM use 61x.
         */
        public static final int MIET_OPEN_STREAM = 103;
        public static final int MIET_CLOSE_STREAM = 104;
        public static final int MIET_RESTART_XP2P_STREAM = 613;
        public static final int MIET_START_STREAM2 = 611;
        public static final int MIET_LEAVE_STREAM = 107;
        public static final int MIET_SET_REALTIME_CACHE_PATH = 506;
        public static final int MIET_ON_NETWORK_STATE_CHANGE = 307;
        public static final int MIET_DOWNLOAD_GET_SCHEDULE = 505;
        public static final int MIET_CHANGE_CODE_RATE = 209;
        public static final int MIET_START_RECORD = 510;
        public static final int MIET_GET_RECORD_PARAMS = 511;
        public static final int MIET_VOD_UPDATE_URL = 482;//更新url

        public static final int MIET_SET_VP_LIST = 20;
        public static final int MIET_SET_AUDIO_MODE = 313;
        public static final int MIET_GET_AUDIO_MODE = 326;
        public static final int MIET_JOIN_LIVE_ROOM = 360;
        public static final int MIET_LEAVE_LIVE_ROOM = 361;
        public static final int MIET_VP_STATISTICS = 22;
        public static final int MIET_AP_STATE_NOTIFY = 21;
        public static final int MIET_SET_FLV_PARAM = 323;
        public static final int MIET_GET_VIDEO_RENDER_PTS = 336;
        public static final int MIET_SET_RTMP_POLICY = 338;
        public static final int MIET_SET_STREAM_CONFIGS = 337;
        public static final int MIET_SET_P2P_CONFIGS = 332;
        public static final int MIET_START_FLAC_STREAM = 333;
        public static final int MIET_GET_RUNNING_DATA = 327;
        public static final int MIET_SET_CONFIGS = 328;
        public static final int MIET_REMOVE_STREAM_CONFIGS = 620;//删配置
        public static final int MIET_UPDATE_AUTO_BITRATE_STREAMS = 515;
        public static final int MIET_UPDATE_AUTO_XP2P_URL = 618;//自动拉流xp2p地址更新
        public static final int MIET_START_UPLOAD_TEST = 516;
        public static final int MIET_GET_AUTO_STATICS_DATA = 214;
        public static final int MIET_START_OB_STREAM = 517;
        public static final int MIET_STOP_OB_STREAM = 518;
        public static final int MIET_TRANSFORM_OB_STREAM = 519;
        public static final int MIET_START_MIC_RECORDING = 520;
        public static final int MIET_STOP_MIC_RECORDING = 521;
        public static final int MIET_SET_VOICE_ROOM_CONFIGS = 522;
        /**
         * The codes 1000 and above in this class are 1000, 1001, the 1100 group pair and the 120x
         * preload block; keep them unique across all ranges.
         */
        public static final int MIET_SEND_COMMON_DATA = 1000;
        public static final int MIET_ENABLE_COMMON_PORTS = 1001;


        public static final int MIET_CHANGE_BROADCAST_GROUP = 211;
        public static final int MIET_SET_EXTRA_ANCHOR_BROADCAST_DATA = 325;
        public static final int MIET_SEND_CHAT_TEXT = 329;

        public static final int MIET_CHANGE_APPID = 602;
        public static final int MIET_STOP_VIDEO_RECORD = 106;
        public static final int MIET_UPDATE_WIFI_INFO = 314;
        public static final int MIET_NOTIFY_PLAY_STATUS = 311;
        public static final int MIET_SWITCH_VOD_STREAM = 570;//切换vod流

        public static final int MIET_SWITCH_SUBSID = 318;
        public static final int MIET_RTMP_RECONNECTION = 339;

        //直播录制
        public static final int MIET_START_VIDEO_RECORD = 105;

        public static final int MIET_NOTIFY_VIDEO_DRAWN = 316;

        public static final int MIET_START_LOCAL_HUYA_STREAM = 810;

        //添加预加载
        public static final int MIET_SET_PRELOAD_CACHE_PATH = 1201;
        public static final int MIET_SET_PRELOAD_PARAMS = 1202;
        public static final int MIET_REMOVE_ALL_PRELOAD = 1203;
        public static final int MIET_REMOVE_PRELOAD_BY_URL = 1204;
        public static final int MIET_ADD_PRELOAD = 1200;
        public static final int MIET_GET_PRELOAD_PARAMS = 1205;
        public static final int MIET_PAUSE_ALL_PRELOAD = 1206;

        public static final int MIET_PAUSE_PRELOAD_BY_URL = 1207;
        public static final int MIET_SET_VOD_VIDEO_INFO = 626;


        public static final int MIET_MUTE_ALL_USER = 526;
        public static final int MIET_MUTE_SPECIFIC_USER = 525;

        public static final int MIET_JOIN_COMMON_GROUP = 1100;//加入组播
        public static final int MIET_QUIT_COMMON_GROUP = 1101;//退出组播

        public static final int MIET_ADD_RENDER_FRAME_BUFFER = 301;
        public static final int MIET_REMOVE_RENDER_FRAME_BUFFER = 302;
        public static final int MIET_ON_SERVICE_TYPE = 309;
        public static final int MIET_NOTIFY_PIC_ADD_TO_RENDER = 315;
        public static final int MIET_ON_APP_BACKGROUND = 317;
        public static final int MIET_ON_PROTO_LINK_CONNECTED = 308;
        public static final int MIET_ON_SERVICE_LINK_CONNECTED = 310;
        public static final int MIET_UPDATE_LBS_WANIP = 312;
        public static final int MIET_SEND_STRUCTURED_MSG = 580;//发送结构化消息

        public static final int MIET_GET_VIDEO_DTS_INFO = 554;

        public static final int MIET_GET_CAPACITIES = 556;
        public static final int MIET_REPORT_CONFIG_INFO = 557;
        public static final int MIET_REPORT_USER_EVENT = 558;
        public static final int MIET_QOS_TOKEN_RES = 560;

        public static final int MIET_MUTE_AUDIO_FRAMES = 553;

        public static final int MIET_REPORT_DOWNLOAD_MEASURE = 561;

        public static final int MIET_SET_AI_PLC_MODULE_PATH = 562;
        public static final int MIET_START_AUDIO_SAVE_LOCAL = 563;
        public static final int MIET_STOP_AUDIO_SAVE_LOCAL = 564;
        public static final int MIET_UPDATE_CLOUD_GAME_INFO = 600;

        //上报统计数据
        public static final int MIET_VIDEO_ENCODER_STATISTIC = 540;
        public static final int MIET_VIDEO_DECODER_STATISTIC = 541;
        public static final int MIET_VIDEO_RENDER_STATISTIC = 542;
        public static final int MIET_VIDEO_RENDER_EVENT_NOTIFY = 434;
        public static final int MIET_VIDEO_ENHANCE_REPORT = 215;

        public static final int MIET_MOSAIC_VIDEO_STATICS = 581;

        public static final int MIET_GET_ANTICODE_BY_STREAMID = 615;

        public static final int MIET_NOTIFY_AUTO_SWITCH_OPEN = 619;

        public static final int MIET_NOTIFY_RENDER_START = 616;

        public static final int MIET_SET_LOCAL_ANONYMOUS_UID = 617;

        public static final int MIET_SET_PING_CDN_RTT = 700;

        public static final int MIET_VOD_PRELOAD = 485;
        public static final int MIET_VOD_PRELOAD_TO_PLAYING = 488;

        public static final int MIET_VOD_SET_GLOBAL_CACHE_CONFIG = 486; // 本地全局缓存配置
        public static final int MIET_VOD_STOP_PRELOAD = 487; // 停止预加载

        public static final int MIET_UPDATE_XP2P_STATISTICS = 483;

        // vod
        public static final int MIET_VOD_SET_LOOP_PLAY = 479;  // vod 循环播放设置
        public static final int MIET_VOD_SET_MAX_CAHCE_TIME = 480;  // vod 缓存时长设置

        // 任务缓存
        public static final int MIET_INIT_DOWNLOAD = 500;    // 初始化接口
        public static final int MIET_START_DOWNLOAD = 501;   // 开始任务
        public static final int MIET_PAUSE_DOWNLOAD = 502;   // 停止任务
        public static final int MIET_DELETE_DOWNLOAD = 503;  // 删除任务
        public static final int MIET_DOWNLOAD_GET_STATE = 504; // 获取任务状态

        public static final int MIET_START_SIGNAL_STREAM = 469;
        public static final int MIET_STOP_SIGNAL_STREAM = 470;

        public static final int MIET_GET_VP_SET_TIMESTAMP = 513;
        public static final int MIET_REQUEST_VP_SET_TIMESTAMP = 512;

        public static final int MIET_RESET_HTTP_DNS_IPS = 471;
        public static final int MIET_SET_EXTRA_META_DATA = 324;
        public static final int MIET_SET_AUDIO_CONFIG = 304;
        public static final int MIET_SET_VIDEO_CONFIG = 303;
        public static final int MIET_SET_ON_BUSINESS_BEGIN = 481;
        public final static int MIET_SET_RECORDER_CONFIGS = 509;   //  推流视频录制设置
        public final static int MIET_SET_AUDIO_VOLUME_DB = 625;

        /**
         * The stray spacing before the semicolon does not change the value, which is 468.
         */
        public static final int MIET_SET_PUBLISHER_CONFIGS = 468   ;  //  视频录制推流设置

        public static final int MIET_START_FILE_P2P_RECEIVE = 630;
        public static final int MIET_STOP_FILE_P2P_RECEIVE = 631;
        public static final int MIET_UPDATE_FILE_P2P_RECEIVE_CONFIG = 632;
        public static final int MIET_UPDATE_FILE_P2P_PUBLISH_CONFIG = 633;
        public static final int MIET_PAUSE_FILE_P2P_RECEIVE = 634;
        public static final int MIET_QUERY_FILE_P2P_FILE_STATUS = 635;
        public static final int MIET_QUERY_FILE_P2P_RECEIVE_STATUS = 636;
        public static final int MIET_SET_APP_CACHE_SIZE = 637;
        public static final int MIET_QUERY_FILE_P2P_DOWNLOAD_RATE = 638;
        public static final int MIET_GET_TRICK_BITRATE = 621;
        public static final int MIET_RESTART_STREAM = 622;
        public static final int MIET_UPDATE_PVABTEST_CONFIG = 623;
        public static final int MIET_SETSDK_HEARTBEAT_REPORT = 624;
        public static final int MIET_GET_VOD_PLAYER_INFO = 601;
        public static final int MIET_GET_CONFIG_P2P_SUPPORT_TYPE = 614;

        public static final int MIET_SET_COMMON_CONFIG = 305;
        public static final int MIET_GET_COMMON_CONFIG = 306;

        public static final int MIET_START_STREAM = 440;   // 自定义推流入口
        public static final int MIET_STOP_STREAM = 441;
        public static final int MIET_SET_ENABLE_AUDIO_DECODED_CALLBACK = 800;

        public static final int MIET_SET_APP_PUBLISH_ID = 532;
        public final static int MIET_START_AUDIO_UPLOAD = 530;
        public final static int MIET_STOP_AUDIO_UPLOAD = 531;
        public final static int MIET_OPEN_AUDIO_UPLOAD_CHANNEL = 527;//开启用户自查踩麦通道
    }

    /**
     * Untyped event holder with a public, mutable type code and payload. The constructor gives a
     * one-byte array rather than null, so code reading data.length on a fresh event gets 1 and no
     * exception.
     */
    public static class MediaInvokeEvent {
        public MediaInvokeEvent() {
            evtType = 0;
            data = new byte[1];
        }

        public int evtType;
        public byte data[];
    }

    /**
     * Corner indexes 0 to 3 for watermark placement; the numeric values are the contract, so they
     * must not be reordered.
     */
    public static class WaterMarkOrig {
        /**
         * 左上角。
         */
        public static final int OrigLeftTop = 0;
        /**
         * 左下角。
         */
        public static final int OrigLeftBottom = 1;
        /**
         * 右上角。
         */
        public static final int OrigRightTop = 2;
        /**
         * 右下角。
         */
        public static final int OrigRightBottom = 3;
    }

    /**
     * Create request. The field order in marshall is the byte layout the receiver parses, so
     * adding, removing or reordering a push breaks decoding on the other side.
     */
    public static class MIECreate extends HPMarshaller {
        /**
         * Declared final with an initializer, so every instance carries MIET_CREATE and the type
         * cannot be changed per object.
         */
        public final int evtType = MediaInvokeEventType.MIET_CREATE;
        public int signalPort = 0;
        public int appId;
        public HYConstant.SignalClientInfo signalClientInfo;
        public HYConstant.MonitorReportInfo monitorReportInfo;
        public String externalStorageDir;

        /**
         * The info, report info and storage dir arguments are stored as given; none is checked for
         * null at this point, and a null surfaces only later when marshall dereferences it.
         */
        public MIECreate(int _signalPort, int _appId, HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo _monitorReportInfo, String _externalStorageDir) {
            super();
            signalPort = _signalPort;
            appId = _appId;
            signalClientInfo = info;
            monitorReportInfo = _monitorReportInfo;
            externalStorageDir = _externalStorageDir;
        }

        @Override
        public byte[] marshall() {
            // The type code goes first so the receiver can dispatch before reading the body.
            pushInt(evtType);
            pushInt(signalPort);
            pushInt(appId);
            // getBytes() with no argument uses the platform default charset, so non-ASCII text is
            // encoded by whatever default that is. A null appSrc, appUa or any later string field
            // throws NullPointerException here, partway through pushing.
            pushBytes(signalClientInfo.appSrc.getBytes());
            pushBytes(signalClientInfo.appUa.getBytes());
            // runEnv is pushed between the strings as a plain int, not length-prefixed; keep it in
            // this slot.
            pushInt(signalClientInfo.runEnv);
            pushBytes(monitorReportInfo.appName.getBytes());
            pushBytes(monitorReportInfo.reportUrl.getBytes());
            pushBytes(monitorReportInfo.configUrl.getBytes());
            // externalStorageDir must be non-null; an empty string is still pushed, as zero bytes
            // of content.
            pushBytes(externalStorageDir.getBytes());
            // The superclass turns everything pushed above into the final byte array, so it must
            // come last.
            return super.marshall();
        }
    }

    /**
     * Join or leave request for a channel; the boolean selects which, so one event type covers
     * both directions.
     */
    public static class MIEJoinChannel extends HPMarshaller {
        public final int evtType = MediaInvokeEventType.MIET_JOIN_CHANNEL;
        public boolean bJoin = false;
        public long uid = 0L;
        public long topSid = 0L;
        public long subSid = 0L;

        /**
         * value is the join flag: true joins and false leaves.
         */
        public MIEJoinChannel(boolean value, long _uid, long _topSid, long _subSid) {
            super();
            bJoin = value;
            uid = _uid;
            topSid = _topSid;
            subSid = _subSid;
        }

        @Override
        public byte[] marshall() {
            pushInt(evtType);
            // Layout: int type, bool join flag, then three 64-bit ids in the order uid, topSid,
            // subSid. Swapping the ids would still parse on the receiver but send the wrong ids.
            pushBool(bJoin);
            // The ids are Java longs pushed as 64-bit values, so ids above the 32-bit range are
            // not truncated.
            pushInt64(uid);
            pushInt64(topSid);
            pushInt64(subSid);
            return super.marshall();
        }
    }

}
