/*
 * Creates, pools, hands out and recycles React Native bridges (HYRNBridge objects wrapping a
 * ReactInstanceManager) built from bundle configs. bridgeWithUri, onBundleDownload and the preload
 * paths all go through bridgeWithConfigV2, which checks version compatibility, asks
 * findOrCreateBridgeWithConfigV2 for a local or pooled bridge, requests a bundle download, and
 * otherwise returns an empty bridge that waits for a download or a module fetch.
 * createBridgeInternal builds the ReactInstanceManager with a JSBundleLoader that runs the base
 * bundle and then the business bundle in one JS context, and registers the bridge in
 * mBridgeRefMap, where addRef and subRef count references until the bridge is recycled. Preloaded
 * base bridges, preloaded business bridges (keyed by module and md5) and reusable bridges (keyed
 * by busi key) are shared maps that later lookups take bridges out of and refill. init must be
 * called before onBundleDownload can receive EventBus events.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.HYRNTurboModuleManagerDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.event.LoadBusiFinishNotification;
import com.dallevex.hybrid.react.exception.ReactExceptionHelper;
import com.dallevex.hybrid.react.exception.ReactNativeExceptionHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.JavaScriptExecutorFactoryHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.react.utils.ReactReuseHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ReactVersionHelper;
import com.dallevex.hybrid.react.utils.Ref;
import com.dallevex.hybrid.react.utils.ReportHelper;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.ListUtils;

/**
 * Process-wide singleton reached through getInstance. Its maps are written from EventBus
 * main-thread callbacks, from runnables posted to the main thread, and from whatever thread calls
 * the public entry points.
 */
public final class HYRNBridgeManager {
    public static final String TAG = "HYRNBridgeManager";

    /**
     * Lazy holder: INSTANCE is built when Holder is first initialised, which Java does once on the
     * first getInstance call, so no explicit locking is needed.
     */
    public static class Holder {
        public static final HYRNBridgeManager INSTANCE = new HYRNBridgeManager();
    }

    public static HYRNBridgeManager getInstance() {
        return HYRNBridgeManager.Holder.INSTANCE;
    }

    /**
     * 基础包
     */
    public final ConcurrentHashMap<String, HYRNBridge> mPreloadBaseBridgeMap = new ConcurrentHashMap<>(2);

    /**
     * moduleName 一级 key, md5 二级 key
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, HYRNBridge>> mPreloadBusiBridgeMap = new ConcurrentHashMap<>(2);

    /**
     * 可复用的bridge map (Base bridge + Busi bridge)
     * busiKey -> List<HYRNBridge>
     */
    public final ConcurrentHashMap<String, List<HYRNBridge>> mReuseBridgeMap = new ConcurrentHashMap<>(2);

    /**
     * bridge.toString() -> bridge，用于引用计数
     */
    public final Map<String, HYRNBridge> mBridgeRefMap = new HashMap<>(2);

    /**
     * 外部使用的Fragment Map, bridge 和 moduleName 是一对多的关系，所以这里需要用bridge + moduleName的组合键
     */
    public final ConcurrentHashMap<String, WeakReference<HYReactFragment>> mFragmentMap
            = new ConcurrentHashMap<>();

    /**
     * Registers this manager as an EventBus subscriber so onBundleDownload receives
     * BundleDownloadEvent. The isRegistered check makes a repeated init call a no-op.
     */
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stores the fragment under a key of bridge hash code plus module name. The fragment is held
     * through a WeakReference, so getFragmentByBridge can later return null once it has been
     * collected. A null bridge or an empty module name produces no key, and nothing is stored.
     */
    public void putFragment(HYRNBridge bridge, String moduleName, HYReactFragment fragment) {
        String key = getFragmentKey(bridge, moduleName);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        MapUtils.put(mFragmentMap, key, new WeakReference<>(fragment));
    }

    /**
     * 基础包下载下来，保存在 Sandbox 中，优先用新包加载 bridge
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBundleDownload(BundleDownloadEvent event) {
        // Any exception thrown while handling the event is printed and swallowed, so a malformed
        // config cannot escape this main-thread EventBus callback.
        try {
            if (HYReact.isDisablePreload()) {
                return;
            }

            HYRNAppBundleConfig config = event.config;
            // Only downloads whose busi key equals the default base module name are handled here.
            // Configs for any other busi key are ignored.
            if (config == null || !HYReact.getDefaultBaseModuleName().equals(BusiKeyHelper.getKey(config))) {
                return;
            }

            // Two cases follow. A base module download may replace the preloaded base bridge. A
            // business module download may re-preload that module when it is on the adaptive
            // preload list.
            if (config.isBaseModule()) {
                String newVer = config.version;
                if (FP.empty(newVer) || !config.isJsBundleExists()) {
                    return;
                }

                // 遍历当前预加载的 bridge
                boolean needPreload = true;
                // The replacement is skipped as soon as one preloaded base bridge has a non-empty
                // version for which the comparison against the downloaded version is non-negative.
                // Bridges with no mBaseConfig do not block it.
                for (HYRNBridge bridge : MapUtils.values(mPreloadBaseBridgeMap)) {
                    if (bridge.mBaseConfig != null) {
                        String currentVer = bridge.mBaseConfig.version;
                        // 有更新的版本，就不需要再预加载
                        if (!FP.empty(currentVer) && SemverHelper.isGreaterOrEqual(currentVer, newVer) >= 0) {
                            needPreload = false;
                            break;
                        }
                    }
                }

                if (needPreload) {
                    Ref<HYRNAppBundleConfig> ref = new Ref<>(config);
                    HYRNBridge bridge = null;
                    try {
                        // Called with no extension map. bridgeWithConfigV2 may swap the Ref to a
                        // fuller local config, but the map entry below stays keyed by the
                        // downloaded config's md5.
                        bridge = bridgeWithConfigV2(ref, null);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        ReactLog.error(TAG, "try-catch-error onBundleDownload-bridgeWithConfigV2 failed, module:%s, %s", config.moduleName, t.getMessage());
                    }
                    ReactLog.info(TAG, "{hyrn preload} replace preloadBase, md5=%s", config.md5);
                    // bridge can be null if bridgeWithConfigV2 threw; the current preloads are then kept.
                    if (bridge != null) {
                        // 把无效的预加载的 bridge 清空
                        MapUtils.clear(mPreloadBaseBridgeMap);
                        // The preceding clear leaves the new bridge as the only preloaded base
                        // bridge. findBridgeWithNotSupportReuse later looks it up by
                        // config.baseBundle.md5, so the key has to be the base md5.
                        MapUtils.put(mPreloadBaseBridgeMap, config.md5, bridge);
                        // Flags the bridge's report entry as preloaded, so its later use is
                        // reported as a preload hit.
                        bridge.mBaseLoadEntry.baseBundlePreload = 1;
                    }
                }
            } else {
                // Without an adaptive preload handler for this busi key, no business module is
                // re-preloaded on download.
                if (HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getAdaptivePreloadHandler() == null) {
                    return;
                }

                if (config.isBaseBundle()) {
                    return;
                }

                // Every JS file the config refers to must already be on disk. A partly downloaded
                // module is not preloaded.
                if (!config.isAllJsBundleExists()) {
                    return;
                }

                // 如果是自适应预加载的包 才能重新预加载
                if (!ListUtils.contains(HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getAdaptivePreloadHandler().getAdaptivePreloadList(), config.moduleName)) {
                    return;
                }

                // preloadSingleBusinessWithConfig compares the version again against the existing
                // preloads for this module before it builds anything.
                preloadSingleBusinessWithConfig(config);
                ReactLog.info(TAG, "{hyrn preload} bridge is preload but not used:%s", config.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the module has a preload map holding at least one bridge.
     */
    private boolean isPreload(String busiName) {
        Map<String, HYRNBridge> map = MapUtils.getOrNull(mPreloadBusiBridgeMap, busiName);
        return map != null && map.size() != 0;
    }

    /**
     * Returns the live map itself, so callers read and change the manager's own preload state. The
     * lock covers only this return.
     */
    public synchronized Map<String, ConcurrentHashMap<String, HYRNBridge>> getPreloadBusiBridgeMap() {
        return mPreloadBusiBridgeMap;
    }

    public synchronized Map<String, List<HYRNBridge>> getReuseBridgeMap() {
        return mReuseBridgeMap;
    }

    /**
     * Adds up the sizes of all reuse lists under non-empty busi keys. For example, lists of size 2
     * and 1 give 3. A key with no list falls back to an empty list and adds nothing.
     */
    public int getReuseBridgeCount() {
        int count = 0;
        for (String key : MapUtils.keySet(mReuseBridgeMap)) {
            if (!TextUtils.isEmpty(key)) {
                List<HYRNBridge> list = MapUtils.get(mReuseBridgeMap, key, new ArrayList<HYRNBridge>());
                if (list != null) {
                    count += list.size();
                }
            }
        }
        return count;
    }

    /**
     * Builds the key as hash code, underscore, module name. For example, a bridge with hash 12345
     * and module "live" gives "12345_live". putFragment and getFragmentByBridge must pass the same
     * module name for a lookup to hit.
     */
    private String getFragmentKey(HYRNBridge bridge, String moduleName) {
        if (bridge == null || TextUtils.isEmpty(moduleName)) {
            return null;
        }

        return bridge.hashCode() + "_" + moduleName;
    }

