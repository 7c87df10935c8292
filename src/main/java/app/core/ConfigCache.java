/*
 * Reads and writes per-presenter config entries in the Config store bound to ArkValue.gContext.
 * Each key is built by putting a presenter uid and a 0/1 flag into one of three key formats.
 * Entries take one of two shapes. loadGetConfigRsp decodes a Base64 string into a GetConfigRsp.
 * The presenter cache pair stores a flat JSON object of string pairs, written by
 * setPresenterConfigCache and read back by getPresenterConfigCache.
 */
package app.core;

import android.util.Base64;

import com.duowan.HUYA.GetConfigRsp;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.WupHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置缓存的读写
 */


public class ConfigCache {

    public static String presenterConfigKeyFormat =  "presenter_config_cache_%d_%d";
    public static String dynamicConfigKeyFormat = "dynamic_config_cache_%d_%d";
    public static String experimentConfigKeyFormat = "experiment_config_cache_%d_%d";

    public static Config getConfig() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static String formatKey(String format, long presenterUid, boolean isMobile) {
        // true maps to 0 and false to 1; for example, uid 42 with true gives
        // presenter_config_cache_42_0.
        return String.format(format, presenterUid, isMobile ? 0 : 1);
    }

    public static GetConfigRsp loadGetConfigRsp(long presenterUid) {
        // The key flag comes from ArkValue.debuggable(), and a missing or empty entry returns null
        // before any decoding.
        String presenterConfigKey = formatKey(presenterConfigKeyFormat, presenterUid, ArkValue.debuggable());
        String config = getConfig().getString(presenterConfigKey, "");
        if (config == null || "".equals(config)) {
            return null;
        }
        byte[] sourcePoDecode = Base64.decode(config.getBytes(), 0);
        GetConfigRsp rsp = WupHelper.parseJce(sourcePoDecode, new GetConfigRsp());
        return rsp;
    }

    public static Map<String, String> getPresenterConfigCache(String presenterConfigKey) {
        try {
            String config = getConfig().getString(presenterConfigKey, "");
            // No entry gives an empty map, while a parse failure is logged and returns null, so
            // callers must handle both.
            if (config.isEmpty()) {
                return new HashMap<>();
            }
            JSONObject jsonObject = new JSONObject(config);
            Map<String, String> jsonMap = new HashMap<>();
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                String value = jsonObject.getString(key);
                MapUtils2.put(jsonMap, key, value);
            }
            return jsonMap;
        } catch (Exception e) {
            L.error("DynamicSPConfig", e);
        }
        return null;
    }


    public static void setPresenterConfigCache(String presenterConfigKey, Map<String, String> cacheValue) {
        try {
            JSONObject jsonObject = new JSONObject(cacheValue);
            // On failure only the message is logged and nothing is written.
            getConfig().setStringAsync(presenterConfigKey, jsonObject.toString());
        } catch (Exception e) {
            L.error("DynamicSPConfig", e.getMessage());
        }
    }
}
