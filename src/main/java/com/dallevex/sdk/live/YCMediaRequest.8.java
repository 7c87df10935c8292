package com.dallevex.sdk.live;
import java.util.Map;

/**
 * Holder for the request objects. Each nested type reports its operation through getMethodId, a
 * log tag through getTag, and whether it runs asynchronously through isAsync.
 */
public class YCMediaRequest {

    /**
     * 同步接口
     */
    public interface YCMethodRequest {
        //----基本接口逻辑-----
        static final int UNKNOW = 0;
        /**
         * IDs are grouped by feature range but are not in numeric order, and some values sit
         * outside their group's range. Check the whole interface for a clash before adding a
         * value, because getMethodId is the only numeric key a request carries.
         */
        static final int LOGIN = 1;
        static final int LOGOUT = 2;
        /**
         * UPDATE_TOKEN (3) and UPDATETOKEN (5) are separate values. YCUpdateToken reports 5, not
         * 3, so the two names cannot be swapped.
         */
        static final int UPDATE_TOKEN = 3;
        static final int SET_CONFIGS = 4;
        static final int UPDATETOKEN = 5;
        static final int APP_BACKGROUD = 6;


        static final int SET_VP_LIST = 10;

        static final int SET_AP_STATE = 11;
        static final int SET_VP_STATISTICS = 12;

        static final int SET_P2P_CONFIGS = 13;
        static final int LEAVE_ANCHOR_ROLE = 14;
        static final int SET_STREAM_NAME = 15;

        static final int SET_ON_UI_BENGI = 16;
        static final int SET_STREAM_CONFIGS = 17;
        static final int SET_RECORDER_CONFIGS = 18;
        static final int START_RECORD= 19;
        static final int SET_ON_BUSINESS_BENGI = 20;
        static final int SET_SUBSCRIBE_STREAM = 21;
        static final int REPORT_CONFIG_INFO = 22;
        static final int SET_JSON_CONFIGS = 23;

        //audio
        static final int OPEN_MIC = 101;
        static final int CLOSE_MIC = 102;
        static final int MUTE_AUDIO = 103;
        static final int LOUDSPEAKER_STATUS = 104;
        static final int SPEAKER_VOLUME = 105;
        static final int SWITCH_VOICE_BY_UID = 106;
        static final int AUDIO_DIAGNOSE = 107;
        static final int START_ENCODED_AUDIO_LIVE = 108;
        static final int STOP_ENCODED_AUDIO_LIVE = 109;
        static final int PUSH_ENCODED_AUDIO_DATA = 110;
        static final int PUSH_PCM_AUDIO_DATA = 111;
        static final int PUSH_OUTER_AUDIO_DATA = 112;

        static final int START_PLAYBACK_AUDIO_RECORD = 113;
        static final int STOP_PLAYBACK_AUDIO_RECORD = 114;
        static final int SET_UID_VOLUME = 115;
        static final int SET_UID_MUTE = 116;
        static final int SET_AEC = 117;
        static final int START_MIC_PUBLISH = 118;
        static final int STOP_MIC_PUBLISH = 119;
        static final int SET_AEC_TYPE = 120;
        static final int SET_AUDIO_LEVEL = 121;
        static final int START_AUDIO_SAVE_LOCAL = 122;
        static final int STOP_AUDIO_SAVE_LOCAL = 123;
        static final int SET_AUDIO_VOLUMEDB = 124;
        static final int ENABLE_AUDIO_VOLUME_NOTIFY = 125;

