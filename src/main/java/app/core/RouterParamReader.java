package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 读取页面的路由参数：先查 Intent extras，再查 url 上的参数（url 参数都是字符串，按需转换类型）
 */
public class RouterParamReader {

    public final Bundle extras;
    public final HashMap<String, String> urlParams;

    public RouterParamReader(Bundle extras, Uri data) {
        this.extras = extras;
        this.urlParams = data != null ? UrlParamUtils.resolveParamsFromUrl(data.toString()) : new HashMap<String, String>();
    }

    public boolean containsKey(String key) {
        return (extras != null && extras.containsKey(key)) || urlParams.containsKey(key);
    }

    public Object get(String key) {
        if (extras != null && extras.containsKey(key)) {
            return extras.get(key);
        }
        return urlParams.get(key);
    }

    public String getString(String key, String def) {
        Object value = get(key);
        return value != null ? value.toString() : def;
    }

    public int getInt(String key, int def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value instanceof String ? Integer.parseInt(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long getLong(String key, long def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value instanceof String ? Long.parseLong(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public short getShort(String key, short def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).shortValue();
        }
        try {
            return value instanceof String ? Short.parseShort(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public byte getByte(String key, byte def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).byteValue();
        }
        try {
            return value instanceof String ? Byte.parseByte(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble(String key, double def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value instanceof String ? Double.parseDouble(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public float getFloat(String key, float def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return value instanceof String ? Float.parseFloat(((String) value).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getBoolean(String key, boolean def) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            String s = ((String) value).trim();
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        return def;
    }

    public char getChar(String key, char def) {
        Object value = get(key);
        if (value instanceof Character) {
            return (Character) value;
        }
        return value instanceof String && ((String) value).length() == 1 ? ((String) value).charAt(0) : def;
    }
}
