/*
 * Holds per-module overrides for React Native load addresses, keyed by a normalized module name,
 * and rewrites outgoing URIs with them. Entries come from three places: the locally saved config
 * read once when the singleton is built, addInterceptor for hookrnconfig links, and intercept,
 * which fetches JSON from a config server for "confighook:" links. getDevHookUri, getHookUri and
 * hasDevHookUri normalize the module with getModuleForKey before looking it up, and then merge
 * queries through replaceQuery. Writers hold the map's own monitor, while the lookup methods lock
 * the instance.
 */
package com.dallevex.hybrid.react.dev;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.LocalHookConfigManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.core.MapUtils;
import app.core.CollectionUtils;

/**
 * 调试扫码后的配置替换以及存储本地配置
 */
public class ConfigHook extends AbsQrCodeInterceptor {

    public static final String TAG = "ConfigHook";
    public static final String NAME = "confighook";
    public static final String PREFIX = NAME + ":";

    /**
     * key = module value = url
     */
    public final Map<String, String> sConfig = Collections.synchronizedMap(new HashMap<>());

    public static ConfigHook getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The nested holder makes the constructor, and so the disk read, run only on the first
     * getInstance call.
     */
    public static class Holder {
        public static final ConfigHook INSTANCE = new ConfigHook();
    }

    private ConfigHook() {
        // Any failure while reading the saved config is swallowed, and the instance starts with an
        // empty map.
        try {
            // 读取本地保存的配置
            MapUtils.putAll(sConfig, (Map<String, String>) LocalHookConfigManager.readConfig());
        } catch (Exception ignored) {
        }
    }

    /**
     * Normalizes the lookup key: an empty module falls back to rnEntry, and the text after the
     * first dash is kept. For example "kiwi-ModuleList" gives "ModuleList" and "a-b-c" gives
     * "b-c". A value without a dash, or an empty one, is returned unchanged.
     */
    public static synchronized String getModuleForKey(String module, String rnEntry) {
        if (TextUtils.isEmpty(module)) {
            module = rnEntry;
        }
        if (TextUtils.isEmpty(module) || !module.contains("-")) {
            return module;
        }

        return module.substring(module.indexOf("-") + 1);
    }

    /**
     * 替换参数，只替换 query
     */
    public static Uri replaceQuery(@NonNull Uri uri1, String uri2) {
        if (TextUtils.isEmpty(uri2)) {
            return uri1;
        }

        // The builder keeps uri1's scheme, authority and path, but its query is rebuilt from
        // scratch.
        final Uri.Builder builder = uri1.buildUpon().clearQuery();
        Uri parseUri2;
        // A bare query such as "a=1&b=2" gets a leading "?" so that Uri can parse it into
        // parameters.
        if (!uri2.contains("?")) {
            parseUri2 = Uri.parse("?" + uri2);
        } else {
            parseUri2 = Uri.parse(uri2);
        }

        try {
            final Set<String> paramUri1 = uri1.getQueryParameterNames();
            final Set<String> paramUri2 = parseUri2.getQueryParameterNames();
            final Set<String> newParam = new HashSet<>();
            CollectionUtils.addAll(newParam, paramUri1, false);
            CollectionUtils.addAll(newParam, paramUri2, false);
            // Builds the union of the parameter names. A non-empty value from uri2 wins, and
            // otherwise uri1's value is used. For uri1 "...?a=1&b=2" and uri2 "b=3", the result
            // carries a=1 and b=3. Only the first value of each name is kept, and the order
            // follows the set's iteration.
            for (String param : newParam) {
                String value = parseUri2.getQueryParameter(param);
                if (TextUtils.isEmpty(value)) {
                    value = uri1.getQueryParameter(param);
                }
                builder.appendQueryParameter(param, value);
            }

            uri1 = builder.build();
        } catch (Exception e) {
            // On failure the original uri1 is returned; the partially filled builder is discarded.
            ReactLog.error(TAG, "%s", e);
        }

        return uri1;
    }

    /**
     * 添加拦截器
     */
    public boolean addInterceptor(Uri uri) {
        // Opaque URIs such as "mailto:x" expose no query parameters, so they are rejected.
        if (null == uri || uri.isOpaque() || Uri.EMPTY.equals(uri)) {
            return false;
        }

        // 将 hookrnconfig 替换为 newrn
        String newVal = uri.toString().replace("hyaction=hookrnconfig", "hyaction=newrn");

        String module = ReactUriHelper.readString(uri, "rnmodule");
        String entry = ReactUriHelper.readString(uri, "rnentry");

        module = getModuleForKey(module, entry);
        synchronized (sConfig) {
            MapUtils.put(sConfig, module, newVal);
        }

        return true;
    }

