/*
 * Lazily creates one shared wrapper around the default SharedPreferences and exposes boolean reads
 * and writes. getInstance falls back to init with the plugin proxy's context, so init's context
 * matters only when init runs first. Later init calls return the existing instance and ignore
 * their argument.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsManager {

    public static SharedPrefsManager instance;

    public SharedPreferences preferences;

    public static synchronized SharedPrefsManager getInstance() {
        if (instance == null) {
            SharedPrefsManager.init(PluginProxy.getInstance().getContext());
        }
        return instance;
    }

    public static synchronized SharedPrefsManager init(Context context) {
        if (instance == null) {
            instance = new SharedPrefsManager(context);
        }

        return instance;
    }

    public SharedPrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        // apply writes asynchronously: getBoolean sees the value at once, but it may reach disk
        // later.
        preferences.edit().putBoolean(key, value).apply();
    }
}
