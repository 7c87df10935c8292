package com.dallevex.sdk.live;

import android.content.res.AssetManager;

import com.dallevex.sdk.api.HYConstant;
import java.util.Map;
import java.util.Vector;

/*
 * Nested request classes for stream switching and starting, AI model setup, statistics reporting
 * and group join/quit.
 */
public class YCMediaRequest {

    /**
     * Every request in this file maps to one fixed numeric method id; all are async except
     * YCGetCapacities and YCGetRecordParams.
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
         * Parameter order differs from the field order: isHlsAbr, isLowLatency and the pull reason
         * come before bitRateList. The collections and streamMsg are stored by reference, so later
         * changes by the caller are visible through this request.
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
         * configMap and streamMsg are kept by reference, not copied, so the caller should not
         * mutate them before the request is consumed.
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

    public static class YCSetStreamMessages implements YCMethodRequest {

        public long streamId;
        public int streamType;
        public Map<Integer, HYConstant.HyStreamMessage> streamMsgs;

        /**
         * streamMsgs is stored by reference and may be null; no copy or check is made here.
         */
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

    public static class YCSetAIPLCModulePathEx implements YCMethodRequest {

        /**
         * This instance field duplicates the string returned by getTag; changing one does not
         * change the other.
         */
        public final String TAG = "YCSetAIPLCModulePathEx";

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

    public static class YCSetAIPLCModulePath implements YCMethodRequest {

        public final String TAG = "YCSetAIPLCModulePath";

        public String modelPath = "";
        /**
         * pathLen is taken as given and is never compared with modelPath.length().
         */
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

    public static class YCReportDownloadMeasure implements YCMethodRequest {

        /**
         * The TAG field and getTag both use "ReportDownloadMeasure", without the class-name
         * prefix.
         */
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
     * No getters; the consumer has to read the public fields directly.
     */
    public static class YCSendStructuredMessage implements YCMethodRequest {

        public int type;
        /**
         * data is stored as given; null is not rejected here.
         */
        public String data;
        public long streamId;

        public YCSendStructuredMessage(long streamId, int type, String data) {
            this.streamId = streamId;
            this.type = type;
            this.data = data;
        }

