/*
 * Wraps a SharedPreferences instance with untyped get and put by key. fromContext opens a private
 * preferences file by name through the application context. getValue returns the stored object, or
 * null when the key is absent. putValue chooses the typed putter from the value's runtime type and
 * saves with apply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

/**
 * UserDefaults 是 kv 小数据量存取的组件
 * 可以用于简单类型信息的存取, 如获取布尔信息, 只需要
 * userDefaults.getValue("key")
 *
 * 设置信息只需要改为 putValue(key, newValue)
 *
 * @see android.content.SharedPreferences
 */
public class UserDefaults {

    public final SharedPreferences prefs;

    public UserDefaults(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static UserDefaults fromContext(final Context context, final String name) {
        // The application context is used, so the result keeps no reference to the given Activity
        // or other short-lived context. A null context, or one with no application context, throws
        // NullPointerException.
        Context applicationContext = context == null ? null : context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("context can not be null");
        }
        final SharedPreferences sp = applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return new UserDefaults(sp);
    }

    public final void ensurePrefs() {
        if (prefs == null) {
            throw new NullPointerException("sp can not be null");
        }
    }

    public Object getValue(String key) {
        ensurePrefs();
        // After contains succeeds, the whole map is read to fetch one entry, which comes back as
        // its boxed object, for example an int as an Integer.
        if (prefs.contains(key)) {
            Map<String, ?> all = prefs.getAll();
            return MapUtils.get(all, key, null);
        }
        return null;
    }

    public boolean putValue(String key, Object value) {
        ensurePrefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor
              .putBoolean(key, (Boolean)value)
              .apply();
            return true;
        } else if (value instanceof Integer) {
            editor
              .putInt(key, (Integer) value)
              .apply();
            return true;
        } else if (value instanceof Long) {
            editor
              .putLong(key, (Long) value)
              .apply();
            return true;
        } else if (value instanceof Float) {
            editor
              .putFloat(key, (Float) value)
              .apply();
            return true;
        } else if (value instanceof String) {
            editor
              .putString(key, (String) value)
              .apply();
            return true;
        }

        // Any other type, null and string sets included, is not stored: an error is logged and
        // false is returned.
        String errMsg = "can not store key=" + key + ",value=" + value;
        Log.e("EasyUserDefault", errMsg);
        editor.apply();
        return false;
    }

}
