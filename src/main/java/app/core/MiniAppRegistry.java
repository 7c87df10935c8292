/*
 * Static registry mapping int app ids to MiniAppInfo in a SparseArray with initial capacity 3.
 * Registering an existing id replaces its entry, and unknown ids return null.
 */
package app.core;

import android.util.SparseArray;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 小程序管理类
 */
public class MiniAppRegistry {

    public static final SparseArray<MiniAppInfo> miniApps = new SparseArray<>(3);

    public static MiniAppInfo getMiniApp(int appId) {
        return miniApps.get(appId);
    }

    public static void registerMiniApp(int appId, MiniAppInfo miniAppInfo) {
        miniApps.put(appId, miniAppInfo);
    }
}
