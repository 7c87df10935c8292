package com.duowan.kiwi.springboard.router;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.draviria.krouter.KRBuilder;

import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.RouterInterceptor;
import app.core.ServiceCenter2;

public class BlackListInterceptor implements RouterInterceptor {

    /**
     * Null until a config parses, and again after a JsonParseException.
     */
    public Map<String, String> blackToastMap = null;
    public String lastConfig = "";

    /**
     * Parsing is skipped while the config string is unchanged, so Gson runs only when the dynamic
     * config changes; malformed JSON leaves no map.
     */
    public final void parseConfig(String configData) {
        if (TextUtils.equals(configData, lastConfig)) {
            return;
        }
        // Recorded before parsing, so a malformed string is not retried until the config value
        // changes.
        lastConfig = configData;
        try {
            blackToastMap = new Gson().fromJson(configData, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonParseException e) {
            blackToastMap = null;
        }
    }

    @Override
    public boolean onIntercepting(Context context, KRBuilder krBuilder) {
        // A null or empty URI is never intercepted.
        if (krBuilder.getUri() == null || TextUtils.isEmpty(krBuilder.getUri().toString())) {
            return false;
        }
        String uri = krBuilder.getUri().toString();
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // Without the dynamic config service, every route passes.
        if (dynamicConfigModule != null) {
            parseConfig(dynamicConfigModule.getString("key_router_black_toast_map", ""));
            if (blackToastMap == null || blackToastMap.isEmpty()) {
                return false;
            }
            Set<Map.Entry<String, String>> entries = MapUtils.entrySet(blackToastMap);
            if (entries == null) {
                return false;
            }
            for (Map.Entry<String, String> stringStringEntry : entries) {
                // Matches by substring, not prefix or equality; the first match in the entry set's
                // iteration order decides the toast.
                if (uri.contains(stringStringEntry.getKey())) {
                    // An empty value falls back to the default error text.
                    ToastUtil.showToast(TextUtils.isEmpty(stringStringEntry.getValue()) ? "路由错误" : stringStringEntry.getValue());
                    return true;
                }
            }
        }
        return false;
    }
}
