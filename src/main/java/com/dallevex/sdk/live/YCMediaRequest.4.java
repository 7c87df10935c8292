package com.dallevex.sdk.live;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import java.util.List;
import java.util.Map;

public class YCMediaRequest {
    public static class YCStartMicPublish implements YCMethodRequest {
        /**
         * An instance field, so each request carries its own copy of the tag string. getTag
         * returns it unchanged.
         */
        public final String TAG = "startMicPublish";
        public long mStreamId;

        public YCStartMicPublish(long streamId) {
            this.mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            // The id is a literal here rather than a field, so this request has no setMethodId and
            // its id is fixed.
            return 118;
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

    public static class YCSetVoiceVolume implements YCMethodRequest {

        public long streamId;
        public int volume;

        public YCSetVoiceVolume(long streamId, int volume){
            this.streamId = streamId;
            this.volume = volume;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getVolume() {
            return volume;
        }

        @Override
        public int getMethodId() {
            // A fixed literal id with no setter, as in YCStartMicPublish.
            return 231;
        }

        @Override
        public String getTag() {
            return "YCSetVoiceVolume";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCTieAVStream implements YCMethodRequest {
        public long videoStreamId;
        public long audioStreamId;
        /**
         * Initialized to 246 but mutable through setMethodId, and getMethodId returns the current
         * field value. Changing it redirects this request to another id.
         */
        public int methodId = 246;
        public YCTieAVStream(long videoId, long audioStreamId){
            this.videoStreamId = videoId;
            this.audioStreamId = audioStreamId;
        }

        public long getAudioStreamId() {
            return audioStreamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getVideoStreamId() {
            return videoStreamId;
        }

        /**
         * Overwrites the id that getMethodId reports. The same pattern applies to every class with
         * a non-final methodId field.
         */
        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCTieAVStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCSetUserInfo implements YCMethodRequest {
        public final String TAG = "SetUserInfo";
        /**
         * Final, unlike the methodId fields in most other requests here, so the id of this request
         * cannot be changed after construction.
         */
        public final int methodID = 245;

        /**
         * These defaults are overwritten by the constructor, which is the class's only
         * constructor. They matter only as the values the fields hold before construction
         * finishes.
         */
        public int mAppid = 0;
        public long mUserUid = 0;
        public int mWanIp = 0;
        public int mWanIsp = 0;
        public int mAreaType = 0;
        /**
         * The constructor and setToken keep the caller's array reference without copying it. Later
         * writes to that array by the caller show through getToken.
         */
        public byte[] mToken = null;
        public int mTokenType = 0;
        public String mAppSrc;

        /**
         * Parameter order differs from field order, with appSrc second and uid third. Callers
         * passing positional arguments must follow this signature, not the field list.
         */
        public YCSetUserInfo(int appId,
                             String appSrc,
                             long uid,
                             int wanIp,
                             int wanIsp,
                             int areaType,
                             byte[] token,
                             int tokenType) {
            this.mAppid = appId;
            this.mUserUid = uid;
            this.mWanIp = wanIp;
            this.mWanIsp = wanIsp;
            this.mAreaType = areaType;
            this.mToken = token;
            this.mTokenType = tokenType;
            this.mAppSrc = appSrc;
        }

        /**
         * mAppSrc has no setter, unlike the other fields. It is fixed once the constructor runs.
         */
        public String getAppSrc() { return this.mAppSrc; }

        public int getAppid() {
            return this.mAppid;
        }

        public int getWanIp() {
            return this.mWanIp;
        }

        public int getWanIsp() {
            return this.mWanIsp;
        }

        public int getAreaType() {
            return this.mAreaType;
        }

        public byte[] getToken() {
            return this.mToken;
        }

        public int getTokenType() {
            return this.mTokenType;
        }

        public void setAppid(int appid) {
            this.mAppid = appid;
        }

        public void setUserUid(long uid) {
            this.mUserUid = uid;
        }

        public long getUserUid() {
            return this.mUserUid;
        }

        public void setWanIp(int ip) {
            this.mWanIp = ip;
        }

        public void setWanIsp(int isp) {
            this.mWanIsp = isp;
        }

        public void setAreaType(int areaType) {
            this.mAreaType = areaType;
        }

        public void setToken(byte[] token) {
            this.mToken = token;
        }

        public void setTokenType(int tokenType) {
            this.mTokenType = tokenType;
        }

        @Override
        public int getMethodId() {
            return methodID;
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

    public static class YCStartAudioSaveLocal implements YCMethodRequest {
        public final String TAG = "startAudioSaveLocal";
        public long mStreamId;
        /**
         * Stored as given without checks. A null or empty path reaches getPath unchanged.
         */
        public String mPath;
        public YCStartAudioSaveLocal(long streamId, String path){
            this.mStreamId = streamId;
            this.mPath = path;
        }

        public String getPath() {
            return mPath;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            return 122;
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

    public static class YCStopAudioSaveLocal implements YCMethodRequest {
        public final String TAG = "stopAudioSaveLocal";
        public long mStreamId;
        public YCStopAudioSaveLocal(long streamId){
            this.mStreamId = streamId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            return 123;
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

    public static class YCVodSetPlaybackMode implements YCMethodRequest {
        public long streamId;
        public playMode playMode;
        /**
         * Held by reference with no copy. The same holds for the url arrays in the other VOD
         * requests.
         */
        public byte[] url;
        public int methodId = 250;

        /**
         * Values leave this class as ordinals through getPlayMode, so the declaration order is
         * part of the request. Inserting or reordering a constant shifts every value after it; as
         * declared, E_VOD_AUDIO_ONLY_PLAYBACK is sent as 1 and E_VOD_AUDIO_BACKGROUD_PLAYBACK as
         * 3.
         */
        public enum playMode {
            E_VOD_AUDIO_VIDEO_PLAYBACK,  // 默认。 play with video and audio
            E_VOD_AUDIO_ONLY_PLAYBACK,   // 纯音频播放模式
            E_VOD_VIDEO_ONLY_PLAYBACK,   // 纯视频播放模式
            E_VOD_AUDIO_BACKGROUD_PLAYBACK, // 只播放后台音频
            ;

            private playMode(){
            }
        }

        public YCVodSetPlaybackMode(long streamId, playMode mode, byte[] url){
            this.streamId = streamId;
            this.playMode = mode;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        /**
         * Sends the enum position, not the name. A null mode given to the constructor is stored as
         * is, and the exception surfaces here rather than at construction.
         */
        public int getPlayMode() {
            return playMode.ordinal();
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodSstPlaybackMode";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodSeek implements YCMethodRequest {
        public long streamId;
        /**
         * Passed through as given, with no range check against zero or negative values.
         */
        public long playbackTime;
        public byte[] url;
        public int methodId = 249;

        public YCVodSeek(long streamId, long playbackTime, byte[] url){
            this.streamId = streamId;
            this.playbackTime = playbackTime;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getPlaybackTime() {
            return playbackTime;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodSeek";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodGetParams implements YCMethodRequest {

        /**
         * The constructor does not set this field, so it reads 0 until setParam stores a value. It
         * is the request's result slot, not an input.
         */
        public long param;

        /**
         * getParamType sends these as ordinals, so the order is the wire value. As declared,
         * E_VOD_GET_UNKNOWN is 0, E_VOD_GET_TOTAL_TIME is 2 and E_VOD_GET_PLAYER_INFO is 4. New
         * kinds belong after the last constant.
         */
        public enum ParamsType {
            E_VOD_GET_UNKNOWN,
            E_VOD_GET_PLAYER_STATE, //获取player播放状态
            E_VOD_GET_TOTAL_TIME, //获取当前流的总的可播放时间
            E_VOD_GET_PLAYED_TIME, //获取当前流的已经播放时间
            E_VOD_GET_PLAYER_INFO, //获取当前player的一些信息
            ;

            private ParamsType(){
            }

        }
        public long streamId;
        public ParamsType paramType;
        public byte[] url;
        public int methodId = 248;

        public YCVodGetParams(long streamId, ParamsType paramType, byte[] url){
            this.streamId = streamId;
            this.paramType = paramType;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getParam() {
            return param;
        }

        /**
         * Returns the ordinal of paramType. It throws NullPointerException if the request was
         * built with a null type.
         */
        public int getParamType() {
            return paramType.ordinal();
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public void setParam(long param) {
            this.param = param;
        }

        @Override
        public String getTag() {
            return "YCVodGetParams";
        }

        @Override
        public boolean isAsync() {
            // This query and YCGetPlayCodeRate are the two requests here that report false. They
            // are also the two that carry a settable result field read back through a getter.
            return false;
        }
    }
    public static class YCPauseStream implements YCMethodRequest {
        public long streamId;
        public boolean bPause;
        /**
         * Stored unvalidated, like the pause flags. bPause and bPauseDownload are independent, so
         * all four combinations can be requested.
         */
        public long cacheTimeInMs;
        public byte[] url;
        public int methodId = 247;
        public boolean bPauseDownload;
        /**
         * bPauseDownload comes last in the parameter list but is declared after methodId.
         * Positional callers must follow this signature.
         */
        public YCPauseStream(long streamId, boolean bPause, long cacheTimeInMs, byte[] url, boolean bPauseDownload) {
            this.streamId = streamId;
            this.bPause = bPause;
            this.cacheTimeInMs = cacheTimeInMs;
            this.url = url;
            this.bPauseDownload =  bPauseDownload;
        }

        public long getCacheTimeInMs() {
            return cacheTimeInMs;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean getbPause() {
            return bPause;
        }

        public boolean getbPauseDownload() {
            return bPauseDownload;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCPauseStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    // 手动地停止拉取某路流
    public static class YCStopHuyaStream implements YCMethodRequest {
        /**
         * Defaults to 0 but the constructor always overwrites it, so 0 appears only if a caller
         * passes it.
         */
        public long streamId = 0;
        /**
         * Initialized to 255, a different id from YCStopStream's 244, so the two stop requests
         * stay distinct unless setMethodId changes one of them.
         */
        public int methodId = 255;
        public YCStopHuyaStream(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStopHuyaStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCStopStream implements YCMethodRequest {
        public long streamId = 0;
        public int methodId = 244;
        public YCStopStream(long streamId){
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStopStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCGetPlayCodeRate implements YCMethodRequest {

        public  int methodId = 317;
        public long streamId;
        /**
         * Left at 0 by the constructor. It changes only through setCodeRate, so getCodeRate
         * returns 0 until something stores a rate.
         */
        public long codeRate;
        public byte[] url;

        /**
         * Reports false, unlike the setter YCSetPlayCodeRate, which reports true.
         */
        @Override
        public boolean isAsync() {
            return false;
        }

        public YCGetPlayCodeRate(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getCodeRate() {
            return codeRate;
        }

        public void setCodeRate(long codeRate) {
            this.codeRate = codeRate;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return "YCGetPlayCodeRate";
        }
    }

    public static class YCSetPlayCodeRate implements YCMethodRequest {

        public int methodId = 316;
        public long streamId;
        public long codeRate;
        public byte[] url;

        public YCSetPlayCodeRate(long streamId, byte[] url, long codeRate) {
            this.streamId = streamId;
            this.codeRate = codeRate;
            this.url = url;
        }

        public long getCodeRate() {
            return codeRate;
        }

        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCSetPlayCodeRate";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVideoEnhanceReport implements YCMethodRequest{
        /**
         * Final, so setMethodId is absent and the id stays 281.
         */
        public final int methodId = 281;
        public long streamId;
        public String api;
        public String microchips;
        public String features;
        /**
         * The constructor does not set these counters, so they stay 0 until code outside this
         * class assigns them. No getters for them exist in this class.
         */
        public int large200Count;
        public int less200Count;
        public int less150Count;
        public int less30Count;
        public int totalCount;

        public YCVideoEnhanceReport(long streamId, String api, String microchips, String features){
            this.streamId = streamId;
            this.api = api;
            this.microchips = microchips;
            this.features = features;
        }

        public String getApi() {
            return api;
        }

        public String getFeatures() {
            return features;
        }

        public String getMicrochips() {
            return microchips;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCVideoEnhanceReport";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodStopPreload implements  YCMethodRequest {
        public long streamId;
        public int methodId = 283;

        public YCVodStopPreload(long streamId){
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodStopPreload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodUpdateUrl implements YCMethodRequest {
        public long streamId;
        public byte[] url;
        /**
         * Held by reference. Entries changed by the caller after construction are visible to
         * whoever reads configs, and a null map is stored as is.
         */
        public Map<String, String> configs;
        public int methodId = 275;

        public YCVodUpdateUrl(long streamId, byte[] url, Map<String, String> configs){
            this.streamId =  streamId;
            this.url = url;
            this.configs = configs;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodUpdateUrl";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries no stream id or other payload. The method id and tag are the whole request.
     */
    public static class YCStopCloudMix implements YCMethodRequest {

        public int methodId = 267;

        public int getMethodId(){
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCStopCloudMix";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodPreloadToPlaying implements YCMethodRequest {
        public long streamId;
        public int methodId = 284;

        public YCVodPreloadToPlaying(long streamId){
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodPreloadToPlaying";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodSetTrickPlaySpeed implements YCMethodRequest {
        public long streamId;
        /**
         * Stored as a raw int with no range check. Zero or negative speeds are passed through
         * unchanged.
         */
        public int playSpeed;
        public byte[] url;
        public int methodId = 256;

        public YCVodSetTrickPlaySpeed(long streamId, int playSpeed, byte[] url){
            this.streamId = streamId;
            this.playSpeed = playSpeed;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public int getPlaySpeed() {
            return playSpeed;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodSetTrickPlaySpeed";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodSetLoopPlay implements YCMethodRequest {
        public long streamId;
        public boolean bLoop;
        public byte[] url;
        public int methodId = 270;

        public YCVodSetLoopPlay(long streamId, boolean bLoop, byte[] url){
            this.streamId = streamId;
            this.bLoop = bLoop;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean getbLoop() {
            return bLoop;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodSetLoopPlay";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodSetMaxCacheTime implements YCMethodRequest {
        public long streamId;
        /**
         * An int of milliseconds, whereas YCPauseStream holds its cache time as a long. Values
         * above about 24.8 days, 2,147,483,647 ms, cannot be expressed here.
         */
        public int timeInMs;
        public byte[] url;
        public int methodId = 272;

        public YCVodSetMaxCacheTime(long streamId, int timeInMs, byte[] url){
            this.streamId = streamId;
            this.timeInMs = timeInMs;
            this.url = url;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public long getStreamId() {
            return streamId;
        }

        /**
         * Returns timeInMs, which is in milliseconds.
         */
        public int getTime() {
            return timeInMs;
        }

        public byte[] getUrl() {
            return url;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCVodSetMaxCacheTime";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    public static class YCSetLivePlayerAudioLevel implements YCMethodRequest {

        public final String TAG = "YCSetLivePlayerAudioLevel";
        public long streamId;
        public int level;
        /**
         * Passed through with level independently. Nothing here ties the level to whether open is
         * set.
         */
        public boolean open;

        @Override
        public boolean isAsync() {
            return true;
        }

        public YCSetLivePlayerAudioLevel(long streamId, int level, boolean open) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;
        }

        public int getLevel() {
            return level;
        }

        public boolean getOpen(){
            return open;
        }

        @Override
        public int getMethodId() {
            return 279;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public String getTag() {
            return TAG;
        }
    }

    public static class YCUpdateXp2pStatistics implements YCMethodRequest {
        public long streamId;
        /**
         * Both byte counts are longs stored as given, with no check that they are non-negative or
         * increasing between reports.
         */
        public long xp2pCdnByte;
        public long xp2pP2PByte;
        public int methodId = 276;

        public YCUpdateXp2pStatistics(long streamId, long xp2pCdnByte, long xp2pP2PByte){
            this.streamId =  streamId;
            this.xp2pCdnByte = xp2pCdnByte;
            this.xp2pP2PByte  = xp2pP2PByte;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public String getTag() {
            return "YCUpdateXp2pStatistics";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getXp2pCdnByte() {
            return xp2pCdnByte;
        }

        public long getXp2pP2PByte() {
            return xp2pP2PByte;
        }
    }


    public static class YCVodSetGlobalCacheConfig implements YCMethodRequest {
        /**
         * Integer keys and values are passed through by reference. A null map is accepted and
         * returned by getConfig.
         */
        public Map<Integer, Integer> config;

        public YCVodSetGlobalCacheConfig(Map<Integer, Integer> config){
            this.config = config;
        }

        public Map<Integer, Integer> getConfig() {
            return config;
        }

        @Override
        public int getMethodId() {
            // Fixed literal id with no setter.
            return 282;
        }

        @Override
        public String getTag() {
            return "YCVodSetGlobalCacheConfig";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCVodPreload implements YCMethodRequest{
        /**
         * Reassigned by the constructor, so the null and 0 initializers never survive
         * construction.
         */
        public byte[] url = null;
        public int coderate = 0;
        public int streamType;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;
        /**
         * Stored by reference, and null is accepted. The same applies to flvIpList and p2pMap.
         */
        public HyVodPlayerTsInfo tsInfo;
        /**
         * An int with no unit conversion or bounds applied here; it is returned as given by
         * getMaxPreloadTime.
         */
        public int maxPreloadTime;
        public int methodId = 280;
        public boolean needPreDecode;

        /**
         * 预加载请求
         * */
        public YCVodPreload(int streamType,
                            byte[] url,
                            int coderate,
                            List<String> flvIpList,
                            Map<String, String> p2pMap,
                            long streamId,
                            HyVodPlayerTsInfo tsInfo,
                            int maxPreloadTime,
                            boolean needPreDecode){
            this.streamType = streamType;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.tsInfo = tsInfo;
            this.maxPreloadTime = maxPreloadTime;
            this.needPreDecode = needPreDecode;
        }

        public int getCoderate() {
            return coderate;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public int getMaxPreloadTime() {
            return maxPreloadTime;
        }

        public int getMethodId() {
            return methodId;
        }

        public boolean getNeedPreDecode() {
            return needPreDecode;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getStreamType() {
            return streamType;
        }

        public HyVodPlayerTsInfo getTsInfo() {
            return tsInfo;
        }

        public byte[] getUrl() {
            return url;
        }

        @Override
        public String getTag() {
            return "YCVodPreload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }
}
