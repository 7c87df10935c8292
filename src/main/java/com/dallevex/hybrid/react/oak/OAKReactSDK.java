/*
 * Entry point for the hybrid React Native layer and its bundle pre-download. init must run once,
 * before anything else: it installs the optional logger, initializes HYReact and the bundle and
 * bridge managers, and keeps a reference to the bundle manager's pre-download map. setup then
 * registers each business config and preloads its bridge. preDownloadBundles walks server-provided
 * configs, optionally filters them through needPreDownload (which reads and updates the shared
 * map), hands each survivor to doRealDownload, and finally persists the map through
 * PreDownloadConfigManger.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.PreDownloadConfigManger;
import com.dallevex.hybrid.react.utils.ReactVersionHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ListUtils;

public final class OAKReactSDK {
    public static final String TAG = "OAKReactSDK";

    /**
     * After init this refers to the same map object as HYRNBundleManager's, so updates here are
     * seen there. Values are millisecond timestamps of a module's last use, with 0 recorded for
     * modules seen but never opened. It is null before init.
     */
    public static Map<String, Long> mPreDownloadBundleMap;
    /**
     * Synchronized on the class, like preDownloadBundles, so concurrent callers check and start
     * downloads one at a time.
     */
    public static synchronized void doRealDownload(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // The config is a bare query string such as "rnmodule=x&rnmd5=y", so a leading "?" lets
        // Uri.parse expose its pairs as query parameters.
        String url = "?" + config;
        HYRNAppBundleConfig configfromUri = HYRNAppBundleConfig.createWithUri(Uri.parse(url));
        // A base bundle checks its own version against the engine. A business bundle checks only
        // its base bundle's version, and only when one was parsed; without a base it is never
        // rejected here.
        if (configfromUri.isBaseBundle()) {
            if (!ReactVersionHelper.isEngineCompat(configfromUri.version)) {
                ReactLog.info(TAG, "{hyrn predownload} NotCompat base config %s", configfromUri);
                return;
            }
        } else {
            if (configfromUri.baseBundle != null && configfromUri.baseBundle.isBaseBundle()) {
                if (!ReactVersionHelper.isEngineCompat(configfromUri.baseBundle.version)) {
                    ReactLog.info(TAG, "{hyrn predownload} NotCompat busi config %s", configfromUri);
                    return;
                }
            }
        }
        // A download is needed when no matching local config exists, or when the local config or
        // its base bundle has no readable file.
        HYRNAppBundleConfig locaConfig = HYRNBundleManager.getInstance().findLocalConfigWith(configfromUri);
        if (locaConfig == null || !locaConfig.isAllJsBundleExists()) {
            ReactLog.info(TAG, "{hyrn predownload} start download, url: %s", url);
            HYRNBundleManager.getInstance().downloadBundleWithConfig(configfromUri);
            return;
        }
        ReactLog.info(TAG, "{hyrn predownload} dont need download %s", url);
    }

    /**
     * Set before the rest of init runs, so a second call throws even if the first one failed
     * partway.
     */
    public static boolean sInitialized = false;

    public static void init(@NonNull Application application, @NonNull OAKReactGlobalConfig globalConfig) {
        if (sInitialized) {
            throw new IllegalArgumentException("can not init twice!!!!");
        }
        sInitialized = true;

        // The logger is installed before HYReact.initialize so the logging that follows goes
        // through it.
        if (globalConfig.logger != null) {
            ReactLog.setLogger(globalConfig.logger);
        }

        HYReact.initialize(application, globalConfig.configPath, globalConfig.bundlePath, globalConfig.defaultBaseModuleName, globalConfig.defaultExtBaseModuleName, globalConfig.disablePreload);

        HYRNBundleManager.getInstance().init();
        HYRNBridgeManager.getInstance().init();

        mPreDownloadBundleMap = HYRNBundleManager.getInstance().mPreDownloadBundleMap;
    }

    /**
     * Decides whether a module should be pre-downloaded. For silent requests the black list is
     * checked first, so a module on both lists is refused. Otherwise the first sighting of a
     * module records 0 and returns true. A known module is accepted when force is set, refused
     * while it was never opened (time 0), and refused once the time since last use reaches the
     * threshold. Example: threshold 1000, last use 400 ms ago, so gapTime 400 < 1000 and the call
     * returns true.
     */
    public static boolean needPreDownload(String moduleName, boolean isSilence, boolean force) {
        if (isSilence) {
            List<String> blackList = HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().getBlackList();
            List<String> whiteList = HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().getWhiteList();
            if (blackList != null && ListUtils.contains(blackList, moduleName)) {
                return false;
            }
            if (whiteList != null && ListUtils.contains(whiteList, moduleName)) {
                return true;
            }
        }
        // With no map (before init) no history is kept, and every module not settled by the lists
        // is accepted.
        if (mPreDownloadBundleMap != null) {
            if (!MapUtils.containsKey(mPreDownloadBundleMap, moduleName, false)) {
                MapUtils.put(mPreDownloadBundleMap, moduleName, 0L);
                ReactLog.info(TAG, "{hyrn predownload} first download, moduleName:%s", moduleName);
            } else {
                if (force) {
                    ReactLog.info(TAG, "{hyrn predownload} force download, moduleName:%s", moduleName);
                    return true;
                }
                long lastUsedTime = MapUtils.get(mPreDownloadBundleMap, moduleName, 0L);
                long gapTime = System.currentTimeMillis() - lastUsedTime;
                // The threshold is compared with a millisecond difference, so it has to be given
                // in milliseconds.
                long limitTime = HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().getPreDownloadThreshold();
                if (lastUsedTime == 0) {
                    ReactLog.info(TAG, "{hyrn predownload} busi is not open before, moduleName:%s", moduleName);
                    return false;
                } else if (gapTime >= limitTime) {
                    ReactLog.info(TAG, "{hyrn predownload} busi is not open over limit time, moduleName:%s lastUsedTime:%s gapTime:%s", moduleName, lastUsedTime, gapTime);
                    //已超过预配置时间
                    return false;
                }
            }
        }
        return true;
    }

    @WorkerThread
    public static synchronized void preDownloadBundles(@Nullable Map<String, String> preDownloadBundleConfigs) {
        if (preDownloadBundleConfigs == null) {
            return;
        }
        Set<Map.Entry<String, String>> entrySet = MapUtils.entrySet(preDownloadBundleConfigs);
        if (entrySet.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> listEntry : entrySet) {
            if (listEntry == null) {
                continue;
            }
            String listKey = listEntry.getKey();
            if (TextUtils.isEmpty(listKey) || !listKey.startsWith("rn.")) {
                continue;
            }
            String listValue = listEntry.getValue();
            // The value is parsed twice, once for the module name and once for the force flag.
            String moduleName = HYRNAppBundleConfig.createWithUri(Uri.parse("?" + listValue)).moduleName;
            boolean force = HYRNAppBundleConfig.createWithUri(Uri.parse("?" + listValue)).force;
            // When the handler turns the check off, every "rn." entry is downloaded with no
            // history or list filtering.
            if (HYReactIsolation.getImpl(HYReact.getDefaultBaseModuleName()).getNeedPreDownloadHandler().reactPreDownloadCheck()) {
                if (needPreDownload(moduleName, true, force)) {
                    doRealDownload(listValue);
                }
            } else {
                doRealDownload(listValue);
            }
        }
        // Written after every pass, even if nothing changed, so the recorded first sightings
        // persist.
        PreDownloadConfigManger.writeConfig(mPreDownloadBundleMap);
    }


    public static void setup(@NonNull OAKReactConfig oakReactConfig) {
        // Anything thrown, including the state error for calling before init, is caught and
        // logged, so setup never throws to its caller.
        try {
            if (!sInitialized) {
                throw new IllegalStateException("OAKReactSDK.init must call after OAKReactSDK.setup");
            }
            HYReactIsolation.register(oakReactConfig);
            HYRNBridgeManager.getInstance().preload(oakReactConfig.busiName);
        } catch (Throwable ex) {
            ReactLog.error(TAG, "setup failed:%s", ex.getMessage());
        }

    }
}