    /**
     * 获取指定的Bridge的Fragment
     *
     * @param moduleName 业务模块名，fragment 的 key 取 loadConfig 中保存的 ReportEntry 的 entryName（"xx_yy_zz" 取 "zz"）
     */
    public HYReactFragment getFragmentByBridge(HYRNBridge bridge, String moduleName) {
        // 没有对应的bridge
        if (bridge == null) {
            return null;
        }

        // 检查 moduleName 名字，是否 bridge 中存在
        HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
        // The module must have a business load config on this bridge. Otherwise there is no report
        // entry to take the fragment name from.
        if (businessLoadConfig == null) {
            return null;
        }

        // fragModuleName stays null when the report entry has no entry name. getFragmentKey then
        // returns null, so the method returns null.
        String fragModuleName = null;
        if (bridge != null && businessLoadConfig != null
                && businessLoadConfig.mReactReportEntry != null
                && !TextUtils.isEmpty(businessLoadConfig.mReactReportEntry.entryName)) {
            fragModuleName = businessLoadConfig.mReactReportEntry.entryName;
            if (fragModuleName != null) {
                // 多模块的情况，entry取最后一个
                final int idx = fragModuleName.lastIndexOf("_");
                if (idx != -1 && fragModuleName.length() > (idx + 1)) {
                    fragModuleName = fragModuleName.substring(idx + 1);
                }
            }
        }

        String key = getFragmentKey(bridge, fragModuleName);
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        HYReactFragment fragment = null;
        if (MapUtils.getOrNull(mFragmentMap, key) != null) {
            // The WeakReference may already be cleared, in which case fragment stays null.
            fragment = MapUtils.getOrNull(mFragmentMap, key).get();
        }

        return fragment;
    }

    /**
     * Parses the URI into a bundle config and gets a bridge for it. A throw from
     * bridgeWithConfigV2 is logged and turns into a null return.
     */
    public HYRNBridge bridgeWithUri(Uri uri, Map<String, Object> extensions) {
        ReactLog.info(TAG, "{hyrn load} bridgeForURL:%s", uri);

        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(uri);

        HYRNBridge bridge = null;
        try {
            bridge = bridgeWithConfigV2(new Ref<>(config), extensions);
        } catch (Throwable t) {
            t.printStackTrace();
            ReactLog.error(TAG, "try-catch-error bridgeWithUri-bridgeWithConfigV2 failed, uri:%s, reason:%s",
                    uri == null ? null : uri.toString(), t.getMessage());
        }

        // The module name comes from the config parsed from the URI, not from the Ref that
        // bridgeWithConfigV2 may have swapped to a stored or fuller config.
        if (bridge != null && config != null) {
            // 记录模块的报表
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(config.moduleName);
            if (businessLoadConfig != null) {
                businessLoadConfig.mReactReportEntry.setUrl(uri.toString());

                // All four download timestamps are set to the current time back to back, so this
                // path records a download span of about zero for both the base and the business
                // bundle.
                bridge.mBaseLoadEntry.baseBundleDownloadStart = System.currentTimeMillis();
                bridge.mBaseLoadEntry.baseBundleDownloadEnd = System.currentTimeMillis();
                businessLoadConfig.mReactReportEntry.busiBundleDownloadStart = System.currentTimeMillis();
                businessLoadConfig.mReactReportEntry.busiBundleDownloadEnd = System.currentTimeMillis();
            }
        }
        return bridge;
    }

    /**
     * Only bridges registered in mBridgeRefMap by createBridgeInternal or createDevBridge are
     * counted. The lookup key is bridge.toString(), and an unregistered bridge is ignored. Each
     * addRef is meant to be balanced by subRef.
     */
    public void addRef(HYRNBridge bridge) {
        if (bridge == null) {
            return;
        }

        HYRNBridge bridgeInMap = MapUtils.getOrNull(mBridgeRefMap, bridge.toString());
        if (bridgeInMap != null) {
            bridgeInMap.mRefCount++;
        }
    }

    /**
     * Lowers the reference count by count and recycles the bridge when the count reaches zero. For
     * example, with a count of 2, subRef(bridge, 1, m) leaves 1 and changes nothing, and a second
     * call reaches 0 and recycles.
     */
    public void subRef(HYRNBridge bridge, int count, String moduleName) {
        ReactLog.info(TAG, "rnBridgeRecycle 1 bridge:%s", bridge == null ? null : bridge.hashCode());

        if (bridge == null) {
            return;
        }

        String bridgeKey = bridge.toString();
        HYRNBridge bridgeInMap = MapUtils.getOrNull(mBridgeRefMap, bridgeKey);
        if (bridgeInMap == null) {
            return;
        }

        // 复用的 bridge 需要把该业务标记为不再使用
        HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
        // On a reusable bridge the module is marked as not in use and removed through
        // ReactReuseHelper before the count drops, so the bridge can host another module while
        // other references remain.
        if (businessLoadConfig != null && bridgeInMap.mSupportReuse) {
            businessLoadConfig.setIsUsing(false);
            ReactReuseHelper.removeBusi(bridge, businessLoadConfig);
        }

        bridgeInMap.mRefCount -= count;

        ReactLog.info(TAG, "rnBridgeRecycle 2 bridge:%s, refCount:%d, destroyed:%b",
                bridge == null ? null : bridge.hashCode(), bridgeInMap.mRefCount, bridgeInMap.mHasDestroyed);

        // Recycling runs only when the count lands exactly on zero. mHasDestroyed prevents a
        // second recycle of the same object.
        if (bridgeInMap.mRefCount == 0 && !bridgeInMap.mHasDestroyed) {
            // The bridge is dropped from mBridgeRefMap and ReactMapManager before recycle(), so
            // later addRef or subRef calls for it find nothing and return.
            MapUtils.remove(mBridgeRefMap, bridgeKey);
            ReactMapManager.get().removeBridge(bridge.manager);
            bridgeInMap.recycle();
            bridgeInMap.mHasDestroyed = true;
            // A destroyed reusable bridge is also removed from the reuse list under its business
            // config's busi key. The modules it had loaded are then considered for preloading
            // again.
            if (bridgeInMap.mSupportReuse) {
                if (businessLoadConfig != null) {
                    List<HYRNBridge> reuseBridgeList = MapUtils.get(mReuseBridgeMap, BusiKeyHelper.getKey(businessLoadConfig.mBusiConfig), new ArrayList<HYRNBridge>());
                    if (reuseBridgeList != null) {
                        ListUtils.remove(reuseBridgeList, bridge);
                    }
                }
                // 预加载功能
                preloadBusiWithReuseBridgeDestroy(bridgeInMap);
            }
        }
    }

    /**
     * rn的业务模块卸载后，重新检测是否需要做预加载
     */
    private void preloadBusiWithReuseBridgeDestroy(HYRNBridge bridge) {
        // 找到模块的busiKey
        String busiKey = BusiKeyHelper.getKey(bridge);

        // Like onBundleDownload and preload, this returns early when getAdaptivePreloadHandler() is null.
        if (HYReactIsolation.getImpl(busiKey).getAdaptivePreloadHandler() == null) {
            return;
        }
        // Modules this bridge had loaded are intersected with the adaptive preload list. For
        // example, loaded ["a","b"] against the list ["b","c"] preloads only "b".
        List<String> busiModuleNameList = bridge.getBusiLoadModuleNameList();
        List<String> preloadList = HYReactIsolation.getImpl(busiKey).getAdaptivePreloadHandler().getAdaptivePreloadList();
        if (busiModuleNameList == null || busiModuleNameList.size() == 0) {
            return;
        }

        if (preloadList == null || preloadList.size() == 0) {
            return;
        }

        for (String moduleName : busiModuleNameList) {
            if (!TextUtils.isEmpty(moduleName) && ListUtils.contains(preloadList, moduleName)) {
                preloadSingleBusinessWithModuleName(busiKey, moduleName);
                ReactLog.info(TAG, "{hyrn preload} ReactReuse preloadBusiWithReuseBridgeDestroy moduleName:%s", moduleName);
            }
        }
    }

    /**
     * Does nothing unless the bridge is marked reusable. The contains check prevents duplicates,
     * and the put stores the list under the config's busi key, which also covers the case where no
     * list existed yet.
     */
    public void addToReuseMapIfNeed(HYRNBridge bridge, HYRNAppBundleConfig config) {
        if (bridge == null || config == null) {
            return;
        }

        if (bridge.mSupportReuse) {
            List<HYRNBridge> reuseList = MapUtils.get(mReuseBridgeMap, BusiKeyHelper.getKey(config), new ArrayList<HYRNBridge>());
            if (reuseList == null) {
                reuseList = new ArrayList<>();
            }

            if (!ListUtils.contains(reuseList, bridge)) {
                ListUtils.add(reuseList, bridge);
            }

            MapUtils.put(mReuseBridgeMap, BusiKeyHelper.getKey(config), reuseList);
        }
    }