        static final int START_CAMERA = 201;
        static final int STOP_CAMERA = 202;
        static final int SWITCH_CAMERA = 203;
        static final int START_PUBLISH_VIDEO = 204;
        static final int STOP_PUBLISH_VIDEO = 205;
        static final int START_SUBSCRIBE_VIDEO = 206;
        static final int STOP_SUBSCRIBE_VIDEO = 207;
        static final int ADD_VIDEO_VIEW = 208;
        static final int REMOVE_VIDEO_VIEW = 209;
        static final int START_SERVER_RECORD = 210;
        static final int STOP_SERVER_RECORD = 211;
        static final int CHANGE_VIDEO_CODE_RATE = 212;
        static final int CHANGE_TORCH_MODE = 213;
        static final int ADD_SP_VIDEO_VIEW = 214;
        static final int REMOVE_SP_VIDEO_VIEW = 215;
        static final int GET_BITRATE = 216;
        static final int GET_FPS = 217;
        static final int PAUSE_ENCODE = 218;
        static final int RESUME_ENCODE = 219;
        static final int SET_EXTTRA_META_DATA= 220;
        static final int START_ENCODED_VIDEO_LIVE = 221;
        static final int STOP_ENCODED_VIDEO_LIVE = 222;
        static final int PUSH_ENCODED_VIDEO_DATA = 223;
        static final int SET_VIDEO_WATER_MARK = 224;
        static final int SET_VIDEO_WATER_MARK_WITH_ORIGIN = 225;
        static final int START_CAMERA_CUSTOM = 226;
        static final int EXTRA_ANCHOR_BROAD_CAST_DATA = 227;


        static final int SET_FLV_PARAM = 228;
        static final int LEAVE_STREAM = 229;
        static final int SET_HARD_DECODER_STATUS = 230;
        static final int SET_VOICE_VOLUME = 231;
        static final int JOIN_LIVE_ROOM = 232;
        static final int LEAVE_LIVE_ROOM = 233;

        /**
         * The value 325 sits among the 2xx video IDs, and 317 below belongs to the same 3xx block
         * as SET_PLAY_CODE_RATE (316). Adding 300-series values needs a check against both places.
         */
        static final int SET_VOICE_ROOM_CONFIG = 325;

        static final int GET_PLAY_CODE_RATE = 317;

        static final int GET_VIDEO_RENDER_PTS = 257;
        static final int SET_VOICE_FADEIN = 258;
        static final int START_CAMERA_PUBLISH = 259;
        static final int STOP_CAMERA_PUBLISH = 260;
        static final int START_RAWVIDEO_PUBLISH = 261;
        static final int STOP_RAWVIDEO_PUBLISH = 262;
        static final int PUSH_RAWVIDEO_DATA = 263;
        static final int FORCE_KEY_FRAME = 264;
        static final int PUSH_VIDEO_TEXTURE = 265;
        static final int UPDATE_CLOUD_MIX = 266;
        static final int STOP_CLOUD_MIX = 267;
        static final int START_SIGNAL_STREAM = 268;
        static final int STOP_SIGNAL_STREAM = 269;
        static final int VOD_SET_LOOP_PLAY = 270;
        static final int RESET_HTTP_DNS_IPS = 271;
        static final int VOD_SET_MAX_CACHE_TIME = 272;
        static final int GET_AUTO_STATICS_DATA = 273;
        static final int GET_VOD_UPDATE_URL = 275;
        static final int UPDATE_XP2P_STATISTICS = 276;
        /**
         * 274 is declared after 276 but falls between 273 and 275, so the 270-284 block is
         * complete only when read out of order.
         */
        static final int PUSH_RGBAVIDEO_DATA = 274;

        static final int REPORT_SIGNAL_STREAM_STAT = 277;

        static final int VOD_PRELOAD = 280;
        static final int SET_LIVEPLAYER_AUDIO_LEVEL = 279;
        static final int MUTE_AUDIO_FRAMES = 278;
        static final int VIDEO_ENHANCE_REPORT = 281;
        static final int VOD_SET_GLOBAL_CACHE_TIME = 282;
        static final int VOD_STOP_PRELOAD = 283;
        static final int VOD_PRELOAD_TO_PLAYING = 284;





        //----播放逻辑-----
        static final int SET_MONITOR_PARAMS = 253;
        static final int START_PUBLISH = 252;
        static final int START_HUYA_STREAM = 251;
        static final int SET_PLAYBACK_MODE = 250;
        static final int GET_VOD_SEEK = 249;
        static final int GET_VOD_PARAMS = 248;
        static final int PAUSE_STREAM = 247;
        static final int TIE_AVSTREAM = 246;
        static final int SET_USERINFO = 245;
        static final int STOP_STREAM = 244;
        static final int START_STREAM = 243;
        static final int START_FLAC_STREAM = 240;

        static final int STOP_HUYA_STREAM = 255;
        static final int VOD_SET_TRICK_PLAY_SPEED = 256;


        //九尾二相关
        static final int ENABLE_COMMON_PORTS = 1001;
        static final int SEND_COMMON_DATA = 1000;

