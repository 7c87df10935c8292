/*
 * A process-wide singleton that starts and stops the media layer in HYMedia and relays its events
 * to every registered IHYSDKEventListener. init starts a HandlerThread and registers two handlers
 * with HYMedia: one on that thread, which runs handle, and one on the main looper, which runs
 * handleMain. Each handler picks the callback by message code and calls it on a snapshot copy of
 * mGlobalListeners. state goes from Uninit to Initing in init, then to InitSuccess or InitFailed
 * when the init-result message arrives, and back to Uninit in unInit; login, setGlobalConfig and
 * OnAppBackGroundPlayOutChanged act only in InitSuccess. The class also keeps a per-id cache of
 * mosaic image pixels and forwards many settings to HYMedia as YCMediaRequest objects.
 */
package com.dallevex.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYPluginFilter;
import com.dallevex.sdk.live.AppStatusReportUtil;
import com.dallevex.sdk.live.ChannelSession;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaInterface;
import com.dallevex.sdk.live.SignalClient;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.dallevex.sdk.newapi.internal.UserLoginSessionImpl;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import app.core.MosaicInfo;

public final class HYSDK {
    public static final String TAG = "HYSDK";
    /**
     * Created lazily by getInstance and never cleared, so unInit followed by init reuses the same
     * object with its listeners and cache.
     */
    public static HYSDK sInstance;

    /**
     * init runs only from Uninit or InitFailed, because Initing and InitSuccess make it return
     * false.
     */
    public enum SDKState {
        Uninit,
        Initing,
        InitSuccess,
        InitFailed
    }

    /**
     * Written by init and unInit on the caller's thread and by handle on msgHandleThread.
     */
    public SDKState state = SDKState.Uninit;

