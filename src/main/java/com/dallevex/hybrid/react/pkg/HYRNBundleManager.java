/*
 * Keeps the registry of React Native bundle configurations from two sources and downloads missing
 * bundles into the sandbox. The sources are a JSON table read from assets or a file path, and a
 * sandbox table persisted as JSON through ReactConfigManager. Construction has a required order:
 * pre-download data, then assets, then sandbox, then pruning of stale sandbox versions. Pruning
 * compares sandbox versions against the assets table, so the assets table must be loaded before it
 * runs. Lookups merge both tables for a business key, module and semver range, and return the
 * first candidate after sorting with SemVerComparator. Downloads go through a retry manager into a
 * temp file, are copied and MD5-checked, then recorded with saveConfigInSandbox. A synchronized
 * key map prevents a second download of the same business/module/MD5.
 */
package com.dallevex.hybrid.react.pkg;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.LogHelper;
import com.dallevex.hybrid.react.utils.PreDownloadConfigManger;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactConfigManager;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactVersionHelper;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.hybrid.react.utils.SimpleDownloadListener;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;

/**
 * 管理所有业务和全量的bundle<br/>
 */
public final class HYRNBundleManager {

    /**
     * Log tag shared by every log call in this class and exposed publicly for other callers.
     */
    public static final String TAG = "HYRNBundleManager";

    /**
     * Holder idiom: INSTANCE is created when Holder is first touched, so the constructor's disk
     * reads happen on the first getInstance call rather than at class load of the manager.
     */
    public static class Holder {
        public static final HYRNBundleManager INSTANCE = new HYRNBundleManager();
    }

    /**
     * Returns the single process-wide manager; the first call runs the whole setup sequence in the
     * constructor on the calling thread.
     */
    public static HYRNBundleManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Module name to config, filled only from the assets table and only with entries that pass the
     * version match check; later lookups treat it as read-only.
     */
    public final Map<String, HYRNAppBundleConfig> mAssetsBundleMap = new HashMap<>();
    /**
     * Config of the default base module found in the assets table, or null when the table lacks it
     * or failed to load.
     */
    public HYRNAppBundleConfig mBaseBundleConfig = null;
    /**
     * Config of the default ext base module from the assets table; ext apps link to this one
     * instead of mBaseBundleConfig.
     */
    public HYRNAppBundleConfig mExtBaseBundleConfig = null;

    /**
     * <pre>
     * 下载队列
     * </pre>
     */
    public final Map<DownloadKey, Boolean> mDownloadingQueue = Collections.synchronizedMap(new HashMap<DownloadKey, Boolean>());
    /**
     * Prefix that marks a path inside the APK assets; such paths are opened through AssetManager
     * and are never deleted by the cleanup code.
     */
    private static final String ASSETS_SCHEME = "assets://";

    /**
     * Filled from PreDownloadConfigManger during construction; the key/value meaning is defined by
     * that reader.
     */
    public Map<String, Long> mPreDownloadBundleMap = new ConcurrentHashMap<>();

    /**
     * 缓存的bundle文件的配置信息map
     */
    public Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> mDownloadBundleMap = new HashMap<>();