        //云游相关
        static final int UPDATE_CLOUD_GAME_INFO = 540;


        //上报自身状态
        static final int REPORT_DOWNLOAD_MEASURE = 514;

        //aimodel
        static final int SET_AIMODEL_PATH = 510;
        static final int SET_AIMODEL_PATH_EX = 511;
        static final int SET_AIPLCMODEL_PATH = 512;
        static final int SET_AIPLCMODEL_PATH_EX = 513;

        static final int GET_MEDIA_PROXY = 326;
        static final int LEAVE_MEDIA_PROXY = 327;
        static final int MUTE_SPECIFIC_USER = 328;
        static final int MUTE_ALL_USER = 329;
        static final int OPEN_AUDIO_UPLOAD_CHANNEL = 330;
        static final int START_MIC_RECORDING = 331;
        static final int STOP_MIC_RECORDING = 332;
        static final int START_AUDIO_UPLOAD = 333;
        static final int STOP_AUDIO_UPLOAD = 334;

        //----------直播推流-----------
        static final int SEND_CHAT_TEXT = 301;
        static final int CLOUDSTREAM_TASK_MODIFY = 302;
        static final int CLOUDSTREAM_TASK_MODIFY_COMMON = 303;

        static final int SET_SDK_HEART_BEAT_REPORT = 711;
        static final int SET_VOD_VIDEO_INFO = 712;
        static final int UPDATE_PVABTEST_CONFIG = 710;


        //--------九尾一相关-------
        static final int SET_PUBLISHER_CONFIGS = 308;
        static final int INIT_DOWNLOAD = 309;
        static final int START_DOWNLOAD = 310;
        static final int PASUE_DOWNLOAD = 311;
        static final int DELETE_DOWNLOAD = 312;
        static final int DOWNLOAD_GET_STATE = 313;
        static final int DOWNLOAD_GET_PROGRESS = 314;
        static final int SET_REALTIME_CACHE_PATH = 315;
        static final int SET_PLAY_CODE_RATE = 316;

        static final int SEND_RTMP_RECONNECTION = 319;
        static final int SET_RTMP_POLICY = 318;


        static final int GET_RECORD_PARAMS = 322;
        static final int START_UPLOAD_TEST = 323;


        static final int START_FILE_P2P_RECEIVE = 720;
        static final int STOP_FILE_P2P_RECEIVE = 721;
        static final int UPDATE_FILE_P2P_RECEIVE_CONFIG = 722;
        static final int UPDATE_FILE_P2P_PUBLISH_CONFIG = 723;
        static final int PAUSE_FILE_P2P_RECEIVE = 724;


        //--------统计上报相关-------
        static final int CHANGE_APPID = 662;
        static final int SET_APP_PUBLISH_ID = 353;

        static final int UPDATE_AUTO_BITRATE_STREAMS = 351;
        static final int SWITCH_STREAM = 350;
        static final int GET_CAPACITIES = 352;
        static final int SWITCH_VOD_STREAM = 354;

        //接码对接
        static final int START_OB_STREAM = 401;
        static final int STOP_OB_STREAM = 402;
        static final int TRANSFORM_OB_STREAM = 403;

        //录播 结构化消息
        static final int SEND_STRUCTURED_MSG = 410;


        //视频相关
        //video统计相关
        static final int STATISTIC_VIDEO_ENCODER = 360;
        static final int STATISTIC_VIDEO_DECODER = 361;
        static final int STATISTIC_VIDEO_RENDER = 362;
        static final int VIDEO_DECODER_TOO_SLOW_NOTIFY = 370;
        static final int VIDEO_DECODER_STATUS_NOTIFY = 371;

        //直播闪传
        static final int START_STREAM2 = 701;
        /**
         * RESTART_STREAM is 802, not 7xx like the rest of this group. It is next to
         * START_LOCAL_HUYA_STREAM (801), so new 8xx values must avoid it.
         */
        static final int RESTART_STREAM = 802;
        static final int RESTART_XP2P_STREAM = 703;
        static final int SWITCH_STREAM2 = 702;
        static final int UPDATE_AUTO_XP2P_URL = 706;
        static final int SET_AUDIO_DECODED_DATA_BACK = 707;
        static final int SET_LOCAL_ANONYMOUS_UID = 705;

