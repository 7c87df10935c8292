/*
 * Keeps one shared wrapper around a private SharedPreferences file named after the package with
 * "_sm" appended. getInstance builds it on demand, and init can build it from an explicit context.
 * String reads return null for a missing key, and writes are asynchronous.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mobile.security.script.utils.AndroidUtil;

public class PreferenceCache {

    public static PreferenceCache instance = null;
    public SharedPreferences prefs = null;

    /**
     * For package "pkg" the file is "pkg_sm".
     */
    public PreferenceCache(Context mContext) {
        prefs = mContext.getSharedPreferences(mContext.getPackageName() + "_sm", Context.MODE_PRIVATE);
    }

    /**
     * The first call builds the instance from the context held by AndroidUtil. Later calls
     * return the same instance.
     */
    public static synchronized PreferenceCache getInstance() {
        if (instance == null) {
            init(AndroidUtil.getContext());
        }
        return instance;
    }

    /**
     * Not synchronized; the first context wins, later contexts are ignored, and the log line is
     * written on every call.
     */
    public static PreferenceCache init(Context context) {
        LogFacade3.logInfo("SMCache", "Preference initPreference");
        if (instance == null) {
            instance = new PreferenceCache(context);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString2(String key, String value) {
        // apply updates memory at once and writes to disk in the background, reporting no success
        // or failure.
        prefs.edit().putString(key, value).apply();
    }
}