    /**
     * Central lookup used by every load and preload path. configRef is in-out:
     * findOrCreateBridgeWithConfigV2 may replace its config with the full local busi config that
     * has a base bundle attached.
     */
    private HYRNBridge bridgeWithConfigV2(@NonNull Ref<HYRNAppBundleConfig> configRef, @Nullable Map<String, Object> extra) {
        HYRNAppBundleConfig config = configRef.get();

        // ext 场景没有指定基础包时，使用 ext 基础包配置
        if (config.isExtApp() && null == config.baseBundle) {
            // An ext app config without a base bundle is given the ext base bundle config, so the
            // local lookup can pair it with a base.
            config.baseBundle = HYRNBundleManager.getInstance().getExtBaseBundleConfig();
        }

        // 检测版本是否匹配
        if (!ReactVersionHelper.isConfigVersionMatch(config)) {
            ReactLog.error(TAG, "base or busi version not match, config: %s", config.toString());
            // On a version mismatch, a bridge marked as mismatched for this module is returned
            // rather than null, and no download is requested.
            HYRNBridge bridge = new HYRNBridge(config);
            bridge.markVersionNoMatch(config.moduleName);
            return bridge;
        }

        // 优先使用本地 bundle，再检测是否需要下载更新
        HYRNBridge bridge = findOrCreateBridgeWithConfigV2(configRef, extra, false);
        // finalConfig is read after the lookup, so all later steps use the possibly swapped
        // config. The download below is requested whether or not a local bridge was found.
        HYRNAppBundleConfig finalConfig = configRef.get();
        HYRNBundleManager.getInstance().downloadBundleWithConfig(finalConfig, true);

        // 没有找到可以复用的bridge，就创建一个空 bridge ，等待后续下载完成
        if (null == bridge) {
            // 如果强制使用远程包 && 可以远程下载，就创建一个空 bridge
            if (finalConfig.isForce() && HYRNBundleManager.getInstance().isConfigDownloadAvailable(finalConfig)) {
                // Force mode with a downloadable config skips the stored older versions and
                // returns an empty bridge that waits for the fresh download.
                ReactLog.debug(TAG, "rnforce=1 and config can download,just create an empty bridge");
                bridge = new HYRNBridge(finalConfig);
            }
            if (bridge == null) {
                // 查找本地存储的老版本包
                List<HYRNAppBundleConfig> storedList = HYRNBundleManager.getInstance().storedAppConfigWithModule(BusiKeyHelper.getKey(finalConfig), finalConfig.moduleName, true, true);
                // Walks the stored configs for this module. The first one whose module and entry
                // both match and that yields a bridge wins. It is passed in a new Ref, so
                // finalConfig keeps describing the requested config.
                if (null != storedList && storedList.size() > 0) {
                    for (HYRNAppBundleConfig storedConfig : storedList) {
                        if (null != storedConfig && HYRNAppBundleConfig.isConfigModuleMatch(finalConfig, storedConfig)) {
                            // moduleName 和 entry 都匹配时，用老的包重新查找或创建 bridge
                            if (HYRNAppBundleConfig.isConfigEntryMatch(finalConfig, storedConfig)) {
                                // 绑定老的包找bridge
                                bridge = findOrCreateBridgeWithConfigV2(new Ref<>(storedConfig), extra, true);
                                // createEmpty is true here, so findOrCreateBridgeWithConfigV2
                                // resolves the stored config through getFullConfig rather than
                                // localConfigWith.
                                HYRNBusinessLoadConfig busiloadconf = (bridge == null ? null : bridge.getBusinessLoadConfig(finalConfig.moduleName));
                                if (busiloadconf != null) {
                                    busiloadconf.mReactReportEntry.bundleLoadType = 1;
                                }
                                if (null != bridge) {
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when the force branch created an empty bridge. Its business load config
                // gets the same load type as the other paths.
                HYRNBusinessLoadConfig busiloadconf = bridge.getBusinessLoadConfig(finalConfig.moduleName);
                if (busiloadconf != null) {
                    busiloadconf.mReactReportEntry.bundleLoadType = 1;
                }
            }
        } else {
            // A local or pooled bridge was found on the first try.
            HYRNBusinessLoadConfig busiloadconf = bridge.getBusinessLoadConfig(finalConfig.moduleName);
            if (busiloadconf != null) {
                busiloadconf.mReactReportEntry.bundleLoadType = 1;
            }
        }

        // 没找到 bridge ，但是config 可以下载，也要创建一个空的 bridge
        if (null == bridge) {
            // 如果配置可以远程下载，就先创建一个没有 bundle 加载的空bridge，等待后续 RN 包下载完成并加载
            if (HYRNBundleManager.getInstance().isConfigDownloadAvailable(finalConfig)) {
                // No usable local bundle, but the config can be downloaded. The empty bridge is
                // filled once the download completes.
                ReactLog.info(TAG, "{hyrn load} can not find available bridge and config can download,just create an empty bridge， config:%s", finalConfig);
                bridge = new HYRNBridge(finalConfig);
                HYRNBusinessLoadConfig busiloadconf = bridge.getBusinessLoadConfig(finalConfig.moduleName);
                if (busiloadconf != null) {
                    busiloadconf.mReactReportEntry.bundleLoadType = 1;
                }
            }
        }

        // 没有找到可用的 bridge，就创建一个空 bridge，然后拉取模块信息
        if (null == bridge) {
            ReactLog.info(TAG, "{hyrn load} can not find available bridge,try publish platform, config:%s", finalConfig);
            // Last resort: an empty bridge created with the second argument set to true, while the
            // module's config is fetched asynchronously. The caller gets this bridge before the
            // fetch answers.
            bridge = new HYRNBridge(finalConfig, true);
            HYRNBusinessLoadConfig busiloadconf = bridge.getBusinessLoadConfig(finalConfig.moduleName);
            if (busiloadconf != null) {
                busiloadconf.mReactReportEntry.bundleLoadType = 1;
            }
            // 异步拉取模块配置
            final String moduleName = finalConfig.moduleName;
            final String entryName = finalConfig.entry;
            final HYRNBridge finalBridge = bridge;
            // The callback uses moduleName and entryName captured from finalConfig, so the
            // FetchModuleEvent always names the requested module, not whatever the fetched config
            // contains.
            HYReactIsolation.getImpl(BusiKeyHelper.getKey(finalConfig)).getFetcherHandler().fetch(moduleName, new IReactModuleFetcher.OnFetcherCallback() {
                @Override
                public void onResult(String config) {
                    ReactLog.info(TAG, "{hyrn load} getReactModuleFetcher().fetch，onResult : %s", config);

                    // A non-empty result is treated as a query string: "?" is put in front and it
                    // is parsed like a URI. For example, "a=1&b=2" is read as "?a=1&b=2".
                    if (!TextUtils.isEmpty(config)) {
                        // 动态下载到 bundle 新版本信息

                        // 第一步 将 config 封装到 HYRNAppBundleConfig
                        HYRNAppBundleConfig c = HYRNAppBundleConfig.createWithUri(Uri.parse("?" + config));

                        // 第二步 检测 version，检测是否适合当前版本
                        if (!ReactVersionHelper.isConfigVersionMatch(c)) {
                            ReactLog.error(TAG, "{hyrn load} base or busi version not match, config: %s", c.toString());
                            // A fetched config that does not match the version marks the waiting
                            // bridge for the requested module name as mismatched.
                            finalBridge.markVersionNoMatch(c.moduleName);
                            return;
                        }

                        // 第三步 查找本地配置
                        HYRNAppBundleConfig localConfig = HYRNBundleManager.getInstance().findLocalConfigWith(c);
                        //如果本地存在bundle，通知模块已就绪
                        if (null != localConfig && localConfig.isAllJsBundleExists()) {
                            // When the fetched config already has all its JS files locally, a
                            // success event is posted at once instead of starting a download.
                            ReactLog.info(TAG, "all download");
                            EventBus.getDefault().post(new FetchModuleEvent(true, moduleName, entryName));
                        } else {
                            //如果本地不存在，下载 bundle
                            HYRNBundleManager.getInstance().downloadBundleWithConfig(c, true);
                        }
                    } else {
                        // 模块拉取失败
                        finalBridge.markInvalid(moduleName);
                        // An empty fetch result marks the module as invalid on the waiting bridge
                        // and posts a failure event.
                        EventBus.getDefault().post(new FetchModuleEvent(false, moduleName, entryName));
                    }
                }
            });
        }

        // bridge 绑定 moduleName
        if (bridge != null && !finalConfig.isBaseBundle()) {
            // Base bundle configs are skipped because they carry no business module to record.
            HYRNBusinessLoadConfig busiloadco = bridge.getBusinessLoadConfig(finalConfig.moduleName);
            if (busiloadco != null) {
                busiloadco.mReactReportEntry.moduleName = finalConfig.moduleName;
            }
        }

        // 创建 bridge 失败
        if (null == bridge) {
            //上报创建bridge失败异常
            IReactStatisticsReport.ReactReportEntry reportEntry = new IReactStatisticsReport.ReactReportEntry(finalConfig.origin, finalConfig.moduleName, 404);
            HYReactIsolation.getImpl(BusiKeyHelper.getKey(finalConfig)).getReportHandler().report(ReportHelper.getReportEntry(reportEntry));
            ReactLog.debug(TAG, "{hyrn load} create bridge failed, module:%s", finalConfig.moduleName);
        }
        return bridge;
    }

    /**
     * 查找可用的 bridge，找不到则创建
     *
     * @param createEmpty true：通过 getFullConfig 获取完整配置，false：通过 localConfigWith 查找本地配置
     */
    private HYRNBridge findOrCreateBridgeWithConfigV2(@NonNull Ref<HYRNAppBundleConfig> configRef, @Nullable Map<String, Object> extra, boolean createEmpty) {
        // createEmpty picks how the full config is resolved: getFullConfig when true,
        // localConfigWith when false. Returns null when the needed JS files are not on disk.
        HYRNAppBundleConfig config = configRef.get();
        HYRNAppBundleConfig.FullConfig fullConfig;
        if (createEmpty) {
            // 获取完整的 FullConfig
            fullConfig = HYRNBundleManager.getInstance().getFullConfig(config);
        } else {
            // 查找本地配置
            fullConfig = HYRNBundleManager.getInstance().localConfigWith(config);
        }
        ReactLog.info(TAG, "{hyrn load} use local config: %s", config.toString());
        // A base bundle config needs only fullConfig.busi with an existing JS file. A business
        // config needs both the base and the business JS files.
        if (config.isBaseBundle()) {
            if (null == fullConfig || null == fullConfig.busi || !fullConfig.busi.isJsBundleExists()) {
                return null;
            }
        } else {
            if (null == fullConfig || null == fullConfig.base || !fullConfig.base.isJsBundleExists() || null == fullConfig.busi || !fullConfig.busi.isJsBundleExists()) {
                return null;
            }
        }

        // The Ref is swapped to fullConfig.busi. For business configs the resolved base is
        // attached as baseBundle, which createBridgeInternal reads to load the base first.
        if (config.isBaseBundle()) {
            config = fullConfig.busi;
            configRef.set(config);
        } else {
            config = fullConfig.busi;
            configRef.set(config);
            config.baseBundle = fullConfig.base;
        }

        // Pooled bridges (reusable or preloaded) are tried first. A new bridge is created only
        // when none fits.
        HYRNBridge bridge = findBridgeWithConfig(config);
        if (null == bridge) {
            // createBridge returns null when the bundle files fail validation. A new business
            // bridge gets a business load config for its module, so the loader and the listeners
            // can find it by name.
            bridge = createBridge(config, extra);
            if (null != bridge && !config.isBaseBundle()) {
                HYRNBusinessLoadConfig businessLoadConfig = new HYRNBusinessLoadConfig(config, bridge);
                bridge.setBusiLoadConfigMap(config.moduleName, businessLoadConfig);
            }

            // A new business bridge joins the reuse list under its busi key only when reuse is
            // enabled globally and its config supports reuse.
            if (null != bridge && !config.isBaseBundle() && HYReact.getReuseBridgeHandler().enableReuseBridge()) {
                if (config.supportReuse) {
                    bridge.mSupportReuse = true;
                    List<HYRNBridge> reuseList = MapUtils.get(mReuseBridgeMap, BusiKeyHelper.getKey(config), new ArrayList<HYRNBridge>());
                    if (reuseList == null) {
                        reuseList = new ArrayList<>();
                    }

                    if (!ListUtils.contains(reuseList, bridge)) {
                        ListUtils.add(reuseList, bridge);
                    }

                    MapUtils.put(mReuseBridgeMap, BusiKeyHelper.getKey(config), reuseList);
                }
            }
        }
        return bridge;
    }

    // 查找可复用的bridge
    private HYRNBridge findBridgeWithConfig(@NonNull HYRNAppBundleConfig config) {
        // 基础包不支持复用
        if (config.isBaseBundle()) {
            return null;
        }

        // ext 不支持复用
        if (config.isExtApp()) {
            return null;
        }

        // 非默认业务 key 的模块不复用
        if (!HYReact.getDefaultBaseModuleName().equals(BusiKeyHelper.getKey(config))) {
            return null;
        }

        // Reuse-capable configs go through the reuse lists. All other configs go through the
        // preloaded business and base maps.
        if (config.supportReuse && HYReact.getReuseBridgeHandler().enableReuseBridge()) {
            return findBridgeWithSupportReuse(config);
        } else {
            return findBridgeWithNotSupportReuse(config);
        }
    }

    /**
     * 只按模块名从预加载的 busi bridge 中取一个
     */
    private HYRNBridge findBridgeWithConfigModuleOnly(@NonNull HYRNAppBundleConfig config) {
        // Unlike findBridgeWithNotSupportReuse, the md5 is ignored: the first entry with a
        // non-empty key and a bridge is taken.
        if (config.isBaseBundle() || config.isExtApp()) {
            return null;
        }

        if (!HYReact.getDefaultBaseModuleName().equals(BusiKeyHelper.getKey(config))) {
            return null;
        }

        HYRNBridge bridge = null;
        Map<String, HYRNBridge> preloadBusiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, config.moduleName);
        if (preloadBusiBridge == null || preloadBusiBridge.size() == 0) {
            return null;
        }

        String bridgeKey = "";
        for (String key : MapUtils.keySet(preloadBusiBridge)) {
            if (!TextUtils.isEmpty(key) && MapUtils.getOrNull(preloadBusiBridge, key) != null) {
                bridgeKey = key;
                bridge = MapUtils.getOrNull(preloadBusiBridge, key);
                break;
            }
        }

        // A bridge whose React context already exists is removed from the preload map and given a
        // listener that refills the preload for this module after recycling. A bridge that is not
        // ready yet is still returned but stays in the map without a listener.
        if (bridge != null && bridge.manager != null && bridge.manager.getCurrentReactContext() != null) {
            MapUtils.remove(preloadBusiBridge, bridgeKey);
            ReactLog.info(TAG, "findBridgeWithConfigModuleOnly, module:%s", config.moduleName);
            bridge.setOnBridgeRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                @Override
                public void onRecycled() {
                    // 对应模块名没有预加载bridge则新建
                    ConcurrentHashMap<String, HYRNBridge> concurrentBridgeMap = MapUtils.getOrNull(mPreloadBusiBridgeMap, config.moduleName);
                    if (concurrentBridgeMap == null || concurrentBridgeMap.size() == 0) {
                        preloadSingleBusinessWithModuleName(BusiKeyHelper.getKey(config), config.moduleName);
                    }
                }
            });
        }
        return bridge;
    }

    /**
     * @return 返回的bridge可能是BaseBridge，可能是BusiBridge，可能是ReuseBridge
     */
    private HYRNBridge findBridgeWithSupportReuse(@NonNull HYRNAppBundleConfig config) {
        // Three steps: return a bridge that already finished loading this module, else inject the
        // module into a pooled reusable bridge, and if that bridge was idle, add a fresh empty one
        // to the pool.
        ReactLog.info(TAG, "{hyrn load} ReactReuse findBridgeWithSupportReuse moduleName:%s", config != null ? config.moduleName : null);

        //1. 若模块加载完成的Bridge集合中【getFinishedLoadBridge】有可用Bridge，则直接返回
        HYRNBridge bridge = getFinishedLoadBridge(config);
        if (bridge != null) {
            ReactLog.info(TAG, "{hyrn load} ReactReuse getFinishedLoadBridge success, bridge:%s, moduleName:%s", bridge.toString(), config != null ? config.moduleName : null);

            // For a finished bridge, the module is registered as in use. If its business script
            // has already finished loading, requireIndex is called on it right away.
            if (!config.isBaseBundle() && config.supportReuse) {
                if (bridge.mSupportReuse) {
                    HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(config.moduleName);
                    if (businessLoadConfig != null) {
                        businessLoadConfig.mReactReportEntry.busiBundlePreload = 1;
                        bridge.mBaseLoadEntry.baseBundlePreload = 1;

                        // 保存正在使用的busi
                        ReactReuseHelper.addModuleID(bridge, businessLoadConfig);
                        if (businessLoadConfig.isLoadBusiFinish) {
                            ReactReuseHelper.requireIndex(bridge, businessLoadConfig);
                        }
                    }
                }
            }

            return bridge;
        } else {
            // 2. 从可复用的bridge集合中找到一个匹配注入的bridge
            String busiKey = BusiKeyHelper.getKey(config);
            // The default value is an empty list, so a busi key with no reusable bridges returns
            // null here.
            List<HYRNBridge> list = MapUtils.get(mReuseBridgeMap, busiKey, new ArrayList<HYRNBridge>());
            if (list == null || list.size() == 0) {
                return null;
            }

            // 按照正在加载的模块数量降序排序
            Collections.sort(list, new Comparator<HYRNBridge>() {
                @Override
                public int compare(HYRNBridge b1, HYRNBridge b2) {
                    // Sorts in descending order of modules currently loading. For example, counts
                    // 0, 3 and 1 become 3, 1 and 0, so busier bridges are tried first for
                    // injection.
                    return b2.getBusiLoadingCount() - b1.getBusiLoadingCount();
                }
            });

            // 优先找到匹配注入的 bridge
            for (HYRNBridge temp : list) {
                if (temp != null && temp.isMatchInjection(config)) {
                    bridge = temp;
                    break;
                }
            }

            // The count is read before the new module is added. A value of 0 means the chosen
            // bridge was idle, which triggers step 3 below.
            int busiCountBefore = 0;
            if (bridge != null) {
                busiCountBefore = bridge.getBusiLoadingCount();
            }

            if (bridge != null) {
                ReactLog.info(TAG, "{hyrn load} ReactReuse getBasePreloadBridge success, bridge:%s, moduleName:%s", bridge.toString(), config != null ? config.moduleName : null);

                // The load config is registered before loadScript, so the start and finish
                // listeners queued during loading can find it by module name.
                HYRNBusinessLoadConfig newLoadConfig = new HYRNBusinessLoadConfig(config, bridge);
                bridge.setBusiLoadConfigMap(config.moduleName, newLoadConfig);

                bridge.mBaseLoadEntry.baseBundlePreload = 1;
                newLoadConfig.mReactReportEntry.baseBundlePreload = 1;

                // 保存正在使用的busi
                ReactReuseHelper.addModuleID(bridge, newLoadConfig);

                // 自动执行loadScript(config, onScriptLoadListener)
                bridge.loadScript(config, new HYRNBridge.OnScriptLoadListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

            // 3. 找到的 bridge 之前没有正在加载的模块时，再创建一个新的空 bridge 放入可复用集合中待使用
            if (null != bridge && busiCountBefore == 0) {
                // The empty bridge is built from config.baseBundle with no extras, so the pool
                // keeps an idle base bridge after the idle one was taken.
                if (HYReact.getReuseBridgeHandler().enableReuseBridge()) {
                    HYRNBridge emptyBridge = createBridge(config.baseBundle, null);
                    ReactLog.info(TAG, "{hyrn load} ReactReuse createEmptyBridge for preload, bridge:%s", bridge.toString());
                    List<HYRNBridge> reuseList = MapUtils.get(mReuseBridgeMap, BusiKeyHelper.getKey(config), new ArrayList<HYRNBridge>());
                    if (reuseList == null) {
                        reuseList = new ArrayList<>();
                    }

                    if (!ListUtils.contains(reuseList, emptyBridge)) {
                        ListUtils.add(reuseList, emptyBridge);
                    }

                    MapUtils.put(mReuseBridgeMap, BusiKeyHelper.getKey(config), reuseList);
                    if (null != emptyBridge) {
                        // The new bridge is marked reusable only after it has been added to the
                        // list. Until this line, the flag read by subRef and findOrCreate paths is
                        // still unset.
                        emptyBridge.mSupportReuse = true;
                    }
                }
            }

            return bridge;
        }
    }

    /**
     * 不支持复用时，优先使用预加载的 busi bridge，其次使用预加载的 base bridge
     */
    private HYRNBridge findBridgeWithNotSupportReuse(@NonNull HYRNAppBundleConfig config) {
        // 是否有匹配预加载的 busi
        HYRNBridge bridge = null;
        // Preloaded business bridges match on module name and exact md5, so a preload of a
        // different build of the same module is not used.
        Map<String, HYRNBridge> preloadBusiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, config.moduleName);
        if (preloadBusiBridge != null) {
            bridge = MapUtils.getOrNull(preloadBusiBridge, config.md5);
            ReactLog.info(TAG, "{hyrn load} get preload busi bridge:%s, module:%s", bridge, config.moduleName);
        }

        // 预加载的 busi bridge 已创建完成才可使用
        if (bridge != null && bridge.manager != null && bridge.manager.getCurrentReactContext() != null) {
            // 检测到有预加载同名 busi bridge，就把原来预加载的 bridge 删除
            MapUtils.remove(preloadBusiBridge, config.md5);

            // fast_fill 列表中的模块，立即补充预加载
            List<String> fillModuleList = HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getFastFillBridgeHandler().getFastFillBridgeList();
            // Modules on the fast-fill list get a new preload right away. All other modules refill
            // only when the handed-out bridge is recycled, through the listener below.
            if (fillModuleList != null && ListUtils.contains(fillModuleList, config.moduleName)) {
                ReactLog.info(TAG, "fast_fill config:%s", config.toString());
                ConcurrentHashMap<String, HYRNBridge> concurrentBridgeMap = MapUtils.getOrNull(mPreloadBusiBridgeMap, config.moduleName);

                if (concurrentBridgeMap == null || concurrentBridgeMap.size() == 0) {
                    preloadSingleBusinessWithModuleName(BusiKeyHelper.getKey(config), config.moduleName);
                }
            } else {
                bridge.setOnBridgeRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                    @Override
                    public void onRecycled() {
                        // 对应模块名没有预加载bridge则新建
                        ConcurrentHashMap<String, HYRNBridge> concurrentBridgeMap = MapUtils.getOrNull(mPreloadBusiBridgeMap, config.moduleName);
                        if (concurrentBridgeMap == null || concurrentBridgeMap.size() == 0) {
                            preloadSingleBusinessWithModuleName(BusiKeyHelper.getKey(config), config.moduleName);
                        }
                    }
                });
            }
            return bridge;
        }

        // 使用 turbo module 时不使用预加载的 base bridge
        if (config.useTurboModule) {
            // Turbo module configs never take a preloaded base bridge. The value returned is
            // whatever the business lookup gave, which may be null or a bridge whose context is
            // not ready yet.
            return bridge;
        }

        // 当前没有预加载可用的 bridge 就加载基础包的 bridge
        if (null != config.baseBundle) {
            // The preloaded base bridge is looked up by the md5 of the config's base bundle.
            bridge = MapUtils.getOrNull(mPreloadBaseBridgeMap, config.baseBundle.md5);
        }

        // catalystInstance 没有创建成功，就不使用
        if (bridge != null) {
            // A base bridge without a manager or a React context is not used and stays in the
            // preload map.
            if (bridge.manager == null || config.baseBundle == null || bridge.manager.getCurrentReactContext() == null) {
                bridge = null;
            } else {
                ReactLog.info(TAG, "{hyrn load} get preload base bridge:%s", bridge);

                //把原来预加载的 base 删除
                MapUtils.remove(mPreloadBaseBridgeMap, config.baseBundle.md5);

                // 预加载新的bridge
                HYRNAppBundleConfig preloadBaseConfig = config.baseBundle;
                // A replacement base bridge is created at once, so the next request can find a
                // preloaded base again.
                HYRNBridge newBaseBridge = createBridge(preloadBaseConfig, null);
                if (newBaseBridge != null) {
                    newBaseBridge.mBaseLoadEntry.baseBundlePreload = 1;
                    MapUtils.put(mPreloadBaseBridgeMap, preloadBaseConfig.md5, newBaseBridge);
                }

                // 自动加载 busi bundle
                HYRNBusinessLoadConfig businessLoadConfig = new HYRNBusinessLoadConfig(config, bridge);
                // The business script is loaded on top of the base bundle already running in the
                // taken bridge.
                bridge.setBusiLoadConfigMap(config.moduleName, businessLoadConfig);
                bridge.loadScript(config, new HYRNBridge.OnScriptLoadListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }

        // 没有可用的预加载 bridge
        if (null == bridge) {
            ReactLog.info(TAG, "{hyrn load} use preload bridge failed, it has not create finished, config:%s", config);
        }
        return bridge;
    }

    /**
     * 从可复用的bridge集合中找到已加载完成且匹配的bridge
     */
    private HYRNBridge getFinishedLoadBridge(@NonNull HYRNAppBundleConfig config) {
        // Returns the first bridge in list order that reports a reuse match. The order may have
        // been changed by the sort in findBridgeWithSupportReuse.
        String busiKey = BusiKeyHelper.getKey(config);
        List<HYRNBridge> list = MapUtils.get(mReuseBridgeMap, busiKey, new ArrayList<HYRNBridge>());
        if (list == null) {
            return null;
        }

        for (HYRNBridge bridgeTemp : list) {
            if (bridgeTemp != null && bridgeTemp.isMatchWithReuse(config)) {
                return bridgeTemp;
            }
        }
        return null;
    }

    /**
     * Maps the executor factory to a number for reporting: Hermes gives 2, V8 gives 3, and any
     * other factory gives 1.
     */
    private int getEngineType(HYRNAppBundleConfig config) {
        JavaScriptExecutorFactory executorFactory = JavaScriptExecutorFactoryHelper.getImpl(config);
        int type = 1;
        if (executorFactory instanceof HermesExecutorFactory) {
            type = 2;
        } else if (executorFactory instanceof V8ExecutorFactory) {
            type = 3;
        }
        return type;
    }

    /**
     * Wraps a new bridge object. Returns null when createBridgeInternal rejects the config because
     * bundle files are missing.
     */
    private HYRNBridge createBridge(@NonNull HYRNAppBundleConfig config, Map<String, Object> extraMap) {
        HYRNBridge bridge = new HYRNBridge();
        return createBridgeInternal(bridge, config, extraMap);
    }

    /**
     * Fills the given bridge with a ReactInstanceManager for the config and starts building its
     * React context. Returns null before anything is built when the base file, or for a business
     * config either file, is missing.
     */
    private HYRNBridge createBridgeInternal(@NonNull HYRNBridge bridge, @NonNull HYRNAppBundleConfig config, @Nullable Map<String, Object> extraMap) {
        // 基础包和业务包路径校验
        HYRNAppBundleConfig baseConfig = null;
        HYRNAppBundleConfig busiConfig = null;
        if (config.isBaseBundle()) {
            if (config.isJsBundleExists()) {
                baseConfig = config;
            } else {
                ReactLog.error(TAG, "{hyrn load} create base bridge failed %s", config);
                return null;
            }
        } else {
            baseConfig = config.baseBundle;
            busiConfig = config;

            // For example, a business config with no baseBundle, or whose base file is gone, fails
            // here and logs an error.
            if (null == baseConfig || !baseConfig.isJsBundleExists() || !config.isJsBundleExists()) {
                ReactLog.error(TAG, "{hyrn load} create busi bridge failed %s", config);
                return null;
            }
        }

        // Files not from assets are tracked under the bridge's toString key. The base file's
        // tracker is removed after the base load, and the business file's tracker after the
        // business load finishes.
        if (baseConfig != null && baseConfig.filePath != null && !baseConfig.isFromAssets()) {
            ReactExceptionHelper.addTrackerAsync(bridge.toString(), baseConfig.filePath);
        }

        if (busiConfig != null && busiConfig.filePath != null && !busiConfig.isFromAssets()) {
            ReactExceptionHelper.addTrackerAsync(bridge.toString(), busiConfig.filePath);
        }

        // 设置基础包配置
        bridge.mBaseLoadEntry.baseBundleVersion = baseConfig.version;
        // Recorded here as well as inside the loader, so the base config is visible before the JS
        // load runs.
        bridge.mBaseConfig = baseConfig;

        final HYRNAppBundleConfig finalBaseConfig = baseConfig;
        final HYRNAppBundleConfig finalBusiConfig = busiConfig;
        // React Native calls loadScript when it runs the bundle. The base bundle runs first and
        // the business bundle second in the same JS context. The return value is the path of the
        // last file loaded.
        JSBundleLoader delegate = new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                if (bridge != null) {
                    bridge.mBaseLoadEntry.baseBundleLoad = System.currentTimeMillis();
                }
                loadScript(delegate, finalBaseConfig);
                ReactLog.info(TAG, "{hyrn load} load base module:%s", finalBaseConfig);

                // The base load end time and tracker removal run in a task queued on the JS thread
                // behind the base script load, not right after the call returns.
                if (checkJsThreadExit(delegate)) {
                    ((CatalystInstance) delegate).getReactQueueConfiguration().getJSQueueThread().runOnQueue(new Runnable() {
                        @Override
                        public void run() {
                            bridge.mBaseLoadEntry.baseBundleLoadEnd = System.currentTimeMillis();
                            ReactExceptionHelper.removeTrackerAsync(bridge.toString(), finalBaseConfig.filePath);
                            ReactLog.info(TAG, "{hyrn load} load base module complete:%s", finalBaseConfig);
                        }
                    });
                }

                bridge.mBaseLoadEntry.baseBundleVersion = finalBaseConfig.version;
                bridge.mBaseConfig = finalBaseConfig;
                // isLoadBase is set once the base script has been handed to the delegate, before
                // any business script.
                bridge.isLoadBase = true;

                // A base-only bridge stops here and returns the base file path.
                if (null == finalBusiConfig) {
                    return finalBaseConfig.filePath;
                }

                loadScript(delegate, finalBusiConfig);
                // The business load config is looked up by the outer config's module name, which
                // for business bridges names the same module as finalBusiConfig.
                HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(config.moduleName);
                if (businessLoadConfig != null) {
                    businessLoadConfig.mReactReportEntry.busiBundleVersion = finalBusiConfig.version;
                    businessLoadConfig.mBusiConfig = finalBusiConfig;
                    businessLoadConfig.isLoadBusi = true;
                }

                return finalBusiConfig.filePath;
            }

            // The start listener is queued before and the finish listener after the script load,
            // so on the JS queue they bracket the business script. Base bundles get neither.
            private void loadScript(@NonNull JSBundleLoaderDelegate delegate, @NonNull HYRNAppBundleConfig config) {
                // b c module 需要监听busi加载成功事件，base 没有必要
                if (!config.isBaseBundle()) {
                    addBusiLoadStartListener(delegate, bridge, config.moduleName);
                }

                // 1. 加载 bundle 文件
                if (config.isFromAssets()) {
                    // 从 assets 加载 bundle
                    delegate.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, false);
                } else {
                    // 非本地包直接从文件加载
                    ReactLog.info(TAG, "{hyrn load} load local script with config %s", config);
                    // For files the path is passed both as the file name and as the source URL.
                    delegate.loadScriptFromFile(config.filePath, config.filePath, false);
                }

                // b c module 需要监听busi加载成功事件，base 没有必要
                if (!config.isBaseBundle()) {
                    addBusiLoadFinishListener(delegate, bridge, config.moduleName);
                }
            }
        };

        // 创建 busi key
        String busiKey = BusiKeyHelper.getKey(config);
        // Packages are chosen by ext type and busi key with the dev flag off. Developer support is
        // off, native module exceptions go to a handler bound to this bridge, and the instance
        // starts in BEFORE_RESUME.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .addPackages(ReactPackageHelper.getPackages(config.ext, busiKey, false))
                .setUseDeveloperSupport(false)
                .setJSBundleLoader(delegate)
                .setJavaScriptExecutorFactory(JavaScriptExecutorFactoryHelper.getImpl(config))
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .setReactPackageTurboModuleManagerDelegateBuilder(new HYRNTurboModuleManagerDelegate.Builder());

        final ReactInstanceManager manager = builder.build();

        ReactLog.info(TAG, "{hyrn load} create bridge with config %s", config);

        // These fields are set before context creation is started or posted, so later code that
        // reads them sees the manager.
        bridge.type = config.ext;
        bridge.busiKey = busiKey;
        bridge.manager = manager;

        // createReactContextInBackground 需要在主线程中调用
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The guard keeps a manager whose context creation has already started from being
            // started twice. Off the main thread, creation is posted to the main handler, so this
            // method returns before creation begins.
            if (!manager.hasStartedCreatingInitialContext()) {
                ReactLog.info(TAG, "{hyrn load} createReactContextInBackground has on main thread");
                manager.createReactContextInBackground();
            }
        } else {
            ReactLog.info(TAG, "{hyrn load} createReactContextInBackground is not on main thread");
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!manager.hasStartedCreatingInitialContext()) {
                        ReactLog.info(TAG, "{hyrn load} post run createReactContextInBackground on main thread: %s", config.moduleName);
                        manager.createReactContextInBackground();
                    }
                }
            });
        }

        // 注入 ext 扩展参数
        tryInflateBridgeWithExtensionParams(true, config.ext, bridge.manager, extraMap);

        // 记录bridge创建时间
        bridge.mBaseLoadEntry.bridgeCreate = System.currentTimeMillis();

        // Report fields: 1 for ext apps, 0 otherwise, followed by the engine number from
        // getEngineType.
        bridge.mBaseLoadEntry.isExt = config.isExtApp() ? 1 : 0;

        // 引擎类型
        bridge.mBaseLoadEntry.engineType = getEngineType(config);

        // Registration in mBridgeRefMap under toString is what lets addRef and subRef count and
        // later recycle this bridge.
        ReactMapManager.get().putBridge(bridge.manager, bridge);
        MapUtils.put(mBridgeRefMap, bridge.toString(), bridge);
        return bridge;
    }

    /**
     * True only for a CatalystInstance delegate that has a queue configuration and a JS queue
     * thread. Otherwise the timing listeners are skipped.
     */
    private boolean checkJsThreadExit(JSBundleLoaderDelegate delegate) {
        if (!(delegate instanceof CatalystInstance)) {
            return false;
        }

        return ((CatalystInstance) delegate).getReactQueueConfiguration() != null
                && ((CatalystInstance) delegate).getReactQueueConfiguration().getJSQueueThread() != null;
    }

    /**
     * Runs on the JS queue and looks up the business load config when it runs. Modules on reusable
     * bridges are registered as in use, and the business load start time is recorded.
     */
    private void addBusiLoadStartListener(JSBundleLoaderDelegate delegate, final HYRNBridge bridge, final String moduleName) {
        if (!checkJsThreadExit(delegate)) {
            return;
        }

        ((CatalystInstance) delegate).getReactQueueConfiguration().getJSQueueThread().runOnQueue(new Runnable() {
            @Override
            public void run() {
                HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
                if (businessLoadConfig == null) {
                    return;
                }

                //保存正在使用的busi
                if (bridge.mSupportReuse) { //只对支持usingBridge的bridge进行使用中的业务操作
                    ReactReuseHelper.addModuleID(bridge, businessLoadConfig);
                }

                businessLoadConfig.mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
                HYRNAppBundleConfig busiConfig = businessLoadConfig.mBusiConfig;
                ReactLog.info(TAG, "{hyrn load} startLoad bridgePointer:%s bridge:busi-module: %s md5:%s version:%s", bridge.hashCode(), (busiConfig == null ? null : busiConfig.moduleName), (busiConfig == null ? null : busiConfig.md5), (busiConfig == null ? null : busiConfig.version));
            }
        });
    }

    /**
     * Runs on the JS queue after the business script. It sets isLoadBusiFinish, which
     * findBridgeWithSupportReuse checks before calling requireIndex, posts
     * LoadBusiFinishNotification, records the end time and drops the file tracker.
     */
    private void addBusiLoadFinishListener(JSBundleLoaderDelegate delegate, final HYRNBridge bridge, final String moduleName) {
        if (!checkJsThreadExit(delegate)) {
            return;
        }

        ((CatalystInstance) delegate).getReactQueueConfiguration().getJSQueueThread().runOnQueue(new Runnable() {
            @Override
            public void run() {
                HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
                if (businessLoadConfig == null || businessLoadConfig.mBusiConfig == null) {
                    return;
                }

                businessLoadConfig.isLoadBusiFinish = true;
                EventBus.getDefault().post(new LoadBusiFinishNotification(bridge, moduleName));
                businessLoadConfig.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                ReactExceptionHelper.removeTrackerAsync(bridge.toString(), businessLoadConfig.mBusiConfig.filePath);

                HYRNAppBundleConfig busiConfig = businessLoadConfig.mBusiConfig;
                ReactLog.info(TAG, "{hyrn load} loadCompletion bridgePointer:%s isSucc:busi-module: %s md5:%s version:%s", bridge.hashCode(), (busiConfig == null ? null : busiConfig.moduleName), (busiConfig == null ? null : busiConfig.md5), (busiConfig == null ? null : busiConfig.version));
            }
        });

    }

    /**
     * Needs a non-empty module name and version. Existing preloads for the module block the new
     * one when the comparison of their version against the new version is non-negative.
     */
    private void preloadSingleBusinessWithConfig(HYRNAppBundleConfig config) {
        String moduleName = config.moduleName;
        String version = config.version;

        if (FP.empty(moduleName) || FP.empty(version)) {
            return;
        }

        // 已预加载的版本不低于新版本时，无需再预加载
        boolean needPreload = true;
        Map<String, HYRNBridge> preloadBusiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, moduleName);
        if (preloadBusiBridge != null) {
            for (HYRNBridge bridge : MapUtils.values(preloadBusiBridge)) {
                HYRNBusinessLoadConfig businessLoadConfig = bridge == null ? null : bridge.getBusinessLoadConfig(null);
                if (businessLoadConfig != null && businessLoadConfig.mBusiConfig != null) {
                    String currentVer = businessLoadConfig.mBusiConfig.version;
                    // 有更新的版本，就不需要再预加载
                    if (!FP.empty(currentVer) && SemverHelper.isGreaterOrEqual(currentVer, version) >= 0) {
                        needPreload = false;
                        break;
                    }
                }
            }
        }

        if (needPreload) {
            Ref<HYRNAppBundleConfig> ref = new Ref<>(config);
            HYRNBridge bridge = null;
            try {
                bridge = bridgeWithConfigV2(ref, null);
            } catch (Throwable t) {
                t.printStackTrace();
                ReactLog.error(TAG, "try-catch-error preloadSingleBusinessWithConfig-bridgeWithConfigV2 failed:%s, %s", config.moduleName, t.getMessage());
            }
            if (bridge != null) {
                ReactLog.info(TAG, "{hyrn preload} preload busi config, bridgePointer:%s, config:%s", bridge.hashCode(), config);

                // Reusable bridges are already in the reuse map from
                // findOrCreateBridgeWithConfigV2. Only other bridges are stored here, and the
                // module's map is cleared first so it holds just this md5.
                if (!bridge.mSupportReuse) {
                    ConcurrentHashMap<String, HYRNBridge> busiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, moduleName);
                    if (busiBridge == null) {
                        busiBridge = new ConcurrentHashMap<>(2);
                        MapUtils.put(mPreloadBusiBridgeMap, moduleName, busiBridge);
                    } else {
                        MapUtils.clear(busiBridge);
                    }
                    MapUtils.put(busiBridge, config.md5, bridge);
                    HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(null);
                    if (businessLoadConfig != null) {
                        businessLoadConfig.mReactReportEntry.busiBundlePreload = 1;
                        businessLoadConfig.mReactReportEntry.baseBundlePreload = 1;
                    }
                }
            }
        }
    }

    /**
     * Picks the best config for one module from the sandbox, plus the assets for the default busi
     * key, and preloads it.
     */
    private void preloadSingleBusinessWithModuleName(String busiKey, String moduleName) {
        HYRNAppBundleConfig busiConfig = null;

        //从Sandbox的所有Config中找到可预加载的一个Config，并预加载
        List<HYRNAppBundleConfig> configList = HYRNBundleManager.getInstance().getSandboxBundleList(busiKey, moduleName);
        // Copies the sandbox list, so adding the asset configs does not change the list the bundle
        // manager returned.
        List<HYRNAppBundleConfig> allConfigList = new ArrayList<>(configList);

        if (HYReact.getDefaultBaseModuleName().equals(busiKey)) {
            // 工具箱会加载 assets 中的模块
            List<HYRNAppBundleConfig> assetsConfigList = HYRNBundleManager.getInstance().getAssetsBundleList();
            ListUtils.addAll(allConfigList, assetsConfigList, false);
        }

        // 找到对应模块最新的 config
        for (HYRNAppBundleConfig config : allConfigList) {
            if (config == null || config.isExtApp() || config.isBaseBundle() || !config.moduleName.equals(moduleName)) {
                continue;
            }

            // The first matching candidate is taken without checking its file. A later candidate
            // replaces it only when both versions are non-null, the comparison is non-negative and
            // its JS file exists. For example, with [A without file, B with file], B replaces A
            // only if B compares non-negative against A.
            if (busiConfig == null
                    || (config.version != null
                    && busiConfig.version != null
                    && (SemverHelper.isGreaterOrEqual(config.version, busiConfig.version)) >= 0
                    && config.isJsBundleExists())) {
                busiConfig = config;
            }
        }

        // 最终没找到，不用预加载了
        if (busiConfig == null) {
            return;
        }

        Ref<HYRNAppBundleConfig> ref = new Ref<>(busiConfig);
        // 尝试创建 bridge
        HYRNBridge bridge = null;
        try {
            bridge = bridgeWithConfigV2(ref, null);
        } catch (Throwable t) {
            t.printStackTrace();
            ReactLog.error(TAG, "try-catch-error preloadSingleBusinessWithModuleName failed, moduleName:%s, %s", moduleName, t.getMessage());
        }
        // 支持复用的 bridge 已在 findOrCreateBridgeWithConfigV2 中加入复用 map，这里只保存不复用的 bridge
        busiConfig = ref.get();
        // Unlike preloadSingleBusinessWithConfig, the module's map is not cleared, so preloads for
        // several md5 values of one module can coexist.
        if (bridge != null && !bridge.mSupportReuse) {
            ReactLog.info(TAG, "{hyrn preload} preload busi config bridgePointer=%s, busiName=%s, module=%s, md5=%s", bridge.hashCode(), busiKey, busiConfig.moduleName, busiConfig.md5);
            ConcurrentHashMap<String, HYRNBridge> busiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, busiConfig.moduleName);
            if (busiBridge == null) {
                busiBridge = new ConcurrentHashMap<>(2);
                MapUtils.put(mPreloadBusiBridgeMap, busiConfig.moduleName, busiBridge);
            }
            MapUtils.put(busiBridge, busiConfig.md5, bridge);
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(moduleName);
            if (businessLoadConfig != null) {
                businessLoadConfig.mReactReportEntry.busiBundlePreload = 1;
                bridge.mBaseLoadEntry.baseBundlePreload = 1;
            }
        }
    }

    /**
     * 预加载基础包 bridge 和业务模块 bridge
     */
    public synchronized void preload(String busiKey) {
        // Builds the default base bridges (one preloaded, one reusable), then schedules business
        // module preloads from the adaptive list for the given busi key.
        if (HYReact.isDisablePreload()) {
            return;
        }

        // 尝试加载 工具箱
        if (HYReact.getDefaultBaseModuleName().equals(busiKey)) {
            List<HYRNAppBundleConfig> assetsConfigList = HYRNBundleManager.getInstance().getAssetsBundleList();
            List<HYRNAppBundleConfig> sandboxConfigList = HYRNBundleManager.getInstance().getSandboxBundleList(HYReact.getDefaultBaseModuleName(), HYReact.getDefaultBaseModuleName());
            // Asset configs come first and sandbox configs after, so on a non-negative version
            // comparison a later sandbox config replaces an asset one.
            List<HYRNAppBundleConfig> appBundleConfigList = new ArrayList<>(assetsConfigList);
            ListUtils.addAll(appBundleConfigList, sandboxConfigList, false);

            HYRNAppBundleConfig lastConfig = null;
            for (HYRNAppBundleConfig config : appBundleConfigList) {
                if (config != null) {
                    // 找到版本号最大的base config
                    if (config.version != null && config.isBaseModule()) {
                        if (config.isJsBundleExists()) {
                            if (lastConfig == null || (config.version != null && lastConfig.version != null && (SemverHelper.isGreaterOrEqual(config.version, lastConfig.version)) >= 0) && config.isJsBundleExists()) {
                                lastConfig = config;
                            }
                        }
                    }
                }
            }

            if (lastConfig != null) {

                Ref<HYRNAppBundleConfig> ref = new Ref<>(lastConfig);
                // Not wrapped in try/catch, so an exception from it propagates out of preload. The
                // Ref may be swapped, and the map key uses the swapped config's md5.
                HYRNBridge bridge = bridgeWithConfigV2(ref, null);
                lastConfig = ref.get();
                if (bridge != null) {
                    ReactLog.info(TAG, "{hyrn preload} preload base config %s", lastConfig);
                    MapUtils.put(mPreloadBaseBridgeMap, lastConfig.md5, bridge);
                    bridge.mBaseLoadEntry.baseBundlePreload = 1;
                }

                // 开启复用时再创建一个可复用的 bridge
                if (HYReact.getReuseBridgeHandler().enableReuseBridge()) {
                    // Base bundle configs never match a pooled bridge in findBridgeWithConfig, so
                    // this second call builds a separate bridge from the first.
                    HYRNBridge reuseBridge = bridgeWithConfigV2(ref, null);
                    ReactLog.info(TAG, "{hyrn preload} ReactReuse preload reuse base config %s, reuse:%b", lastConfig, reuseBridge.mSupportReuse);

                    List<HYRNBridge> reuseList = MapUtils.get(mReuseBridgeMap, BusiKeyHelper.getKey(lastConfig), new ArrayList<HYRNBridge>());
                    if (reuseList == null) {
                        reuseList = new ArrayList<>();
                    }

                    if (!ListUtils.contains(reuseList, reuseBridge)) {
                        ListUtils.add(reuseList, reuseBridge);
                    }

                    MapUtils.put(mReuseBridgeMap, BusiKeyHelper.getKey(lastConfig), reuseList);
                    reuseBridge.mSupportReuse = true;
                }
            }
        }

        // Non-default busi keys skip the base step and start here.
        if (HYReactIsolation.getImpl(busiKey).getAdaptivePreloadHandler() == null) {
            return;
        }

        List<String> preloadList = HYReactIsolation.getImpl(busiKey).getAdaptivePreloadHandler().getAdaptivePreloadList();

        // 这里处理一下空的情况
        if (null == preloadList || preloadList.size() == 0) {
            return;
        }

        // 优先自适应预加载列表
        ReactLog.info(TAG, "{hyrn preload} adaptive preload list:%s", preloadList.toString());
        // The HashSet drops duplicate module names. Its iteration order need not match the
        // adaptive list order.
        Set<String> preloadBusiSet = new HashSet<>(preloadList);
        ReactLog.info(TAG, "{hyrn preload} preload busi count: %s", preloadBusiSet.toString());

        for (String moduleName : preloadBusiSet) {
            if (moduleName == null) {
                continue;
            }
            HYRNAppBundleConfig busiConfig = null;

            //从Sandbox的所有Config中找到可预加载的一个Config，并预加载
            List<HYRNAppBundleConfig> configList = HYRNBundleManager.getInstance().getSandboxBundleList(busiKey, moduleName);
            List<HYRNAppBundleConfig> allConfigList = new ArrayList<>(configList);
            if (HYReact.getDefaultBaseModuleName().equals(busiKey)) {
                // 工具箱会加载 assets 中的模块
                List<HYRNAppBundleConfig> assetsConfigList = HYRNBundleManager.getInstance().getAssetsBundleList();
                ListUtils.addAll(allConfigList, assetsConfigList, false);
            }

            // 找到对应模块最新的 config
            for (HYRNAppBundleConfig config : allConfigList) {
                if (config == null || config.isExtApp() || config.isBaseBundle() || !config.moduleName.equals(moduleName)) {
                    continue;
                }

                if (busiConfig == null
                        || (config.version != null
                        && busiConfig.version != null
                        && (SemverHelper.isGreaterOrEqual(config.version, busiConfig.version)) >= 0
                        && config.isJsBundleExists())) {
                    busiConfig = config;
                }
            }

            // 支持复用时延迟 5 秒预加载
            int delayInterval = 0;
            // Reuse-capable modules are delayed by 5000, others by 0. Both are posted to the main
            // thread, so preload returns before any business bridge is built.
            if (busiConfig != null && busiConfig.supportReuse && HYReact.getReuseBridgeHandler().enableReuseBridge()) {
                delayInterval = 5 * 1000;
            }

            final String finalBusiKey = busiKey;
            final HYRNAppBundleConfig finalLastBundle = busiConfig;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A module with no matching config leaves a posted runnable that does nothing.
                    if (finalLastBundle != null) {
                        Ref<HYRNAppBundleConfig> ref = new Ref<>(finalLastBundle);
                        // 尝试创建 bridge
                        HYRNBridge bridge = null;
                        try {
                            bridge = bridgeWithConfigV2(ref, null);
                        } catch (Throwable t) {
                            t.printStackTrace();
                            ReactLog.error(TAG, "try-catch-error preload failed, reason:%s", t.getMessage());
                        }
                        // 支持复用的 bridge 已在 findOrCreateBridgeWithConfigV2 中加入复用 map，这里只保存不复用的 bridge
                        if (bridge != null) {
                            ReactLog.info(TAG, "{hyrn preload} preload busi config, bridgePointer=%s,busiName=%s, module=%s, md5=%s", bridge.hashCode(), finalBusiKey, finalLastBundle.moduleName, finalLastBundle.md5);

                            // Non-reusable preloads are keyed by the md5 of the selected config
                            // captured before the call, not by the config the Ref may have been
                            // swapped to.
                            if (!finalLastBundle.supportReuse || !HYReact.getReuseBridgeHandler().enableReuseBridge()) {
                                ConcurrentHashMap<String, HYRNBridge> busiBridge = MapUtils.getOrNull(mPreloadBusiBridgeMap, finalLastBundle.moduleName);
                                if (busiBridge == null) {
                                    busiBridge = new ConcurrentHashMap<>(2);
                                    MapUtils.put(mPreloadBusiBridgeMap, finalLastBundle.moduleName, busiBridge);
                                }
                                MapUtils.put(busiBridge, finalLastBundle.md5, bridge);

                                HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(finalLastBundle.moduleName);
                                if (businessLoadConfig != null) {
                                    businessLoadConfig.mReactReportEntry.busiBundlePreload = 1;
                                }
                                bridge.mBaseLoadEntry.baseBundlePreload = 1;
                            }
                        }
                    }
                }
            }, delayInterval);
        }
    }

    /**
     * Writes the dev server preferences from the URI first, ignoring any exception. Then rnext,
     * rnengine and rnbusi are read, the numbers defaulting to 0, and a dev bridge is built for the
     * module path taken from the URI.
     */
    public HYRNBridge bridgeWithDevUri(@NonNull Uri uri, Map<String, Object> extra) {
        try {
            setProxyServerArguments(uri.toString());
        } catch (Exception ex) {
        }
        int ext = ReactUriHelper.readInt(uri, "rnext", 0);
        int engine = ReactUriHelper.readInt(uri, "rnengine", 0);
        String busiKey = ReactUriHelper.readString(uri, "rnbusi");
        return createDevBridge(uri, getJSMainModulePath(uri), ext, engine, busiKey, extra);
    }

    /**
     * Unlike createBridgeInternal, developer support is on, the bundle asset name is fixed, and
     * context creation is not started here. The bridge is still registered for reference counting.
     */
    private HYRNBridge createDevBridge(@NonNull Uri uri, @NonNull String moduleName, int ext, int engine, String busiKey, Map<String, Object> extra) {
        HYRNBridge bridge = new HYRNBridge();
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath(moduleName)
                .addPackages(ReactPackageHelper.getPackages(ext, busiKey, true))
                .setUseDeveloperSupport(true)
                .setJavaScriptExecutorFactory(JavaScriptExecutorFactoryHelper.getImplInternal(engine))
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME);

        bridge.manager = builder.build();
        bridge.type = ext;
        bridge.debugUri = uri;
        tryInflateBridgeWithExtensionParams(false, ext, bridge.manager, extra);

        bridge.markDev();


        ReactMapManager.get().putBridge(bridge.manager, bridge);
        MapUtils.put(mBridgeRefMap, bridge.toString(), bridge);
        return bridge;
    }

    /**
     * Derives the JS main module path from the URI path. For example, "/apps/live.bundle" gives
     * "apps/live" and "/apps/live.delta" gives "apps/live". A path with neither suffix, or one not
     * starting with "/", gives "index". ".bundle" is checked first.
     */
    @NonNull
    public static String getJSMainModulePath(@NonNull Uri uri) {
        final String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            if (path.contains(".bundle")) {
                return path.substring(1, path.indexOf(".bundle"));
            } else if (path.contains(".delta")) {
                return path.substring(1, path.indexOf(".delta"));
            }
        }
        return "index";
    }


    /**
     * 给 ext 模块注入扩展参数
     */
    private void tryInflateBridgeWithExtensionParams(boolean createPlatform, int ext, @NonNull ReactInstanceManager manager, Map<String, Object> extra) {
        // Only ext type 1 gets values. The host whitelists are set only when extras are given. The
        // security interceptor is added only for platform bridges (createPlatform true), not for
        // dev bridges.
        if (ext == 1) {
            manager.setDynamic("isExtApp", true);
            if (extra != null) {
                manager.setDynamic("hostLevel", MapUtils.getOrNull(extra, "hostLevel"));
                manager.setDynamic("imageHostWl", MapUtils.getOrNull(extra, "imageHostWl"));
                manager.setDynamic("networkHostWl", MapUtils.getOrNull(extra, "networkHostWl"));
                manager.setDynamic("mediaHostWl", MapUtils.getOrNull(extra, "mediaHostWl"));

            }
            manager.setDynamic("imageInterceptor", HYExtension.getReactImageSourceInterceptor());

            manager.setDynamic("networkInterceptor", HYExtension.getReactNetworkInterceptor());

            manager.setDynamic("mediaInterceptor", HYExtension.getReactMediaInterceptor());

            if (createPlatform) {
                manager.setDynamic("securityInterceptor", HYExtension.getReactSecurityInterceptor());
            }

            manager.setDynamic("cacheInterceptor", HYExtension.getReactFileCacheInterceptor());
        }
    }

    /**
     * Fills a bridge the caller created. The result of createBridgeInternal is discarded, so this
     * method does not report whether validation rejected the config.
     */
    public void inflateBridgeWithConfig(@NonNull HYRNBridge bridge, @NonNull HYRNAppBundleConfig config, @Nullable Map<String, Object> extras) {
        createBridgeInternal(bridge, config, extras);
    }


    /**
     * 设置调试服务器参数
     */
    private void setProxyServerArguments(String serverUrl) {
        // An empty URL resets the debug preferences: minify off, dev mode on, no proxy host.
        if (TextUtils.isEmpty(serverUrl)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", false).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", true).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", null).apply();
            return;
        }
        Uri uri = Uri.parse(serverUrl);
        String host = uri.getHost();
        int port = uri.getPort() == -1 ? 8081 : uri.getPort();
        if (!TextUtils.isEmpty(host) && !"localhost".equals(host)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", String.format(Locale.US, "%s:%d", host, port)).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putString("debug_proxy_host", null).apply();
        }
        String dev = uri.getQueryParameter("dev");
        // Dev mode and minify are switched on only when the query value is exactly "true". Any
        // other value, or none, switches them off.
        if (!TextUtils.isEmpty(dev) && "true".equals(dev)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_dev_mode_debug", false).apply();
        }
        String minify = uri.getQueryParameter("minify");
        if (!TextUtils.isEmpty(minify) && "true".equals(minify)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("js_minify_debug", false).apply();
        }
        // Remote JS debugging follows the remotedebug parameter as read by
        // ReactUriHelper.readBool.
        boolean remoteDebug = ReactUriHelper.readBool(uri, "remotedebug");
        if (remoteDebug) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("remote_js_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit()
                    .putBoolean("remote_js_debug", false).apply();
        }
    }
}