    /**
     * Runs in this order because filterLatestJsBundle reads both mAssetsBundleMap and
     * mDownloadBundleMap. Any exception is only printed, so the singleton still exists with
     * whatever was loaded before the failure.
     */
    private HYRNBundleManager() {
        // Each step catches its own expected errors; this outer catch only covers what escapes
        // them, such as a runtime error from the clean strategy handler.
        try {
            setupPreDownloadConfig();
            setupAssetsBundleConfig();
            setupSandboxBundleConfig();
            filterLatestJsBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing; calling it only forces the singleton, and therefore the constructor, to run.
     */
    public void init() {
    }

    /**
     * 保存到本地 sandbox 里面，并且写入缓存
     */
    private synchronized void saveConfigInSandbox(HYRNAppBundleConfig config) {
        // Name and version are the keys of the nested map, so a config missing either cannot be
        // stored and is dropped with an error log.
        if (config == null || TextUtils.isEmpty(config.moduleName) || TextUtils.isEmpty(config.version)) {
            ReactLog.error(TAG, "{hyrn download} config name or version can not be null,config=\n%s",
                    null == config ? "null" : config.toString());
            return;
        }
        //业务隔离
        String busiKey = BusiKeyHelper.getKey(config);
        // Inserts the config into the busiKey → moduleName → version tree, creating missing
        // levels, then rewrites the whole tree to disk.
        ReactLog.debug(TAG, "{hyrn download} saveConfigInSandbox: %s", config);
        // An existing inner map is reused, so other modules and versions under the same business
        // key stay intact.
        Map<String, Map<String, HYRNAppBundleConfig>> tempMap = MapUtils.getOrNull(mDownloadBundleMap, busiKey);
        if (null == tempMap) {
            tempMap = new HashMap<>();
        }

        Map<String, HYRNAppBundleConfig> versionMap = MapUtils.getOrNull(tempMap, config.moduleName);
        if (null == versionMap) {
            versionMap = new HashMap<>();
        }

        // A second config with the same version replaces the first one, for example a re-download
        // of module "home" version "1.2.0".
        MapUtils.put(versionMap, config.version, config);
        MapUtils.put(tempMap, config.moduleName, versionMap);
        // The put calls are repeated even for maps that already existed; this is harmless and also
        // covers newly created levels.
        MapUtils.put(mDownloadBundleMap, busiKey, tempMap);
        ReactLog.info(TAG, "{hyrn download} add config: %s", config);
        try {
            // The whole tree is serialized on every save, not just the changed entry, so the file
            // always mirrors the in-memory map at this moment.
            String json = new Gson().toJson(mDownloadBundleMap,
                    new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
                    }.getType());
            ReactConfigManager.writeConfig(json);
            ReactLog.info(TAG, "{hyrn download} save config in sandbox, config: %s"
                    , config.toString());
        } catch (Exception e) {
            // A write failure leaves the in-memory entry in place; only the persisted copy is
            // stale until the next successful write.
            ReactLog.error(TAG,
                    "{hyrn download} write json to sandbox error\n%s", e);
        }
    }

    /**
     * 读取预下载配置
     */
    private synchronized void setupPreDownloadConfig() {
        // A read or cast failure leaves map null, and the pre-download map then stays as it was.
        Map<String, Long> map = null;
        try {
            map = (Map<String, Long>) PreDownloadConfigManger.readConfig();
        } catch (Exception e) {
            ReactLog.error(TAG, "setupPreDownloadConfig error:%s", e.getMessage());
        }

        if (map != null) {
            // Entries are copied one by one into the concurrent map so concurrent readers never
            // see a replaced map instance.
            for (Map.Entry<String, Long> entry : MapUtils.entrySet(map)) {
                Long value = entry.getValue();
                MapUtils.put(mPreDownloadBundleMap, entry.getKey(), value);
            }
        }

        if (null == mPreDownloadBundleMap) {
            mPreDownloadBundleMap = new ConcurrentHashMap<>(3);
        }
        ReactLog.info(TAG, "{hyrn init} add preDownload config: %s", mPreDownloadBundleMap);
    }

    private InputStream getAssetsBundleConfigStream() throws Exception {
        String assets = HYReact.getAssetsConfigPath();
        if (assets.startsWith(ASSETS_SCHEME)) {
            assets = assets.substring(ASSETS_SCHEME.length());
            return HYReact.getApplication().getAssets().open(assets);
        } else {
            File file = new File(assets);
            // A missing or unreadable file becomes an exception, which setupAssetsBundleConfig
            // catches and logs, leaving the assets table empty.
            if (!file.exists() || !file.canRead()) {
                throw new IllegalStateException("getAssetsBundleConfigStream not ready");
            }
            return new FileInputStream(file);
        }
    }

    /**
     * assets的版本表生成
     */
    private synchronized void setupAssetsBundleConfig() {
        // Reads the assets version table, keeps only compatible entries, and links each business
        // module to its base bundle.
        try {

            // The whole stream is buffered in memory in 1 KB chunks before parsing, because the
            // parser takes a complete JSON string.
            InputStream inputStream = getAssetsBundleConfigStream();

            int size;
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            while ((size = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, size);
            }
            // ByteArrayOutputStream.toString decodes with the platform default charset.
            String json = bos.toString();

            inputStream.close();
            bos.close();

            //assets读配置，同时检查RN和ReactNative版本
            List<HYRNAppBundleConfig> configs = HYRNAppBundleConfig.parse(json);
            // Entries failing isConfigVersionMatch are dropped here, so they cannot be found later
            // through the assets path of any lookup.
            for (HYRNAppBundleConfig config : configs) {
                if (ReactVersionHelper.isConfigVersionMatch(config)) {
                    MapUtils.put(mAssetsBundleMap, config.moduleName, config);
                }
            }
            ReactLog.info(TAG, "{hyrn init} add assets config: %s", mAssetsBundleMap);

            // Both base configs are looked up by the default module names; either stays null when
            // absent, and modules linked to it get a null baseBundle.
            mBaseBundleConfig = MapUtils.getOrNull(mAssetsBundleMap,
                    HYReact.getDefaultBaseModuleName());
            mExtBaseBundleConfig = MapUtils.getOrNull(mAssetsBundleMap,
                    HYReact.getDefaultExtBaseModuleName());

            // Linking happens after both base configs are known, so the order of entries in the
            // JSON does not matter.
            for (Map.Entry<String, HYRNAppBundleConfig> entry : MapUtils.entrySet(mAssetsBundleMap)) {
                if (null == entry || null == entry.getValue()) {
                    continue;
                }
                // The two base modules themselves are skipped so a base bundle never points to
                // another base bundle.
                if (HYReact.getDefaultBaseModuleName().equals(entry.getKey())
                        || HYReact.getDefaultExtBaseModuleName().equals(entry.getKey())) {
                    continue;
                }
                // isExtApp decides the base: for example an ext module gets mExtBaseBundleConfig
                // and a normal module gets mBaseBundleConfig.
                if (entry.getValue().isExtApp()) {
                    entry.getValue().baseBundle = mExtBaseBundleConfig;
                } else {
                    entry.getValue().baseBundle = mBaseBundleConfig;
                }
            }

        } catch (Exception e) {
            ReactLog.error(TAG, "{hyrn init} can not read hyrnbundle.json \n%s", e);
        }
    }

    /**
     * 读取沙盒中的配置信息
     */
    private synchronized void setupSandboxBundleConfig() {

        // Loads the persisted sandbox tree written by saveConfigInSandbox and
        // filterLatestJsBundle.
        Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> map = null;
        // A missing file or a JSON parse error keeps the empty map created at field
        // initialization, so the manager starts with no downloaded bundles rather than failing.
        String json = ReactConfigManager.readConfig();
        if (null != json) {
            try {
                map = new Gson().fromJson(json,
                        new TypeToken<Map<String, Map<String, Map<String, HYRNAppBundleConfig>>>>() {
                        }.getType());
            } catch (Exception e) {
                ReactLog.error(TAG, "{hyrn init} parse sandbox json error\n%s", e);
            }
        }
        // The parsed map replaces the field wholesale; nothing from before construction needs
        // merging.
        if (null != map) {
            mDownloadBundleMap = map;
        }

        if (null == mDownloadBundleMap) {
            mDownloadBundleMap = new HashMap<>(3);
        }

        ReactLog.info(TAG, "{hyrn init} add sandbox config: %s", mDownloadBundleMap);
    }
    /**
     * 将过期的缓存配置信息清除
     */
    public void filterLatestJsBundle() {
        // Whether pruning runs at all is decided by the clean strategy handler; when it says no,
        // the sandbox tree and files are left untouched.
        if (!HYReact.getSandboxCleanStrategyHandler().isNeedClean()) {
            return;
        }

        // Keys of the form "rn.<name>" mark modules that may keep their newest version under the
        // default base business key; for example "rn.home" adds "home".
        Map<String, ?> dynamicConfig = HYReact.getSandboxCleanStrategyHandler()
                .getDynamicConfig();
        ReactLog.info(TAG, "{hyrn init} get dynamic config: %s", dynamicConfig);
        // An empty specialList disables the rule below, so then no newest version is removed for
        // being absent from the list.
        List<String> specialList = new ArrayList<>();
        if (null != dynamicConfig) {
            for (String key : MapUtils.keySet(dynamicConfig)) {
                if (null == key) {
                    continue;
                }
                if (key.startsWith("rn.")) {
                    ListUtils.add(specialList, key.substring(3));
                }
            }
        }

        // Pruning reads through this local alias but removes entries later through
        // mDownloadBundleMap; both refer to the same map.
        Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> bundleMap = mDownloadBundleMap;
        List<HYRNAppBundleConfig> cleanConfigList = new ArrayList<>();//要删除的包信息
        List<String> latestList = new ArrayList<>();//使用中的包信息

        // The business keys are copied to a set so the loop does not iterate the live key set
        // while entries are looked up.
        Set<String> busiKeys = new HashSet<>(MapUtils.keySet(bundleMap));

        for (String busi : busiKeys) {
            if (null == busi) {
                continue;
            }
            Map<String, Map<String, HYRNAppBundleConfig>> tempMap = MapUtils.getOrNull(bundleMap, busi);
            if (null == tempMap) {
                continue;
            }

            Set<String> moduleSet = MapUtils.keySet(tempMap);
            for (String moduleName : moduleSet) {
                if (null == moduleName) {
                    continue;
                }
                Map<String, HYRNAppBundleConfig> versionMap = MapUtils.getOrNull(tempMap, moduleName);
                if (versionMap == null) {
                    continue;
                }

                Set<String> versionSet = MapUtils.keySet(versionMap);
                List<String> versionList = new ArrayList<>(versionSet);
                if (versionList.size() == 0) {
                    continue;
                }
                // The comparator reverses the argument order, sorting versions from highest to
                // lowest, so index 0 is the newest; for example "2.0.0", "1.5.0", "1.0.0".
                Collections.sort(versionList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return SemverHelper.isGreaterOrEqual(rhs, lhs);
                    }
                });
                new StringBuilder().append("TODO => SORT ").append(versionList);
                // Every version except the newest is queued for removal; for example "1.5.0" and
                // "1.0.0" in the list above.
                for (int i = 1; i < versionList.size(); ++i) {
                    String ver = ListUtils.get(versionList, i, "");
                    HYRNAppBundleConfig config = MapUtils.getOrNull(versionMap, ver);
                    if (config == null) {
                        continue;
                    }
                    ListUtils.add(cleanConfigList, config);
                }

                // The newest version is queued as well under either of two rules; otherwise its
                // file path is recorded as in use.
                String ver0 = ListUtils.get(versionList, 0, "");
                HYRNAppBundleConfig config0 = MapUtils.getOrNull(versionMap, ver0);
                ReactLog.info(TAG, "{hyrn init} get newest config: %s", config0);
                if (config0 == null) {
                    continue;
                }

                // First rule: under the default base business key, a non-base module whose name is
                // not in a non-empty dynamic list loses even its newest version.
                if (HYReact.getDefaultBaseModuleName().equals(busi) && !config0.isBaseModule() && specialList.size() != 0 && !containsInDynamicConfig(specialList, moduleName)) {
                    ListUtils.add(cleanConfigList, config0);
                } else {
                    HYRNAppBundleConfig assetsConfig = MapUtils.getOrNull(mAssetsBundleMap, moduleName);
                    // Second rule: if assets ship the same module and the newest sandbox version
                    // is not higher, the sandbox copy is redundant. For example sandbox "1.2.0"
                    // against assets "1.2.0" is removed, while "1.3.0" is kept.
                    if (assetsConfig != null && SemverHelper.isGreaterOrEqual(ver0, assetsConfig.version) <= 0) {//本地最新版本不高于assets中的版本时清除
                        ListUtils.add(cleanConfigList, config0);
                    } else {
                        // Kept paths guard the deletion loop, because an older version entry can
                        // point to the same file as a kept one.
                        ListUtils.add(latestList, config0.filePath);
                    }
                }
            }
        }