    /**
     * Vector synchronizes add and remove, and both handlers iterate over a fresh copy, so a
     * listener may add or remove listeners inside a callback without disturbing the loop.
     */
    public Vector<IHYSDKEventListener> mGlobalListeners = new Vector<IHYSDKEventListener>();
    /**
     * Stays null until the first login that passes the state check, then is reused by every later
     * login.
     */
    public IUserLoginSession mDefaultUserLoginSession;
    /**
     * A new thread and handler are created on each init; unInit quits the thread.
     */
    public HandlerThread msgHandleThread;
    public Handler mMsgHandler;
    /**
     * Built with the main looper, so it can be created from any thread and its callbacks always
     * run on the UI thread.
     */
    public Handler mMainMsgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            HYSDK.this.handleMain(msg);
        }
    };

    /**
     * Keyed by picId; setMosaicVideoImageCache never overwrites an entry, and this plain HashMap
     * has no locking of its own.
     */
    public Map<Integer, MosaicInfo.PlayerMode> mosaicImageCache = new HashMap<Integer, MosaicInfo.PlayerMode>();
    /**
     * Empty means the app gave no extra library directory; getQualcommSoPath then returns only the
     * app's native library directory.
     */
    public String mAppDynamicSoPath = "";

    /**
     * Any Throwable, such as an UnsatisfiedLinkError, stops the sequence, is only logged and is
     * not passed on, so the libraries after the failing one stay unloaded.
     */
    public static void loadLibraries() {
        try {
            System.loadLibrary("hyquic");
            System.loadLibrary("hyaudioai");
            System.loadLibrary("hyaudioengine");
            System.loadLibrary("ffmpeg-neon");
            System.loadLibrary("hydecoder");
            System.loadLibrary("hymediasdkrtmpupload");
            System.loadLibrary("hymediatrans");
            System.loadLibrary("YCloudLive");
            YCLog.info(TAG, "loadLibraries done");
        } catch (Throwable e) {
            YCLog.info(TAG, "loadLibraries throw exception:" + e);
        }
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second null check stops two racing threads from each creating one.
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

    public static String getSdkUA() {
        return HYMedia.getInstance().getSdkUA();
    }

    public static String getSdkVersion() {
        return Integer.toString(MediaInterface.getSdkVersion());
    }

    public SDKState getState() {
        return state;
    }

    public String getAppDynamicSoPath() {
        return mAppDynamicSoPath;
    }

    /**
     * With an app context and mAppDynamicSoPath "A", the result is "A;B", where B is
     * nativeLibraryDir; with an empty path it is just "B"; without a context it is
     * mAppDynamicSoPath unchanged.
     */
    public String getQualcommSoPath() {
        String soPath = mAppDynamicSoPath;
        Context appContext = HYMedia.getInstance().getAppContext();
        if (appContext != null) {
            if ("".equals(soPath)) {
                soPath = appContext.getApplicationInfo().nativeLibraryDir;
            } else if (appContext != null) {
                soPath += ";" + appContext.getApplicationInfo().nativeLibraryDir;
            }
        }
        return soPath;
    }

    public int getAppId() {
        return HYMedia.getInstance().getAppId();
    }

    /**
     * The app source the channel session was set up with; empty before there is a session.
     */
    public String getAppSrc() {
        ChannelSession session = HYMedia.getInstance().getChannelSession();
        return session == null ? "" : session.getAppSrc();
    }

    /**
     * Runs on msgHandleThread for messages HYMedia posts to mMsgHandler; codes not listed here are
     * ignored.
     */
    public void handle(Message msg) {
        switch (msg.what) {
            case 306: {
                YCLog.info(TAG, "onSDKInitResult from msgHandleThread");
                YCMessage.MediaSdkInitResult r = (YCMessage.MediaSdkInitResult) msg.obj;
                // state is set before the listeners are called, so a listener that calls getState
                // or login inside onSdkInitResult already sees the outcome.
                state = YCMessage.MediaSdkInitResult.succ ? SDKState.InitSuccess : SDKState.InitFailed;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onSdkInitResult(YCMessage.MediaSdkInitResult.succ);
                }
            }
            break;

            case 403: {
                YCMessage.PlaybackAudioRecord r = (YCMessage.PlaybackAudioRecord) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    // The same data array is handed to each listener in turn, so a listener that
                    // changes it changes what the later listeners receive.
                    l.onAudioPlaybackData(r.channelCount, r.sampleRate, r.data);
                }
            }
            break;
            case 1500: {
                YCMessage.AudioFrameDecodedback r = (YCMessage.AudioFrameDecodedback) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioFrameDecodedback(r.channelCount, r.sampleRate, r.data);
                }
            }
            break;

            case 840: {
                YCMessage.LoopbackAndMicRemix r = (YCMessage.LoopbackAndMicRemix) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioLoopbackAndMicRemix(r.channelCount, r.sampleRate, r.data);
                }
            }
            break;
            case 841: {
                YCMessage.LoopbackRecordError r = (YCMessage.LoopbackRecordError) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioLoopbackRecordError(r.errorType);
                }
            }
            break;
        }
    }

    /**
     * Runs on the main thread, so the network, USB, headset and Bluetooth callbacks below may
     * touch UI directly.
     */
    public void handleMain(Message msg) {
        switch (msg.what) {
            case 1250: {
                YCMessage.NetworkStatus r = (YCMessage.NetworkStatus) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onNetworkStatus(r.isBad);
                }
            }
            break;

            case 601: {
                YCMessage.AudioUsbOtgPlug r = (YCMessage.AudioUsbOtgPlug) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioUsbOtgPlug(r.isPlugin);
                }
            }
            break;
            case 901: {
                YCMessage.AudioUsbOtgReconnetResult r = (YCMessage.AudioUsbOtgReconnetResult) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onUsbAudioDeviceReconnectResult(r.result);
                }
            }
            break;
            case 602: {
                YCMessage.AudioHeadsetPlug r = (YCMessage.AudioHeadsetPlug) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioHeadsetPlug(r.isPlugin);
                }
            }
            break;

            case 603: {
                YCMessage.AudioBluetoothConnect r = (YCMessage.AudioBluetoothConnect) msg.obj;
                for (IHYSDKEventListener l : new Vector<IHYSDKEventListener>(mGlobalListeners)) {
                    l.onAudioBluetoothConnect(r.isConnect);
                }
            }
                      break;
        }
    }

    /**
     * Returns false for null or for a listener already registered (equality as decided by
     * contains), so each listener is called at most once per event.
     */
    public boolean addGlobalListener(IHYSDKEventListener l) {
        if (l == null || mGlobalListeners.contains(l)) {
            return false;
        }
        mGlobalListeners.add(l);
        return true;
    }

    public void setAppDynamicSoPath(String appSoPath){
        YCLog.info(TAG, "setAppDynamicSoPath, path:" + appSoPath);
        mAppDynamicSoPath = appSoPath;
    }

    /**
     * Removing a listener that is not registered changes nothing; unInit leaves listeners in
     * place, and only this or clearGlobalListener drops them.
     */
    public void removeGlobalListener(IHYSDKEventListener l) {
        mGlobalListeners.remove(l);
    }

    public void clearGlobalListener() {
        mGlobalListeners.clear();
    }

    /**
     * Returns true when HYMedia.init accepted the request; whether the SDK is really ready is
     * reported later through onSdkInitResult and state.
     */
    public boolean init(Context context, String logPath, IHYSDKEventListener listener) {
        if (state != SDKState.Initing && state != SDKState.InitSuccess) {
            state = SDKState.Initing;
            if (listener != null) {
                // The listener is added before the media layer starts, so it cannot miss the
                // init-result message.
                addGlobalListener(listener);
            }
            YCLog.info(TAG, "init HYSDK, sdk version: " + HYMedia.getSdkVersion() + " ,logPath:" + logPath);
            msgHandleThread = new HandlerThread("[HY]HYSDK");
            msgHandleThread.start();
            mMsgHandler = new Handler(msgHandleThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    HYSDK.this.handle(msg);
                }
            };
            // Both handlers are registered before HYMedia.init so that messages posted during
            // start-up already have a receiver.
            HYMedia.getInstance().addMsgHandler(mMsgHandler);
            HYMedia.getInstance().addMainMsgHandler(mMainMsgHandler);

            if (HYMedia.getInstance().init(context, logPath) == false) {
                // When HYMedia.init fails at once, the handlers are detached but state remains
                // Initing, so later init calls return false until unInit resets it.
                HYMedia.getInstance().removeMsgHandler(mMsgHandler);
                HYMedia.getInstance().removeMainMsgHandler(mMainMsgHandler);
                return false;
            }
            return true;
        }
        YCLog.info(TAG, "HYSDK has been init or initing !!! SDKState=" + state);
        return false;
    }

    /**
     * Detaches both handlers from HYMedia before quitting the looper, so the media layer stops
     * posting to a thread that is shutting down; HYMedia.unInit runs last.
     */
    public void unInit() {
        if (state == SDKState.Uninit) {
            YCLog.info(TAG, "HYSDK has not been init or uninited !!!");
            return;
        }
        state = SDKState.Uninit;
        YCLog.info(TAG, "uinit HYSDK!");
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        HYMedia.getInstance().removeMainMsgHandler(mMainMsgHandler);
        msgHandleThread.quit();
        HYMedia.getInstance().unInit();
    }

    /**
     * Going to background stops cellular network monitoring and signal-strength reads, and
     * returning to foreground starts them again; in both cases the new state is then sent to
     * HYMedia and that request's result is returned.
     */
    public boolean onAppBackground(boolean isBackground) {
        YCLog.info(TAG, "onAppBackground: " + isBackground);
        if (isBackground) {
            HYMedia.getInstance().unInitCellNetwork();
            AppStatusReportUtil.setEnableGetNetWorkStrength(false);
        }
        else {
            HYMedia.getInstance().initCellNetwork();
            AppStatusReportUtil.setEnableGetNetWorkStrength(true);
        }

        return HYMedia.getInstance().requestMethod(new YCMediaRequest.YCAppBackgroud(isBackground));
    }

    public boolean login(int roomid, long uid, String token, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo, ILoginSessionEventListener listener) {
        // Fails fast with false unless initialization has completed successfully.
        if (getState() != SDKState.InitSuccess) {
            return false;
        }
        // Lock on this so that concurrent first logins still create a single session object.
        synchronized (this) {
            if (mDefaultUserLoginSession == null) {
                mDefaultUserLoginSession = new UserLoginSessionImpl();
            }
        }
        YCLog.info(TAG, "login, Uid " + uid);
        // The cast holds because this class only ever assigns a UserLoginSessionImpl to the field.
        return ((UserLoginSessionImpl)mDefaultUserLoginSession).login(roomid, uid, token, signalClientInfo, monitorReportInfo, listener);
    }


    public IUserLoginSession getDefaultLoginSession() {
        return mDefaultUserLoginSession;
    }


    /**
     * Silently ignored unless state is InitSuccess; the boolean from the native call is dropped.
     */
    public void setGlobalConfig(int key, int value) {
        if (getState() != SDKState.InitSuccess) {
            return;
        }
        YCLog.info(TAG, "setGlobalConfig key:" + key + " val:" + value);
        NativeSetAppConfig(key, value);
    }

    public void OnAppBackGroundPlayOutChanged(boolean isPlayOut){
        if (getState() != SDKState.InitSuccess) {
            return;
        }
        NativeOnAppBackGroundPlayOutChanged(isPlayOut);
    }

    /**
     * True when OMXDecoderRank reports a best decoder, false when it finds none.
     */
    public boolean isSupoortHardwareDecode() {
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    public void UseHandSetToLinkMic(boolean enabled) {
        YCLog.info(TAG, "UseHandSetToLinkMic: " + enabled);
        HYMedia.getInstance().UseHandSetToLinkMic(enabled);
    }

    private native boolean NativeSetAppConfig(int key, int val);

    private native void NativeOnAppBackGroundPlayOutChanged(boolean isPlayOut);

    public void setRealtimeCachePath(String path){
        // Gated by the HYMedia config "setRealtimeCachePathEnabled": a missing value or "0" skips
        // the request, while any other value, such as "1", sends it.
        String real_cache_enabled = HYMedia.getInstance().getSdkConfig("setRealtimeCachePathEnabled");
        if (null == real_cache_enabled || real_cache_enabled.equals("0")){
            YCLog.info(TAG, "disable to setRealtimeCachePath");
            return;
        }

        YCLog.info(TAG, "setRealtimeCachePath, path:" + path);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRealtimeCachePath(path));
    }

    public void setPreloadCachePath(String path){
        YCLog.info(TAG, "setPreloadCachePath, path:" + path);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetPreloadCachePath(path));
    }

    public void setSmartCardName(String smartCardName){
        YCLog.info(TAG, "setSmartCardName, smartCardName:" + smartCardName);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetMonitorParams(smartCardName));
    }

    /**
     * Sets the guid statically on SignalClient, with no check of the SDK state.
     */
    public void setSignalGuid(String signalGuid){
        SignalClient.setGuid(signalGuid);
    }

    /**
     * This and the three methods below only queue a request with HYMedia, whatever the SDK state,
     * and ignore its boolean result.
     */
    public void setAiModelPath(String path, int max_channel_cnt, int sdk_type){
        YCLog.info(this, "SetAiModelPath path:" + path + " type:" + sdk_type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModel(path, max_channel_cnt, sdk_type));
    }

    public void SetAiModelPathEx(android.content.res.AssetManager manager, String path, int sdk_type){
        YCLog.info(this, "SetAiModelPathEx filename:" + path + " type:" + sdk_type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIModelEx(manager, path, sdk_type));
    }

    public void SetAuidoAIPLCModulePath(String path, int max_channel_cnt, int sdk_type){
        YCLog.info(this, "SetAuidoAIPLCModulePath path:" + path + " type:" + sdk_type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePath(path, max_channel_cnt, sdk_type));
    }

    public void SetAuidoAIPLCModulePathEx(android.content.res.AssetManager manager, String path, int sdk_type){
        YCLog.info(this, "SetAuidoAIPLCModulePathEx filename:" + path + " type:" + sdk_type);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetAIPLCModulePathEx(manager, path, sdk_type));
    }

    public void setHardDecoderStaff(HYConstant.HardDecoderStaffMode mode) {}

    /**
     * Copies the bitmap's pixels into a byte array with 4 bytes per pixel and no row padding, and
     * caches it under picId; returns 1 when stored, or 0 for a null bitmap, a failed copy, a
     * result over the size limit or a picId already present.
     */
    public int setMosaicVideoImageCache(int picId, Bitmap bitmap){
        if (bitmap == null){
            return 0;
        }

        YCLog.info(TAG, "setMosaicVideoImageCache picId: " + picId + ", width:" + bitmap.getWidth() +
        ", height:" + bitmap.getHeight() + ", rowbytes:" + bitmap.getRowBytes() +
        ", config:" + bitmap.getConfig());

	// copyPixelsToBuffer fills getByteCount bytes, that is rowBytes times height, including any
	// padding at the end of each row.
	ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);

        byte[] outData;
        byte[] rawData = buffer.array();

        try{
            // Example: width 10 and rowBytes 48 means padded rows, so row i is copied from offset
            // i*48 to i*40, 40 bytes each, dropping 8 padding bytes per row; with rowBytes 40 the
            // raw array is used as is.
            outData = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];
            // Rows are padded: repack them into a tightly packed 4-bytes-per-pixel buffer
            if (bitmap.getWidth() * 4 != bitmap.getRowBytes()) {
                for ( int i = 0; i < bitmap.getHeight(); ++i)
                {
                    System.arraycopy(rawData, i*bitmap.getRowBytes(), outData, i*bitmap.getWidth()*4, bitmap.getWidth()*4);
                }
            }
            else {
                outData = rawData;
            }
        }catch (Exception e){
            YCLog.error(TAG, "setMosaicVideoImageCache err: " + e.toString());
            return 0;
        }

        // The limit is compared with the packed size, width*height*4, not with the bitmap's padded
        // byte count.
        int mosaicLimitImageSizeInByte = HYMedia.getInstance().getMosaicLimitImageSizeInByte();
        if (outData.length > mosaicLimitImageSizeInByte){
            YCLog.info(TAG, "MosaicVideoImageTooLarge picId: " + picId + " limit: " +
            mosaicLimitImageSizeInByte);
            return 0;
        }

        YCLog.info(TAG, "setMosaicVideoImage picId: " + picId + " width: " + bitmap.getWidth() +
        " height: " + bitmap.getHeight());

        // The first image stored for a picId is kept, and a later call with the same id returns 0
        // without replacing it.
        if (containMosaicVideoImageCache(picId) == true){
            YCLog.info(TAG, "setMosaicVideoImageCache picId: " + picId + " exist");
            return 0;
        }

        // The cached entry holds the packed bytes and the bitmap's dimensions, so the bitmap
        // itself can be recycled after this call.
        mosaicImageCache.put(picId,
        new MosaicInfo.PlayerMode(bitmap.getWidth(),
                bitmap.getHeight(), outData));
        return 1;
    }

    public boolean containMosaicVideoImageCache(int picId) {
        return mosaicImageCache.containsKey(picId);
    }

    public MosaicInfo.PlayerMode getMosaicVideoImageCache(int picId){
        return mosaicImageCache.get(picId);
    }

    /**
     * status must be non-null, since its value is read for the log before the call is forwarded.
     */
    public boolean setLoudspeakerStatus(final HYConstant.AudioLoudspeakerStatusStrategy status) {
        YCLog.info(TAG, "setLoudspeakerStatus: " + status.getValue());
        return HYMedia.getInstance().setLoudspeakerStatus(status);
    }

    /**
     * Passes the filter to HYMedia and returns its result; the SDK state is not checked here or in
     * removeFilter.
     */
    public boolean addFilter(final HYPluginFilter filter) {
        YCLog.info(TAG, "addFilter");
        return HYMedia.getInstance().addPluginFilter(filter);
    }

    public boolean removeFilter(final HYPluginFilter filter) {
        YCLog.info(TAG, "removeFilter");
        return HYMedia.getInstance().removePluginFilter(filter);
    }
}