        @Override
        public int getMethodId() {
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
     * Fields start as empty strings, but the constructor overwrites them with whatever is passed,
     * including null.
     */
    public static class YCUpdateCloudGameInfo implements YCMethodRequest {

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

    public static class YCSetAIModelEx implements YCMethodRequest {

        /**
         * The tag here leaves out the "YC" prefix used by the class name.
         */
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

    public static class YCSetEnableAudioDecodedDataBack implements YCMethodRequest {

        public final String TAG = "SetEnableAudioDecodedDataBack";
        /**
         * Defaults to false, but the only constructor always sets it from its argument.
         */
        public boolean bValue = false;

        public YCSetEnableAudioDecodedDataBack(boolean value) {
            this.bValue = value;
        }

        public boolean getValue() {
            return this.bValue;
        }

        @Override
        public int getMethodId() {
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

    public static class YCSetAIModel implements YCMethodRequest {

        public final String TAG = "SetAIModel";

        public String modelPath = "";
        /**
         * As in YCSetAIPLCModulePath, the length is passed separately and not derived from
         * modelPath.
         */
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

    public static class YCReportSetConfigInfo implements YCMethodRequest {

        public final String TAG = "YCReportSetConfigInfo";

        /**
         * Integer keys for YCReportSetConfigInfo.key, numbered 0 to 3; the constructor does not
         * check that key is one of them.
         */
        public static final class ReportConfigInfoKey {
            public static final int publish_config = 0;
            public static final int play_config = 1;
            public static final int video_param = 2;
            public static final int audio_param = 3;
        }

        /**
         * The request carries only raw values; info is passed through as is.
         */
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

    public static class YCSignalStreamStatInfo implements YCMethodRequest {

        public final String TAG = "YCSignalStreamStatInfo";

        /**
         * All values are longs and are stored unchanged; no average or count is derived here.
         */
        public long streamID;
        public long aveDelayInfo;
        public long maxDelayInfo;
        public long minDelayInfo;
        public long totalDelayCnt;
        public long largeDelayCnt;
        public long validDelayCnt;

        /**
         * Constructor takes validDelayCnt before largeDelayCnt, while the assignments and fields
         * list largeDelayCnt first; call sites must follow the parameter order, not the field
         * order.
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

    public static class YCSubscribeStream implements YCMethodRequest {

        public final String TAG = "YCSubscribeStream";

        public long streamId;
        /**
         * true subscribes and false unsubscribes; isVideo selects the media kind for the same
         * stream.
         */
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

    public static class YCQuitGroup implements YCMethodRequest {
        public long streamId;

        public YCQuitGroup(long streamId) {
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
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

    public static class YCJoinGroup implements YCMethodRequest {

        /**
         * roomID is stored by reference with no null check.
         */
        public String roomID;
        public long streamId;

        /**
         * The constructor takes streamId first, then roomID.
         */
        public YCJoinGroup(long streamId, String roomID) {
            this.roomID = roomID;
            this.streamId = streamId;
        }

        @Override
        public int getMethodId() {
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

    public static class YCRenderStatistic implements YCMethodRequest {

        public long mStreamId;
        /**
         * Both maps are kept by reference; the caller owns them and should not modify them after
         * hand-off.
         */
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

    public static class YCDecoderStatistic implements YCMethodRequest {

        public long mStreamId;
        /**
         * Same layout as YCRenderStatistic; only the method id and tag differ.
         */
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


    public static class YCEncoderStatistic implements YCMethodRequest {
        public long mStreamId;
        /**
         * Same layout as the other statistic requests; the maps are not copied.
         */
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

    public static class YCSetAppPublishId implements YCMethodRequest {

        public final String TAG = "SetAppPublishId";

        /**
         * Defaults to 0 until the constructor assigns it.
         */
        public long mPublishid = 0;

        public YCSetAppPublishId(long publishId) {
            this.mPublishid = publishId;
        }

        public long getPublishId() {
            return this.mPublishid;
        }

        @Override
        public int getMethodId() {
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

    public static class YCGetCapacities implements YCMethodRequest {
        public String key;
        /**
         * Result slot, left at 0 by the constructor; defaultValue is kept separately and is never
         * copied into it here.
         */
        public long value;
        public long defaultValue;

        /**
         * Argument order is (defaultValue, key), the reverse of the field declaration order, so
         * swapping them at a call site still compiles only if key is passed as a String.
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
            return 352;
        }

        @Override
        public String getTag() {
            return "YCGetCapacities";
        }

        /**
         * Not async, so the caller waits for the result; value is filled in through setValue and
         * read back with getValue afterwards. Until then getValue returns 0, not defaultValue.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }


    public static class YCChangeAppIdTo implements YCMethodRequest {
        public final String TAG = "YCChangeAppIdTo";
        public int appId;
        /**
         * appUa is stored as passed, and may be null.
         */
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


    public static class YCGetRecordParams implements YCMethodRequest {

        /**
         * Only one constant exists, so getParamType currently always yields 0 for a non-null
         * paramType.
         */
        public enum ParamsType {
            E_VOD_GET_CATCH_DURATION, // 获取vod缓存录制时长
            
        }
        public long streamId;
        public ParamsType paramType;
        public long param;
        /**
         * Unlike the other requests, the method id here is a mutable field with a default of 322,
         * and setMethodId can redirect this same request object to a different id before it is
         * dispatched.
         */
        public int methodId = 322;

        public YCGetRecordParams(long streamId, ParamsType paramType) {
            this.streamId = streamId;
            this.paramType = paramType;
        }

        public long getStreamId() {
            return streamId;
        }

        /**
         * Returns the enum's ordinal, so the value depends on declaration order in ParamsType;
         * reordering or inserting constants changes what is sent. Throws NullPointerException when
         * the request was built with a null paramType.
         */
        public int getParamType() {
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

        /**
         * Synchronous, like YCGetCapacities: param starts at 0 and only holds a result after
         * setParam has been called on this object.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }

    public static class YCGetAutoStaticsData implements YCMethodRequest {

        public int appid;
        public int mAutoFlag;
        /**
         * The field name is kept as spelled, but the getter is spelled getFpsSwitchCnt.
         */
        public int mFpsSwichtCnt;
        public int mDstFps;
        /**
         * streamId is final while the other fields stay public and mutable, so only the stream
         * can't be reassigned after construction.
         */
        public final long streamId;

        /**
         * Parameter order is (appid, streamId, ...), which differs from the field declaration
         * order; callers must match the parameters.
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

}
