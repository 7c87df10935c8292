/*
 * Turns a dynamic-config parameter map into a nested JSON config. Keys that begin with "monitor."
 * lose that prefix, are sorted, and are grouped by the text before their first underscore; each
 * group becomes a JSON object whose values are typed as boolean, long or string. The constructor
 * registers as a listener and builds from the current map. requestConfig asks for a fresh query,
 * and the first onParamsConfigResult rebuilds the config and hands it to the callback, while later
 * results are ignored.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SreConfigLoader implements IDataConfigListener {
    public SreConfigCallback callback;
    public String configName;
    public Map<String, String> filteredParams = new HashMap<>();
    public boolean hasResult = false;
    public JSONObject sreConfig;
    public Map<String, String> paramsMap;

    public SreConfigLoader(SreConfigCallback callback, String configName) {
        MTPApi.LOGGER.info("SreConfigLoader", "SreConfigLoader init");
        this.callback = callback;
        this.configName = configName;
        DynamicConfigManager.getInstance(configName).registerListener(this);
        this.paramsMap = DynamicConfigManager.getInstance(configName).getParamsConfig().getMap();
        buildJson();
    }

    /**
     * Copies each "monitor."-prefixed entry into filteredParams, keyed by the text after the first
     * dot, so "monitor.net_rate" becomes "net_rate". Entries already in filteredParams are kept.
     */
    private Map<String, String> filterMap() {
        if (this.paramsMap == null) {
            this.paramsMap = DynamicConfigManager.getInstance(this.configName)
                .getParamsConfig().getMap();
        }
        for (Map.Entry<String, String> entry : this.paramsMap.entrySet()) {
            if (entry != null && entry.getKey().startsWith("monitor.")) {
                this.filteredParams.put(
                    entry.getKey().substring(entry.getKey().indexOf(".") + 1),
                    entry.getValue());
            }
        }
        return this.filteredParams;
    }

    public synchronized JSONObject buildJson() {
        filterMap();
        // With no monitor entries nothing is built, null is returned and sreConfig keeps its
        // previous value.
        if (this.filteredParams == null || this.filteredParams.size() <= 0) {
            MTPApi.LOGGER.error("SreConfigLoader", "buildSreConfig null");
            return null;
        }
        this.sreConfig = new JSONObject();
        JSONObject sonObject = null;
        String tmpPrefix = "";
        List<String> keyList = new ArrayList(this.filteredParams.keySet());
        // Sorting places keys that share a prefix next to each other, so the loop can close one
        // object each time the prefix changes.
        Collections.sort(keyList);
        try {
            // keys are "<prefix>_<name>"; sorted keys are grouped into one object per prefix
            for (String key : keyList) {
                if (TextUtils.isEmpty(tmpPrefix)) {
                    tmpPrefix = getPrefix(key);
                    sonObject = new JSONObject();
                    putSubValue(getSuffix(key), this.filteredParams.get(key), sonObject);
                } else {
                    String prefix = getPrefix(key);
                    // A prefix change stores the finished group under its prefix before a new
                    // object is begun.
                    if (!TextUtils.equals(tmpPrefix, prefix)) {
                        this.sreConfig.put(tmpPrefix, sonObject);
                        tmpPrefix = prefix;
                        sonObject = new JSONObject();
                    }
                    putSubValue(getSuffix(key), this.filteredParams.get(key), sonObject);
                }
                // The last key has no following prefix change, so its group is stored here. Worked
                // case: sorted keys a_x, a_y and b_z give {"a":{x,y},"b":{z}}.
                if (keyList.get(keyList.size() - 1).equals(key)) {
                    this.sreConfig.put(getPrefix(key), sonObject);
                }
            }
        } catch (JSONException e) {
            // On a JSON error the partly built sreConfig is still logged and returned.
            e.printStackTrace();
            MTPApi.LOGGER.error("SreConfigLoader", "buildJson exception: " + e.getMessage());
        }
        MTPApi.LOGGER.info("SreConfigLoader", "config: " + this.sreConfig.toString());
        return this.sreConfig;
    }

    /**
     * "1" becomes true, "0" becomes false, text that MetricUtils.isNumeric accepts becomes a long,
     * and anything else stays a string; an empty key or value is logged and skipped.
     */
    public final void putSubValue(String key, String value, JSONObject sonObject) {
        try {
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
                MTPApi.LOGGER.error("SreConfigLoader", "key or value is empty");
            } else if (value.equals("1")) {
                sonObject.put(key, true);
            } else if (value.equals("0")) {
                sonObject.put(key, false);
            } else if (MetricUtils.isNumeric(value)) {
                sonObject.put(key, Long.parseLong(value));
            } else {
                sonObject.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error("SreConfigLoader", "buildSubObj exception: " + e.getMessage());
        } catch (NumberFormatException e2) {
            NumberFormatException e3 = e2;
            e3.printStackTrace();
            MTPApi.LOGGER.error("SreConfigLoader", "buildSubObj exception: " + e3.getMessage());
        }
    }

    public JSONObject getConfig() {
        return this.sreConfig;
    }

    /**
     * Queries only when the long-link API is initialised, setting a fresh random request tag
     * before each query.
     */
    public void requestConfig() {
        if (NS.isApiInit(NSLongLinkApi.class)) {
            DynamicConfigManager.getInstance(this.configName).setRequestTag(UUID.randomUUID().toString());
            DynamicConfigManager.getInstance(this.configName).queryDynamicConfig("monitorsdk");
        } else {
            MTPApi.LOGGER.error("SreConfigLoader", "getSreConfig NS NOT INIT");
        }
    }

    /**
     * Text before the first underscore, or "" when there is none: "net_rate_max" gives "net".
     */
    public final String getPrefix(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        int index = key.indexOf("_");
        return index != -1 ? key.substring(0, index) : "";
    }

    /**
     * Text after the first underscore, or "" when there is none: "net_rate_max" gives "rate_max".
     */
    public final String getSuffix(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        int index = key.indexOf("_");
        return index != -1 ? key.substring(index + 1) : "";
    }

    @Override
    public void onParamsConfigResult(Map<String, String> map, String s) {
        // Only the first result is used. hasResult is set after the callback, so it stays false if
        // buildJson or the callback throws.
        if (this.hasResult) {
            MTPApi.LOGGER.info("SreConfigLoader", "has result is true");
            return;
        }
        this.paramsMap = map;
        buildJson();
        // When the new map held no monitor keys, the callback gets the previous sreConfig, or null
        // if none was ever built.
        this.callback.onConfig(this.sreConfig);
        this.hasResult = true;
        MTPApi.LOGGER.info("SreConfigLoader", "onParamsConfigResult");
    }

    @Override
    public void onExperimentResult(Map<String, String> map, String s) {
    }

    @Override
    public void onDynamicConfigRequestError(String s, String s1) {
    }
}