        //消息通道
        static final int SET_STREAM_MESSAGES = 700;

        /**
         * 704 falls inside the 700-709 range that the stream-messaging and flash-transfer names
         * share. Every number from 700 to 712 is already used.
         */
        static final int NOTIFY_RENDER_START = 704;

        static final int NOTIFY_AUTO_SWITCH_OPEN = 708;
        static final int REMOVE_STREAM_CONFIGS = 709;




        //直播切多房间
        static final int JOIN_GROUP = 600;
        static final int QUIT_GROUP = 661;

        //本地转码流
        static final int START_LOCAL_HUYA_STREAM = 801;

        //预加载相关
        static final int ADD_PRELOAD = 1200;
        static final int SET_PRELOAD_CACHE_PATH = 1201;
        static final int SET_PRELOAD_PARAMS = 1202;
        static final int REMOVE_ALL_PRELOAD = 1203;
        static final int REMOVE_PRELOAD_BY_URL = 1204;
        static final int PAUSE_ALL_PRELOAD = 1206;
        static final int PAUSE_PRELOAD_BY_URL = 1207;
        static final int GET_PRELOAD_PARAMS = 1205;


        //------云点播-----
        static final int GET_VOD_PLAYER_INFO = 500;

        //公共群相关
        static final int JOIN_COMMON_GROUP = 1100;
        static final int QUIT_COMMON_GROUP = 1101;


        /**
         * 获取方法名对应的数值,不同类中, 同步方法由方法名决定,也就是函数指针不同
         * @return 同步方法接口
         */
        public int getMethodId();

        /**
         * 获取打印日志TAG
         * @return tag
         */
        public String getTag();

        /**
         * 方法是否为异步执行
         * @return 是否为异步任务
         */
        public boolean isAsync();
   }



    /**
     * 设置流名
    */
    public static class YCSetStreamName implements YCMethodRequest {
        /**
         * TAG is an instance field, not a static, so it can only be read through an object. Its
         * value matches the class name.
         */
        public final String TAG = "YCSetStreamName";

        public byte[] data;
        public long seqId;
        public byte[] extParam;
        /**
         * data must not be null, because the constructor reads data.length. This form sets seqId
         * to 0 and extParam to a new 4-byte array filled with zeros.
         */
        public YCSetStreamName(byte[] data) {
            this.data = data;
            this.seqId = 0;
            this.extParam = new byte[4];
            StringBuilder describe = new StringBuilder();
            describe.append("YCSetStreamName:" + this.data.length);
        }

        /**
         * extParam is stored as passed and may be null here, unlike in the single-argument
         * constructor. data must still be non-null because its length is read.
         */
        public YCSetStreamName(byte[] data, long seqId, byte[] extParam) {
            this.data = data;
            this.seqId = seqId;
            this.extParam = extParam;
            StringBuilder describe = new StringBuilder();
            describe.append("YCSetStreamName:" + this.data.length);
        }

        /**
         * These getters return the stored array references, so a caller that changes the array
         * changes this request.
         */
        public byte[] getData() {
            return data;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public long getSeqId() {
            return seqId;
        }

        @Override
        public int getMethodId() {
            return SET_STREAM_NAME;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always asynchronous. No constructor can change this.
            return true;
        }
    }

    /**
     * VP统计数据
     */
    public static class YCVpStatistics implements YCMethodRequest {
        public final String TAG = "YCVpStatistics";

        public byte[] data;
        /**
         * data must not be null, because its length is read here.
         */
        public YCVpStatistics(byte[] data) {
            this.data = data;
            StringBuilder describe = new StringBuilder();
            describe.append("YCVpStatistics:" + this.data.length);
        }

        public byte[] getData() {
            return data;
        }

        @Override
        public int getMethodId() {
            return SET_VP_STATISTICS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always asynchronous.
            return true;
        }
    }


    public static class YCSetVPList implements YCMethodRequest {
        public final String TAG = "YCSetVPList";

