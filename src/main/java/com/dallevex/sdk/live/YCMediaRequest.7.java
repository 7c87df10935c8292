package com.dallevex.sdk.live;
import java.util.Set;

/**
 * <p/>
 * 主播自身相关操作method基类
 */
public class YCMediaRequest {

    /**
     * 请求一个默认的YC Login请求
     */
    public static class YCLogin implements YCMethodRequest {

        /**
         * TAG is a per-instance final field, not a static constant, so every request object
         * carries its own copy of the string.
         */
        public final String TAG = "Login";
        /**
         * All login fields stay public and mutable after construction, so a caller can change any
         * of them through the setters or directly before the request is sent.
         */
        public int mAppid = 0;//yy分配的appId
        public long mSid = 0;//主播的handlerSID
        public long mUid = 0;//主播的yyID
        public int mWanIp = 0;//主播的外网IP
        public int mWanIsp = 0; //ISP
        public int mAreaType = 0;
        /**
         * The token array is stored by reference, not copied. Changes the caller makes to the
         * passed array later are seen by this request, and getToken returns that same array.
         */
        public byte[] mToken = null;//sToken
        public long mGroupId = 0;//主播的groupId
        public long mSponsorUid = 0;//Sponsor uid

        /**
         * The arguments map one-to-one onto the fields in order. Swapping sid, uid and groupId,
         * which are all long, still compiles but sends the wrong ids.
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
            // Method id 1 is the login entry. Together with Logout (2) and APStates (11) it forms
            // the session group of ids. Each id here must map to exactly one request class.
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

        /**
         * This setter takes an int while mSid and the constructor use long. A caller holding a
         * long sid must cast it, which drops the high bits of values beyond the int range.
         */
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

        public final String TAG = "YCAPStates";
        public long sid = 0;
        public int state = 0;

        public YCAPStates(long aSid, int aState) {
            sid = aSid;
            state = aState;
        }

        /**
         * getAP returns the sid field under a different name.
         */
        public long getAP() {

            return sid;
        }

        public int getState() {

            return state;
        }

