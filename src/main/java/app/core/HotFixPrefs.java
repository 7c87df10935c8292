package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;

/**
 * Hotfix flags shared by the main and the patch-query processes. The key/value form uses the
 * "mivirix" file; the other form names its own file.
 */
public class HotFixPrefs {

    private static final String NAME = "mivirix";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs(MTPApi.CONTEXT.getApplicationContext(), NAME).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs(MTPApi.CONTEXT.getApplicationContext(), NAME).edit().putInt(key, value).commit();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getString(Context context, String name, String key) {
        return prefs(context, name).getString(key, "");
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).commit();
    }
}
