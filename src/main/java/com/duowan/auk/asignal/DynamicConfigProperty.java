/*
 * Process-wide holder of the latest dynamic config and game id that fans updates out to registered
 * callbacks. onGetDynamicConfig stores a copy and calls each callback; addCallback replays the
 * stored config to the newcomer, then registers it. Because both share one lock, a callback added
 * around an update gets it either by replay or by the loop. A throwing callback is logged and
 * reported while the rest still run.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DynamicConfigProperty {
    public static DynamicConfigProperty i() {
        return DynamicConfigPropertyHolder.sInstance;
    }



    public static final class DynamicConfigPropertyHolder {
        public static DynamicConfigProperty sInstance = new DynamicConfigProperty();
    }

    public void addCallback(IDynamicConfigCallback dynamicConfigCallback) {
        if (dynamicConfigCallback == null) {
            return;
        }
        synchronized (mConfigCallbacks) {
            try {
                if (null != mConfig) {
                    dynamicConfigCallback.onConfigGet(mConfig, mGameId, false);
                }
            } catch (Exception e) {
                L.error(e.toString());
                BaseApi.crashIfDebug(e, "onConfigGet fail");
            }

            mConfigCallbacks.add(dynamicConfigCallback);
        }
    }

    public void clear() {
        // Empties the stored copy but keeps it non-null, so later addCallback calls still replay,
        // with an empty map.
        synchronized (mConfigCallbacks) {
            if (null != mConfig) {
                mConfig.clear();
            }
        }
    }

    public void onGetDynamicConfig(Map<String, String> config, long gameId, boolean fromCache) {
        synchronized (mConfigCallbacks) {
            mConfig = new HashMap<String, String>(config);
            mGameId = gameId;
            for (IDynamicConfigCallback configCallback : mConfigCallbacks) {
                try {
                    // Callbacks receive the caller's map, not the stored copy.
                    configCallback.onConfigGet(config, gameId, fromCache);
                } catch (Exception e) {
                    L.error(e.toString());
                    BaseApi.crashIfDebug(e, "onConfigGet fail");
                }
            }

        }
    }

    public Set<IDynamicConfigCallback> mConfigCallbacks = new CopyOnWriteArraySet<>();
    public Map<String, String> mConfig;
    public long mGameId;

    public interface IDynamicConfigCallback {
        void onConfigGet(Map<String, String> config, long gameId, boolean fromCache);
    }

}
