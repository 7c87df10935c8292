/*
 * Implements the key-value store over one private SharedPreferences file named at construction.
 * Reads go straight to the preferences; writes share one lazily created editor and are committed
 * synchronously unless deferCommit is set, in which case they stay pending in that editor until it
 * is committed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements KeyValueStore {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public boolean deferCommit = false;

    public SharedPrefsStore(Context context, String name, boolean defaultAsFalse) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The editor is created on first write and reused, so writes made while deferCommit is true
     * accumulate in it and a later commit flushes them all.
     */
    public final SharedPreferences.Editor getEditor() {
        if (editor == null)
            editor = prefs.edit();
        return editor;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        try {
            editor.putInt(key, value);
            // commit returns false when writing to storage fails; with deferCommit set the value
            // is only staged in the editor.
            if (!deferCommit) {
                return editor.commit();
            }
        } catch (Exception e) {
        }
        // Reached with deferCommit set or after a caught exception; both report true.
        return true;
    }

    @Override
    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        try {
            editor.putLong(key, value);
            if (!deferCommit) {
                return editor.commit();
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        try {
            editor.putString(key, value);
            if (!deferCommit) {
                return editor.commit();
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        try {
            editor.putBoolean(key, value);
            if (!deferCommit) {
                return editor.commit();
            }
        } catch (Exception e) {
        }
        return true;
    }
}