        public byte[] vpListData;
        public byte[] streamName;
        public long sid;
        public int loginType;
        public long seqId;
        public byte[] extParam;
        /**
         * Unlike the other request types, this one accepts null data, because the length read is
         * guarded. streamName and extParam stay null and seqId stays 0 when this constructor is
         * used.
         */
        public YCSetVPList(long sid, int loginType, byte[] data) {
            this.sid = sid;
            this.loginType = loginType;
            this.vpListData = data;
            StringBuilder describe = new StringBuilder();
            describe.append("VPListData:" + (this.vpListData == null ? 0 : this.vpListData.length));
        }

        public long getSID() {
            return this.sid;
        }

        public int getLoginType() {
            return this.loginType;
        }

        public byte[] getVPList() {
            return this.vpListData;
        }

        public byte[] getStreamName() {
            return this.streamName;
        }

        public long getSeqId() {
            return this.seqId;
        }

        public byte[] getExtParam() {
            return this.extParam;
        }

        /**
         * Full form. Every array is stored as given, and any of them may be null.
         */
        public YCSetVPList(long sid, int loginType, byte[] data, byte[] streamName, long seqId, byte[] extParam) {
            this.sid = sid;
            this.loginType = loginType;
            this.vpListData = data;
            this.streamName = streamName;
            this.seqId = seqId;
            this.extParam = extParam;
            StringBuilder describe = new StringBuilder();
            describe.append("VPListData:" + (this.vpListData == null ? 0 : this.vpListData.length));
        }

        @Override
        public int getMethodId() {
            return SET_VP_LIST;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always asynchronous.
            return true;
        }

    }



    /**
     * 离开Anchor角色
     */
    public static class YCLeaveAnchorRole implements YCMethodRequest {
        public final String TAG = "YCLeaveAnchorRole";

        public int appid;
        public long streamId;
        public String streamName;
        public int pushType;

        /**
         * The parameter appId is stored in the field appid. streamName may be null, since nothing
         * reads it here.
         */
        public YCLeaveAnchorRole(int appId, long streamId, String streamName, int pushType) {
            this.appid = appId;
            this.streamId = streamId;
            this.streamName = streamName;
            this.pushType = pushType;
        }

