package app.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * What an ActionHandler gets from KRouterCore: the url, its hyaction and a bundle holding the
 * extras of the route and the url's query parameters (those as strings). The typed getters read
 * either form.
 */
public class ActionParams {

    private final Uri uri;
    private final String action;
    private final Bundle bundle;

    public ActionParams(Uri uri, String action, Bundle bundle) {
        this.uri = uri;
        this.action = action;
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Uri getUri() {
        return uri;
    }

    public String getAction() {
        return action;
    }

    public String getSource() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle getExtras() {
        return bundle;
    }

    public Bundle getData() {
        return bundle;
    }

    public Bundle getParams() {
        return bundle;
    }

    /**
     * The spring board lowercases the url's parameter names, so a name written with capitals is
     * looked up in lower case when absent as written.
     */
    @Nullable
    private Object get(String key) {
        Object value = bundle.get(key);
        return value != null || key == null ? value : bundle.get(key.toLowerCase());
    }

    @Nullable
    public String getString(String key) {
        Object value = get(key);
        return value != null ? value.toString() : null;
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value != null ? value : defaultValue;
    }

    public String getParam(String key) {
        return getString(key);
    }

    public String optString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value != null ? ParseUtil2.parseInt(value.toString().trim(), defaultValue) : defaultValue;
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value != null ? ParseUtil2.parseLong(value.toString().trim(), defaultValue) : defaultValue;
    }

    public long getLongOrDefault(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public long optLong(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * A url parameter counts as true when it reads "true" (any case) or "1".
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString().trim();
        return "1".equals(text) || Boolean.parseBoolean(text);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String describe() {
        return "ActionParams{action=" + action + ", uri=" + uri + ", bundle=" + bundle + "}";
    }

    @Override
    public String toString() {
        return describe();
    }
}
