/*
 * Copies a setting from an old key to a new key in the Config returned by LoginApi.config(), once
 * for each new key. A boolean stored under the new key plus the suffix KeyChangeHelper marks the
 * copy as done, and migrateValue checks that mark first. The type string picks the Config getter
 * and setter to use. If the default value does not match that type, an error is logged and nothing
 * is written, the mark included.
 */
package app.core;

import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;

import java.util.Set;

public class PreferenceMigrator {

    public static Config getConfig() {
        return LoginApi.config();
    }

    public static Boolean isMigrated(String key) {
        return getConfig().getBoolean(key + "KeyChangeHelper",false);
    }

    public static void markMigrated(String key, boolean value) {
        // Uses the async setter, unlike the value setters in migrateValue.
        getConfig().setBooleanAsync(key + "KeyChangeHelper", value);
    }

    public static void migrateValue(String oldKey, String newKey, String type, Object defaultValue) {

        if (isMigrated(newKey)) {
            return;
        }

        // A type string that matches no case copies nothing and leaves the key unmarked; a null
        // type makes the switch throw NullPointerException.
        switch (type) {
            case "String":
                if (defaultValue instanceof String) {
                    String value = getConfig().getString(oldKey, (String) defaultValue);
                    // The value is copied only when it differs from the default. If the old key
                    // holds the default or is missing, the new key stays unset, yet it is still
                    // marked so the old key is not read again.
                    if (!value.equals(defaultValue)) {
                        getConfig().setString(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of String");
                }
                break;
            case "Integer":
                if (defaultValue instanceof Integer) {
                    int value = getConfig().getInt(oldKey, (Integer) defaultValue);
                    if (value != (Integer) defaultValue) {
                        getConfig().setInt(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of integer");
                }
                break;
            case "Boolean":
                if (defaultValue instanceof Boolean) {
                    Boolean value = getConfig().getBoolean(oldKey, (Boolean) defaultValue);
                    if (value != (Boolean) defaultValue) {
                        getConfig().setBoolean(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of Boolean");
                }
                break;
            case "Long":
                if (defaultValue instanceof Long) {
                    long value = getConfig().getLong(oldKey, (Long) defaultValue);
                    if (value != (Long) defaultValue) {
                        getConfig().setLong(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of Long");
                }
                break;
            case "Float":
                if (defaultValue instanceof Float) {
                    float value = getConfig().getFloat(oldKey, (Float) defaultValue);
                    if (value != (Float) defaultValue) {
                        getConfig().setFloat(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of Float");
                }
                break;
            case "StringSet":
                if (defaultValue instanceof Set) {
                    Set<String> value = getConfig().getStringSet(oldKey, (Set<String>) defaultValue);
                    // For sets the test is emptiness, not equality to the default, so a non-empty
                    // default is written even when the old key is missing.
                    if (value.size() != 0) {
                        getConfig().setStringSet(newKey, value);
                    }
                    markMigrated(newKey, true);
                } else {
                    L.error("KeyChangeHelper", "defaultValue not instance of StringSet");
                }
                break;
        }
    }
}
