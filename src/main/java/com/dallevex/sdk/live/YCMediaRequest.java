/*
 * Nested classes here are plain parameter holders: each stores its constructor arguments in public
 * fields, usually with matching getters, and adds little logic beyond a few defaults, null guards
 * and copies. Method ids come from one of three places: literals equal to constants declared in
 * YCMethodRequest, those constants named directly, or a public methodId field whose default is
 * such a constant and which some classes let setMethodId overwrite after construction. Every class
 * with a result setter (setValue, setParam, setCodeRate, setState, setPercent, setRenderPts)
 * returns false from isAsync(), so the same object carries the query in and the answer back out to
 * whoever holds it. YCSetConfigs and YCSetStreamConfigs are the only classes whose async flag is
 * chosen per instance. Arrays, lists and maps are stored by reference, except that
 * YCUpdateCloudMix copies its two vectors, so callers share those objects with the request.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import android.content.res.AssetManager;
import com.dallevex.sdk.api.HYLivePlayer;
import java.util.HashMap;
import java.util.Set;

/*
 * Request objects for the media SDK. Each one carries a method id, a tag and whether it is
 * handled asynchronously.
 */
public class YCMediaRequest {

    /**
     * Pauses or resumes preloading for a single URL. The pause flag is carried exactly as given,
     * and the url bytes are stored by reference, so refilling that array after construction
     * changes what this request carries.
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
            // Same value as PAUSE_PRELOAD_BY_URL in YCMethodRequest. The preload ids run from 1200
            // to 1207, with 1205 taken by the synchronous YCGetPreloadParams.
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
     * Counterpart of YCPausePreloadByUrl with no URL, so its single pause flag is not tied to one
     * entry. Its id 1206 sits next to 1207 for the per-URL form.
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
            // Matches PAUSE_ALL_PRELOAD (1206).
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
     * Removes one preload entry that is named only by its URL bytes. Unlike most requests in this
     * file, it carries no stream id.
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
            // Matches REMOVE_PRELOAD_BY_URL (1204). The form that removes every entry,
            // YCRemoveAllPreload, uses 1203.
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
     * Carries no data at all, so the method id alone identifies the operation. The class has no
     * state, so any instance is interchangeable with any other.
     */
    public static class YCRemoveAllPreload implements YCMethodRequest {
        @Override
        public int getMethodId() {
            // Matches REMOVE_ALL_PRELOAD (1203).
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
     * Synchronous query. The caller names which preload parameter it wants, and the answer is
     * stored in value through setValue. The caller keeps this object and reads getValue()
     * afterwards; until setValue runs, value is 0.
     */
    public static class YCGetPreloadParams implements YCMethodRequest {
        /**
         * Order is the wire format, because getParamsType() sends ordinal():
         * E_VOD_PRELOAD_GET_UNKNOWN goes out as 0 and E_VOD_PRELOAD_GET_PRELOADING_SIZE as 1.
         * Inserting a constant before an existing one changes the number sent for it.
         */
        public enum PreloadParamsType {
            E_VOD_PRELOAD_GET_UNKNOWN,
            E_VOD_PRELOAD_GET_PRELOADING_SIZE
        }

        public PreloadParamsType paramsType;
        /**
         * Result slot. The constructor leaves it at the Java default 0, and only setValue or a
         * direct assignment fills it.
         */
        public long value;



        public YCGetPreloadParams(PreloadParamsType paramsType) {
            this.paramsType = paramsType;
        }

        public int getParamsType() {
            // Calls ordinal() on the stored type, so a request built with a null type throws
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
            // Matches GET_PRELOAD_PARAMS (1205).
            return 1205;
        }

        @Override
        public String getTag() {
            return "YCGetPreloadParams";
        }

        @Override
        public boolean isAsync() {
            // Returns false, unlike every other preload request in this file. That fits a query
            // whose answer is read back from value.
            return false;
        }
    }

    /**
     * Sets one preload tuning value: paramsType picks which setting, and param supplies its
     * number. Both travel as plain numbers.
     */
    public static class YCSetPreloadParams implements YCMethodRequest {
        /**
         * Sent by position through ordinal(): UNKNOWN 0, EXPIRED_TIME 1, MAX_TOTAL_SIZE 2,
         * PRELOAD_START_TIME 3, PRELOAD_MAX_SESSIONS 4, CANCEL_ALL_PRELOAD 5. New constants belong
         * at the end so that existing numbers stay stable. This enum is separate from the one in
         * YCGetPreloadParams, so the same ordinal means different things in the two classes.
         */
        public enum PreloadParamsType {
            E_VOD_PRELOAD_UNKNOWN,
            E_VOD_PRELOAD_EXPIRED_TIME,
            E_VOD_PRELOAD_MAX_TOTAL_SIZE,
            E_VOD_PRELOAD_PRELOAD_START_TIME,
            E_VOD_PRELOAD_PRELOAD_MAX_SESSIONS,
            E_VOD_PRELOAD_CANCEL_ALL_PRELOAD
        }

        public PreloadParamsType paramsType;
        /**
         * One long is shared by every parameter type. What its unit is depends on paramsType and
         * is not fixed by this class.
         */
        public long param;


        public YCSetPreloadParams(PreloadParamsType paramsType, long param) {
            this.paramsType = paramsType;
            this.param = param;
        }

        public long getParam() {
            return param;
        }

        public int getParamsType() {
            // Follows the same ordinal rule as the enum above. A null paramsType throws
            // NullPointerException here.
            return paramsType.ordinal();
        }


        @Override
        public int getMethodId() {
            // Matches SET_PRELOAD_PARAMS (1202).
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
     * Stores the preload cache directory as bytes that are encoded once, at construction. Getters
     * only ever see the encoded form, never the original String.
     */
    public static class YCSetPreloadCachePath implements YCMethodRequest {
        public byte[] path;

        public YCSetPreloadCachePath(String path) {
            // String.getBytes() with no charset uses the platform default, which is UTF-8 on
            // Android. A null path throws NullPointerException here, before the request exists.
            this.path = path.getBytes();
        }

        public byte[] getPath() {
            return path;
        }

        @Override
        public int getMethodId() {
            // Matches SET_PRELOAD_CACHE_PATH (1201). YCSetRealtimeCachePath encodes its path the
            // same way but uses id 315.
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
     * Describes one item to add to the preload set. It carries the stream identity (streamType,
     * url, streamId, tsInfo), the fetch sources (flvIpList, p2pMap, coderate) and the retention
     * settings (cacheTimeInMs, cacheEntireVideo, keepTime). The url array, list and map are stored
     * by reference.
     */
    public static class YCAddPreload implements YCMethodRequest {
        public int methodId = 0xf3;

        public int streamType;
        public byte[] url = null;
        public int coderate = 0;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;
        public HyVodPlayerTsInfo tsInfo;

        /**
         * cacheTimeInMs and cacheEntireVideo are both passed on as given, and nothing here checks
         * that they agree with each other.
         */
        public int cacheTimeInMs;
        public boolean cacheEntireVideo;
        public long keepTime;

        /**
         * Ten positional parameters. The ints coderate and cacheTimeInMs, and the longs streamId
         * and keepTime, are far apart, so a reordering within a type still compiles.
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
            // Matches ADD_PRELOAD (1200), the first of the preload ids.
            return 1200;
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

    /**
     * Attaches a HYConstant.HYVodVideoInfo to the session named by the first constructor argument.
     * That argument is called sessionId but is stored in mStreamId. The class has no getters, so
     * readers use the public fields.
     */
    public static class YCSetVodVideoInfo implements YCMethodRequest {

        public long mStreamId;
        public HYConstant.HYVodVideoInfo mInfo;

        public YCSetVodVideoInfo(long sessionId, HYConstant.HYVodVideoInfo hyVodVideoInfo) {
            mStreamId = sessionId;
            mInfo = hyVodVideoInfo;
        }

        @Override
        public int getMethodId() {
            // Matches SET_VOD_VIDEO_INFO (712).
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
     * Supplies the string dimensions for heartbeat reporting on one stream. The map is kept by
     * reference, so edits the caller makes after construction show through getDimension().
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
            // Matches SET_SDK_HEART_BEAT_REPORT (711).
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

    /**
     * Carries a string-to-string configuration map and no stream id. The map is shared with the
     * caller, not copied.
     */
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
            // Matches UPDATE_PVABTEST_CONFIG (710).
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

    /**
     * Reports decoder state for one stream: a flag, the decoded frame rate next to the video's own
     * rate, and a full indicator. Compared with YCDecoderSlowNotify it adds mDecodeFlag and
     * mIsFull.
     */
    public static class YCDecoderStatusNotify implements YCMethodRequest {
        public int mVideoFps;
        public int mDecodedFps;
        public boolean mIsFull;
        public long mStreamId;
        public int mDecodeFlag;

        /**
         * Argument order is (streamId, decodedFlag, decodedFps, viewFps, isFull), and viewFps is
         * stored in mVideoFps. Both fps arguments are int, so swapping them would silently
         * exchange the reported rates.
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
            // Matches VIDEO_DECODER_STATUS_NOTIFY (371). The slow-decoder form uses 370.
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

    /**
     * Reduced form of the decoder report, carrying only the stream and the two frame rates.
     */
    public static class YCDecoderSlowNotify implements YCMethodRequest {
        public int mVideoFps;
        public int mDecodedFps;
        public long mStreamId;

        /**
         * As in YCDecoderStatusNotify, decodedFps comes before viewFps, and viewFps lands in
         * mVideoFps.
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
            // Matches VIDEO_DECODER_TOO_SLOW_NOTIFY (370).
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
     * Drops the per-stream configuration of one stream, identified by its id alone.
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
            // Matches REMOVE_STREAM_CONFIGS (709).
            return 709;
        }

        @Override
        public String getTag() {
            return "YCRemoveStreamConfigs";
        }

        @Override
        public boolean isAsync() {
            // Synchronous even though it has no result field, so nothing is written back into this
            // object.
            return false;
        }
    }

    /**
     * Carries the auto-switch state of a stream as the int openStatus. The values openStatus may
     * take are not defined in this class.
     */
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
            // Matches NOTIFY_AUTO_SWITCH_OPEN (708).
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
     * Leave request keyed only by stream id. The room id given to YCJoinCommonGroup is not
     * repeated here.
     */
    public static class YCQuitCommonGroup implements YCMethodRequest {
        public long streamId;

        public YCQuitCommonGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches QUIT_COMMON_GROUP (1101), the partner of JOIN_COMMON_GROUP (1100).
            // YCQuitGroup and YCJoinGroup use the separate ids 661 and 600.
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
     * Joins stream streamId to room roomID. Neither class in this pair has getters, so both fields
     * are read directly.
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
            // Matches JOIN_COMMON_GROUP (1100).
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

    /**
     * Passes an Integer-to-Integer port map on unchanged; a null map is stored as null.
     */
    public static class YCEnableCommonPorts implements YCMethodRequest {
        public Map<Integer, Integer> ports;

        public YCEnableCommonPorts(Map<Integer, Integer> ports) {
            this.ports = ports;
        }

        public Map<Integer, Integer> getPorts() {
            return ports;
        }

        @Override
        public int getMethodId() {
            // 0x3e9 is decimal 1001, the ENABLE_COMMON_PORTS constant. The companion
            // YCSendCommonData uses 0x3e8, which is decimal 1000.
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
     * One outgoing data packet plus its delivery options. data and len are stored separately, so
     * len can describe fewer bytes than the array holds. Nothing here checks that data is non-null
     * or that len is no more than data.length.
     */
    public static class YCSendCommonData implements YCMethodRequest {

        public byte[] data = null;
        /**
         * Number of bytes of data to use, kept apart from data.length. For example, a 100-byte
         * buffer holding 60 valid bytes is sent with len 60.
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

        /**
         * Parameter order (dataType, port, stamp, data, len, ...) differs from the field
         * declaration order. Neighbouring parameters of the same type, such as secure and sendKey
         * or sendCount and level, can be swapped without a compile error.
         */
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
            // 0x3e8 is decimal 1000, the SEND_COMMON_DATA constant.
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

    /**
     * Replaces the URL set of a stream, keyed by Integer. The map is shared with the caller, not
     * copied.
     */
    public static class YCUpdateAutoXp2pUrl implements YCMethodRequest {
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
            // Matches UPDATE_AUTO_XP2P_URL (706).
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

    /**
     * Carries only the anonymous uid, with no stream id.
     */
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
            // Matches SET_LOCAL_ANONYMOUS_UID (705).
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

    /**
     * Only the stream id travels with this request. No timestamp is taken here, unlike
     * YCSetOnUiBegin, which carries one supplied by its caller.
     */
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
            // Matches NOTIFY_RENDER_START (704).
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

    /**
     * Restarts a stream with a String URL and a stream type. Unlike YCRestartStream, it carries no
     * line, bitrate or config data.
     */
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
            // Matches RESTART_XP2P_STREAM (703).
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

    /**
     * Full parameter set for restarting a stream. The class has no getters, so every value is read
     * from its public fields.
     */
    public static class YCRestartStream implements YCMethodRequest{
        public long streamId;
        public int streamType;
        public String url;
        public long presenterUid;
        public int lineId;
        public int bitrate;
        /**
         * ipList is a single String here, whereas the other requests in this file carry IP lists
         * as List<String>.
         */
        public String ipList;
        public boolean autoBitrate;
        public int gameId;
        /**
         * isHlsAbr and isLowlatency are ints, while mute and autoBitrate are booleans. Each flag
         * is passed on in the type given.
         */
        public int isHlsAbr;
        public int isLowlatency;
        public boolean mute;
        public long tiedStreamId;
        public Map<String, String> configMap;
        /**
         * Kept by reference: this bitrate Vector is not copied, unlike the vectors in
         * YCUpdateCloudMix.
         */
        public Vector<Integer>bitRateList;

        /**
         * Fifteen positional parameters. Several adjacent ones share a type (lineId and bitrate;
         * gameId, isHlsAbr and isLowlatency), so a transposition compiles and goes unnoticed.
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
            // Matches RESTART_STREAM (802). YCMethodRequest lists it with the 70x stream ids even
            // though its value is 802.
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


    /**
     * Updates the receive-side settings of the session given as nativeSessionId, which is stored
     * in mStreamId.
     */
    public static class YCUpdateFileP2PReceiveConfig implements YCMethodRequest {

        /**
         * The initializers 0 and null matter only until the single constructor runs, because it
         * assigns both fields.
         */
        public long mStreamId  = 0;
        public Map<Integer,Integer> mConfigMap = null;

        public YCUpdateFileP2PReceiveConfig(long nativeSessionId, Map<Integer,Integer> configMap){
            mStreamId = nativeSessionId;
            mConfigMap = configMap;
        }

        @Override
        public int getMethodId() {
            // Matches UPDATE_FILE_P2P_RECEIVE_CONFIG (722). The file ids are 720 start, 721 stop,
            // 722 receive config, 723 publish config and 724 pause.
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

    /**
     * Publish-side counterpart with no session id; only the config map is carried.
     */
    public static class YCUpdateFileP2PPublishConfig implements YCMethodRequest {

        public Map<Integer,Integer> mConfigMap = null;

        public YCUpdateFileP2PPublishConfig(Map<Integer,Integer> configMap){
            mConfigMap = configMap;
        }

        @Override
        public int getMethodId() {
            // Matches UPDATE_FILE_P2P_PUBLISH_CONFIG (723).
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

    /**
     * Starts receiving url into path for one session. It carries an integer-keyed config map and a
     * string-keyed params map, whose key types differ, so the two maps are not interchangeable.
     */
    public static class YCStartFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;
        public String mUrl = null;
        public String mPath = null;
        public Map<Integer, Integer> mConfigMap = null;
        public Map<String, String> mParams = null;


        /**
         * The two String parameters url and path are adjacent and positional, so swapping them
         * compiles. The same is true of the two maps only when both are null.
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
            // Matches START_FILE_P2P_RECEIVE (720). The stop, pause and receive-config requests
            // take the same kind of nativeSessionId and store it in their own mStreamId.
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

    /**
     * Stop request carrying only the session id.
     */
    public static class YCStopFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;

        public YCStopFileP2PReceive(long nativeSessionId){
            mStreamId = nativeSessionId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_FILE_P2P_RECEIVE (721).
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

    /**
     * One class covers both directions: mPause chooses between paused and not paused, so this file
     * has no separate resume request for file receive.
     */
    public static class YCPauseFileP2PReceive implements YCMethodRequest {

        public long mStreamId  = 0;
        public boolean mPause = false;

        public YCPauseFileP2PReceive(long nativeSessionId, boolean pause){
            mStreamId = nativeSessionId;
            mPause = pause;
        }

        @Override
        public int getMethodId() {
            // Matches PAUSE_FILE_P2P_RECEIVE (724).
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





    /**
     * Start request with id 701. Where YCStartStream carries URL bytes, IP lists and a p2p map,
     * this one carries a HYConstant.HyStreamMessage, a free-form configMap and an HDR flag.
     * autoBitrate is a boolean here rather than an int.
     */
    public static class YCStartStream2 implements YCMethodRequest {

        public int streamType ;
        public int lineId;
        public int bitRate;
        public long streamId;
        public boolean autoBitrate;
        public int gameId;
        public Vector<Integer> bitRateList;
        public Map<String, String> configMap;
        public int isHlsAbr;
        public int isLowLatency;
        public HYConstant.HyStreamMessage streamMsg;
        public HYConstant.PULL_STREAM_REASON pullStreamReason;
        public boolean isOpenHDR;

        /**
         * Argument order differs from field order: reason comes before bitRateList and streamMsg,
         * and isOpenHDR is last. Every argument is stored as given, including null collections,
         * with no defaults substituted.
         */
        public YCStartStream2(int streamType, int lineId, int bitRate, long streamId, boolean autoBitrate,
                              int gameId, int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON reason, Vector<Integer> bitRateList,
                              HYConstant.HyStreamMessage streamMsg, Map<String, String> configMap, boolean isOpenHDR) {


            this.streamType = streamType;
            this.lineId = lineId;
            this.bitRate = bitRate;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId = gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.streamMsg = streamMsg;
            this.configMap = configMap;
            this.pullStreamReason = reason;
            this.isOpenHDR = isOpenHDR;
        }


        public int getStreamType() {
            return streamType;
        }

        public int getIsHlsAbr() {
            return isHlsAbr;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public int getLineId() {
            return lineId;
        }

        public int getBitRate() {
            return bitRate;
        }

        public long getStreamId() {
            return streamId;
        }

        public boolean isAutoBitrate() {
            return autoBitrate;
        }

        public int getGameId() {
            return gameId;
        }

        public Vector<Integer> getBitRateList() {
            return bitRateList;
        }

        public Map<String, String> getConfigMap() {
            return configMap;
        }
        
        public HYConstant.HyStreamMessage getStreamMsg() {
            return streamMsg;
        }

        public HYConstant.PULL_STREAM_REASON getReason() {
            return pullStreamReason;
        }

        public boolean isOpenHDR() {
            return isOpenHDR;
        }

        @Override
        public int getMethodId() {
            // Matches START_STREAM2 (701). YCSwitchStream2 uses 702.
            return 701;
        }

        @Override
        public String getTag() {
            return "YCStartStream2";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Switches from myStreamId to targetStreamId with a new line and bitrate. It carries the same
     * message, reason and HDR fields as YCStartStream2.
     */
    public static class YCSwitchStream2 implements YCMethodRequest {

        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int bitRate;
        public Map<String, String> configMap;
        public boolean autoBitrate;
        public int streamType;
        public HYConstant.HyStreamMessage streamMsg;
        public HYConstant.PULL_STREAM_REASON pullStreamReason;
        public boolean isOpenHDR;

        /**
         * Unlike YCStartStream2, autoBitrate comes after configMap, and streamType follows it.
         * reason precedes streamMsg in both constructors.
         */
        public YCSwitchStream2(long myStreamId, long targetStreamId, int lineId, int bitRate,
                               Map<String, String> configMap, boolean autoBitrate, int streamType, HYConstant.PULL_STREAM_REASON reason,
                               HYConstant.HyStreamMessage streamMsg, boolean isOpenHDR) {
            this.myStreamId = myStreamId;
            this.targetStreamId = targetStreamId;
            this.lineId = lineId;
            this.bitRate = bitRate;
            this.configMap = configMap;
            this.autoBitrate = autoBitrate;
            this.streamType = streamType;
            this.streamMsg = streamMsg;
            this.pullStreamReason = reason;
            this.isOpenHDR = isOpenHDR;
        }

        public long getMyStreamId() {
            return myStreamId;
        }

        public int getStreamType() {
            return streamType;
        }

        public long getTargetStreamId() {
            return targetStreamId;
        }

        public int getLineId() {
            return lineId;
        }

        public int getBitRate() {
            return bitRate;
        }

        public Map<String, String> getConfigMap() {
            return configMap;
        }

        public boolean isAutoBitrate() {
            return autoBitrate;
        }
        
        public HYConstant.HyStreamMessage getStreamMsg() {
            return streamMsg;
        }

        public HYConstant.PULL_STREAM_REASON getReason() {
            return pullStreamReason;
        }

        public boolean isOpenHDR() {
            return isOpenHDR;
        }

        @Override
        public int getMethodId() {
            // Matches SWITCH_STREAM2 (702). YCSwitchStream uses 350.
            return 702;
        }

        @Override
        public String getTag() {
            return "YCSwitchStream2";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Supplies several HyStreamMessage entries for one stream at once, keyed by Integer. The
     * meaning of the keys is not fixed in this class.
     */
    public static class YCSetStreamMessages implements YCMethodRequest {

        public long streamId;
        public int streamType;
        public Map<Integer, HYConstant.HyStreamMessage> streamMsgs;

        public YCSetStreamMessages(long streamId, int streamType, Map<Integer, HYConstant.HyStreamMessage> streamMsgs) {
            this.streamId = streamId;
            this.streamType = streamType;
            this.streamMsgs = streamMsgs;
        }

        public long getStreamId() {
            return streamId;
        }

        public Map<Integer, HYConstant.HyStreamMessage> getStreamMsgs() {
            return streamMsgs;
        }

        public int getStreamType() {
            return streamType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_STREAM_MESSAGES (700).
            return 700;
        }

        @Override
        public String getTag() {
            return "YCSetStreamMessages";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Asset-based variant: the model is named by a file name inside an AssetManager rather than by
     * a filesystem path. That is what separates the Ex classes from YCSetAIPLCModulePath and
     * YCSetAIModel.
     */
    public static class YCSetAIPLCModulePathEx implements YCMethodRequest {

        public final String TAG = "YCSetAIPLCModulePathEx";

        /**
         * The null, empty-string and 0 initial values hold only until the constructor, which
         * assigns all three fields. A null fileName argument therefore ends up as null, not "".
         */
        public AssetManager assets = null;
        public String filename = "";
        public int modelType = 0;

        public YCSetAIPLCModulePathEx(AssetManager assets, String fileName, int modelType) {
            this.assets = assets;
            this.filename = fileName;
            this.modelType = modelType;
        }

        public AssetManager getAssetManager() {
            return this.assets;
        }

        public String getFileName() {
            return this.filename;
        }

        public int getModelType() {
            return this.modelType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AIPLCMODEL_PATH_EX (513). The path form uses 512, and the non-PLC pair
            // uses 510 and 511.
            return 513;
        }

        @Override
        public String getTag() {
            return "YCSetAIPLCModulePathEx";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Filesystem-path variant. pathLen is passed in separately rather than derived from modelPath,
     * and nothing here checks it against modelPath.length().
     */
    public static class YCSetAIPLCModulePath implements YCMethodRequest {

        public final String TAG = "YCSetAIPLCModulePath";

        public String modelPath = "";
        public int pathLen = 0;
        public int modelType = 0;

        public YCSetAIPLCModulePath(String modelPath, int pathLen, int modelType) {
            this.modelPath = modelPath;
            this.pathLen = pathLen;
            this.modelType = modelType;
        }

        public String getModelPath() {
            return this.modelPath;
        }

        public int getPathLen() {
            return this.pathLen;
        }

        public int getModelType() {
            return this.modelType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AIPLCMODEL_PATH (512).
            return 512;
        }

        @Override
        public String getTag() {
            return "YCSetAIPLCModulePath";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Reports a single measured bandwidth as an int. The unit is not stated in this class.
     */
    public static class YCReportDownloadMeasure implements YCMethodRequest {

        public final String TAG = "ReportDownloadMeasure";

        public int bandwidth = 0;

        public int getBandwidth() {
            return bandwidth;
        }

        public YCReportDownloadMeasure(int bandwidth) {
            this.bandwidth = bandwidth;
        }

        @Override
        public int getMethodId() {
            // Matches REPORT_DOWNLOAD_MEASURE (514).
            return 514;
        }

        @Override
        public String getTag() {
            return "ReportDownloadMeasure";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Sends a typed string payload on a stream. type is an int discriminator whose values are not
     * listed here.
     */
    public static class YCSendStructuredMessage implements YCMethodRequest {

        public int type;
        public String data;
        public long streamId;

        /**
         * Parameter order is (streamId, type, data), while the fields are declared in the order
         * type, data, streamId.
         */
        public YCSendStructuredMessage(long streamId, int type, String data) {
            this.streamId = streamId;
            this.type = type;
            this.data = data;
        }

        @Override
        public int getMethodId() {
            // Matches SEND_STRUCTURED_MSG (410).
            return 410;
        }

        @Override
        public String getTag() {
            return "YCSendStructuredMessage";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Game id and game type are Strings here, unlike the int gameId used by the stream requests.
     * The bitrate and frame rate are ints.
     */
    public static class YCUpdateCloudGameInfo implements YCMethodRequest {

        /**
         * The empty-string defaults are overwritten in the constructor, so a null argument is
         * stored as null, not as "".
         */
        public String mGameId = "";
        public String mGameType = "";
        public int mBitRate;
        public int mVideoFrameRate;

        public YCUpdateCloudGameInfo(String gameId, String gameType, int bitRate, int videoFrameRate) {
            this.mGameId = gameId;
            this.mGameType = gameType;
            this.mBitRate = bitRate;
            this.mVideoFrameRate = videoFrameRate;
        }

        @Override
        public int getMethodId() {
            // Matches UPDATE_CLOUD_GAME_INFO (540).
            return 540;
        }

        @Override
        public String getTag() {
            return "YCUpdateCloudGameInfo";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Asset-based AI model setter. It has the same shape as YCSetAIPLCModulePathEx but its own id.
     */
    public static class YCSetAIModelEx implements YCMethodRequest {

        public final String TAG = "SetAIModelEx";

        public AssetManager assets = null;
        public String filename = "";
        public int modelType = 0;

        public YCSetAIModelEx(AssetManager assets, String fileName, int modelType) {
            this.assets = assets;
            this.filename = fileName;
            this.modelType = modelType;
        }

        public AssetManager getAssetManager() {
            return this.assets;
        }

        public String getFileName() {
            return this.filename;
        }

        public int getModelType() {
            return this.modelType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AIMODEL_PATH_EX (511).
            return 511;
        }

        @Override
        public String getTag() {
            return "SetAIModelEx";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * A single boolean switch, read back through getValue(); no stream id is attached.
     */
    public static class YCSetEnableAudioDecodedDataBack implements YCMethodRequest {

        public final String TAG = "SetEnableAudioDecodedDataBack";
        public boolean bValue = false;

        public YCSetEnableAudioDecodedDataBack(boolean value) {
            this.bValue = value;
        }

        public boolean getValue() {
            return this.bValue;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AUDIO_DECODED_DATA_BACK (707).
            return 707;
        }

        @Override
        public String getTag() {
            return "SetEnableAudioDecodedDataBack";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Path-based AI model setter. As in YCSetAIPLCModulePath, pathLen is supplied by the caller
     * rather than computed.
     */
    public static class YCSetAIModel implements YCMethodRequest {

        public final String TAG = "SetAIModel";

        public String modelPath = "";
        public int pathLen = 0;
        public int modelType = 0;

        public YCSetAIModel(String modelPath, int pathLen, int modelType) {
            this.modelPath = modelPath;
            this.pathLen = pathLen;
            this.modelType = modelType;
        }

        public String getModelPath() {
            return this.modelPath;
        }

        public int getPathLen() {
            return this.pathLen;
        }

        public int getModelType() {
            return this.modelType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AIMODEL_PATH (510).
            return 510;
        }

        @Override
        public String getTag() {
            return "SetAIModel";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Reports configuration text for one stream. key says which kind of configuration, using the
     * ReportConfigInfoKey values, and info holds the text.
     */
    public static class YCReportSetConfigInfo implements YCMethodRequest {

        public final String TAG = "YCReportSetConfigInfo";

        /**
         * Plain int constants rather than an enum, so key accepts any int. The named values are
         * publish_config 0, play_config 1, video_param 2 and audio_param 3.
         */
        public static final class ReportConfigInfoKey {
            public static final int publish_config = 0;
            public static final int play_config = 1;
            public static final int video_param = 2;
            public static final int audio_param = 3;
        }

        public long streamId;
        public int key;
        public String info;

        public YCReportSetConfigInfo(long streamId, int key, String info) {
            this.streamId = streamId;
            this.key = key;
            this.info = info;
        }

        public long getStreamId() {
            return this.streamId;
        }

        public int getKey() {
            return this.key;
        }

        public String getInfo() {
            return this.info;
        }

        @Override
        public int getMethodId() {
            // Matches REPORT_CONFIG_INFO (22), one of the low-numbered basic ids.
            return 22;
        }

        @Override
        public String getTag() {
            return "YCReportSetConfigInfo";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Delay statistics for one stream: average, maximum and minimum delay plus three counters, all
     * as longs.
     */
    public static class YCSignalStreamStatInfo implements YCMethodRequest {

        public final String TAG = "YCSignalStreamStatInfo";

        public long streamID;
        public long aveDelayInfo;
        public long maxDelayInfo;
        public long minDelayInfo;
        public long totalDelayCnt;
        public long largeDelayCnt;
        public long validDelayCnt;

        /**
         * Positional order is (..., totalDelayCnt, validDelayCnt, largeDelayCnt), so valid comes
         * before large even though the fields declare large first. Because the body assigns by
         * name, each value reaches the right field only when callers follow this parameter order.
         * For example, new YCSignalStreamStatInfo(id, 40, 90, 10, 100, 95, 3) yields validDelayCnt
         * 95 and largeDelayCnt 3.
         */
        public YCSignalStreamStatInfo(long streamID, long aveDelayInfo,
                                      long maxDelayInfo, long minDelayInfo, long totalDelayCnt,
                                      long validDelayCnt, long largeDelayCnt) {
            this.streamID = streamID;
            this.aveDelayInfo = aveDelayInfo;
            this.maxDelayInfo = maxDelayInfo;
            this.minDelayInfo = minDelayInfo;
            this.totalDelayCnt = totalDelayCnt;
            this.largeDelayCnt = largeDelayCnt;
            this.validDelayCnt = validDelayCnt;
        }

        public long getStreamId() {
            return this.streamID;
        }

        public long getAveDelayInfo() {
            return this.aveDelayInfo;
        }

        public long getMaxDelayInfo() {
            return this.maxDelayInfo;
        }

        public long getMinDelayInfo() {
            return this.minDelayInfo;
        }

        public long getTotalDelayCnt() {
            return this.totalDelayCnt;
        }

        public long getLargeDelayCnt() {
            return this.largeDelayCnt;
        }

        public long getValidDelayCnt() {
            return this.validDelayCnt;
        }

        @Override
        public int getMethodId() {
            // Matches REPORT_SIGNAL_STREAM_STAT (277).
            return 277;
        }

        @Override
        public String getTag() {
            return "YCSignalStreamStatInfo";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * One class toggles subscription in both directions: subscribe gives the direction, and
     * isVideo says whether the toggle concerns video.
     */
    public static class YCSubscribeStream implements YCMethodRequest {

        public final String TAG = "YCSubscribeStream";

        public long streamId;
        public boolean subscribe;
        public boolean isVideo;

        public YCSubscribeStream(long streamId, boolean subscribe, boolean isVideo) {
            this.streamId = streamId;
            this.subscribe = subscribe;
            this.isVideo = isVideo;
        }

        public long getStreamId() {
            return this.streamId;
        }

        public boolean getSubscribe() {
            return this.subscribe;
        }

        public boolean isVideo() {
            return this.isVideo;
        }

        @Override
        public int getMethodId() {
            // Matches SET_SUBSCRIBE_STREAM (21).
            return 21;
        }

        @Override
        public String getTag() {
            return "YCSubscribeStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leave request keyed only by stream id; the room id used by YCJoinGroup is not carried.
     */
    public static class YCQuitGroup implements YCMethodRequest {
        public long streamId;

        public YCQuitGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches QUIT_GROUP (661). It is not adjacent to JOIN_GROUP (600).
            return 661;
        }

        @Override
        public String getTag() {
            return "YCQuitGroup";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Joins a stream to a room. The fields are declared roomID then streamId, the reverse of the
     * constructor's (streamId, roomID) order.
     */
    public static class YCJoinGroup implements YCMethodRequest {

        public String roomID;
        public long streamId;

        public YCJoinGroup(long streamId, String roomID) {
            this.roomID = roomID;
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches JOIN_GROUP (600).
            return 600;
        }

        @Override
        public String getTag() {
            return "YCJoinGroup";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Statistics record made of String-valued dimensions and Long-valued fields for one stream.
     * The encoder and decoder variants have exactly the same shape under different ids.
     */
    public static class YCRenderStatistic implements YCMethodRequest {

        public long mStreamId;
        public Map<String, String> mDimensions;
        public Map<String, Long> mFields;

        public YCRenderStatistic(long streamId,
                                 Map<String, String> dimensions,
                                 Map<String, Long> fields) {
            this.mStreamId = streamId;
            this.mDimensions = dimensions;
            this.mFields = fields;
        }

        public Map<String, String> getDimensions() {
            return mDimensions;
        }

        public Map<String, Long> getFields() {
            return mFields;
        }

        public long getStreamId() {
            return mStreamId;
        }


        @Override
        public int getMethodId() {
            // Matches STATISTIC_VIDEO_RENDER (362). The decoder form uses 361 and the encoder form
            // 360.
            return 362;
        }

        @Override
        public String getTag() {
            return "YCRenderStatistic";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Decoder form of the statistics record, laid out exactly like YCRenderStatistic.
     */
    public static class YCDecoderStatistic implements YCMethodRequest {

        public long mStreamId;
        public Map<String, String> mDimensions;
        public Map<String, Long> mFields;

        public YCDecoderStatistic(long streamId, Map<String, String> dimensions,
                                  Map<String, Long> fields) {
            this.mStreamId = streamId;
            this.mDimensions = dimensions;
            this.mFields = fields;
        }

        public Map<String, String> getDimensions() {
            return mDimensions;
        }

        public Map<String, Long> getFields() {
            return mFields;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            // Matches STATISTIC_VIDEO_DECODER (361).
            return 361;
        }

        @Override
        public String getTag() {
            return "YCDecoderStatistic";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Encoder form of the statistics record, laid out the same way as the other two.
     */
    public static class YCEncoderStatistic implements YCMethodRequest {
        public long mStreamId;
        public Map<String, String> mDimensions;
        public Map<String, Long> mFields;

        public YCEncoderStatistic(long streamId, Map<String, String> dimensions,
                                  Map<String, Long> fields) {
            this.mStreamId = streamId;
            this.mDimensions = dimensions;
            this.mFields = fields;
        }

        public Map<String, String> getDimensions() {
            return mDimensions;
        }

        public Map<String, Long> getFields() {
            return mFields;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            // Matches STATISTIC_VIDEO_ENCODER (360).
            return 360;
        }

        @Override
        public String getTag() {
            return "YCEncoderStatistic";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries a long publish id. YCSetFlvParam has a separate int publishId of its own.
     */
    public static class YCSetAppPublishId implements YCMethodRequest {

        public final String TAG = "SetAppPublishId";

        public long mPublishid = 0;

        public YCSetAppPublishId(long publishId) {
            this.mPublishid = publishId;
        }

        public long getPublishId() {
            return this.mPublishid;
        }

        @Override
        public int getMethodId() {
            // Matches SET_APP_PUBLISH_ID (353).
            return 353;
        }

        @Override
        public String getTag() {
            return "SetAppPublishId";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Synchronous lookup by string key. The caller supplies defaultValue, and the answer comes
     * back through setValue into value.
     */
    public static class YCGetCapacities implements YCMethodRequest {
        public String key;
        /**
         * Result slot that starts at 0, not at defaultValue. A caller that reads getValue() before
         * the slot is filled gets 0 even when defaultValue is, say, 5.
         */
        public long value;
        public long defaultValue;

        /**
         * Argument order is (defaultValue, key), with the default first.
         */
        public YCGetCapacities(long defaultValue, String key) {
            this.defaultValue = defaultValue;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public long getDefaultValue() {
            return defaultValue;
        }
        
        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        @Override
        public int getMethodId() {
            // Matches GET_CAPACITIES (352).
            return 352;
        }

        @Override
        public String getTag() {
            return "YCGetCapacities";
        }

        @Override
        public boolean isAsync() {
            // Synchronous, like every request in this file that has a result setter.
            return false;
        }
    }


    /**
     * Switches to a new int appId, together with the String appUa.
     */
    public static class YCChangeAppIdTo implements YCMethodRequest {
        public final String TAG = "YCChangeAppIdTo";
        public int appId;
        public String appUa;

        public YCChangeAppIdTo(int appId, String appUa) {
            this.appId = appId;
            this.appUa = appUa;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppUa() {
            return appUa;
        }

        @Override
        public int getMethodId() {
            // Matches CHANGE_APPID (662).
            return 662;
        }

        @Override
        public String getTag() {
            return "YCChangeAppIdTo";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Synchronous query for one recording parameter of a stream. The result is written back
     * through setParam and read with getParam.
     */
    public static class YCGetRecordParams implements YCMethodRequest {

        /**
         * There is only one constant, so getParamType() sends 0 for E_VOD_GET_CATCH_DURATION. A
         * constant added after it would be sent as 1.
         */
        public enum ParamsType {
            E_VOD_GET_CATCH_DURATION, // 获取vod缓存录制时长
            
        }
        public long streamId;
        public ParamsType paramType;
        public long param;
        /**
         * The default 322 is GET_RECORD_PARAMS. setMethodId can replace it, and getMethodId()
         * returns whatever is stored at the time of the call.
         */
        public int methodId = 322;

        public YCGetRecordParams(long streamId, ParamsType paramType) {
            this.streamId = streamId;
            this.paramType = paramType;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getParamType() {
            // Calling ordinal() on a null paramType throws NullPointerException.
            return paramType.ordinal();
        }

        public long getParam() {
            return param;
        }

        public void setParam(long param) {
            this.param = param;
        }

        public void setMethodId(int id) {
            this.methodId = id;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCGetRecordParams";
        }

        @Override
        public boolean isAsync() {
            // Synchronous, because param is filled in as the result.
            return false;
        }
    }

    /**
     * Asynchronous, and it carries values in rather than holding a result: appid, the auto flag, a
     * switch count and a target fps for one stream.
     */
    public static class YCGetAutoStaticsData implements YCMethodRequest {

        public int appid;
        public int mAutoFlag;
        public int mFpsSwichtCnt;
        public int mDstFps;
        /**
         * streamId is final, while the other four fields stay assignable after construction.
         */
        public final long streamId;

        /**
         * Order is (appid, streamId, mAutoFlag, mFpsSwichtCnt, mDstFps), so streamId comes second
         * although it is declared last.
         */
        public YCGetAutoStaticsData(int appid,long streamId, int mAutoFlag, int mFpsSwichtCnt, int mDstFps) {
            this.appid = appid;
            this.streamId = streamId;
            this.mAutoFlag = mAutoFlag;
            this.mFpsSwichtCnt = mFpsSwichtCnt;
            this.mDstFps = mDstFps;
        }

        public int getAppid() {
            return appid;
        }

        public int getAutoFlag() {
            return mAutoFlag;
        }

        public int getFpsSwitchCnt() {
            return mFpsSwichtCnt;
        }

        public int getDstFps() {
            return mDstFps;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            // Matches GET_AUTO_STATICS_DATA (273).
            return 273;
        }

        @Override
        public String getTag() {
            return "YCGetAutoStaticsData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stop counterpart of YCStartMicPublish, keyed only by stream id.
     */
    public static class YCStopMicPublish implements YCMethodRequest{

        public long getStreamId() {
            return mStreamId;
        }

        public long mStreamId;

        /**
         * getTag() returns this field, so the log tag is "stopMicPublish" rather than the class
         * name.
         */
        public final String TAG = "stopMicPublish";

        public YCStopMicPublish(long streamId) {
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_MIC_PUBLISH (119). The start form uses 118.
            return 119;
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
     * Stops camera publishing on one stream. The start form is YCStartCameraPublish (259).
     */
    public static class YCStopCameraPublish implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;

        /**
         * getTag() returns this field, so the log tag drops the YC prefix.
         */
        public final String TAG = "StopCameraPublish";

        public YCStopCameraPublish(long streamId) {
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_CAMERA_PUBLISH (260).
            return 260;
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
     * Starts camera publishing on one stream. Only the stream id is carried; no capture or encode
     * settings travel with it.
     */
    public static class YCStartCameraPublish implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;

        public final String TAG = "StartCameraPublish";

        public YCStartCameraPublish(long streamId) {
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches START_CAMERA_PUBLISH (259).
            return 259;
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
     * Ends raw-video publishing, keyed by stream id; the start form is YCStartRawVideoPublish.
     */
    public static class YCStopRawVideoPublish implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;

        public final String TAG = "StopRawVideoPublish";

        public YCStopRawVideoPublish(long streamId) {
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_RAWVIDEO_PUBLISH (262).
            return 262;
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
     * Configures raw-video publishing in one shot, with every field final. It carries size, frame
     * rate, bitrate in kbps, and the flags isHard, isHEVC, isTextureExt and isLowDelay.
     */
    public static class YCStartRawVideoPublish implements YCMethodRequest{


        public final  long mStreamId;
        public final  int mWidth;
        public final  int mHeight;
        public final  int mFps;
        public final  int mKbps;
        public final  boolean mIsHard;
        public final  boolean mIsHEVC;
        public final  boolean mIsTextureExt;
        public final  boolean mIsLowDelay;

        public final String TAG = "StartRawVideoPublish";

        /**
         * Four adjacent ints (width, height, fps, kbps) and four adjacent booleans are positional,
         * so swapping two of the same type compiles. Swapping width and height, for example, would
         * describe 720x1280 instead of 1280x720.
         */
        public YCStartRawVideoPublish( long streamId,   int width,  int height,   int fps, int kbps,   boolean isHard,   boolean isHEVC,   boolean isTextureExt,boolean isLowDelay ) {
            this.mStreamId = streamId;
            this.mWidth = width;
            this.mHeight = height;
            this.mFps = fps;
            this.mKbps = kbps;
            this.mIsHard = isHard;
            this.mIsHEVC = isHEVC;
            this.mIsTextureExt = isTextureExt;
            this.mIsLowDelay = isLowDelay;
        }

        @Override
        public int getMethodId() {
            // Matches START_RAWVIDEO_PUBLISH (261).
            return 261;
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
     * One raw frame pushed synchronously. mData and mExtraData are referenced, not copied, so
     * refilling the same buffer changes the frame this object carries.
     */
    public static class YCPushRawVideoData implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;
        public final String TAG = "PushRawVideoData";
        public byte[] mData;
        public long mTimestampInMs;
        /**
         * Format code passed as a plain int, with no checking in this class.
         */
        public int mFmtType;
        public byte[] mExtraData;

        public YCPushRawVideoData(long streamId, byte[] mData  ,long mTimestampInMs  ,int mFmtType  ,byte[] mExtraData) {
            this.mStreamId = streamId;
            this.mData = mData;
            this.mTimestampInMs = mTimestampInMs;
            this.mFmtType = mFmtType;
            this.mExtraData = mExtraData;
        }


        @Override
        public int getMethodId() {
            // Matches PUSH_RAWVIDEO_DATA (263).
            return 263;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Synchronous, as are YCPushRGBAVideoData, YCPushVideoTexture and YCPushPcmAudioData,
            // whereas the encoded-data pushes and YCPushOuterAudioData are asynchronous.
            return false;
        }
    }

    /**
     * RGBA variant of the raw push. Unlike YCPushRawVideoData, it carries an explicit width and
     * height with every frame, so the frame size can change from one push to the next.
     */
    public static class YCPushRGBAVideoData implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;
        public final String TAG = "PushRGBAVideoData";
        public byte[] mData;
        public long mTimestampInMs;
        public int mFmtType;
        public  int mWidth;
        public  int mHeight;
        public byte[] mExtraData;

        /**
         * mFmtType, width and height are three adjacent int parameters and can be transposed
         * without a compile error.
         */
        public YCPushRGBAVideoData(long streamId, byte[] mData  ,long mTimestampInMs  ,int mFmtType  ,int width  ,int height ,byte[] mExtraData) {
            this.mStreamId = streamId;
            this.mData = mData;
            this.mTimestampInMs = mTimestampInMs;
            this.mFmtType = mFmtType;
            this.mWidth =width;
            this.mHeight =height;
            this.mExtraData = mExtraData;

        }


        @Override
        public int getMethodId() {
            // Matches PUSH_RGBAVIDEO_DATA (274).
            return 274;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }


    /**
     * Pushes a texture by id instead of pixel bytes, with its size, rotation, timestamp and a
     * float matrix. Only the id and the matrix reference are stored, not the texture contents.
     */
    public static class YCPushVideoTexture implements YCMethodRequest{



        public long streamId;
        public final String TAG = "PushVideoTexture";
        public int textureId;
        public int width;
        public int height;
        public int rotation;
        public long timestamp;
        /**
         * Stored by reference, so a caller that reuses one float[] for every frame also changes
         * requests already built.
         */
        public float[] matrix;
        public byte[] extraData;

        /**
         * width, height and rotation are adjacent ints after textureId, so a transposition among
         * the four compiles.
         */
        public YCPushVideoTexture(long streamId, int textureId , int width , int height , int rotation , long timestamp , float[] matrix , byte[] extraData) {
            this.streamId = streamId;
            this.textureId = textureId;
            this.width = width;

            this.height = height;
            this.rotation = rotation;
            this.timestamp = timestamp;
            this.matrix = matrix;
            this.extraData = extraData;
        }


        @Override
        public int getMethodId() {
            // Matches PUSH_VIDEO_TEXTURE (265).
            return 265;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }


    /**
     * Key-frame request whose only payload is the final stream id.
     */
    public static class YCForceKeyFrame implements YCMethodRequest{

        public final String TAG = "ForceKeyFrame";

        public final long mStreamId;
        public YCForceKeyFrame (long streamId) {
            this.mStreamId = streamId;
        }


        @Override
        public int getMethodId() {
            // Matches FORCE_KEY_FRAME (264).
            return 264;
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
     * Synchronous query: streamId goes in, and renderPts is written back through setRenderPts.
     * renderPts stays 0 until then.
     */
    public static class YCGetVideoRenderPts implements YCMethodRequest{


        /**
         * The default 257 equals GET_VIDEO_RENDER_PTS, and setMethodId can replace it.
         */
        public int methodId = 257;
        public long streamId;


        public long getRenderPts() {
            return renderPts;
        }

        public long renderPts;
        public YCGetVideoRenderPts(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        public void setRenderPts(long renderPts) {
            this.renderPts = renderPts;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }



        @Override
        public String getTag() {
            return "YCGetVideoRenderPts";
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public boolean isAsync() {
            // Synchronous, as is every request in this file that has a result setter.
            return false;
        }
    }


    /**
     * Fade-in speed for one user's voice, keyed by uid rather than by stream id.
     */
    public static class YCSetVoiceFadein implements YCMethodRequest{

        public long uid;
        public int speed;
        public YCSetVoiceFadein(long uid, int speed) {
            this.uid = uid;
            this.speed = speed;
        }


        @Override
        public String getTag() {
            return "YCSetVoiceFadein";
        }

        @Override
        public int getMethodId() {
            // Matches SET_VOICE_FADEIN (258).
            return 258;
        }

        public long getUid() {
            return this.uid;
        }

        public int getSpeed() {
            return this.speed;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Wraps a single HYConstant.CloudStreamTaskModifyReq. All the details live in that object,
     * which is held by reference.
     */
    public static class YCCloudStreamTaskModify implements YCMethodRequest{

        public HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq;


        public YCCloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq cloudStreamTaskModifyReq){
            this.cloudStreamTaskModifyReq = cloudStreamTaskModifyReq;
        }

        public HYConstant.CloudStreamTaskModifyReq getCloudStreamTaskModifyReq(){
            return cloudStreamTaskModifyReq;
        }

        @Override
        public int getMethodId() {
            // Matches CLOUDSTREAM_TASK_MODIFY (302).
            return 302;
        }

        @Override
        public String getTag() {
            return "YCCloudStreamTaskModify";
        }

        @Override
        public boolean isAsync() {
            // Synchronous, as is the Common variant, although neither class has a result field of
            // its own.
            return false;
        }
    }

    /**
     * Same wrapper shape, here around a CloudStreamTaskModifyCommonReq.
     */
    public static class YCCloudStreamTaskModifyCommon implements YCMethodRequest{

        public HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReq;

        public YCCloudStreamTaskModifyCommon(HYConstant.CloudStreamTaskModifyCommonReq cloudStreamTaskModifyCommonReq){
            this.cloudStreamTaskModifyCommonReq = cloudStreamTaskModifyCommonReq;
        }

        public HYConstant.CloudStreamTaskModifyCommonReq getCloudStreamTaskModifyCommonReq() {
            return cloudStreamTaskModifyCommonReq;
        }

        @Override
        public int getMethodId() {
            // Matches CLOUDSTREAM_TASK_MODIFY_COMMON (303).
            return 303;
        }

        @Override
        public String getTag() {
            return "YCCloudStreamTaskModifyCommon";
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Stores a HYVoiceRoomConfig by reference; getVoiceRoomConfig() returns that same object.
     */
    public static class YCSetVoiceRoomConfig implements  YCMethodRequest {

        public HYConstant.HYVoiceRoomConfig voiceRoomConfigConfig;

        public YCSetVoiceRoomConfig(HYConstant.HYVoiceRoomConfig voiceRoomConfigConfig){
            this.voiceRoomConfigConfig = voiceRoomConfigConfig;
        }

        public HYConstant.HYVoiceRoomConfig getVoiceRoomConfig() {
            return voiceRoomConfigConfig;
        }

        @Override
        public int getMethodId() {
            // Matches SET_VOICE_ROOM_CONFIG (325). The voice-room ids continue from 326 to 330 in
            // the classes that follow.
            return 325;
        }

        @Override
        public String getTag() {
            return "YCSetVoiceRoomConfig";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries a room, a stream and a login config. Despite the Get prefix it is asynchronous and
     * has no result slot.
     */
    public static class YCGetMediaProxy implements  YCMethodRequest {

        public long mRoomId;
        public long mStreamId;
        public HYConstant.HYVoiceRoomLoginConfig mConfig;

        public long getRoomId() {
            return mRoomId;
        }
        public long getStreamId() {
            return mStreamId;
        }

        /**
         * Returns mConfig, the HYVoiceRoomLoginConfig passed to the constructor.
         */
        public HYConstant.HYVoiceRoomLoginConfig getVoiceRoomDownStreamConfig() {
            return mConfig;
        }

        /**
         * Order is (roomId, streamId, config). Both ids are long, so swapping them compiles.
         */
        public YCGetMediaProxy(long roomId, long streamId, HYConstant.HYVoiceRoomLoginConfig config){
            this.mRoomId = roomId;
            this.mStreamId = streamId;
            this.mConfig = config;
        }

        @Override
        public int getMethodId() {
            // Matches GET_MEDIA_PROXY (326). YCLeaveMediaProxy uses 327.
            return 326;
        }

        @Override
        public String getTag() {
            return "YCGetMediaProxy";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Release counterpart that takes the same room id and stream id as YCGetMediaProxy, with no
     * config.
     */
    public static class YCLeaveMediaProxy implements  YCMethodRequest {

        public long mRoomId;
        public long mStreamId;

        public long getRoomId() {
            return mRoomId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public YCLeaveMediaProxy(long roomId, long streamId){
            this.mRoomId = roomId;
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches LEAVE_MEDIA_PROXY (327).
            return 327;
        }

        @Override
        public String getTag() {
            return "YCLeaveMediaProxy";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Mutes or unmutes one user in a room. The user is named by both uid and sessionId.
     */
    public static class YCVoiceRoomMuteSpecificUser implements  YCMethodRequest {

        public long mRoomId;
        public long mUid;
        public long mSessionId;
        public boolean mMute;

        public long getRoomId() {
            return mRoomId;
        }

        public long getUid() {
            return mUid;
        }

        public long getSessionId() {
            return mSessionId;
        }
        public boolean getIsMute() {
            return mMute;
        }

        /**
         * Three long ids in a row (roomId, uid, sessionId) are positional and easily transposed.
         */
        public YCVoiceRoomMuteSpecificUser(long roomId, long uid, long sessionId, boolean mute){
            this.mRoomId = roomId;
            this.mUid = uid;
            this.mSessionId = sessionId;
            this.mMute = mute;
        }

        @Override
        public int getMethodId() {
            // Matches MUTE_SPECIFIC_USER (328).
            return 328;
        }

        @Override
        public String getTag() {
            return "YCVoiceRoomMuteSpecificUser";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Room-wide form of the mute request, carrying only the room id and the mute flag.
     */
    public static class YCVoiceRoomMuteAllUser implements  YCMethodRequest {

        public long mRoomId;

        public boolean mMute;

        public long getRoomId() {
            return mRoomId;
        }

        public boolean getIsMute() {
            return mMute;
        }

        public YCVoiceRoomMuteAllUser(long roomId, boolean mute){
            this.mRoomId = roomId;
            this.mMute = mute;
        }

        @Override
        public int getMethodId() {
            // Matches MUTE_ALL_USER (329).
            return 329;
        }

        @Override
        public String getTag() {
            return "YCVoiceRoomMuteAllUser";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Opens or closes the channel for one room, with mIsStart choosing the direction.
     */
    public static class YCOpenAudioUploadChannel implements  YCMethodRequest {

        public long mRoomId;

        public boolean mIsStart;

        public long getRoomId() {
            return mRoomId;
        }

        public boolean getIsStart() {
            return mIsStart;
        }

        public YCOpenAudioUploadChannel(long roomId, boolean isStart){
            this.mRoomId = roomId;
            this.mIsStart = isStart;
        }

        @Override
        public int getMethodId() {
            // Matches OPEN_AUDIO_UPLOAD_CHANNEL (330).
            return 330;
        }

        @Override
        public String getTag() {
            return "YCOpenAudioUploadChannel";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Sets an int flow-control policy for one stream. The default of 0 holds only until the
     * constructor assigns policy.
     */
    public static class YCRtmpFlowControlPolicy implements  YCMethodRequest {

        public long getStreamId() {
            return streamId;
        }
        public long streamId;

        public int getPolicy() {
            return policy;
        }
        public int policy=0;

        public YCRtmpFlowControlPolicy(long streamId,int policy){
            this.policy=policy;
            this.streamId=streamId;
        }

        @Override
        public int getMethodId() {
            // Matches SET_RTMP_POLICY (318).
            return 318;
        }

        @Override
        public String getTag() {
            return "YCRtmpFlowControlPolicy";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Reconnects one stream to url, given as bytes. The array is kept by reference.
     */
    public static class YCRtmpReconnection implements  YCMethodRequest {

        public long getStreamId() {
            return streamId;
        }
        public long streamId;

        public byte[] getUrl() {
            return url;
        }
        public byte[] url;


        /**
         * The C-style declaration byte url[] has the same type as byte[] url.
         */
        public YCRtmpReconnection(long streamId,byte url[]){
            this.url=url;
            this.streamId=streamId;
        }

        @Override
        public int getMethodId() {
            // Matches SEND_RTMP_RECONNECTION (319).
            return 319;
        }

        @Override
        public String getTag() {
            return "YCRtmpReconnection";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Carries a player id, source data (flvIpList, anchorUID, codeRate, lineId, p2pMap,
     * streamType, playUrl), grid sizes, and the floats x, y and scale. YCTransformOBStream carries
     * the same player id and floats, and YCStopOBStream carries only the player id.
     */
    public static class YCStartOBStream implements  YCMethodRequest {

        public long playerId;
        public List<String> flvIpList;
        public long anchorUID;
        public int codeRate;
        public int columns;
        public int gridHeight;
        public int gridWidth;
        public int lineId;
        public Map<String, String> p2pMap;
        public int rows;
        public int streamType;
        public String playUrl;
        public float x;
        public float y;
        public float scale;

        /**
         * Fifteen positional parameters. Note the order columns, gridHeight, gridWidth, lineId,
         * p2pMap, rows, which separates rows from columns and puts height before width.
         */
        public YCStartOBStream(long playerId, List<String> flvIpList, long anchorUID, int codeRate, int columns, int gridHeight, int gridWidth, int lineId, Map<String, String> p2pMap, int rows, int streamType, String playUrl, float x, float y, float scale){
                this.playerId=playerId;
                this.flvIpList=flvIpList;
                this.anchorUID=anchorUID;
                this.codeRate=codeRate;
                this.columns=columns;
                this.gridHeight=gridHeight;
                this.gridWidth=gridWidth;
                this.lineId=lineId;
                this.p2pMap=p2pMap;
                this.rows=rows;
                this.streamType=streamType;
                this.playUrl=playUrl;
                this.x=x;
                this.y=y;
                this.scale=scale;
        }

        @Override
        public int getMethodId() {
            // Matches START_OB_STREAM (401). The stop and transform requests use 402 and 403.
            return 401;
        }

        @Override
        public String getTag() {
            return "StartOBStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Carries only the player id. The field is declared after the constructor, which makes no
     * difference in Java.
     */
    public static class YCStopOBStream implements YCMethodRequest {

        public YCStopOBStream(long playerId){
                this.playerId=playerId;
        }

        public long playerId;


        @Override
        public int getMethodId() {
            // Matches STOP_OB_STREAM (402).
            return 402;
        }

        @Override
        public String getTag() {
            return "StopOBStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Carries the player id with new x, y and scale values, the same three floats that
     * YCStartOBStream takes last.
     */
    public static class YCTransformOBStream implements YCMethodRequest {

        public YCTransformOBStream(long playerId,float x, float y, float scale){
                this.playerId=playerId;
                this.x=x;
                this.y=y;
                this.scale=scale;
        }

        public long playerId;
        public float x;
        public float y;
        public float scale;



        @Override
        public int getMethodId() {
            // Matches TRANSFORM_OB_STREAM (403).
            return 403;
        }

        @Override
        public String getTag() {
            return "TransformOBStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }



    /**
     * Switch request that carries a String playUrl, an IP list and a p2p map, plus a pull reason,
     * instead of the message-based fields of YCSwitchStream2.
     */
    public static class YCSwitchStream implements  YCMethodRequest {

        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        /**
         * autoBitrate is an int here and in YCSwitchVodStream, while YCSwitchStream2 uses a
         * boolean.
         */
        public int autoBitrate;
        public HYConstant.PULL_STREAM_REASON pullStreamReason;

        /**
         * Parameter order matches YCSwitchVodStream except for the trailing pullStreamReason,
         * which only this class takes.
         */
        public YCSwitchStream(long myStreamId,long targetStreamId,int lineId,int codeRate,String playUrl,List<String> flvIpList,Map<String, String> p2pMap,int autoBitrate,HYConstant.PULL_STREAM_REASON pullStreamReason){
            this.autoBitrate=autoBitrate;
            this.codeRate=codeRate;
            this.lineId=lineId;
            this.myStreamId=myStreamId;
            this.targetStreamId=targetStreamId;
            this.playUrl=playUrl;
            this.flvIpList=flvIpList;
            this.p2pMap=p2pMap;
            this.pullStreamReason=pullStreamReason;
        }

        @Override
        public int getMethodId() {
            // Matches SWITCH_STREAM (350).
            return 350;
        }

        @Override
        public String getTag() {
            return "SwitchStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Has the same fields as YCSwitchStream minus pullStreamReason, under its own id.
     */
    public static class YCSwitchVodStream implements  YCMethodRequest {

        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public int autoBitrate;

        public YCSwitchVodStream(long myStreamId,long targetStreamId,int lineId,int codeRate,String playUrl,List<String> flvIpList,Map<String, String> p2pMap,int autoBitrate){
            this.autoBitrate=autoBitrate;
            this.codeRate=codeRate;
            this.lineId=lineId;
            this.myStreamId=myStreamId;
            this.targetStreamId=targetStreamId;
            this.playUrl=playUrl;
            this.flvIpList=flvIpList;
            this.p2pMap=p2pMap;
        }

        @Override
        public int getMethodId() {
            // Matches SWITCH_VOD_STREAM (354).
            return 354;
        }

        @Override
        public String getTag() {
            return "SwitchVodStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Replaces the per-bitrate stream parameters of one stream, keyed by Integer, with
     * HYLivePlayer.HyAutoBitrateStreamParam values.
     */
    public static class YCUpdateAutoBitrateStreams implements YCMethodRequest{

        public long streamId;
        public Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams;

        public YCUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams) {
            this.streamId = streamId;
            this.streams = streams;
        }

        @Override
        public int getMethodId() {
            // Matches UPDATE_AUTO_BITRATE_STREAMS (351).
            return 351;
        }

        @Override
        public String getTag() {
            return "UpdateAutoBitrateStreams";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Sets the cache directory and the cache length in seconds for recording one stream.
     * YCStartRecord carries the clip parameters.
     */
    public static class YCSetRecorderConfigs implements YCMethodRequest{

        public String getRecorderCacheDir() {
            return cachedir;
        }
        public String cachedir;

        public int getCacheseconds() {
            return cacheseconds;
        }
        public int cacheseconds;

        public long getStreamid() {
            return streamid;
        }
        public long streamid;

        /**
         * Order (cachedir, cacheseconds, streamid) puts the stream id last, unlike most requests
         * here.
         */
        public YCSetRecorderConfigs(String cachedir,int cacheseconds,long streamid){
            this.cachedir=cachedir;
            this.cacheseconds=cacheseconds;
            this.streamid=streamid;
        }


        @Override
        public int getMethodId() {
            // Matches SET_RECORDER_CONFIGS (18).
            return 18;
        }

        @Override
        public String getTag() {
            return "YCSetRecorderConfigs";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Clip request around a video pts: before_ms and after_ms give the span on either side, and
     * path is where it goes. If all three values share a millisecond time base, video_pts 10000
     * with before_ms 3000 and after_ms 2000 describes the range 7000 to 12000.
     */
    public static class YCStartRecord implements YCMethodRequest{

        public int getVideo_pts() {
            return video_pts;
        }
        public int video_pts;

        public int getBefore_ms() {
            return before_ms;
        }
        public int before_ms;

        public int getAfter_ms() {
            return after_ms;
        }
        public int after_ms;

        public String getPath() {
            return path;
        }
        public String path;

        public long getStreamId() {
            return streamId;
        }
        public long streamId;

        /**
         * The stream id is the last argument. It is named streamid here but stored in streamId.
         */
        public YCStartRecord(int video_pts,int before_ms,int after_ms,String path,long streamid){
            this.video_pts=video_pts;
            this.before_ms=before_ms;
            this.after_ms=after_ms;
            this.path=path;
            this.streamId=streamid;
        }

        @Override
        public int getMethodId() {
            // Matches START_RECORD (19).
            return 19;
        }

        @Override
        public String getTag() {
            return "YCStartRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts mic publishing on one stream. The stop form is YCStopMicPublish.
     */
    public static class YCStartMicPublish implements YCMethodRequest {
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
            // Matches START_MIC_PUBLISH (118).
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

    /**
     * Per-stream volume as an int. No range is checked here.
     */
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
            // Matches SET_VOICE_VOLUME (231).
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

    /**
     * Ties a video stream id to an audio stream id. The constructor takes the video id first and
     * the audio id second.
     */
    public static class YCTieAVStream implements YCMethodRequest {
        public long videoStreamId;
        public long audioStreamId;
        /**
         * The default 246 is TIE_AVSTREAM, and setMethodId can override it.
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

    /**
     * User identity and network data, with a setter for most fields, so one instance can be
     * adjusted after construction.
     */
    public static class YCSetUserInfo implements YCMethodRequest {
        public final String TAG = "SetUserInfo";
        /**
         * Final and fixed at 245 (SET_USERINFO). Unlike the methodId fields elsewhere, it has no
         * setter.
         */
        public final int methodID = 245;

        public int mAppid = 0;
        public long mUserUid = 0;
        public int mWanIp = 0;
        public int mWanIsp = 0;
        public int mAreaType = 0;
        public byte[] mToken = null;
        public int mTokenType = 0;
        public String mAppSrc;

        /**
         * appSrc is the second argument but is assigned last. wanIp, wanIsp and areaType are three
         * adjacent ints, so they can be transposed without a compile error.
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

    /**
     * Starts saving a stream's audio to mPath. YCStopAudioSaveLocal takes the same stream id.
     */
    public static class YCStartAudioSaveLocal implements YCMethodRequest {
        public final String TAG = "startAudioSaveLocal";
        public long mStreamId;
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
            // Matches START_AUDIO_SAVE_LOCAL (122). The stop form uses 123.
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

    /**
     * Stop counterpart that carries only the stream id.
     */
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
            // Matches STOP_AUDIO_SAVE_LOCAL (123).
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

    /**
     * Chooses one of four playback modes for a stream and URL, sending the mode as its ordinal.
     */
    public static class YCVodSetPlaybackMode implements YCMethodRequest {
        public long streamId;
        public playMode playMode;
        public byte[] url;
        /**
         * The default 250 is SET_PLAYBACK_MODE.
         */
        public int methodId = 250;

        /**
         * Positions are the wire values: E_VOD_AUDIO_VIDEO_PLAYBACK 0, E_VOD_AUDIO_ONLY_PLAYBACK
         * 1, E_VOD_VIDEO_ONLY_PLAYBACK 2, E_VOD_AUDIO_BACKGROUD_PLAYBACK 3. The lone semicolon
         * ends the constant list before the constructor.
         */
        public enum playMode {
            E_VOD_AUDIO_VIDEO_PLAYBACK,  // 默认。 play with video and audio
            E_VOD_AUDIO_ONLY_PLAYBACK,   // 纯音频播放模式
            E_VOD_VIDEO_ONLY_PLAYBACK,   // 纯视频播放模式
            E_VOD_AUDIO_BACKGROUD_PLAYBACK, // 只播放后台音频
            ;

            /**
             * Enum constructors are private by language rule, so this explicit one behaves exactly
             * like the implicit default.
             */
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

        public int getPlayMode() {
            // Throws NullPointerException if the request was built with a null mode.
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

    /**
     * Seeks a stream, identified by both streamId and url, to playbackTime. The time unit is not
     * fixed in this class.
     */
    public static class YCVodSeek implements YCMethodRequest {
        public long streamId;
        public long playbackTime;
        public byte[] url;
        /**
         * The default 249 equals GET_VOD_SEEK, despite that constant's Get prefix.
         */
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

    /**
     * Synchronous query for one playback value, chosen by paramType. The answer is written into
     * param by setParam.
     */
    public static class YCVodGetParams implements YCMethodRequest {

        /**
         * Result slot, 0 until setParam is called.
         */
        public long param;

        /**
         * Sent as ordinal(): E_VOD_GET_UNKNOWN 0, PLAYER_STATE 1, TOTAL_TIME 2, PLAYED_TIME 3,
         * PLAYER_INFO 4. New constants belong at the end.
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
        /**
         * The default 248 is GET_VOD_PARAMS.
         */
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
            // Synchronous, so the result in param can be read back from this same object.
            return false;
        }
    }
    /**
     * Pauses or resumes a stream. cacheTimeInMs and bPauseDownload go along with the pause flag,
     * and the url bytes accompany the stream id.
     */
    public static class YCPauseStream implements YCMethodRequest {
        public long streamId;
        public boolean bPause;
        public long cacheTimeInMs;
        public byte[] url;
        /**
         * The default 247 is PAUSE_STREAM.
         */
        public int methodId = 247;
        public boolean bPauseDownload;
        /**
         * Order is (streamId, bPause, cacheTimeInMs, url, bPauseDownload). Other types separate
         * the two booleans, so swapping them fails to compile.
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
         * The default 0 is always replaced by the single constructor. This stop request is keyed
         * by stream id only.
         */
        public long streamId = 0;
        /**
         * The default 255 is STOP_HUYA_STREAM. YCStartHuyaStream defaults to 251.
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

    /**
     * Stop request by stream id only. Its default id 244 sits next to YCStartStream's 243.
     */
    public static class YCStopStream implements YCMethodRequest {
        public long streamId = 0;
        /**
         * The default 244 is STOP_STREAM.
         */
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

    /**
     * Synchronous query for a stream's code rate. codeRate is 0 until setCodeRate writes the
     * answer.
     */
    public static class YCGetPlayCodeRate implements YCMethodRequest {

        /**
         * The default 317 is GET_PLAY_CODE_RATE. The set counterpart uses 316.
         */
        public  int methodId = 317;
        public long streamId;
        public long codeRate;
        public byte[] url;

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

    /**
     * Asynchronous setter counterpart. The constructor order (streamId, url, codeRate) puts the
     * rate last, although the field is declared before url.
     */
    public static class YCSetPlayCodeRate implements YCMethodRequest {

        /**
         * The default 316 is SET_PLAY_CODE_RATE.
         */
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

    /**
     * Report record for video enhancement. It holds the api, microchips and features strings plus
     * five counters that the constructor leaves at 0.
     */
    public static class YCVideoEnhanceReport implements YCMethodRequest{
        /**
         * Final 281 (VIDEO_ENHANCE_REPORT); this class has no setMethodId.
         */
        public final int methodId = 281;
        public long streamId;
        public String api;
        public String microchips;
        public String features;
        /**
         * These counters have no setters or getters. Being public, they are filled by direct
         * assignment; otherwise they stay 0.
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

    /**
     * Stops preloading for one stream id. This is separate from the URL-based preload ids 1200 to
     * 1207.
     */
    public static class YCVodStopPreload implements  YCMethodRequest {
        public long streamId;
        /**
         * The default 283 is VOD_STOP_PRELOAD.
         */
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

    /**
     * Swaps the URL of a stream, with optional string configs. configs has no getter and is read
     * from the field.
     */
    public static class YCVodUpdateUrl implements YCMethodRequest {
        public long streamId;
        public byte[] url;
        public Map<String, String> configs;
        /**
         * The default 275 is GET_VOD_UPDATE_URL.
         */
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
     * Carries no data: the id alone names the operation, and setMethodId is its only mutator.
     */
    public static class YCStopCloudMix implements YCMethodRequest {

        /**
         * The default 267 is STOP_CLOUD_MIX. YCUpdateCloudMix uses 266.
         */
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

    /**
     * Moves a preloaded stream into playback, identified by its id.
     */
    public static class YCVodPreloadToPlaying implements YCMethodRequest {
        public long streamId;
        /**
         * The default 284 is VOD_PRELOAD_TO_PLAYING.
         */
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

    /**
     * Int play speed for a stream and URL. The scale of the value is not fixed in this class.
     */
    public static class YCVodSetTrickPlaySpeed implements YCMethodRequest {
        public long streamId;
        public int playSpeed;
        public byte[] url;
        /**
         * The default 256 is VOD_SET_TRICK_PLAY_SPEED.
         */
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

    /**
     * Turns looping on or off for a stream and URL.
     */
    public static class YCVodSetLoopPlay implements YCMethodRequest {
        public long streamId;
        public boolean bLoop;
        public byte[] url;
        /**
         * The default 270 is VOD_SET_LOOP_PLAY.
         */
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

    /**
     * Per-stream cap on cache time in milliseconds, read through getTime().
     */
    public static class YCVodSetMaxCacheTime implements YCMethodRequest {
        public long streamId;
        public int timeInMs;
        public byte[] url;
        /**
         * The default 272 is VOD_SET_MAX_CACHE_TIME.
         */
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


    /**
     * Has the same level and open fields as YCSetAudioLevel, but no isVodType, and a different id.
     */
    public static class YCSetLivePlayerAudioLevel implements YCMethodRequest {

        public final String TAG = "YCSetLivePlayerAudioLevel";
        public long streamId;
        public int level;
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
            // Matches SET_LIVEPLAYER_AUDIO_LEVEL (279).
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

    /**
     * Reports two byte counters for one stream. They are longs, so totals above 2^31 - 1 (about
     * 2.1 GB) do not overflow.
     */
    public static class YCUpdateXp2pStatistics implements YCMethodRequest {
        public long streamId;
        public long xp2pCdnByte;
        public long xp2pP2PByte;
        /**
         * The default 276 is UPDATE_XP2P_STATISTICS.
         */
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


    /**
     * Global cache settings as an Integer-to-Integer map, with no stream id.
     */
    public static class YCVodSetGlobalCacheConfig implements YCMethodRequest {
        public Map<Integer, Integer> config;

        public YCVodSetGlobalCacheConfig(Map<Integer, Integer> config){
            this.config = config;
        }

        public Map<Integer, Integer> getConfig() {
            return config;
        }

        @Override
        public int getMethodId() {
            // Matches VOD_SET_GLOBAL_CACHE_TIME (282).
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

    /**
     * Preload request keyed by stream id, with a maxPreloadTime cap and a needPreDecode flag.
     * YCAddPreload carries the same source fields but uses cacheTimeInMs, cacheEntireVideo and
     * keepTime instead.
     */
    public static class YCVodPreload implements YCMethodRequest{
        public byte[] url = null;
        public int coderate = 0;
        public int streamType;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public long streamId;
        public HyVodPlayerTsInfo tsInfo;
        public int maxPreloadTime;
        /**
         * 280 is VOD_PRELOAD. The field has no setter but is public and can be assigned.
         */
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

    /**
     * Full start request. It carries identity (streamType, presenterUid, sid, flvId, streamId),
     * source (url, coderate, flvIpList, p2pMap), bitrate behaviour, ts info and an extra string
     * map that is never null after construction.
     */
    public static class YCStartStream implements YCMethodRequest {
        /**
         * The default 243 is START_STREAM.
         */
        public int methodId = 243;

        public int streamType;

        public long presenterUid;

        public long sid;

        public int flvId;

        public byte[] url;

        public int coderate;

        public List<String> flvIpList;

        public Map<String,String> p2pMap;

        public long streamId;

        public int gameId;

        /**
         * autoBitrate is an int here but a boolean in YCStartStream2 and YCRestartStream.
         */
        public int autoBitrate;

        public int isHlsAbr;

        public int isLowLatency;

        public Vector<Integer> bitRateList;

        public HyVodPlayerTsInfo vodPlayerTsInfo;

        public HYConstant.PULL_STREAM_REASON pullStreamReason;
        /**
         * This initializer map exists only until the constructor assigns mapExt. If mapExt was
         * null, the constructor replaces it with another new empty map.
         */
        public Map<String,String> extramParam=new HashMap<>();


        /**
         * Overload without gameId, which is set to 0. It has sixteen parameters against seventeen
         * in the other overload, so the two cannot be confused at a call site.
         */
        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate, List<String> flvIpList,
                             Map<String, String> p2pMap, long streamId, int autoBitrate,
                             int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON pullStreamReason, Vector<Integer> bitRateList,
                             HyVodPlayerTsInfo hyVodPlayerTsInfo, Map<String,String> mapExt) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.gameId=0;
            this.vodPlayerTsInfo=hyVodPlayerTsInfo;
            this.pullStreamReason=pullStreamReason;
            this.extramParam=mapExt;
            // Null guard, so getExtramParam() returns an empty map rather than null when the
            // caller passed no extras. A non-null map is shared with the caller, not copied.
            if(this.extramParam==null)
            {
                this.extramParam=new HashMap<>();
            }
        }

        /**
         * Overload that takes gameId between autoBitrate and isHlsAbr; otherwise it is identical
         * to the one above.
         */
        public YCStartStream(int streamType, long presenterUid, long sid, int flvId, byte[] url, int coderate, List<String> flvIpList,
                             Map<String, String> p2pMap, long streamId, int autoBitrate, int gameId,
                             int isHlsAbr, int isLowLatency, HYConstant.PULL_STREAM_REASON pullStreamReason, Vector<Integer> bitRateList,
                             HyVodPlayerTsInfo hyVodPlayerTsInfo, Map<String,String> mapExt) {
            this.streamType = streamType;
            this.presenterUid = presenterUid;
            this.sid = sid;
            this.flvId = flvId;
            this.url = url;
            this.coderate = coderate;
            this.flvIpList = flvIpList;
            this.p2pMap = p2pMap;
            this.streamId = streamId;
            this.autoBitrate = autoBitrate;
            this.gameId=gameId;
            this.isHlsAbr = isHlsAbr;
            this.isLowLatency = isLowLatency;
            this.bitRateList = bitRateList;
            this.vodPlayerTsInfo=hyVodPlayerTsInfo;
            this.pullStreamReason=pullStreamReason;
            this.extramParam=mapExt;
            if(this.extramParam==null)
            {
                this.extramParam=new HashMap<>();
            }
        }

        public HYConstant.PULL_STREAM_REASON getPullStreamReason() {
            return pullStreamReason;
        }

        public int getStreamType() {
            return streamType;
        }

        public long getPresenterUid() {
            return presenterUid;
        }

        public long getSid() {
            return sid;
        }

        public int getFlvId() {
            return flvId;
        }

        public byte[] getUrl() {
            return url;
        }

        public int getCoderate() {
            return coderate;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public long getStreamId() {
            return streamId;
        }

        public int getAutoBitrate() {
            return autoBitrate;
        }
        public int getGameId() {
            return gameId;
        }

        public int getIsHlsAbr() {
            return isHlsAbr;
        }

        public int getIsLowLatency() {
            return isLowLatency;
        }

        public Vector<Integer> getBitRateList() {
            return bitRateList;
        }

        public HyVodPlayerTsInfo getVodPlayerTsInfo() {
            return vodPlayerTsInfo;
        }

        public Map<String, String> getExtramParam() {
            return extramParam;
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
            return "YCStartStream";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Replaces the IP list used for a stream's url. The stream id is read back through getSid().
     */
    public static class YCResetHttpDnsIps implements YCMethodRequest {
        /**
         * The default 271 is RESET_HTTP_DNS_IPS.
         */
        public int methodId = 271;

        public long streamId;

        public byte[] url;

        public List<String> flvIpList;
        public YCResetHttpDnsIps(long streamId, byte[] url, List<String> ipList) {
            this.streamId = streamId;
            this.url = url;
            this.flvIpList = ipList;
        }
        public long getSid() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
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
            return "YCStartStream";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }


    /**
     * Starts a stream identified by name and anchor uid, with streamId carried alongside.
     */
    public static class YCStartSignalStream implements YCMethodRequest {
        /**
         * 268 is START_SIGNAL_STREAM. There is no setter, though the field is public.
         */
        public int methodId = 268;

        public String streamName;

        public long anchorUid;

        public long streamId;

        public YCStartSignalStream(String streamName, long anchorUid, long streamId) {
            this.streamName = streamName;
            this.anchorUid = anchorUid;
            this.streamId = streamId;
        }

        public String getStreamName() {
            return streamName;
        }

        public long getAnchorUid() {
            return anchorUid;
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
            return "YCStartSignalStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stop counterpart that takes only the stream id.
     */
    public static class YCStopSignalStream implements YCMethodRequest {
        /**
         * 269 is STOP_SIGNAL_STREAM.
         */
        public int methodId = 269;

        public long streamId;

        public YCStopSignalStream(long streamId) {
            this.streamId = streamId;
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
            return "YCStopSignalStream";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * Start request keyed by sid and a String-to-Long stream info map, with use case, code rate,
     * client type, system name and codec. The two overloads differ only in gameId and anchorUid.
     */
    public static class YCStartHuyaStream implements YCMethodRequest {

        /**
         * The default 251 is START_HUYA_STREAM.
         */
        public int methodId = 251;

        /**
         * Interface used only as a holder for int constants: CommonLive 0, AudioOnly 1, LinkMic 2
         * and AllSupport 3, each one more than the previous, then FlvLive fixed at 100.
         */
        public interface streamUseCase {
            int HySdkUseCase_CommonLive = 0;
            int HySdkUseCase_AudioOnly = streamUseCase.HySdkUseCase_CommonLive + 1;
            int HySdkUseCase_LinkMic = streamUseCase.HySdkUseCase_AudioOnly + 1;
            int HySdkUseCase_AllSupport = streamUseCase.HySdkUseCase_LinkMic + 1;
            int HySdkUseCase_FlvLive = 100;
        }
        public long sid;

        public Map<String, Long> streamInfo;

        /**
         * Plain int, so values outside streamUseCase are not rejected here.
         */
        public int useCase;

        public int codeRate;

        public int clientType;

        public int gameId;
        public String appSysName;

        public HYConstant.CODEC_MIME_TYPE codecType ;
        public long anchorUid;
        /**
         * Short overload: gameId and anchorUid are fixed at 0.
         */
        public YCStartHuyaStream(long sid, Map<String, Long> streamInfo, int useCase, int codeRate, int clientType, String appSysName, HYConstant.CODEC_MIME_TYPE codecType) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType=codecType;
            this.gameId=0;
            this.anchorUid=0;
        }
        /**
         * Full overload that adds gameId and anchorUid at the end.
         */
        public YCStartHuyaStream(long sid, Map<String, Long> streamInfo, int useCase, int codeRate, int clientType, String appSysName, HYConstant.CODEC_MIME_TYPE codecType,int gameId,long anchorUid) {
            this.sid = sid;
            this.streamInfo = streamInfo;
            this.useCase = useCase;
            this.codeRate = codeRate;
            this.clientType = clientType;
            this.appSysName = appSysName;
            this.codecType=codecType;
            this.gameId=gameId;
            this.anchorUid=anchorUid;
        }

        public long getSid() {
            return sid;
        }

        public Map<String, Long> getStreamInfor() {
            return streamInfo;
        }

        public int getUseCase() {
            return useCase;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public int getClientType() {
            return clientType;
        }

        public String getAppSysName() {
            return appSysName;
        }

        public HYConstant.CODEC_MIME_TYPE getCodecType() {
            return codecType;
        }

        public int getGameId() {
            return gameId;
        }

        public long getAnchorUid() {
            return anchorUid;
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
            return "YCStartHuyaStream";
        }
        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Starts a stream from a local source given by ip and an int array of UDP ports. The array is
     * kept by reference.
     */
    public static class YCStartLocalHuyaStream implements YCMethodRequest {

        public String ip;

        public int[] udpPorts;

        public String streamName;

        public long streamId;

        public YCStartLocalHuyaStream(String ip, int[] udpPorts, String streamName, long streamId) {
            this.ip = ip;
            this.udpPorts = udpPorts;
            this.streamName = streamName;
            this.streamId = streamId;
        }


        public String getIp() {
            return ip;
        }

        public int[] getUdpPorts() {
            return udpPorts;
        }

        public String getStreamName() {
            return streamName;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            // Matches START_LOCAL_HUYA_STREAM (801).
            return 801;
        }

        @Override
        public String getTag() {
            return "YCStartLocalHuyaStream";
        }
        @Override
        public boolean isAsync() {
            return true;
        }

    }


    /**
     * Shares its first eleven parameters (sid through appSysName) with YCStartPublish and adds an
     * Integer map, under its own id.
     */
    public static class YCStartUploadTest implements YCMethodRequest {
        /**
         * The default 323 is START_UPLOAD_TEST.
         */
        public int methodId = 323;

        public long sid;

        public int codeRate;

        public boolean pureAudio;

        public boolean is265;

        public boolean isOpus;

        /**
         * seqId, streamName, extParam, appSysName and param are final, so the references cannot
         * change after construction, although array and map contents still can.
         */
        public final long seqId;

        public final byte[] streamName;

        public final byte[] extParam;

        public int clientType;

        public long streamId;

        public final byte[] appSysName;

        public final Map<Integer, Integer> param;

        public YCStartUploadTest(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId, byte[] streamName,
                                 byte[] extParam, int clientType, long streamId, byte[] appSysName, Map<Integer, Integer> param) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.param = param;
        }

        public long getSid() {
            return sid;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public boolean getIs265() {
            return is265;
        }

        public boolean isOpus() {
            return isOpus;
        }

        public long getSeqId() {
            return seqId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public int getClientType() {
            return clientType;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public Map<Integer, Integer> getParam() {
            return param;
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
            return "YCStartUploadTest";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Describes a cloud mix: room, anchor and output stream names, a mix type, two input lists,
     * and the CDN and output settings. It is the only request here that copies its collection
     * arguments.
     */
    public static class YCUpdateCloudMix implements YCMethodRequest {

        /**
         * The default 266 is UPDATE_CLOUD_MIX.
         */
        public int methodId = 266;

        public String roomId;
        public String anchorStreamName;
        public String streamName;
        public int cloudMixType;
        public Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector;
        public Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector;
        public HYConstant.CloudMixCdnInfo cdnInfo;
        public HYConstant.CloudMixOutputInfo outputInfo;

        public YCUpdateCloudMix(String roomId, String anchorStreamName, String streamName,
                                int cloudMixType,
                                Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfoVector,
                                Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfoVector,
                                HYConstant.CloudMixCdnInfo cdnInfo, HYConstant.CloudMixOutputInfo outputInfo) {
            this.roomId = roomId;
            this.anchorStreamName = anchorStreamName;
            this.streamName = streamName;
            this.cloudMixType = cloudMixType;

            // Copies into a new Vector, so later adds or removes on the caller's vector do not
            // reach this request, although the element objects are still shared. A 3-element input
            // gives the request its own 3-element vector.
            if (mediaInputInfoVector != null) {
                this.mediaInputInfoVector = new Vector<HYConstant.cloudMixMediaInputInfo>(mediaInputInfoVector);
            } else {
                // A null input becomes an empty vector, so getMediaInputInfo() does not return
                // null on a freshly built request.
                this.mediaInputInfoVector = new Vector<>();
            }

            // The same copy-or-empty rule applies to the resource inputs.
            if (resourceInputInfoVector != null) {
                this.resourceInputInfoVector = new Vector<HYConstant.cloudMixResourceInputInfo>(resourceInputInfoVector);
            } else {
                this.resourceInputInfoVector = new Vector<>();
            }
            this.cdnInfo = cdnInfo;
            this.outputInfo = outputInfo;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getAnchorStreamName() {
            return anchorStreamName;
        }

        /**
         * Returns streamName, the third constructor argument.
         */
        public String getStringName() {
            return streamName;
        }

        public int getCloudMixType() {
            return cloudMixType;
        }

        public Vector<HYConstant.cloudMixMediaInputInfo> getMediaInputInfo() {
            return mediaInputInfoVector;
        }

        public Vector<HYConstant.cloudMixResourceInputInfo> getResourceInputInfo() {
            return resourceInputInfoVector;
        }

        public HYConstant.CloudMixCdnInfo getCdnInfo() {
            return cdnInfo;
        }

        public HYConstant.CloudMixOutputInfo getOutputInfo() {
            return outputInfo;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCUpdateCloudMix";
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Publish request. It carries identity (sid, streamId, streamName, seqId), codec choices
     * (pureAudio, is265, isOpus), client data and, in the trailing parameters, a ts url, path,
     * game id, push type and expected ip.
     */
    public static class YCStartPublish implements YCMethodRequest {
        /**
         * The default 252 is START_PUBLISH.
         */
        public int methodId = 252;

        public long sid;

        public int codeRate;

        public boolean pureAudio;

        public boolean is265;

        public boolean isOpus;

        public final long seqId;

        public final byte[] streamName;

        public final byte[] extParam;

        public int clientType;

        public long streamId;

        public final byte[] appSysName;

        public int expectIp;

        public int pushType;

        public final byte[] url;

        public final byte[] path;

        public final int gameId;

        /**
         * The trailing order is tsUrl, path, gameId, pushType, expectIp, while the body assigns
         * path before url. Both byte[] arguments are positional, so tsUrl and path can be swapped
         * without a compile error.
         */
        public YCStartPublish(long sid, int codeRate, boolean pureAudio, boolean is265, boolean isOpus, long seqId, byte[] streamName,
                              byte[] extParam, int clientType, long streamId, byte[] appSysName,byte[] tsUrl, byte[] path, int gameId, int pushType, int expectIp) {
            this.sid = sid;
            this.codeRate = codeRate;
            this.pureAudio = pureAudio;
            this.is265 = is265;
            this.isOpus = isOpus;
            this.seqId = seqId;
            this.streamName = streamName;
            this.extParam = extParam;
            this.clientType = clientType;
            this.streamId = streamId;
            this.appSysName = appSysName;
            this.path = path;
            this.url = tsUrl;
            this.gameId = gameId;
            this.pushType = pushType;
            this.expectIp = expectIp;
        }

        public long getSid() {
            return sid;
        }

        public int getCodeRate() {
            return codeRate;
        }

        public boolean getPureAudio() {
            return pureAudio;
        }

        public boolean getIs265() {
            return is265;
        }

        public boolean isOpus() {
            return isOpus;
        }

        public long getSeqId() {
            return seqId;
        }

        public byte[] getStreamName() {
            return streamName;
        }

        public byte[] getExtParam() {
            return extParam;
        }

        public int getClientType() {
            return clientType;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getAppSysName() {
            return appSysName;
        }

        public byte[] getUrl() {
            return url;
        }

        public byte[] getPath() {
            return path;
        }

        public int getPushType() {
            return pushType;
        }

        public int getGameId() {
            return gameId;
        }

        public int getExpectIp() {
            return expectIp;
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
            return "YCStartPublish";

        }

        @Override
        public boolean isAsync() {
            return true;
        }

    }

    /**
     * Starts downloading url for a stream id, with a candidate IP list.
     */
    public static class YCStartDownload implements YCMethodRequest {
        /**
         * 310 is START_DOWNLOAD.
         */
        public int methodId = 310;

        public long streamID;

        public byte[] url;

        public List<String> flvIpList;

        /**
         * The boxed java.lang.Long is unboxed into the long field, so passing null throws
         * NullPointerException here.
         */
        public YCStartDownload(java.lang.Long streamID, byte[] url, List<String> flvIpList) {
            this.streamID = streamID;
            this.url = url;
            this.flvIpList = flvIpList;
        }

        public long getStreamID() {
            return streamID;
        }

        public byte[] getUrl() {
            return url;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStartDownload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Supplies the download path as raw bytes. Unlike YCSetPreloadCachePath, it takes bytes that
     * are already encoded.
     */
    public static class YCInitDownload implements YCMethodRequest {
        /**
         * 309 is INIT_DOWNLOAD.
         */
        public int methodId = 309;

        public byte[] path;
        public YCInitDownload( byte[] path) {
            this.path = path;
        }

        public byte[] getPath() {
            return path;
        }
        @Override
        public int getMethodId() {
            return methodId;
        }

        @Override
        public String getTag() {
            return "YCStartDownload";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Pauses or resumes a download identified by stream id and url, with the ips list carried as
     * well.
     */
    public static class YCPauseDownload implements YCMethodRequest {
        /**
         * 311 equals the constant spelled PASUE_DOWNLOAD.
         */
        public int methodId = 311;

        public long streamID;

        public byte[] url;

        public boolean isPause;

        public List<String> ips;

        public YCPauseDownload(long streamID, byte[] url, boolean isPause,List<String> ips) {
            this.streamID = streamID;
            this.url = url;
            this.isPause = isPause;
            this.ips=ips;
        }


        public long getStreamID() {
            return streamID;
        }

        public byte[] getUrl() {
            return url;
        }

        public boolean isPause() {
            return isPause;
        }

        public List<String> getIps() {
            return ips;
        }

        @Override public int getMethodId() {
            return methodId;
        }

        @Override public String getTag() {
            return "YCPauseDownload";

        }

        @Override public boolean isAsync() {
            return true;
        }
    }


    /**
     * Deletes a download identified by stream id and url.
     */
    public static class YCDeleteDownload implements YCMethodRequest {
        /**
         * 312 is DELETE_DOWNLOAD.
         */
        public int methodId = 312;

        public long streamId;

        public byte[] url;

        public YCDeleteDownload(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }


        @Override public int getMethodId() {
            return methodId;
        }

        @Override public String getTag() {
            return "YCDeleteDownload";

        }

        @Override public boolean isAsync() {
            return true;
        }


        public long getStreamID() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

    }


    /**
     * Synchronous state query. state is written back by setState and is 0 before that.
     */
    public static class YCDownloadGetState implements YCMethodRequest {
        /**
         * 313 is DOWNLOAD_GET_STATE.
         */
        public int methodId = 313;

        public long streamId;

        public byte[] url;

        public long state;
        public YCDownloadGetState(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        @Override
        public int getMethodId () {
            return methodId;
        }

        @Override
        public boolean isAsync () {
            return false;
        }

        @Override
        public String getTag () {
            return "YCDownloadGetState";
        }


        public long getStreamId () {
            return streamId;
        }

        public byte[] getUrl () {
            return url;
        }


        public long getState () {
            return state;
        }

        public void setState (long state) {
            this.state = state;
        }
    }

    /**
     * Synchronous progress query. The result is stored in percent by setPercent and is 0 until
     * then.
     */
    public static class YCDownloadGetSchedule implements YCMethodRequest {
        /**
         * 314 is DOWNLOAD_GET_PROGRESS.
         */
        public int methodId = 314;

        public long streamId;

        public byte[] url;

        public long percent;
        @Override
        public int getMethodId() {
            return this.methodId;
        }

        public YCDownloadGetSchedule(long streamId, byte[] url) {
            this.streamId = streamId;
            this.url = url;
        }

        public long getStreamId() {
            return streamId;
        }

        public byte[] getUrl() {
            return url;
        }

        public long getPercent() {
            return this.percent;
        }

        public void setPercent(long percent) {
            this.percent = percent;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public String getTag() {
            return "YCDownloadGetSchedule";
        }
    }

    /**
     * Joins a room for a session at the caller's join time. All three values are long, so the
     * compiler does not check the order (sessionId, roomId, joinRoomTime).
     */
    public static class YCJoinLiveRoom implements YCMethodRequest {
        public long sessionId;
        public long roomId;
        public long joinRoomTime;

        public YCJoinLiveRoom(long sessionId, long roomId, long joinRoomTime) {
            this.sessionId = sessionId;
            this.roomId = roomId;
            this.joinRoomTime = joinRoomTime;
        }

        public long getJoinRoomTime() {
            return joinRoomTime;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override public int getMethodId() {
            // Matches JOIN_LIVE_ROOM (232). Leaving uses 233.
            return 232;
        }

        @Override public String getTag() {
            return "YCJoinLiveRoom";
        }

        @Override public boolean isAsync() {
            return true;
        }
    }

    /**
     * Leave counterpart keyed only by session id, not by room id.
     */
    public static class YCLeaveLiveRoom implements YCMethodRequest {

        public long sessionId;

        public YCLeaveLiveRoom(long sessionId) {
            this.sessionId = sessionId;
        }

        public long getSessionId() {
            return sessionId;
        }

        @Override public int getMethodId() {
            // Matches LEAVE_LIVE_ROOM (233).
            return 233;
        }

        @Override public String getTag() {
            return "YCLeaveLiveRoom";
        }

        @Override public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stream source parameters for a user and publish id. Its four constructors fill different
     * subsets of fields and set every field they do not take to null, 0 or false.
     */
    public static class YCSetFlvParam implements YCMethodRequest {
        /**
         * The default 228 is SET_FLV_PARAM.
         */
        public int methodId = 228;

        public int appId;       //业务ID
        public long uid;       //用户ID
        public int publishId;     //multi-stream
        public int flvId;       //主播flvID
        public byte[] url;       //主播flv地址
        public byte[] flacUrl;    //主播音频flv地址
        public int coderate;     //码率
        public int proxyType;
        public List<String> flvIpList;  //IP列表
        public boolean bHasFastAccess;
        public Map<String, String> p2pMap;

        /**
         * Minimal form with identity only: url, flacUrl, flvIpList and p2pMap are null, the
         * numbers are 0 and bHasFastAccess is false.
         */
        public YCSetFlvParam(int appId, long uid, int publishId) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = null;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = null;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * Audio-source form: sets flacUrl and the IP list but leaves url null.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, byte[] flacUrl, List<String> flvIpList) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = 0;
            this.url = null;
            this.flacUrl = flacUrl;
            this.coderate = 0;
            this.proxyType = 0;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = false;
            this.p2pMap = null;
        }

        /**
         * Video form: sets url and the source options and leaves flacUrl null. It has ten
         * parameters against eleven in the complete form.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = null;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
        }

        /**
         * Complete form that takes both url and flacUrl.
         */
        public YCSetFlvParam(int appId, long uid, int publishId, int flvId, byte[] url, byte[] flacUrl, int coderate, int proxyType, List<String> flvIpList, boolean bHasFastAccess, Map<String, String> p2pMap) {
            this.appId = appId;
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.url = url;
            this.flacUrl = flacUrl;
            this.coderate = coderate;
            this.proxyType = proxyType;
            this.flvIpList = flvIpList;
            this.bHasFastAccess = bHasFastAccess;
            this.p2pMap = p2pMap;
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
            return "YCSetFlvParam";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getAppId() {
            return appId;
        }

        public long getUid() {
            return uid;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getFlvId() {
            return flvId;
        }

        public byte[] getUrl() {
            return url;
        }

        public byte[] getFlacUrl() {
            return flacUrl;
        }

        public int getProxyType() {
            return proxyType;
        }

        public List<String> getFlvIpList() {
            return flvIpList;
        }

        public boolean isbHasFastAccess() {
            return bHasFastAccess;
        }

        public Map<String, String> getP2pMap() {
            return p2pMap;
        }

        public int getCoderate() {
            return coderate;
        }
    }

    /**
     * 码率切换
     */
    public static class YCChangeVideoCodeRate implements YCMethodRequest {
        /**
         * A single int code rate with no stream id attached.
         */
        public int mCodeRate;

        public YCChangeVideoCodeRate(int codeRate) {
            mCodeRate = codeRate;
        }

        @Override
        public int getMethodId() {
            // Matches CHANGE_VIDEO_CODE_RATE (212).
            return 212;
        }

        @Override
        public String getTag() {
            return "YCChangeVideoCodeRate";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getCodeRate() {
            return mCodeRate;
        }
    }

    /**
     * 停止服务端录制
     */
    public static class YCStopServerRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            // Matches STOP_SERVER_RECORD (211). The request carries no data; the start form,
            // YCStartServerRecord, uses 210.
            return 211;
        }

        @Override
        public String getTag() {
            return "YCStopServerAVRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * 视频帧类型
     */
    public static class FrameType {
        public static final int kVideoIFrame = 0;           // I帧
        public static final int kVideoPFrame = 1;           // P帧
        public static final int kVideoBFrame = 2;           // B帧
        public static final int kVideoPFrameSEI = 3;        // P帧，且只有SEI
        public static final int kVideoIDRFrame = 4;         // IDR帧
        public static final int kVideoSPSFrame = 5;         // SPS帧
        public static final int kVideoPPSFrame = 6;         // PPS帧
        public static final int kVideoHeaderFrame = 7;      //Video Header and Video Packet Header
        public static final int kVideoEncodedDataFrame = 8;
        /**
         * 0xFF is 255, outside the 0-to-8 run above, so it cannot collide with a regular frame
         * kind.
         */
        public static final int kVideoUnknowFrame = 0xFF;
        /**
         * 0x64, 0x65 and 0x66 are 100, 101 and 102, a separate range for the three node formats.
         */
        public static final int kVideoFrameNodeYV12 = 0x64;
        public static final int kVideoFrameNodeNV12 = 0x65;
        public static final int kVideoFrameNodeNV21 = 0x66;
    }

    /**
     * Constant holder for the encodeType fields of YCStartEncodedVideoLive and
     * YCPushEncodedVideoData. Those fields are plain ints, so these names are a convention and are
     * not enforced.
     */
    public static class VideoEncodeType {
        public static final int h264 = 0;   //视频编码方式-H264
        public static final int h265 = 1;  //视频编码方式-H265
        /**
         * 0xFF is decimal 255.
         */
        public static final int raw = 0xFF; //视频编码方式-Raw
    }

    /**
     * Every nonzero value is a single distinct bit, from 1 << 0 for Speex to 1 << 10 for FLAC, so
     * no two codec ids overlap and Unknown (0) shares no bit with any of them.
     */
    public static class AudioEncodeType {
        public static final int kAudioCodecUnknown = 0;
        public static final int kAudioCodecSpeex = 1;
        public static final int kAudioCodecAMRWB = 2;
        public static final int kAudioCodecSilk = 4;
        public static final int kAudioCodecMP3 = 8;
        public static final int kAudioCodecAAC = 16;
        public static final int kAudioCodecPCM = 32;
        public static final int kAudioCodecAACHIGH = 64;
        public static final int kAudioCodecOPUS = 128;
        public static final int kAudioCodecEldAAC = 256;
        public static final int kAudioCodecHwAAC = 512;
        public static final int kAudioCodecFLAC = 1024;
    }

    /**
     * Announces an externally encoded video feed for one stream: codec, size, frame rate and
     * bitrate, all fixed at start.
     */
    public static class YCStartEncodedVideoLive implements YCMethodRequest {
        public final long streamId;
        public int appid = 0;        //业务ID
        public int encodeType = 0;        //编码格式 0:H264 1:H265 0xFF:Raw
        public int videoWidth = 0;        //数据对应视频宽
        public int videoHeight = 0;        //数据对应视频高
        public int frameRate = 0;        //帧率
        public int bitrate = 0;        //码率

        /**
         * Order is (streamId, appid, encodeType, videoWidth, videoHeight, frameRate, bitrate): six
         * ints in a row after the stream id, so a transposition compiles.
         */
        public YCStartEncodedVideoLive(long streamId, int appid, int encodeType, int videoWidth, int videoHeight, int frameRate, int bitrate) {
            this.appid = appid;        //业务ID
            this.encodeType = encodeType;        //编码格式 0:H264 1:H265 0xFF:Raw
            this.videoWidth = videoWidth;        //数据对应视频宽
            this.videoHeight = videoHeight;    //数据对应视频高
            this.frameRate = frameRate;        //帧率
            this.bitrate = bitrate;            //码率
            this.streamId = streamId;

        }

        @Override
        public int getMethodId() {
            // Matches START_ENCODED_VIDEO_LIVE (221). The stop and push requests use 222 and 223.
            return 221;
        }

        @Override
        public String getTag() {
            return "StartEncodedVideoLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public int getAppid() {
            return appid;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * Stop counterpart carrying the stream id and the appid.
     */
    public static class YCStopEncodedVideoLive implements YCMethodRequest {
        public final long streamId;
        public int appid = 0;//业务ID


        public YCStopEncodedVideoLive(long streamId, int appid) {
            this.appid = appid;
            this.streamId = streamId;
        }

        public int getAppid() {
            return appid;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_ENCODED_VIDEO_LIVE (222).
            return 222;
        }

        @Override
        public String getTag() {
            return "StopEncodedVideoLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * One encoded video frame with timing, frame kind and per-hop data. Unlike the raw pushes it
     * is asynchronous, while the data array is still only referenced.
     */
    public static class YCPushEncodedVideoData implements YCMethodRequest {
        public final long streamId;
        public byte[] data = null;            //视频数据指针 由外部申请和释放
        /**
         * Stored separately from data.length, and nothing here checks one against the other.
         */
        public int len = 0;                //视频数据长度
        /**
         * pts and dts are ints, so a millisecond clock passes Integer.MAX_VALUE (2147483647) after
         * about 24.8 days. The values are carried as given.
         */
        public int pts = 0;                //视频时间戳
        public int dts = 0;                //视频时间戳
        public int frameType = 0;            //帧类型（ IDR/ P / B ...）
        public int encodeType = 0;            //编码类型，0:H264 1:H265 0xFF:RAW_ENCODE
        public Map<Integer, Integer> arrTsInfo = null;        //各跳信息
        public List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo = null;    //编码端入编时打的时间戳信息


        /**
         * Nine positional parameters. pts, dts, frameType and encodeType are four adjacent ints,
         * so, for instance, pts and dts can be swapped without a compile error.
         */
        public YCPushEncodedVideoData(long streamId, byte[] data, int len, int pts, int dts, int frameType, int encodeType, Map<Integer, Integer> arrTsInfo, List<HYConstant.HYVDelayNodeInfo> nodeDelayInfo) {
            this.streamId = streamId;
            this.data = data;
            this.len = len;                //视频数据长度
            this.pts = pts;                //视频时间戳
            this.dts = dts;                //视频时间戳
            this.frameType = frameType;            //帧类型（ IDR/ P / B ...）
            this.encodeType = encodeType;            //编码类型，0:H264 1:H265 0xFF:RAW_ENCODE
            this.arrTsInfo = arrTsInfo;        //各跳信息
            this.nodeDelayInfo = nodeDelayInfo;    //编码端入编时打的时间戳信息
        }

        public byte[] getVideoData() {
            return data;
        }

        public int getDataLen() {
            return len;
        }

        public int getPts() {
            return pts;
        }

        public int getDts() {
            return dts;
        }

        public int getFrameType() {
            return frameType;
        }

        public int getEncodeType() {
            return encodeType;
        }

        public Map<Integer, Integer> getArrTsInfo() {
            return arrTsInfo;
        }

        public List<HYConstant.HYVDelayNodeInfo> getNodeDelayInfo() {
            return nodeDelayInfo;
        }


        @Override
        public int getMethodId() {
            // Matches PUSH_ENCODED_VIDEO_DATA (223).
            return 223;
        }

        @Override
        public String getTag() {
            return "PushEncodedVideoData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * One encoded audio frame. iDataLen is stored apart from data.length and is not checked
     * against it.
     */
    public static class YCPushEncodedAudioData implements YCMethodRequest {

        public final long streamId;

        public byte[] data = null;        //音频数据指针 由外部申请和释放
        public int iDataLen = 0;            //音频数据长度
        public int iRawCodecId = 0;        //音频数据的编码格式，取值见 AudioEncodeType
        /**
         * An int timestamp, with the same limit of about 24.8 days as the video pts if it counts
         * milliseconds.
         */
        public int timeStamp = 0;            //音频时间戳

        public YCPushEncodedAudioData(long streamId, byte[] data, int iDataLen, int iRawCodecId, int timeStamp) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.iRawCodecId = iRawCodecId;
            this.timeStamp = timeStamp;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getRawCodecId() {
            return iRawCodecId;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        @Override
        public int getMethodId() {
            // Matches PUSH_ENCODED_AUDIO_DATA (110).
            return 110;
        }

        @Override
        public String getTag() {
            return "PushEncodedAudioData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * Audio format for an external feed on one stream: channels, sample rate, encode quality and
     * the PCM flag.
     */
    public static class YCStartEncodedAudioLive implements YCMethodRequest {
        public final long streamId;
        public int channels = 0;        //音频Pcm通道数
        public int sampleRate = 0;        //音频Pcm采样率
        public int encodeQuality = 0;        //音频编码质量
        public boolean isPCMData = false;    //true:传入数据是PCM数据 false:传入数据是编码数据

        /**
         * channels, sampleRate and encodeQuality are adjacent ints, so a swap compiles; for
         * example (2, 48000) and (48000, 2) both type-check.
         */
        public YCStartEncodedAudioLive(long streamId, int channels, int sampleRate, int encodeQuality, boolean isPCMData) {
            this.streamId = streamId;
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.encodeQuality = encodeQuality;
            this.isPCMData = isPCMData;
        }

        public int getChannels() {
            return channels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getEncodeQuality() {
            return encodeQuality;
        }

        public boolean isPCMData() {
            return isPCMData;
        }

        @Override
        public int getMethodId() {
            // Matches START_ENCODED_AUDIO_LIVE (108). The stop form uses 109.
            return 108;
        }

        @Override
        public String getTag() {
            return "StartEncodedAudioLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * Stop counterpart that carries only the stream id.
     */
    public static class YCStopEncodedAudioLive implements YCMethodRequest {
        public final long streamId;

        public YCStopEncodedAudioLive(long streamId) {
            this.streamId = streamId;
        }

        public long getStreamId() {
            return streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_ENCODED_AUDIO_LIVE (109).
            return 109;
        }

        @Override
        public String getTag() {
            return "StopEncodedAudioLive";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * One PCM buffer pushed synchronously, with channel count, timestamp, denoise switch and frame
     * duration.
     */
    public static class YCPushPcmAudioData implements YCMethodRequest {
        public final long streamId;

        public byte[] data = null;        //源音频数据指针，外部调用和释放
        public int iDataLen = 0;            //源音频数据长度(byte)
        public int pathNum = 0;            //音频Pcm通道数
        public int timeStamp = 0;            //音频时间戳
        public int denoiseEnable = 0;        //是否降噪，1为降噪，0不做任何处理
        /**
         * The 20 here applies only until the constructor, which always assigns durationInMs from
         * its argument. For 48 kHz stereo 16-bit PCM, a 20 ms frame is 48000 × 0.02 × 2 × 2 = 3840
         * bytes, a figure that iDataLen can be compared with.
         */
        public int durationInMs = 20;        //音频数据帧时长

        /**
         * Seven positional parameters. pathNum, timeStamp, denoiseEnable and durationInMs are
         * adjacent ints.
         */
        public YCPushPcmAudioData(long streamId, byte[] data, int iDataLen, int pathNum, int timeStamp, int denoiseEnable, int durationInMs) {
            this.streamId = streamId;
            this.data = data;
            this.iDataLen = iDataLen;
            this.pathNum = pathNum;
            this.timeStamp = timeStamp;
            this.denoiseEnable = denoiseEnable;
            this.durationInMs = durationInMs;

        }

        public byte[] getAudioData() {
            return data;
        }

        public int getDataLen() {
            return iDataLen;
        }

        public int getPathNum() {
            return pathNum;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public int getDenoiseEnable() {
            return denoiseEnable;
        }

        public int getDurationInMs() {
            return durationInMs;
        }

        @Override
        public int getMethodId() {
            // Matches PUSH_PCM_AUDIO_DATA (111).
            return 111;
        }

        @Override
        public String getTag() {
            return "PushPcmAudioData";
        }

        @Override
        public boolean isAsync() {
            // Synchronous, unlike the encoded audio push (110).
            return false;
        }

        public long getStreamId() {
            return streamId;
        }
    }

    /**
     * 外部推送音频
     */
    public static class YCPushOuterAudioData implements YCMethodRequest {
        /**
         * Outer audio buffer with no stream id. length is stored apart from data.length.
         */
        public byte[] data = null;
        public int length = 0;
        public int sampleRate = 0;
        public int channel = 0;
        public int enable = 0;

        /**
         * Order is (data, length, sampleRate, channel, enable). enable is an int flag, not a
         * boolean.
         */
        public YCPushOuterAudioData(byte[] data, int length, int sampleRate, int channel, int enable) {
            this.data = data;
            this.length = length;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.enable = enable;
        }

        @Override
        public int getMethodId() {
            // Matches PUSH_OUTER_AUDIO_DATA (112).
            return 112;
        }

        @Override
        public String getTag() {
            return "PushOuterAudioData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getAudioData() {
            return data;
        }

        public int getLength() {
            return length;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }
    }

    /**
     * Start request that carries no data. YCStopPlaybackAudioRecord (114) is its counterpart.
     */
    public static class YCStartPlaybackAudioRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            // Matches START_PLAYBACK_AUDIO_RECORD (113).
            return 113;
        }

        @Override
        public String getTag() {
            return "YCStartPlaybackAudioRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Stop request that carries no data.
     */
    public static class YCStopPlaybackAudioRecord implements YCMethodRequest {

        @Override
        public int getMethodId() {
            // Matches STOP_PLAYBACK_AUDIO_RECORD (114).
            return 114;
        }

        @Override
        public String getTag() {
            return "YCStopPlaybackAudioRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * Watermark image bytes with their width and height. There is no placement data;
     * YCSetVideoWaterMarkWithOrigin adds that.
     */
    public static class YCSetVideoWaterMark implements YCMethodRequest {
        public byte[] data = null;
        public int width = 0;
        public int height = 0;

        public YCSetVideoWaterMark(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getMethodId() {
            // Matches SET_VIDEO_WATER_MARK (224).
            return 224;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMark";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 设置视频水印（带原点）
     */
    public static class YCSetVideoWaterMarkWithOrigin implements YCMethodRequest {
        /**
         * Adds offsetX, offsetY and a HYConstant.WaterMarkOrigin to the image fields of
         * YCSetVideoWaterMark.
         */
        public byte[] data = null;
        public int width = 0;
        public int height = 0;
        public int offsetX = 0;
        public int offsetY = 0;
        public HYConstant.WaterMarkOrigin origin;

        /**
         * width, height, offsetX and offsetY are four adjacent ints, so a transposition compiles.
         */
        public YCSetVideoWaterMarkWithOrigin(byte[] data, int width, int height, int offsetX, int offsetY, HYConstant.WaterMarkOrigin origin) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.origin = origin;
        }

        @Override
        public int getMethodId() {
            // Matches SET_VIDEO_WATER_MARK_WITH_ORIGIN (225).
            return 225;
        }

        @Override
        public String getTag() {
            return "YCSetVideoWaterMarkWithOrigin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getData() {
            return data;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public HYConstant.WaterMarkOrigin getOrigin() {
            return origin;
        }
    }

    /**
     * 按用户开启或关闭声音静音
     */
    public static class YCMuteAudioByUid implements YCMethodRequest {
        /**
         * Keyed by user id. mEnable is an int flag, not a boolean.
         */
        public long mUid = 0;
        public int mEnable = 0;

        public YCMuteAudioByUid(long uid, int enable) {
            mUid = uid;
            mEnable = enable;
        }

        public int getEnable() {
            return mEnable;
        }

        public long getUid() {
            return mUid;
        }

        @Override
        public int getMethodId() {
            // Matches SWITCH_VOICE_BY_UID (106), a constant whose name differs from this class's.
            return 106;
        }

        @Override
        public String getTag() {
            return "YCMuteAudioByUid";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * 设置附加元数据
     */
    public static class YCSetExtraMetaData implements YCMethodRequest {
        /**
         * Byte-keyed map of int values, stored by reference.
         */
        public Map<Byte, Integer> mMetaDatas;

        public YCSetExtraMetaData(Map<Byte, Integer> metaDatas) {
            mMetaDatas = metaDatas;
        }

        @Override
        public int getMethodId() {
            // Matches SET_EXTTRA_META_DATA (220).
            return 220;
        }

        @Override
        public String getTag() {
            return "YCSetExtraMetaData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public Map<Byte, Integer> getMetaDatas() {
            return mMetaDatas;
        }
    }

    /**
     * UI 起播标记
     */
    public static class YCSetOnUiBegin implements YCMethodRequest {
        /**
         * Supplied by the caller; nothing in this class reads a clock.
         */
        public long timestamp;
        public boolean bBein = false;
        public long streamid = 0;    //统计id

        /**
         * Order is (bBegin, timestamp, streamid). The two longs sit side by side, so timestamp and
         * streamid can be swapped without a compile error.
         */
        public YCSetOnUiBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            // Matches SET_ON_UI_BENGI (16). The business form uses 20.
            return 16;
        }

        @Override
        public String getTag() {
            return "YCSetOnUiBegin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public boolean getBegin() {
            return bBein;
        }

        public long getStreamid() {
            return streamid;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * 业务起播标记
     */
    public static class YCSetOnBusinessBegin implements YCMethodRequest {
        /**
         * Same layout as YCSetOnUiBegin under a different id.
         */
        public long timestamp;
        public boolean bBein = false;
        public long streamid = 0;

        public YCSetOnBusinessBegin(boolean bBegin, long timestamp, long streamid) {
            this.bBein = bBegin;
            this.timestamp = timestamp;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            // Matches SET_ON_BUSINESS_BENGI (20).
            return 20;
        }

        @Override
        public String getTag() {
            return "YCSetOnBusinessBegin";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public boolean getBegin() {
            return bBein;
        }

        public long getStreamid() {
            return streamid;
        }

        public long getTimestamp() {
            return timestamp;
        }

    }


    /**
     * 设置硬解码器状态
     */
    public static class YCSetHardDecoderStatus implements YCMethodRequest {
        /**
         * Named values 0, 1 and 2 for the status field, which as an int also accepts any other
         * value.
         */
        public static final int ENT_HARD_DECODER_NULL = 0;//hard decoder退出
        public static final int ENT_HARD_DECODER_WORK = 1;//hard decoder工作中
        public static final int ENT_HARD_DECODER_STOP = 2;//hard decoder停止
        public long groupid = 0;    //统计groupid
        public long speakerId = 0;    //统计speakerId
        public long streamid = 0;    //统计streamid
        /**
         * Starts as ENT_HARD_DECODER_NULL (0), but the only constructor overwrites it.
         */
        public int status = ENT_HARD_DECODER_NULL;

        /**
         * Order (status, speakerId, groupid, streamid) differs from the field declaration order,
         * and the three longs are easy to transpose.
         */
        public YCSetHardDecoderStatus(int status, long speakerId, long groupid, long streamid) {
            this.status = status;
            this.speakerId = speakerId;
            this.groupid = groupid;
            this.streamid = streamid;
        }

        @Override
        public int getMethodId() {
            // Matches SET_HARD_DECODER_STATUS (230).
            return 230;
        }

        @Override
        public String getTag() {
            return "YCSetHardDecoderStatus";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getGroupid() {
            return groupid;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public int getStatus() {
            return status;
        }

        public long getStreamid() {
            return streamid;
        }
    }

    /**
     * 实时缓存路径设置
     */
    public static class YCSetRealtimeCachePath implements YCMethodRequest {
        /**
         * Encoded in the constructor with the platform default charset. A null path throws
         * NullPointerException.
         */
        public byte[] path;

        public YCSetRealtimeCachePath(String path) {
            this.path = path.getBytes();
        }

        @Override
        public int getMethodId() {
            // Matches SET_REALTIME_CACHE_PATH (315).
            return 315;
        }

        @Override
        public String getTag() {
            return "YCSetRealtimeCachePath";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public byte[] getPath() {
            return path;
        }
    }

    /**
     * 设置监控参数（SIM 卡类型）
     */
    public static class YCSetMonitorParams implements YCMethodRequest {
        /**
         * The null default holds only until the constructor copies its argument.
         */
        public String simCardType = null;

        public YCSetMonitorParams(String simCardType) {
            this.simCardType = simCardType;
        }

        public String getSimCardType() {
            return this.simCardType;
        }

        @Override
        public int getMethodId() {
            // 0xFD is decimal 253, the SET_MONITOR_PARAMS constant.
            return 0xFD;
        }

        @Override
        public String getTag() {
            return "YCSetFreedataProduct";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }


    /**
     * 主播附加透传数据
     */
    public static class YCExtraAnchorBroadcastData implements YCMethodRequest {
        /**
         * Two maps keyed by Integer, one with int values and one with string values, both stored
         * by reference.
         */
        public Map<Integer, Integer> intDatas;
        public Map<Integer, String> stringData;

        public YCExtraAnchorBroadcastData(Map<Integer, Integer> intData, Map<Integer, String> stringData) {
            this.intDatas = intData;
            this.stringData = stringData;
        }

        public Map<Integer, Integer> getIntDatas() {
            return intDatas;
        }

        public Map<Integer, String> getStringData() {
            return stringData;
        }

        @Override
        public int getMethodId() {
            // Matches EXTRA_ANCHOR_BROAD_CAST_DATA (227).
            return 227;
        }

        @Override
        public String getTag() {
            return "YCExtraAnchorBroadcastData";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * 请求一个默认的YC Login请求
     */
    public static class YCLogin implements YCMethodRequest {

        /**
         * getTag() returns this field. Most login fields below have setters, so one instance can
         * be updated after construction; only mGroupId and mSponsorUid lack them.
         */
        public final String TAG = "Login";
        public int mAppid = 0;//yy分配的appId
        public long mSid = 0;//主播的handlerSID
        public long mUid = 0;//主播的yyID
        public int mWanIp = 0;//主播的外网IP
        public int mWanIsp = 0; //ISP
        public int mAreaType = 0;
        public byte[] mToken = null;//sToken
        public long mGroupId = 0;//主播的groupId
        public long mSponsorUid = 0;//Sponsor uid

        /**
         * Nine positional parameters. sid, uid, groupId and sponsorUid are longs, and wanIp,
         * wanIsp and areaType are ints, so transpositions within each group compile.
         */
        public YCLogin(int appid, long sid, long uid, int wanIp, int wanIsp, int areaType, byte[] token, long groupId, long sponsorUid) {
            mAppid = appid;
            mSid = sid;
            mUid = uid;
            mWanIp = wanIp;
            mWanIsp = wanIsp;
            mAreaType = areaType;
            mToken = token;
            mGroupId = groupId;
            mSponsorUid = sponsorUid;
        }


        @Override
        public int getMethodId() {
            // Matches LOGIN (1), the first of the basic ids. Logout uses 2.
            return 1;
        }

        public byte[] getToken() {
            return mToken;
        }

        public void setToken(byte aMToken[]) {
            mToken = aMToken;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getSponsorUid() {
            return mSponsorUid;
        }

        public long getUid() {
            return mUid;
        }

        public void setUid(long aMUid) {
            mUid = aMUid;
        }

        public long getSid() {
            return mSid;
        }

        public void setSid(int aMSid) {
            mSid = aMSid;
        }

        public int getWanIp() {
            return mWanIp;
        }

        public void setWanIp(int aMWanIp) {
            mWanIp = aMWanIp;
        }

        public void setWanIsp(int aMWanIsp) {

            mWanIsp = aMWanIsp;
        }

        public int getAreaType() {
            return mAreaType;
        }

        public void setAreaType(int aMAreaType) {
            mAreaType = aMAreaType;
        }

        public int getWanIsp() {
            return mWanIsp;
        }

        public int getAppid() {
            return mAppid;
        }

        public void setAppid(int aMAppid) {
            mAppid = aMAppid;
        }


        public long getGroupId() {
            return mGroupId;
        }
    }

    /**
     * switch to anchor or audience
     */
    public static class YCAPStates implements YCMethodRequest {

        /**
         * Carries a sid with an int state; getAP() returns the sid.
         */
        public final String TAG = "YCAPStates";
        public long sid = 0;
        public int state = 0;

        public YCAPStates(long aSid, int aState) {
            sid = aSid;
            state = aState;
        }

        public long getAP() {

            return sid;
        }

        public int getState() {

            return state;
        }

        @Override
        public int getMethodId() {

            // Matches SET_AP_STATE (11).
            return 11;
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
     * 注销请求
     *
     */
    public static class YCLogout implements YCMethodRequest {

        /**
         * No data: the id alone identifies the request.
         */
        public final String TAG = "Logout";

        public YCLogout() {
        }

        @Override
        public int getMethodId() {
            // Matches LOGOUT (2).
            return 2;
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
     * 打开麦克风
     *
     */
    public static class YCOpenMic implements YCMethodRequest {

        /**
         * Stream-scoped mic request. mStreamId is 0 only until the constructor sets it.
         */
        public final String TAG = "OpenMic";

        public long mStreamId = 0;

        public YCOpenMic(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches OPEN_MIC (101). Closing uses 102.
            return 101;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }
    }

    /**
     * 关闭麦克风
     */
    public static class YCCloseMic implements YCMethodRequest {

        /**
         * Close counterpart of YCOpenMic, keyed by the same kind of stream id.
         */
        public final String TAG = "closemic";

        public long mStreamId = 0;

        public YCCloseMic(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches CLOSE_MIC (102).
            return 102;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }
    }

    /**
     * 打开麦录音模式
     */
    public static class YCOpenMicRecording implements YCMethodRequest {

        /**
         * Recording variant of the mic request, adding an int test mode.
         */
        public final String TAG = "StartMicRecording";

        public long mStreamId = 0;

        public int    mTestMode   =0;

        public YCOpenMicRecording(long streamId, int testMode) {
            mStreamId = streamId;
            mTestMode = testMode;
        }

        @Override
        public int getMethodId() {
            // Matches START_MIC_RECORDING (331). Stopping uses 332.
            return 331;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }

        public int getTestMode() {

            return mTestMode;
        }

    }

    /**
     * 关麦录音模式
     *
     */
    public static class YCCloseMicRecording implements YCMethodRequest {

        /**
         * Stop counterpart of YCOpenMicRecording, with only the stream id.
         */
        public final String TAG = "StopMicRecording";

        public long mStreamId = 0;

        public YCCloseMicRecording(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_MIC_RECORDING (332).
            return 332;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }
    }

    /**
     * Stream-scoped upload start. YCStopAudioUpload takes the same kind of stream id.
     */
    public static class YCStartAudioUpload implements YCMethodRequest{
        public final String TAG = "StartMicRecording";

        public long mStreamId = 0;

        public YCStartAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches START_AUDIO_UPLOAD (333).
            return 333;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }
    }

    /**
     * Stop counterpart of YCStartAudioUpload.
     */
    public static class YCStopAudioUpload implements YCMethodRequest{
        public final String TAG = "StopMicRecording";

        public long mStreamId = 0;

        public YCStopAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_AUDIO_UPLOAD (334).
            return 334;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        public long getStreamId() {

            return mStreamId;
        }
    }

    /**
     * 麦克风输入信号音量比例设置
     */
    public static class YCSetUidVolume implements YCMethodRequest {

        /**
         * Per-user volume with setters, so an instance can be pointed at another uid or level
         * after construction.
         */
        public final String TAG = "SetUidVolume";
        public long mUid = 0;
        public int mVolume = 0;

        public YCSetUidVolume(long uid, int volume) {
            mUid = uid;
            mVolume = volume;
        }

        public long getUid() {
            return mUid;
        }

        public void setUid(long anUid) {
            mUid = anUid;
        }

        public int getVolume() {
            return mVolume;
        }

        public void setVolume(int aVolume) {
            mVolume = aVolume;
        }

        @Override
        public int getMethodId() {
            // Matches SET_UID_VOLUME (115).
            return 115;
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
     * 播放模式下用户流音频开关
     */
    public static class YCSetUidMute implements YCMethodRequest {

        /**
         * Despite the Uid in its name, it is keyed by stream id. mute is an int flag.
         */
        public final String TAG = "SetUidMute";

        public long streamId;

        public int mute;

        /**
         * Stays 0 unless the three-argument constructor supplies a value; the two-argument one
         * sets 0 explicitly.
         */
        public int isVodType = 0;

        public YCSetUidMute(long streamId, int mute) {
            this.streamId = streamId;
            this.mute = mute;
            this.isVodType = 0;
        }

        public YCSetUidMute(long streamId, int mute, int isVodType) {
            this.streamId = streamId;
            this.mute = mute;
            this.isVodType = isVodType;
        }

        public long getStreamId() {

            return streamId;
        }

        public int getMute() {

            return mute;
        }

        public int isVodType() {

            return isVodType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_UID_MUTE (116).
            return 116;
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
     * 播放模式下单用户流播放强度设定
     */
    public static class YCSetAudioLevel implements YCMethodRequest {

        /**
         * Per-stream level and open flag, plus isVodType as in YCSetUidMute.
         */
        public final String TAG = "SetAudioLevel";

        public long streamId;

        public int level;

        public boolean open;

        public int isVodType = 0;

        /**
         * Short form: isVodType is 0.
         */
        public YCSetAudioLevel(long streamId, int level, boolean open) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;
            this.isVodType = 0;
        }

        public YCSetAudioLevel(long streamId, int level, boolean open, int isVodType) {
            this.streamId = streamId;
            this.level = level;
            this.open = open;
            this.isVodType = isVodType;
        }

        public long getStreamId() {

            return streamId;
        }

        public int getLevel() {
            return level;
        }

        public boolean getOpen() {
            return open;
        }

        public int isVodType() {

            return isVodType;
        }


        @Override
        public int getMethodId() {
            // Matches SET_AUDIO_LEVEL (121). YCSetLivePlayerAudioLevel uses 279.
            return 121;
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


    public static class YCSetAEC implements YCMethodRequest {

        /**
         * A single on/off flag with no stream id.
         */
        public final  String TAG ="SetAEC";
        public boolean mEnable = false;

        public boolean getEnable(){
            return mEnable;
        }

        public YCSetAEC(boolean enable){
            mEnable = enable;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AEC (117). The type selector YCSetAECType uses 120.
            return 117;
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

    public static class YCSetAECType implements YCMethodRequest {

        public final  String TAG ="SetAECType";
        public int mType = 0;

        /**
         * The parameter is named enable, but it carries the value stored in mType and returned by
         * getType().
         */
        public YCSetAECType(int enable){

            mType =  enable;
        }

        public int getType(){

            return mType;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AEC_TYPE (120).
            return 120;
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
     * 麦克风采集音频输入开关
     */
    public static class YCMuteAudio implements YCMethodRequest {

        public final String TAG = "MuteAudio";

        /**
         * mEnable is a boolean here, while YCMuteAudioByUid uses an int for its switch.
         */
        public boolean mEnable = false;

        public YCMuteAudio(boolean enable) {
            mEnable = enable;
        }

        public boolean getEnable() {
            return mEnable;
        }

        @Override
        public int getMethodId() {
            // Matches MUTE_AUDIO (103).
            return 103;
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
     * set volume db
     */
    public static class YCSetVolumeDb implements YCMethodRequest {

        public final String TAG = "SetVolumeDb";

        public long streamId = 0;

        public int db = 0;

        /**
         * Order is (id, db): the stream id first, then the int db value.
         */
        public YCSetVolumeDb(long id, int db){
            this.streamId = id;
            this.db = db;
        }

        public long getStreamId(){
            return streamId;
        }

        /**
         * get volume db
         */
        public int getDb(){
            return db;
        }

        @Override
        public int getMethodId() {
            // Matches SET_AUDIO_VOLUMEDB (124).
            return 124;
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

    /** enable volume vis notify
     */
    public static class YCEnableVolumeVisNotify implements YCMethodRequest {

        public final String TAG = "EnableVolumeVisNotify";

        public long streamId = 0;

        public boolean enable = false;

        public YCEnableVolumeVisNotify(long id, boolean enable){
            this.streamId = id;
            this.enable = enable;
        }

        public long getStreamId(){
            return streamId;
        }

        public boolean getEnable(){
            return enable;
        }

        @Override
        public int getMethodId() {
            // Matches ENABLE_AUDIO_VOLUME_NOTIFY (125).
            return 125;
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
     * 音频诊断开关
     */
    public static class YCAudioDiagnose implements YCMethodRequest {

        public final String TAG = "AudioDiagnose";

        /**
         * The int setting is passed through unchanged; its allowed values are not listed here.
         */
        public int mDiagnose;

        public YCAudioDiagnose(int setting) {
            mDiagnose = setting;
        }

        public int getDiagnose() {
            return mDiagnose;
        }

        @Override
        public int getMethodId() {
            // Matches AUDIO_DIAGNOSE (107).
            return 107;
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
     * Starts the camera with only a type. YCStartCameraCustom adds the encode settings.
     */
    public static class YCStartCamera implements  YCMethodRequest{

        public final String TAG="StartCamera";
        public int mCameraType;

        public YCStartCamera(int c){
            mCameraType = c;
        }
        public int getCameraType(){
            return mCameraType;
        }



        @Override
        public int getMethodId() {
            // Matches START_CAMERA (201).
            return 201;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Synchronous, like YCStartCameraCustom, while YCStopCamera and YCSwitchCamera are
            // asynchronous.
            return false;
        }
    }

    /**
     * Camera start with encode size, frame rate, bitrate, preset, camera type and rotation.
     */
    public static class YCStartCameraCustom implements YCMethodRequest{

        public int videoWidth;
        public int videoHeight;
        public int frameRate;
        public int bitrate;
        public int encodePreset;
        public int cameraType;
        public int encodeRotation;

        /**
         * Seven adjacent ints, so a transposition compiles. videoWidth and videoHeight come first,
         * in that order.
         */
        public YCStartCameraCustom(int mVideoWidth, int mVideoHeight, int mFrameRate, int mBitrate, int mEncodePreset, int mCameraType, int mEncodeRotation)
        {
            videoWidth = mVideoWidth;
            videoHeight = mVideoHeight;
            frameRate = mFrameRate;
            bitrate = mBitrate;
            encodePreset = mEncodePreset;
            cameraType = mCameraType;
            encodeRotation = mEncodeRotation;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getEncodePreset() {
            return encodePreset;
        }

        public int getCameraType() {
            return cameraType;
        }

        public int getEncodeRotation() {
            return encodeRotation;
        }

        @Override
        public int getMethodId() {
            // Matches START_CAMERA_CUSTOM (226).
            return 226;
        }

        @Override
        public String getTag() {
            return "YCStartCameraCustom";
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Stop request that carries no data.
     */
    public static class YCStopCamera implements  YCMethodRequest{

        public final String TAG="StopCamera";
        public YCStopCamera(){

        }
        @Override
        public int getMethodId() {
            // Matches STOP_CAMERA (202).
            return 202;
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
     * 开启本地推流
     *
     */
    public static class YCStartPublishVideo implements YCMethodRequest {

        /**
         * Carries no data; the id alone selects the operation.
         */
        public final String TAG = "StartPublishVideo";

        public YCStartPublishVideo() {
        }

        @Override
        public int getMethodId() {
            // Matches START_PUBLISH_VIDEO (204). Stopping uses 205.
            return 204;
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
     * 停止本地推流
     *
     */
    public static class YCStopPublishVideo implements YCMethodRequest {

        /**
         * Stop counterpart that carries no data.
         */
        public final String TAG = "StopPublicVideo";

        public YCStopPublishVideo() {
        }

        @Override
        public int getMethodId() {
            // Matches STOP_PUBLISH_VIDEO (205).
            return 205;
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
     * 开启预览视频接收
     */
    public static class YCStartSubscribeVideo implements YCMethodRequest {

        public final String TAG = "StartSubscribeVideo";

        /**
         * Both ids are final, so a built request cannot be pointed at another group or stream.
         */
        public final long mUserGroupId;

        public final long mStreamId;

        /**
         * Order is (mUserGroupId, mStreamId). Both are long, so a swap compiles.
         */
        public YCStartSubscribeVideo(long mUserGroupId, long mStreamId) {
            this.mUserGroupId = mUserGroupId;
            this.mStreamId = mStreamId;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            // Matches START_SUBSCRIBE_VIDEO (206). Stopping uses 207.
            return 206;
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
     * 关闭预览视频接收
     */
    public static class YCStopSubscribeVideo implements YCMethodRequest {

        public final String TAG = "StopSubscribeVideo";

        /**
         * Holds the same final pair of ids as YCStartSubscribeVideo.
         */
        public final long mUserGroupId;

        public final long mStreamId;

        public YCStopSubscribeVideo(long mUserGroupId, long mStreamId) {
            this.mUserGroupId = mUserGroupId;
            this.mStreamId = mStreamId;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        @Override
        public int getMethodId() {
            // Matches STOP_SUBSCRIBE_VIDEO (207).
            return 207;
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
     * 开启服务端录制
     */
    public static class YCStartServerRecord implements YCMethodRequest {
        //record mode
        public final int mMode;

        //business Id
        public final String mBusinessId;

        // user id list for record
        public final Set<Integer> mRecordUidSet;

        /**
         * All three fields are final, but the Set is shared with the caller, so members added or
         * removed later still show through getRecordUidSet().
         */
        public YCStartServerRecord(int mode, String businessId, Set<Integer> recordUidSet) {
            this.mMode = mode;
            this.mBusinessId = businessId;
            this.mRecordUidSet = recordUidSet;
        }

        public String getBusinessId() {
            return mBusinessId;
        }

        public int getMode() {
            return mMode;
        }

        public Set<Integer> getRecordUidSet() {
            return mRecordUidSet;
        }

        @Override
        public int getMethodId() {
            // Matches START_SERVER_RECORD (210).
            return 210;
        }

        @Override
        public String getTag() {
            return "YCStartServerAVRecord";
        }

        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /**
     * leave stream
     */
    public static class YCLeaveStream implements YCMethodRequest {

        public final String TAG = "LeaveStream";

        public final long mUserGroupId;
        public final long mStreamId;
        //stream name
        public final String mStreamName;

        /**
         * Order is (mUserGroupId, mStreamId, streamName), with all three fields final.
         */
        public YCLeaveStream(long mUserGroupId, long mStreamId, String streamName) {
            this.mUserGroupId = mUserGroupId;
            this.mStreamId = mStreamId;
            this.mStreamName = streamName;
        }

        public long getUserGroupId() {
            return mUserGroupId;
        }

        public long getStreamId() {
            return mStreamId;
        }

        public String getStreamName() {
            return mStreamName;
        }

        @Override
        public int getMethodId() {
            // Matches LEAVE_STREAM (229).
            return 229;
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
     * switch camera
     */
    public static class YCSwitchCamera implements YCMethodRequest {

        public final String TAG = "SwitchCamera";

        //camera
        public int mCameraType = 0;

        /**
         * Takes an int camera type, as YCStartCamera does.
         */
        public YCSwitchCamera(int cameraType) {
            mCameraType = cameraType;
        }

        public int getCameraType() {
            return mCameraType;
        }


        @Override
        public int getMethodId() {
            // Matches SWITCH_CAMERA (203).
            return 203;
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
     * change torch mode
     */
    public static class YCChangeTorchMode implements YCMethodRequest {

        public final String TAG = "ChangeTorchMode";

        public boolean mOn = false;

        public YCChangeTorchMode(boolean on) {
            mOn = on;
        }

        public boolean getTorchMode() {
            return mOn;
        }


        @Override
        public int getMethodId() {
            // Matches CHANGE_TORCH_MODE (213).
            return 213;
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
     * get bitrate
     */
    public static class YCGetBitrate implements YCMethodRequest {

        public final String TAG = "GetBitrate";

        public YCGetBitrate() {
        }

        @Override
        public int getMethodId() {
            // Matches GET_BITRATE (216).
            return 216;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Synchronous with no result slot, unlike the other Get requests, which carry a
            // setter.
            return false;
        }
    }

    /**
     * get fps
     */
    public static class YCGetFps implements YCMethodRequest {

        public final String TAG = "GetFps";

        public YCGetFps() {
        }

        @Override
        public int getMethodId() {
            // Matches GET_FPS (217).
            return 217;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Also synchronous without a result slot.
            return false;
        }
    }


    /**
     * pause encode
     */
    public static class YCPauseEncode implements YCMethodRequest {

        public final String TAG = "PauseEncode";

        public YCPauseEncode() {
        }

        @Override
        public int getMethodId() {
            // Matches PAUSE_ENCODE (218). Resuming uses 219.
            return 218;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Pausing and resuming the encode are both synchronous.
            return false;
        }
    }

    /**
     * resume encode
     */
    public static class YCResumeEncode implements YCMethodRequest {

        public final String TAG = "StartEncode";

        public YCResumeEncode() {
        }

        @Override
        public int getMethodId() {
            // Matches RESUME_ENCODE (219).
            return 219;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    //////////////////////////////////chat and barrage
    /**
     * 发弹幕消息
     */
    public static class YCSendChatText implements YCMethodRequest {

        public final String TAG = "SendChatText";

        //string
        public final String mText;

        //color
        public int mColor;

        //height
        public int mHeight;

        /**
         * Order is (text, color, height). color and height are adjacent ints.
         */
        public YCSendChatText(String text, int color, int height) {
            mText = text;
            mColor = color;
            mHeight = height;
        }

        public String getText() {
            return mText;
        }

        public int getColor() {
            return mColor;
        }

        public int getHeight() {
            return mHeight;
        }

        @Override
        public int getMethodId() {
            // Matches SEND_CHAT_TEXT (301).
            return 301;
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
     * 同步接口
     */
    public interface YCMethodRequest {
        //----基本接口逻辑-----
        static final int UNKNOW = 0;
        /**
         * Interface fields are implicitly public static final, so static final here is redundant.
         * Every nested request in this file implements the interface and can name these constants
         * unqualified, as YCSetStreamName does with SET_STREAM_NAME.
         */
        static final int LOGIN = 1;
        static final int LOGOUT = 2;
        static final int UPDATE_TOKEN = 3;
        static final int SET_CONFIGS = 4;
        /**
         * UPDATETOKEN is 5, while UPDATE_TOKEN above is 3. YCUpdateToken returns UPDATETOKEN, so
         * the id it sends is 5.
         */
        static final int UPDATETOKEN = 5;
        static final int APP_BACKGROUD = 6;


        /**
         * Ids are grouped by area rather than sorted: 1 to 23 basic, 101 to 125 audio, 201 onward
         * video, and higher ranges for playback, download, streaming and preload.
         */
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

        static final int SET_VOICE_ROOM_CONFIG = 325;

        /**
         * This block is out of order, with 317 and 325 sitting among 2xx ids. Search for a value
         * before reusing it rather than relying on its position.
         */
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
        /**
         * This block counts down from 253 to 240. No constant in this interface uses 241, 242 or
         * 254.
         */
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
        /**
         * 1000 and 1001 are the values that YCSendCommonData and YCEnableCommonPorts write in hex
         * as 0x3e8 and 0x3e9.
         */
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
        /**
         * YCPauseDownload's default 311 equals this constant.
         */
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
         * 802 sits in the 70x group, while 801 is START_LOCAL_HUYA_STREAM in a separate block
         * below.
         */
        static final int RESTART_STREAM = 802;
        static final int RESTART_XP2P_STREAM = 703;
        static final int SWITCH_STREAM2 = 702;
        static final int UPDATE_AUTO_XP2P_URL = 706;
        static final int SET_AUDIO_DECODED_DATA_BACK = 707;
        static final int SET_LOCAL_ANONYMOUS_UID = 705;

        //消息通道
        static final int SET_STREAM_MESSAGES = 700;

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
        /**
         * 1205 is listed after 1207, out of order with the other preload ids.
         */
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
         * Stream name bytes, with an optional sequence id and extra parameter bytes. The id comes
         * from the inherited SET_STREAM_NAME constant rather than a literal.
         */
        public final String TAG = "YCSetStreamName";

        public byte[] data;
        public long seqId;
        public byte[] extParam;
        public YCSetStreamName(byte[] data) {
            this.data = data;
            this.seqId = 0;
            // The default extParam is a fresh four-byte array, so getExtParam() returns a non-null
            // array even after the short constructor.
            this.extParam = new byte[4];
            StringBuilder describe = new StringBuilder();
            describe.append("YCSetStreamName:" + this.data.length);
        }

        public YCSetStreamName(byte[] data, long seqId, byte[] extParam) {
            this.data = data;
            this.seqId = seqId;
            this.extParam = extParam;
            StringBuilder describe = new StringBuilder();
            describe.append("YCSetStreamName:" + this.data.length);
        }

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
            // SET_STREAM_NAME (15), inherited from YCMethodRequest, so it resolves without
            // qualification.
            return SET_STREAM_NAME;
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
     * VP统计数据
     */
    public static class YCVpStatistics implements YCMethodRequest {
        /**
         * Raw statistics bytes with no stream id.
         */
        public final String TAG = "YCVpStatistics";

        public byte[] data;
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
            // SET_VP_STATISTICS (12).
            return SET_VP_STATISTICS;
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


    public static class YCSetVPList implements YCMethodRequest {
        /**
         * List data bytes for a sid and login type. The short constructor leaves streamName and
         * extParam null and seqId 0, while the long one sets all six fields.
         */
        public final String TAG = "YCSetVPList";

        public byte[] vpListData;
        public byte[] streamName;
        public long sid;
        public int loginType;
        public long seqId;
        public byte[] extParam;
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
            // SET_VP_LIST (10).
            return SET_VP_LIST;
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
     * 离开Anchor角色
     */
    public static class YCLeaveAnchorRole implements YCMethodRequest {
        /**
         * Leaves the role for one stream, carrying the appid, stream name and push type.
         */
        public final String TAG = "YCLeaveAnchorRole";

        public int appid;
        public long streamId;
        public String streamName;
        public int pushType;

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

        public String getStreaName() {
            return streamName;
        }

        @Override
        public int getMethodId() {
            // LEAVE_ANCHOR_ROLE (14).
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
         * A single boolean flag with no stream or app id attached.
         */
        public final String TAG = "AppBackgroud";

        public boolean mToBackground = false;

        public YCAppBackgroud(boolean toBackground) {
            this.mToBackground = toBackground;
        }

        public boolean getToBackground() {
            return mToBackground;
        }

        @Override
        public int getMethodId() {
            // APP_BACKGROUD (6).
            return APP_BACKGROUD;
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
     * 服务控制Token
     */
    public static class YCUpdateToken implements YCMethodRequest {
        /**
         * Token bytes and an int type. The token array is referenced, not copied.
         */
        public final String TAG = "UpdateToken";

        public byte[] mToken = null;
        public int mTokenType = 0;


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

        public void setTokenType(int tokenType) {
            this.mTokenType = tokenType;
        }

        @Override
        public int getMethodId() {
            // Resolves to 5 through the inherited UPDATETOKEN constant.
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

    public static class YCSetPublisherConfigs implements YCMethodRequest {
        /**
         * Integer-keyed integer configs for a publisher on one app and stream.
         */
        public final String TAG = "SetPublisherConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, Integer> mConfigs;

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
            // SET_PUBLISHER_CONFIGS (308), which YCMethodRequest lists in its download block.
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

    public static class YCSetP2PConfigs implements YCMethodRequest {
        /**
         * Same shape as YCSetPublisherConfigs, except that the map values are strings.
         */
        public final String TAG = "SetP2PConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, String> mConfigs;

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
            // SET_P2P_CONFIGS (13).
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
         * JSON text passed as one String. Nothing in this class parses or validates it.
         */
        public final String TAG = "SetJsonConfigs";

        public int mAppId;
        public String mJsonConfigs;
        public long mStreamId;

        /**
         * Order (appId, jsonConfigs, streamId) puts the stream id last, unlike
         * YCSetPublisherConfigs and YCSetP2PConfigs, where it comes second.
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
            // SET_JSON_CONFIGS (23).
            return SET_JSON_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Always synchronous, whereas the two map-based config classes below let the caller
            // choose.
            return false;
        }
    }




    /**
     * 设置流配置
     */
    public static class YCSetStreamConfigs implements YCMethodRequest {
        /**
         * Per-stream integer configs whose async mode is picked at construction.
         */
        public final String TAG = "SetStreamConfigs";

        public int mAppId;
        public long mStreamId;
        public Map<Integer, Integer> mConfigs;
        /**
         * Decides isAsync(). The three-argument constructor sets false, so only the four-argument
         * one can make the request asynchronous.
         */
        public boolean mAsync;

        /**
         * Default form, which is synchronous.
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
            // SET_STREAM_CONFIGS (17).
            return SET_STREAM_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Returns the stored flag rather than a constant, so the same class can be sent either
            // way.
            return mAsync;
        }


        /**
         * Explicit-mode form. For example, async true makes isAsync() return true for this
         * instance only.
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
         * App-wide integer configs with no stream id, following the same async rule as
         * YCSetStreamConfigs.
         */
        public final String TAG = "SetConfigs";

        public int mAppId;
        public Map<Integer, Integer> mConfigs;
        /**
         * False unless the three-argument constructor passes true.
         */
        public boolean mAsync;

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
            // SET_CONFIGS (4).
            return SET_CONFIGS;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Per-instance mode, taken from mAsync.
            return mAsync;
        }


        /**
         * Explicit-mode form, which stores whatever async value the caller passes.
         */
        public YCSetConfigs(int appId, Map<Integer, Integer> configs, boolean async) {
            this.mAppId = appId;
            this.mConfigs = configs;
            this.mAsync = async;
        }

    }
}
