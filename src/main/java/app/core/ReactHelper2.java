/*
 * Converts plain Java values into React Native bridge maps, reads typed values out of a
 * ReadableMap with fallbacks, and builds query strings. Each getter returns a fallback when the
 * map is null or lacks the key, and some also catch exceptions. putValue and fromMap both write
 * Java values into a WritableMap and recurse into nested maps, while getRealUrl relies on
 * encodeUrl for its query part.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ReactHelper2 {

    public static Map<String, Map<String, Object>> cache = new HashMap<>();
    private static final String TAG = "ReactHelper";

    /**
     * Only Integer, Boolean, String, Double, WritableArray, WritableMap and Map values are
     * written; any other value, such as a Long, a Float or null, is skipped and the key stays
     * absent.
     */
    public static void putValue(WritableMap rnParams, String key, Object value) {
        if (value instanceof Integer) {
            rnParams.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            rnParams.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            rnParams.putString(key, (String) value);
        } else if (value instanceof Double) {
            rnParams.putDouble(key, (Double) value);
        } else if (value instanceof WritableArray) {
            rnParams.putArray(key, (WritableArray) value);
        } else if (value instanceof WritableMap) {
            rnParams.putMap(key, (WritableMap) value);
        } else if (value instanceof Map) {
            rnParams.putMap(key, fromMap((Map<String, Object>) value));
        }
    }

    /**
     * Returns spare when the map is null or lacks the key, but returns null when the read throws.
     */
    public static ReadableMap getMapOr(ReadableMap map, String key, ReadableMap spare) {
        try {
            if (map == null || !map.hasKey(key)) {
                return spare;
            }
            return map.getMap(key);
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Follows the same rules as getMapOr: spare for a null map or a missing key, and null after a
     * logged exception.
     */
    public static ReadableArray getArray(ReadableMap map, String key, ReadableArray spare) {
        try {
            if (map == null || !map.hasKey(key)) {
                return spare;
            }
            return map.getArray(key);
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 为了判断rn属性有没有
     */
    public static String getStringOr(ReadableMap map, String key, String spare) {

        // A present but empty string also yields spare, while an exception yields "" rather than
        // spare.
        try {
            if (map == null || !map.hasKey(key)) {
                return spare;
            } else {
                String value = map.getString(key);
                if (TextUtils.isEmpty(value)) {
                    return spare;
                } else {
                    return value;
                }
            }
        } catch (Exception ex) {
            L.error(TAG, ex.getMessage());
            return "";
        }
    }

    /**
     * Negative values are replaced, so a stored -3 with default 5 gives 5 while 0 is kept. There
     * is no try block, so a read error reaches the caller.
     */
    public static int getNonNegativeInt(ReadableMap rnParams, String key, int defaultValue) {
        if (rnParams == null || !rnParams.hasKey(key)) {
            return defaultValue;
        } else {
            int value = rnParams.getInt(key);
            if (value < 0) {
                value = defaultValue;
            }
            return value;
        }
    }

    /**
     * 获取rn属性中的long值，缺失、解析失败或为负数时返回默认值
     */
    public static long getLongOrDefault(ReadableMap rnParams, String key, long defaultValue) {
        if (rnParams == null || !rnParams.hasKey(key)) {
            return defaultValue;
        } else {
            long value = -1;
            try {
                // Reading as a double and truncating turns 12.9 into 12 and -0.5 into 0, which
                // passes the negative check below. A failed read leaves -1, which that check swaps
                // for the default.
                value = (long) rnParams.getDouble(key);
            } catch (Exception e) {
                L.error(TAG, "safelyParseLong error " + "key:" + key + " defaultValue:" + defaultValue);
                L.error(TAG, e);
            }

            if (value < 0) {
                value = defaultValue;
            }
            return value;
        }
    }

    public static boolean getBoolean(ReadableMap map, String key, boolean value) {
        if (map == null || !map.hasKey(key)) {
            return value;
        } else {
            // Unlike the other getters, a present value is returned with no fallback and no
            // exception handling.
            return map.getBoolean(key);
        }
    }

    public static String getRealUrl(String baseUrl, Map<String, Object> requestParams) {

        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }

        StringBuilder urlB = new StringBuilder();
        urlB.append(baseUrl);

        /**拼接参数*/
        if (!FP.empty(requestParams)) {
            // Any "?" in baseUrl counts as an existing query, so "page?x=1" plus {a: "b"} becomes
            // "page?x=1&a=b", and "page" becomes "page?a=b". The separator is appended even when
            // encodeUrl returns an empty string.
            if (baseUrl.lastIndexOf("?") != -1) {
                urlB.append("&");
                urlB.append(encodeUrl(requestParams));
            } else {
                urlB.append("?");
                urlB.append(encodeUrl(requestParams));
            }
        }

        L.info(TAG, urlB.toString());
        return urlB.toString();
    }

    public static String encodeUrl(Map<String, Object> params) {

        StringBuilder urlB = new StringBuilder();
        boolean first = true;
        for (String key : MapUtils2.keySet(params)) {
            Object v = MapUtils2.get(params, key, null);
            String valueStr;
            // Null turns into "" and, like an empty String, is skipped below, so such keys leave
            // no pair and no stray "&".
            if (v != null) {
                if (v instanceof String) {
                    valueStr = String.valueOf(v);
                } else if (v instanceof Number) {
                    // Numbers go through a double parse, so an Integer 5 is written in double form
                    // as "5.0".
                    valueStr = String.valueOf(ParseUtil2.parseDouble(v.toString(), 0.0));
                } else {
                    valueStr = String.valueOf(v);
                }
            } else {
                valueStr = "";
            }
            if (TextUtils.isEmpty(valueStr)) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                urlB.append("&");
            }
            try {
                // Key and value are both form-encoded as UTF-8, so "a b" is sent as "a+b" and an
                // "&" inside a value as "%26".
                urlB.append((URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(valueStr, "UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return urlB.toString();
    }

    public static WritableMap fromMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();

        // Checks run in this order: null, Java arrays, String, Integer, other Numbers, Boolean,
        // Map, List. An unmatched type throws IllegalArgumentException, whereas putValue skips it.
        for (String key : MapUtils2.keySet(map)) {
            Object value = MapUtils2.get(map, key, null);
            if (value == null) {
                writableMap.putNull(key);
            } else if (value.getClass().isArray()) {
                writableMap.putArray(key, Arguments.fromArray(value));
            } else if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else if (value instanceof Number) {
                if (value instanceof Integer) {
                    writableMap.putInt(key, ((Integer) value).intValue());
                } else {
                    // Long, Float and every other non-Integer number become doubles here.
                    writableMap.putDouble(key, ((Number) value).doubleValue());
                }
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Map) {
                writableMap.putMap(key, fromMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                writableMap.putArray(key, Arguments.fromList((List<Object>) value));
            } else {
                throw new IllegalArgumentException("Could not convert " + value.getClass());
            }
        }

        return writableMap;
    }

    /**
     * Returns spare when the input is null, or when the conversion throws or gives null.
     */
    public static JSONArray toJsonArray(ReadableArray readableArray, JSONArray spare) {
        if (readableArray == null) {
            return spare;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = ReactConvertHelper2.convertArrayToJson(readableArray);
        } catch (Exception e) {
            L.error(TAG, e);
        }

        if (jsonArray == null) {
            jsonArray = spare;
        }

        return jsonArray;
    }
}
