/*
 * Keeps string key/value SDK settings that arrive as event payloads, and separately owns a native
 * object whose handle init creates once and deInit releases. handleConfigEvent sends event 1
 * payloads to onDynamicConfig, which parses them with DynamicConfig and merges the entries into
 * mConfig while holding the class monitor, and getSdkConfig reads single values under that same
 * monitor. A later push overwrites earlier values key by key but never removes keys missing from
 * it.
 */
package com.dallevex.hydt.modules.Config;

import com.dallevex.mtp.logwrapper.KLog;

import java.util.HashMap;
import java.util.Map;

import app.core.DynamicConfig;

public class HydtDynamicConfig {
    public static final String TAG = "HydtDynamicConfig";
    public long mNativeContext;
    public Map<String, String> mConfig = new HashMap();
    public boolean mInit = false;

    public static volatile HydtDynamicConfig mInstance = null;

    /**
     * Lazily creates the shared instance with double-checked locking; the volatile field lets the
     * unlocked first check see a fully built object.
     */
    public static HydtDynamicConfig getInstance() {
        if (mInstance == null) {
            synchronized (HydtDynamicConfig.class) {
                if (mInstance == null) {
                    mInstance = new HydtDynamicConfig();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        if (!mInit) {
            this.mNativeContext = nativeCreateObj();
            mInit = true;
            KLog.info(TAG, "SMStreamManagement nativeCreateObj OK:" + mNativeContext);
        }
    }

    public void deInit() {
        if (mInit) {
            nativeReleaseObj(mNativeContext);
            mInit = false;
        }
    }

    public void handleConfigEvent(int event, byte[] data) {
        switch (event) {
        case 1:
            onDynamicConfig(data);
            break;
        default:
            KLog.info(TAG, "unknown event : " + event);
            break;
        }
    }

    public String getSdkConfig(String key) {
        synchronized (HydtDynamicConfig.class) {
            // Returns null for a key that no pushed payload has supplied yet.
            return (String) this.mConfig.get(key);
        }
    }

    // region private

    private void onDynamicConfig(byte[] data) {
        DynamicConfig dynamicConfig = new DynamicConfig();
        dynamicConfig.parse(data);

        synchronized (HydtDynamicConfig.class) {
            mConfig.putAll(dynamicConfig.data.entries);
        }
        KLog.info(TAG, "onDynamicConfig update");
    }

    // endregion

    // region jni

    private native long nativeCreateObj();

    private native long nativeReleaseObj(long nativeContext);
    // endregion
}
