package com.dallevex.sdk.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dallevex.hyrender.api.HYCMEnhanceConfigItem;
import com.dallevex.hyrender.api.HYMHDRRenderConfig;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYCameraStatusListener;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.api.HYVideoEncConfig;
import com.dallevex.sdk.api.IHYSignalStreamReqListener;
import com.dallevex.sdk.live.video.encode.TextureEncoder;
import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the media SDK's native engine bridge (HYMedia), which is not rebuilt here: no
 * native library is loaded. init keeps the context and app id, requests are not carried out
 * (requestMethod answers false), queries answer "not supported"/defaults, and messages given to
 * sendMessage/sendMainMessage are posted (what, obj) to the handlers registered with
 * addMsgHandler/addMainMsgHandler, as the callers expect. getChannelSession answers null: there is no
 * native channel session.
 */
public class HYMedia {

    public enum MuteDtsType { Dts, SeiDts }

    private static final HYMedia sInstance = new HYMedia();

    private final List<Handler> mMsgHandlers = new CopyOnWriteArrayList<>();
    private final List<Handler> mMainMsgHandlers = new CopyOnWriteArrayList<>();
    private final List<HYPluginFilter> mPluginFilters = new CopyOnWriteArrayList<>();
    private final Map<String, String> mSdkConfig = new ConcurrentHashMap<>();
    private Context mAppContext;
    private int mAppId;
    private long mNextStreamId;

    public static HYMedia getInstance() {
        return sInstance;
    }

    public static long getTickCount() {
        return SystemClock.elapsedRealtime();
    }

    public static String getSdkVersion() {
        return "";
    }

    public boolean init(Context context, String logPath, int appId, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo) {
        mAppId = appId;
        return init(context, logPath);
    }

    public boolean init(Context context, String logPath) {
        mAppContext = context == null ? null : context.getApplicationContext();
        return true;
    }

    public void unInit() {
    }

    public boolean loginSession(int appId, long uid, String vkey, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo) {
        mAppId = appId;
        return true;
    }