        public int getAppid() {
            return appid;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getPushType() {
            return pushType;
        }

        /**
         * The getter name is getStreaName, and any callers use that exact name.
         */
        public String getStreaName() {
            return streamName;
        }

        @Override
        public int getMethodId() {
            return LEAVE_ANCHOR_ROLE;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * app 是否切换到后台
     */
    public static class YCAppBackgroud implements YCMethodRequest {
        /**
         * The tag is "AppBackgroud", which differs from the class name. Logs filtered on the class
         * name will not match it.
         */
        public final String TAG = "AppBackgroud";

        public boolean mToBackground = false;

        /**
         * true means the app is moving to the background, and false means it is returning to the
         * foreground.
         */
        public YCAppBackgroud(boolean toBackground) {
            this.mToBackground = toBackground;
        }

        public boolean getToBackground() {
            return mToBackground;
        }

        @Override
        public int getMethodId() {
            return APP_BACKGROUD;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always asynchronous.
            return true;
        }
    }

    /**
     * 服务控制Token
     */
    public static class YCUpdateToken implements YCMethodRequest {
        /**
         * The tag drops the "YC" prefix of the class name.
         */
        public final String TAG = "UpdateToken";

        public byte[] mToken = null;
        public int mTokenType = 0;


        /**
         * The token array is kept by reference and may be null. Its default is null and the type
         * defaults to 0.
         */
        public YCUpdateToken(byte[] token, int tokenType) {
            this.mToken = token;
            this.mTokenType = tokenType;
        }

        public byte[] getToken() {
            return mToken;
        }

        public void setToken() {
        }

        public int getTokenType() {
            return mTokenType;
        }

        /**
         * Only the token type can be changed after construction.
         */
        public void setTokenType(int tokenType) {
            this.mTokenType = tokenType;
        }

        @Override
        public int getMethodId() {
            // Reports UPDATETOKEN (5), not UPDATE_TOKEN (3).
            return UPDATETOKEN;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Integer-keyed publisher configs for one appId and streamId pair. Always asynchronous.
     */
    public static class YCSetPublisherConfigs implements YCMethodRequest {
        public final String TAG = "SetPublisherConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, Integer> mConfigs;

        /**
         * The map is kept by reference, so later changes to it by the caller are visible through
         * getConfigs.
         */
        public YCSetPublisherConfigs(int appId, long streamId, Map<Integer, Integer> configs){
            this.mAppId = appId;
            this.mStreamId = streamId;
            this.mConfigs = configs;
        }

        public int getAppId() {
           return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        @Override
        public int getMethodId() {
            return SET_PUBLISHER_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Same shape as YCSetPublisherConfigs, but the values are strings. Always asynchronous.
     */
    public static class YCSetP2PConfigs implements YCMethodRequest {
        public final String TAG = "SetP2PConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, String> mConfigs;

        /**
         * The map is kept by reference and is not copied.
         */
        public YCSetP2PConfigs(int appId, long streamId, Map<Integer, String> configs){
            this.mAppId = appId;
            this.mStreamId = streamId;
            this.mConfigs = configs;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public Map<Integer, String> getConfigs() {
            return mConfigs;
        }

        @Override
        public int getMethodId() {
            return SET_P2P_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }




    /**
     * 设置JSON配置
     */
    public static class YCSetJsonConfigs implements YCMethodRequest {
        /**
         * The only type in this file whose isAsync is fixed at false.
         */
        public final String TAG = "SetJsonConfigs";

        public int mAppId;
        public String mJsonConfigs;
        public long mStreamId;

        /**
         * The argument order is appId, json, streamId, which differs from YCSetStreamConfigs,
         * where configs comes before streamId. The two orders are easy to mix up because only the
         * types tell them apart.
         */
        public YCSetJsonConfigs(int appId, String jsonConfigs, long streamId){
            this.mAppId = appId;
            this.mJsonConfigs = jsonConfigs;
            this.mStreamId = streamId;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public String getJsonConfigs() {
            return mJsonConfigs;
        }

        @Override
        public int getMethodId() {
            return SET_JSON_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always synchronous, unlike the fixed-true types above.
            return false;
        }
    }




    /**
     * 设置流配置
     */
    public static class YCSetStreamConfigs implements YCMethodRequest {
        /**
         * Asynchrony is chosen per object. The three-argument constructor makes the request
         * synchronous.
         */
        public final String TAG = "SetStreamConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, Integer> mConfigs;
        public boolean mAsync;

        /**
         * Defaults mAsync to false. Use the four-argument form for an asynchronous request.
         */
        public YCSetStreamConfigs(int appId, Map<Integer, Integer> configs, long streamId){
            this.mAppId = appId;
            this.mConfigs = configs;
            this.mAsync = false;
            this.mStreamId = streamId;
        }

        public int getAppId() {
            return mAppId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        @Override
        public int getMethodId() {
            return SET_STREAM_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Returns whatever the constructor chose, because mAsync is public and not final. Code
            // that changes the field after construction changes this result.
            return mAsync;
        }


        /**
         * The boolean comes before streamId, so the two overloads differ in both parameter count
         * and parameter position.
         */
        public YCSetStreamConfigs(int appId, Map<Integer, Integer> configs, boolean async, long streamId) {
            this.mAppId = appId;
            this.mConfigs = configs;
            this.mAsync = async;
            this.mStreamId = streamId;
        }

    }




    /**
     * 设置通用配置
     */
    public static class YCSetConfigs implements YCMethodRequest {
        /**
         * General configs keyed by appId only, with no streamId, unlike YCSetStreamConfigs.
         */
        public final String TAG = "SetConfigs";

        public int mAppId;
        public Map<Integer, Integer> mConfigs;
        public boolean mAsync;

        /**
         * Defaults to synchronous, matching YCSetStreamConfigs.
         */
        public YCSetConfigs(int appId, Map<Integer, Integer> configs){
            this.mAppId = appId;
            this.mConfigs = configs;
            this.mAsync = false;
        }

        public int getAppId() {
            return mAppId;
        }

        public Map<Integer, Integer> getConfigs() {
            return mConfigs;
        }

        @Override
        public int getMethodId() {
            return SET_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // mAsync is public and mutable, so this value is read at call time rather than fixed
            // when the object is built.
            return mAsync;
        }


        /**
         * Pass true to run asynchronously. The map is stored by reference.
         */
        public YCSetConfigs(int appId, Map<Integer, Integer> configs, boolean async) {
            this.mAppId = appId;
            this.mConfigs = configs;
            this.mAsync = async;
        }

    }



}
