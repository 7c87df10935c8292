/*
 * Builds a map from prefixed template names to version strings, where each key is the prefix plus
 * a name. The template manager's version map is tried first. If that throws, getFromCache rebuilds
 * the map from the dynamic config service, keeping only keys with the prefix. It then merges the
 * template list read from a JSON asset, and the asset version wins when it ranks higher or the
 * entry is missing. parsePresetConfigsFromAssets reads that asset through
 * getAssetsBundleConfigStream.
 */
package com.duowan.biz.dynamicconfig.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.manager.LZCompareUtils;
import com.dallevex.lizard.sdk.manager.LZTplManager;
import com.dallevex.lizard.sdk.utils.LZUriHelper;
import com.dallevex.mtp.utils.FP;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public final class LZConfigHelper {

    /**
     * Key prefix shared by the manager query, the filter on dynamic config keys and every key
     * written into the result maps.
     */
    static final String LZ_PREFIX = "lz.";

    public static Map<String, String> getKiwiLocalMap() {
        try {
            // Any exception here, not only a failed lookup, sends the call to the cache-and-assets
            // rebuild below.
            Map<String, String> localMap = LZTplManager.instance().getVersionMap(LZ_PREFIX);
            if (ArkValue.debuggable()) {
                KLog.debug("LZConfigHelper", "[getKiwiLocalMap] getFromSDK : %s", localMap);
            }
            return localMap;
        } catch (Exception e) {
            KLog.error("LZConfigHelper", "[getKiwiLocalMap] %s", e);
            return getFromCache();
        }
    }

    public static InputStream getAssetsBundleConfigStream() throws Exception {
        final AssetManager assetManager = BaseApp.gContext.getAssets();
        // The path is relative to the assets root, and the caller owns the returned stream and
        // must close it.
        return assetManager.open("lizard/LZTemplate.json");
    }

    /**
     * Always returns a non-null map, which is empty when the service, its result and the asset all
     * yield nothing.
     */
    public static Map<String, String> getFromCache() {
        final IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        final Map<String, String> map = new HashMap<>();

        if (configModule != null) {
            final IDynamicConfigResult configResult = configModule.getConfig();
            if (configResult != null) {
                final Map<String, String> config = configResult.getDynamiConfigMap();
                if (config != null) {
                    final Set<Map.Entry<String, String>> entries = MapUtils.entrySet(config);
                    if (entries != null) {
                        for (Map.Entry<String, String> entry : entries) {
                            if (entry == null) {
                                continue;
                            }
                            final String key = entry.getKey();
                            // Only keys with the prefix are used, and the key itself is then
                            // dropped because the output key is rebuilt from the parsed name.
                            if (TextUtils.isEmpty(key) || !key.startsWith(LZ_PREFIX)) {
                                continue;
                            }
                            final String value = entry.getValue();
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            Map<String, String> queryMap = LZUriHelper.parseInternalParams(value);
                            // Missing parameters fall back to empty strings, so an entry without a
                            // name lands under the bare prefix and one without a version maps to
                            // an empty string. Later entries with the same name overwrite earlier
                            // ones.
                            final String name = LZUriHelper.readFromMap(queryMap, "_name", "");
                            final String version = LZUriHelper.readFromMap(queryMap, "_ver", "");
                            MapUtils.put(map, LZ_PREFIX + name, version);
                        }
                    }
                }
            }
        }

        // 合并assets中预置的配置

        final List<LZTplConfig> configList = parsePresetConfigsFromAssets();
        if (!FP.empty(configList)) {
            for (LZTplConfig config : configList) {
                if (config == null || FP.empty(config.name)) {
                    continue;
                }
                // 如果缓存中没有这个, 或者缓存中的值小于assets的值, 以assets为准
                final String version = MapUtils.get(map, LZ_PREFIX + config.name, "");
                // An empty or missing cached version always yields to the asset. Otherwise the
                // asset wins only when compare is positive: if compare ranks asset 1.3 above
                // cached 1.2, 1.3 is stored, while an equal version keeps the cached one.
                if (FP.empty(version) || LZCompareUtils.compare(config.version, version) > 0) {
                    MapUtils.put(map, LZ_PREFIX + config.name, config.version);
                }
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug("LZConfigHelper", "[getFromCache] result: %s", map);
        }
        return map;
    }

    /**
     * load config json from assets
     */
    public static List<LZTplConfig> parsePresetConfigsFromAssets() {
        InputStream is = null;
        try {
            if (ArkValue.debuggable()) {
                KLog.debug("LZConfigHelper", "[parsePresetConfigsFromAssets]");
            }
            is = getAssetsBundleConfigStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int length;
            byte[] b = new byte[1024];
            // Copies the asset in 1024-byte chunks until read reports end of stream.
            while ((length = is.read(b)) != -1) {
                baos.write(b, 0, length);
            }
            // Decodes with the platform default charset.
            String result = baos.toString();
            // The asset stream is also closed in finally when an exception skips this.
            is.close();
            baos.close();
            Type type = new TypeToken<List<LZTplConfig>>() {
            }.getType();
            // Returns null on any read or parse error, and Gson also returns null for an empty
            // file, so callers must treat null as no presets.
            return new Gson().fromJson(result, type);
        } catch (Exception e) {
            KLog.error("LZConfigHelper", "can not read template.json \n%s", e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
