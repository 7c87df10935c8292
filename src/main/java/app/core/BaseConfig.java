package app.core;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value config kept in memory; configChanged tells whether the last replace or set changed it.
 */
public abstract class BaseConfig implements IDataConfig {
    public Map<String, String> configMap;
    public final SharedPreferences prefs;
    public boolean configChanged;

    public BaseConfig(Map<String, String> map, SharedPreferences sharedPreferences) {
        configMap = map != null ? map : new HashMap<String, String>();
        prefs = sharedPreferences;
    }

    @Override
    public Map<String, String> getMap() {
        return configMap;
    }

    public void replaceConfigMap(Map<String, String> map) {
        Map<String, String> newMap = map != null ? map : new HashMap<String, String>();
        configChanged = !configMap.equals(newMap);
        configMap = newMap;
    }

    public void setValue(String key, String value) {
        String old = configMap.put(key, value);
        configChanged = old == null ? value != null : !old.equals(value);
    }
}
