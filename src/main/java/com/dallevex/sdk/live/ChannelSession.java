/*
 * Wraps one native media session handle behind a Java object. The constructor asks native code for
 * a context handle, and most public methods pack their arguments into a MediaInvoke event for
 * handleInvoke, which passes the event and that handle to HandleInvokeEvent and returns the native
 * long; most wrappers treat a result of 1 as success. A few queries instead build a Marshallable
 * request, send it through invoke, and pop the reply's fields in a fixed order, while audio and
 * capability settings call dedicated native methods directly. Java-side state covers login
 * (isPrepared and the ids), the current CameraClient, a reusable direct frame buffer read back in
 * onDecodedVideoBufferCallBack, a mic mute flag, and texture encoding through VideoEncoderCenter.
 * Native methods need the libraries that loadLibraries loads; without them, handleInvoke and
 * invoke catch the UnsatisfiedLinkError and return 0 or null.
 */
package com.dallevex.sdk.live;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Handler;

import com.dallevex.hyrender.api.HYCMEnhanceConfigItem;
import com.dallevex.hyrender.api.HYCRenderFrameBuffer;
import com.dallevex.hyrender.api.HYMHDRRenderConfig;
import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYVideoEncConfig;
import com.dallevex.sdk.api.HyVodPlayerInfo;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.CameraClient;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.encode.TextureEncoder;
import com.dallevex.sdk.live.video.encode.VideoEncoderCenter;
import com.dallevex.sdk.live.yyproto.Marshallable;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.BaseFilter2;
import app.core.RenderNotify;

/**
 * Public mutable fields with little locking: only isPrepared is changed under the instance lock,
 * and mSwitchingCamera is atomic. No other field is synchronized here.
 */
public class ChannelSession {
    public final String TAG = "ChannelSession";
    /**
     * Process-wide flag shared by all instances. It becomes true only after all four libraries
     * have loaded, and from then on loadLibraries skips loading.
     */
    public static boolean mInit = false;
    /**
     * Native handle returned by the create event in the constructor. 0 means there is no native
     * session, which is what isValid reports and what finalize restores after release.
     * handleInvoke, invoke and several direct native calls all pass this value.
     */
    public long context;

    /*prepare*/
    public boolean isPrepared;

    /**
     * Session identity copied in by login or setUserInfo. mAppid is also read by the camera
     * publish calls, raw video publish, server recording, changeCodeRate and setCommonConfig, so
     * those calls use whatever identity was stored last.
     */
    public int mAppid = -1;
    public String mAppSrc = null;
    public long mUid = 0;
    public long mSid = 0;
    public int mWanIp = 0;
    public int mWanIsp = 0;
    public int mAreaType = 0;

    /**
     * Java-side mirror of the last mute state that SetVirtualMicVolume sent through
     * MediaInvoke.muteMic. Because of it, a mute or unmute event is sent only when the state
     * changes.
     */
    public boolean isMuteMic = false;

    /**
     * Receives media events posted by handleMediaEvent and the decoded frames from
     * onDecodedVideoBufferCallBack. A posted runnable reads this field when it runs, not when it
     * was posted.
     */
    public IChannelSessionCallback mCallback;
    /**
     * Callback to use in caller thread
     */
    public Handler callerThreadHandler = null;

    /*camera*/
    public CameraClient camera = null;

    /**
     * Handed to each CameraClient when startCamera or startCameraCustom creates one. Changing the
     * field later does not reach a camera that already exists.
     */
    public HYCameraStatusListener mCameraStatusListener = null;

    /**
     * Default capture size and rate. The m-prefixed copies below start from these values and are
     * overwritten by handleSeverVideoEncConfig.
     */
    public final int kPreferVideoWidth = 320;
    public final int kPreferVideoHeight = 240;
    public final int kPreferFrameRate = 10;
    public int mPreferFrameRate = kPreferFrameRate;
    public int mPreferVideoWidth = kPreferVideoWidth;
    public int mPreferVideoHeight = kPreferVideoHeight;
    /**
     * Created on first use by detectMicPermission and then reused for later checks.
     */
    public AudioRecPermissionDet audioRecPermissionDet = null;

    /**
     * Direct buffer that createByteBufferIfNeed sizes and onDecodedVideoBufferCallBack copies
     * from. mFrameBufferLength holds the length last requested, which decides whether the buffer
     * is reallocated.
     */
    public ByteBuffer mFrameBuffer = null;
    public int mFrameBufferLength = 0;
    /**
     * Guards switchCamera so that a switch request arriving while another is running is refused,
     * not queued.
     */
    public AtomicBoolean mSwitchingCamera = new AtomicBoolean(false);

    /**
     * Frame count from the two push methods and the wall-clock time of the last count log.
     * Together they limit logging to once every 5000 ms; startRawVideoPublish resets the count.
     */
    public long handleRawVideoDataCount = 0;
    public long lastLogTime = 0;

    /**
     * Torch modes for setCameraTorchMode. Any mode other than kCameraTorchModeTorchOn turns the
     * torch off.
     */
    public static final int kCameraTorchModeTorchOff = 0;
    public static final int kCameraTorchModeTorchOn = 1;

    /**
     * Receives texture frames, bitrate changes and key-frame requests per stream id. Raw, RGBA and
     * encoded data go to native code through handleInvoke instead.
     */
    public final VideoEncoderCenter mVideoEncoderCenter;
    public AudioManager audiomanager;

    public int getAppId() {
        return mAppid;
    }
    public String getAppSrc() {
        return mAppSrc;
    }

    /**
     * Plain holder of stream parameters, all zero until set. Being a non-static inner class, each
     * instance is bound to a ChannelSession.
     */
    public class VideoSPSInfo {
        public int appId = 0;
        public long streamId = 0;
        public int fps = 0;
        public int width = 0;
        public int height = 0;
    }

    /**
     * Order matters here. The callback and handler are stored first, and then the create event is
     * sent. Each construction also starts a separate thread named AppStatusReportUtil that runs a
     * new AppStatusReportUtil.
     */
    public ChannelSession(Handler handler, int flag, HYConstant.SignalClientInfo SCInfo,
                          HYConstant.MonitorReportInfo MAInfo, String uid,
                          IChannelSessionCallback callback) {
        setChannelSessionCallback(callback);
        callerThreadHandler = handler;
        // context still holds its default 0 at this point, so the create event goes out without a
        // handle, and the returned value becomes the handle for every later call. A zero result is
        // only logged, so the object is built anyway with isValid false.
        context = handleInvoke(MediaInvoke.createInfo(0, flag, SCInfo, MAInfo, uid));
        if (0 == context) {
            YCLog.error(this, "channelsession create failed");
        }
        mVideoEncoderCenter = new VideoEncoderCenter(this);
        AppStatusReportUtil appReportThread = new AppStatusReportUtil();
        Thread t = new Thread(appReportThread);
        t.setName("AppStatusReportUtil");
        t.start();

    }

    /**
     * Milliseconds from System.nanoTime, a monotonic clock that wall-clock changes do not affect;
     * for example, 2,500,000,000 ns gives 2500. Only differences between two values carry meaning.
     */
    public static long getTickCountLong() {
        return System.nanoTime() / 1000000L;
    }

    public void setChannelSessionCallback(IChannelSessionCallback c) {
        mCallback = c;
    }

    /**
     * Loads the four native libraries in a fixed order. If any load throws UnsatisfiedLinkError,
     * the flag stays false and a later call retries the whole sequence; libraries loaded before
     * the failure stay loaded. Returns the flag, which is true at once on repeat calls after a
     * success.
     */
    public static boolean loadLibraries() {
        try {
            if (!mInit) {
                System.loadLibrary("hyaudioengine");
                System.loadLibrary("ffmpeg-neon");
                System.loadLibrary("hymediatrans");
                System.loadLibrary("YCloudLive");
                mInit = true;
            }
        } catch (UnsatisfiedLinkError e) {
            mInit = false;
            YCLog.error(ChannelSession.class, "ChannelSession LoadLibrary failed " + e.getMessage());
        }

        return mInit;
    }

    /**
     * Runs on the garbage collector's finalizer thread. It sends the release event with the
     * current handle, then zeroes context so any later call passes 0, and drops the frame buffer
     * reference.
     */
    @Override
    public void finalize() throws Throwable {
        YCLog.info(this, "channelsession release");
        handleInvoke(MediaInvoke.releaseInfo());
        context = 0;
        mFrameBuffer = null;
        super.finalize();
    }

    /**
     * Central path for event calls. A null event returns 0 without touching native code, and an
     * UnsatisfiedLinkError from HandleInvokeEvent is logged and also yields 0. Since most wrappers
     * compare the result with 1, both cases read as failure, while wrappers that return the raw
     * long pass the 0 through.
     */
    public long handleInvoke(MediaInvoke.MediaInvokeEvent event) {
        if (null == event)
            return 0;
        try {
            return HandleInvokeEvent(context, event.evtType, event.data);
        } catch (UnsatisfiedLinkError e) {
            YCLog.info(this, "[HYCall] handleInvoke crash evtType:%d", event.evtType);
        }
        return 0;
    }