        @Override
        public int getMethodId() {

            // Session-group id, kept apart from the audio ids (101 to 125), the video ids (201 to
            // 229), chat (301) and recording (331 to 334).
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

        public final String TAG = "Logout";

        public YCLogout() {
        }

        @Override
        public int getMethodId() {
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

        public final String TAG = "OpenMic";

        public long mStreamId = 0;

        public YCOpenMic(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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

        public final String TAG = "closemic";

        public long mStreamId = 0;

        public YCCloseMic(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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

        public final String TAG = "StartMicRecording";

        public long mStreamId = 0;

        public int    mTestMode   =0;

        public YCOpenMicRecording(long streamId, int testMode) {
            mStreamId = streamId;
            mTestMode = testMode;
        }

        @Override
        public int getMethodId() {
            // The recording ids 331 and 332 sit next to the upload ids 333 and 334. The id, not
            // the tag, tells these four apart.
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

        public final String TAG = "StopMicRecording";

        public long mStreamId = 0;

        public YCCloseMicRecording(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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
     * This class reuses the tag "StartMicRecording" from YCOpenMicRecording, so logs cannot tell
     * the two apart by tag. Only the method id (333 vs 331) tells them apart.
     */
    public static class YCStartAudioUpload implements YCMethodRequest{
        public final String TAG = "StartMicRecording";

        public long mStreamId = 0;

        public YCStartAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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
     * This class reuses the tag "StopMicRecording" from YCCloseMicRecording. Only the method id
     * (334 vs 332) tells them apart.
     */
    public static class YCStopAudioUpload implements YCMethodRequest{
        public final String TAG = "StopMicRecording";

        public long mStreamId = 0;

        public YCStopAudioUpload(long streamId) {
            mStreamId = streamId;
        }

        @Override
        public int getMethodId() {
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

        public final String TAG = "SetUidMute";

        public long streamId;

        public int mute;

        /**
         * isVodType is an int flag, not a boolean. The two-argument constructor leaves it at 0, so
         * new SetUidMute(id, m) sends the same data as new SetUidMute(id, m, 0).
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

        public final String TAG = "SetAudioLevel";

        public long streamId;

        public int level;

        public boolean open;

        public int isVodType = 0;

        /**
         * Same pattern as SetUidMute. Without the fourth argument, isVodType is 0. The level is
         * sent together with the open flag and is not range-checked here.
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


    /**
     * Carries only an on/off flag under method id 117. The AEC mode choice goes separately through
     * YCSetAECType (120).
     */
    public static class YCSetAEC implements YCMethodRequest {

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
         * The parameter is named enable but is stored as the type value, so any int passes through
         * unchanged.
         */
        public YCSetAECType(int enable){

            mType =  enable;
        }

        public int getType(){

            return mType;
        }

        @Override
        public int getMethodId() {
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

        public boolean mEnable = false;

        public YCMuteAudio(boolean enable) {
            mEnable = enable;
        }

        public boolean getEnable() {
            return mEnable;
        }

        @Override
        public int getMethodId() {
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

        /**
         * db is a raw int sent for one stream id, with no clamping here.
         */
        public final String TAG = "SetVolumeDb";

        public long streamId = 0;

        public int db = 0;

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

        public int mDiagnose;

        public YCAudioDiagnose(int setting) {
            mDiagnose = setting;
        }

        public int getDiagnose() {
            return mDiagnose;
        }

        @Override
        public int getMethodId() {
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
     * Camera start is one of the synchronous requests (isAsync false), together with
     * StartCameraCustom, GetBitrate, GetFps, PauseEncode and ResumeEncode. Any other request
     * returns true.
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
            return 201;
        }

        @Override
        public String getTag() {
            return TAG;
        }

        @Override
        public boolean isAsync() {
            // Returning false marks this request as synchronous. Changing it alters how the caller
            // treats completion of the request.
            return false;
        }
    }

    /**
     * Unlike the other classes, this one has no TAG field. getTag returns a literal, so the tag is
     * fixed to the class name string.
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
         * Seven int arguments in a fixed order: width, height, frame rate, bitrate, preset, camera
         * type, rotation. Swapping any of them compiles without error, so check the order at call
         * sites.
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

    public static class YCStopCamera implements  YCMethodRequest{

        public final String TAG="StopCamera";
        public YCStopCamera(){

        }
        @Override
        public int getMethodId() {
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

        public final String TAG = "StartPublishVideo";

        public YCStartPublishVideo() {
        }

        @Override
        public int getMethodId() {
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
         * The tag reads "StopPublicVideo", while the class name says Publish. Log searches must
         * use the tag as it is written.
         */
        public final String TAG = "StopPublicVideo";

        public YCStopPublishVideo() {
        }

        @Override
        public int getMethodId() {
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
         * The subscribe and leave requests keep their ids in final fields, so a request object
         * always targets the group and stream it was built with.
         */
        public final long mUserGroupId;

        public final long mStreamId;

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
            return 210;
        }

        @Override
        public String getTag() {
            // The tag names AV record, while the class says server record. getTag returns this
            // literal because the class has no TAG field.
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

        public YCSwitchCamera(int cameraType) {
            mCameraType = cameraType;
        }

        public int getCameraType() {
            return mCameraType;
        }


        @Override
        public int getMethodId() {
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

        /**
         * GetBitrate and GetFps take no arguments and are synchronous, so the caller is expected
         * to read a result at once rather than wait for a callback.
         */
        public final String TAG = "GetBitrate";

        public YCGetBitrate() {
        }

        @Override
        public int getMethodId() {
            return 216;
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
     * get fps
     */
    public static class YCGetFps implements YCMethodRequest {

        public final String TAG = "GetFps";

        public YCGetFps() {
        }

        @Override
        public int getMethodId() {
            return 217;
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
     * pause encode
     */
    public static class YCPauseEncode implements YCMethodRequest {

        /**
         * Pause (218) and resume (219) are both synchronous. The resume tag reads "StartEncode",
         * not ResumeEncode.
         */
        public final String TAG = "PauseEncode";

        public YCPauseEncode() {
        }

        @Override
        public int getMethodId() {
            return 218;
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
     * resume encode
     */
    public static class YCResumeEncode implements YCMethodRequest {

        public final String TAG = "StartEncode";

        public YCResumeEncode() {
        }

        @Override
        public int getMethodId() {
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

        /**
         * The text is final, while color and height stay mutable public fields. The text is stored
         * without a null or length check.
         */
        public final String TAG = "SendChatText";

        //string
        public final String mText;

        //color
        public int mColor;

        //height
        public int mHeight;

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
            // Chat requests start at method id 301, apart from the audio, video and recording
            // groups.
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


}
