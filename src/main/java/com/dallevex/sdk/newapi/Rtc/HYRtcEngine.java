/*
 * Exposes the RTC engine as an abstract API with one shared instance in a static field. create()
 * loads the native libraries through HYRtcEngineImp and builds that instance. The abstract methods
 * cover event handling, model paths, user identity, capability queries and room membership.
 */
package com.dallevex.sdk.newapi.Rtc;

import android.content.res.AssetManager;

import com.dallevex.sdk.api.HYVideoEncConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.internal.HYRtcEngineImp;

import java.util.Map;

public abstract class HYRtcEngine {
    public static volatile HYRtcEngine sInstance;

    public static HYRtcEngine create() {
        // Double-checked locking: the volatile read skips the lock once sInstance is set, and the
        // second check inside the lock stops racing threads from each building an instance.
        // initNativeLibs runs only while no instance exists; if it returns false, nothing is built
        // and null comes back unless another thread has set sInstance.
        if (sInstance == null && HYRtcEngineImp.initNativeLibs()) {
            synchronized (HYRtcEngine.class) {
                if (sInstance == null) {
                    sInstance = new HYRtcEngineImp();
                }
            }
        }
        return sInstance;
    }

    /**
     * Delegates to HYPublisher.create on every call without using sInstance; createPlayer does the
     * same with HYPlayer.create.
     */
    public static HYPublisher createPublisher() {
        return HYPublisher.create();
    }

    public static HYPlayer createPlayer(HYPlayerInitParam param) {
        return HYPlayer.create(param);
    }

    public static void destroy() {
    }

    public abstract void setRtcEventHandler(IHYRtcEventHandler eventHandler);

    public abstract void setAiModelPath(String modelPath, int denoiseMode, int moduleType);

    public abstract void setRealtimeCachePath(String path);

    public abstract void setUserInfo(long uid, String signature);


    public abstract int queryHevcSupport(int type);

    public abstract long getProcessCpuRate();

    public abstract int getIpStackType();

    public abstract void reportDownLoadMeasure(int result);

    public abstract long getUid();

    public abstract void setSmartCardName(String aiCardName);

    public abstract boolean isSupoortHardwareDecode();

    public abstract void SetAuidoAIPLCModulePath(String denoisePath, int denoiseMode, int moduleType);

    public abstract void SetAuidoAIPLCModulePathEx(AssetManager assetManager, String modelPath, int moduleType);

    public abstract void SetAiModelPathEx(AssetManager assetManager, String modelPath, int denoiseMode);

    public abstract HYVideoEncConfig[] getEncConfigs(Map<String, String> encConfig);

    public abstract boolean isUseHysdk();

    public abstract void setSignalGuid(String guid);

    public abstract void joinLiveRoom(long lUid);

    public abstract void leaveLiveRoom(long lUid);
}
