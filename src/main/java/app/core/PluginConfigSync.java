package app.core;

import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.Config;

/**
 * Moves a sticker setting from an old config key to its new key in the user config, so readers of
 * the new key see values saved under the old layout.
 */
public class PluginConfigSync {

    /**
     * Copies oldKey's value to newKey and removes oldKey, when oldKey is set and newKey is not
     * (a value already under newKey wins). type names the stored type: "String", "Boolean",
     * "Int", "Long" or "Float"; def is the value meaning "unset" for strings.
     */
    public static void migrateKey(String oldKey, String newKey, String type, Object def) {
        if (oldKey == null || newKey == null || oldKey.equals(newKey)) {
            return;
        }
        Config config = LoginApi.config();
        if (config == null || !config.contains(oldKey) || config.contains(newKey)) {
            return;
        }
        if ("Boolean".equals(type)) {
            config.setBoolean(newKey, config.getBoolean(oldKey, def instanceof Boolean && (Boolean) def));
        } else if ("Int".equals(type)) {
            config.setInt(newKey, config.getInt(oldKey, def instanceof Integer ? (Integer) def : 0));
        } else if ("Long".equals(type)) {
            config.setLong(newKey, config.getLong(oldKey, def instanceof Long ? (Long) def : 0L));
        } else if ("Float".equals(type)) {
            config.setFloat(newKey, config.getFloat(oldKey, def instanceof Float ? (Float) def : 0f));
        } else {
            String defStr = def == null ? "" : String.valueOf(def);
            String value = config.getString(oldKey, defStr);
            if (value == null || value.equals(defStr)) {
                config.remove(oldKey);
                return;
            }
            config.setString(newKey, value);
        }
        config.remove(oldKey);
    }
}