        //将要删除的包删掉，并写回配置和更新map
        for (HYRNAppBundleConfig config : cleanConfigList) {
            // Removes queued entries from the tree and deletes their files, skipping entries whose
            // file must survive.
            if (null == config) {
                continue;
            }

            // Assets paths are never deleted, null paths have nothing to delete, and paths still
            // used by a kept newest version stay on disk.
            if (null == config.filePath || config.filePath.startsWith(ASSETS_SCHEME)
                    || ListUtils.contains(latestList, config.filePath)) {
                continue;
            }
            // The entry is located again through its own business key and module so removal hits
            // the map it was stored in.
            String busiKey = BusiKeyHelper.getKey(config);
            Map<String, Map<String, HYRNAppBundleConfig>> tempMap = MapUtils.getOrNull(mDownloadBundleMap, busiKey);
            if (null == tempMap) {
                continue;
            }
            Map<String, HYRNAppBundleConfig> versionMap = MapUtils.getOrNull(tempMap, config.moduleName);
            if (versionMap == null) {
                continue;
            }
            // Only the version entry is removed; a module map left empty stays in the tree and is
            // persisted as such.
            MapUtils.remove(versionMap, config.version);

            ReactLog.info(TAG, "{hyrn init} cleanConfigDict: %s", config);
            new StringBuilder().append("TODO => DELETE ").append(config.filePath);
            // The file is removed right after its map entry, on the calling thread, which is the
            // constructor's thread during setup.
            FileUtils.removeFile(config.filePath);
        }

