package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import java.util.List;
import java.util.Map;

/**
 * Each nested class is a request value holding arguments plus three fixed answers: a numeric
 * method id, a log tag and whether the call runs asynchronously. The method id is the only thing
 * that tells one request from another, so two classes must never return the same id, and changing
 * an existing id changes which operation is invoked.
 */
public class YCMediaRequest {

    public static class YCStopMicPublish implements YCMethodRequest{

        public long getStreamId() {
            return mStreamId;
        }

        public long mStreamId;

        /**
         * TAG is an instance field, not static, so every request object carries its own copy of
         * the string.
         */
        public final String TAG = "stopMicPublish";

        public YCStopMicPublish(long streamId) {
            this.mStreamId = streamId;
        }

        /**
         * Ids are grouped by feature: 259/260 start and stop camera publish, 261/262 start and
         * stop raw video publish, 263 raw push, 264 key frame, 265 texture push and 274 RGBA push.
         */
        @Override
        public int getMethodId() {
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


    public static class YCStopCameraPublish implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;

        public final String TAG = "StopCameraPublish";

        public YCStopCameraPublish(long streamId) {
            this.mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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
     * All fields are final, so a start request cannot be changed after it is built; build a new
     * one to publish with other settings.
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
         * Arguments are stored unchecked: zero or negative sizes, fps or bitrate are passed on as
         * given.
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


    public static class YCPushRawVideoData implements YCMethodRequest{


        public long getStreamId() {
            return mStreamId;
        }
        public long mStreamId;
        public final String TAG = "PushRawVideoData";
        public byte[] mData;
        public long mTimestampInMs;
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
            return 263;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Frame pushes are synchronous, so the byte arrays are read while the caller still holds
         * them. The arrays are stored by reference, not copied, so changing them after
         * construction changes what this request carries.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }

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
            return 274;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Synchronous like the raw push; mData and mExtraData are kept by reference.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }


    /**
     * Fields here have no m prefix and there is no getStreamId accessor, unlike the other push
     * requests; code reading this request uses the fields directly.
     */
    public static class YCPushVideoTexture implements YCMethodRequest{



        public long streamId;
        public final String TAG = "PushVideoTexture";
        public int textureId;
        public int width;
        public int height;
        public int rotation;
        public long timestamp;
        public float[] matrix;
        public byte[] extraData;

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
            return 265;
        }



        @Override
        public String getTag() {
            return TAG;
        }

        /**
         * Synchronous; matrix and extraData are kept by reference, so they must not be reused for
         * the next frame before this call returns.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }


    /**
     * mStreamId is final here, unlike most stop requests, and there is no getter; read the field
     * directly.
     */
    public static class YCForceKeyFrame implements YCMethodRequest{

        public final String TAG = "ForceKeyFrame";

        public final long mStreamId;
        public YCForceKeyFrame (long streamId) {
            this.mStreamId = streamId;
        }


        @Override
        public int getMethodId() {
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


    public static class YCGetVideoRenderPts implements YCMethodRequest{


        /**
         * This is the only request whose id is a mutable field, not a constant; setMethodId
         * changes which operation the same object stands for, and the default is 257.
         */
        public int methodId = 257;
        public long streamId;


        /**
         * Only meaningful after the synchronous call has stored a value here.
         */
        public long getRenderPts() {
            return renderPts;
        }

        /**
         * Unlike the other requests, this one is also filled in after the call: the render pts is
         * written back through setRenderPts and read with getRenderPts. It stays 0 until set, so a
         * 0 read cannot tell an unset value from a real pts of 0.
         */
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

        /**
         * Must stay synchronous, because the caller reads renderPts straight after the call; an
         * asynchronous call would return before the value is written.
         */
        @Override
        public boolean isAsync() {
            return false;
        }
    }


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
     * Synchronous, unlike most control requests here; the request object is stored as given, so
     * the caller must not change it until the call returns.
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
            return 302;
        }

        @Override
        public String getTag() {
            return "YCCloudStreamTaskModify";
        }

        @Override
        public boolean isAsync() {
            return false;
        }
    }

    /**
     * Synchronous counterpart of the modify request above, carrying the common request type.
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
         * The getter name says down-stream config, but it returns the login config passed to the
         * constructor.
         */
        public HYConstant.HYVoiceRoomLoginConfig getVoiceRoomDownStreamConfig() {
            return mConfig;
        }

        public YCGetMediaProxy(long roomId, long streamId, HYConstant.HYVoiceRoomLoginConfig config){
            this.mRoomId = roomId;
            this.mStreamId = streamId;
            this.mConfig = config;
        }

        @Override
        public int getMethodId() {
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

        public YCVoiceRoomMuteSpecificUser(long roomId, long uid, long sessionId, boolean mute){
            this.mRoomId = roomId;
            this.mUid = uid;
            this.mSessionId = sessionId;
            this.mMute = mute;
        }

        @Override
        public int getMethodId() {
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
     * policy defaults to 0 only until the constructor runs, and the constructor always overwrites
     * it.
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

    public static class YCRtmpReconnection implements  YCMethodRequest {

        public long getStreamId() {
            return streamId;
        }
        public long streamId;

        public byte[] getUrl() {
            return url;
        }
        /**
         * The URL is held as raw bytes, not a String, and the array is kept by reference.
         */
        public byte[] url;


        public YCRtmpReconnection(long streamId,byte url[]){
            this.url=url;
            this.streamId=streamId;
        }

        @Override
        public int getMethodId() {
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
     * Ids 401 to 403 form the OB stream group; playerId links start, transform and stop for the
     * same stream, so the same value must be used across all three.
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
         * The lists and map are stored by reference; later changes by the caller show up in this
         * request.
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


    public static class YCStopOBStream implements YCMethodRequest {

        public YCStopOBStream(long playerId){
                this.playerId=playerId;
        }

        public long playerId;


        @Override
        public int getMethodId() {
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
     * myStreamId is the current stream and targetStreamId the stream to switch to; this one also
     * carries a pull reason, which the VOD variant lacks.
     */
    public static class YCSwitchStream implements  YCMethodRequest {

        public long myStreamId;
        public long targetStreamId;
        public int lineId;
        public int codeRate;
        public String playUrl;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public int autoBitrate;
        public HYConstant.PULL_STREAM_REASON pullStreamReason;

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
     * Same fields as the switch request apart from the pull reason, but it is a different
     * operation with id 354.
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

    public static class YCUpdateAutoBitrateStreams implements YCMethodRequest{

        public long streamId;
        /**
         * The map is keyed by Integer and stored as given, not copied.
         */
        public Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams;

        public YCUpdateAutoBitrateStreams(long streamId, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streams) {
            this.streamId = streamId;
            this.streams = streams;
        }

        @Override
        public int getMethodId() {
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
     * Recorder requests use the low ids 18 and 19. Note the lowercase streamid getter name, unlike
     * getStreamId elsewhere.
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

        public YCSetRecorderConfigs(String cachedir,int cacheseconds,long streamid){
            this.cachedir=cachedir;
            this.cacheseconds=cacheseconds;
            this.streamid=streamid;
        }


        @Override
        public int getMethodId() {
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
     * Times are int milliseconds; before_ms and after_ms give the window around video_pts. For
     * example, pts 10000 with 2000 before and 3000 after spans 8000 to 13000, if the receiver
     * reads them that way.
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
         * The parameter is named streamid but is stored in streamId.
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
}
