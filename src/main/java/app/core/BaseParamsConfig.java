package app.core;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reads over the params map; a missing or unparsable value gives the default.
 */
public abstract class BaseParamsConfig implements IParamsConfig {
    public final Map<String, String> mMap;
    public final SharedPreferences mPrefs;

    public BaseParamsConfig(Map<String, String> params, SharedPreferences preferences) {
        mMap = params != null ? params : new HashMap<String, String>();
        mPrefs = preferences;
    }

    @Override
    public Map<String, String> getMap() {
        return mMap;
    }

    @Override
    public String get(String key, String defVal) {
        String value = mMap.get(key);
        return value != null ? value : defVal;
    }

    @Override
    public boolean getBooleanValue(String key, boolean defVal) {
        String value = mMap.get(key);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defVal;
    }

    @Override
    public int getIntValue(String key, int defVal) {
        try {
            return Integer.parseInt(mMap.get(key).trim());
        } catch (Exception e) {
            return defVal;
        }
    }

    @Override
    public long getLongValue(String key, long defVal) {
        try {
            return Long.parseLong(mMap.get(key).trim());
        } catch (Exception e) {
            return defVal;
        }
    }

    @Override
    public float getFloatValue(String key, float defVal) {
        try {
            return Float.parseFloat(mMap.get(key).trim());
        } catch (Exception e) {
            return defVal;
        }
    }
}