    /**
     * 生成新的 {@link Uri}，获取调试链接配置
     */
    public synchronized Uri getDevHookUri(String module, String rnEntry, @NonNull Uri uri) {
        // The incoming URI only supplies query parameters here. The stored address provides
        // scheme, host and path, and the incoming parameters override the stored ones where they
        // are non-empty.
        if (uri.isOpaque()) {
            return uri;
        }

        module = getModuleForKey(module, rnEntry);
        if (TextUtils.isEmpty(module)) {
            return uri;
        }
        String uri2 = MapUtils.get(sConfig, module, "");
        if (TextUtils.isEmpty(uri2)) {
            return uri;
        }

        // 非正常 Uri 则忽略
        Uri newUri = Uri.parse(uri2);
        if (newUri.isOpaque()) {
            return uri;
        }

        // 替换参数
        return replaceQuery(newUri, uri.toString());
    }

    /**
     * 生成新的 {@link Uri}
     */
    public synchronized Uri getHookUri(String module, String rnEntry, @NonNull Uri uri) {
        if (uri.isOpaque()) {
            return uri;
        }

        module = getModuleForKey(module, rnEntry);
        if (TextUtils.isEmpty(module)) {
            return uri;
        }
        // 替换参数
        return replaceQuery(uri, MapUtils.get(sConfig, module, ""));
    }

    /**
     * 判断是否存在调试配置地址
     */
    public synchronized boolean hasDevHookUri(String module, String rnEntry) {
        module = getModuleForKey(module, rnEntry);
        if (TextUtils.isEmpty(module)) {
            return false;
        }
        String uri2 = MapUtils.get(sConfig, module, "");
        // True only for stored bundle addresses, not for bare query-string overrides.
        return uri2 != null && uri2.contains(".bundle?");
    }

    @Override
    public boolean intercept(@NonNull String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(PREFIX)) {
            final String requestUrl = url.replaceFirst(PREFIX, "http://");
            // 查询配置服务器
            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] response) {

                    try {
                        String value = new String(response);
                        JSONObject jsonObject = new JSONObject(value);

                        final String configKey = jsonObject.optString("configKey");
                        // The config is saved only when "save" is present and true; a response
                        // without the key is applied but not persisted.
                        final boolean isSave = jsonObject.has("save") && jsonObject.optBoolean("save", true);

                        final JSONObject jsonConfig = jsonObject.optJSONObject("configValue");
                        final String androidConfig = jsonConfig != null ? jsonConfig.optString("android", null) : null;
                        if (TextUtils.isEmpty(androidConfig)) {
                            showToast(getApplicationContext(), "查询配置为空");
                            return;
                        }

                        // 加载的是 bundle 包
                        if (androidConfig.contains(".bundle?")) {
                            // The appended "&platform=android" assumes the address already has a
                            // query, which the ".bundle?" check guarantees.
                            String newConfig = androidConfig + "&platform=android";
                            synchronized (sConfig) {
                                MapUtils.put(sConfig, configKey, newConfig);
                                // 保存本地
                                if (isSave) {
                                    LocalHookConfigManager.saveNewConfig(configKey, newConfig);
                                }
                                String msg = String.format("%s 调试配置已生效", configKey);

                                showToast(getApplicationContext(), msg);
                            }
                        } else {
                            // A non-bundle value is treated as a query string. It is parsed with a
                            // leading "?" only to read rnversion for the toast, and "0" is shown
                            // if the parse is opaque.
                            Uri uri = Uri.parse("?" + androidConfig);
                            final String version = uri.isOpaque() ? "0" : uri.getQueryParameter("rnversion");
                            final String msg = String.format("%s 版本 %s 已生效", configKey, version);

                            if (!TextUtils.isEmpty(androidConfig)) {
                                synchronized (sConfig) {
                                    MapUtils.put(sConfig, configKey, androidConfig);
                                    // 保存本地
                                    if (isSave) {
                                        LocalHookConfigManager.saveNewConfig(configKey, androidConfig);
                                    }

                                    showToast(getApplicationContext(), msg);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    final String msg = String.format("请求配置服务器失败[%d]:%s", statusCode, requestUrl);
                    showToast(getApplicationContext(), msg);
                    ReactLog.error(TAG, "request confighook failed %d %s", statusCode, error);
                }
            });

            return true;
        }

        return false;
    }
}
