/*
 * Keeps a registry of template configs, by name and then by version, that merges preset templates
 * listed in the app's assets with templates downloaded into a sandbox directory. It resolves
 * lookups by name, by URL or by name and version, and starts downloads through TplDownloader when
 * a needed file is missing. init runs setup on a background thread: assets first, then sandbox
 * downloads, then the stored current versions, then expiry cleanup. That order matters because
 * version checks read the preset map and cleanup reads current versions. Until setup ends, public
 * lookups block on a zero-permit semaphore, and each one passes the permit on when it finishes.
 * Preset, downloaded and current-version data are kept as Gson JSON in LZSharedPreferenceMgr.
 */
package com.dallevex.lizard.sdk.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.download.DownloadKey;
import com.dallevex.lizard.sdk.download.DownloadReportInfo;
import com.dallevex.lizard.sdk.download.IDownloadListener;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.download.TplDownloader;
import com.dallevex.lizard.sdk.event.TplDownloadEvent;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLComplete;
import com.dallevex.lizard.sdk.handler.LZFetchTemplateURLHandler;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.duowan.ark.ArkUtils;
import com.dallevex.lizard.sdk.utils.LZFileUtils;
import com.dallevex.lizard.sdk.utils.LZIoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.FP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;

/**
 * Singleton reached through instance(); the three maps declared just below are filled during
 * init's background setup and read by every lookup.
 */
public class LZTplManager {

    public static final String TAG = "LZTplManager";

    /* These kv pair are for current version, which is parsed from local template files */
    public static final String KEY_SP_CURRENT_VERSION = "lz_current_version";
    /* These kv pair are for downloaded template, which is parsed from network */
    public static final String KEY_LZ_DOWNLOAD_CONFIG = "lz_download_config";
    /* These kv pair are for preset template, which is no need to change */
    public static final String KEY_SP_PRESET_CONFIG = "lz_preset_config";
    public static final String KEY_SP_PRESET_VERSION = "lz_preset_version";
    /* Key where to store time for last clear operation */
    public static final String KEY_SP_LAST_CLEAR_TPL_TIME = "lz_last_clear_tpl_time";
    /* Template clear duration */
    public final long DEFAULT_CLEAR_TPL_DURATION = 15 * 24 * 3600 * 1000L;

    /* This map key is template name, does not contain version */
    @NonNull
    public final Map<String, LZTplConfig> mAssetsTplMap;
    /* Contain assets and sanbox tpl, <name, <version, config>>, It is a complete information map */
    @NonNull
    public final Map<String, TreeMap<String, LZTplConfig>> mTplConfigs;
    /* Current version parsed from local files */
    @NonNull
    public final Map<String, String> mCurrentVersions;

    /**
     * Volatile so that the double-checked locking in instance() never hands another thread a
     * partly built object.
     */
    public static volatile LZTplManager sInstance;

    /**
     * Created with zero permits in init, so init must run before any lookup that finds hasSetup
     * false. The setup task releases one permit in its finally block. Each waiter acquires it and
     * releases it again, so the single permit moves from one blocked caller to the next.
     */
    public volatile Semaphore mSetUpSemaphore;

    /**
     * Set only after every setup step has completed. If setup throws, it stays false and each
     * later lookup goes through the semaphore. Those lookups still return, because the finally
     * block has already released a permit.
     */
    public boolean hasSetup;

    /**
     * Keys of downloads in progress, built from md5 and URL. Only whether a key is present is
     * checked, so the Boolean value has no meaning.
     */
    public final Map<DownloadKey, Boolean> mDownloadingQueue = Collections.synchronizedMap(new HashMap<>());

    /**
     * Downloaded templates as name to version to config. It is written to preferences as JSON
     * under KEY_LZ_DOWNLOAD_CONFIG after each change, and setupSandboxTplConfig reads it back on
     * the next start.
     */
    public final Map<String, Map<String, LZTplConfig>> mDownloadedTplMap = new HashMap<>();

    public LZTplManager() {
        mAssetsTplMap = new HashMap<>();
        mTplConfigs = new HashMap<>();
        mCurrentVersions = new HashMap<>();
    }

