/*
 * Experiment configuration built on BaseConfig's map and preferences. It caches a key-sorted
 * "key.value" string joined by commas, and drops that cache whenever replaceConfigMap or setValue
 * leave the inherited configChanged flag set. saveToPrefs serializes the whole map to JSON under a
 * fixed preferences key.
 */
package app.core;

import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;

import java.util.Map;
import java.util.TreeMap;

public class ExperimentConfig extends BaseConfig implements IExperimentConfig {

    /**
     * Null means the string must be rebuilt; an empty map caches "".
     */
    public String cachedMapString = null;


    public ExperimentConfig(Map<String, String> map, SharedPreferences sharedPreferences) {
        super(map, sharedPreferences);
    }

    @Override
    public String getExperimentMapString() {
        if (cachedMapString != null) {
            return cachedMapString;
        }
        if (configMap.isEmpty()) {
            cachedMapString = "";
        } else {
            StringBuilder sb = new StringBuilder();
            // The TreeMap copy sorts by key, so the output does not depend on configMap's order;
            // for example {b=2, a=1} gives "a.1,b.2".
            for (Map.Entry<String, String> entry : new TreeMap<>(configMap).entrySet()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(entry.getKey()).append(".").append(entry.getValue());
            }
            cachedMapString = sb.toString();
        }
        return cachedMapString;
    }

    @Override
    public void replaceConfigMap(Map<String, String> map) {
        super.replaceConfigMap(map);
        // The cache is kept when super reports no change, avoiding a needless rebuild.
        if (configChanged) {
            cachedMapString = null;
        }
    }

    @Override
    public void saveToPrefs(boolean asyncSave) {
        // Without preferences nothing is written and the failure is only logged.
        if (prefs == null) {
            MTPApi.LOGGER.error("ExperimentConfig", "ExperimentConfig saveToPrefs fail mPrefs is null");
            return;
        }
        String encodeString = DynamicConfigManager2.toJson(configMap);
        // apply() queues the disk write and returns at once; commit() writes synchronously on the
        // calling thread.
        if (asyncSave) {
            prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", encodeString).apply();
        } else {
            prefs.edit().putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", encodeString).commit();
        }
    }

    @Override
    public void setValue(String key, String value) {
        super.setValue(key, value);
        if (configChanged) {
            cachedMapString = null;
        }
    }


}
