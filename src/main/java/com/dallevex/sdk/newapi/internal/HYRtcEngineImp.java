/*
 * Implements the RTC engine by forwarding most calls to the HYMedia singleton as YCMediaRequest
 * objects, and some of them run only when an SDK config string enables them. A little local state
 * is kept: setUserInfo records mUid for getUid, and joinLiveRoom creates the mSessionId that
 * leaveLiveRoom later sends, so a leave should follow a join. Events travel the other way through
 * mMsgHandler, which turns message codes into typed YCMessage payloads and passes them to the
 * handler given to setRtcEventHandler. The static initNativeLibs loads the native libraries only
 * once, guarded by sLibLoaded.
 */
package com.dallevex.sdk.newapi.internal;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.api.HYVideoEncConfig;
import com.dallevex.sdk.live.AppStatusReportUtil;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.Rtc.HYRtcEngine;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.Map;

public class HYRtcEngineImp extends HYRtcEngine {

    public static final String TAG = "HYRtcEngineImp";
    /**
     * Set to the wall-clock time in milliseconds at each enabled joinLiveRoom and read by
     * leaveLiveRoom; it stays 0 until the first enabled join.
     */
    public long mSessionId;
    /**
     * Recorded by setUserInfo and returned by getUid; 0 until setUserInfo runs.
     */
    public long mUid = 0;
    /**
     * Read by mMsgHandler at dispatch time; while it is null, incoming events are dropped, not
     * queued.
     */
    public IHYRtcEventHandler mHandler = null;

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setSignalGuid(String guid) {
        SignalClient.setGuid(guid);
    }

    @Override
    public long getUid() {
        return mUid;
    }

