/*
 * Produces maps from "rn." plus a module name to a version string for bundled React Native
 * modules, narrowed by a Filter on module names. All public overloads go through getLocalMap.
 * Until the SDK reports itself initialized, getLocalMap defers to getDynamicLocalMap, which reads
 * module and version pairs from the dynamic config service and can lift each to the bundled asset
 * version. Afterwards it asks the bundle manager for the stored config of every preset and sandbox
 * module. getPresetLocalMap parses the bundled JSON asset and keeps the accept-all result in a
 * static field.
 */
package com.duowan.biz.dynamicconfig.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.oak.OAKReactSDK;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.mtp.utils.Reflect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public final class ReactConfigHelper {

    /**
     * Predicate over module names. Wherever this class checks a filter, a null filter is treated
     * as rejecting every module.
     */
    public interface Filter<T> {
        boolean accept(T t);
    }

    /**
     * Identity matters: getPresetLocalMap caches only when given this exact instance, so an
     * equivalent new filter parses the asset on every call.
     */
    public static final Filter<String> acceptAllFilter = new Filter<String>() {
        @Override
        public boolean accept(String s) {
            return true;
        }
    };

    /**
     * 获取本地 RN的配置信息
     * 应该与远程配置一致
     *
     * @return 本地 RN 的配置信息
     */
    @Nullable
    public static Map<String, String> getKiwiLocalMap() {
        return getLocalMap(HYReact.getDefaultBaseModuleName(), acceptAllFilter);
    }

    /**
     * 获取本地 RN的配置信息
     * 应该与远程配置一致
     *
     * @param acceptConfig 接受的配置
     * @return 本地 RN 的配置信息
     */
    @Nullable
    public static Map<String, String> getKiwiLocalMap(final Filter<String> acceptConfig) {
        return getLocalMap(HYReact.getDefaultBaseModuleName(), acceptConfig);
    }

    @Nullable
    public static Map<String, String> getKiwiLocalMap(final Set<String> acceptModuleName) {
        // Module names are matched by CollectionUtils.contains with false as its third argument.
        return getLocalMap(HYReact.getDefaultBaseModuleName(), new Filter<String>() {
            @Override
            public boolean accept(String s) {
                return CollectionUtils.contains(acceptModuleName, s, false);
            }
        });
    }

    /**
     * Filled by the first successful asset parse with the accept-all filter and never cleared.
     * Only later accept-all calls return it.
     */
    public static Map<String, String> presetLocalMapCache;
    /**
     * Set to true once the SDK field reads true and a non-null base module name is given, and
     * never reset, so the reflective check stops after the first success.
     */
    public static boolean sdkInitialized = false;

    @SuppressLint("AvoidExMethodDefaultNull")
    public static Map<String, String> getDynamicLocalMap(final Filter<String> acceptConfig) {
        IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (configModule == null) {
            return getPresetLocalMap(BaseApp.gContext, acceptConfig);
        }
        IDynamicConfigResult configResult = configModule.getConfig();
        if (configResult == null) {
            return getPresetLocalMap(BaseApp.gContext, acceptConfig);
        }
        Map<String, String> config = configResult.getDynamiConfigMap();
        if (config == null) {
            return getPresetLocalMap(BaseApp.gContext, acceptConfig);
        }
        Set<Map.Entry<String, String>> entries = MapUtils.entrySet(config);
        // MapUtils.entrySet is not null-checked here, unlike in LZConfigHelper.
        if (entries.isEmpty()) {
            return getPresetLocalMap(BaseApp.gContext, acceptConfig);
        }
        // Parsed once before the loop with the same filter, so modules the filter rejects cannot
        // raise a remote version.
        final Map<String, String> kiwiPreset = getPresetLocalMap(BaseApp.gContext, acceptConfig);
        final Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : entries) {
            if (entry == null) {
                continue;
            }
            final String key = entry.getKey();
            if (TextUtils.isEmpty(key) || !key.startsWith("rn.")) {
                continue;
            }
            final String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // Prefixing "?" lets the value be parsed as a URI query. For example,
            // rnmodule=live&rnversion=1.2.0 gives the key rn.live with version 1.2.0. Entries
            // missing either parameter are skipped.
            final Uri queryUri = Uri.parse("?" + value);
            final String moduleName = ReactUriHelper.readString(queryUri, "rnmodule");
            String version = ReactUriHelper.readString(queryUri, "rnversion");
            if (moduleName == null || version == null) {
                continue;
            }
            if (acceptConfig == null || !acceptConfig.accept(moduleName)) {
                continue;
            }
            final String internalKey = "rn." + moduleName;
            // 如果本地安装包中也有这个模块的话, 对比本地安装在的版本, 选择版本高的
            // 防止小应用的远程模块版本比安装包低
            if (kiwiPreset != null) {
                final String assetsVersion = MapUtils.get(kiwiPreset, internalKey, null);
                // The asset version replaces the remote one only when isGreaterOrEqual returns a
                // positive number for the pair.
                if (assetsVersion != null && SemverHelper.isGreaterOrEqual(assetsVersion, version) > 0) {
                    version = assetsVersion;
                }
            }
            // Unlike the early returns, this map holds only modules present in the dynamic config;
            // modules found only in the asset are not added.
            MapUtils.put(result, internalKey, version);
        }
        return result;
    }

    /**
     * 获取本地 RN的配置信息
     * 应该与远程配置一致
     *
     * @return 本地 RN 的配置信息
     */
    @Nullable
    public static Map<String, String> getLocalMap(final String baseModuleName, final Filter<String> acceptConfig) {
        // Reads the static sInitialized field of the SDK class by reflection. A reflection failure
        // is logged and treated as not initialized.
        if (!sdkInitialized) {
            try {
                Object result = Reflect.on(OAKReactSDK.class).get("sInitialized");
                if (result instanceof Boolean) {
                    final Boolean initialized = (Boolean) result;
                    if (initialized && baseModuleName != null) {
                        sdkInitialized = true;
                    }
                }
            } catch (Exception e) {
                KLog.error("ReactConfigHelper", "[getLocalMap] %s", e);
            }
        }
        if (!sdkInitialized) {
            // 初始化前
            return getDynamicLocalMap(acceptConfig);
        }
        // 初始化后
        final List<HYRNAppBundleConfig> presetBundles = HYRNBundleManager.getInstance().getAssetsBundleList();
        final Map<String, Map<String, HYRNAppBundleConfig>> moduleBundles = HYRNBundleManager.getInstance().getSandboxBundleMap(baseModuleName);
        final Set<String> moduleKeys = new HashSet<>();
        // Preset asset bundles contribute their module names only when the filter accepts them.
        for (HYRNAppBundleConfig config : presetBundles) {
            if (config != null && config.moduleName != null) {
                if (acceptConfig == null || !acceptConfig.accept(config.moduleName)) {
                    continue;
                }
                CollectionUtils.add(moduleKeys, config.moduleName);
            }
        }
        // Sandbox module names are added as they are, without passing through acceptConfig.
        CollectionUtils.addAll(moduleKeys, MapUtils.keySet(moduleBundles), false);

        // use moduleKey to store versions
        final Map<String, String> localsMap = new HashMap<>();
        for (String moduleName : moduleKeys) {
            // Each name is resolved to its first stored config. Modules with no stored config, or
            // with a missing name or version, are left out of the map.
            final HYRNAppBundleConfig localBundle = getTargetLocalMap(baseModuleName, moduleName);
            if (localBundle == null || localBundle.moduleName == null || localBundle.version == null) {
                continue;
            }
            // The key uses the stored config's module name rather than the loop variable.
            MapUtils.put(localsMap, "rn." + localBundle.moduleName, localBundle.version);
        }
        return localsMap;
    }

    /**
     * 读取并解析 assets 里面预置的 hyrnbundle.json 配置
     *
     * @param context 上下文
     * @return hyrnbundle.json 文件里面保存的预置配置
     */
    public static Map<String, String> getPresetLocalMap(Context context, Filter<String> acceptConfig) {
        // Only the accept-all result is cached; other filters parse the assets again.
        Map<String, String> config = acceptConfig == acceptAllFilter ? ReactConfigHelper.presetLocalMapCache : null;
        if (config != null) {
            return config;
        }
        InputStream is = null;
        try {
            is = getAssetsBundleConfigStream(context);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int length;
            byte[] b = new byte[1024];
            while ((length = is.read(b)) != -1) {
                baos.write(b, 0, length);
            }
            // Decodes with the platform default charset before parsing the bundle list.
            String result = baos.toString();
            List<HYRNAppBundleConfig> presetAppBundleList = HYRNAppBundleConfig.parse(result);
            // The map is assigned only after the loop completes. A failed read or parse returns null.
            final Map<String, String> parsed = new HashMap<>();
            for (HYRNAppBundleConfig presetConfig : presetAppBundleList) {
                // A null filter yields an empty map.
                if (acceptConfig == null || !acceptConfig.accept(presetConfig.moduleName)) {
                    continue;
                }
                // Later entries with the same module name overwrite earlier ones.
                MapUtils.put(parsed, "rn." + presetConfig.moduleName, presetConfig.version);
            }
            config = parsed;
            if (acceptConfig == acceptAllFilter) {
                ReactConfigHelper.presetLocalMapCache = config;
            }
            is.close();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Null when the stream could not be opened, read or parsed, and an empty map when nothing
        // passed the filter.
        return config;
    }

    /**
     * Asks the bundle manager for the stored configs of one module under the base module, with
     * both flags true. It returns the first one, or null when none exist.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static HYRNAppBundleConfig getTargetLocalMap(String baseModuleName, String moduleName) {
        // find store rn config
        List<HYRNAppBundleConfig> locals = HYRNBundleManager.getInstance().storedAppConfigWithModule(baseModuleName, moduleName, true, true);
        if (locals != null && locals.size() > 0) {
            return ListUtils.get(locals, 0, null);
        }
        return null;
    }

    public static InputStream getAssetsBundleConfigStream(Context context) throws Exception {
        final AssetManager assetManager = context.getAssets();
        // The path is relative to the assets root, and the caller must close the returned stream.
        return assetManager.open("react/hyrnbundle.json");
    }
}