        // The pruned tree is written back even when nothing was removed; a write error is only
        // logged.
        try {
            String json = new Gson().toJson(mDownloadBundleMap,
                    new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
                    }.getType());
            ReactConfigManager.writeConfig(json);
        } catch (Exception e) {
            ReactLog.error(TAG, "{hyrn init} write json to sandbox error\n%s", e);
        }
    }

    /**
     * Returns false for a null list or name. Otherwise the text after the first hyphen is matched
     * exactly against the list: "biz-home" tests "home", and "a-b-c" tests "b-c".
     */
    public static boolean containsInDynamicConfig(List<String> specialList, String moduleName) {
        if (null == specialList || moduleName == null) {
            return false;
        }

        // A name without a hyphen is matched as a whole.
        int index = moduleName.indexOf("-");
        if (index != -1) {
            moduleName = moduleName.substring(index + 1);
        }

        return ListUtils.contains(specialList, moduleName);
    }

    /**
     * 移除与当前引擎不兼容的沙盒配置，并清理对应文件
     */
    private void filterSandboxConfig(@NonNull Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> map) {
        // Drops sandbox entries whose engine compatibility check fails, collects their files, then
        // hands off to postClearLegacySandbox for version-count pruning and deletion.
        Collection<Map<String, Map<String, HYRNAppBundleConfig>>> busiMaps = MapUtils.values(map);
        if (busiMaps.isEmpty()) {
            return;
        }
        // Paths are collected in a set so a base file shared by several removed modules is queued
        // once.
        Set<String> removedFiles = new HashSet<>();
        for (Map<String, Map<String, HYRNAppBundleConfig>> moduleMap : busiMaps) {
            if (moduleMap == null || moduleMap.isEmpty()) {
                continue;
            }
            Collection<Map<String, HYRNAppBundleConfig>> versionMaps = MapUtils.values(moduleMap);
            if (versionMaps.isEmpty()) {
                continue;
            }
            for (Map<String, HYRNAppBundleConfig> versionMap : versionMaps) {
                if (versionMap == null || versionMap.isEmpty()) {
                    continue;
                }
                // Removal goes through the entry-set iterator so entries can be dropped from the
                // version map during the walk.
                Iterator<Map.Entry<String, HYRNAppBundleConfig>> iterator =
                        CollectionUtils.iterator(MapUtils.entrySet(versionMap));
                while (iterator.hasNext()) {
                    Map.Entry<String, HYRNAppBundleConfig> entry = iterator.next();
                    if (entry == null) {
                        continue;
                    }
                    HYRNAppBundleConfig config = entry.getValue();
                    if (config == null) {
                        continue;
                    }
                    // A base module is judged by its own version. A business module is judged by
                    // its linked base bundle's version and, when removed, also queues that base
                    // file.
                    if (config.isBaseModule()) {
                        if (!ReactVersionHelper.isEngineCompat(config.version)) {
                            new StringBuilder().append("TODO => REMOVE ").append(config);
                            iterator.remove();
                            CollectionUtils.add(removedFiles, config.filePath);
                        }
                        continue;
                    }
                    // Modules without a linked base bundle, or linked to a non-base config, are
                    // always kept by this pass.
                    HYRNAppBundleConfig baseBundle = config.baseBundle;
                    if (baseBundle != null && baseBundle.isBaseModule()
                            && !ReactVersionHelper.isEngineCompat(config.baseBundle.version)) {
                        new StringBuilder().append("TODO => REMOVE ").append(config);
                        iterator.remove();
                        CollectionUtils.add(removedFiles, config.filePath);
                        CollectionUtils.add(removedFiles, config.baseBundle.filePath);
                    }
                }
            }
        }
        // Files removed here are deleted only if the clean strategy allows cleaning and passes the
        // checks there; otherwise only the map entries are dropped.
        postClearLegacySandbox(removedFiles, map);
    }

    /**
     * 每个模块只保留最新的若干版本，其余版本的配置移除，文件在后台线程删除
     */
    private void postClearLegacySandbox(@NonNull Set<String> removedFiles,
                                        @NonNull Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> map) {
        // Cleaning is skipped entirely, including deletion of files passed in, when there is no
        // handler or it reports that no cleaning is needed.
        ISandboxCleanStrategyHandler cleanHandler = HYReact.getSandboxCleanStrategyHandler();
        if (cleanHandler == null || !cleanHandler.isNeedClean()) {
            return;
        }
        Collection<Map<String, Map<String, HYRNAppBundleConfig>>> busiMaps = MapUtils.values(map);
        if (busiMaps.isEmpty()) {
            return;
        }
        // Starts from the files already removed by the caller and adds those of versions beyond
        // the retained count.
        final Set<String> fileToRemove = new HashSet<>(removedFiles);
        // Paths of retained versions, used to protect files shared with removed entries.
        final Set<String> fileToSave = new HashSet<>();
        for (Map<String, Map<String, HYRNAppBundleConfig>> moduleMap : busiMaps) {
            if (moduleMap == null || moduleMap.isEmpty()) {
                continue;
            }
            Collection<Map<String, HYRNAppBundleConfig>> versionMaps = MapUtils.values(moduleMap);
            if (versionMaps.isEmpty()) {
                continue;
            }
            for (Map<String, HYRNAppBundleConfig> versionMap : versionMaps) {
                if (versionMap == null || versionMap.isEmpty()) {
                    continue;
                }
                Set<String> versionSet = MapUtils.keySet(versionMap);
                List<String> versionList = new ArrayList<>(versionSet);
                // Same descending order as in filterLatestJsBundle, so the first checkSize entries
                // are the newest versions.
                Collections.sort(versionList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return SemverHelper.isGreaterOrEqual(rhs, lhs);
                    }
                });
                new StringBuilder().append("TODO => SORT ").append(versionList);
                // Nothing is removed when checkSize is zero or negative or already covers every
                // version. For example checkSize 3 with 3 versions is skipped.
                if (versionList.isEmpty() || cleanHandler.checkSize() <= 0
                        || cleanHandler.checkSize() >= versionList.size()) {
                    continue;
                }
                Iterator<Map.Entry<String, HYRNAppBundleConfig>> iterator =
                        CollectionUtils.iterator(MapUtils.entrySet(versionMap));
                while (iterator.hasNext()) {
                    Map.Entry<String, HYRNAppBundleConfig> entry = iterator.next();
                    if (entry == null) {
                        continue;
                    }
                    // Each map entry is matched against the sorted list by its version key: ranks
                    // below checkSize are saved and the rest are removed.
                    int size = versionList.size();
                    int checkSize = cleanHandler.checkSize();
                    // With checkSize 2 and versions "3.0.0", "2.1.0", "1.0.0", the first two are
                    // kept and their files recorded.
                    for (int i = 0; i < checkSize; i++) {
                        String version = ListUtils.get(versionList, i, "");
                        if (version != null && version.equals(entry.getKey())) {
                            HYRNAppBundleConfig config = entry.getValue();
                            if (config != null) {
                                CollectionUtils.add(fileToSave, config.filePath);
                            }
                        }
                    }
                    // Continuing the example, "1.0.0" is removed from the map and its file queued
                    // for deletion.
                    for (int i = checkSize; i < size; i++) {
                        String version = ListUtils.get(versionList, i, "");
                        if (version != null && version.equals(entry.getKey())) {
                            iterator.remove();
                            HYRNAppBundleConfig config = entry.getValue();
                            if (config != null) {
                                CollectionUtils.add(fileToRemove, config.filePath);
                            }
                        }
                    }
                }
            }
        }
        // File deletion runs later on the handler from ThreadCenter.postHandler, while the map
        // changes above take effect immediately.
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                for (String path : fileToRemove) {
                    // A path is skipped if it is null, still used by a kept version, or inside the
                    // assets.
                    if (path == null || CollectionUtils.contains(fileToSave, path, false)
                            || path.startsWith(ASSETS_SCHEME)) {
                        continue;
                    }
                    new StringBuilder().append("TODO => DELETE ").append(path);
                    FileUtils.removeFile(path);
                }
            }
        });
    }

    /**
     * Empties the in-memory sandbox tree, deletes the persisted table and the bundle root
     * directory. The assets table and the download queue are not touched. The return value is that
     * of ReactCommon.removeRootDir.
     */
    public synchronized boolean clearSandbox() {
        if (null != mDownloadBundleMap) {
            MapUtils.clear(mDownloadBundleMap);
        }
        ReactConfigManager.deleteConfig();
        ReactLog.info(TAG, "{hyrn download} clear all download bundle");
        return ReactCommon.removeRootDir();
    }

    /**
     * <pre>
     * 通过HYRNAppBundleConfig中的参数找到本地bundle的配置
     * </pre>
     */
    public synchronized HYRNAppBundleConfig findLocalConfigWith(@NonNull HYRNAppBundleConfig config) {
        // The gray flag of the request selects the gray-only matching rules of bundleConfigWith.
        HYRNAppBundleConfig localConfig = bundleConfigWith(BusiKeyHelper.getKey(config),
                config.moduleName, config.version, config.gray);
        if (localConfig == null) {
            return null;
        }
        // The request object is modified in place: it receives the local base bundle and file path
        // only when those files exist on disk, so a caller can load from it directly.
        if (localConfig.baseBundle != null
                && localConfig.baseBundle.isJsBundleExists()) {
            config.baseBundle = localConfig.baseBundle;
        }
        // When the local file is missing, the request keeps its own filePath while the local
        // config is still returned.
        if (localConfig.isJsBundleExists()) {
            config.filePath = localConfig.filePath;
        }
        ReactLog.debug(TAG, "findLocalConfig busi=>%s", localConfig);
        return localConfig;
    }

    /**
     * <pre>
     * 查- sandbox-&gt;assets(only gray)
     * </pre>
     */
    public synchronized HYRNAppBundleConfig bundleConfigWith(String busi, final String moduleName,
                                                             final String version, boolean queryGrayOnly) {
        // All three keys are required; an empty value yields null without consulting either table.
        if (TextUtils.isEmpty(busi) || TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(version)) {
            ReactLog.info(TAG, "module[%s] or version[%s] can not be null", moduleName, version);
            return null;
        }
        final List<HYRNAppBundleConfig> configList = new ArrayList<>();
        // The assets config is only available when busi is one of the two default base names, see
        // appConfigWithModuleInBundle.
        HYRNAppBundleConfig appConfig = appConfigWithModuleInBundle(busi, moduleName);
        // Normal lookup: version is passed as the second argument to SemverHelper.isSatisfies
        // against the assets version, and the file must exist.
        if (!queryGrayOnly && appConfig != null) {
            if (appConfig.version != null
                    && SemverHelper.isSatisfies(appConfig.version, version)) {
                if (appConfig.isJsBundleExists()) {
                    ListUtils.add(configList, appConfig);
                }
            }
        }
        // Gray lookup uses the assets table only when the general handler allows it, and then
        // requires an exact version string match.
        if (HYReact.getGeneralHandler().extUseAssetsWithGray()
                && queryGrayOnly && appConfig != null) {
            if (appConfig.version != null && appConfig.version.equals(version)) {
                if (appConfig.isJsBundleExists()) {
                    ListUtils.add(configList, appConfig);
                }
            }
        }

        // Sandbox candidates follow the same split: gray lookups need an exact version, normal
        // lookups skip gray entries and use isSatisfies.
        Collection<HYRNAppBundleConfig> configs = appConfigWithModuleInSandbox(busi, moduleName);
        if (configs != null && !configs.isEmpty()) {
            for (HYRNAppBundleConfig config : configs) {
                if (config == null || !config.isJsBundleExists()) {
                    continue;
                }
                // Entries whose file is missing were already skipped, so every candidate here can
                // be loaded.
                if (queryGrayOnly) {
                    if (config.version != null && config.version.equals(version)) {
                        ListUtils.add(configList, config);
                    }
                } else {
                    if (config != null && !config.gray
                            && config.version != null
                            && SemverHelper.isSatisfies(config.version, version)) {
                        ListUtils.add(configList, config);
                    }
                }
            }
        }

        // Null means no loadable candidate in either table; the caller typically triggers a
        // download then.
        if (configList.isEmpty()) {
            ReactLog.info(TAG, "{hyrn load} can not find local bundle, busi=%s,module=%s,version=%s"
                    , busi, moduleName, version);
            return null;
        }

        // Candidates from both tables are ordered by SemVerComparator and the first is returned,
        // so assets and sandbox entries compete equally.
        Collections.sort(configList, new SemVerComparator());
        return ListUtils.getOrNull(configList, 0);
    }

    /**
     * Applies the same required-field check as downloadBundleWithConfig, without logging the
     * version check or starting anything.
     */
    public boolean isConfigDownloadAvailable(HYRNAppBundleConfig config) {
        if (config == null || TextUtils.isEmpty(config.downloadUrl)
                || TextUtils.isEmpty(config.md5)
                || TextUtils.isEmpty(config.moduleName)) {
            ReactLog.info(TAG, "{hyrn download} can not trigger download,config=%s", config);
            return false;
        }
        return true;
    }


    /**
     * <pre>
     * 根据config的name和ver 到本地去找
     * </pre>
     */
    public synchronized HYRNAppBundleConfig.FullConfig localConfigWith(HYRNAppBundleConfig config) {

        // Resolves the app config first; the base config is searched only when the found app
        // config carries a base bundle.
        HYRNAppBundleConfig appConfig = bundleConfigWith(BusiKeyHelper.getKey(config),
                config.moduleName, config.version, config.gray);
        HYRNAppBundleConfig baseConfig = null;
        if (appConfig != null && appConfig.baseBundle != null) {
            // Stored entries whose base bundle lacks a module name fall back to the default base
            // names, used both as business key and module name.
            if (TextUtils.isEmpty(appConfig.baseBundle.moduleName)) {//兼容旧包信息
                // Ext apps take the base version from the requested config's base bundle rather
                // than the stored one; without a requested base, baseConfig stays null.
                if (appConfig.isExtApp()) {
                    if (config.baseBundle != null) {
                        baseConfig = bundleConfigWith(HYReact.getDefaultExtBaseModuleName(),
                                HYReact.getDefaultExtBaseModuleName(),
                                config.baseBundle.version,
                                config.baseBundle.gray);
                    }
                } else {
                    baseConfig = bundleConfigWith(HYReact.getDefaultBaseModuleName(),
                            HYReact.getDefaultBaseModuleName(),
                            appConfig.baseBundle.version,
                            appConfig.baseBundle.gray);
                }

            } else {
                // When a base module name is present, it serves both as business key and module
                // name in the lookup.
                if (appConfig.isExtApp()) {
                    if (config.baseBundle != null) {
                        baseConfig = bundleConfigWith(config.baseBundle.moduleName,
                                config.baseBundle.moduleName,
                                config.baseBundle.version,
                                config.baseBundle.gray);
                    }
                } else {
                    baseConfig = bundleConfigWith(appConfig.baseBundle.moduleName,
                            appConfig.baseBundle.moduleName,
                            appConfig.baseBundle.version,
                            appConfig.baseBundle.gray);
                }
            }
        }
        return new HYRNAppBundleConfig.FullConfig(baseConfig, appConfig);
    }


    /**
     * <pre>
     * 根据传入的配置，在本地查找基础包配置
     * </pre>
     */
    public HYRNAppBundleConfig.FullConfig getFullConfig(HYRNAppBundleConfig configIn) {
        // A null input yields a FullConfig holding two nulls instead of throwing.
        if (configIn == null) {
            return new HYRNAppBundleConfig.FullConfig(null, null);
        }
        HYRNAppBundleConfig baseConfig = null;
        if (configIn != null && configIn.baseBundle != null) {
            // Same fallback as localConfigWith, but the version always comes from the input's own
            // base bundle, and the input itself, not a local copy, is the app half of the result.
            if (TextUtils.isEmpty(configIn.baseBundle.moduleName)) {//兼容旧包信息
                if (configIn.isExtApp()) {
                    baseConfig = bundleConfigWith(HYReact.getDefaultExtBaseModuleName(), HYReact.getDefaultExtBaseModuleName(),
                            configIn.baseBundle.version,
                            configIn.baseBundle.gray);
                } else {
                    baseConfig = bundleConfigWith(HYReact.getDefaultBaseModuleName(), HYReact.getDefaultBaseModuleName(),
                            configIn.baseBundle.version,
                            configIn.baseBundle.gray);
                }

            } else {
                baseConfig = bundleConfigWith(configIn.baseBundle.moduleName, configIn.baseBundle.moduleName,
                        configIn.baseBundle.version,
                        configIn.baseBundle.gray);
            }
        }
        // baseConfig is null when the input has no base bundle or no local base matches.
        return new HYRNAppBundleConfig.FullConfig(baseConfig, configIn);
    }

    /**
     * <pre>
     * 查- sandbox
     * </pre>
     */
    private synchronized Collection<HYRNAppBundleConfig> appConfigWithModuleInSandbox(String busi, String moduleName) {
        // Returns the configs of every stored version of the module, or null when busi or module
        // is empty or nothing is stored, so callers must handle null rather than an empty
        // collection.
        if (TextUtils.isEmpty(busi) || TextUtils.isEmpty(moduleName)) {
            return null;
        }
        Map<String, Map<String, HYRNAppBundleConfig>> extModuleMap = MapUtils.getOrNull(mDownloadBundleMap, busi);
        if (null == extModuleMap || extModuleMap.isEmpty()) {
            return null;
        }

        Map<String, HYRNAppBundleConfig> versionMap = MapUtils.getOrNull(extModuleMap, moduleName);
        if (null == versionMap || versionMap.isEmpty()) {
            return null;
        }

        Collection<HYRNAppBundleConfig> configCollection = MapUtils.values(versionMap);
        return configCollection;
    }

    /**
     * <pre>
     *  查- assets
     * </pre>
     */
    private synchronized HYRNAppBundleConfig appConfigWithModuleInBundle(String busi, String moduleName) {
        if (TextUtils.isEmpty(busi) || TextUtils.isEmpty(moduleName)) {
            return null;
        }
        HYRNAppBundleConfig appConfig = null;
        // The assets table is keyed by module only, so it answers only for the two default base
        // business keys and returns null for any other business key.
        if (HYReact.getDefaultBaseModuleName().equals(busi)
                || HYReact.getDefaultExtBaseModuleName().equals(busi)) {
            appConfig = MapUtils.getOrNull(mAssetsBundleMap, moduleName);
        }
        return appConfig;
    }

    @Nullable
    public HYRNAppBundleConfig getExtBaseBundleConfig() {
        return mExtBaseBundleConfig;
    }

    /**
     * Null when the assets table had no ext base module.
     */
    @Nullable
    public String getExtBaseBundleVersion() {
        return null != mExtBaseBundleConfig ? mExtBaseBundleConfig.version : null;
    }


    /**
     * <pre>
     *                      查
     * </pre>
     */
    public synchronized List<HYRNAppBundleConfig> storedAppConfigWithModule(String busi,String moduleName, boolean assets,
                                                                            boolean sandbox) {
        // An empty module name returns null, not an empty list; an empty busi just finds nothing
        // in either source.
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        List<HYRNAppBundleConfig> list = new ArrayList<>();

        // The flags choose the sources: assets, sandbox or both.
        if (assets) {
            HYRNAppBundleConfig config = appConfigWithModuleInBundle(busi,moduleName);
            if (config != null) {
                ReactLog.info(TAG, "{hyrn load} find bundle in assets: %s", config.toString());
                ListUtils.add(list, config);
            } else {
                ReactLog.info(TAG, "{hyrn load} can not find %s in assets", moduleName);
            }
        }
        // Sandbox results include every stored version, gray ones too and without a file existence
        // check, unlike bundleConfigWith.
        if (sandbox) {
            Collection<HYRNAppBundleConfig> configs = appConfigWithModuleInSandbox(busi,moduleName);
            if (configs != null) {
                ReactLog.info(TAG, "{hyrn load} find bundle in sandbox: %s", LogHelper.format(configs));
                ListUtils.addAll(list, configs, false);
            } else {
                ReactLog.info(TAG, "{hyrn load} can not find busi=%s,module=%s in sandbox", busi,moduleName);
            }
        }
        // Ordered with SemVerComparator, the same order bundleConfigWith uses to pick its result.
        Collections.sort(list, new SemVerComparator());
        return list;
    }

    /**
     * Normal-priority download: an already running download of the same bundle is left as it is.
     */
    public synchronized void downloadBundleWithConfig(HYRNAppBundleConfig config) {
        downloadBundleWithConfig(config, false);
    }

    /**
     * <pre>
     * 只下载指定的config，基础包未下载时一并触发下载
     * 下载后保存到沙盒里
     * </pre>
     *
     * @param config
     * @param useHighestPriority 是否明确指定该任务优先级是最高的，如果是，则该任务会优先执行
     * <p>
     * 如果某个文件正在下载，再次触发下载该文件，则只把文件下载任务提前.
     * 注意：如果此文件很大，一直在下载，那么，后续文件的下载会被堵塞
     */
    public synchronized void downloadBundleWithConfig(
            HYRNAppBundleConfig config, final boolean useHighestPriority) {
        // Without URL, MD5 or module name no download key or target path can be built, so nothing
        // happens and no event is posted.
        if (config == null || TextUtils.isEmpty(config.downloadUrl)
                || TextUtils.isEmpty(config.md5)
                || TextUtils.isEmpty(config.moduleName)) {
            ReactLog.info(TAG, "{hyrn download} can not trigger download,config=%s", config);
            return;
        }

        //判断版本是否兼容
        if (!ReactVersionHelper.isConfigVersionMatch(config)) {
            ReactLog.error(TAG, "{hyrn download} base or busi version not match, config: %s", config.toString());
            // A mismatch is reported as a failed download event with first argument 1, the same
            // value used by onFailed, plus a statistics report.
            EventBus.getDefault().post(new BundleDownloadEvent(1, false, config));

            //上报
            try {
                // Report failures are caught so a broken report handler does not affect the
                // caller.
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler().report(
                        new IReactStatisticsReport.DownloadReportEntry(config.downloadUrl,
                                0, config.moduleName, 0L, -1,
                                1, "rn busi version not match"));
            } catch (Exception e) {
                ReactLog.error(TAG, "{hyrn download} report failed, %s", e.getMessage());
            }
            return;
        }

        //判断基础包是否已经下载
        if (null != config.baseBundle && !config.baseBundle.isJsBundleExists()) {
            // hyrn 基础包跟随base或ext触发下载
            downloadBundleWithConfig(config.baseBundle, useHighestPriority);
        }

        // Checked after the base bundle, so an app whose file exists still gets a missing base
        // bundle downloaded.
        if (config.isJsBundleExists()) {
            ReactLog.info(TAG, "{hyrn download} isDownloading or exists,config=%s", config);
            return;
        }

        // Final copy so the anonymous listener can read the config.
        final HYRNAppBundleConfig _config = config;
        //临时存放的下载文件
        final File tmpFile = new File(ReactCommon.getTempBundleDownloadFile(BusiKeyHelper.getKey(config),
                config.moduleName, config.md5));
        //判断是否正在下载
        if (!isDownloading(DownloadKey.create(BusiKeyHelper.getKey(config), config.moduleName, config.md5))) {
            //最终存放bundle的文件
            final String dstFile = ReactCommon.localBundlePathForModule(BusiKeyHelper.getKey(config),
                    config.moduleName, config.md5);
            //判断最终文件是否存在
            if (!TextUtils.isEmpty(dstFile) && new File(dstFile).exists()) {//已经存在,直接继续业务
                // A previous run may have left the final file without a sandbox entry; it is
                // reused, saved, and announced as a success with equal start and end times.
                ReactLog.debug(TAG, "{hyrn download} bundle file exists,config=%s", config);
                config.filePath = dstFile;
                saveConfigInSandbox(_config);
                EventBus.getDefault().post(new BundleDownloadEvent(true, config,
                        System.currentTimeMillis(), System.currentTimeMillis()));
                return;
            }

            // The key is added before the download starts, so a call arriving meanwhile takes the
            // upgrade-priority branch or does nothing.
            setDownloading(DownloadKey.create(BusiKeyHelper.getKey(config), config.moduleName, config.md5));//添加到队列中
            ReactLog.info(TAG, "{hyrn download} download rn bundle: %s", config.downloadUrl);
            // Elapsed time feeds the duration in reports; wall-clock times go into the success
            // event.
            final long downloadTimeConsumeStart = SystemClock.elapsedRealtime();
            final long startDownloadTime = System.currentTimeMillis();
            // The retry manager writes into tmpFile; the final file is produced by copying in
            // onSuccess.
            BundleDownloadManagerWithRetry.downloadWithDiffTry(config,
                    tmpFile, useHighestPriority, new SimpleDownloadListener() {

                        @Override
                        public void onSuccess(File file) {
                            super.onSuccess(file);
                            ReactLog.info(TAG, "{hyrn download} download bundle success! url: %s", _config.downloadUrl);
                            // The finished temp file is copied to the final path and the copy's
                            // MD5 must equal the config's before the config is saved.
                            String src = file.getAbsolutePath();
                            String dst = dstFile;
                            boolean isCopySuccess = false;
                            int failCode = 890;
                            // failCode starts at 890 and stays there on success; only the failure
                            // paths below change it.
                            if (ReactIoUtils.copy(src, dst)) {// 拷贝成功
                                isCopySuccess = true;
                                ReactLog.info(TAG, "{hyrn download} copy file success, dst=%s", dst);
                                File dstF = new File(dst);
                                // The MD5 is checked on the copied file, so a damaged copy is
                                // caught as well as a damaged download.
                                if (checkDownloadBundleMd5(dstF, _config.md5)) {
                                    ReactLog.info(TAG, "{hyrn download} check bundle md5 success, %s", dst);
                                    _config.filePath = dst;
                                    saveConfigInSandbox(_config);
                                    failCode = 890;
                                } else { // md5错误将拷贝的文件删除
                                    // 891 marks an MD5 mismatch; the copied file is deleted so a
                                    // later call does not treat it as a valid bundle.
                                    failCode = 891;
                                    isCopySuccess = false;
                                    if (dstF.exists() && !dstF.delete()) {
                                        ReactLog.info(TAG, "{hyrn download} delete file that md5 check failed %s", dst);
                                    }
                                }
                            } else {
                                // 892 marks a failed copy; nothing is saved to the sandbox.
                                failCode = 892;
                            }

                            // 删除临时文件
                            if (file.exists() && !file.delete()) {
                                ReactLog.info(TAG, "{hyrn download} delete tmp file=%s", file.getAbsolutePath());
                            }
                            // The key is released after the copy and check, whatever the outcome,
                            // so a later call can retry.
                            setDownloadDone(DownloadKey.create(BusiKeyHelper.getKey(config), config.moduleName, config.md5));// 无论拷贝是否成功释放锁
                            final long downloadFinishElapsed = SystemClock.elapsedRealtime();
                            // Duration from the start of this download to its completion,
                            // including copy and MD5 check.
                            final long downloadTimeConsume = downloadFinishElapsed - downloadTimeConsumeStart;
                            // Only a saved bundle posts a success event; copy or MD5 failures post
                            // first argument 2 and report the failCode.
                            if (isCopySuccess) {
                                final long endDownloadTime = System.currentTimeMillis();
                                EventBus.getDefault().post(new BundleDownloadEvent(true, config,
                                        startDownloadTime, endDownloadTime));
                                HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler().report(
                                        new IReactStatisticsReport.DownloadReportEntry(
                                                _config.downloadUrl, 1, _config.moduleName,
                                                downloadTimeConsume, 0, _config.downloadType));
                            } else {
                                // Failure event first argument 2 distinguishes post-download
                                // failures from transfer failures, which use 1.
                                EventBus.getDefault().post(new BundleDownloadEvent(2, false, config));
                                HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler().report(
                                        new IReactStatisticsReport.DownloadReportEntry(
                                                _config.downloadUrl, 0, _config.moduleName,
                                                downloadTimeConsume, failCode, _config.downloadType));
                            }
                        }

                        @Override
                        public void onFailed(int status, File file, int retryCount,
                                             String errorReason) {
                            // Called by the retry manager; the reported error code is the download
                            // status.
                            ReactLog.error(TAG, "{hyrn download} download bundle failure! status=%s,retry=%s, url: %s",
                                    status, retryCount, _config.downloadUrl);
                            // Releasing the key lets the next call start a fresh download.
                            setDownloadDone(DownloadKey.create(BusiKeyHelper.getKey(config), config.moduleName, config.md5));
                            EventBus.getDefault().post(new BundleDownloadEvent(1, false, config));
                            final long downloadFinishElapsed = SystemClock.elapsedRealtime();
                            final long downloadTimeConsume = downloadFinishElapsed - downloadTimeConsumeStart;
                            // The report carries status as the error code and the error reason
                            // text.
                            HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getReportHandler().report(
                                    new IReactStatisticsReport.DownloadReportEntry(
                                            _config.downloadUrl, 0, _config.moduleName,
                                            downloadTimeConsume, status, 1, errorReason));
                        }
                    });
        } else if (useHighestPriority) {
            // 正在下载时只提升任务优先级
            BundleDownloadManagerWithRetry.upgradeTaskPriority(config.downloadUrl, tmpFile);
            // Without useHighestPriority an ongoing download of the same key is left alone and no
            // event is posted here; the caller receives the running download's event.
            ReactLog.info(TAG, "{hyrn download} upgrade download priority: %s", config.downloadUrl);
        }
    }

    /**
     * Returns the field itself, so callers share the instance the lookups read.
     */
    public synchronized Map<String, HYRNAppBundleConfig> getAssetsBundleMap() {
        return this.mAssetsBundleMap;
    }

    /**
     * A snapshot in an unmodifiable list; later changes to the assets table do not show in it.
     */
    public synchronized List<HYRNAppBundleConfig> getAssetsBundleList() {
        return Collections.unmodifiableList(new ArrayList<>(MapUtils.values(mAssetsBundleMap)));
    }

    /**
     * <p>
     * 获取业务下的包信息
     * </p>
     */
    public synchronized Map<String, Map<String, HYRNAppBundleConfig>> getSandboxBundleMap(String busiKey) {
        // Never returns null: an unknown business key yields an immutable empty map.
        Map<String, Map<String, HYRNAppBundleConfig>> map = MapUtils.getOrNull(mDownloadBundleMap,
                busiKey);
        return null != map ? map : Collections.<String, Map<String, HYRNAppBundleConfig>>emptyMap();
    }

    /**
     * Returns the live tree itself; changes through it bypass this class's lock and are not
     * persisted until the next write.
     */
    public synchronized Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> getSandboxBundleMap() {
        return this.mDownloadBundleMap;
    }

    /**
     * <p>
     * 获取业务对应模块的版本表
     * </p>
     */
    public synchronized List<HYRNAppBundleConfig> getSandboxBundleList(@NonNull String busiKey, @NonNull String moduleName) {

        // Builds an unmodifiable snapshot of every stored version config for one module, empty
        // when the business key or module is unknown.
        List<HYRNAppBundleConfig> list = new ArrayList<>();
        Map<String, Map<String, HYRNAppBundleConfig>> temp = getSandboxBundleMap(busiKey);

        if (null != temp) {
            Map<String, HYRNAppBundleConfig> map = MapUtils.getOrNull(temp, moduleName);
            if (null != map) {
                Collection<HYRNAppBundleConfig> values = MapUtils.values(map);
                if (null != values) {
                    ListUtils.addAll(list, values, false);
                }
            }
        }

        return Collections.unmodifiableList(list);
    }

    /**
     * Holds both the manager lock and the queue's own lock, so checks also exclude code that
     * synchronizes only on the queue.
     */
    private synchronized boolean isDownloading(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            return MapUtils.containsKey(mDownloadingQueue, downloadKey, false);
        }
    }

    /**
     * Marks the key as in progress; the Boolean value is always true and only key presence
     * matters.
     */
    private synchronized void setDownloading(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            MapUtils.put(mDownloadingQueue, downloadKey, true);
        }
    }

    /**
     * Removing a key that is absent has no effect, so releasing twice is harmless.
     */
    private synchronized void setDownloadDone(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            MapUtils.remove(mDownloadingQueue, downloadKey);
        }
    }

    /**
     * Static synchronized, so it locks the class, not the singleton, and MD5 checks run one at a
     * time.
     */
    public static synchronized boolean checkDownloadBundleMd5(File file, String md5) {

        // The file's digest is computed first; an empty or null digest, or an empty expected
        // value, fails the check.
        String fileMd5 = ReactIoUtils.getMD5(file);
        if (TextUtils.isEmpty(fileMd5) || TextUtils.isEmpty(md5)) {
            ReactLog.error(TAG, "{hyrn download} check md5 failed,_md5=%s,md5=%s",
                    fileMd5 == null ? "null" : fileMd5,
                    md5 == null ? "null" : md5);
            return false;
        }

        // Exact, case-sensitive comparison: the expected MD5 must use the same letter case as
        // ReactIoUtils.getMD5 output.
        if (!md5.equals(fileMd5)) {
            ReactLog.error(TAG, "{hyrn download} check md5 failed,not equal,_md5=%s,md5=%s",
                    fileMd5, md5);
            return false;
        }
        return true;
    }

    @Nullable
    public String getBaseBundleVersion() {
        // Null when the assets table had no default base module.
        return null != mBaseBundleConfig ? mBaseBundleConfig.version : null;
    }

    @Nullable
    public HYRNAppBundleConfig getBaseBundleConfig() {
        return mBaseBundleConfig;
    }
}