    /**
     * The first check avoids taking the class lock once the instance exists; the second check
     * inside the lock stops two threads from both creating one.
     */
    public static LZTplManager instance() {
        if (sInstance == null) {
            synchronized (LZTplManager.class) {
                if (sInstance == null) {
                    sInstance = new LZTplManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        // The semaphore is created on the calling thread before the task is queued. A lookup made
        // right after init therefore finds a semaphore to wait on rather than null.
        mSetUpSemaphore = new Semaphore(0);
        LZThreadCenter.runAsync(() -> {

            try {
                // The order matters. setupCurrentVersions discards versions not newer than the
                // preset, so it needs mAssetsTplMap from the first step. Cleanup needs
                // mCurrentVersions to decide which downloaded versions to keep.
                setupAssetsTplConfig();
                setupSandboxTplConfig();
                setupCurrentVersions();
                cleanExpiredSandBoxConfig();
                // Set before preloading, so lookups made from inside tryPreloadContext skip the
                // semaphore, which has not been released yet.
                hasSetup = true;
                LizardLog.info(TAG, "setup finish");
                tryPreloadContext(context);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released in finally so that a failed setup cannot leave callers waiting on
                // acquire for ever.
                mSetUpSemaphore.release();
            }
        });
    }

    /* First, give current version template, then preset version
     * Download config should use localConfigWithName to judge
     * If url can not parse, can use this method,return current version
     */

    /**
     * Get logical config for name , and not contain version
     *
     * @param name return tpl config name ,while name have not be assigned ,return null;
     */
    @Nullable
    public LZTplConfig configWithName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // isAcquire records whether this call took the permit, so that finally gives it back only
        // in that case. Callers that arrive after setup never touch the semaphore.
        LZTplConfig result = null;
        boolean isAcquire = false;
        try {
            if (!hasSetup) {
                isAcquire = true;
                LizardLog.info(TAG, "[configWithName] setupLock lock");
                mSetUpSemaphore.acquire();
            }
            result = localConfigWithName(name);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (isAcquire) {
                LizardLog.info(TAG, "[configWithName] setupLock unlock");
                mSetUpSemaphore.release();
            }
        }

        // No local template could be resolved, so the caller gets a config with only the name set
        // and no file. The URL fetch handler is then asked for a download address, and the
        // download result is announced later through TplDownloadEvent.
        if (result == null) {
            result = new LZTplConfig();
            result.name = name;

            // fetch preset url for module name.
            fetchUrlWithConfig(result);
        }

        return result;
    }

    /**
     * Get the corresponding config for the url ,if the template is not exist,download it
     *
     * @param url url to parse
     * @return the config exist or to build,if name is null return null
     */
    @Nullable
    public LZTplConfig configWithURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Parsed without the size calculation because it is used here only for its name, version
        // and flags. A full config is built only when a download actually starts.
        LZTplConfig config = LZTplConfig.createWithUriWithoutCalculateSize(Uri.parse(url));
        if (TextUtils.isEmpty(config.name)) {
            return null;
        }

        LZTplConfig result = null;
        boolean isAcquire = false;
        try {
            if (!hasSetup) {
                isAcquire = true;
                LizardLog.info(TAG, "[configWithURL] setupLock lock");
                mSetUpSemaphore.acquire();
            }
            // Exact version match across both preset and downloaded entries. The file is not
            // checked here; the next test does that.
            result = localConfigWithNameAndVersion(config.name, config.version);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (isAcquire) {
                LizardLog.info(TAG, "[configWithURL] setupLock unlock");
                mSetUpSemaphore.release();
            }
        }

        /* Return config if file is ready */
        if (result != null && result.isTplExists()) {
            return result;
        }

        /* If not found, return the config parsed from url */
        if (config.forceUseThisVersion || (result = localConfigWithName(config.name)) == null || !result.isTplExists()) {
            result = config;
        }

        // A valid URL config triggers a download even when an older version was returned.
        // createWithUri builds a fresh config, with size calculation, for the download.
        if (config.isValid()) {
            downloadTplWithConfig(LZTplConfig.createWithUri(Uri.parse(url)));
        } else if (result == config) {
            fetchUrlWithConfig(config);
        }
        return result;
    }

    /**
     * Shortcut for a high-priority download. It is synchronized on the manager, like the
     * two-argument overload it calls.
     */
    public synchronized void downloadTplWithConfig(LZTplConfig config) {
        downloadTplWithConfig(config, true);
    }

    /**
     * @param name prefix for each key of the result
     * @return result the version mapping of tpls
     */
    public Map<String, String> getVersionMap(String name) {
        // Builds prefix + name to version for each registered name. The version is the one
        // localConfigWithName would resolve, not every stored version. For example, the prefix
        // "lz_" with "home" resolving to 1.2 gives "lz_home" mapped to "1.2". A null prefix acts
        // as "".
        boolean isAcquire = false;
        final Map<String, String> result = new HashMap<>();
        try {
            if (!hasSetup) {
                isAcquire = true;
                LizardLog.info(TAG, "[getVersionMap] setupLock lock");
                mSetUpSemaphore.acquire();
            }
            if (name == null) {
                name = "";
            }

            // Returning from inside try still runs finally, so a permit taken above is given back.
            if (FP.empty(mTplConfigs)) {
                return result;
            }

            synchronized (this) {
                Set<Map.Entry<String, TreeMap<String, LZTplConfig>>> entries = MapUtils.entrySet(mTplConfigs);
                if (FP.empty(entries)) {
                    return result;
                }

                for (Map.Entry<String, TreeMap<String, LZTplConfig>> entry : entries) {
                    if (entry == null || FP.empty(entry.getKey())) {
                        continue;
                    }
                    // Names whose resolution finds no template with an existing file are left out
                    // of the result.
                    LZTplConfig config = localConfigWithName(entry.getKey());
                    if (config != null) {
                        MapUtils.put(result, name + config.name, config.version);
                    }
                }
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (isAcquire) {
                LizardLog.info(TAG, "[getVersionMap] setupLock unlock");
                mSetUpSemaphore.release();
            }
        }
        return result;
    }

    /**
     * Loads preset configs. If the app version has not changed since the last save and a cached
     * preset map exists, the cached map is reused. Otherwise the asset config JSON is parsed
     * again, and matching cached entries are reused item by item.
     */
    public void setupAssetsTplConfig() {
        // 代码中的新版本
        String curAppVersion = getAppVersion();
        // SP中记录的预置版本
        String presetVersion = LZSharedPreferenceMgr.instance().readString(KEY_SP_PRESET_VERSION, "");
        // SP中记录的预置bundle配置
        Map<String, LZTplConfig> spTplConfigTmp = getLocalPresetConfigs();

        // 如果appVersion未更新，读取本地的preset配置
        LizardLog.info(TAG, "[setupAssetsTplConfig] curAppVersion: %s, presetAppVersion: %s, localPresetConfigsEmpty: %s", curAppVersion, presetVersion, FP.empty(spTplConfigTmp));

        // The app version is versionName plus hotfix code, so a hotfix-only update also forces a
        // fresh read of the assets.
        if (!FP.empty(spTplConfigTmp) && FP.eq(curAppVersion, presetVersion)) {
            MapUtils.clear(mAssetsTplMap);
            MapUtils.putAll(mAssetsTplMap, spTplConfigTmp);
            for (Map.Entry<String, LZTplConfig> entry : MapUtils.entrySet(mAssetsTplMap)) {
                putToTplMap(entry.getValue());
            }
        } else { // 否则，读取assets中的bundle配置
            // A null or empty list, for example when the asset JSON cannot be read, leaves
            // mAssetsTplMap and the stored preset info unchanged.
            List<LZTplConfig> assetTpls = parsePresetConfigsFromAssets();

            // With no cached preset map there is nothing to match against, so each asset entry is
            // prepared from scratch.
            boolean needFixSpTplConfig = FP.empty(spTplConfigTmp);
            if (!FP.empty(assetTpls)) {
                for (LZTplConfig config : assetTpls) {
                    if (config == null) {
                        continue;
                    }
                    String name = config.name;
                    String version = config.version;

                    // 扫描asset中每一个bundle，如果localPresetConfig中存在，且版本一致，直接使用localPresetConfig中的配置
                    if (!needFixSpTplConfig) {
                        LZTplConfig spConfigTmp = MapUtils.get(spTplConfigTmp, name, null);

                        // A cached entry is reused only when its version equals the asset version.
                        // This keeps its already computed size and preload values and skips the
                        // calculation below.
                        if (spConfigTmp != null && FP.eq(version, spConfigTmp.version)) {
                            MapUtils.put(mAssetsTplMap, name, spConfigTmp);
                            putToTplMap(spConfigTmp);
                            continue;
                        }
                    }

                    // The bundle path is built from the template name. For name "home" it becomes
                    // "<assets bundle path>/home.android.lzc".
                    config.filePath = String.format("%s/%s.android.lzc", LizardSdk.getAssetsBundlePath(), config.name);
                    config.calculateSizeExpession();
                    config.calculatePreloadCount();
                    /* 设置 assets 模板并添加到 templates */
                    MapUtils.put(mAssetsTplMap, config.name, config);
                    // putToTplMap skips configs whose template file is not found, so an asset
                    // entry without a bundle still appears in mAssetsTplMap but cannot be resolved
                    // by lookups.
                    putToTplMap(config);
                }
                //记录AssetsTpl，下次对比使用
                savePresetInfoToSp();
            }
        }
        LizardLog.info(TAG, "[setupAssetsTplConfig] curVersion: %s, presetVersion: %s, assetsTplMap: %s", curAppVersion, presetVersion, mAssetsTplMap);
    }

    /**
     * Asks the URL fetch handler registered with LizardSdk for a download address for config.name.
     * With no handler registered, the call does nothing and no event is sent.
     */
    private void fetchUrlWithConfig(final LZTplConfig config) {
        if (config == null) {
            return;
        }

        LZFetchTemplateURLHandler fetchTemplateURLHandler = LizardSdk.getUrlFetchHandler();
        if (fetchTemplateURLHandler != null) {

            fetchTemplateURLHandler.fetchUrl(config.name, new LZFetchTemplateURLComplete() {
                @Override
                public void onComplete(String url) {
                    LizardLog.info("LZDownloadTag", "[fetchUrlWithConfig], name: %s, url: %s", config.name, url);
                    // A non-empty URL goes on to parsing and download. An empty answer is reported
                    // at once as a DownloadFailed event whose flag is true, unlike the false sent
                    // when a real download fails.
                    if (!FP.empty(url)) {
                        handleFetchUrlResult(url);
                    } else {
                        ArkUtils.send(new TplDownloadEvent.DownloadFailed(config, true));
                    }
                }
            });
        }
    }

    /**
     * Builds a full config from the fetched URL. Only a config that passes isValid is sent to a
     * high-priority download; anything else is just logged.
     */
    private void handleFetchUrlResult(String url) {
        LZTplConfig config = LZTplConfig.createWithUri(Uri.parse(url));
        if (config.isValid()) {
            downloadTplWithConfig(config);
        } else {
            LizardLog.error(TAG, "[handleFetchUrlResult] config invalid: %s", config);
        }
    }

    /**
     * Takes the full list of wanted template URLs. Each version newer than its preset is made the
     * current version and, if missing locally, downloaded at low priority. Current versions for
     * names absent from the list are dropped.
     */
    public void preDownload(List<String> urls) {
        if (FP.empty(urls)) {
            LizardLog.info("LZDownloadTag", "[preDownload] predownload urls is empty");
            return;
        }

        boolean modifiedCurrentVersion = false;
        boolean isAcquire = false;

        try {
            if (!hasSetup) {
                isAcquire = true;
                LizardLog.info(TAG, "[preDownload] setupLock lock");
                mSetUpSemaphore.acquire();
            }

            Map<String, String> preVersionMap = new HashMap<>();

            for (String url : urls) {
                if (FP.empty(url)) {
                    LizardLog.info("LZDownloadTag", "[preDownload] url is empty");
                    continue;
                }

                LZTplConfig config = LZTplConfig.createWithUriWithoutCalculateSize(Uri.parse(url));
                if (!config.isValid()) {
                    LizardLog.info("LZDownloadTag", "[preDownload] config is invalid: %s", config);
                    continue;
                }

                // 如果新bundle版本大于应用内预置bundle版本
                // 下载此版本bundle，并更新对应的version
                if (isGreaterThanPresetVersion(config.name, config.version)) {// 如果当前版本存在(包括assets和沙盒中)则不进行下载
                    LZTplConfig configNative = localConfigWithNameAndVersion(config.name, config.version);
                    if (configNative != null && configNative.isTplExists()) {
                        LizardLog.info("LZDownloadTag", "[preDownload] tpl is existed, no need to downalad: %s", url);
                    } else {
                        // Rebuilt with size calculation only when a download is really needed; the
                        // lightweight parse was enough for the checks above.
                        config = LZTplConfig.createWithUri(Uri.parse(url));
                        LZTplManager.instance().downloadTplWithConfig(config, false);
                    }
                    // The current version is recorded even while its download is still running.
                    // localConfigWithName falls back to latestConfig until the file exists.
                    String currentVersion = MapUtils.get(mCurrentVersions, config.name, "");
                    if (!config.version.equals(currentVersion)) {
                        MapUtils.put(mCurrentVersions, config.name, config.version);
                        modifiedCurrentVersion = true;
                    }
                }
                MapUtils.put(preVersionMap, config.name, config.version);
            }

            // 更新mCurrentVersions中的配置：预下载列表中不包含的模板不再使用当前版本配置
            List<String> names = new ArrayList<>();
            // Names are collected first and removed afterwards, so mCurrentVersions is not changed
            // while it is being iterated. For example, with current versions {a: 2, b: 3} and URLs
            // only for a, b is removed.
            for (Map.Entry<String, String> entry : MapUtils.entrySet(mCurrentVersions)) {
                if (!MapUtils.containsKey(preVersionMap, entry.getKey(), false)) {
                    ListUtils.add(names, entry.getKey());
                }
            }

            if (!names.isEmpty()) {
                for (String name : names) {
                    LizardLog.debug(TAG, "[preDownload] clear tpl:%s", name);
                    MapUtils.remove(mCurrentVersions, name);
                    modifiedCurrentVersion = true;
                }
            }

            // Preferences are written only when an entry was added, changed or removed.
            if (modifiedCurrentVersion) {
                saveCurrentVersions();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (isAcquire) {
                LizardLog.info(TAG, "[preDownload] setupLock unlock");
                mSetUpSemaphore.release();
            }
        }
    }

    private InputStream getAssetsBundleConfigStream() throws Exception {
        String path = LizardSdk.getAssetsConfigPath();
        if (path.startsWith("assets://")) {
            String assetsPath = path.substring("assets://".length());
            return LizardSdk.getApplication().getAssets().open(assetsPath);
        }
        File file = new File(path);
        if (file.exists() && file.canRead()) {
            return new FileInputStream(file);
        } else {
            throw new IllegalStateException("getAssetsBundleConfigStream not ready");
        }
    }

    /**
     * Restores the downloaded-template map saved in preferences and registers each entry in
     * mTplConfigs. With nothing saved, the map in memory is kept as it is.
     */
    private void setupSandboxTplConfig() {
        String tplConfigJson = LZSharedPreferenceMgr.instance().readString(KEY_LZ_DOWNLOAD_CONFIG, null);

        Map<String, Map<String, LZTplConfig>> tplConfigMap = null;
        if (tplConfigJson != null) {
            Type type = new TypeToken<Map<String, Map<String, LZTplConfig>>>() {
            }.getType();
            tplConfigMap = new Gson().fromJson(tplConfigJson, type);
        }

        if (tplConfigMap != null) {
            MapUtils.clear(mDownloadedTplMap);
            MapUtils.putAll(mDownloadedTplMap, tplConfigMap);
        }

        for (String name : MapUtils.keySet(mDownloadedTplMap)) {
            Map<String, LZTplConfig> versionMap = MapUtils.get(mDownloadedTplMap, name, null);
            if (FP.empty(versionMap)) {
                continue;
            }

            Set<Map.Entry<String, LZTplConfig>> entries = MapUtils.entrySet(versionMap);
            if (FP.empty(entries)) {
                continue;
            }

            for (Map.Entry<String, LZTplConfig> entry : entries) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                // putToTplMap drops any entry whose file is missing on disk. It also keeps a
                // preset entry with the same version when that entry's file exists.
                putToTplMap(entry.getValue());
            }
        }
    }

    /**
     * Runs cleanup at most once per 15-day window. A stored time of 0, meaning never, makes the
     * first start clean at once. The timestamp is written before clearing, so a failed clear is
     * not retried until the next window.
     */
    private void cleanExpiredSandBoxConfig() {
        long lastRecodeTime = LZSharedPreferenceMgr.instance().readLong(KEY_SP_LAST_CLEAR_TPL_TIME, 0L);
        if (System.currentTimeMillis() - lastRecodeTime > DEFAULT_CLEAR_TPL_DURATION) {
            LizardLog.info(TAG, "[LZTplManager] start clear template.");
            LZSharedPreferenceMgr.instance().writeLong(KEY_SP_LAST_CLEAR_TPL_TIME, System.currentTimeMillis());
            clearSandboxTplConfig();
        }
    }

    /**
     * Chooses downloaded versions to delete for each name, removes them from both maps, saves the
     * downloaded map and deletes their directories in the background.
     */
    private void clearSandboxTplConfig() {
        if (mDownloadedTplMap.isEmpty()) {
            return;
        }

        Map<String, Map<String, LZTplConfig>> destMap = new HashMap<>();
        for (Map.Entry<String, Map<String, LZTplConfig>> entry : MapUtils.entrySet(mDownloadedTplMap)) {
            if (entry.getValue() == null) {
                continue;
            }
            LZTplConfig configNative = null;
            String name = entry.getKey();
            String curVersion = MapUtils.get(mCurrentVersions, name, "");
            // Without a current version for this name, every downloaded version of it is chosen
            // for deletion.
            if (!TextUtils.isEmpty(curVersion)) {
                configNative = MapUtils.get(entry.getValue(), curVersion, null);
            }
            Map<String, LZTplConfig> tmpMap = new HashMap<>();
            for (Map.Entry<String, LZTplConfig> info : MapUtils.entrySet(entry.getValue())) {
                if (TextUtils.isEmpty(curVersion)) {
                    MapUtils.put(tmpMap, info.getKey(), info.getValue());
                    continue;
                }
                // With a current version, other versions are deleted only if the current one is
                // among the downloads and their md5 differs from it. Downloads share a directory
                // built from name and md5, so a version with the current md5 would share its
                // files. If the current version is not among the downloads, nothing of this name
                // is deleted.
                if (!curVersion.equals(info.getKey()) && (configNative != null && !configNative.md5.equals(info.getValue().md5))) {
                    LizardLog.info(TAG, "[clearSandboxTplConfig] clear2 tpl:%s", info.getValue().toString());
                    MapUtils.put(tmpMap, info.getKey(), info.getValue());
                }
            }
            if (!tmpMap.isEmpty()) {
                MapUtils.put(destMap, entry.getKey(), tmpMap);
            }
        }

        if (!destMap.isEmpty()) {
            List<File> deleteDirs = new ArrayList<>();
            for (Map.Entry<String, Map<String, LZTplConfig>> entry : MapUtils.entrySet(destMap)) {
                // Preset entries stay in mTplConfigs; only sandbox entries are removed from the
                // version tree.
                Map<String, LZTplConfig> curTplInfo = MapUtils.get(mDownloadedTplMap, entry.getKey(), null);
                Map<String, LZTplConfig> curTplConfig = MapUtils.get(mTplConfigs, entry.getKey(), null);
                for (Map.Entry<String, LZTplConfig> info : MapUtils.entrySet(entry.getValue())) {
                    if (!FP.empty(curTplInfo)) {
                        MapUtils.remove(curTplInfo, info.getKey());
                    }
                    if (!FP.empty(curTplConfig)) {
                        LZTplConfig configTmp = MapUtils.get(curTplConfig, info.getKey(), null);
                        if (configTmp != null && !configTmp.isPreset()) {
                            MapUtils.remove(curTplConfig, info.getKey());
                        }
                    }
                    ListUtils.add(deleteDirs, new File(info.getValue().filePath));
                }
                if (FP.empty(curTplInfo)) {
                    MapUtils.remove(mDownloadedTplMap, entry.getKey());
                }
                // When a name's version tree has been emptied, its preset config is put back so
                // lookups can still find the bundled template.
                if (FP.empty(curTplConfig)) {
                    LZTplConfig preset = MapUtils.get(mAssetsTplMap, entry.getKey(), null);
                    if (preset != null) {
                        MapUtils.put(curTplConfig, preset.version, preset);
                    }
                }
            }
            String tplConfigJson = new Gson().toJson(mDownloadedTplMap, new TypeToken<Map<String, Map<String, LZTplConfig>>>() {
            }.getType());
            LZSharedPreferenceMgr.instance().writeString(KEY_LZ_DOWNLOAD_CONFIG, tplConfigJson);

            // Deletion happens off this thread, after the saved JSON no longer lists these
            // versions.
            LZFileUtils.deleteDirsAsync(deleteDirs);
        }
    }

    /**
     * For each registered name, the resolved template is preloaded when its file exists and its
     * realPreloadCount is above zero.
     */
    private synchronized void tryPreloadContext(Context context) {
        if (FP.empty(mTplConfigs)) {
            return;
        }
        Set<Map.Entry<String, TreeMap<String, LZTplConfig>>> entries = MapUtils.entrySet(mTplConfigs);
        for (Map.Entry<String, TreeMap<String, LZTplConfig>> entry : entries) {
            if (entry == null) {
                continue;
            }

            LZTplConfig config = localConfigWithName(entry.getKey());
            if (config != null && config.isTplExists() && config.realPreloadCount > 0) {
                LZTplPreloader.instance().preloadOnInit(context, config);
            }
        }
    }

    /**
     * Resolution order: the stored current version if it is newer than the preset and its file
     * exists; otherwise latestConfig. A current version that is registered but missing on disk
     * starts a new download and falls back for now.
     */
    private LZTplConfig localConfigWithName(String name) {
        if (FP.empty(name)) {
            return null;
        }
        String curVersion = MapUtils.get(mCurrentVersions, name, "");
        if (FP.empty(curVersion)) {
            return latestConfig(name);
        }

        // 如果当前版本存在(包括assets和沙盒中)则使用当前版本, 若沙盒中已被删除则重新下载至沙盒
        if (isGreaterThanPresetVersion(name, curVersion)) {
            LZTplConfig config = localConfigWithNameAndVersion(name, curVersion);
            if (config != null) {
                if (config.isTplExists()) {
                    return config;
                } else {
                    LizardLog.info(TAG, "[localConfigWithName] currentConfig has been deleted, reDwonload it: %s", config);
                    downloadTplWithConfig(config);
                }
            }
        }
        return latestConfig(name);
    }

    /**
     * An empty version means "resolve by name". Otherwise only an exact version key matches, and
     * the file's presence is not checked.
     */
    public LZTplConfig localConfigWithNameAndVersion(String name, String version) {
        if (FP.empty(name)) {
            return null;
        }
        if (FP.empty(version)) {
            return localConfigWithName(name);
        }
        LZTplConfig result = null;
        TreeMap<String, LZTplConfig> versionMap = MapUtils.get(mTplConfigs, name, null);
        if (versionMap != null) {
            result = MapUtils.get(versionMap, version, null);
        }
        return result;
    }

    /**
     * Looks for any registered version of the same name whose md5 matches and whose file exists.
     * On a match it copies that filePath into tmp as a side effect, so the caller can register the
     * new version against files already on disk without downloading.
     */
    private boolean isTplExist(LZTplConfig tmp) {
        if (tmp == null || FP.empty(tmp.md5) || FP.empty(tmp.name)) {
            return false;
        }
        TreeMap<String, LZTplConfig> values = MapUtils.get(mTplConfigs, tmp.name, null);
        if (FP.empty(values)) {
            return false;
        }

        Set<Map.Entry<String, LZTplConfig>> entries = MapUtils.entrySet(values);
        if (FP.empty(entries)) {
            return false;
        }

        for (Map.Entry<String, LZTplConfig> entry : entries) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            LZTplConfig config = entry.getValue();
            if (FP.eq(config.md5, tmp.md5) && config.isTplExists()) {
                tmp.filePath = config.filePath;
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the version tree in VersionComparator order and returns the first entry whose file
     * exists, or null if the name is unknown or no file is present.
     */
    @Nullable
    private LZTplConfig latestConfig(String name) {
        TreeMap<String, LZTplConfig> map = MapUtils.get(mTplConfigs, name, null);
        if (map != null) {
            Iterator<Map.Entry<String, LZTplConfig>> iterator = CollectionUtils.iterator(MapUtils.entrySet(map));
            if (iterator != null) {
                Map.Entry<String, LZTplConfig> entry = null;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    if (entry != null && entry.getValue() != null && entry.getValue().isTplExists()) {
                        return entry.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the name has no preset, or when version compares strictly above the preset
     * version. An equal version returns false, so a download never replaces a preset of the same
     * version.
     */
    private boolean isGreaterThanPresetVersion(String name, String version) {
        LZTplConfig preset = !FP.empty(mAssetsTplMap) ? MapUtils.get(mAssetsTplMap, name, null) : null;
        return preset == null || LZCompareUtils.compare(version, preset.version) > 0;
    }

    private void saveCurrentVersions() {
        String spJson = new Gson().toJson(mCurrentVersions, new TypeToken<Map<String, String>>() {
        }.getType());
        LZSharedPreferenceMgr.instance().writeString(KEY_SP_CURRENT_VERSION, spJson);
        LizardLog.info("LZDownloadTag", "[saveCurrentVersions] data: %s", spJson);
    }

    /**
     * Version trees are created lazily and sorted by VersionComparator. An existing entry that has
     * its file wins over the new one; an entry whose file has gone is replaced.
     */
    private void putToTplMap(LZTplConfig config) {
        if (config == null || !config.isTplExists()) {
            LizardLog.error(TAG, "[putToTplMap] return! config: %s", config);
            return;
        }
        String bundleName = config.name;
        TreeMap<String, LZTplConfig> versions = MapUtils.get(mTplConfigs, bundleName, null);
        if (versions == null) {
            versions = new TreeMap<>(VersionComparator.instance());
            MapUtils.put(mTplConfigs, config.name, versions);
        }

        LZTplConfig exist = MapUtils.get(versions, config.version, null);
        if (exist != null && exist.isTplExists()) {
            LizardLog.info(TAG, "[putToTplMap] template config is exist:%s", config);
        } else {
            MapUtils.put(versions, config.version, config);
        }
    }

    /**
     * Computes the md5 over the copied bundle and requires it to equal the expected value. An
     * empty value on either side counts as a failure.
     */
    private synchronized boolean checkDownloadBundleMd5(File sourceExtractDir, String md5) {
        String _md5 = LZIoUtils.getMD5(sourceExtractDir);

        if (TextUtils.isEmpty(_md5) || TextUtils.isEmpty(md5)) {
            LizardLog.error("LZDownloadTag", "check md5 failed,_md5=%s,md5=%s",
                    (_md5 == null ? "null" : _md5),
                    (md5 == null ? "null" : md5));
            return false;
        }

        if (!md5.equals(_md5)) {
            LizardLog.error("LZDownloadTag", "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5);
            return false;
        }
        return true;
    }

    /**
     * Base fields for download reports; an empty name or version is reported as "unknown".
     */
    private Map<String, String> createReportInfo(LZTplConfig config) {
        Map<String, String> params = new HashMap<>();
        String nameInfo = (!FP.empty(config.name) ? config.name : "unknown");
        String versionInfo = (!FP.empty(config.version) ? config.version : "unknown");
        MapUtils.put(params, "name", nameInfo);
        MapUtils.put(params, "version", versionInfo);
        return params;
    }

    private String getAppVersion() {
        String versionName = MTPApi.ENVVAR.getVersionName();
        int hotFixVersionCode = MTPApi.ENVVAR.getHotFixVersionCode();
        return versionName != null ? versionName + "." + hotFixVersionCode : "" + hotFixVersionCode;
    }

    /**
     * Saves the preset map together with the app version, so that on the next start the check in
     * setupAssetsTplConfig can reuse it instead of parsing the assets.
     */
    private void savePresetInfoToSp() {
        String presetJson = new Gson().toJson(mAssetsTplMap, new TypeToken<Map<String, LZTplConfig>>() {
        }.getType());
        LZSharedPreferenceMgr.instance().writeString(KEY_SP_PRESET_CONFIG, presetJson);
        LZSharedPreferenceMgr.instance().writeString(KEY_SP_PRESET_VERSION, getAppVersion());
    }

    /**
     * Returns null when nothing has been saved. Callers test for this with FP.empty.
     */
    private Map<String, LZTplConfig> getLocalPresetConfigs() {
        String spJson = LZSharedPreferenceMgr.instance().readString(KEY_SP_PRESET_CONFIG, null);
        if (!FP.empty(spJson)) {
            return new Gson().fromJson(spJson, new TypeToken<Map<String, LZTplConfig>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Reads the whole config stream into memory in 1024-byte chunks and parses it as a JSON list
     * of configs. Any exception, including a missing config file, gives null.
     */
    private List<LZTplConfig> parsePresetConfigsFromAssets() {
        try {
            LizardLog.debug(TAG, "[parsePresetConfigsFromAssets]");
            InputStream inputStream = getAssetsBundleConfigStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int buffer_size = 1024;
            byte[] buffer = new byte[buffer_size];
            int index;
            while ((index = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, index);
            }
            String jsonTmp = byteArrayOutputStream.toString();
            inputStream.close();
            byteArrayOutputStream.close();
            Type listType = new TypeToken<List<LZTplConfig>>() {
            }.getType();
            return new Gson().fromJson(jsonTmp, listType);
        } catch (Exception e) {
            LizardLog.error(TAG, "can not read template.json \n%s", e);
            return null;
        }
    }

    /**
     * Loads the stored current versions and drops each one that is not newer than its preset. If
     * the preset for "home" is 2.0 and the stored current version is 1.5, the entry is removed and
     * the smaller map is saved again.
     */
    private void setupCurrentVersions() {
        String spJson = LZSharedPreferenceMgr.instance().readString(KEY_SP_CURRENT_VERSION, null);
        if (FP.empty(spJson)) {
            return;
        }
        Map<String, String> versions = new Gson().fromJson(spJson, new TypeToken<Map<String, String>>() {
        }.getType());
        // 如果预置版本高于当前版本，则当前版本失效，并清理sp
        boolean needUpdate = false;

        Iterator<Map.Entry<String, String>> iterator = CollectionUtils.iterator(MapUtils.entrySet(versions));
        if (!FP.empty(versions) && iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) {
                    continue;
                }

                if (!isGreaterThanPresetVersion(entry.getKey(), entry.getValue())) {
                    needUpdate = true;
                    iterator.remove();
                    LizardLog.info(TAG, "[setupCurrentVersions] presetVersion is greater than curVersion, remove curVersion!");
                }
            }
        }

        // If the stored JSON parses to null, the current-version map in memory is left as it is.
        if (versions != null) {
            MapUtils.clear(mCurrentVersions);
            MapUtils.putAll(mCurrentVersions, versions);
            if (needUpdate) {
                saveCurrentVersions();
            }
        }
    }

    /**
     * Presence in mDownloadingQueue marks a download as running. These three helpers lock both the
     * manager and the map.
     */
    private synchronized boolean isDownloading(@NonNull DownloadKey key) {
        synchronized (mDownloadingQueue) {
            return MapUtils.containsKey(mDownloadingQueue, key, false);
        }
    }

    private synchronized void setDownloading(@NonNull DownloadKey key) {
        synchronized (mDownloadingQueue) {
            MapUtils.put(mDownloadingQueue, key, true);
        }
    }

    private synchronized void setDownloadDone(@NonNull DownloadKey key) {
        synchronized (mDownloadingQueue) {
            MapUtils.remove(mDownloadingQueue, key);
        }
    }

    /**
     * Checks run in order and each can end the call: an invalid config; a version not newer than
     * the preset; a version already on disk; a file with the same md5 already on disk; a download
     * already running for the same md5 and URL.
     */
    public synchronized void downloadTplWithConfig(LZTplConfig config, boolean isHighPriority) {
        LizardLog.info("LZDownloadTag", "[downloadTplWithConfig] config: %s, isHighPriority: %s", config, isHighPriority);

        if (config == null || !config.isValid()) {
            return;
        }

        // 如果新bundle版本低于应用内预置bundle版本
        // 则不继续下载该bundle
        if (!isGreaterThanPresetVersion(config.name, config.version)) {
            LizardLog.error("LZDownloadTag", "[downloadTplWithConfig] not greater than preset version: %s, %s", config.name, config.version);
            return;
        }

        LZTplConfig exist = localConfigWithNameAndVersion(config.name, config.version);
        if (exist != null && exist.isTplExists()) {
            LizardLog.error("LZDownloadTag", "[downloadTplWithConfig] already exists!");
            return;
        }

        // 判断是否已经存在沙盒或assets中
        // 沙盒info.plist中已记录, 复制文件
        if (isTplExist(config)) {
            saveConfigInSandbox(config);
            ArkUtils.send(new TplDownloadEvent.DownloadSuccess(config));
            LLog.info(TAG, "isTplExist: %s", config.filePath);
            return;
        }

        LLog.info(TAG, "isTplExist: false");
        final String url = config.downloadUrl;

        // Downloads go to a temporary path first. The bundle is moved to its final name-and-md5
        // directory only after a successful copy and md5 check.
        final String tmpPath = LZFileUtils.getTempTplDownloadPath(config.name, config.md5);
        final File dest = new File(tmpPath);
        final DownloadKey downloadKey = DownloadKey.create(config.md5, config.downloadUrl);

        // A duplicate request does not start a second transfer. A high-priority duplicate raises
        // the priority of the running task instead.
        if (isDownloading(downloadKey)) {
            LizardLog.info("LZDownloadTag", "[downloadTplWithConfig] isDownloading!");

            if (isHighPriority) {
                LizardLog.info("LZDownloadTag", "[downloadTplWithConfig] upgradeTaskPriority!");
                TplDownloader.instance().upgradeTaskPriority(url, dest);
            }

            return;
        }

        final String path = LZFileUtils.localBundlePathForModule(config.name, config.md5);
        LizardLog.debug("LZDownloadTag", "[downloadTplWithConfig] tmpPath: %s, realPath: %s", tmpPath, path);

        // Marked before download starts, so a request arriving while the transfer runs is treated
        // as a duplicate.
        setDownloading(downloadKey);

        TplDownloader.instance().download(url, dest, new IDownloadListener() {

            @Override
            public void onProgress(int done, int total) {
                LizardLog.debug("LZDownloadTag", "onProgress, %s / %s", done, total);
            }

            @Override
            public void onSuccess(File file, DownloadReportInfo info) {
                LizardLog.info("LZDownloadTag", "onSuccess: %s", file);
                String errorCode = "890";
                boolean success = false;
                // Copies to the final path and checks md5 on the copy. A failed check deletes the
                // copy so a bad bundle is never registered. The reported error code is 891 for an
                // md5 mismatch and 892 for a copy failure.
                if (LZFileUtils.copy(file.getAbsolutePath(), path)) {
                    File source = new File(path);
                    if (checkDownloadBundleMd5(source, config.md5)) {
                        config.filePath = path;
                        saveConfigInSandbox(config);
                        success = true;
                    } else {
                        errorCode = "891";
                        if (source.exists()) {
                            source.delete();
                        }
                    }
                } else {
                    LizardLog.error("LZDownloadTag", "copy file failed");
                    errorCode = "892";
                }

                // The temporary file is deleted whether or not the copy and check succeeded.
                if (file.exists() && file.delete()) {
                    LizardLog.info(TAG, "delete tmp file=%s", file.getAbsolutePath());
                }

                if (success) {
                    handleDownloadSuccess(info);
                } else {
                    info.mErrorCode = errorCode;
                    handleDownloadFailed(info);
                }

                // The in-progress mark is cleared only after events have been sent, so a retry
                // started by a listener while the events go out is treated as a duplicate.
                setDownloadDone(downloadKey);
            }

            @Override
            public void onFailed(int errCode, File file, DownloadReportInfo info) {
                LizardLog.error("LZDownloadTag", "onFailed, status: %s", errCode);
                handleDownloadFailed(info);

                setDownloadDone(downloadKey);
            }

            private void handleDownloadSuccess(DownloadReportInfo info) {
                Map<String, String> params = createReportInfo(config);
                fillDownloadReportInfo(params, info);
                LizardSdk.getStatisticHandler().reportWithEvent("kLZDownloadTemplateSucc", params);
                ArkUtils.send(new TplDownloadEvent.DownloadSuccess(config));
            }

            private void handleDownloadFailed(DownloadReportInfo info) {
                Map<String, String> params = createReportInfo(config);
                fillDownloadReportInfo(params, info);
                LizardSdk.getStatisticHandler().reportWithEvent("kLZDownloadTemplateFailed", params);
                ArkUtils.send(new TplDownloadEvent.DownloadFailed(config, false));
            }

            private void fillDownloadReportInfo(Map<String, String> params, DownloadReportInfo info) {
                String urlInfo = url;
                String errCodeInfo = info.mErrorCode;
                String errReasonInfo = info.mErrorReason;
                String startTimeInfo = String.valueOf(info.mStartTime);
                String endTimeInfo = String.valueOf(info.mEndTime);
                String retryTimesInfo = String.valueOf(info.mRetryCount);
                MapUtils.put(params, "downloadURL", urlInfo);
                MapUtils.put(params, "errorCode", errCodeInfo);
                MapUtils.put(params, "downloadStart", startTimeInfo);
                MapUtils.put(params, "downloadEnd", endTimeInfo);
                MapUtils.put(params, "retryTimes", retryTimesInfo);
                MapUtils.put(params, "error_reason", errReasonInfo);
            }
        }, isHighPriority);
    }

    /**
     * Adds the config under name and version to the downloaded map, registers it for lookups and
     * saves the whole downloaded map as JSON. A config without a name or version is rejected.
     */
    private void saveConfigInSandbox(LZTplConfig config) {
        synchronized (this) {
            if (config == null || TextUtils.isEmpty(config.name) || TextUtils.isEmpty(config.version)) {
                String info = config == null ? "null" : config.toString();
                LizardLog.error(TAG, "config name or version can not be null,config=\n%s", info);
                return;
            }
            LizardLog.debug(TAG, "saveConfigInSandbox\n%s", config);

            Map<String, LZTplConfig> tmp = MapUtils.get(mDownloadedTplMap, config.name, null);
            if (tmp == null) {
                tmp = new HashMap<>();
            }

            MapUtils.put(tmp, config.version, config);
            MapUtils.put(mDownloadedTplMap, config.name, tmp);

            putToTplMap(config);

            String json = new Gson().toJson(mDownloadedTplMap, new TypeToken<Map<String, Map<String, LZTplConfig>>>() {
            }.getType());
            LZSharedPreferenceMgr.instance().writeString(KEY_LZ_DOWNLOAD_CONFIG, json);
        }
    }
}