    public void logoutSession() {
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public int getAppId() {
        return mAppId;
    }

    public void addMsgHandler(Handler handler) {
        mMsgHandlers.add(handler);
    }

    public void removeMsgHandler(Handler handler) {
        mMsgHandlers.remove(handler);
    }

    public void addMainMsgHandler(Handler handler) {
        mMainMsgHandlers.add(handler);
    }

    public void removeMainMsgHandler(Handler handler) {
        mMainMsgHandlers.remove(handler);
    }

    public void sendMessage(int what, Object obj) {
        for (Handler handler : mMsgHandlers) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    public void sendMainMessage(int what, Object obj) {
        for (Handler handler : mMainMsgHandlers) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    public boolean requestMethod(YCMediaRequest.YCMethodRequest request) {
        return false;
    }

    public ChannelSession getChannelSession() {
        return null;
    }

    public synchronized long generateStreamId(String streamName, int port) {
        return ++mNextStreamId;
    }

    public synchronized long getStreamID(int streamType, long presenterUid, int lineId, Map<String, String> optParams) {
        return ++mNextStreamId;
    }

    public long getSdkTickCount() {
        return SystemClock.elapsedRealtime();
    }

    public String getSdkConfig(String key) {
        return mSdkConfig.get(key);
    }

    public void updateSdkConfig(Map<String, String> configs) {
        mSdkConfig.putAll(configs);
    }

    public int getConfig(int key) {
        return 0;
    }

    public String getSdkUA() {
        return "";
    }

    public String getPlatform() {
        return "";
    }

    public String getCookies() {
        return "";
    }

    public long getMediaUid() {
        return 0;
    }

    public long getUserUid() {
        return 0;
    }

    public long getLocalAnonymousUid() {
        return 0;
    }

    public int getIpStackType() {
        return 0;
    }

    public void initCellNetwork() {
    }

    public void unInitCellNetwork() {
    }

    public void checkNetWorkState() {
    }

    public void useMultiLinkCnt() {
    }

    public void unUseMultiLinkCnt() {
    }

    public void pingAddr(long streamId, String ip) {
    }

    public void reportUserEvent(long streamId, String event, ArrayList<Long> intValues, ArrayList<String> strValues, HashMap<String, Long> intMap, HashMap<String, String> strMap) {
    }

    public boolean getXp2pInit() {
        return false;
    }

    public String getAntiCodeByStreamId(long streamId) {
        return "";
    }

    public long getConfigP2pSupportType(boolean isFlac, boolean isFreeData, boolean isH265, long presenterUid) {
        return 0;
    }

    public int getTrickBitRate(long presenterUid, int lineId, int bitRate) {
        return bitRate;
    }

    public String getTrickStreamName(long presenterUid, String streamName) {
        return streamName;
    }

    public int getFakeHdrBitrate(long presenterUid, int bitRate) {
        return bitRate;
    }

    public boolean isSupportRealHdr(int bitRate) {
        return false;
    }

    public boolean isSupportFakeHdr(int bitRate) {
        return false;
    }

    public int queryRealHDRSupport(int bitRate) {
        return 0;
    }

    public int queryHDRSupport(long appId, int type, int bitRate) {
        return 0;
    }

    public boolean isHDRSupport() {
        return false;
    }

    /** The render parameters' defaults: the hard-decode player builds its HDR config from them. */
    public HYMHDRRenderConfig queryHDRRenderConfig() {
        return new HYMHDRRenderConfig();
    }

    public int queryHevcSupport(int type) {
        return 0;
    }

    public int isHevcSupport() {
        return 0;
    }

    public boolean isEnableHevcPrior() {
        return false;
    }

    public int queryEncodeHevcSupport() {
        return 0;
    }

    public boolean queryDecodeMode(boolean defaultWay) {
        return defaultWay;
    }

    public int queryMosaicType() {
        return 0;
    }

    public int getMosaicCallbackDeltaTimeInMs() {
        return 0;
    }

    public int getMosaicLimitImageSizeInByte() {
        return 0;
    }

    public int queryAiImageEnhancementSupport(int type, int subType) {
        return 0;
    }

    public HashMap<String, Integer> queryAiImageEnhancementSupportMap(int type, int subType) {
        return new HashMap<>();
    }

    public LinkedList<String> queryAiImageEnhancementSuportFrameworkList() {
        return new LinkedList<>();
    }

    public HYCMEnhanceConfigItem getAiImageEnhanceConfig(int gameId, int bitRate) {
        return null;
    }

    public boolean checkIEMAnchorUidSupport(long anchorUid) {
        return false;
    }

    public boolean isSupportReportIMEBattery() {
        return false;
    }

    public int getSuitableTemperature() {
        return 0;
    }

    public int getScreenBrightness() {
        return 0;
    }

    public int getScreenshotPriority() {
        return 0;
    }

    public boolean enableNewRender() {
        return false;
    }

    public boolean enableUseComponentRender() {
        return false;
    }

    public boolean enableAutoDecodeLocal() {
        return false;
    }

    public boolean enableAutoDecoderSwitch() {
        return false;
    }

    public boolean enableDecodeLowDelayMode() {
        return false;
    }

    public boolean getEnableDecodeLowDelay() {
        return false;
    }

    public boolean getEnableMultiDecoer() {
        return false;
    }

    public int enablePullStreamExceptionUploadLog() {
        return 0;
    }

    public boolean getSwitchViewMode() {
        return false;
    }

    public int getDropFrameStrategy() {
        return 0;
    }

    public int getDecoderPoolMaxSize() {
        return 0;
    }

    public int getDecoderPoolThreshold() {
        return 0;
    }

    public boolean getEnableEncoderDump() {
        return false;
    }

    public boolean getEnableWeakNetStrategy() {
        return false;
    }

    public boolean getUseDynamicBitrate() {
        return false;
    }

    public boolean getDisableFpsRestart() {
        return false;
    }

    public long getWeakNetTimeInterval() {
        return 0;
    }

    public long getWeakNetMaxFpsDiff() {
        return 0;
    }

    public long getWeakNetUpperTimesLimit() {
        return 0;
    }

    public HYVideoEncConfig[] getEncConfigs(Map<String, String> extraInfo) {
        return new HYVideoEncConfig[0];
    }

    public TextureEncoder.WeakConfig getSuitableConfig(int bitrate, int frameRate, int width, int height) {
        return null;
    }

    public TextureEncoder.WeakConfig getWeakNetStrategy(int srcBitrate, int dstBitrate, int frameRate, int width, int height) {
        return null;
    }

    public long getWeakNetBandWidthLimit(int width, int height) {
        return 0;
    }

    public long getAdjustUpperTimesLimit() {
        return 0;
    }

    public long getUpperCheckDuration() {
        return 0;
    }

    public long getUpperCheckTimesLimit() {
        return 0;
    }

    public long getVideoRenderPts(long streamId) {
        return 0;
    }

    public long getVideoRenderOriginPts(long streamId) {
        return 0;
    }

    public HYConstant.HyDtsInfo getVideoDtsInfo(long streamId) {
        return null;
    }

    public int muteAudioFrames(long streamId, long beginDts, long endDts, MuteDtsType type, HashMap<String, String> misc) {
        return 0;
    }

    public long mosaicVideoFrames(long streamId, HYConstant.DtsType dtsType, long beginPts, long endPts, long seiDts, HYConstant.HySafeRoiMaskProto proto, HashMap<String, String> misc) {
        return 0;
    }

    public void onVideoRenderNotify(ArrayList<?> notifies) {
    }

    public void addOBDecoderContextSync(long groupId, long streamId, long decoderContext) {
    }

    public void addRenderFrameBufferSync(Object frameBuffer) {
    }

    public void removeRenderFrameBufferSync(Object frameBuffer) {
    }

    public void addOBRenderFrameBufferSync(Object frameBuffer) {
    }

    public void removeOBRenderFrameBufferSync(Object frameBuffer) {
    }

    public void addRenderFrameBufferSyncNew(Object frameBuffer) {
    }

    public void removeRenderFrameBufferSyncNew(Object frameBuffer) {
    }

    public boolean addPluginFilter(HYPluginFilter filter) {
        return mPluginFilters.add(filter);
    }

    public boolean removePluginFilter(HYPluginFilter filter) {
        return mPluginFilters.remove(filter);
    }

    public List<HYPluginFilter> getPluginFilters() {
        return mPluginFilters;
    }

    public void setCameraStatusListener(HYCameraStatusListener listener) {
    }

    public void setSignalStreamReqListener(long streamId, IHYSignalStreamReqListener listener) {
    }

    public void setVoiceRoomDownloadStreamListener(long streamId, IHYVoiceRoomDownloadStreamListener listener) {
    }

    public int setBitrate(long streamId, int bitRate) {
        return 0;
    }

    public void setCameraBitrate(int bitRate) {
    }

    public void setEnableVideoDump(boolean enable) {
    }

    public int getReceivedVideoCount(long streamId) {
        return 0;
    }

    public int getReceivedAudioCount(long streamId) {
        return 0;
    }

    public int getRunningData(long streamId, int type) {
        return 0;
    }

    public boolean setLoudspeakerStatus(HYConstant.AudioLoudspeakerStatusStrategy status) {
        return false;
    }

    public void resetAudioEngine() {
    }

    public void ReconnectOTGAudioDevice() {
    }

    public void UseHandSetToLinkMic(boolean enable) {
    }

    public void SetAecType(int aecType) {
    }

    public void SetDenoise(boolean enable, int level) {
    }

    public boolean GetNoiseSuppressionStatus() {
        return false;
    }

    public void EnableAutoGainControl(boolean enable) {
    }

    public boolean SetAudioEarBackStatus(boolean open, int preBufferMs) {
        return false;
    }

    public boolean SetUnifiedVolume(int volume, boolean dealAutoGain) {
        return false;
    }

    public boolean SetVirtualMicVolume(int volume) {
        return false;
    }

    public boolean SetVirtualSpeakerVolume(int volume) {
        return false;
    }

    public boolean SetVirtualLoopBackVolume(int volume) {
        return false;
    }

    public void SetPlaybackVirtualVolume(int volume) {
    }

    public boolean StartPlaybackAudioRecord() {
        return false;
    }

    public boolean StopPlaybackAudioRecord() {
        return false;
    }

    public boolean startAudioLoopbackAndMicRemix(boolean isAgc) {
        return false;
    }

    public boolean stopAudioLoopbackAndMicRemix() {
        return false;
    }

    public boolean startRemoveLinkMicAudioInThirdPartyAudio(boolean outputVolume) {
        return false;
    }

    public boolean stopRemoveLinkMicAudioInThirdPartyAudio() {
        return false;
    }

    public boolean startRemoveThirdPartyAudioInMicRec(boolean outputVolume) {
        return false;
    }

    public boolean stopRemoveThirdPartyAudioInMicRec() {
        return false;
    }
}
