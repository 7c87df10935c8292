/*
 * Wraps the HYSDK media singleton as a service. init hands HYSDK an event listener whose callbacks
 * push the global config, relay audio playback data to a single IPlayerInitListener, and fan
 * headset and Bluetooth changes out to the registered peripheral listeners. login must come after
 * init for its callbacks to reach that listener. A verify result code of 0 marks the media SDK
 * ready until onStop clears the flag and uninitializes the SDK. Forced IPv6 and FLV pulling is
 * decided from flags stored by initForceIPV6PullStream plus the device's IP stack type, and
 * forceIpV6PullFlvStream caches that decision until a caller asks for a refresh.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.util.Pair;

import com.duowan.ark.util.KLog;
import com.dallevex.hydt.Hydt;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.dallevex.sdk.newapi.HYDevSysHelper;
import com.dallevex.sdk.newapi.HYSDK;
import com.dallevex.sdk.newapi.IHYSDKEventListener;
import com.dallevex.sdk.newapi.ILoginSessionEventListener;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class PlayerModule extends AbsXService implements IPlayerModule {
    public static final String TAG = "PlayerModule";

    /**
     * Null until initForceIPV6PullStream runs; it is read only on the refresh path, and only when
     * mForceIpV6 is true.
     */
    public Boolean mForceFlvStream;
    /**
     * Null until initForceIPV6PullStream runs; both readers treat null the same as false.
     */
    public Boolean mForceIpV6;
    /**
     * Cached result of forceIpV6PullFlvStream; it is replaced on a refresh, or set to (false,
     * false) on the first read without a refresh.
     */
    public Pair<Boolean, Boolean> mForceIpV6FlvStream;
    /**
     * Set by init and shared by both SDK listeners; while it is null, the callbacks skip relaying.
     */
    public IPlayerInitListener mPlayerInitListener;

    /**
     * Set to true only by a login verify result of 0. Set back to false when the service stops.
     */
    public Boolean mIsMediaSdkReady = false;
    /**
     * Copy-on-write, so iteration in the callbacks walks a snapshot; the synchronized blocks also
     * keep the contains-then-add check in addGlobalListener atomic.
     */
    public final List<IPlayerPeripheralListener> mPeripheralListener = new CopyOnWriteArrayList<>();
    /**
     * -1 means no event has arrived yet; addGlobalListener replays the current values only once
     * either one is 0 or more.
     */
    public int mAudioHeadsetPlug = -1;
    public int mAudioBluetoothConnect = -1;

    private void initGlobalConfig() {
        // Builds a one-entry config and pushes it through the service registered for
        // IPlayerModule, whose setGlobalConfig forwards each entry to HYSDK.
        Map<Integer, Integer> systemConfig = new HashMap<>();
        MapUtils.put(systemConfig, 201, 5);
        ServiceCenter2.getService(IPlayerModule.class).setGlobalConfig(systemConfig);
    }

    @Override
    public void addGlobalListener(final IPlayerPeripheralListener listener) {
        synchronized (mPeripheralListener) {
            // Null and duplicate listeners are ignored, so a listener is never notified twice for
            // the same event.
            if (listener != null && !ListUtils.contains(mPeripheralListener, listener)) {
                ListUtils.add(mPeripheralListener, listener);
                // A late registrant gets the last known states at once. For example, headset 1 and
                // Bluetooth -1 is delivered as (1, -1); while both are still -1, nothing is sent.
                if (mAudioHeadsetPlug >= 0 || mAudioBluetoothConnect >= 0) {
                    listener.onPeripheralEvent(mAudioHeadsetPlug, mAudioBluetoothConnect);
                }
            }
        }
    }


    @Override
    public Pair<Boolean, Boolean> forceIpV6PullFlvStream(boolean forceRefresh) {
        // On refresh, both results stay false unless mForceIpV6 is true and the stack type reads
        // 3. Only then does each result take its flag's value.
        if (forceRefresh) {
            int ipStackType = -1;
            boolean forceFlvStream = false;
            boolean forceIpV6 = false;

            if (mForceIpV6 != null && mForceIpV6) {
                ipStackType = HYDevSysHelper.getIpStackType();
                if (ipStackType == 3) {
                    // The FLV flag is copied only in this branch, so with IPv6 forcing off the FLV
                    // result is false even when mForceFlvStream is true.
                    forceFlvStream = mForceFlvStream;
                    forceIpV6 = mForceIpV6;
                }
            }
            mForceIpV6FlvStream = Pair.create(forceFlvStream, forceIpV6);
            KLog.info(TAG, "forceIpV6PullFlvStream forceRefresh:%s ipStackType:%s forceIpV6FlvStream:%s forceIpV6:%s"
                    , true, ipStackType, mForceIpV6FlvStream.first, mForceIpV6FlvStream.second);
        } else if (mForceIpV6FlvStream == null) {
            mForceIpV6FlvStream = Pair.create(false, false);
        }

        return mForceIpV6FlvStream;
    }

    @Override
    public boolean init(Context context, String appKey, IPlayerInitListener listener) {
        mPlayerInitListener = listener;
        // The synchronous init result is returned as it is; the global config push and
        // onInitSuccess happen later, inside onSdkInitResult.
        boolean ret = HYSDK.getInstance().init(context, appKey, new IHYSDKEventListener() {
            @Override
            public void onSdkInitResult(boolean success) {
                // Runs only when init succeeded.
                if (!success) {
                    KLog.info(TAG, "onSdkInitResult failed");
                    return;
                }
                initGlobalConfig();
                Hydt.g().h();

                if (mPlayerInitListener != null){
                    mPlayerInitListener.onInitSuccess();
                }
            }
            @Override
            public void onNetworkStatus(boolean b) {
            }
            @Override
            public void onAudioHeadsetPlug(int headsetPlug) {
                // Only a change notifies listeners. The new value is stored before the fan-out, so
                // every listener and any later registrant see the same pair.
                if (mAudioHeadsetPlug != headsetPlug) {
                    mAudioHeadsetPlug = headsetPlug;
                    synchronized (mPeripheralListener) {
                        for (IPlayerPeripheralListener l : mPeripheralListener) {
                            l.onPeripheralEvent(mAudioHeadsetPlug, mAudioBluetoothConnect);
                        }
                    }
                }
            }
            @Override
            public void onAudioBluetoothConnect(int bluetoothConnect) {
                // Follows the same change-only rule as the headset callback; the pair sent also
                // carries the current headset value.
                if (mAudioBluetoothConnect != bluetoothConnect) {
                    mAudioBluetoothConnect = bluetoothConnect;
                    synchronized (mPeripheralListener) {
                        for (IPlayerPeripheralListener l : mPeripheralListener) {
                            l.onPeripheralEvent(mAudioHeadsetPlug, mAudioBluetoothConnect);
                        }
                    }
                }
            }

            @Override
            public void onAudioLoopbackRecordError(int i) {

            }

            @Override
            public void onAudioUsbOtgPlug(int i) {

            }

            @Override
            public void onUsbAudioDeviceReconnectResult(int i) {

            }

            @Override
            public void onAudioFrameDecodedback(int i, long l, byte[] bytes) {

            }

            @Override
            public void onAudioLoopbackAndMicRemix(int i, long l, byte[] bytes) {

            }

            @Override
            public void onAudioPlaybackData(int sampleRate, long bufferLength, byte[] buffer) {
                // Playback buffers are passed straight to the init listener, with no copy made
                // here.
                if (mPlayerInitListener != null){
                    mPlayerInitListener.onAudioPlaybackData(sampleRate, bufferLength, buffer);
                }
            }
        });
        KLog.info(TAG, "init success=%s",ret);
        return ret;
    }

    public void initForceIPV6PullStream(boolean dynamicForceFlvStream, boolean dynamicForceIpV6) {
        // The stack type is read only for the log. The flags are stored regardless and take effect
        // at the next isForceIPV6PullStream call or forceIpV6PullFlvStream(true).
        int ipStackType = HYDevSysHelper.getIpStackType();
        mForceFlvStream = dynamicForceFlvStream;
        mForceIpV6 = dynamicForceIpV6;
        KLog.info(TAG, "initForceIPV6PullStream ipStackType:%s mForceFlvStream:%s mForceIpV6:%s dynamicForceFlvStream:%s dynamicForceIpV6:%s",
                ipStackType, mForceFlvStream, mForceIpV6, dynamicForceFlvStream, dynamicForceIpV6);
    }

    @Override
    public boolean isForceIPV6PullStream() {
        boolean force = false;
        // Unlike forceIpV6PullFlvStream, this reads the stack type fresh on every call and caches
        // nothing.
        if (mForceIpV6 != null && mForceIpV6) {
            int ipStackType = HYDevSysHelper.getIpStackType();
            if (ipStackType == 3) {
                force = mForceIpV6;
            }
            KLog.info(TAG, "isForceIPV6PullStream ipStackType:%s forceIpV6:%s", ipStackType, force);
        }
        return force;
    }

    @Override
    public boolean isMediaSdkReady() {
        return mIsMediaSdkReady;
    }

    public boolean isSupportHardwareDecode() {
        // True whenever the OMX decoder ranking yields any best decoder.
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    @Override
    public void joinLiveRoom(long subId) {
        // Both room calls are silently skipped when HYSDK has no default login session.
        IUserLoginSession defaultLoginSession = HYSDK.getInstance().getDefaultLoginSession();
        if (null != defaultLoginSession) {
            defaultLoginSession.onJoinLiveRoom(subId);
        }
    }

    @Override
    public void leaveLiveRoom(long subId) {
        IUserLoginSession defaultLoginSession = HYSDK.getInstance().getDefaultLoginSession();
        if (null != defaultLoginSession) {
            defaultLoginSession.onLeaveLiveRoom(subId);
        }
    }

    @Override
    public boolean login(final int appId, long uid, String token, HYConstant.SignalClientInfo info, HYConstant.MonitorReportInfo monitorReportInfo) {
        // Returns HYSDK's immediate login result; the verification outcome arrives later, in
        // onLoginVerify.
        return HYSDK.getInstance().login(appId, uid, token, info, monitorReportInfo, new ILoginSessionEventListener() {
            @Override
            public void onLoginVerify(int resCode) {
                KLog.info(TAG, "onLoginVerify resCode=%d",resCode);
                // Only code 0 sets the flag. Other codes leave it as it is, including a true left
                // by an earlier success, and every code is still relayed.
                if (resCode == 0) {
                    mIsMediaSdkReady = true;
                }
                if (mPlayerInitListener != null){
                    mPlayerInitListener.onLoginVerify(resCode);
                }
            }

            @Override
            public void onMediaSdkReady(long lUniSid, long lSubSid, int i) {
                if (mPlayerInitListener != null){
                    mPlayerInitListener.onMediaSdkReady(lUniSid,lSubSid,i);
                }
            }

            @Override
            public void onNoAvailableVPInfo(int i, long lUniSid, long lSubSid, int vpType) {
                KLog.info(TAG, "onNoAvailableVPInfo uid=%d, sid=%d, vpType=%d",lUniSid, lSubSid, vpType);
                if (mPlayerInitListener != null){
                    mPlayerInitListener.onNoAvailableVPInfo(i, lUniSid, lSubSid, vpType);
                }
            }

            @Override
            public void onAppIdChanged(int i, int i1) {

            }

            @Override
            public void onDynamicConfigs(Map<String, String> map) {

            }

            @Override
            public void onHYStreamServerTimeSync(long l, long l1) {

            }
        });

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // The readiness flag is cleared before uninitializing, so isMediaSdkReady reports false
        // once teardown begins.
        super.onStop();
        mIsMediaSdkReady = false;
        unInitHYSDK();
    }


    @Override
    public void removeGlobalListener(IPlayerPeripheralListener listener) {
        synchronized (mPeripheralListener) {
            ListUtils.remove(mPeripheralListener, listener);
        }
    }

    @Override
    public void setGlobalConfig(final Map<Integer, Integer> globalConfig) {
        // The null check means nothing is sent when MapUtils yields no set. Otherwise each pair
        // goes to HYSDK in the map's iteration order, which a HashMap does not fix.
        Set<Map.Entry<Integer, Integer>> entries = MapUtils.entrySet(globalConfig);

        if (entries != null) {
            for (Map.Entry<Integer, Integer> entry : entries) {
                HYSDK.getInstance().setGlobalConfig(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void setHardDecoderStaff(boolean useGPURender) {
        // Maps the flag to one of two decoder modes: true gives GPURENDER and false gives
        // SIMPLIFIED.
        HYSDK.getInstance().setHardDecoderStaff(useGPURender ? HYConstant.HardDecoderStaffMode.GPURENDER : HYConstant.HardDecoderStaffMode.SIMPLIFIED);
    }

    @Override
    public void setRealTimeCachePath(String path) {
        HYSDK.getInstance().setRealtimeCachePath(path);
    }

    @Override
    public void setSeiGlobalConfig(boolean isOpen) {
        KLog.info(TAG, "setSeiGlobalConfig isOpen ="+isOpen);
        // The boolean is sent as 1 or 0 under this config key, the same path that initGlobalConfig
        // uses for its key.
        HYSDK.getInstance().setGlobalConfig(403, isOpen ? 1 : 0);
    }

    /**
     * Called by onStop after the ready flag is cleared; calling it directly leaves
     * mIsMediaSdkReady as it was.
     */
    public void unInitHYSDK() {
        KLog.info(TAG, "unInitHYSDK");
        HYSDK.getInstance().unInit();
    }
}
