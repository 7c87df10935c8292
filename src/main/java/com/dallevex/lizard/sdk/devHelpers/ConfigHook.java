/*
 * Keeps a map from template names to replacement URLs and uses it to redirect template URLs during
 * development. The singleton loads that map and an enable switch from shared preferences once,
 * when getInstance is first called. QR handling fills the map through putEntry and the enable
 * setters, which also rewrite the stored copy, while getHookUrl reads only the in-memory map. The
 * map and the enable flag are static, so every caller shares them.
 */
package com.dallevex.lizard.sdk.devHelpers;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.manager.LZSharedPreferenceMgr;
import com.dallevex.lizard.sdk.utils.LZUriHelper;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class ConfigHook {
    public static final String SP_KEY_HOOK_CONFIGS = "lz_hook_configs";
    public static final String SP_KEY_SWITCH = "lz_hook_switch";

    public static boolean sEnableHook = false;

    public static class Holder {
        public static final ConfigHook INSTANCE = new ConfigHook();
    }

    /**
     * Shared by all callers and read by getHookUrl. It is filled from storage when the singleton
     * is built, and later by putEntry.
     */
    public static final Map<String, String> configs = new HashMap<>();

    /**
     * Runs from the private constructor, so stored hooks and the stored switch are loaded only
     * once. Stored entries are added to whatever configs already holds.
     */
    private void initHookConfigs() {
        sEnableHook = LZSharedPreferenceMgr.instance().readBoolean(SP_KEY_SWITCH, false);
        Map<String, String> temp = readHookConfigs();
        if (!FP.empty(temp)) {
            MapUtils.putAll(configs, temp);
        }
    }

    /**
     * Returns null when the preference key is absent; otherwise the stored JSON is parsed as a
     * string-to-string map.
     */
    private Map<String, String> readHookConfigs() {
        String value = LZSharedPreferenceMgr.instance().readString(SP_KEY_HOOK_CONFIGS, null);
        if (value != null) {
            return new Gson().fromJson(value, new TypeToken<Map<String, String>>(){}.getType());
        }
        return null;
    }

    /**
     * A null or empty map is stored as an empty string rather than removing the key.
     */
    private void writeHookConfigs(Map<String, String> hookConfigs) {
        if (FP.empty(hookConfigs)) {
            LZSharedPreferenceMgr.instance().writeString(SP_KEY_HOOK_CONFIGS, "");
            return;
        }
        String value = new Gson().toJson(hookConfigs, new TypeToken<Map<String, String>>(){}.getType());
        LZSharedPreferenceMgr.instance().writeString(SP_KEY_HOOK_CONFIGS, value);
    }

    public static ConfigHook getInstance() {
        return Holder.INSTANCE;
    }

    public String getHookUrl(String originUrl) {
        LZTplConfig config = LZTplConfig.createWithUri(Uri.parse(originUrl));
        String hookUrl = MapUtils.get(configs, config.name, null);
        if (hookUrl != null) {
            if (!hookUrl.startsWith("ws:")) {
                Map<String, String> params = LZUriHelper.routerParams(originUrl);
                for (String k : MapUtils.keySet(params)) {
                    hookUrl += String.format("&%s=%s", k, MapUtils.get(params, k, ""));
                }
            }
        }
        return hookUrl != null ? hookUrl : originUrl;
    }

    public boolean isHookEnabled() {
        return sEnableHook;
    }

    public void putEntry(String key, String value) {
        MapUtils.put(configs, key, value);
    }

    /**
     * Sets only the in-memory flag. The stored hooks are cleared and the stored switch is written
     * as false, so nothing carries over to the next start, while entries already in configs stay.
     */
    public void setHookEnableForTemp(boolean enable) {
        sEnableHook = enable;
        writeHookConfigs(null);
        LZSharedPreferenceMgr.instance().writeBoolean(SP_KEY_SWITCH, false);
    }

    /**
     * Stores the switch as persistent and adds hookName to the stored map, keeping earlier stored
     * entries. The in-memory configs map is not changed here, so callers put the entry separately.
     */
    public void setHookEnablePersistent(boolean enable, boolean persistent, String hookName, String realUrl) {
        sEnableHook = enable;
        LZSharedPreferenceMgr.instance().writeBoolean(SP_KEY_SWITCH, persistent);

        Map<String, String> temp = readHookConfigs();
        if (temp == null) {
            temp = new HashMap<>();
        }
        MapUtils.put(temp, hookName, realUrl);
        writeHookConfigs(temp);
    }

    private ConfigHook() {
        initHookConfigs();
    }
}
