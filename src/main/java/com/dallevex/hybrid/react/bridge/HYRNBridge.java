/*
 * Wraps one React Native instance manager and tracks, per module name, the business bundles loaded
 * into it. It decides whether the bridge may take a new business bundle (isMatchInjection) or
 * serve one it has already loaded (isMatchWithReuse). It also loads business scripts onto the
 * manager and finally destroys it in recycle. A bridge built from a config starts in a not-ready
 * state with that config stored as the pending download target. While not ready, extras are parked
 * on the per-module load config. tryLoad later finds matching bundles on disk, asks
 * HYRNBridgeManager to inflate the bridge, clears the not-ready flag and notifies the inflate
 * listener.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.LoadBusiFinishNotification;
import com.dallevex.hybrid.react.exception.ReactExceptionHelper;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ListUtils;

public final class HYRNBridge {

    public static final String TAG = "HYRNBridge";

    /**
     * loadScript reports through this listener. onSuccess comes from the done runnable handed to
     * the manager's load call, or from the branch that only records the config. onFailed comes
     * from a validation failure or a caught exception.
     */
    public interface OnScriptLoadListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Invoked synchronously at the start of recycle, before the delayed destruction of the manager
     * is posted.
     */
    public interface OnBridgeRecycledListener {
        void onRecycled();
    }

    /**
     * Stored per module on the business load config. tryLoad calls onSuccess after requesting
     * inflation and then clears the stored listener, so one registration is notified at most once.
     */
    public interface OnBridgeInflateListener {
        void onSuccess();

        void onError();
    }

    /**
     * Assigned outside this class; checkJsThreadExit treats null as unusable, and onReady,
     * putExtra, recycle and showDevOptionsDialog also check it for null.
     */
    public ReactInstanceManager manager;
    public boolean isDevBridge = false; //是否是开发环境bridge
    public boolean isLoadBase = false; //是否加载了base
    public HYRNAppBundleConfig mBaseConfig = null; //当前加载的base具体信息
    /**
     * Not changed in this class; both match checks compare it against
     * maxInUsingBusiWithSingleBridge and reject the bridge once it reaches that limit.
     */
    public int mRefCount = 0; //先只用来计算引用
    public int type = 0;
    public Uri debugUri = null; //当debug时才会有值
    public String busiKey = null;
    public OnBridgeRecycledListener mOnBridgeRecycledListener = null;
    /**
     * Set by the config constructor and cleared here only in tryLoad after a successful inflate
     * request; while true, both match checks reject the bridge and extras are buffered.
     */
    public boolean isNotReady = false; //是否为过渡态 因为会有本地没有将指定分支预下载的版本,首先会注入一个无实际业务的原始版本,走完注入流程,再开始下载实际版本
    public boolean mIsApplicationScriptHasFailure = false; //base是否失败
    public boolean mHasOccurException = false; //是否收集异常造成

    /**
     * Its size is the loading count checked against maxLoadBusiWithSingleBridge, so every
     * registered module counts, whether or not its script has finished loading.
     */
    public Map<String, HYRNBusinessLoadConfig> mBusiLoadConfigMap = new HashMap<>(); //按moduleName保存的业务加载配置
    public IReactStatisticsReport.ReactBaseLoadEntry mBaseLoadEntry = new IReactStatisticsReport.ReactBaseLoadEntry(); //统计记录 base版本记录
    /**
     * When true, loadScript loads the business script even if isLoadBase is still false.
     */
    public boolean mSupportReuse = false;
    public boolean mHasDestroyed = false;
    /**
     * Chains to the no-arg constructor so the base load timestamp is recorded. It then registers
     * one business load config under config.moduleName with the config as its downloading target,
     * so getWaitingConfig and tryLoad can find it later.
     */
    public HYRNBridge(HYRNAppBundleConfig config) {
        this();
        this.isNotReady = true;
        this.mSupportReuse = false;
        HYRNBusinessLoadConfig businessLoadConfig = new HYRNBusinessLoadConfig(config, this);
        businessLoadConfig.mDownloadingConfig = config;
        setBusiLoadConfigMap(config.moduleName, businessLoadConfig);

    }

    /**
     * The publish-platform flag on the registered load config decides which local lookup path
     * tryLoad takes.
     */
    public HYRNBridge(HYRNAppBundleConfig config, boolean isPublishPlatform) {
        this(config);
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(config.moduleName);
        if (businessLoadConfig != null) {
            businessLoadConfig.isPublishPlatform = isPublishPlatform;
        }
    }

    public HYRNBridge() {
        this.mBaseLoadEntry.timeStart = System.currentTimeMillis();
    }

    /**
     * Returns true only when every link from the manager to the JS queue thread is non-null.
     * loadScript uses it before posting to that queue, and isMatchInjection uses it as its first
     * gate.
     */
    private boolean checkJsThreadExit(ReactInstanceManager ricm) {
        if (ricm == null
            || ricm.getCurrentReactContext() == null
            || ricm.getCurrentReactContext().getCatalystInstance() == null
            || ricm.getCurrentReactContext().getCatalystInstance().getReactQueueConfiguration() == null
            || ricm.getCurrentReactContext().getCatalystInstance().getReactQueueConfiguration().getJSQueueThread() == null) {
            return false;
        }
        return true;
    }

    public Map<String, HYRNBusinessLoadConfig> getBusiLoadConfigMap() {
        return mBusiLoadConfigMap;
    }

    /**
     * Builds a new list from the map keys and skips null or empty module names.
     * getBusiLoadingCount still counts those entries.
     */
    public List<String> getBusiLoadModuleNameList() {
        List<String> list = new ArrayList<>();
        for (String moduleName : MapUtils.keySet(mBusiLoadConfigMap)) {
            if (!TextUtils.isEmpty(moduleName)) {
                ListUtils.add(list, moduleName);
            }
        }
        return list;
    }

    public int getBusiLoadingCount() {
        return mBusiLoadConfigMap.size();
    }

    /**
     * 获取对应BusinessLoadConfig，moduleName为空时，内部获取第一个节点
     */
    public HYRNBusinessLoadConfig getBusinessLoadConfig(String moduleName) {
        if (!TextUtils.isEmpty(moduleName)) {
            return MapUtils.getOrNull(mBusiLoadConfigMap, moduleName);
        } else {
            Set<String> keys = MapUtils.keySet(mBusiLoadConfigMap);
            if (keys.size() > 0) {
                String key = (keys.iterator().hasNext()) ? keys.iterator().next() : null;
                if (!TextUtils.isEmpty(key)) {
                    return MapUtils.getOrNull(mBusiLoadConfigMap, key);
                }
            }
            return null;
        }
    }

    @Nullable
    public HYRNAppBundleConfig getWaitingConfig(@NonNull String moduleName) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            return businessLoadConfig.getDownloadingConfig();
        } else {
            return null;
        }
    }

    public boolean hasOccurException() {
        return this.mHasOccurException;
    }

    public boolean isDev() {
        return this.isDevBridge;
    }

    /**
     * An unknown module counts as valid (false) here, unlike isVersionNoMatch. isMatchWithReuse
     * still rejects such a module through its own map lookup.
     */
    public boolean isInvalid(@NonNull String moduleName) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            return businessLoadConfig.isInvalid();
        } else {
            ReactLog.error(TAG, "isInvalid failed, businessLoadConfig is null, moduleName:%s", moduleName);
            return false;
        }
    }

    /**
     * 判断当前bridge是否能注入该业务config
     */
    public boolean isMatchInjection(@NonNull HYRNAppBundleConfig config) {
        //这里moduleName是busi
        String moduleName = config.moduleName;
        // A bridge without a live JS queue thread cannot take a new bundle, so this check runs
        // before any state or version check.
        if (!checkJsThreadExit(this.manager)) {
            return false;
        }

        if (hasOccurException()) {
            return false; //异常不服用
        }

        if (this.isNotReady) {
            return false; //未准备好
        }

        // The bridge's loaded base version must satisfy the base version the incoming business
        // bundle requires, checked through SemverHelper.
        if (!SemverHelper.isSatisfies(this.mBaseConfig.version, config.baseBundle.version)) { //如果基础包版本已经不匹配了 则不复用
            return false;
        }

        if (this.mRefCount >= HYReact.getReuseBridgeHandler().maxInUsingBusiWithSingleBridge()) {
            return false; //加载业务数量超过限制
        }

        // Counts registered modules rather than modules in use. For example, with a limit of 3 and
        // three map entries, a fourth module is refused even when mRefCount is 0.
        if (this.getBusiLoadingCount() >= HYReact.getReuseBridgeHandler().maxLoadBusiWithSingleBridge()) {
            return false;
        }

        // Accepts only a module not already registered on this bridge, so injection adds an entry
        // and never replaces one; an existing module must go through isMatchWithReuse instead.
        return MapUtils.getOrNull(mBusiLoadConfigMap, moduleName) == null;
    }

    /**
     * bridge已经有base和业务包，可以复用，校验是否可以
     */
    public boolean isMatchWithReuse(@NonNull HYRNAppBundleConfig config) {
        //这里moduleName是busi
        String moduleName = config.moduleName;
        if (hasOccurException()) {
            return false; //异常不服用
        }

        if (this.isNotReady) {
            return false; //未准备好
        }

        if (!isLoadBase) {
            return false; //base没加载不能复用
        }

        if (isInvalid(moduleName)) {
            return false;
        }

        if (this.mRefCount >= HYReact.getReuseBridgeHandler().maxInUsingBusiWithSingleBridge()) {
            return false; //加载业务数量超过限制
        }

        HYRNBusinessLoadConfig businessLoadConfig = MapUtils.getOrNull(mBusiLoadConfigMap, moduleName);
        if (businessLoadConfig == null) {
            return false; //业务包没加载
        }

        if (businessLoadConfig.mIsUsing) {
            return false;//当前bridge下，该业务包正在被使用不能复用
        }

        // Both the base and the loaded business bundle must satisfy the versions the request asks
        // for; if either fails, the bridge is refused.
        if (!SemverHelper.isSatisfies(mBaseConfig.version, config.baseBundle.version)
            || !SemverHelper.isSatisfies(businessLoadConfig.mBusiConfig.version, config.version)) { //base或业务包版本不匹配，无法复用
            return false;
        }

        //业务没准备好
        if (!businessLoadConfig.isLoadBusiFinish) {
            return false;
        }

        return true;

    }

    public boolean isNotReady() {
        return isNotReady;
    }

    public boolean isSupportReuse() {
        return this.mSupportReuse;
    }

    /**
     * An unknown module is reported as a version mismatch (true), the opposite default of
     * isInvalid.
     */
    public boolean isVersionNoMatch(@NonNull String moduleName) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            return businessLoadConfig.isVersionNoMatch();
        } else {
            return true;
        }
    }

    /**
     * The module must already be registered on this bridge, for example by a constructor or
     * setBusiLoadConfigMap, or the call fails at once. Only a business bundle with a non-empty
     * file path is accepted.
     */
    public void loadScript(@NonNull final HYRNAppBundleConfig config, @Nullable final OnScriptLoadListener listener) {
        ReactLog.info(TAG, "{hyrn load} startLoad bridgePointer:%s bridge:busi-module: %s md5:%s version:%s force:%s",
            this.hashCode(), config.moduleName, config.md5, config.version, config.force);

        String moduleName = config.moduleName;
        if (TextUtils.isEmpty(moduleName)) {
            ReactLog.error(TAG, "{hyrn load} script load failed because moduleName is empty, config: %s", config);
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        final HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig == null) {
            ReactLog.error(TAG, "{hyrn load} script load failed because businessLoadConfig is empty, config: %s", config);
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        if (TextUtils.isEmpty(config.filePath)) {
            ReactLog.error(TAG, "{hyrn load} script load failed cause filePath is empty, config: %s", config);
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        if (config.isBaseBundle()) {
            ReactLog.error(TAG, "{hyrn load} script load failed cause config is base, config: %s", config);
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // The script is loaded only when the bridge has its base loaded or supports reuse, and
        // only if this module's script was not loaded before. For example, a second call for the
        // same module finds isLoadBusi true and mBusiConfig set, so it falls through to the final
        // branch and fails.
        if ((mSupportReuse || isLoadBase) && !businessLoadConfig.isLoadBusi) {
            if (!config.isJsBundleExists()) {
                ReactLog.error(TAG, "{hyrn load} script load failed cause not exists %s", config);
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            }
            Runnable doneRunnable = new Runnable() {
                @Override
                public void run() {
                    if (config != null && config.filePath != null) {
                        ReactExceptionHelper.removeTrackerAsync(HYRNBridge.this.toString(), config.filePath);
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            };
            try {
                // The start timestamp is written on the JS queue thread; if that thread is
                // missing, only a log line is written and the load still goes ahead.
                if (checkJsThreadExit(manager)) {
                    manager.getCurrentReactContext().getCatalystInstance().getReactQueueConfiguration().getJSQueueThread().runOnQueue(new Runnable() {
                        @Override
                        public void run() {
                            businessLoadConfig.mReactReportEntry.busiBundleLoad = System.currentTimeMillis(); // 给对应模块更新起始加载时间
                            ReactLog.info(TAG, "{hyrn load} load busi module bridgePointer:%s busiConfig:busi-module: %s md5:%s version:%s force:%s", HYRNBridge.this.hashCode(),
                                config.moduleName, config.md5, config.version, config.force);
                        }
                    });
                } else {
                    ReactLog.info(TAG, "{hyrn load} checkJsThreadExit failed , moduleName:%s", config.moduleName);
                }
                if (config.isFromAssets()) {
                    ReactLog.info(TAG, "{hyrn load} load script from assets: %s", config.filePath);
                    manager.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, doneRunnable);
                } else {
                    // For sandbox files, an exception tracker is registered under this bridge's
                    // toString() and the file path; doneRunnable removes it when the load reports
                    // completion. The file path is passed as both the source URL and the file to
                    // read.
                    if (config.filePath != null) {
                        ReactExceptionHelper.addTrackerAsync(this.toString(), config.filePath);
                    }
                    ReactLog.info(TAG, "{hyrn load} load script from sandbox: %s", config.filePath);
                    manager.loadScriptFromFile(config.filePath, config.filePath, doneRunnable);
                }
                // Queued after the load call. This runnable marks the module finished, posts
                // LoadBusiFinishNotification on the default EventBus and stamps the end time,
                // which makes isMatchWithReuse accept the module.
                if (checkJsThreadExit(manager)) {
                    manager.getCurrentReactContext().getCatalystInstance().getReactQueueConfiguration().getJSQueueThread().runOnQueue(new Runnable() {
                        @Override
                        public void run() {
                            businessLoadConfig.isLoadBusiFinish = true;
                            EventBus.getDefault().post(new LoadBusiFinishNotification(HYRNBridge.this, config.moduleName));
                            businessLoadConfig.mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis(); // 给对应模块更新加载完成时间
                            ReactLog.info(TAG, "{hyrn load} load busi module complete bridgePointer:%s busiConfig:busi-module: %s md5:%s version:%s force:%s", HYRNBridge.this.hashCode(),
                                config.moduleName, config.md5, config.version, config.force);
                        }
                    });
                }
                // These fields are set right after the load calls return, not when loading
                // completes; setting isLoadBusi here is what blocks a repeated load of the same
                // module.
                businessLoadConfig.mReactReportEntry.busiBundleVersion = config.version;
                businessLoadConfig.mBusiConfig = config;
                businessLoadConfig.isLoadBusi = true;
                ReactLog.info(TAG, "{hyrn load} loadCompletion bridgePointer:%s isSucc:busi-module: %s md5:%s version:%s force:%s, businessLoadConfig:%s, isLoadBusi:%b",
                    HYRNBridge.this.hashCode(),
                    config.moduleName, config.md5, config.version, config.force, businessLoadConfig.toString(), businessLoadConfig.isLoadBusi);
            } catch (Exception e) {
                ReactLog.error(TAG, "{hyrn load} script load failed: %s\n%s", config.filePath, e);
                if (listener != null) {
                    listener.onFailed();
                }
            }
        } else if (businessLoadConfig.mBusiConfig == null) {
            businessLoadConfig.mBusiConfig = config;
            ReactLog.error(TAG, "{hyrn load} script load failed cause bridge busi is null, config: %s", config);
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            ReactLog.error(TAG, "{hyrn load} script load failed cause isLoadBase=%b,isLoadBusi=%b,config:%s", isLoadBase, businessLoadConfig.isLoadBusi, config);
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    public void markDev() {
        this.isDevBridge = true;
    }

    /**
     * Delegates to the module's load config; an unknown module is only logged.
     */
    public void markInvalid(@NonNull String moduleName) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            businessLoadConfig.markInvalid();
        } else {
            ReactLog.error(TAG, "markInvalid failed, businessLoadConfig is null, moduleName:%s", moduleName);
        }
    }

    /**
     * An unknown module is ignored without logging.
     */
    public void markVersionNoMatch(@NonNull String moduleName) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            businessLoadConfig.markVersionNOMatch();
        }
    }

    /**
     * Does nothing when the manager is not yet assigned; otherwise the module's load config
     * performs the ready step against this manager.
     */
    public void onReady(@NonNull String moduleName) {
        if (this.manager == null) {
            return;
        }
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            businessLoadConfig.onReady(manager);
        } else {
            ReactLog.error(TAG, "{hyrn load} onReady failed, businessLoadConfig is null, moduleName:%s", moduleName);
        }
    }

    /**
     * 传入自定义扩展参数，未就绪时先暂存
     */
    public void putExtExtra(@NonNull String moduleName, @Nullable Map<String, Object> extras) {
        // While the bridge is not ready or has no manager, the extras are parked on the module's
        // load config; tryLoad later passes them to inflateBridgeWithConfig. For an unknown
        // module, they are dropped.
        if (this.isNotReady || this.manager == null) {
            HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
            if (businessLoadConfig != null) {
                //保存起来，等接触等待态再塞进去
                businessLoadConfig.setExtExtras(extras);
            }
            return;
        }
        ReactMapManager.get().putExtExtra(moduleName, this.manager, extras);
    }

    /**
     * 传入自定义参数，未就绪时先暂存
     */
    public void putExtra(@NonNull String moduleName, @Nullable Map<String, Object> extras) {
        // Follows the same buffering rule as putExtExtra, but uses the setExtras slot of the load
        // config; tryLoad does not read that slot.
        if (this.isNotReady || this.manager == null) {
            HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
            if (businessLoadConfig != null) {
                //保存起来，等接触等待态再塞进去
                businessLoadConfig.setExtras(extras);
            }
            return;
        }
        ReactMapManager.get().putExtra(moduleName, this.manager, extras);
    }

    /**
     * The recycle listener runs first. The manager is destroyed on the main thread after
     * destroyDelayTime, and then the exception trackers registered under this bridge's toString()
     * are cleared. Without a manager, only the listener runs.
     */
    public void recycle() {
        if (mOnBridgeRecycledListener != null) {
            mOnBridgeRecycledListener.onRecycled();
        }
        if (manager != null) {
            int delay = HYReact.getGeneralHandler().destroyDelayTime();
            ThreadCenter.mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReactLog.info(TAG, "recycleBridge, bridgePointer:%s", HYRNBridge.this.hashCode());
                    manager.destroy();
                    manager.clearDynamic();
                    ReactExceptionHelper.tryClearAsync(HYRNBridge.this.toString());
                }
            }, delay);
        }
    }

    /**
     * MapUtils.put stores the config under bizName; reusing a name replaces the earlier config for
     * that module.
     */
    public void setBusiLoadConfigMap(String bizName, HYRNBusinessLoadConfig busiConfig) {
        MapUtils.put(this.mBusiLoadConfigMap, bizName, busiConfig);
    }

    public void setOnBridgeInflateListener(@NonNull String moduleName, OnBridgeInflateListener onBridgeInflateListener) {
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig != null) {
            businessLoadConfig.setOnBridgeInflateListener(onBridgeInflateListener);
        } else {
            ReactLog.error(TAG, "setOnBridgeInflateListener failed, businessLoadConfig is null, moduleName:%s", moduleName);
        }
    }

    public void setOnBridgeRecycledListener(OnBridgeRecycledListener onBridgeRecycledListener) {
        this.mOnBridgeRecycledListener = onBridgeRecycledListener;
    }

    public void showDevOptionsDialog() {
        if (manager != null) {
            manager.showDevOptionsDialog();
        }
    }

    /**
     * 尝试加载对应包
     */
    public void tryLoad(@NonNull String moduleName) {
        ReactLog.debug(TAG, "tryLoad");
        HYRNBusinessLoadConfig businessLoadConfig = getBusinessLoadConfig(moduleName);
        if (businessLoadConfig == null) {
            ReactLog.error(TAG, "{hyrn load} tryLoad failed, businessLoadConfig is null, moduleName:%s", moduleName);
            return;
        }
        final HYRNAppBundleConfig downloadConfig = businessLoadConfig.getDownloadingConfig();
        if (isNotReady && downloadConfig != null) {

            //尝试在本地查找目标config
            HYRNAppBundleConfig localConfig = null;
            // Publish-platform path: lists the stored configs for the pending config's busi and
            // module name, then takes the first one whose local counterpart has all bundles on
            // disk and whose entry matches the pending config.
            if (businessLoadConfig.isPublishPlatform()) {
                if (downloadConfig.moduleName == null) {
                    ReactLog.error(TAG, "{hyrn load} tryLoad failed, this bridge has ready or config moduleName is null");
                    return;
                }
                List<HYRNAppBundleConfig> configs = HYRNBundleManager.getInstance().storedAppConfigWithModule(downloadConfig.busi, downloadConfig.moduleName, true, true);
                if (configs != null && configs.size() > 0) {
                    for (HYRNAppBundleConfig config : configs) {
                        HYRNAppBundleConfig currentConfig = HYRNBundleManager.getInstance().findLocalConfigWith(config);
                        if (currentConfig != null && currentConfig.isAllJsBundleExists() && HYRNAppBundleConfig.isConfigEntryMatch(downloadConfig, config)) {
                            localConfig = currentConfig;
                            break;
                        }
                    }
                }
            } else {
                //检查要插入的 包的相关
                if (downloadConfig.moduleName == null || downloadConfig.md5 == null) {
                    ReactLog.debug(TAG, "this bridge has no waiting download config");
                    return;
                }
                //要查找base的md5
                HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().localConfigWith(downloadConfig);
                HYRNAppBundleConfig localBase = null; //fullConfig.base
                HYRNAppBundleConfig localBusi = null; //fullConfig.busi
                // Both local bundles must exist on disk. The local base is copied onto the
                // business config's baseBundle, so the check below and the inflate step can see
                // its base.
                if (!downloadConfig.isBaseBundle) {
                    if (fullConfig.base != null && fullConfig.busi != null
                        && fullConfig.base.isJsBundleExists() && fullConfig.busi.isJsBundleExists()) {
                        localBase = fullConfig.base;
                        localBusi = fullConfig.busi;
                        localConfig = localBusi;
                        localConfig.baseBundle = localBase;  //补上base的信息
                    }
                } else {
                    ReactLog.error(TAG, "mDownloadingConfig can not be base!!!");
                }
                // The local candidate is discarded if its module or entry no longer match the
                // pending target, so a stale bundle on disk is never inflated.
                if (!HYRNAppBundleConfig.isConfigModuleMatch(downloadConfig, localConfig) || !HYRNAppBundleConfig.isConfigEntryMatch(downloadConfig, localConfig)) { //目标依赖已经变化
                    localConfig = null;
                }

            }

            // As a final guard, both the business bundle and its base must exist on disk before
            // inflation is requested with any buffered extension extras.
            if (isNotReady && localConfig != null && localConfig.isJsBundleExists() && localConfig.baseBundle != null
                && localConfig.baseBundle.isJsBundleExists()) {  //mDownloadConfig：目标依赖，若可以找到则表示需要重新inflate bridge；
                HYRNBridgeManager.getInstance().inflateBridgeWithConfig(HYRNBridge.this, localConfig, businessLoadConfig.getExtExtras());
                ReactLog.info(TAG, "{hyrn load} tryLoad success config:%s", localConfig);
                // Cleared only after inflation has been requested. From then on, putExtra and
                // putExtExtra go straight to ReactMapManager, and later tryLoad calls do nothing.
                isNotReady = false;
                OnBridgeInflateListener onBridgeInflateListener = businessLoadConfig.getOnBridgeInflateListener();
                if (onBridgeInflateListener != null) {
                    onBridgeInflateListener.onSuccess(); //通知外层，已经就绪了
                    businessLoadConfig.setOnBridgeInflateListener(null);
                }
            } else {
                ReactLog.info(TAG, "{hyrn load} tryLoad failed, isNotReady:%b, config:%s", isNotReady, localConfig);
            }
        } else {
            ReactLog.info(TAG, "{hyrn load} tryLoad failed, this bridge has ready or config is invalid");
        }
    }

}
