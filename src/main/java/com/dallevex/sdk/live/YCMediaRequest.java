package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/*
 * Request objects for the media SDK. Each one carries a method id, a tag and whether it is
 * handled asynchronously.
 */
public class YCMediaRequest {

    /**
     * Pauses preloading for one url when pause is true. The url array is held by reference.
     */
    public static class YCPausePreloadByUrl implements YCMethodRequest {
        public boolean pause;
        public byte[] url;

        public YCPausePreloadByUrl(boolean pause, byte[] url) {
            this.pause = pause;
            this.url = url;
        }

        public boolean getPause() {
            return pause;
        }

        public byte[] getUrl() {
            return url;
        }

        @Override
        public int getMethodId() {
            return 1207;
        }

        @Override
        public String getTag() {
            return "YCPausePreloadByUrl";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Applies one pause value to all preloads at once. With pause false it presumably clears the
     * pause, going by the name.
     */
    public static class YCPauseAllPreload implements YCMethodRequest {
        public boolean pause;

        public YCPauseAllPreload(boolean pause) {
            this.pause = pause;
        }

        public boolean getPause() {
            return pause;
        }

        @Override
        public int getMethodId() {
            return 1206;
        }

        @Override
        public String getTag() {
            return "YCPauseAllPreload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Removes the preload for one url. The url bytes are held by reference, not copied.
     */
    public static class YCRemovePreloadByUrl implements YCMethodRequest {
        public byte[] url;


        public YCRemovePreloadByUrl(byte[] url) {
            this.url = url;
        }

        public byte[] getUrl() {
            return url;
        }

        @Override
        public int getMethodId() {
            return 1204;
        }

        @Override
        public String getTag() {
            return "YCRemovePreloadByUrl";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries no data, only the method id 1203.
     */
    public static class YCRemoveAllPreload implements YCMethodRequest {
        @Override
        public int getMethodId() {
            return 1203;
        }

        @Override
        public String getTag() {
            return "YCRemoveAllPreload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Asks for one preload parameter, chosen by paramsType. The answer is carried back in value
     * rather than returned.
     */
    public static class YCGetPreloadParams implements YCMethodRequest {
        public enum PreloadParamsType {
            E_VOD_PRELOAD_GET_UNKNOWN,
            E_VOD_PRELOAD_GET_PRELOADING_SIZE
        }

        public PreloadParamsType paramsType;
        /**
         * Starts at 0 and changes only through setValue. A read of 0 can mean the value was never
         * set.
         */
        public long value;



        public YCGetPreloadParams(PreloadParamsType paramsType) {
            this.paramsType = paramsType;
        }

        public int getParamsType() {
            // This returns the position of the constant in its enum, so E_VOD_PRELOAD_GET_UNKNOWN
            // is 0 and E_VOD_PRELOAD_GET_PRELOADING_SIZE is 1. Reordering or inserting constants
            // changes the number sent. A request built with a null type throws
            // NullPointerException here.
            return paramsType.ordinal();
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        @Override
        public int getMethodId() {
            return 1205;
        }

        @Override
        public String getTag() {
            return "YCGetPreloadParams";
        }

        @Override
        public boolean isAsync() {
            // This is one of the few synchronous requests. The caller can read getValue() as soon
            // as the call returns, once setValue has filled it in.
            return false;
        }
    }

    /**
     * Sets one preload parameter, chosen by paramsType, to param. The meaning and unit of param
     * depend on the type chosen.
     */
    public static class YCSetPreloadParams implements YCMethodRequest {
        public enum PreloadParamsType {
            E_VOD_PRELOAD_UNKNOWN,
            E_VOD_PRELOAD_EXPIRED_TIME,
            E_VOD_PRELOAD_MAX_TOTAL_SIZE,
            E_VOD_PRELOAD_PRELOAD_START_TIME,
            E_VOD_PRELOAD_PRELOAD_MAX_SESSIONS,
            E_VOD_PRELOAD_CANCEL_ALL_PRELOAD
        }

        public PreloadParamsType paramsType;
        public long param;


        public YCSetPreloadParams(PreloadParamsType paramsType, long param) {
            this.paramsType = paramsType;
            this.param = param;
        }

        public long getParam() {
            return param;
        }

        public int getParamsType() {
            // This returns the constant's position, from E_VOD_PRELOAD_UNKNOWN = 0 to
            // E_VOD_PRELOAD_CANCEL_ALL_PRELOAD = 5. That numbering is separate from
            // YCGetPreloadParams.PreloadParamsType, even though both enums have the same simple
            // name. Only append new constants. A null type throws NullPointerException.
            return paramsType.ordinal();
        }


        @Override
        public int getMethodId() {
            return 1202;
        }

        @Override
        public String getTag() {
            return "YCSetPreloadParams";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * The path is converted to bytes once, in the constructor. getPath returns that same array
     * each time.
     */
    public static class YCSetPreloadCachePath implements YCMethodRequest {
        public byte[] path;

        public YCSetPreloadCachePath(String path) {
            // String.getBytes() with no argument encodes with the platform default charset, so the
            // bytes sent depend on the device default. A null path throws NullPointerException
            // here, when the request is built rather than when it is sent.
            this.path = path.getBytes();
        }

        public byte[] getPath() {
            return path;
        }

        @Override
        public int getMethodId() {
            return 1201;
        }

        @Override
        public String getTag() {
            return "YCSetPreloadCachePath";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }



    /**
     * Holds the url array, the IP list, the p2p map and tsInfo by reference. Changing any of them
     * after construction changes what this request carries.
     */
    public static class YCAddPreload implements YCMethodRequest {
        /**
         * getMethodId() does not read this field. It returns 1200, so changing methodId has no
         * effect on which method is called.
         */
        public int methodId = 0xf3;

        public int streamType;
        public byte[] url = null;
        public int coderate = 0;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;
        public HyVodPlayerTsInfo tsInfo;

        public int cacheTimeInMs;
        public boolean cacheEntireVideo;
        public long keepTime;

        /**
         * Arguments are stored as given, with no null or range checks. url and coderate default to
         * null and 0 only until this constructor overwrites them.
         */
        public YCAddPreload(int streamType,
                            byte[] url,
                            int coderate,
                            List<String> flvIpList,
                            Map<String, String> p2pMap,
                            long streamId,
                            HyVodPlayerTsInfo tsInfo,
                            int cacheTimeInMs,
                            boolean cacheEntireVideo,
                            long keepTime) {
            this.streamType = streamType;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.tsInfo = tsInfo;
            this.cacheTimeInMs = cacheTimeInMs;
            this.cacheEntireVideo = cacheEntireVideo;
            this.keepTime = keepTime;
        }

        public boolean getCacheEntireVideo() {
            return cacheEntireVideo;
        }

        public int getCacheTimeInMs() {
            return cacheTimeInMs;
        }

        public int getCoderate() {
            return coderate;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public long getKeepTime() {
            return keepTime;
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
        public int getMethodId() {
            return 1200;
        }

        @Override
        public String getTag() {
            // The tag here is "YCVodPreload", not the class name. Searching logs for
            // "YCAddPreload" will not find this request.
            return "YCVodPreload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Has no getters, so mStreamId and mInfo are read directly.
     */
    public static class YCSetVodVideoInfo implements YCMethodRequest {

        public long mStreamId;
        public HYConstant.HYVodVideoInfo mInfo;

        /**
         * The session id given here is stored in mStreamId. This class has no getters, so readers
         * use the public fields.
         */
        public YCSetVodVideoInfo(long sessionId, HYConstant.HYVodVideoInfo hyVodVideoInfo) {
            mStreamId = sessionId;
            mInfo = hyVodVideoInfo;
        }

        @Override
        public int getMethodId() {
            return 712;
        }

        @Override
        public String getTag() {
            return "YCSetVodVideoInfo";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * The dimension map is held by reference. Later changes to it show up in this request.
     */
    public static class YCSetSdkHeartBeatReport implements YCMethodRequest {
        public Map<String, String> mDimension;
        public long mStreamId;

        public YCSetSdkHeartBeatReport(long streamId, Map<String, String> dimension){
            mStreamId = streamId;
            mDimension = dimension;
        }

        public Map<String, String> getDimension() {
            return mDimension;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            return 711;
        }

        @Override
        public String getTag() {
            return "YCSetSdkHeartBeatReport";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCUpdatePvAbTestConfig implements YCMethodRequest {
        public Map<String, String> configs;
        public YCUpdatePvAbTestConfig(Map<String, String> configs){
            this.configs = configs;
        }

        public Map<String, String> getConfigs() {
            return configs;
        }

        @Override
        public int getMethodId() {
            return 710;
        }

        @Override
        public String getTag() {
            return "YCUpdatePvAbTestConfig";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    public static class YCDecoderStatusNotify implements YCMethodRequest {
        public int mVideoFps;
        public int mDecodedFps;
        public boolean mIsFull;
        public long mStreamId;
        public int mDecodeFlag;

        /**
         * The parameters come in the order flag, decoded fps, view fps, which differs from the
         * field order. viewFps is stored in mVideoFps.
         */
        public YCDecoderStatusNotify(long streamId, int decodedFlag, int decodedFps, int viewFps,
                                     boolean isFull) {
            mStreamId = streamId;
            mDecodeFlag = decodedFlag;
            mDecodedFps = decodedFps;
            mVideoFps = viewFps;
            mIsFull = isFull;
        }

        public int getDecodedFlag() {
            return mDecodeFlag;
        }

        public int getDecodedFps() {
            return mDecodedFps;
        }

        public boolean getIsFull() {
            return mIsFull;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public int getVideoFps() {
            return mVideoFps;
        }

        @Override
        public int getMethodId() {
            return 371;
        }

        @Override
        public String getTag() {
            return "YCDecoderStatusNotify";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCDecoderSlowNotify implements YCMethodRequest {
        public int mVideoFps;
        public int mDecodedFps;
        public long mStreamId;

        /**
         * viewFps is stored in mVideoFps. decodedFps comes before it here, the reverse of the
         * field order.
         */
        public YCDecoderSlowNotify(long streamId, int decodedFps, int viewFps) {
            mStreamId = streamId;
            mDecodedFps = decodedFps;
            mVideoFps = viewFps;
        }

        public int getDecodedFps() {
            return mDecodedFps;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public int getVideoFps() {
            return mVideoFps;
        }

        @Override
        public int getMethodId() {
            return 370;
        }

        @Override
        public String getTag() {
            return "YCDecoderSlowNotify";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Asks to remove the configs held for one stream, identified by streamId.
     */
    public static class YCRemoveStreamConfigs implements  YCMethodRequest  {
        public long streamId;

        public YCRemoveStreamConfigs(long streamId){
            this.streamId = streamId;
        }
        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return 709;
        }

        @Override
        public String getTag() {
            return "YCRemoveStreamConfigs";
        }

        @Override
        public boolean isAsync() {
            // Synchronous, like YCGetPreloadParams. The stream's configs are handled before the
            // call returns.
            return false;
        }
    }

    public static class YCNotifyAutoSwitchOpen implements YCMethodRequest{
        public long streamId;
        public int openStatus;

        public YCNotifyAutoSwitchOpen(long streamId, int openStatus) {
            this.streamId = streamId;
            this.openStatus = openStatus;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return 708;
        }

        @Override
        public String getTag() {
            return "YCNotifyAutoSwitchOpen";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Has no getters, so the streamId field is read directly.
     */
    public static class YCQuitCommonGroup implements YCMethodRequest {
        public long streamId;

        public YCQuitCommonGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            return 1101;
        }

        @Override
        public String getTag() {
            return "YCQuitCommonGroup";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Has no getters. streamId and roomID are read directly, and roomID is stored as given,
     * including null.
     */
    public static class YCJoinCommonGroup implements YCMethodRequest {
        public long streamId;
        public String roomID;

        public YCJoinCommonGroup(long streamId, String roomID) {
            this.roomID = roomID;
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            return 1100;
        }

        @Override
        public String getTag() {
            return "YCJoinCommonGroup";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCEnableCommonPorts implements YCMethodRequest {
        /**
         * Holds the map by reference, so entries added or removed afterwards are seen by whoever
         * reads the request.
         */
        public Map<Integer, Integer> ports;

        public YCEnableCommonPorts(Map<Integer, Integer> ports) {
            this.ports = ports;
        }

        public Map<Integer, Integer> getPorts() {
            return ports;
        }

        @Override
        public int getMethodId() {
            // 0x3e9 is 1001, one more than YCSendCommonData's 0x3e8 (1000).
            return 0x3e9;
        }

        @Override
        public String getTag() {
            return "YCEnableCommonPorts";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Holds the data array by reference. Filling or reusing the buffer before the request is
     * handled changes the bytes it carries.
     */
    public static class YCSendCommonData implements YCMethodRequest {

        public byte[] data = null;
        /**
         * len is stored apart from data.length and is not checked against it. A caller can pass a
         * len that is smaller or larger than the array.
         */
        public int len;
        public int dataType;
        public int port;
        public long stamp;
        public boolean secure;
        public boolean sendKey;
        public int sendCount;
        public int level;
        public String groupId;

        public YCSendCommonData(int dataType,
                                int port,
                                long stamp,
                                byte[] data,
                                int len,
                                boolean secure,
                                boolean sendKey,
                                int sendCount,
                                int level,
                                String groupId) {
            this.dataType = dataType;
            this.port = port;
            this.stamp = stamp;
            this.data = data;
            this.len = len;
            this.secure = secure;
            this.sendKey = sendKey;
            this.sendCount = sendCount;
            this.level = level;
            this.groupId = groupId;
        }

        public byte[] getData() {
            return data;
        }

        public int getDataType() {
            return dataType;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getLen() {
            return len;
        }

        public int getLevel() {
            return level;
        }

        public int getPort() {
            return port;
        }

        public int getSendCount() {
            return sendCount;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean isSecure() {
            return secure;
        }

        public boolean isSendKey() {
            return sendKey;
        }

        @Override
        public int getMethodId() {
            // 0x3e8 is 1000 in decimal.
            return 0x3e8;
        }

        @Override
        public String getTag() {
            return "YCSendCommonData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCUpdateAutoXp2pUrl implements YCMethodRequest {
        /**
         * The map is keyed by Integer, unlike the String-keyed maps used by most other requests.
         */
        public long streamId;
        public Map<Integer, String> xp2pUrlMap;
        public YCUpdateAutoXp2pUrl(long streamId,  Map<Integer, String> xp2pUrlMap) {
            this.streamId = streamId;
            this.xp2pUrlMap = xp2pUrlMap;
        }

        public long getStreamId() {
            return streamId;
        }

        public Map<Integer, String> getXp2pUrlMap() {
            return xp2pUrlMap;
        }

        @Override
        public int getMethodId() {
            return 706;
        }

        @Override
        public String getTag() {
            return "YCUpdateAutoXp2pUrl";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCSetLocalAnonymousUid implements  YCMethodRequest {
        public long localAnonymousUid;
        public YCSetLocalAnonymousUid(long localAnonymousUid){
            this.localAnonymousUid = localAnonymousUid;
        }

        public long getLocalAnonymousUid() {
            return localAnonymousUid;
        }

        @Override
        public int getMethodId() {
            return 705;
        }

        @Override
        public String getTag() {
            return "YCSetLocalAnonymousUid";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCNotifyRenderStart implements  YCMethodRequest {
        public long streamId;

       public YCNotifyRenderStart(long streamId){
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            return 704;
        }

        @Override
        public String getTag() {
            return "YCNotifyRenderStart";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCRestartXp2pStream implements YCMethodRequest{

        public long streamId;
        public int streamType;
        public String url;

        public YCRestartXp2pStream(long streamId, int streamType, String url){
            this.streamId = streamId;
            this.streamType = streamType;
            this.url = url;
        }

        public long getStreamId() {

            return streamId;
        }

        public int getStreamType() {
            return streamType;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int getMethodId() {
            return 703;
        }

        @Override
        public String getTag() {
            return "YCRestartXp2pStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCRestartStream implements YCMethodRequest{
        public long streamId;
        public int streamType;
        public String url;
        public long presenterUid;
        public int lineId;
        public int bitrate;
        public String ipList;
        public boolean autoBitrate;
        public int gameId;
        public int isHlsAbr;
        public int isLowlatency;
        public boolean mute;
        public long tiedStreamId;
        public Map<String, String> configMap;
        /**
         * A Vector, unlike the List and Map fields elsewhere in this file. Any code that reads it
         * must get a Vector.
         */
        public Vector<Integer>bitRateList;

        /**
         * All fifteen arguments are stored as given. ipList is a single String, not a list, and
         * configMap and bitRateList are held by reference.
         */
        public YCRestartStream(long streamId, int streamType, String url, long presenterUid,
                               int lineId, int bitrate, String ipList, boolean autoBitrate,
                               int gameId, int isHlsAbr,
                               int isLowlatency,  boolean mute, long tiedStreamId, Map<String, String> configMap, Vector<Integer> bitRateList){
            this.streamId = streamId;
            this.streamType = streamType;
            this.url = url;
            this.presenterUid = presenterUid;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.ipList = ipList;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowlatency = isLowlatency;
            this.mute = mute;
            this.tiedStreamId = tiedStreamId;
            this.configMap = configMap;
            this.bitRateList = bitRateList;
        }

        @Override
        public int getMethodId() {
            return 802;
        }

        @Override
        public String getTag() {
            return "YCRestartStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    public static class YCUpdateFileP2PReceiveConfig implements YCMethodRequest {

        public long mStreamId  = 0;
        public Map<Integer,Integer> mConfigMap = null;

        /**
         * The native session id given here is stored in mStreamId.
         */
        public YCUpdateFileP2PReceiveConfig(long nativeSessionId, Map<Integer,Integer> configMap){
            mStreamId = nativeSessionId;
            mConfigMap = configMap;
        }

        @Override
        public int getMethodId() {
            return 722;
        }

        @Override
        public String getTag() {
            return "YCUpdateFileP2PReceiveConfig";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCUpdateFileP2PPublishConfig implements YCMethodRequest {

        public Map<Integer,Integer> mConfigMap = null;

        public YCUpdateFileP2PPublishConfig(Map<Integer,Integer> configMap){
            mConfigMap = configMap;
        }

        @Override
        public int getMethodId() {
            return 723;
        }

        @Override
        public String getTag() {
            return "YCUpdateFileP2PPublishConfig";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCStartFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;
        public String mUrl = null;
        public String mPath = null;
        public Map<Integer, Integer> mConfigMap = null;
        public Map<String, String> mParams = null;


        /**
         * The native session id is stored in mStreamId. Both maps are held by reference, not
         * copied.
         */
        public YCStartFileP2PReceive(long nativeSessionId, String url, String path, Map<Integer, Integer> configMap, Map<String, String> params){
            mStreamId = nativeSessionId;
            mUrl = url;
            mPath = path;
            mConfigMap = configMap;
            mParams = params;
        }



        @Override
        public int getMethodId() {
            return 720;
        }

        @Override
        public String getTag() {
            return "YCStartFileP2PReceive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCStopFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;

        /**
         * The native session id is stored in mStreamId.
         */
        public YCStopFileP2PReceive(long nativeSessionId){
            mStreamId = nativeSessionId;
        }

        @Override
        public int getMethodId() {
            return 721;
        }

        @Override
        public String getTag() {
            return "YCStopFileP2PReceive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    public static class YCPauseFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;
        public boolean mPause = false;

        /**
         * The native session id is stored in mStreamId. mPause holds the pause value exactly as
         * given.
         */
        public YCPauseFileP2PReceive(long nativeSessionId, boolean pause){
            mStreamId = nativeSessionId;
            mPause = pause;
        }

        @Override
        public int getMethodId() {
            return 724;
        }

        @Override
        public String getTag() {
            return "YCPauseFileP2PReceive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }




}