    /**
     * Byte-level path used by the Marshallable queries. The event type and the marshalled bytes go
     * to invokeSync together with the handle, and the native reply bytes come back unchanged. A
     * link error is printed and turned into null.
     */
    public byte[] invoke(int evtType, byte[] data) {
        try {
            return invokeSync(context, evtType, data);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    // Formats the value as an unsigned 64-bit decimal number.
    private String longToUnsignedString(long v) {
        if (v >= 0) {
            return Long.toString(v);
        } else {
            // Negative inputs stand for unsigned values of 2^63 or more. The unsigned shift halves
            // the value without its sign, dividing by 5 then gives the unsigned value divided by
            // 10, and the last digit is what remains. Example with v = -1, that is 2^64 - 1: v >>>
            // 1 = 9223372036854775807, divided by 5 gives 1844674407370955161, and v - quot * 10
            // wraps to 5, so the output is 18446744073709551615.
            long quot = (v >>> 1) / 5;
            return Long.toString(quot) + (v - quot * 10);
        }
    }

    /**
     * False when the constructor's create event returned 0, or after finalize has released the
     * native session.
     */
    public boolean isValid() {
        return context != 0;
    }

    /**
     * Reads the flag under the instance lock, the same lock that login and logout use when they
     * change it.
     */
    public boolean isPrepared() {
        synchronized (this) {
            return isPrepared;
        }
    }

    public long getUID() {
        return mUid;
    }

    /**
     * mAppid changes before the native call and stays changed even when the call does not return
     * 1.
     */
    public boolean ChangeAppIdTo(int appid, String appUa) {
        YCLog.info(this, "[HYCall] channelSession ChangeAppIdTo " + appid + " appUa:" + appUa);
        mAppid = appid;
        return handleInvoke(MediaInvoke.changeAppIdTo(appid, appUa)) == 1;
    }

    /**
     * The argument order differs between this signature and the event: height comes before width
     * here, while MediaInvoke.pushEncodedVideoData takes frameType and codecType first.
     */
    public boolean pushEncodedVideoData(long sid, byte[] data, int len, int height, int width, int frameType, int codecType, Map<Integer, Integer> mapSei, List<HYConstant.HYVDelayNodeInfo> tsInfos) {
        return handleInvoke(MediaInvoke.pushEncodedVideoData(sid, frameType, codecType, height,
                width, data, mapSei, tsInfos)) == 1;

    }

    /**
     * While prepared, a second call returns true even when uid or sid differ and only logs the
     * mismatch, so switching identity goes through logout first. The identity fields are stored
     * before the native login, and the flag ends up as whether the native result equals 1. A
     * failed login therefore leaves the session unprepared but holding the new ids.
     */
    public boolean login(int appid,
                         long sid,
                         long uid, int wanIp,
                         int wanIsp,
                         int areaType,
                         long imsi,
                         byte[] ua,
                         long groupId,
                         long sponsorUid) {
        YCLog.info(this, "[HYCall] session login appid=%d sid =%d, uid=%d, wanIp=%d, wanIsp=%d, areaType=%d, imsi=%d, groupId=%d, sponsorUid=%d start", appid, sid, uid, wanIp, wanIsp, areaType, imsi, groupId, sponsorUid);
        if (isPrepared()) {
            if ((uid == mUid) && (sid == mSid))
                YCLog.info(this, "[HYCall] Channel session has logined uid =%d,sid=%d", uid, sid);
            else
                YCLog.info(this, "[HYCall] Channel session has logined but uinfo changed uid =%d %d,topSid=%d %d", uid, mUid, sid, mSid);

            return true;
        }

        // Second check under the lock, because another thread may have claimed the flag since
        // isPrepared() read it above. Claiming it here means only one caller reaches
        // MediaInvoke.loginInfo, and a racing caller returns true at once.
        synchronized (this) {
            if (isPrepared)
                return true;
            isPrepared = true;
        }

        mAppid = appid;
        mUid = uid;
        mSid = sid;
        mWanIp = wanIp;
        mWanIsp = wanIsp;
        mAreaType = areaType;

        // Sent outside the lock; meanwhile other threads see isPrepared as true.
        long result = handleInvoke(MediaInvoke.loginInfo(appid, uid, sid, wanIp, wanIsp, areaType, imsi, ua, groupId, sponsorUid));

        YCLog.info(this, "[HYCall] channelsession appid=%d sid =%d, uid=%d, wanIp=%d, wanIsp=%d, areaType=%d, result=%d", appid, sid, uid, wanIp, wanIsp, areaType, result);

        // Replaces the true claimed above with the real outcome, so a later login tries again
        // after a failure.
        isPrepared = (result == 1);


        return isPrepared;
    }

    /**
     * Returns true without any native call when the session is not prepared. Otherwise it clears
     * the flag first, then zeroes uid and sid, and returns whether the native unprepare event
     * answered 1. mAppid and the network fields are kept.
     */
    public boolean logout() {
        boolean r = true;
        if (!isPrepared()) {
            YCLog.error(this, "channelsession Unprepare failed, channel session is not prepared");
            return true;
        }
        synchronized (this) {
            isPrepared = false;
        }

        YCLog.info(this, "channelsession Unprepare.");

        mUid = 0;
        mSid = 0;
        // Only the native result can make logout return false.
        r = handleInvoke(MediaInvoke.unPrepareInfo()) == 1;

        return r;
    }

    /**
     * Tagged with the current mAppid, so it follows the last login, setUserInfo or ChangeAppIdTo.
     */
    public void changeCodeRate(int codeRate) {
        handleInvoke(MediaInvoke.changeCodeRateInfo(codeRate, mAppid));
    }

    /**
     * Builds a log string of key:value pairs, drops the trailing comma and closes the brace, so
     * entries 1→2 and 3→4 log as {1:2,3:4} in the map's iteration order. The map itself, not the
     * string, is what MediaInvoke.setConfigsInfo receives. The map must not be null, since the
     * loop reads its key set.
     */
    public boolean setConfigs(int appid, Map<Integer, Integer> mapConfigs) {
        String v = "{";
        for (Integer k : mapConfigs.keySet()){
            Integer vv = mapConfigs.get(k);
            v+=k;
            v+=":";
            v+=vv;
            v+=",";
        }
        // Removes the last character, which is the trailing comma whenever the map had at least
        // one entry.
        v = v.substring(0,v.length()-1);
        v +="}";
        YCLog.info(this, "[call] channelSession setConfigs appid & values :%d { %s }", appid, v);
        return handleInvoke(MediaInvoke.setConfigsInfo(appid, mapConfigs)) == 1;
    }

    public boolean setJsonConfigs(int appid, String jsonConfig, long configType) {
        YCLog.info(this, "[call] channelSession setJsonConfigs appid & values :%d { %s } streamID:%d", appid, jsonConfig, configType);
        return handleInvoke(MediaInvoke.setJsonConfigsInfo(appid, jsonConfig, configType)) == 1;
    }

    /**
     * Same log formatting as setConfigs, except that the string values are inserted into the log
     * as they are.
     */
    public boolean setP2PConfigs(int appid, long streamId, Map<Integer, String> mapConfigs) {
        String v = "{";
        for (Integer k : mapConfigs.keySet()){
            String vv = mapConfigs.get(k);
            v+=k;
            v+=":";
            v+=vv;
            v+=",";
        }
        v = v.substring(0,v.length()-1);
        v +="}";
        YCLog.info(this, "[call] channelSession setConfigs appid :%d,streamId:%d values :{ %s }", appid, streamId, v);
        return handleInvoke(MediaInvoke.setP2PConfigsInfo(appid, streamId, mapConfigs)) == 1;
    }

    /**
     * Same formatting as setConfigs. submitID is logged under the streamID label and passed to the
     * event as its last argument.
     */
    public boolean setStreamConfigs(int appid, Map<Integer, Integer> mapConfigs, long submitID) {
        String v = "{";
        for (Integer k : mapConfigs.keySet()){
            Integer vv = mapConfigs.get(k);
            v+=k;
            v+=":";
            v+=vv;
            v+=",";
        }
        v = v.substring(0,v.length()-1);
        v +="}";
        YCLog.info(this, "[call] channelSession setStreamConfigs appid & values :%d { %s } streamID:%d", appid, v, submitID);
        return handleInvoke(MediaInvoke.setStreamConfigsInfo(appid, mapConfigs, submitID)) == 1;
    }

    /**
     * Same formatting again; sid is logged as the stream id and sent with the map.
     */
    public boolean setPublisherConfigs(int appid, long sid, Map<Integer, Integer> mapConfigs) {
        String v = "{";
        for (Integer k : mapConfigs.keySet()){
            Integer vv = mapConfigs.get(k);
            v+=k;
            v+=":";
            v+=vv;
            v+=",";
        }

        v = v.substring(0,v.length()-1);
        v +="}";

        YCLog.info(this, "[call] channelSession setPublisherConfigs appid :%d,streamId:%d values :{ %s }", appid, sid, v);
        return handleInvoke(MediaInvoke.setPublisherConfigsInfo(appid, sid, mapConfigs)) == 1;
    }

    public boolean removeStreamConfigs(long streamID) {
        YCLog.info(this, "[HYCall] channelSession removeStreamConfigs streamId:" + streamID);
        return (handleInvoke(MediaInvoke.removeStreamConfigs(streamID)) == 1);
    }

    /**
     * tokenLen travels with the array to MediaInvoke; nothing here checks it against
     * tokenInfo.length.
     */
    public boolean updateToken(byte[] tokenInfo, int tokenLen) {
        return handleInvoke(MediaInvoke.updateTokenInfo(tokenInfo, tokenLen)) == 1;
    }

    /*send broadcast msg*/
    public void signalBroadcast(byte[] data) {
        handleInvoke(MediaInvoke.signalBroadcast(data));
    }

    /**
     * Returns the native result unchanged instead of comparing it with 1, as does
     * setPingGatewayRtt below.
     */
    public long setPingAddrRtt(long rtt, int type) {
        return handleInvoke(MediaInvoke.SetPingAddrRtt(rtt, type));
    }

    public long setPingGatewayRtt(int rtt) {
        return handleInvoke(MediaInvoke.SetPingGatewayRtt(rtt));
    }


    /**
     * Both checks must pass. With &&, the second check is skipped when the first returns false.
     * The context parameter here is an Android Context and hides the handle field of the same name
     * inside this method.
     */
    public boolean detectMicPermission(Context context) {
        if (audioRecPermissionDet == null) {
            audioRecPermissionDet = new AudioRecPermissionDet();
        }

        boolean ret = audioRecPermissionDet.IsRecordPermitCase0(context) && audioRecPermissionDet.IsRecordPermitCase1();
        YCLog.info(this, "[HYCall] channelSession detectMicPermission ret: %b", ret);

        return ret;
    }

    public boolean diagnoseAudioIssue(int issueType) {
        return handleInvoke(MediaInvoke.diagnoseAudioIssueInfo(issueType)) == 1;
    }

    /*MicRecord*/
    public boolean startMicRecording(long streamID, int channelCount) {
        YCLog.info(this, "[HYCall] channelSession startMicRecording audio:" + streamID);
        return handleInvoke(MediaInvoke.startMicRecordingInfo(streamID, channelCount)) == 1;
    }

    public boolean stopMicRecording(long streamID) {
        YCLog.info(this, "[HYCall] channelSession stopMicRecording audio:" + streamID);
        return handleInvoke(MediaInvoke.stopMICRecordingInfo(streamID)) == 1;
    }

    public boolean startAudioSaveLocal(long outputStreamID, String outputFileName) {
        YCLog.info(this, "[HYCall] channelSession startAndioSaveLocal streamId: " + outputStreamID + " path: " + outputFileName);
        return handleInvoke(MediaInvoke.startAudioSaveLocalInfo(outputStreamID, outputFileName)) == 1;
    }

    public boolean stopAudioSaveLocal(long inputStreamID) {
        YCLog.info(this, "[HYCall] channelSession stopAndioSaveLocal: streamId" + inputStreamID);
        return handleInvoke(MediaInvoke.stopAudioSaveLocalInfo(inputStreamID)) == 1;
    }

    /*start audio upload*/
    public boolean startAudioUpload(long streamID) {
        YCLog.info(this, "[HYCall] channelSession startAudioUpload audio:" + streamID);
        return handleInvoke(MediaInvoke.startAudioUploadInfo(streamID)) == 1;
    }

    public boolean stopAudioUpload(long streamID) {
        YCLog.info(this, "[HYCall] channelSession stopAudioUpload audio:" + streamID);
        return handleInvoke(MediaInvoke.stopAudioUploadInfo(streamID)) == 1;
    }

    /**
     * Affects only the Java texture encoders; no native event is sent.
     */
    public void setEnableVideoDump(boolean b) {
        mVideoEncoderCenter.enableDump(b);
    }

    public boolean switchChannelVoice(boolean channelVoice) {
        return handleInvoke(MediaInvoke.switchChannelVoiceInfo(channelVoice)) == 1;
    }

    /**
     * Like isMicphoneOpened below, answered by the native result: 1 means true, and anything else
     * means false, including the 0 from a failed call.
     */
    public boolean isChannelVoiceEnabled() {
        return handleInvoke(MediaInvoke.isChannelVoiceEnabledInfo()) == 1;
    }

    public boolean isMicphoneOpened() {
        return handleInvoke(MediaInvoke.isMicphoneOpenedInfo()) == 1;
    }

    public boolean setVoiceRoomConfigs(HYConstant.HYVoiceRoomConfig config) {
        YCLog.info(this, "[call] channelSession setVoiceRoomConfig");
        return handleInvoke(MediaInvoke.setVoiceRoomConfigs(config)) == 1;
    }

    /*start publisher*/
    public boolean startPublish(long presenterUid, int bizType, boolean bAnchor, boolean bGroup, boolean bVoice, long avStreamId, byte[] tokenBuf,
                                byte[] jsonParam, int requestID, long sponsorUid, byte[] vtokenBuf, byte[] sf32Token, byte[] rawPerToken, int privacyBiz, int voiceRoomMode, int coprodubleRoomMode) {
        YCLog.info(this, "[HYCall] channelSession startPublish");

        // Network counting for sponsorUid is switched on before the publish event is sent and
        // stays on even if the event fails. leaveAnchorRole, leaveVideoStream and stopStream each
        // switch counting off for the id they receive.
        AppStatusReportUtil.setEnableNetWorkCnt(true, sponsorUid);
        return handleInvoke(MediaInvoke.startPublish(presenterUid, bizType, bAnchor, bGroup, bVoice, avStreamId, tokenBuf, jsonParam, requestID, sponsorUid, vtokenBuf, sf32Token, rawPerToken, privacyBiz, voiceRoomMode, coprodubleRoomMode)) == 1;
    }

    public boolean startSubcribeVideo(long mediaStreamID, long presenterUid) {
        return handleInvoke(MediaInvoke.openVideoStreamInfo(mediaStreamID, presenterUid)) == 1;
    }

    public boolean stopSubcribeVideo(long mediaStreamID, long presenterUid) {
        return handleInvoke(MediaInvoke.closeVideoStreamInfo(mediaStreamID, presenterUid)) == 1;
    }

    public boolean leaveVideoStream(long sid, long streamId, String param) {
        // Counting for streamId is switched off before the leave event, whatever its result.
        AppStatusReportUtil.setEnableNetWorkCnt(false, streamId);
        return handleInvoke(MediaInvoke.leaveVideoStreamInfo(sid, streamId, param)) == 1;
    }

    public boolean startMicPublish(long streamID) {
        return handleInvoke(MediaInvoke.openMicInfo(streamID)) == 1;
    }

    public boolean stopMicPublish(long streamID) {
        return handleInvoke(MediaInvoke.closeMicphoneInfo(streamID)) == 1;
    }

    public boolean setVPListInfo(long requestID, int appid, byte[] vp_list, byte[] channel_ip, long sponsorUid, byte[] sf32vp_list_tokens) {
        YCLog.info(this, "[HYCall] channelsession ===========setVPListInfo.....");
        return handleInvoke(MediaInvoke.setVPList(requestID, appid, vp_list, channel_ip, sponsorUid, sf32vp_list_tokens)) == 1;
    }

    public boolean setVPStatistics(byte[] vp_list){
        YCLog.info(this, "[HYCall] channelsession ===========setVPStatistics.....");
        return handleInvoke(MediaInvoke.setVPStat(vp_list)) ==1 ;
    }

    /*leave publisher*/
    public boolean leaveAnchorRole(int bizType, long presenterUid, String presenterToken, int privacyBiz) {
        YCLog.info(this, "[HYCall] channelsession ===========leaveAnchorRole.....");
        // Counting is switched off for presenterUid before the leave event is sent.
        AppStatusReportUtil.setEnableNetWorkCnt(false, presenterUid);
        return handleInvoke(MediaInvoke.leaveAnchorRole(bizType, presenterUid, presenterToken, privacyBiz)) == 1;
    }

    public boolean getMediaProxy(long presenterUid, long sid, HYConstant.HYVoiceRoomLoginConfig loginInfo) {
        return (handleInvoke(MediaInvoke.getMediaProxy(presenterUid, sid, loginInfo)) == 1);
    }

    public boolean leaveMediaProxy(long presenterUid, long sid) {
        return (handleInvoke(MediaInvoke.leaveMediaProxy(presenterUid, sid)) == 1);
    }

    public boolean joinLiveRoom(long chid, long sponsorUid, long presenterUid) {
        YCLog.info(this, "[HYCall] channelSession joinLiveRoom, sessionId: " + chid + ", roomId: " + sponsorUid);
        return (handleInvoke(MediaInvoke.joinLiveRoom(chid, sponsorUid, presenterUid)) == 1);
    }

    public boolean leaveLiveRoom(long chid) {
        YCLog.info(this, "[HYCall] channelSession leaveLiveRoom");
        return (handleInvoke(MediaInvoke.leaveLiveRoom(chid)) == 1);
    }

    /**
     * Returns the raw native result instead of a boolean, as do quitGroup and the common-group
     * pair below.
     */
    public long joinGroup(long streamId, String roomId) {
        YCLog.info(this, "[HYCall] channelSession joinGroup streamId: " + streamId + ", roomId: " + roomId);
        return handleInvoke(MediaInvoke.JoinGroup(streamId, roomId));
    }

    public long quitGroup(long streamId) {
        YCLog.info(this, "[HYCall] channelSession quitGroup streamId: " + streamId);
        return handleInvoke(MediaInvoke.QuitGroup(streamId));
    }

    public long joinCommonGroup(long streamId, String roomId) {
        YCLog.info(this, "[HYCall] channelSession joinCommonGroup streamId: " + streamId + ", roomId: " + roomId);
        return handleInvoke(MediaInvoke.JoinCommonGroup(streamId, roomId));
    }

    public long quitCommonGroup(long streamId) {
        YCLog.info(this, "[HYCall] channelSession quitCommonGroup streamId: " + streamId);
        return handleInvoke(MediaInvoke.QuitCommonGroup(streamId));
    }

    /**
     * Counts every frame and logs the running total at most once per 5000 ms. The first frame logs
     * because lastLogTime starts at 0; after that, a frame arriving 5001 ms after the last log
     * logs again. The size is narrowed to int for the event, and the last event argument is always
     * null.
     */
    public boolean pushRawVideoData(long streamId, byte[] data, long size, int frameType, byte[] extra) {
        this.handleRawVideoDataCount++;
        if(lastLogTime == 0 || System.currentTimeMillis() - lastLogTime > 5000){
            YCLog.info(TAG, "pushRawVideoData in count:" + handleRawVideoDataCount);
            lastLogTime = System.currentTimeMillis();
        }
        return handleInvoke(MediaInvoke.pushRawVideoData(streamId, data, (int) size, frameType, extra, null)) == 1;
    }

    /**
     * Shares the counter and log timer with pushRawVideoData, so mixed calls produce one combined
     * count.
     */
    public boolean pushRgbaVideoData(long streamId, byte[] data, long size, int width, int height, int frameType, byte[] extra) {
        handleRawVideoDataCount++;
        if(lastLogTime == 0 || System.currentTimeMillis() - lastLogTime > 5000){
            YCLog.info(TAG, "pushRgbaVideoData in count:" + handleRawVideoDataCount);
            lastLogTime = System.currentTimeMillis();
        }
        return (handleInvoke(MediaInvoke.pushRgbaVideoData(streamId, data, size, width, height, frameType, extra, null)) == 1);

    }

    /**
     * Texture frames skip handleInvoke and go straight to the encoder that VideoEncoderCenter
     * holds for streamId.
     */
    public boolean pushVideoTexture(long streamId, int textureId, int textureType, int width, int height, long timestamp, float[] transform, byte[] extra) {
        return mVideoEncoderCenter.pushVideoTexture(streamId, textureId, textureType, width, height, timestamp, transform, extra);
    }

    /**
     * Posts the event to callerThreadHandler, so the callback runs on that handler's thread rather
     * than the calling one. mCallback is read when the runnable runs, so a callback set or cleared
     * in between takes effect; with none set, the event is only logged. The handler must be
     * non-null, since the constructor stores whatever it is given.
     */
    public void handleMediaEvent(int evtType, byte[] evtData) {
        callerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null)
                    mCallback.onMediaEvent(evtType, evtData);
                else
                    YCLog.info(this, "[callBack] bug in handleMediaEvent mChannelSessionCallback == null");
            }
        });
    }

    /**
     * The frame rate is always taken, but the size only when both width and height are nonzero.
     * Example: (0, 480, 15) sets the rate to 15 and keeps the previous size, such as the default
     * 320x240.
     */
    public void handleSeverVideoEncConfig(int width, int height, int frameRate) {
        YCLog.info(this, "[callBack] handleSeverVideoEncConfig width:%d height:%d PreferWidth:%d PreferHeight:%d frameRate:%d",
                width, height, mPreferVideoWidth, mPreferVideoHeight, frameRate);
        mPreferFrameRate = frameRate;
        if (0 != width && 0 != height) {
            mPreferVideoWidth = width;
            mPreferVideoHeight = height;
        }
    }

    /*设置是否硬解*/
    public boolean setHardDecoderStatus(int appid, long streamId, long uid, long queueSize) {
        YCLog.info(this, "[HYCall] channelSession setHardDecoderStatus");
        return (handleInvoke(MediaInvoke.setHardDecoderStatus(appid, streamId, uid, queueSize)) == 1);
    }

    public boolean startRecord(int audioCount, int videoCount, int watermarkCount, String pattern, long sid) {
        YCLog.info(this, "[HYCall] channelSession startRecord: " + audioCount + " before_ms: " + videoCount + " streamId: " + sid);
        return (handleInvoke(MediaInvoke.startRecord(audioCount, videoCount, watermarkCount, pattern, sid)) == 1);
    }

    public long getRecordParams(long streamId, int key) {
        YCLog.info(this, "[HYCall] channelSession getRecordParams " + key);
        return handleInvoke(MediaInvoke.GetRecordParams(streamId, key));
    }

    public boolean setPlaybackMode(long appid, int bandwidth, byte[] a) {
        YCLog.info(this, "[HYCall] channelSession setPlaybackMode " + bandwidth);
        return (handleInvoke(MediaInvoke.setPlaybackMode(appid, bandwidth, a)) == 1);
    }

    /**
     * Any existing camera is released and replaced by a new CameraClient on the caller handler,
     * which gets the stored status listener if one is set. The camera object is created before the
     * native open event is sent and stays even when that event fails, so isCameraStarted and the
     * zoom calls act on it either way. The slots of videoLiveOpenCustomInfo not taken from the
     * parameters are filled with zeros.
     */
    public boolean startCameraCustom(Context context, int requestedWidth,
                                     int requestedHeight, int maxFramerate, int minFramerate,
                                     int startBitrate, int maxBitrate, int minBitrate) {

        if (null != camera) {
            camera.release();
            camera = null;
        }
        camera = new CameraClient(context, callerThreadHandler);
        if (null != mCameraStatusListener) {
            camera.setStatusListener(mCameraStatusListener);
        }
        return (handleInvoke(MediaInvoke.videoLiveOpenCustomInfo(0,
                requestedWidth, requestedHeight, maxFramerate, minFramerate,
                startBitrate, 0, maxBitrate, minBitrate, 0)) == 1);
    }

    /**
     * Same camera replacement as startCameraCustom, but opens through videoLiveOpenInfo with the
     * vfmt format.
     */
    public boolean startCamera(Context context, int vfmt) {
        if (null != camera) {
            camera.release();
            camera = null;
        }
        camera = new CameraClient(context, callerThreadHandler);
        YCLog.info(TAG, "Camera statusListener:" + mCameraStatusListener);
        if (null != mCameraStatusListener) {
            camera.setStatusListener(mCameraStatusListener);
        }
        return (handleInvoke(MediaInvoke.videoLiveOpenInfo(0, 0, vfmt, 0)) == 1);
    }

    /**
     * Publishes under the current mAppid; startPublishVideo below sends the same event with stream
     * id 0.
     */
    public boolean startCameraPublish(long streamID) {
        return (handleInvoke(MediaInvoke.videoLiveStartInfo(mAppid, streamID)) == 1);
    }

    public boolean stopCameraPublish(long streamID) {
        return (handleInvoke(MediaInvoke.videoLiveStopInfo(mAppid, streamID)) == 1);
    }

    public boolean startPublishVideo() {
        return (handleInvoke(MediaInvoke.videoLiveStartInfo(mAppid, 0)) == 1);
    }

    public boolean stopPublishVideo() {
        return (handleInvoke(MediaInvoke.videoLiveStopInfo(mAppid, 0)) == 1);
    }

    /**
     * The native close is sent first; only then are the listener detached, the camera released and
     * the reference cleared. The result reflects only the native close, and a missing camera does
     * not change it.
     */
    public boolean stopCamera() {
        boolean ret = (handleInvoke(MediaInvoke.videoLiveCloseInfo()) == 1);
        if (null != camera) {
            camera.setStatusListener(null);
            camera.release();
            camera = null;
        }
        return ret;
    }

    /**
     * Only mode 1 asks for the torch on; 0 or any other value asks for off. Without a camera, the
     * result is false.
     */
    public boolean setCameraTorchMode(int mode) {
        boolean torchOn = (mode == kCameraTorchModeTorchOn);
        return (camera == null) ? false : camera.setTorch(torchOn);
    }

    public boolean getCameraTorchMode() {
        return (camera == null) ? false : camera.getTorch();
    }

    /**
     * Without a camera, the bitrate is dropped silently.
     */
    public void setCameraBitrate(int bitrate) {
        if (null == camera) return;
        camera.setTargetBitrate(bitrate);
    }

    /*for zoom*/
    public int getMaxZoom() {
        // Without a camera, both zoom getters return 0, isZoomSupported returns false, and setZoom
        // does nothing.
        if (null != camera) {
            return camera.getMaxZoom();
        } else {
            return 0;
        }
    }

    /*for zoom*/
    public int getZoom() {
        if (null != camera) {
            return camera.getZoom();
        } else {
            return 0;
        }
    }

    public boolean isZoomSupported() {
        return (null != camera) && camera.isZoomSupported();
    }

    public void setZoom(final int value) {
        if (null != camera) {
            camera.setZoom(value);
        }
    }

    public boolean isCameraStarted() {
        return (null == camera) ? false : camera.isCameraStarted();
    }

    /**
     * Only stores the listener; it takes effect on the next startCamera or startCameraCustom.
     */
    public void setCameraStatusListener(HYCameraStatusListener listener) {
        YCLog.info(this, "[call] channelSession setCameraStatusListener cameraStatusListener:" + listener);
        mCameraStatusListener = listener;
    }

    /**
     * The native long result is narrowed to int, as in getActuallyBitrate below.
     */
    public int getActuallyFps() {
        return (int) handleInvoke(MediaInvoke.getActuallyFps());
    }

    public void switchGpuRender(boolean bOpen) {

    }

    public int getActuallyBitrate() {
        return (int) handleInvoke(MediaInvoke.getActuallyBitrateInfo());
    }

    /*switch camera front and back*/
    public boolean switchCamera(int comeraIndex) {
        // compareAndSet lets only one caller through at a time; a call made while another switch
        // is running returns false at once, without a native event. Index 1 selects the front
        // camera and every other value the back. The flag is cleared after the native call
        // returns.
        if (!mSwitchingCamera.compareAndSet(false, true))
            return false;

        mSwitchingCamera.set(true);

        boolean isFront = comeraIndex == 1;
        boolean result = handleInvoke(MediaInvoke.switchCameraInfo(isFront)) == 1;
        mSwitchingCamera.set(false);

        return result;
    }

    /**
     * Updates the Java texture encoder for streamID first and then sends the bitrate to native
     * code. The return value is the native result cast to int, not a success flag.
     */
    public int setBitrate(long streamID, int bps) {
        mVideoEncoderCenter.changeBitrate(streamID, bps);
        return (int) handleInvoke(MediaInvoke.pushBitrate(streamID, bps));
    }

    /**
     * Only the Java encoder is asked for a key frame, and the result is always true.
     */
    public boolean forceKeyFrame(long streamID) {
        mVideoEncoderCenter.forceKeyFrame(streamID);
        return true;
    }

    /**
     * Resets the raw frame counter, creates the Java encoder for sessionId, and then sends the
     * start event with the flags converted to 1 or 0. isChangeFps reaches only the encoder,
     * because the native event takes no such value. The encoder exists even if the native start
     * does not return 1.
     */
    public boolean startRawVideoPublish(long sessionId, int isHDHevc,
                                   int width, int height, int fps, boolean isPrior,
                    boolean isChangeRes, boolean isChangeFps, boolean isOpenHDR) {

        handleRawVideoDataCount = 0;
        mVideoEncoderCenter.createEncoder(sessionId, isHDHevc, width, height, fps, isPrior,
                    isChangeRes, isChangeFps, isOpenHDR);
        return handleInvoke(MediaInvoke.rawVideoLiveStartInfo(mAppid, sessionId, isHDHevc, width,
                        height, fps, isPrior ? 1 : 0, isChangeRes ? 1 : 0,
                        isOpenHDR ? 1 : 0)) == 1;
    }

    public boolean stopRawVideoPublish(long sessionId) {
        // Destroys the Java encoder before sending the native stop, the reverse of the start
        // order.
        mVideoEncoderCenter.destroyEncoder(sessionId);
        return handleInvoke(MediaInvoke.rawVideoLiveStopInfo(mAppid, sessionId)) == 1;
    }

    public boolean encodedVideoLiveStart(long streamId, int codecType, int width, int height, int fps, int bitrate, int gop, int flag) {
        return handleInvoke(MediaInvoke.startEncodedVideoLive(streamId, codecType, width, height, fps, bitrate, gop, flag)) == 1;
    }

    public boolean encodedVideoLiveStop(long streamId, int flag) {
        return handleInvoke(MediaInvoke.stopEncodedVideoLive(streamId, flag)) == 1;
    }

    public boolean encodedAudioLiveStart(long streamId, int codecType, int sampleRate, int channels, boolean enable) {
        return handleInvoke(MediaInvoke.startEncodedAudioLive(streamId, codecType, sampleRate, channels, enable)) == 1;
    }

    public boolean encodedAudioLiveStop(long streamId) {
        return handleInvoke(MediaInvoke.stopEncodedAudioLive(streamId)) == 1;
    }

    public boolean openAudioUploadChannel(long streamID, boolean openAudioUploadChannel) {
        return handleInvoke(MediaInvoke.openAudioUploadChannel(streamID, openAudioUploadChannel)) == 1;
    }

    /**
     * The argument order differs from MediaInvoke.pushPcmAudioData, which takes channels and
     * samples before the data and length.
     */
    public boolean pushPcmAudioData(long nSessionId, byte[] pData, int nLength, int samples,
                                    int channels, int depth, int nSampleRate) {

        return handleInvoke(MediaInvoke.pushPcmAudioData(nSessionId, channels, samples, pData,
                nLength, depth, nSampleRate)) == 1;
    }

    /**
     * samples is accepted but not passed on; the event carries channels, rate and the data only.
     */
    public boolean pushEncodedAudioData(long nSessionId, byte[] pData, int samples,
                                        int channels, int nSampleRate) {

        return handleInvoke(MediaInvoke.pushEncodedAudioData(nSessionId, channels, nSampleRate, pData)) == 1;
    }

    /**
     * nLength is not passed on; the event takes the array, the preprocess flag, channels and rate.
     */
    public boolean PushOuterAudioData(byte[] pData, int nLength, int channels, int nSampleRate,
                                      int preProcess) {

        return handleInvoke(MediaInvoke.pushOuterAudioData(pData, preProcess, channels, nSampleRate)) == 1;
    }

    public void EnableAutoGainControl(boolean enable) {
        YCLog.info(this, "[HYCall] channelSession EnableAutoGainControl %b", enable);
        NativeEnableAutoGainControl(enable);
    }

    public void SetAecType(int aecType) {
        YCLog.info(this, "[HYCall] channelSession setAecType %d", aecType);

        NativeSetAecType(aecType);
    }

    public void UseHandSetToLinkMic(boolean enable) {
        YCLog.info(this, "[HYCall] channelSession UseHandSetToLinkMic %b", enable);
        NativeUseHandSetToLinkMic(enable);
    }

    public void ResetAudioEngine() {
        YCLog.info(this, "[HYCall] channelSession ResetAudioEngine");
        NativeResetAudioEngine();
    }

    public boolean setLoudspeakerStatus(int enable) {
        return NativeSetLoudspeakerStatus(enable);
    }

    public boolean getLoudspeakerStatus() {
        return NativeGetLoudspeakerStatus();
    }

    public void SetPlayBackModeOn(boolean enable) {
        YCLog.info(this, "[HYCall] channelSession SetPlayBackModeOn %b", enable);
        NativeSetPlayBackModeOn(enable);
    }

    public void SetVirtualSpeakerVolume(int volume) {
        YCLog.info(this, "[HYCall] channelSession SetVirtualSpeakerVolume %d", volume);

        NativeSetVirtualSpeakerVolume(volume);
    }

    public boolean setSpeakerVolume(int volume) {
        return NativeSetSpeakerVolume(volume);
    }

    public int getSpeakerVolume() {
        return NativeGetSpeakerVolume();
    }

    public int getSpeakerVolumeRange() {
        return NativeGetSpeakerVolumeRange();
    }

    public boolean SetUnifiedVolume(int volume, boolean dealAutoGain) {
        YCLog.info(this, "[HYCall] channelSession SetUnifiedVolume %d", volume);
        return NativeSetUnifiedVolume(volume, dealAutoGain);
    }

    public void SetPlaybackVirtualVolume(int volume) {
        YCLog.info(this, "[HYCall] channelSession SetPlaybackVirtualVolume %d", volume);
        NativeSetPlaybackVirtualVolume(volume);
    }

    public void SetVirtualLoopBackVolume(int volume) {
        YCLog.info(this, "[HYCall] channelSession SetVirtualLoopBackVolume %d", volume);
        NativeSetVirtualLoopBackVolume(volume);
    }

    /**
     * Sets the native capture volume, then keeps isMuteMic in step. A volume of 0 while unmuted
     * sends a mute event, a positive volume while muted sends unmute, and repeated values send
     * nothing. Example: 50, 0, 0, 30 sends mute once at the first 0 and unmute at 30. A negative
     * volume changes neither the flag nor the mute state.
     */
    public void SetVirtualMicVolume(int volume) {
        YCLog.info(this, "[HYCall] channelSession SetVirtualMicVolume %d %s", volume, (isMuteMic ? "Mute" : "unMute"));
        NativeSetVirtualMicVolume(volume);

        if (volume == 0 && !isMuteMic) {
            isMuteMic = true;
            handleInvoke(MediaInvoke.muteMic(true));
        } else if (volume > 0 && isMuteMic) {
            isMuteMic = false;
            handleInvoke(MediaInvoke.muteMic(false));
        }
    }

    public void SetReverbMode(int mode) {
        YCLog.info(this, "[HYCall] channelSession SetReverbMode %d", mode);
        NativeSetReverbMode(mode);
    }

    public boolean startRemoveLinkMicAudioInThirdPartyAudio(boolean outputVolume) {
        YCLog.info(this, "[HYCall] channelSession startRemoveLinkMicAudioInThirdPartyAudio");
        return NativeStartRemoveLinkMicAudioInThirdPartyAudio(outputVolume);
    }

    public boolean stopRemoveLinkMicAudioInThirdPartyAudio() {
        YCLog.info(this, "[HYCall] channelSession stopRemoveLinkMicAudioInThirdPartyAudio");
        return NativeStopRemoveLinkMicAudioInThirdPartyAudio();
    }

    public boolean startRemoveThirdPartyAudioInMicRec(boolean outputVolume) {
        YCLog.info(this, "[HYCall] channelSession startRemoveThirdPartyAudioInMicRec");
        return NativeStartRemoveThirdPartyAudioInMicRec(outputVolume);
    }

    public boolean stopRemoveThirdPartyAudioInMicRec() {
        YCLog.info(this, "[HYCall] channelSession stopRemoveThirdPartyAudioInMicRec");
        return NativeStopRemoveThirdPartyAudioInMicRec();
    }

    public void SetSoftwareAec(boolean isEnable) {
        YCLog.info(this, "[HYCall] channelSession SetSoftwareAec %b", isEnable);
        NativeSetSoftwareAec(isEnable);
    }

    public void SetBuildInAec(boolean isUse) {
        YCLog.info(this, "[HYCall] channelSession SetBuildInAec %b", isUse);
        NativeSetBuildInAec(isUse);
    }

    public boolean StartAudioSaver(String SaveFile) {
        YCLog.info(this, "[HYCall] channelSession StartAudioSaver %s", SaveFile);
        return NativeStartAudioSaver(SaveFile);
    }

    public boolean StopAudioSaver() {
        YCLog.info(this, "[HYCall] channelSession StopAudioSaver");
        return NativeStopAudioSaver();
    }

    public boolean StartPlaybackAudioRecord() {
        YCLog.info(this, "[HYCall] channelSession StartPlaybackAudioRecord");
        return NativeStartPlaybackAudioRecord();
    }

    public boolean StopPlaybackAudioRecord() {
        YCLog.info(this, "[HYCall] channelSession StopPlaybackAudioRecord");
        return NativeStopPlaybackAudioRecord();
    }

    public void ReconnectOTGAudioDevice() {
        YCLog.info(this, "[HYCall] channelSession ReconnectOTGAudioDevice");
        NativeReconnectOTGAudioDevice();
    }

    public boolean enableDecodeLowDelayMode() {
        return NativeEnableDecodeLowDelayMode();
    }

    public void EnableReverb(boolean isOpen) {
        YCLog.info(this, "[HYCall] channelSession EnableReverb %b", isOpen);
        NativeEnableReverb(isOpen);
    }

    public void EnableVoiceChanger(boolean open) {
        YCLog.info(this, "[HYCall] channelSession EnableVoiceChanger %b", open);
        NativeEnableVoiceChanger(open);
    }

    public void SetVoiceChangeSemitone(int semitones) {
        YCLog.info(this, "[HYCall] channelSession SetVoiceChangeSemitone %d", semitones);
        NativeSetVoiceChangeSemitone(semitones);
    }

    public void SetDenoise(boolean enable, int bandMax) {
        YCLog.info(this, "[HYCall] channelSession SetDenoise %b level %d", enable, bandMax);
        NativeSetDenoise(enable, bandMax);
    }

    public boolean isSupportReportIMEBattery() {
        return NativeIsSupportReportIMEBattery();
    }

    public boolean SetAudioEarBackStatus(boolean open, int preBufferMs) {
        YCLog.info(this, "[HYCall] channelSession SetAudioEarBackStatus %b buf:%d", open, preBufferMs);
        return NativeSetAudioEarBackStatus(open, preBufferMs);
    }

    /**
     * Decodes the native bytes with the platform default charset.
     */
    public String getCookies() {
        byte[] buffer = NativeGetCookies();
        return new String(buffer);
    }

    public long getMediaUid() {
        return NativeGetMediaUid();
    }

    public int SetAiModelPath(String path, int modelType, int modelVersion) {
        YCLog.info(this, "[HYCall] channelSession SetAiModelPath path:" + path + " type:" + modelVersion);
        return NativeSetAiModelPath(path, modelType, modelVersion);
    }

    public int SetAiModelPathEx(AssetManager assetManager, String fileName, int modelType) {
        YCLog.info(this, "[HYCall] channelSession NativeSetAiModelPathEx filename:" + fileName + " type:" + modelType);
        return NativeSetAiModelPathEx(assetManager, fileName, modelType);
    }

    /**
     * Unlike SetAiModelPath, this passes the session handle and reports success only when the
     * native result is 1; SetAiPLCModelPathEx below does the same.
     */
    public boolean SetAiPLCModelPath(String path, int modelType, int modelVersion) {
        YCLog.info(this, "[HYCall] channelSession SetAiPLCModelPath");
        return NativeSetAiPlcModelPath(context, path, modelType, modelVersion) == 1;
    }

    public boolean SetAiPLCModelPathEx(AssetManager assetManager, String fileName, int modelType) {
        YCLog.info(this, "[HYCall] channelSession SetAiPLCModelPathEx filename:" + fileName);
        return NativeSetAiPlcModelPathEx(context, assetManager, fileName, modelType) == 1;
    }

    public boolean SetAppPublishId(long publishId) {
        YCLog.info(this, "[HYCall] channelSession SetAppPublishId " + publishId);
        return handleInvoke(MediaInvoke.setAppPublishId(publishId)) == 1;
    }

    public boolean ReportSetConfigInfo(long streamId, int configType, String config) {
        return handleInvoke(MediaInvoke.ReportSetConfigInfo(streamId, configType, config)) == 1;
    }

    /**
     * Sends the cache size as one 64-bit field through invoke and unmarshalls the reply without
     * reading any field from it.
     */
    public void setAppCacheSize(long cacheSize) {
        Marshallable request = new Marshallable();
        request.pushInt64(cacheSize);
        byte[] byData = request.marshall();
        byData = invoke(637, byData);
        request.unmarshall(byData);

    }

    public void updateFileP2PPublishConfig(Map<Integer, Integer> map){
        handleInvoke(MediaInvoke.updateFileP2PPublishConfig(map));
    }

    public void startFileP2PReceive(long streamId, String bizType, String fileHash, Map<Integer, Integer> map, Map<String, String> newMap){
        handleInvoke(MediaInvoke.startFileP2PReceive(streamId, bizType, fileHash, map, newMap));
    }

    public void stopFileP2PReceive(long streamId){
        handleInvoke(MediaInvoke.stopFileP2PReceive(streamId));
    }

    /**
     * Pushes the two strings in order, sends them through invoke, and reuses the same Marshallable
     * to read the reply, returning its first int. The push order has to match what the native
     * handler reads.
     */
    public int queryFileP2PFileStatus(String bizType, String fileHash) {
        Marshallable request = new Marshallable();
        request.pushString16(bizType);
        request.pushString16(fileHash);
        request.unmarshall(invoke(635, request.marshall()));
        return request.popInt();
    }

    /**
     * The reply carries two 64-bit values, which are returned as elements 0 and 1 in the order
     * they are popped.
     */
    public long[] queryFileP2PReceiveStatus(String bizType, String fileHash) {
        long re[] = new long[2];
        Marshallable request = new Marshallable();
        request.pushString16(bizType);
        request.pushString16(fileHash);
        byte[] byData = request.marshall();
        byData = invoke(636, byData);
        request.unmarshall(byData);
        re[0] = request.popInt64();
        re[1] = request.popInt64();
        return re;
    }

    /**
     * Sends an empty request; the first 64-bit value of the reply is returned as the rate.
     */
    public long queryFileP2PDownloadRate() {
        Marshallable request = new Marshallable();
        byte[] byData = request.marshall();
        byData = invoke(638, byData);
        request.unmarshall(byData);
        long uiDownloadRate = request.popInt64();
        return uiDownloadRate;
    }

    public void updateFileP2PReceiveConfig(long count, Map<Integer, Integer> map){
        handleInvoke(MediaInvoke.updateFileP2PReceiveConfig(count, map));
    }

    public void updatePvAbTestConfig(Map<String, String> map){
        handleInvoke(MediaInvoke.UpdatePvAbTestConfig(map));
    }

    public void signal2Media(int eventId, byte[] data) {
        handleInvoke(MediaInvoke.signal2MediaInfo(eventId, data));
    }

    public void sendStructuredMessage(long streamID, int messageType, String data){
        handleInvoke(MediaInvoke.SendStructuredMessage(streamID, messageType, data));
    }

    /**
     * The text is encoded as UTF-16 little endian, two bytes per character of the basic plane, so
     * "Hi" becomes the four bytes 48 00 69 00. If the encoding exception is caught, the result is
     * set to 0, which reports false. A null text throws NullPointerException at getBytes.
     */
    public boolean sendChatText(String text, int type, int flag) {
        long result;
        try {
            result = handleInvoke(MediaInvoke.sendChatTextInfo(type, flag, text.getBytes("utf-16LE")));
        } catch (UnsupportedEncodingException e) {
            YCLog.error(this, e);
            result = 0;
        }
        return result == 1;
    }

    public boolean sendCommonData(int type, int port, long streamId, byte[] data, int dataLen, boolean reliable, boolean ordered, int priority, int timeoutMs, String extra) {
        YCLog.info(this, "[HYCall] channelSession sendCommonData:" + type + " port:" + port);
        return handleInvoke(MediaInvoke.sendCommonData(type, port, streamId, data, dataLen, reliable, ordered, priority, timeoutMs, extra)) == 1;
    }

    public boolean sendRtmpReconnection(long streamId, byte[] url) {
        return handleInvoke(MediaInvoke.sendRtmpReconnection(streamId, url)) == 1;
    }

    // Reuses a direct buffer shared with native code, reallocating it when the length changes.
    public ByteBuffer createByteBufferIfNeed(int newLength) {
        // With the same length, the existing buffer comes back as it is, its contents and position
        // untouched. A new length allocates a fresh direct buffer and drops the reference to the
        // old one, so a reference held elsewhere still points at the old memory.
        if (mFrameBufferLength == newLength) {
            return mFrameBuffer;
        } else {
            mFrameBufferLength = newLength;
            YCLog.info(this, "[HYCall] createByteBufferIfNeed length " + mFrameBufferLength);
            try {
                mFrameBuffer = ByteBuffer.allocateDirect(mFrameBufferLength);
            } catch (Throwable e) {
                YCLog.error(this, e.getMessage());
            }
            return mFrameBuffer;
        }
    }

    /**
     * Native methods bound by JNI naming to this class. Those that take a context argument receive
     * the session handle; the others take no handle.
     */
    private native int GetReceivedAudioCount(long context, long streamId);

    private native int GetReceivedVideoCount(long context, long streamId);

    private native String GetVodPlayerInfo(long context, long streamId);

    /**
     * Native entry point behind handleInvoke; each event wrapper interprets the long it returns.
     */
    private native long HandleInvokeEvent(long context, int evtType, byte[] evtData);

    private native void NativeSetPlaybackVirtualVolume(int value); // 播放虚拟音量

    private native void NativeSetVirtualMicVolume(int value); // 采集虚拟音量

    private native void NativeSetVirtualSpeakerVolume(int value); // 扬声器虚拟音量

    private native void NativeSetVirtualLoopBackVolume(int value); // 混音loopback虚拟音量

    private native boolean NativeSetSpeakerVolume(int volume);

    private native int NativeGetSpeakerVolume();

    private native int NativeGetSpeakerVolumeRange();

    private native boolean NativeSetUnifiedVolume(int volume, boolean sdkSetVolume);

    private native void NativeEnableReverb(boolean isOpen);

    private native void NativeEnableVoiceChanger(boolean isOpen);

    private native boolean NativeSetLoudspeakerStatus(int status);

    private native boolean NativeGetLoudspeakerStatus();

    private native void NativeSetReverbMode(int deep_mode);

    private native void NativeSetVoiceChangeSemitone(int semitones);

    private native void NativeSetAecType(int type);

    private native void NativeUseHandSetToLinkMic(boolean isUse);

    private native void NativeSetBuildInAec(boolean use);

    private native void NativeEnableAutoGainControl(boolean enable);

    private native void NativeResetAudioEngine();

    private native void NativeSetPlayBackModeOn(boolean isOn);

    private native boolean NativeStartAudioSaver(final String fileName);

    private native boolean NativeStopAudioSaver();

    private native boolean NativeStartPlaybackAudioRecord();

    private native boolean NativeStopPlaybackAudioRecord();

    private native boolean NativeStartLoopbackAndMicRemix(boolean remixOtherAudio);

    private native boolean NativeStopLoopbackAndMicRemix();

    private native void NativeReconnectOTGAudioDevice();

    private native void NativeSetSoftwareAec(boolean isSoftwareAec);

    private native boolean NativeStartRemoveLinkMicAudioInThirdPartyAudio(boolean outputVolume);

    private native boolean NativeStopRemoveLinkMicAudioInThirdPartyAudio();

    private native boolean NativeStartRemoveThirdPartyAudioInMicRec(boolean outputVolume);

    private native boolean NativeStopRemoveThirdPartyAudioInMicRec();

    private native boolean NativeEnableAutoDecodeLocal();

    private native boolean NativeEnableDecodeLowDelayMode();

    private native void NativeSetAudioDecodedDataBack(boolean isCallBack);

    private native boolean NativeEnableAutoDecoderSwitch();

    private native void NativeSetDenoise(boolean enable, int level);

    private native void NativeSetVADEnable(boolean enable);

    private native boolean NativeSetAudioEarBackStatus(boolean open, int preBufferMs);

    private native byte[] NativeGetCookies();

    private native long NativeGetMediaUid();

    private native boolean NativeEnableUseComponentEncoder();

    private native boolean NativeEnableUseComponentRender();

    private native boolean NativeCheckIEMAnchorUidSupport(long uid);
    private native boolean NativeCheckHDRDevice();
    private native int NativeGetHDRSupportStatus(int isHevc);
    private native int NativeGetHevcEnableStatus(int isMainthead);
    private native int NativeGetH264EnableStatus(int isMainthead);
    private native boolean NativeGetHevcPriorStatus();
    private native boolean NativeGetHDREnableDeviceOnly();
    private native HYMHDRRenderConfig NativeGetHDRRenderParams();
    private native int NativeGetEncodeHevcEnableStatus();
    private native HYVideoEncConfig[] NativeGetEncConfigs(Map<String, String> extraInfo);
    private native int NativeEnableMosaicVideoStaticsEvent();
    private native int NativeGetMosaicCallbackDeltaTimeInMs();
    private native int NativeGetMosaicLimitImageSizeInByte();
    private native int NativeGetMosaicType();
    private native int NativeGetDropFrameStrategy();
    private native int NativeGetIsHevcSupport();
    private native boolean NativeQueryDecodeMode(boolean isRtc);
    private native int NativeGetFakeHdrBitrate(long sessionId, int inputBitrate);
    private native void NativeGetTieStreamSpecialConfigMap(long streamId, HashMap<Integer, Integer> specialConfig);
    private native byte[] NativeGetTrickStreamName(long streamId, String streamName);
    private native long NativeGetTickCount();
    private native boolean NativeIsSupportReportIMEBattery();

    private native int NativeGetDecoderPoolThreshold();
    private native int NativeGetDecoderPoolMaxSize();
    private native int[] nativeGetWeakNetStrategy(long myUid, long targetUid, int currDecoderAmount, int currFps, int netQuality);
    private native int[] nativeGetSuitableConfig(long myUid, int currDecoderAmount, int currFps, int netQuality);
    private native boolean NativeGetSwitchViewMode();
    private native boolean NativeGetNewRender();
    private native int NativeEnablePullStreamExceptionUploadLog();
    private native int NativeGetScreenshotPriority();
    private native boolean NativeGetNoiseSuppressionStatus();
    private native int NativeGetScreenBrightness();
    private native int NativeGetSuitableTemperature();
    private native byte[] NativeGetSdkUA();
    private native String NativeGetPlatform();

    private native boolean nativeGetUseNegativeFeedback();

    private native long nativeGetUpperCheckDuration();

    private native long nativeGetUpperCheckTimesLimit();

    private native long nativeGetWeakNetUpperTimesLimit();

    private native long nativeGetAdjustUpperTimesLimit();
    private native long nativeGetWeakNetTimeInterval();

    private native long nativeGetWeakNetBandWidthLimit(int currDecoderAmount, int currFps);

    private native long nativeGetNegativeFbRatio(int currDecoderAmount);
    private native long nativeGetWeakNetMaxFpsDiff();

    private native boolean nativeGetDisableFpsRestart();

    private native boolean nativeGetUseDynamicBitrate();

    private native boolean nativeGetEnableAsyncEncoder();

    private native boolean nativeGetEnableDecodeLowDelay();

    private native boolean nativeGetEnableMultiDecoder();

    private native boolean nativeGetEnableEncoderDump();

    private native boolean nativeGetEnableWeakNetStrategy();

    private native int NativeGetIpStackType();
    private native int NativeSetAiModelPath(String appType, int modelType, int modelVersion);
    private native int NativeSetAiModelPathEx(AssetManager assetManager, String appType, int modelType);
    private native int NativeSetAiPlcModelPath(long channelsession, String appType, int modelType, int modelVersion);
    private native int NativeSetAiPlcModelPathEx(long channelsession, AssetManager assetManager, String appType, int modelType);

    private native boolean NativeSetAudioLevel(long uid, int level, boolean enable);

    private native void NativeEnableVolumeVisNotify(long chid, long uid, boolean enable);

    private native void NativeGetAiImageEnhancementSupportMap(int mixgroup, int mixpriority, HashMap<String, Integer> map);
    private native void NativeGetAiImageEnhancementSuportFrameworkList(LinkedList<String> list);
    private native void NativeGetAiImageEnhanceConfig(int mixgroup, int mixpriority, HYCMEnhanceConfigItem item);

    /**
     * The Java side allocates the result object and the native side fills it, so each call returns
     * a fresh object. The list and map queries below follow the same pattern.
     */
    public HYCMEnhanceConfigItem getAiImageEnhanceConfig(int mixgroup, int mixpriority) {
        HYCMEnhanceConfigItem item = new HYCMEnhanceConfigItem();
        NativeGetAiImageEnhanceConfig(mixgroup, mixpriority, item);
        return item;
    }

    public LinkedList<String> queryAiImageEnhancementSuportFrameworkList() {
        LinkedList<String> list = new LinkedList<>();
        NativeGetAiImageEnhancementSuportFrameworkList(list);
        return list;
    }

    public HashMap<String, Integer> queryAiImageEnhancementSupportMap(int mixgroup, int mixpriority) {
        HashMap<String, Integer> map = new HashMap<>();
        NativeGetAiImageEnhancementSupportMap(mixgroup, mixpriority, map);
        return map;
    }

    /**
     * Native byte-in, byte-out call behind invoke.
     */
    private native byte[] invokeSync(long context, int evtType, byte[] data);

    public void onViewPlayEventNotify(long chid, long uid, int evtType, long timenow) {
        YCLog.info(this, "[HYCall] channelSession onViewPlayEventNotify userGroupId:%d streamId:%d eventType:%d happenTime:%d",
                chid, uid, evtType, timenow);
        handleInvoke(MediaInvoke.viewPlayEvent(chid, uid, evtType, timenow));
    }

    public void onProtoLinkConnected(int isMainThreadNotify) {
        handleInvoke(MediaInvoke.onProtoLinkConnectedInfo(isMainThreadNotify));
    }

    public void onRequestQosTokenRes(int rescode, String token) {
        handleInvoke(MediaInvoke.onRequestQosTokenRes(rescode, token));
    }

    public void updateWifiInfo(int rssi) {
        handleInvoke(MediaInvoke.updateWifiInfo(rssi));
    }

    public void onReportDownloadMeasure(int bandwidth) {
        YCLog.info(this, "[HYCall] channelSession onReportDownloadMeasure bandwidth: " + bandwidth);
        handleInvoke(MediaInvoke.onReportDownloadMeasure(bandwidth));
    }

    /**
     * The request holds only the stream id. The reply starts with a boolean, and false returns
     * null. Otherwise the fields are popped in a fixed sequence: played time, then the ts url,
     * index, length, offset, first pts, start time and total time. This sequence has to match the
     * native writer, because each pop reads the next field in turn.
     */
    public HyVodPlayerInfo vodGetVodPlayerInfo(long streamID) {
        YCLog.info(this, "[HYCall] channelSession vodGetVodPlayerInfo " + streamID);
        Marshallable request = new Marshallable();
        request.pushInt64(streamID);
        byte[] byData = request.marshall();
        byData = invoke(601, byData);
        request.unmarshall(byData);
        boolean ret = request.popBool();
        if(!ret){
            return null;
        }
        HyVodPlayerInfo info = new HyVodPlayerInfo();
        info.playedTime = request.popInt();
        info.vodPlayerTsInfo = new HyVodPlayerTsInfo();
        info.vodPlayerTsInfo.tsUrl = request.popString16();
        info.vodPlayerTsInfo.tsIndex = request.popInt();
        info.vodPlayerTsInfo.tsLength = request.popInt64();
        info.vodPlayerTsInfo.tsOffset = request.popInt64();
        info.vodPlayerTsInfo.firstTsPts = request.popInt();
        info.vodPlayerTsInfo.tsStartTime = request.popInt();
        info.vodPlayerTsInfo.totalTime = request.popInt();
        return info;
    }

    public boolean vodUpdateUrl(long streamID, byte[] url, Map<String, String> extParam) {
        YCLog.info(this, "[HYCall] channelSession vodUpdateUrl ");
        return handleInvoke(MediaInvoke.vodUpdateUrl(streamID, url, extParam)) == 1;
    }

    public long vodGetParams(long streamID, int key, byte[] url) {
        return handleInvoke(MediaInvoke.vodGetParams(streamID, key, url));
    }

    /**
     * Joins vpList with commas and no trailing separator, so [a, b, c] becomes a,b,c, encoded with
     * the platform default charset. A null or empty list sends null. Any exception while joining
     * is swallowed and leaves the bytes null. addPreload, startDownload, pauseDownload,
     * resetHttpDnsIps, startStream, setFlvParam and startFlacStream join their lists the same way.
     */
    public boolean vodPreload(int streamType, byte[] url, int playCodeRate, List<String> vpList, Map<String, String> optParams,
                              long streamId, HyVodPlayerTsInfo vodPlayerTsInfo, int vodType, boolean enable) {
        YCLog.info(this, "[HYCall] channelSession vodPreload streamType:" + streamType + " streamid:" + streamId);
        byte[] byties = null;
        try {
            // Checking the size first means an empty list sends null, exactly like a null list,
            // rather than an empty string.
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    // A comma goes only between items: with three items, after indexes 0 and 1 but
                    // not after 2.
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.vodPreload(streamType, url, playCodeRate, byties, optParams, streamId, vodPlayerTsInfo, vodType, enable)) == 1;
    }

    public boolean vodPreloadToPlaying(long streamId) {
        YCLog.info(this, "[HYCall] channelSession vodPreloadToPlaying streamid:" + streamId);
        return handleInvoke(MediaInvoke.vodPreloadToPlaying(streamId)) == 1;
    }

    public boolean vodStopPreload(long streamId) {
        YCLog.info(this, "[HYCall] channelSession vodStopPreload streamid:" + streamId);
        return handleInvoke(MediaInvoke.vodStopPreload(streamId)) == 1;
    }

    public boolean vodSetGlobalCacheConfig(Map<Integer, Integer> config) {
        YCLog.info(this, "[HYCall] channelSession vodSetGlobalCacheConfig: " + config);
        return handleInvoke(MediaInvoke.vodSetGlobalCacheConfig(config)) == 1;
    }

    public boolean vodSetTrickPlaySpeed(long streamID, int speed, byte[] url) {
        YCLog.info(this, "[HYCall] channelSession vodSetTrickPlaySpeed " + speed);
        return handleInvoke(MediaInvoke.vodSetTrickPlaySpeed(streamID, speed, url)) == 1;
    }

    /**
     * Same list handling as vodPreload, with the preload size added to the event.
     */
    public boolean addPreload(int streamType, byte[] url, int playCodeRate, List<String> vpList, Map<String, String> optParams,
                              long streamId, HyVodPlayerTsInfo vodPlayerTsInfo, int vodType, boolean enable, long preloadSize) {
        YCLog.info(this, "[HYCall] channelSession addPreload streamid:" + streamId);
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.addPreload(streamType, url, playCodeRate, byties, optParams, streamId, vodPlayerTsInfo, vodType, enable, preloadSize)) == 1;
    }

    public boolean pauseAllPreload(boolean isPause) {
        return handleInvoke(MediaInvoke.pauseAllPreload(isPause)) == 1;
    }

    public boolean removeAllPreload() {
        return handleInvoke(MediaInvoke.removeAllPreload()) == 1;
    }

    public boolean removePreloadByUrl(byte[] url) {
        return handleInvoke(MediaInvoke.removePreloadByUrl(url)) == 1;
    }

    public long onGetPlayCodeRate(long streamID, byte[] url) {
        YCLog.info(this, "[HYCall] channelSession onGetPlayCodeRate streamId:" + streamID + " url:" + url);
        return handleInvoke(MediaInvoke.getPlayCodeRate(streamID, url));
    }

    public boolean onSetPlayCodeRate(long streamID, byte[] url, long urlKey) {
        return (handleInvoke(MediaInvoke.setPlayCodeRate(streamID, url, urlKey)) == 1);
    }

    public boolean pausePreloadByUrl(boolean isPause, byte[] url) {
        return (handleInvoke(MediaInvoke.pausePreloadByUrl(isPause, url)) == 1);
    }

    public boolean vodSetMaxCacheTime(long streamID, int iMaxCacheTime, byte[] url) {
        YCLog.info(this, "[HYCall] channelSession vodSetMaxCacheTime " + iMaxCacheTime);
        return (handleInvoke(MediaInvoke.vodSetMaxCacheTime(streamID, iMaxCacheTime, url)) == 1);
    }

    public boolean vodSetLoopPlay(long streamID, boolean isLoop, byte[] url) {
        YCLog.info(this, "[HYCall] channelSession vodSetLoopPlay " + isLoop);
        return handleInvoke(MediaInvoke.vodSetLoopPlay(streamID, isLoop, url)) == 1;
    }

    public boolean vodSeek(long streamID, long iSeekTime, byte[] url) {
        YCLog.info(this, "[HYCall] channelSession vodSeek " + iSeekTime);
        return (handleInvoke(MediaInvoke.vodSeek(streamID, iSeekTime, url)) == 1);
    }

    public boolean initDownload(byte[] url) {
        YCLog.info(this, "[HYCall] channelSession initDownload path:" + url);
        return (handleInvoke(MediaInvoke.initDownload(url)) == 1);
    }

    public boolean startDownload(long timeoutMs, byte[] filePath, List<String> vpList) {
        YCLog.info(this, "[HYCall] channelSession startDownload streamId:" + timeoutMs + " url:" + filePath);

        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }

        return (handleInvoke(MediaInvoke.startDownload(timeoutMs, filePath, byties)) == 1);
    }

    public long onDownloadGetState(long streamId, byte[] filePath) {
        YCLog.info(this, "[HYCall] channelSession startDownload streamId:" + streamId + " url:" + filePath);
        return handleInvoke(MediaInvoke.getDownloadState(streamId, filePath));
    }

    public long onDownloadGetSchedule(long streamId, byte[] filePath) {
        return handleInvoke(MediaInvoke.getDownloadSchedule(streamId, filePath));
    }

    public boolean pauseDownload(long streamId, byte[] filePath, boolean pause, List<String> vpList) {
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return (handleInvoke(MediaInvoke.pauseDownload(streamId, filePath, pause, byties)) == 1);
    }

    public boolean deleteDownload(long streamId, byte[] filePath) {
        return (handleInvoke(MediaInvoke.deleteDownload(streamId, filePath)) == 1);
    }

    public boolean setLocalAnonymousUid(long uid) {
        YCLog.info(this, "[HYCall] channelSession setLocalAnonymousUid uid:" + uid);
        return (handleInvoke(MediaInvoke.setLocalAnonymousUid(uid)) == 1);
    }

    public void setVodVideoInfo(long appid , HYConstant.HYVodVideoInfo vodVideoInfo){
        handleInvoke(MediaInvoke.setVodVideoInfo(appid , vodVideoInfo));
    }

    public boolean resetHttpDnsIps(long streamId, byte[] oriUrl, List<String> vpList) {
        YCLog.info(this, "[HYCall] channelSession resetHttpDnsIps streamId:" + streamId + " url:" + oriUrl);
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return (handleInvoke(MediaInvoke.resetHttpDnsIps(streamId, oriUrl, byties)) == 1);
    }

    public boolean pauseVod(long streamID, boolean bPause, long sysTimeLimit, byte[] filePath, boolean bPauseDownload) {
        YCLog.info(this, "[HYCall] channelSession pauseVod: " + bPause + " cacheTimeInMs: " + sysTimeLimit + " bPauseDownload: " + bPauseDownload);
        return (handleInvoke(MediaInvoke.pauseVod(streamID, bPause, sysTimeLimit, filePath, bPauseDownload)) == 1);
    }

    public boolean onExternalRender(long sid, int renderType, boolean enable){
        return handleInvoke(MediaInvoke.onExternalRender(sid, renderType, enable)) == 1;
    }

    public boolean setVoiceVolume(long presenterUid, int volume) {
        return (handleInvoke(MediaInvoke.setVoiceVolume(presenterUid, volume)) == 1);
    }

    public boolean setVolumeDb(long streamId, int db) {
        YCLog.info(this, "[HYCall] setVolumeDb, streamId: " + streamId + ", db :" + db);
        return handleInvoke(MediaInvoke.setVolumeDb(streamId, db)) == 1;
    }

    public boolean setVoiceFadein(long sessionId, int isFadeIn) {
        return (handleInvoke(MediaInvoke.setVoiceFadein(sessionId, isFadeIn)) == 1);
    }

    public boolean muteAllUser(long streamId, boolean mute) {
        return handleInvoke(MediaInvoke.muteAllUser(streamId, mute)) == 1;
    }

    public boolean muteSpecificUser(long streamId, long uid, long sid, boolean mute) {
        return handleInvoke(MediaInvoke.muteSpecificUser(streamId, uid, sid, mute)) == 1;
    }

    public void notifyPlayStatus(long uid, long sid, int bThirdGameStart){
        handleInvoke(MediaInvoke.notifyPlayStatusInfo(uid, sid, bThirdGameStart));
    }

    public boolean updateCloudMix(String mixId, String token, String strMixJson, int mixType,
                               Vector<HYConstant.cloudMixMediaInputInfo> mediaInputInfo,
                               Vector<HYConstant.cloudMixResourceInputInfo> resourceInputInfo,
                               HYConstant.CloudMixCdnInfo cdnInfo,
                               HYConstant.CloudMixOutputInfo outputInfo) {
        YCLog.info(this, "[HYCall] channelSession updateCloudMix");
        return handleInvoke(MediaInvoke.updateCloudMix(mixId, token, strMixJson, mixType, mediaInputInfo, resourceInputInfo, cdnInfo, outputInfo)) == 1;
    }

    public boolean stopCloudMix() {
        YCLog.info(this, "[HYCall] channelSession stopCloudMix");
        return handleInvoke(MediaInvoke.stopCloudMix()) == 1;
    }

    /**
     * The log reads req.controlJson.size(), so both req and its controlJson must be non-null.
     */
    public long cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req) {
        YCLog.info(this, "[HYCall] channelSession cloudStreamTaskModify streamName: " + req.streamName
                + ", needCallbackOldVer: " + req.needCallbackOldVer + ", json size : " + req.controlJson.size());
        return handleInvoke(MediaInvoke.cloudStreamTaskModify(req));
    }

    public long cloudStreamTaskModifyCommon(HYConstant.CloudStreamTaskModifyCommonReq req) {
        YCLog.info(this, "cloudStreamTaskModifyCommon" + req);
        return handleInvoke(MediaInvoke.cloudStreamTaskModifyCommon(req));
    }

    public boolean setRtmpFlowControlPolicy(long eventId, int type) {
        return handleInvoke(MediaInvoke.setRtmpFlowControlPolicy(eventId, type)) == 1;
    }

    /**
     * The log prints sessionId through longToUnsignedString, so an id with the top bit set appears
     * as a large positive number. The version argument is logged under the streamType label.
     */
    public boolean startStream2(int version, int streamType, int reqId, long sessionId, boolean isFlvCdn,
                                int dataType, int playCodeRate, int vodType, int streamPriority,
                                Vector<Integer> handSigSrcList, HYConstant.HyStreamMessage streamMsg,
                                Map<String, String> optParams, boolean isOpenHDR) {
        YCLog.info(this, "[HYCall] channelSession startStream2 streamType:" + version + " streamId:" + longToUnsignedString(sessionId));
        return (handleInvoke(MediaInvoke.startStream2(version, streamType, reqId, sessionId, isFlvCdn,
                dataType, playCodeRate, vodType, streamPriority, handSigSrcList, streamMsg,
                optParams, isOpenHDR)) == 1);
    }

    /**
     * Network counting is switched on under timeoutMs, the same argument the log shows as
     * streamId, before the event is sent. It stays on whatever the result.
     */
    public boolean startStream(int reqId, long presenterId, long presenterUid, int dataType, byte[] pFlv, int playCodeRate, List<String> vpList,
                               Map<String, String> urls, long timeoutMs, int vodType, int time, int t, int u, int r, Vector<Integer> srcs, HyVodPlayerTsInfo vodPlayerTsInfo, Map<String, String> pullStreamParams) {
        YCLog.info(this, "[HYCall] channelSession startStream type:" + reqId + " streamId:" + timeoutMs + " PUid:" + presenterId);
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        AppStatusReportUtil.setEnableNetWorkCnt(true, timeoutMs);
        return handleInvoke(MediaInvoke.startStream(reqId, presenterId, presenterUid, dataType, pFlv, playCodeRate, byties, urls, timeoutMs, vodType, time, t, u, r, srcs, vodPlayerTsInfo, pullStreamParams)) == 1;
    }

    public long getStreamID(int streamType, long presenterUid, int lineId, Map<String, String> optParams) {
        return handleInvoke(MediaInvoke.getStreamID(streamType, presenterUid, lineId, optParams));
    }

    public boolean setFlvParam(int reqId, long presenterUid, int dataType, int playCodeRate, byte[] pFlv, int vodType,
                               int streamPriority, List<String> vpList, boolean isFlvCdn, Map<String, String> optParams) {
        // Sets isPrepared directly, outside the lock and regardless of the event result. After
        // this, login returns true without a native login until logout clears the flag.
        isPrepared = true;
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.setFlvParam(reqId, presenterUid, dataType, playCodeRate, pFlv, vodType, streamPriority, byties, isFlvCdn, optParams)) == 1;
    }

    /**
     * A null map is only logged and is still passed on to the event.
     */
    public boolean updateAllStreamParamsInAutoBitrate(long defaultDataPathHandle, Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> allBitrateStream) {
        if (allBitrateStream == null) {
            YCLog.info(this, "[HYCall] channelSession updateAllStreamParamsInAutoBitrate null map");
        }
        YCLog.info(this, "[HYCall] channelSession updateAllStreamParamsInAutoBitrate myStreamId: " + defaultDataPathHandle);
        return handleInvoke(MediaInvoke.updateAllStreamParamsInAutoBitrate(defaultDataPathHandle, allBitrateStream)) == 1;
    }

    /**
     * Unlike the methods that send byte arrays, this passes the joined vp list as a String, which
     * is null when the list is null or empty. switchVodStream and startOBStream do the same.
     */
    public boolean switchStream(long requestId, long defaultDataPathHandle, String presenterFlvUrl, int flvCdnNetworkType, int playCodeRate, List<String> vpList, Map<String, String> optParam, int dataType, int bitrate) {
        YCLog.info(this, "[HYCall] channelSession switchStream myStreamId: " + requestId + " targetStreamId: " + defaultDataPathHandle + " playurl " + presenterFlvUrl + " autoBitrate " + dataType);
        String vpListStr = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                vpListStr = vpListSB.toString();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.switchStream(requestId, defaultDataPathHandle, presenterFlvUrl, flvCdnNetworkType, playCodeRate, vpListStr, optParam, dataType, bitrate)) == 1;
    }
    public boolean switchStream2(long myUid, long targetId, int reqId, int isOpenCdnFlv, Map<String, String> options,
                                 boolean isGreaterEqualVer4, int streamType, int playCodeRate, HYConstant.HyStreamMessage flooAppMsg, boolean isOpenHDR) {
        YCLog.info(this, "[HYCall] channelSession switchStream2 myStreamId:" + myUid
                + " targetStreamId:" + targetId + " streamType:"
                + streamType + " autoBitrate:" + isGreaterEqualVer4 + " isOpenHDR:" + isOpenHDR);

        return handleInvoke(MediaInvoke.switchStream2(myUid, targetId, reqId, isOpenCdnFlv, options, isGreaterEqualVer4, streamType, playCodeRate, flooAppMsg, isOpenHDR)) == 1;

    }

    public boolean restartStream(long requestId, int pLen, String pFlv, long presenterUid, int dataType, int playCodeRate, String vpList, boolean isByPass, int reasonCode, int hint, int userHint, boolean addCdnIp2Vplist, long reqSrc, Map<String, String> optParams, Vector<Integer> srcs) {
        YCLog.info(this, "[HYCall] channelSession restartStream streamId:" + requestId);
        return (handleInvoke(MediaInvoke.restartStream(requestId, pLen, pFlv, presenterUid, dataType, playCodeRate, vpList, isByPass, reasonCode, hint, userHint, addCdnIp2Vplist, reqSrc, optParams, srcs)) == 1);
    }

    public boolean switchVodStream(long requestId, long targetDataPathHandle, String presenterFlvUrl, int flvCdnNetworkType, int playCodeRate, List<String> vpList, Map<String, String> optParam, int bitrate) {
        YCLog.info(this, "[HYCall] channelSession switchVodStream myStreamId: " + requestId + " targetStreamId: " + targetDataPathHandle + " playurl " + presenterFlvUrl + " autoBitrate " + bitrate);
        String vpListStr = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                vpListStr = vpListSB.toString();
            }
        } catch (Exception e) {

        }
        return handleInvoke(MediaInvoke.switchVodStream(requestId, targetDataPathHandle, presenterFlvUrl, flvCdnNetworkType, playCodeRate, vpListStr, optParam, bitrate)) == 1;
    }

    public boolean restartXp2pStream(long requestId, int bitrate, String url) {
        YCLog.info(this, "[HYCall] channelSession restartXp2pStream streamId:" + requestId);
        return (handleInvoke(MediaInvoke.restartXp2pStream(requestId, bitrate, url)) == 1);
    }

    public boolean updateXp2pStatistics(long streamId, long p2pBytes, long cdnBytes) {
        YCLog.info(this, "[HYCall] channelSession updateXp2pStatistics");
        return handleInvoke(MediaInvoke.updateXp2pStatistics(streamId, p2pBytes, cdnBytes)) == 1;
    }

    public boolean notifyAutoSwitchOpen(long streamId, int openStatus) {
        YCLog.info(this, "[HYCall] channelSession notifyAutoSwitchOpen streamId:" + streamId + " openStatus:" + openStatus);
        return handleInvoke(MediaInvoke.notifyAutoSwitchOpen(streamId, openStatus)) == 1;
    }

    public boolean reportEnhanceInfo(long presenterUid, String version, String deviceVendor, String deviceModel, int supportCodecBitmap, int systemVersion, int sdkVersion, int videoWidth, int videoHeight) {
        YCLog.info(this, "[HYCall] channelSession reportEnhanceInfo streamId:" + presenterUid);
        return handleInvoke(MediaInvoke.enhanceReport(presenterUid, version, deviceVendor, deviceModel, supportCodecBitmap, systemVersion, sdkVersion, videoWidth, videoHeight)) == 1;
    }

    public boolean startSignalStream(String signalStreamName, long anchorSdkUid, long defaultDataPathHandle) {
        YCLog.info(this, "[HYCall] channelSession startSignalStream streamName:" + signalStreamName + ", anchorUid:" + anchorSdkUid + ", streamId:" + defaultDataPathHandle);
        return handleInvoke(MediaInvoke.startSignalStream(signalStreamName, anchorSdkUid, defaultDataPathHandle)) == 1;
    }

    public boolean updateAutoXp2pUrl(long eventId, Map<Integer, String> urls) {
        YCLog.info(this, "[HYCall] channelSession updateAutoXp2pUrl streamId:" + eventId + " xp2pUrlMap:" + urls);
        return handleInvoke(MediaInvoke.updateAutoXp2pUrl(eventId, urls)) == 1;
    }

    public boolean stopSignalStream(long targetUid) {
        YCLog.info(this, "[HYCall] channelSession stopSignalStream streamId:" + targetUid);
        return handleInvoke(MediaInvoke.stopSignalStream(targetUid)) == 1;
    }

    public boolean setSubscribeStream(long eventId, boolean isSubId, boolean isStream2) {
        return handleInvoke(MediaInvoke.SetSubscribeStream(eventId, isSubId, isStream2)) == 1;
    }

    public boolean startHuyaStream(long eventId, Map<String, Long> serverSession, int vodType, int taskId, int flag, String stream, int rtmpTyp, int rtc, long uid) {
        YCLog.info(this, "[HYCall] channelSession startHuyaStream");
        // Switches on network counting for every value in serverSession before the event is sent.
        // The map must be non-null, and each value non-null, since every Long is unboxed for the
        // call.
        for (Long i: serverSession.values()) {
            AppStatusReportUtil.setEnableNetWorkCnt(true, i);
        }
        return handleInvoke(MediaInvoke.startHuyaStream(eventId, serverSession, vodType, taskId, flag, stream, rtmpTyp, rtc, uid)) == 1;
    }

    public boolean startLocalHuyaStream(String url, int[] end, String stream, long uid) {
        YCLog.info(this, "[HYCall] channelSession startLocalHuyaStream");
        return handleInvoke(MediaInvoke.startLocalHuyaStream(url, end, stream, uid)) == 1;
    }

    public boolean stopHuyaStream(long eventId) {
        YCLog.info(this, "[HYCall] channelSession stopHuyaStream streamId:" + eventId);
        return handleInvoke(MediaInvoke.stopHuyaStream(eventId)) == 1;
    }

    public boolean startOBStream(long playerId, List<String> vpList, long streamId, int lineId, int width, int height, int fps, int bitrate,
                                 Map<String, String> optParams, int dataType, int playCodeRate, String playUrl, float x, float y, float scale) {
        YCLog.info(this, "[HYCall] channelSession startOBStream playerId: " + playerId + " playurl: " + playUrl + " x: " + x + " y: " + y + " scale: " + scale);
        String vpListStr = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                vpListStr = vpListSB.toString();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.startOBStream(playerId, vpListStr, streamId, lineId, width, height, fps, bitrate, optParams, dataType, playCodeRate, playUrl, x, y, scale)) == 1;
    }

    public boolean transformOBStream(long playerId, float x, float y, float scale) {
        YCLog.info(this, "[HYCall] channelSession transformOBStream playerId: " + playerId + " x: " + x + " y: " + y + " scale: " + scale);
        return handleInvoke(MediaInvoke.transformOBStream(playerId, x, y, scale)) == 1;
    }

    public boolean stopOBStream(long playerId) {
        YCLog.info(this, "[HYCall] channelSession stopOBStream playerId: " + playerId);
        return handleInvoke(MediaInvoke.stopOBStream(playerId)) == 1;
    }

    /**
     * Counting is switched off for presenterUid before the stop event is sent.
     */
    public boolean stopStream(long presenterUid) {
        YCLog.info(this, "[HYCall] channelSession stopStream");
        AppStatusReportUtil.setEnableNetWorkCnt(false, presenterUid);
        return (handleInvoke(MediaInvoke.stopStream(presenterUid)) == 1);
    }

    public boolean tieAVStream(long videoStreamId, long audioStreamId) {
        YCLog.info(this, "[HYCall] channelSession tieAVStream video:" + videoStreamId + " audio:" + audioStreamId);
        return handleInvoke(MediaInvoke.tieAVStream(videoStreamId, audioStreamId)) == 1;
    }

    public boolean setStreamMessages(long streamId, int messageType, Map<Integer, HYConstant.HyStreamMessage> messages) {
        YCLog.info(this, "[HYCall] channelSession setStreamMessages streamId: " + streamId);
        return (handleInvoke(MediaInvoke.setStreamMessages(streamId, messageType, messages)) == 1);
    }

    public boolean setStreamName(byte[] streamName, long appid, byte[] streamid) {
        YCLog.info(this, "hysdk.out", "[HYCall] channelsession ===========setStreamName.....");
        return handleInvoke(MediaInvoke.setStreamName(streamName, appid, streamid)) == 1;
    }

    /**
     * Wraps the single pair in a new map and routes it through setConfigs under the current
     * mAppid, so it is logged and sent like a batch of one.
     */
    public void setCommonConfig(int key, int value) {
        YCLog.info(this, "[HYCall] channelSession setCommonConfig key:" + key + ", value:" + value);
        Map<Integer, Integer> map = new HashMap<>();
        map.put(key, value);
        setConfigs(mAppid, map);
    }

    /**
     * The native long result is narrowed to int.
     */
    public int getCommonConfig(int key) {
        return (int) handleInvoke(MediaInvoke.getCommonConfigInfo(key, -1));
    }

    public long getCapacities(long streamId, String key) {
        long value = handleInvoke(MediaInvoke.GetCapacities(streamId, key));
        YCLog.info(this, "[HYCall] channelSession getCapacities, key: " + key + ", value: " + value);
        return value;
    }

    public long getConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265, long presenterUid) {
        YCLog.info(this, "[HYCall] channelSession getConfigP2pSupportType isFlac:" + isFlac + " isFreeData:" + isFreeData + " isH265:" + isH265
                + "presenterUid:" + presenterUid);
        return handleInvoke(MediaInvoke.getConfigP2pSupportType(isFlac, isFreeData, isH265, presenterUid));
    }

    public long getTrickBitRate(long presenterUid, int lineId, int bitRate) {
        YCLog.info(this, "[HYCall] channelSession getTrickBitRate presenterUid:" + presenterUid + " lineId:" + lineId + " bitRate:" + bitRate);
        return handleInvoke(MediaInvoke.getTrickBitRate(presenterUid, lineId, bitRate));
    }

    /**
     * Decodes the native bytes with the platform default charset, like getSdkUA below.
     */
    public String getTrickStreamName(long streamId, String streamName) {
        return new String(NativeGetTrickStreamName(streamId, streamName));
    }

    public int getRunningData(long streamId, int key) {
        return (int) handleInvoke(MediaInvoke.getRunningData(streamId, key));
    }

    public boolean getAutoStaticsData(int type, long streamId, int key, int interval, int count) {
        return handleInvoke(MediaInvoke.getAutoStaticsData(type, streamId, key, interval, count)) == 1;
    }

    public long getVideoRenderOriginPts(long streamId) {
        YCLog.info(this, "[HYCall] channelSession getVideoRenderOriginPts streamId:" + streamId);
        return handleInvoke(MediaInvoke.getVideoRenderPts(streamId, true));
    }

    public long getVideoRenderPts(long streamId) {
        YCLog.info(this, "[HYCall] channelSession getVideoRenderPts streamId:" + streamId);
        return handleInvoke(MediaInvoke.getVideoRenderPts(streamId, false));
    }

    /**
     * Calls the native counter directly with the handle rather than through handleInvoke, so a
     * missing library surfaces here as UnsatisfiedLinkError.
     */
    public int getReceivedAudioCount(long streamId) {
        return GetReceivedAudioCount(context, streamId);
    }

    public int getReceivedVideoCount(long streamId) {
        return GetReceivedVideoCount(context, streamId);
    }

    /**
     * Stores appid, uid, source and the network fields before the native call, whatever its
     * result. Unlike login, it leaves mSid and isPrepared unchanged.
     */
    public boolean setUserInfo(int appid, String unuse, long uid, int wanIp,
                               int wanIsp, int areaType, long imsi, byte[] ua, int sessionID) {
        mAppid = appid;
        mUid = uid;
        mAppSrc = unuse;

        mWanIp = wanIp;
        mWanIsp = wanIsp;
        mAreaType = areaType;

        YCLog.info(this, "[HYCall] channelSession setUserInfo");
        return (handleInvoke(MediaInvoke.setUserInfo(appid, unuse, uid, wanIp, wanIsp, areaType, imsi, ua, sessionID)) == 1);
    }

    public boolean setExtraAnchorBroadcastData(Map<Integer, Integer> broadcast, Map<Integer, String> stringBroadcast) {
        return (handleInvoke(MediaInvoke.setExtraAnchorBroadcastData(broadcast, stringBroadcast)) == 1);
    }

    public int setExtraMetaData(Map<Byte, Integer> metaData) {
        return (int) handleInvoke(MediaInvoke.SetExtraMetaData(metaData));
    }

    public void setSdkHeartbeatReport(long uid, Map<String, String> stringMap){
        handleInvoke(MediaInvoke.setSdkHeartbeatReport(uid, stringMap));
    }

    public void setEnableAudioDecodedDataBack(boolean enable) {
        handleInvoke(MediaInvoke.enalbeAudioDecodedDataBack(enable));
    }

    /**
     * The log reads config.size(), so config must not be null.
     */
    public boolean enableCommonPorts(Map<Integer, Integer> config) {
        YCLog.info(this, "[HYCall] channelSession enableCommonPorts:" + config.size());
        return handleInvoke(MediaInvoke.enableCommonPorts(config)) == 1;
    }

    /**
     * Does nothing when no camera exists at call time. Otherwise the filter is applied later on
     * the handler thread, after a second check, because the camera may be stopped or replaced
     * before the runnable runs. The filter then goes to whichever camera is current at that
     * moment.
     */
    public void setGPUImageFilter(BaseFilter2 filter ){
        if(null != camera) {
            callerThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(null != camera){
                        camera.setGPUImageFilter(filter);
                    }
                }
            });
        }
    }

    /**
     * Registers the buffer's native context; the old and new buffer types share one event. A null
     * buffer throws here, unlike in the remove methods.
     */
    public boolean addRenderFrameBuffer(RenderFrameBuffer buffer) {
        return handleInvoke(MediaInvoke.addRenderFrameBufferInfo(buffer.getContext())) == 1;
    }

    public boolean addRenderFrameBufferNew(HYCRenderFrameBuffer buffer) {
        return handleInvoke(MediaInvoke.addRenderFrameBufferInfo(buffer.getContext())) == 1;
    }

    public boolean removeRenderFrameBuffer(RenderFrameBuffer buffer) {
        // A null buffer makes the expression compare 1 with 0, so the result is false and no
        // native call is made.
        return 1 == (buffer != null ? handleInvoke(MediaInvoke.removeRenderFrameBufferInfo(buffer.getContext())) : 0);
    }

    public boolean removeRenderFrameBufferNew(HYCRenderFrameBuffer buffer) {
        return 1 == (buffer != null ? handleInvoke(MediaInvoke.removeRenderFrameBufferInfo(buffer.getContext())) : 0);
    }

    public void onVideoRenderNotify(long startTime, long endTime, long totalTime, long avgRenderTime, long frameCount) {
        handleInvoke(MediaInvoke.videoRenderNotify(startTime, endTime, totalTime, avgRenderTime, frameCount));
    }

    public void onVideoRenderNotify(ArrayList<RenderNotify> notifies) {
        handleInvoke(MediaInvoke.videoRenderEvent(notifies));
    }

    public void onNetworkStateChange(int netType) {
        handleInvoke(MediaInvoke.onNetworkStateChangeInfo(netType));
    }

    public void onMedia2SignalPingRes(int retCode, long seq, long sdkUid, long sid, long sponsorUid) {
        handleInvoke(MediaInvoke.media2SignalPingRes(retCode, seq, sdkUid, sid, sponsorUid));
    }

    /*video share memory*/
    public void onDecodedVideoBufferCallBack(int length) {

        ((Buffer) mFrameBuffer).limit(length).rewind();
        // limit(length).rewind() leaves position 0 and limit equal to length, so the copy below
        // holds exactly length bytes; a length of 100 gives a 100-byte array. The buffer must come
        // from createByteBufferIfNeed with a capacity of at least length, and mCallback must be
        // set. The callback runs on the calling thread, not through callerThreadHandler.
        byte[] frames = new byte[mFrameBuffer.limit() - mFrameBuffer.position()];
        mFrameBuffer.get(frames);
        mCallback.onDecodedVideoData(frames);
    }

    public void onCoefficientOfVariationOfRenderInterval(long startTime, long endTime, long totalTime, double avgRenderTime) {
        handleInvoke(MediaInvoke.coefficientOfVariationOfRenderIntervalEvent(startTime, endTime, totalTime, avgRenderTime));
    }

    public boolean notifyRenderStart(long uid) {
        YCLog.info(this, "[HYCall] channelSession notifyRenderStart streamId:" + uid);
        return (handleInvoke(MediaInvoke.notifyRenderStart(uid)) == 1);
    }

    public boolean reportDecoderNotify(long streamId, int decodedFps, int videoFps) {
        YCLog.info(this, "[HYCall] channelSession reportDecoderNotify streamId:" + streamId + " decodedFps:" + decodedFps + " videoFps:" + videoFps);
        return handleInvoke(MediaInvoke.reportDecoderSlow(streamId, decodedFps, videoFps)) == 1;
    }

    public boolean reportSignalStreamStat(long streamId, long stat1, long stat2, long stat3, long stat4, long stat5, long stat6) {
        return handleInvoke(MediaInvoke.ReportSignalStreamStat(streamId, stat1, stat2, stat3, stat4, stat5, stat6)) == 1;
    }

    public void reportVideoDecoderStatistic(long streamId, Map<String, String> strValues, Map<String, Long> longValues) {
        handleInvoke(MediaInvoke.reportVideoDecoderStatistic(streamId, strValues, longValues));
    }

    public void reportVideoEncoderStatistic(long streamId, Map<String, String> strValues, Map<String, Long> longValues) {
        handleInvoke(MediaInvoke.reportVideoEncoderStatistic(streamId, strValues, longValues));
    }

    public void reportVideoRenderStatistic(long streamId, Map<String, String> strValues, Map<String, Long> longValues) {
        handleInvoke(MediaInvoke.reportVideoRenderStatistic(streamId, strValues, longValues));
    }

    public boolean setPreloadParams(int key, long value){
        return handleInvoke(MediaInvoke.setPreloadParams(key, value)) == 1;
    }

    public long getPreloadParams(int key){
        return handleInvoke(MediaInvoke.getPreloadParams(key));
    }

    public boolean setPreloadCachePath(byte[] cachePath){
        return handleInvoke(MediaInvoke.setPreloadCachePath(cachePath)) == 1;
    }

    public boolean setRealtimeCache(byte[] realtimePath){
        return handleInvoke(MediaInvoke.setRealtimePath(realtimePath)) == 1;
    }

    public boolean startFlacStream(int reqId, long presenterUid, int playCodeRate, byte[] pFlv, List<String> vpList){
        byte[] byties = null;
        try {
            if (vpList != null && vpList.size() != 0) {
                StringBuilder vpListSB = new StringBuilder();
                for (int i = 0; i < vpList.size(); ++i) {
                    vpListSB.append(vpList.get(i));
                    if (i < vpList.size() - 1) {
                        vpListSB.append(",");
                    }
                }
                String s = new String(vpListSB);
                YCLog.info(TAG, "Flv Vp List:%s", s);
                byties = vpListSB.toString().getBytes();
            }
        } catch (Exception e) {
        }
        return handleInvoke(MediaInvoke.startFlacStream(reqId, presenterUid, playCodeRate, pFlv, byties)) == 1;
    }

    /**
     * Copies the Integer uids into a long array in the set's iteration order, so {5, 7} gives [5,
     * 7] or [7, 5] depending on the set. A null or empty set sends null. fileName is encoded with
     * the default charset and must not be null.
     */
    public boolean startServerRecord(int recordType, String fileName, Set<Integer> uids) {
        long[] uidArray;
        if (uids != null && !uids.isEmpty()) {
            uidArray = new long[uids.size()];
            Iterator<Integer> iterator = uids.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                // intValue() is widened to long on assignment, so a negative Integer stays
                // negative.
                uidArray[index] = iterator.next().intValue();
                index++;
            }
        } else {
            uidArray = null;
        }
        return handleInvoke(MediaInvoke.startVideoRecordInfo(mAppid, fileName.getBytes(), recordType, uidArray)) == 1;
    }

    public boolean stopServerRecord() {
        return handleInvoke(MediaInvoke.stopVideoRecordInfo(mAppid)) == 1;
    }

    /**
     * Uses zero offsets and origin 3, the value that the default branch of
     * setVideoWaterMarkWithOrigin uses.
     */
    public boolean setVideoWaterMark(byte[] image, int width, int height) {
        return handleInvoke(MediaInvoke.setVideoWaterMarkInfo(image, width, height, 0, 0, 3)) == 1;
    }

    public boolean setVideoWaterMarkWithOrigin(byte[] image, int width, int height, int offsetX, int offsetY,
                                               HYConstant.WaterMarkOrigin origin) {
        // Maps the origin enum to the integer the event expects: LeftTop 0, LeftBottom 1, RightTop
        // 2, and any other constant 3. A null origin throws NullPointerException at the switch.
        int originValue;
        switch (origin) {
            case LeftTop:
                originValue = 0;
                break;
            case LeftBottom:
                originValue = 1;
                break;
            case RightTop:
                originValue = 2;
                break;
            default:
                originValue = 3;
                break;
        }
        return handleInvoke(MediaInvoke.setVideoWaterMarkInfo(image, width, height, offsetX, offsetY, originValue)) == 1;
    }

    public int queryH264Support(int bigThread){
        return NativeGetH264EnableStatus(bigThread);
    }

    public boolean queryDecodeMode(boolean isRtc){
        return NativeQueryDecodeMode(isRtc);
    }

    public boolean checkIEMAnchorUidSupport(long uid){
        return  NativeCheckIEMAnchorUidSupport(uid);
    }
    public int queryMosaicType(){
        return NativeGetMosaicType();
    }

    public boolean setRecorderConfigs(String sign, int cache_second, long streamId) {
        YCLog.info(this, "[HYCall] channelSession setRecorderConfigs: " + sign + " cacheSeconds: " + cache_second + " streamId: " + streamId);
        return handleInvoke(MediaInvoke.setRecorderConfigs(sign, cache_second, streamId)) == 1;
    }

    public boolean setOnBusinessBegin(boolean begin, long timestamp, long streamId) {
        YCLog.info(this, "[HYCall] channelSession setOnBusinessBegin: " + begin + " timestamp: " + timestamp + " streamId: " + streamId);
        return handleInvoke(MediaInvoke.setOnBusinessBegin(begin, timestamp, streamId)) == 1;
    }

    public boolean setOnUiBegin(boolean begin, long timestamp, long streamId) {
        YCLog.info(this, "[HYCall] channelSession setOnUiBegin: " + begin + " timestamp: " + timestamp + " streamId: " + streamId);
        return handleInvoke(MediaInvoke.setOnUiBegin(begin, timestamp, streamId)) == 1;
    }

    public int enableMosaicVideoStaticsEvent() {
        return NativeEnableMosaicVideoStaticsEvent();
    }

    public int getMosaicCallbackDeltaTimeInMs() {
        return NativeGetMosaicCallbackDeltaTimeInMs();
    }

    public int getMosaicLimitImageSizeInByte(){
        return NativeGetMosaicLimitImageSizeInByte();
    }

    public int queryHevcSupport(int bigThread){
        return NativeGetHevcEnableStatus(bigThread);
    }

    public int queryHDRSupport(int bigThread){
        return NativeGetHDRSupportStatus(bigThread);
    }

    public int queryEncodeHevcSupport(){
        return NativeGetEncodeHevcEnableStatus();
    }

    public boolean isEnableHevcPrior() {
        return NativeGetHevcPriorStatus();
    }

    public HYVideoEncConfig[] getEncConfigs(Map<String, String> extraInfoMap){
        // Native configs are used whenever they are present. Only a null result triggers the
        // fallback, so an empty array is passed through unchanged.
        HYVideoEncConfig[] configs = NativeGetEncConfigs(extraInfoMap);
        if (configs == null) {
            // Fallback: four H264 720p30 configs with descending code rates.
            configs = new HYVideoEncConfig[4];
            configs[0] = new HYVideoEncConfig(false);
            configs[0].mCodecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            configs[0].mResolution = 720;
            configs[0].mFPS = 30;
            configs[0].mCodeRate = 6000;
            configs[1] = new HYVideoEncConfig(false);
            configs[1].mCodecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            configs[1].mResolution = 720;
            configs[1].mFPS = 30;
            configs[1].mCodeRate = 4000;
            configs[2] = new HYVideoEncConfig(false);
            configs[2].mCodecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            configs[2].mResolution = 720;
            configs[2].mFPS = 30;
            configs[2].mCodeRate = 3000;
            configs[3] = new HYVideoEncConfig(false);
            configs[3].mCodecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            configs[3].mResolution = 720;
            configs[3].mFPS = 30;
            configs[3].mCodeRate = 2000;
        }
        return configs;
    }

    public int getDropFrameStrategy(){
        return NativeGetDropFrameStrategy();
    }

    public int getIsHevcSupport(){
        return NativeGetIsHevcSupport();
    }

    public boolean startUploadTest(long uid, int times, boolean p2pEnable, boolean forceCdn, boolean highDelay, long sessionId, byte[] filepath, byte[] token, int taskId, long xp2pPkid, byte[] vName, Map<Integer, Integer> configMap){
        YCLog.info(this, "[HYCall] channelSession startUploadTest");
        return handleInvoke(MediaInvoke.startUploadTest(uid, times, p2pEnable, forceCdn, highDelay, sessionId, filepath, token, taskId, xp2pPkid, vName, configMap)) == 1;
    }

    public boolean enableUseComponentEncoder(){
        return NativeEnableUseComponentEncoder();
    }

    public boolean enableUseComponentRender(){
        return NativeEnableUseComponentRender();
    }

    public boolean enableNewRender(){
        return NativeGetNewRender();
    }

    public boolean getSwitchViewMode(){
        return NativeGetSwitchViewMode();
    }

    public long updateCloudGameInfo(String cloudgameId, String clientType, int dataPathType, int liveLost){
        YCLog.info(this, "[HYCall] channelsession updateCloudGameInfo gameId: " + cloudgameId + ", gameType: " + clientType + ", bitRate: " + dataPathType);
        return handleInvoke(MediaInvoke.updateCloudGameInfo(cloudgameId, clientType, dataPathType, liveLost));
    }


    public int enablePullStreamExceptionUploadLog(){
        return NativeEnablePullStreamExceptionUploadLog();
    }

    public int getScreenshotPriority(){
        return NativeGetScreenshotPriority();
    }

    public int getScreenBrightness() {
        return NativeGetScreenBrightness();
    }

    public int getSuitableTemperature() {
        return NativeGetSuitableTemperature();
    }

    public String getSdkUA() {
        return new String(NativeGetSdkUA());
    }

    public String getPlatform() {
        return NativeGetPlatform();
    }

    public long getTickCount() {
        return NativeGetTickCount();
    }

    public HashMap<Integer, Integer> GetTieStreamSpecialConfigMap(long streamID){
        HashMap<Integer, Integer> map = new HashMap<>();
        NativeGetTieStreamSpecialConfigMap(streamID, map);
        return map;
    }

    public boolean getEnableMultiDecoder(){
        return nativeGetEnableMultiDecoder();
    }

    public boolean  enableAutoDecoderSwitch(){
        return NativeEnableAutoDecoderSwitch();
    }

    public int getDecoderPoolThreshold(){
        return NativeGetDecoderPoolThreshold();
    }

    public int getDecoderPoolMaxSize(){
        return NativeGetDecoderPoolMaxSize();
    }

    public boolean getEnableWeakNetStrategy(){
        return nativeGetEnableWeakNetStrategy();
    }

    /**
     * The native side returns null or an array whose first four ints become the WeakConfig
     * arguments in order; null is passed back as null. getSuitableConfig below reads its array the
     * same way.
     */
    public TextureEncoder.WeakConfig getWeakNetStrategy(long myUid, long targetUid, int currDecoderAmount, int currFps, int netQuality){
        int [] config = nativeGetWeakNetStrategy( myUid,  targetUid,  currDecoderAmount,  currFps, netQuality);
        if(null == config){
            return null;
        }else{
            return new TextureEncoder.WeakConfig(config[0], config[1], config[2], config[3]);
        }
    }

    public TextureEncoder.WeakConfig getSuitableConfig(long myUid, int currDecoderAmount, int currFps, int netQuality){
        int [] config = nativeGetSuitableConfig( myUid,  currDecoderAmount,  currFps,  netQuality);
        if(null == config){
            return null;
        }else{
            return new TextureEncoder.WeakConfig(config[0], config[1], config[2], config[3]);
        }
    }

    public boolean getEnableDecodeLowDelay(){
        return nativeGetEnableDecodeLowDelay();
    }

    public boolean getEnableAsyncEncoder(){
        return nativeGetEnableAsyncEncoder();
    }

    public boolean getEnableEncoderDump() {
        return nativeGetEnableEncoderDump();
    }

    public boolean getDisableFpsRestart() {
        return nativeGetDisableFpsRestart();
    }

    public boolean getUseDynamicBitrate(){
        return nativeGetUseDynamicBitrate();
    }

    public boolean getUseNegativeFeedback() {
        return nativeGetUseNegativeFeedback();
    }

    public long getUpperCheckDuration() {
        return nativeGetUpperCheckDuration();
    }

    public long getUpperCheckTimesLimit() {
        return nativeGetUpperCheckTimesLimit();
    }

    public long getWeakNetUpperTimesLimit() {
        return nativeGetWeakNetUpperTimesLimit();
    }

    public long getAdjustUpperTimesLimit() {
        return nativeGetAdjustUpperTimesLimit();
    }

    public long getWeakNetTimeInterval() {
        return nativeGetWeakNetTimeInterval();
    }

    public long getWeakNetBandWidthLimit(int currDecoderAmount, int currFps) {
        return nativeGetWeakNetBandWidthLimit(currDecoderAmount, currFps);
    }

    public long getNegativeFbRatio(int currDecoderAmount) {
        return nativeGetNegativeFbRatio(currDecoderAmount);
    }

    public long getWeakNetMaxFpsDiff() {
        return nativeGetWeakNetMaxFpsDiff();
    }

    public int getIpStackType(){
        return NativeGetIpStackType();
    }

    public boolean setAudioLevel(long sid, int level, boolean enable){
        YCLog.info(this,  "[HYCall] setAudioLevel, streamId: " + sid + ", level :" + level + ", bOpen :" + enable);
        return NativeSetAudioLevel(sid, level, enable);
    }

    /**
     * Returns true whatever happens, since the native call reports nothing back.
     */
    public boolean enableVolumeVisNotify(long streamId, boolean enable) {
        YCLog.info(this, "[HYCall] enableVolumeVisNotify, streamId: " + streamId + ", enable :" + enable);
        NativeEnableVolumeVisNotify(context, streamId, enable);
        return true;
    }

    public boolean setUidMute(long uid, int type, int enable){
        YCLog.info(this,  "[HYCall] setUidMute, streamId: " + uid + ", mute :" + type);
        return handleInvoke(MediaInvoke.setUidMute(uid, type, enable)) == 1;
    }

    public boolean GetNoiseSuppressionStatus(){
        boolean enable = NativeGetNoiseSuppressionStatus();
        YCLog.info(this,  "[HYCall] channelSession GetNoiseSuppressionStatus %b", enable);
        return enable;
    }

    public boolean reportDecoderStatusNotify(long streamId, int decoderFlag, int decodedFps, int videoFps, boolean isFull){
        YCLog.info(this,  "[HYCall] channelSession reportDecoderStatusNotify streamId:" +streamId+
            ", decoderFlag:"+decoderFlag+" decodedFps:"+decodedFps+" videoFps:"+videoFps+", isFull:"+isFull);
        return handleInvoke(MediaInvoke.reportDecoderStatus(streamId, decoderFlag, decodedFps, videoFps, isFull)) == 1;
    }

    public boolean startAudioLoopbackAndMicRemix(boolean isAgc){
        YCLog.info(this,  "[HYCall] channelSession startAudioLoopbackAndMicRemix");
        return NativeStartLoopbackAndMicRemix(isAgc);
    }

    public boolean stopAudioLoopbackAndMicRemix(){
        YCLog.info(this,  "[HYCall] channelSession stopAudioLoopbackAndMicRemix");
        return NativeStopLoopbackAndMicRemix();
    }

    public boolean setCellNetwork(long handler){
        YCLog.info(this,  "[HYCall] channelSession setCellNetwork, handler = " + handler);
        return handleInvoke(MediaInvoke.setCellNetwork(handler)) == 1;
    }

    public boolean setAPState(long streamId, int state) {
        return handleInvoke(MediaInvoke.APStateNotify(streamId, state)) == 1;
    }

    /**
     * An iPresent above 0 switches voice on, while 0 or a negative value switches it off. The
     * native long result is narrowed to int.
     */
    public int switchVoiceByUid(long uid, int iPresent){
        return (int) handleInvoke(MediaInvoke.switchChannelVoiceByUidInfo(uid, iPresent > 0));
    }

    public void pauseFileP2PReceive(long bizType, boolean iPresent){
        handleInvoke(MediaInvoke.pauseFileP2PReceive(bizType, iPresent));
    }

    public int getFakeHdrBitrate(long sessionId, int inputBitrate ){
        return NativeGetFakeHdrBitrate(sessionId, inputBitrate );
    }

    public boolean isHDRSupport(){
        return NativeCheckHDRDevice();
    }

    public HYMHDRRenderConfig queryHDRRenderConfig(){
        return NativeGetHDRRenderParams();
    }
    public boolean queryHDREnableDeviceOnly(){
        return NativeGetHDREnableDeviceOnly();
    }

    public boolean enableAutoDecodeLocal(){
        return NativeEnableAutoDecodeLocal();
    }

}
