/*
 * A process-wide singleton facade over the media engine singleton HYMedia. The init methods store
 * the app id and source, start HYMedia and register mMsgHandler; unInit removes the handler and
 * then shuts the engine down. Most other methods log and forward a YCMediaRequest through
 * requestMethod or call a HYMedia method directly, and the device and network getters read
 * AppStatusReportUtil. Engine events come back as Messages on the main looper, where mMsgHandler
 * picks a case by msg.what and calls the deprecated single mGlobalListener first, then each
 * listener in mGlobalListeners. mAppId and mAppSrc are read by later requests such as setUserInfo
 * and setGlobalConfig, so a successful init has to come first.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.AppStatusReportUtil;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.AppIdConverter;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

public class HYSDK {

    public static final String HY_NETWORK_TYPE_UNKNOW = "unknow";
    public static final String HY_NETWORK_TYPE_WIFI = "wifi";
    public static final String HY_NETWORK_TYPE_2G = "2G";
    public static final String HY_NETWORK_TYPE_3G = "3G";
    public static final String HY_NETWORK_TYPE_4G = "4G";
    public static final String HY_NETWORK_TYPE_5G = "5G";

    public static final String TAG = "HYSDK";
    public static volatile HYSDK sInstance = null;

    /**
     * Set by both init overloads and by changeAppIdTo, and sent with setUserInfo and
     * setGlobalConfig requests. After a string init that fails conversion it holds 0.
     */
    public int mAppId;
    /**
     * Copied from signalClientInfo.appSrc during init and sent only with setUserInfo.
     */
    public String mAppSrc;
    /**
     * Stays 0 until setUserInfo stores the caller's uid. getUid returns this local copy, while
     * getMediaUid asks the engine for its own uid.
     */
    public long mUid = 0;
    /**
     * Holds the wall-clock millisecond stamp taken at the last joinLiveRoom that passed its config
     * gate, so leaveLiveRoom reports that same session. It is 0 if no join has run.
     */
    public long mSessionId;
    /**
     * A single listener that setGlobalListener replaces, and that a null argument clears. The
     * handler calls it before the listeners in mGlobalListeners.
     */
    public HYLiveGlobalListenerAdapter mGlobalListener = null;
    /**
     * addGlobalListener keeps each listener in this list at most once. The handler notifies them
     * in insertion order, after mGlobalListener.
     */
    public Vector<HYLiveGlobalListenerAdapter> mGlobalListeners = new Vector<>();



    /**
     * Double-checked locking on a volatile field, so other threads see only a fully built
     * instance under the Java memory model.
     */
    public static HYSDK getInstance() {
        if (sInstance == null) {
            synchronized (HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * Static, so a caller can read the engine's user-agent string without going through
     * getInstance.
     */
    public static String getSdkUA() {
        return HYMedia.getInstance().getSdkUA();
    }

    /**
     * mAppId changes here at once, before the engine answers. The answer arrives as message 1302
     * and goes to onAppIdChanged, and the handler never changes mAppId, so the new value stays
     * even if the engine reports failure.
     */
    public void changeAppIdTo(int appId, String appUa) {
        YCLog.info(this, "ChangeAppid:" + appId + " appUa:" + appUa);
        mAppId = appId;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCChangeAppIdTo(appId, appUa));
    }

    /**
     * The handler is removed before the engine is uninitialized, so messages the engine posts
     * after this point are not dispatched to listeners. Both listener fields are left as they are,
     * and init registers the handler again.
     */
    public void unInit() {
        YCLog.info(TAG, "uint HYSDK!");
        HYMedia.getInstance().removeMainMsgHandler(mMsgHandler);
        HYMedia.getInstance().unInit();
    }


    /**
     * Static, and it loads each native library by name in the listed order. System.loadLibrary
     * throws UnsatisfiedLinkError when a library cannot be found, and the libraries after it in
     * the list are then not loaded.
     */
    public static void loadLibraries() {
        System.loadLibrary("hyaudioai");
        System.loadLibrary("hyaudioengine");
        System.loadLibrary("ffmpeg-neon");
        System.loadLibrary("hydecoder");
        System.loadLibrary("hymediasdkrtmpupload");
        System.loadLibrary("hymediatrans");
        System.loadLibrary("YCloudLive");
    }

    /**
     * mAppId and mAppSrc are written before the engine starts, so they keep the new values even
     * when HYMedia.init fails. The message handler is added only on success. signalClientInfo and
     * monitorReportInfo are dereferenced, so neither may be null.
     */
    public boolean init(Context context,
                        int appId,
                        String sdkLogPath,
                        HYConstant.SignalClientInfo signalClientInfo,
                        HYConstant.MonitorReportInfo monitorReportInfo) {
        mAppId = appId;
        mAppSrc = signalClientInfo.appSrc;
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion() + " appId: " + mAppId + " ,logPath:" + sdkLogPath + ", "
                + signalClientInfo.toString() + ", " + monitorReportInfo.toString());
        if (!HYMedia.getInstance().init(context, sdkLogPath, appId, signalClientInfo, monitorReportInfo))
            return false;
        HYMedia.getInstance().addMainMsgHandler(mMsgHandler);
        return true;
    }

    /**
     * Like the int overload, except that the string id is first converted with AppIdConverter. A
     * result of 0 returns false before any logging or engine call, but mAppId has already been set
     * to 0 and mAppSrc overwritten by then.
     */
    public boolean init(Context context,
                        String appId,
                        String sdkLogPath,
                        HYConstant.SignalClientInfo signalClientInfo,
                        HYConstant.MonitorReportInfo monitorReportInfo) {

        mAppId = AppIdConverter.convert(appId);
        mAppSrc = signalClientInfo.appSrc;

        // A converted id of 0 is the only failure this method checks itself. Any nonzero result
        // goes on to engine initialization.
        if( 0 == mAppId ){
            return false;
        }
            
        YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion() + " appId: " + mAppId + " appSrc:" + mAppSrc +
            " ,logPath:" + sdkLogPath + ", "+ signalClientInfo.toString() + ", " + monitorReportInfo.toString());

        if (!HYMedia.getInstance().init(context, sdkLogPath, mAppId, signalClientInfo, monitorReportInfo))
            return false;

        HYMedia.getInstance().addMainMsgHandler(mMsgHandler);
        return true;
    }

    /**
     * Runs only when the dynamic config enableNoRenderStatistic is present and not "0". For
     * example, "1" joins and null only logs. The millisecond timestamp is used both as the stored
     * session id and as two arguments of the join request.
     */
    public void joinLiveRoom(long anchorUid) {
        String value = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (value != null && !value.equals("0")) {
            mSessionId = System.currentTimeMillis();
            YCLog.info(this, "joinLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + anchorUid);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCJoinLiveRoom(mSessionId, anchorUid, mSessionId));
        }
        else {
            YCLog.info(TAG, "disableNoRenderStatistic");
        }
    }

    /**
     * Uses the same config gate as joinLiveRoom and sends the mSessionId stored there. anchorUid
     * appears only in the log line. If the config turns off between join and leave, the leave
     * request is never sent.
     */
    public void leaveLiveRoom(long anchorUid) {
        String value = HYMedia.getInstance().getSdkConfig("enableNoRenderStatistic");
        if (value != null && !value.equals("0")) {
            YCLog.info(this, "leaveLiveRoom, sessionId: " + mSessionId + ", anchorUid: " + anchorUid);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveLiveRoom(mSessionId));
        }
        else {
            YCLog.info(TAG, "disableNoRenderStatistic");
        }
    }


    /**
     * The request carries the default both from its constructor and from setValue, and its value
     * is read back after requestMethod returns. If the engine leaves the value alone, the result
     * equals defaultVal. Only exactly 1 counts as true: with defaultVal false and an engine write
     * of 2, the method returns false.
     */
    public boolean getCapacities(String capacities, boolean defaultVal) {
        long def = defaultVal ? 1L : 0L;
        YCMediaRequest.YCGetCapacities req = new YCMediaRequest.YCGetCapacities(def, capacities);
        req.setValue(defaultVal ? 1L : 0L);
        HYMedia.getInstance().requestMethod(req);
        return req.getValue() == 1L;
    }

    public void setLocalAnonymousUid(long uid) {
        YCLog.info(this, "setLocalAnonymousUid uid:" + uid);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetLocalAnonymousUid(uid));
    }

    /**
     * Returns whatever the engine holds for the key. The gated methods in this class treat a null
     * result as missing.
     */
    public String getDynamicConfig(String key) {
        return HYMedia.getInstance().getSdkConfig(key);
    }

    public void setVodGlobalCacheConfig(Map<Integer, Integer> configs) {
        YCLog.info(this, "setVodGlobalCacheConfig:" + configs);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCVodSetGlobalCacheConfig(configs));
    }

    /**
     * mUid is updated before the request is built, so a null token throws on getBytes after mUid
     * has already changed and no request is sent. The token bytes use the platform default
     * charset, and the request also carries mAppId and mAppSrc from init.
     */
    public void setUserInfo(long uid, String token) {
        mUid = uid;
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUserInfo(mAppId, mAppSrc, uid, 0, 0, 0, token.getBytes(), 0));
        YCLog.info(TAG, "setUserInfo, Uid " + uid);
    }

    public long getMediaUid() {
        return HYMedia.getInstance().getMediaUid();
    }

    public long getUid() {
        return mUid;
    }

    /**
     * Goes straight to SignalClient's static setter rather than through an engine request.
     */
    public void setSignalGuid(String guid) {
        SignalClient.setGuid(guid);
    }

    public void setSmartCardName(String smartCardName) {
        YCLog.info(TAG, "setSmartCardName, smartCardName:" + smartCardName);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetMonitorParams(smartCardName));
    }

    /**
     * Wraps the single key/value pair in a new map, because the YCSetConfigs request takes a map
     * together with mAppId.
     */
    public void setGlobalConfig(int key, int val) {
        YCLog.info(TAG, "setGlobalConfig key:" + key + " val:" + val);
        Map<Integer, Integer> map = new HashMap<>();
        map.put(key, val);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, map, true));
    }

    public void reportDownLoadMeasure(int downloadRate) {
        YCLog.info(this, "reportDownLoadMeasure bandwidth:" + downloadRate);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportDownloadMeasure(downloadRate));
    }

    public void enableDenoise(boolean enable, int level) {
        YCLog.info(TAG, "enableDenoise");
        HYMedia.getInstance().SetDenoise(enable, level);
    }

    /**
     * Same as the two-argument overload with the level fixed at 1.
     */
    public void enableDenoise(boolean enable) {
        YCLog.info(TAG, "enableDenoise level 1");
        HYMedia.getInstance().SetDenoise(enable, 1);
    }

    /**
     * These three volume setters pass the integer straight to the engine with no range check of
     * their own.
     */
    public void adjustMicVolume(int volume) {
        YCLog.info(TAG, "adjustMicVolume: " + volume);
        HYMedia.getInstance().SetVirtualMicVolume(volume);
    }

    public void adjustRenderVolume(int volume) {
        YCLog.info(TAG, "adjustRenderVolume:" + volume);
        HYMedia.getInstance().SetVirtualSpeakerVolume(volume);
    }

    public void adjustLoopBackVolume(int volume) {
        YCLog.info(TAG, "adjustLoopBackVolume: " + volume);
        HYMedia.getInstance().SetVirtualLoopBackVolume(volume);
    }

    /**
     * This getter and the ones below it up to getProcessCpuRate delegate to static
     * AppStatusReportUtil readers and do not touch the engine.
     */
    public int getNetworkType() {
        return AppStatusReportUtil.getNetworkType();
    }

    public String getNetworkTypeString() {
        return AppStatusReportUtil.getNetworkTypeString();
    }

    public int getWifiFrequency() {
        return AppStatusReportUtil.getWifiFrequency();
    }

    public int getWifiLinkSpeed() {
        return AppStatusReportUtil.getWifiLinkSpeed();
    }

    public int getRssi() {
        return AppStatusReportUtil.getRssi();
    }

    public int getNetworkStrength() {
        return AppStatusReportUtil.getNetworkStrength();
    }

    public int getRsrp() {
        return AppStatusReportUtil.getRsrp();
    }

    public int getSinr() {
        return AppStatusReportUtil.getSinr();
    }

    public int getSinrType() {
        return AppStatusReportUtil.getSinrType();
    }

    public long getProcessCpuRate() {
        return AppStatusReportUtil.getProcessCpuRate();
    }

    public void reconnectOTGAudioDevice() {
        YCLog.info(TAG, "reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }

    /**
     * Points the engine at a model file by path. SetAiModelPathEx below loads the file from an
     * AssetManager instead.
     */
    public void setAiModelPath(String file, int id, int typeMap) {
        YCLog.info(this, "SetAiModelPath path:" + file + " type:" + typeMap);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModel(file, id, typeMap));
    }

    public void SetAiModelPathEx(AssetManager assets, String file, int typeMap) {
        YCLog.info(this, "SetAiModelPathEx filename:" + file + " type:" + typeMap);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModelEx(assets, file, typeMap));
    }


    public void startPlaybackAudioRecord() {
        YCLog.info(TAG, "startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    public void stopPlaybackAudioRecord() {
        YCLog.info(TAG, "stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    /**
     * Replaces any earlier single listener; null removes it. This field is separate from
     * mGlobalListeners, so a listener that is both set here and added below is called twice for
     * each message.
     */
    @Deprecated
    public void setGlobalListener(HYLiveGlobalListenerAdapter listener) {
        mGlobalListener = listener;
    }

    /**
     * Returns false and changes nothing for a null or already present listener; presence is
     * checked with Vector.contains, which compares with equals. Otherwise it appends the listener
     * and returns true.
     */
    public boolean addGlobalListener(HYLiveGlobalListenerAdapter listener){
        if( null == listener || mGlobalListeners.contains(listener)){
            return false;
        }
        mGlobalListeners.add(listener);
        return true;
    }

    /**
     * Does nothing if the listener is absent.
     */
    public void removeGlobalListener(HYLiveGlobalListenerAdapter listener){
        mGlobalListeners.remove(listener);
    }

    /**
     * Empties the list only; mGlobalListener stays set.
     */
    public void clearGlobalListener(){
        mGlobalListeners.clear();
    }


    /**
     * Filter registration is handled by HYMedia, and this method returns the engine's boolean
     * result unchanged.
     */
    public boolean addFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "addFilter");
        return HYMedia.getInstance().addPluginFilter(filter);
    }

    public boolean removeFilter(HYPluginFilter filter) {
        YCLog.info(TAG, "removeFilter");
        return HYMedia.getInstance().removePluginFilter(filter);
    }

    public LinkedList<String> queryAiImageEnhancementSuportFrameworkList() {
        return HYMedia.getInstance().queryAiImageEnhancementSuportFrameworkList();
    }

    public Integer queryAiImageEnhancementSupport(int codeId, int type) {
        return HYMedia.getInstance().queryAiImageEnhancementSupport(codeId,type);
    }

    // HDR查询能力
    public int queryHDRSupport(int type) {
        return HYMedia.getInstance().queryRealHDRSupport(type);
    }

    // HDR查询能力
    public int queryHDRSupport(long appId, int type, int bitRate) {
        return HYMedia.getInstance().queryHDRSupport(appId,type,bitRate);
    }

    public HashMap<String, Integer> queryAiImageEnhancementSupportMap(int range, int type) {
        return HYMedia.getInstance().queryAiImageEnhancementSupportMap(range,type);
    }

    public HYVideoEncConfig[] getEncConfigs( Map<String, String> userExtra ){
        return HYMedia.getInstance().getEncConfigs(userExtra);
    }

    public void updatePvAbTestConfig( Map<String, String> config ){
        YCLog.info(TAG, "updatePvAbTestConfig");
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdatePvAbTestConfig(config));
    }

    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode mode){
        return;
    }

    /**
     * True when OMXDecoderRank reports a best decoder, and false when it returns null.
     */
    public boolean isSupoortHardwareDecode() {
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    public int queryHevcSupport(int width) {
        return HYMedia.getInstance().queryHevcSupport(width);
    }

    public int queryEncodeHevcSupport() {
        return HYMedia.getInstance().queryEncodeHevcSupport();
    }

    /**
     * True if the bitrate qualifies for either real HDR or fake HDR. The real HDR check runs first
     * and short-circuits the second.
     */
    public boolean isHdrBitrate(int bitRate) {
        return HYMedia.getInstance().isSupportRealHdr(bitRate) || HYMedia.getInstance().isSupportFakeHdr(bitRate);
    }

    /**
     * The default is the opposite of the gated methods: a missing config (null) means true, and
     * only the exact value "0" turns it off. For example, "2" gives true.
     */
    public boolean isUseHysdk() {
        String value = HYMedia.getInstance().getSdkConfig("useHysdkPlayer");
        return value == null || !value.equals("0");
    }

    public void setPreloadCachePath(String path) {
        YCLog.info(TAG, "setPreloadCachePath, path:" + path);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPreloadCachePath(path));
    }

    /**
     * Off unless setRealtimeCachePathEnabled is present and not "0", so a missing config only
     * logs. setPreloadCachePath above has no such gate.
     */
    public void setRealtimeCachePath(String path) {
        String value = HYMedia.getInstance().getSdkConfig("setRealtimeCachePathEnabled");
        if (value != null && !value.equals("0")) {
            YCLog.info(TAG, "setRealtimeCachePath, path:" + path);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRealtimeCachePath(path));
        }else {
            YCLog.info(TAG,"disable to setRealtimeCachePath");
        }
    }

    /**
     * Cell-network handling in the engine and signal-strength polling in AppStatusReportUtil are
     * switched off when going to background and back on in foreground. The request goes out after
     * that switch. The return value is the result of requestMethod alone.
     */
    public boolean onAppBackground(boolean isBackground) {
        YCLog.info(TAG, "onAppBackground: " + isBackground);
        if(isBackground){
            HYMedia.getInstance().unInitCellNetwork();
            AppStatusReportUtil.setEnableGetNetWorkStrength(false);
        }
        else{
            HYMedia.getInstance().initCellNetwork();
            AppStatusReportUtil.setEnableGetNetWorkStrength(true);
        }

        return HYMedia.getInstance().requestMethod(new YCMediaRequest.YCAppBackgroud(isBackground));
    }

    public String getCookies() {
        return HYMedia.getInstance().getCookies();
    }

    /**
     * Returns the engine's result for switching the unified volume at that index.
     */
    public boolean setUnifiedRenderVolume(int index, boolean bOpened) {
        YCLog.info(TAG, "setUnifiedRenderVolume:" + index + " bOpened:" + bOpened);
        return HYMedia.getInstance().SetUnifiedVolume(index, bOpened);
    }

    /**
     * status.getValue() is called for the log line, so a null status throws before the engine is
     * reached.
     */
    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy status) {
        YCLog.info(TAG, "setLoudspeakerStatus: " + status.getValue());
        return HYMedia.getInstance().setLoudspeakerStatus(status);
    }

    public void resetAudioEngine() {
        HYMedia.getInstance().resetAudioEngine();
    }

    public void setAecType(int type) {
        YCLog.info(TAG, "setAecType:" + type);
        HYMedia.getInstance().SetAecType(type);
    }

    /**
     * Sends a request to turn on or off the decoded-audio data path inside the engine. The
     * handler's case 1500 passes decoded frames only to mGlobalListener.
     */
    public void SetEnableAudioDecodedDataBack( boolean value ){
        YCLog.info(this, "SetEnableAudioDecodedDataBack  value:" + value );
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetEnableAudioDecodedDataBack(value) );
    }

    /**
     * Sets the audio PLC model from a file path with a maximum length; the Ex variant below reads
     * the file from an AssetManager instead.
     */
    public void SetAuidoAIPLCModulePath(String filename, int maxlength, int typeMap) {
        YCLog.info(this, "SetAuidoAIPLCModulePath path:" + filename + " type:" + typeMap);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePath(filename, maxlength, typeMap));
    }

    public void SetAuidoAIPLCModulePathEx(AssetManager assets, String file, int typeMap) {
        YCLog.info(this, "SetAuidoAIPLCModulePathEx filename:" + file + " type:" + typeMap);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePathEx(assets, file, typeMap));
    }

    public void UseHandSetToLinkMic(boolean useHandSet) {
        YCLog.info(TAG, "UseHandSetToLinkMic: "+useHandSet);
        HYMedia.getInstance().UseHandSetToLinkMic(useHandSet);
    }

    /**
     * Logs each queried value before returning it unchanged.
     */
    public int getIpStackType() {
        int ipStackType = HYMedia.getInstance().getIpStackType();
        YCLog.info(TAG, "getIpStackType:" + ipStackType);
        return ipStackType;
    }

    /**
     * The start and stop methods below come in matching pairs, and each forwards directly to the
     * HYMedia method of the same name.
     */
    public void startAudioLoopbackAndMicRemix(boolean startVoiceCapture) {
        YCLog.info(TAG, "startAudioLoopbackAndMicRemix");
        HYMedia.getInstance().startAudioLoopbackAndMicRemix(startVoiceCapture);
    }

    public void stopAudioLoopbackAndMicRemix() {
        YCLog.info(TAG, "stopAudioLoopbackAndMicRemix");
        HYMedia.getInstance().stopAudioLoopbackAndMicRemix();
    }

    public void startRemoveThirdPartyAudioInMicRec(boolean useVoiceProcessAdm) {
        YCLog.info(TAG, "startRemoveThirdPartyAudioInMicRec");
        HYMedia.getInstance().startRemoveThirdPartyAudioInMicRec(useVoiceProcessAdm);
    }

    public void stopRemoveThirdPartyAudioInMicRec() {
        YCLog.info(TAG, "stopRemoveThirdPartyAudioInMicRec");
        HYMedia.getInstance().stopRemoveThirdPartyAudioInMicRec();
    }

    public void startRemoveLinkMicAudioInThirdPartyAudio(boolean useVoiceProcessAdm) {
        YCLog.info(TAG, "startRemoveLinkMicAudioInThirdPartyAudio");
        HYMedia.getInstance().startRemoveLinkMicAudioInThirdPartyAudio(useVoiceProcessAdm);
    }

    public void stopRemoveLinkMicAudioInThirdPartyAudio() {
        YCLog.info(TAG, "stopRemoveLinkMicAudioInThirdPartyAudio");
        HYMedia.getInstance().stopRemoveLinkMicAudioInThirdPartyAudio();
    }

    // Dispatches media SDK main-thread messages to the global listeners
    public Handler mMsgHandler = new Handler( Looper.getMainLooper() ){
        @Override
        public void handleMessage(Message msg) {
            // Every case casts msg.obj to the YCMessage type for its code, so an obj of another
            // type throws ClassCastException on the main thread. Codes not listed fall to default
            // and are ignored. All callbacks run on the main looper, so a slow listener delays the
            // listeners after it and the messages behind it.
            switch (msg.what) {
                case 301:{
                    YCMessage.MediaSdkReadyInfo readyInfo = (YCMessage.MediaSdkReadyInfo)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onMediaSdkReady(readyInfo.sid,readyInfo.subSid,readyInfo.state);
                    }
                    // The list is walked with an iterator, after the single listener has been
                    // called.
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onMediaSdkReady(readyInfo.sid,readyInfo.subSid,readyInfo.state);
                    }
                }
                break;
                case 601:{
                    YCMessage.AudioUsbOtgPlug audioUsbOtgPlug = (YCMessage.AudioUsbOtgPlug)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioUsbOtgPlug(audioUsbOtgPlug.isPlugin);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onAudioUsbOtgPlug(audioUsbOtgPlug.isPlugin);
                    }
                }
                break;
                case 602:{
                    YCMessage.AudioHeadsetPlug audioHeadsetPlug = (YCMessage.AudioHeadsetPlug)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioHeadsetPlug(audioHeadsetPlug.isPlugin);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onAudioHeadsetPlug(audioHeadsetPlug.isPlugin);
                    }
                }
                break;
                case 603:{
                    YCMessage.AudioBluetoothConnect audioBluetoothConnect = (YCMessage.AudioBluetoothConnect)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioBluetoothConnect(audioBluetoothConnect.isConnect);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onAudioBluetoothConnect(audioBluetoothConnect.isConnect);
                    }
                }
                break;
                case 901:{
                    YCMessage.AudioUsbOtgReconnetResult usbOtgReconnetResult = (YCMessage.AudioUsbOtgReconnetResult)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onUsbAudioDeviceReconnectResult(usbOtgReconnetResult.result);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onUsbAudioDeviceReconnectResult(usbOtgReconnetResult.result);
                    }
                }
                break;
                case 805: {
                    YCMessage.HYStreamServerTimeSync serverTimeSync = (YCMessage.HYStreamServerTimeSync)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onHYStreamServerTimeSync(serverTimeSync.localTime,serverTimeSync.serverTime);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onHYStreamServerTimeSync(serverTimeSync.localTime,serverTimeSync.serverTime);
                    }
                }
                break;

                // msg.obj is cast to MediaSdkInitResult, but listeners receive the static
                // YCMessage.MediaSdkInitResult.succ value, not a field of that message object.
                case 306:
                {
                    YCMessage.MediaSdkInitResult initResult = (YCMessage.MediaSdkInitResult)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onSdkInitResult(YCMessage.MediaSdkInitResult.succ);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onSdkInitResult(YCMessage.MediaSdkInitResult.succ);
                    }
                }
                break;
                case 800:
                {
                    YCMessage.LoginVerifyRes verifyRes = (YCMessage.LoginVerifyRes)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onLoginVerify(verifyRes.resCode);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onLoginVerify(verifyRes.resCode);
                    }
                }
                break;
                case 403:
                {
                    YCMessage.PlaybackAudioRecord record = (YCMessage.PlaybackAudioRecord)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioPlaybackData(record.channelCount, record.sampleRate, record.data);
                    }
                    for( HYLiveGlobalListenerAdapter listener : mGlobalListeners ){
                        listener.onAudioPlaybackData(record.channelCount, record.sampleRate, record.data);
                    }
                }
                break;
                // Reports the engine's answer to changeAppIdTo. mAppId is not touched here
                // whatever success says.
                case 1302:
                {
                    YCMessage.AppIdChanged listener = (YCMessage.AppIdChanged)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAppIdChanged(listener.appId,listener.success);
                    }
                    for( HYLiveGlobalListenerAdapter g_listener : mGlobalListeners ){
                        g_listener.onAppIdChanged(listener.appId,listener.success);
                    }
                }
                break;
                // Unlike every other case, decoded audio frames go only to mGlobalListener.
                // Listeners added through addGlobalListener never receive onAudioFrameDecodedback.
                case 1500:
                {
                    YCMessage.AudioFrameDecodedback msgback = (YCMessage.AudioFrameDecodedback)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioFrameDecodedback(msgback.channelCount,msgback.sampleRate,msgback.data);
                    }
                }
                break;

                case 840:
                {
                    YCMessage.LoopbackAndMicRemix msgback = (YCMessage.LoopbackAndMicRemix)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioLoopbackAndMicRemix(msgback.channelCount,msgback.sampleRate,msgback.data);
                    }
                    for( HYLiveGlobalListenerAdapter g_listener : mGlobalListeners ){
                        g_listener.onAudioLoopbackAndMicRemix(msgback.channelCount,msgback.sampleRate,msgback.data);
                    }
                }
                break;

                case 841:
                {
                    YCMessage.LoopbackRecordError error = (YCMessage.LoopbackRecordError)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onAudioLoopbackRecordError(error.errorType);
                    }
                    for( HYLiveGlobalListenerAdapter g_listener : mGlobalListeners ){
                        g_listener.onAudioLoopbackRecordError(error.errorType);
                    }
                }
                break;

                case 1250:
                {
                    YCMessage.NetworkStatus status = (YCMessage.NetworkStatus)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onNetworkStatus(status.isBad);
                    }
                    for( HYLiveGlobalListenerAdapter g_listener : mGlobalListeners ){
                        g_listener.onNetworkStatus(status.isBad);
                    }
                }
                break;

                // Passes the message's app id, uid, sid and vpType fields, in that order, to
                // onNoAvailableVPInfo.
                case 214:
                {
                    YCMessage.NoAvailableVP vpinfo = (YCMessage.NoAvailableVP)msg.obj;
                    if(mGlobalListener != null){
                        mGlobalListener.onNoAvailableVPInfo(vpinfo.appid,vpinfo.uid,vpinfo.sid,vpinfo.vpType);
                    }
                    for( HYLiveGlobalListenerAdapter g_listener : mGlobalListeners ){
                        g_listener.onNoAvailableVPInfo(vpinfo.appid,vpinfo.uid,vpinfo.sid,vpinfo.vpType);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

}