    @Override
    public void joinLiveRoom(long presenterUid) {
        // The feature is on only when the config value is present and not "0": null or "0" returns
        // early, while values such as "1" or "true" both enable it.
        String enableNoRenderStatistic = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (enableNoRenderStatistic == null || enableNoRenderStatistic.equals("0")) {
            YCLog.info(TAG, "disableNoRenderStatistic");
            return;
        }
        // A new session id for each join; the same value is sent as both the first and the third
        // request argument.
        mSessionId = System.currentTimeMillis();
        YCLog.info(this, "joinLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + presenterUid);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinLiveRoom(mSessionId, presenterUid, mSessionId));
    }

    @Override
    public void leaveLiveRoom(long presenterUid) {
        // Same gate as joinLiveRoom, checked again here instead of being remembered from the join.
        String enableNoRenderStatistic = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (enableNoRenderStatistic == null || enableNoRenderStatistic.equals("0")) {
            YCLog.info(TAG, "disableNoRenderStatistic");
            return;
        }
        YCLog.info(this, "leaveLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + presenterUid);
        // Closes the session by the id stored at join time; presenterUid is only logged, not sent.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveLiveRoom(mSessionId));
    }

    @Override
    public boolean isSupoortHardwareDecode() {
        // True exactly when OMXDecoderRank reports a best decoder; no further check on that
        // decoder is made here.
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    @Override
    public int queryHevcSupport(int videoWidth){
        return HYMedia.getInstance().queryHevcSupport(videoWidth);
    }

    @Override
    public void setAiModelPath(String strValue, int videoGapMode, int audioGapMode) {
        YCLog.info(this, "SetAiModelPath path:" + strValue + " type:" + audioGapMode);
        // All three arguments are forwarded, though the log line shows only the path and
        // audioGapMode.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModel(strValue, videoGapMode, audioGapMode));
    }

    @Override
    public void SetAiModelPathEx(AssetManager assetManager, String strValue, int audioGapMode) {
        YCLog.info(this, "SetAiModelPathEx filename:" + strValue + " type:" + audioGapMode);
        // Passes the AssetManager along with a file name, unlike setAiModelPath, which takes a
        // path and a video mode.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModelEx(assetManager, strValue, audioGapMode));
    }

    @Override
    public void SetAuidoAIPLCModulePath(String strValue, int plcType, int audioGapMode) {
        YCLog.info(this, "SetAuidoAIPLCModulePath path:" + strValue + " type:" + audioGapMode);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePath(strValue, plcType, audioGapMode));
    }

    @Override
    public void SetAuidoAIPLCModulePathEx(AssetManager assetManager, String strValue, int audioGapMode) {
        YCLog.info(this, "SetAuidoAIPLCModulePathEx filename:" + strValue + " type:" + audioGapMode);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePathEx(assetManager, strValue, audioGapMode));
    }

    @Override
    public long getProcessCpuRate() {
        return AppStatusReportUtil.getProcessCpuRate();
    }

    // Dispatches media engine messages to the registered event handler on the main thread
    public Handler mMsgHandler = new Handler(Looper.getMainLooper()) {
        // Each case casts msg.obj to the payload class that belongs to that msg.what, so a sender
        // must pair code and object exactly or a ClassCastException is thrown on the main thread;
        // codes not listed fall to default and are ignored.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 214: {
                    YCMessage.NoAvailableVP message = (YCMessage.NoAvailableVP)msg.obj;
                    if(null != mHandler){
                        mHandler.onNoAvailableVPInfo(message.appid, message.uid, message.sid, message.vpType);
                    }
                    break;
                }
                case 805: {
                    YCMessage.HYStreamServerTimeSync message = (YCMessage.HYStreamServerTimeSync) msg.obj;
                    if (null != mHandler) {
                        mHandler.onHYStreamServerTimeSync(message.localTime, message.serverTime);
                    }
                    break;
                }
                case 1250: {
                    YCMessage.NetworkStatus message = (YCMessage.NetworkStatus)msg.obj;
                    if(null != mHandler){
                        mHandler.onNetworkStatus(message.isBad);
                    }
                    break;
                }
                // These cases have no braces and share one switch scope, so each local needs its
                // own name (record, remix, plug and so on).
                case 403:
                    YCMessage.PlaybackAudioRecord record = (YCMessage.PlaybackAudioRecord)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioPlaybackData(record.channelCount, record.sampleRate, record.data);
                    }
                    break;
                case 840:
                    YCMessage.LoopbackAndMicRemix remix = (YCMessage.LoopbackAndMicRemix)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioLoopbackAndMicRemix(remix.channelCount, remix.sampleRate, remix.data);
                    }
                    break;
                case 601:
                    YCMessage.AudioUsbOtgPlug plug = (YCMessage.AudioUsbOtgPlug)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioUsbOtgPlug(plug.isPlugin);
                    }
                    break;
                case 841:
                    YCMessage.LoopbackRecordError error = (YCMessage.LoopbackRecordError)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioLoopbackRecordError(error.errorType);
                    }
                    break;
                case 901:
                    YCMessage.AudioUsbOtgReconnetResult reconnetResult = (YCMessage.AudioUsbOtgReconnetResult)msg.obj;
                    if(mHandler != null){
                        mHandler.onUsbAudioDeviceReconnectResult(reconnetResult.result);
                    }
                    break;
                case 602:
                    YCMessage.AudioHeadsetPlug headsetPlug = (YCMessage.AudioHeadsetPlug)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioHeadsetPlug(headsetPlug.isPlugin);
                    }
                    break;
                case 603:
                    YCMessage.AudioBluetoothConnect connect = (YCMessage.AudioBluetoothConnect)msg.obj;
                    if(mHandler != null){
                        mHandler.onAudioBluetoothConnect(connect.isConnect);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static boolean sLibLoaded = false;

    /**
     * Returns true on every normal return; if a loadLibrary call throws, the flag stays false and
     * the next call tries the whole list again.
     */
    public static synchronized boolean initNativeLibs() {
        if (!sLibLoaded) {
            loadNativeLibrary();
            sLibLoaded = true;
        }

        return sLibLoaded;
    }

    /**
     * Loads the libraries in this fixed order; it does not touch sLibLoaded, so calling it
     * directly bypasses the once-only guard.
     */
    public static synchronized void loadNativeLibrary() {
        System.loadLibrary("hyaudioai");
        System.loadLibrary("hyaudioengine");
        System.loadLibrary("ffmpeg-neon");
        System.loadLibrary("native_decoder");
        System.loadLibrary("hymediasdkrtmpupload");
        System.loadLibrary("hymediatrans");
        System.loadLibrary("YCloudLive");
    }

    @Override
    public int getIpStackType() {
        int type = HYMedia.getInstance().getIpStackType();
        YCLog.info(TAG, "getIpStackType:" + type);
        return type;
    }

    @Override
    public void reportDownLoadMeasure(int bandwidth) {
        YCLog.info(this, "reportDownLoadMeasure bandwidth:" + bandwidth);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportDownloadMeasure(bandwidth));
    }

    @Override
    public boolean isUseHysdk() {
        String useHysdkPlayer = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        // The default is the opposite of the other config gates: a missing value means enabled,
        // and only the exact value "0" disables it.
        return useHysdkPlayer == null || !useHysdkPlayer.equals("0");
    }

    @Override
    public HYVideoEncConfig[] getEncConfigs(Map<String, String> config) {
        return HYMedia.getInstance().getEncConfigs(config);
    }


    @Override
    public void setSmartCardName(String name) {
        YCLog.info(TAG, "setSmartCardName, smartCardName:" + name);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetMonitorParams(name));
    }

    @Override
    public void setUserInfo(long uid, String token) {
        mUid = uid;
        // The uid is stored locally first; the request adds app id and source from the HYSDK
        // singleton, zeros for the other numeric fields, and the token as bytes in the platform
        // default charset, so token must be non-null.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(HYSDK.getInstance().getAppId(), HYSDK.getInstance().getAppSrc(), uid, 0, 0, 0, token.getBytes(), 0));
        YCLog.info(TAG, "setUserInfo, Uid " + uid);
    }

    @Override
    public void setRealtimeCachePath(String cachePath) {
        String enabled = HYMedia.getInstance().getSdkConfig("setRealtimeCachePathEnabled");
        // Enabled only when the config value is present and not "0"; otherwise the path is logged
        // as disabled and dropped.
        if (enabled == null || enabled.equals("0")) {
            YCLog.info(TAG, "disable to setRealtimeCachePath");
            return;
        }

        YCLog.info(TAG, "setRealtimeCachePath, path:" + cachePath);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRealtimeCachePath(cachePath));
    }
}
