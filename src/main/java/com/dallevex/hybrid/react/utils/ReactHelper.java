/*
 * Helpers for the React Native bridge layer: converting between pixels and dp using the display
 * density, splitting a module id on double underscores into its name and index parts, reading the
 * module name from a bridge's business config, and reading typed values out of maps with
 * fallbacks. The safelyParse family reads a ReadableMap and falls back to a default or null,
 * logging failures unless told to stay silent; its short overloads forward with silent set to
 * false. The webSafelyParse family does the same for plain java.util.Map objects and never logs.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.MathUtils2;

public final class ReactHelper {
    public static final String TAG = "ReactHelper";

    /**
     * Scales by density and adds 0.5 before the int cast so that positive results round to the
     * nearest pixel; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dp2px(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * scale) + 0.5);
    }

    /**
     * Returns the third "__"-separated segment, e.g. "shop__home__2" splits into [shop, home, 2]
     * and yields "2"; segments after the third are ignored. String.split drops trailing empty
     * segments, so "a__b__" has only two segments and gives "", as does an empty or null id.
     */
    public static String getModuleIndexWithModuleId(String moduleId) {
        if (!TextUtils.isEmpty(moduleId)) {
            String[] split = moduleId.split("__");
            if (split != null && split.length >= 3) {
                return ArrayUtils2.getString(split, 2, "");
            }
        }
        return "";
    }

    /**
     * Walks bridge, then business load config (requested with a null argument), then mBusiConfig,
     * then moduleName, and returns null as soon as any link is null; unlike the moduleId helpers
     * it never substitutes "".
     */
    public static String getModuleNameWithBridge(HYRNBridge bridge) {
        String moduleName = null;
        HYRNBusinessLoadConfig businessLoadConfig = bridge == null ? null : bridge.getBusinessLoadConfig(null);
        if (null != businessLoadConfig) {
            HYRNAppBundleConfig config = businessLoadConfig.mBusiConfig;
            if (null != config) {
                moduleName = config.moduleName;
            }
        }
        return moduleName;
    }

    /**
     * Returns the first "__"-separated segment, so an id without the separator comes back whole:
     * "shop" gives "shop", and "shop__home__2" also gives "shop". An id that starts with "__" has
     * an empty first segment and gives "".
     */
    public static String getModuleNameWithModuleId(String moduleId) {
        if (!TextUtils.isEmpty(moduleId)) {
            String[] split = moduleId.split("__");
            if (split != null && split.length > 0) {
                return ArrayUtils2.getString(split, 0, "");
            }
        }
        return "";
    }

    /**
     * Inverse of dp2px with the same +0.5 rounding: 100 px at density 3 gives 33.33 + 0.5 = 33.83,
     * which the cast turns into 33.
     */
    public static int px2dp(Context context, double px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // falls back to 1.0 when the density can't be used as a divisor
        return (int) (px / MathUtils2.nonZero(scale, 1.0F) + 0.5);
    }

    public static ReadableArray safelyParseArray(ReadableMap map, String key) {
        return safelyParseArray(map, key, false);
    }

    public static boolean safelyParseBoolean(ReadableMap map, String key, boolean defVal) {
        return safelyParseBoolean(map, key, defVal, false);
    }

    public static double safelyParseDouble(ReadableMap map, String key, double defVal) {
        return safelyParseDouble(map, key, defVal, false);
    }

    public static int safelyParseInt(ReadableMap map, String key, int defVal) {
        return safelyParseInt(map, key, defVal, false);
    }

    public static ReadableMap safelyParseMap(ReadableMap map, String key) {
        return safelyParseMap(map, key, false);
    }

    public static String safelyParseString(ReadableMap map, String key, String defVal) {
        return safelyParseString(map, key, defVal, false);
    }

    /**
     * Returns the stored value only when source is a Map, key is non-empty, the key is present and
     * the value is a Boolean, so a stored FALSE still beats a defVal of true. Any exception is
     * swallowed and defVal is returned.
     */
    @SuppressWarnings("rawtypes")
    public static boolean webSafelyParseBoolean(Object source, String key, boolean defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Boolean) {
                        return (Boolean) val;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * Accepts any Number subclass, so Integer, Long and Float values widen through doubleValue; a
     * numeric string such as "1.5" is not parsed and yields defVal.
     */
    @SuppressWarnings("rawtypes")
    public static double webSafelyParseDouble(Object source, String key, double defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Number) {
                        return ((Number) val).doubleValue();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * Same lookup as webSafelyParseDouble but narrows with floatValue, so a Double beyond float
     * range becomes infinity and precision beyond float is lost.
     */
    @SuppressWarnings("rawtypes")
    public static float webSafelyParseFloat(Object source, String key, float defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Number) {
                        return ((Number) val).floatValue();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * Narrows any Number with intValue: a Double 3.9 becomes 3 (truncated), and a Long beyond int
     * range keeps only its low 32 bits.
     */
    @SuppressWarnings("rawtypes")
    public static int webSafelyParseInt(Object source, String key, int defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Number) {
                        return ((Number) val).intValue();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * Returns the stored List object itself, or null when any check fails; there is no default
     * parameter.
     */
    @SuppressWarnings("rawtypes")
    public static List webSafelyParseList(Object source, String key) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof List) {
                        return (List) val;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Like webSafelyParseInt but uses longValue, so a Double 2.7 becomes 2.
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public static long webSafelyParseLong(Object source, String key, long defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Number) {
                        return ((Number) val).longValue();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * Returns the nested Map as stored, or null; the raw type leaves callers to cast its entries.
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public static Map webSafelyParseMap(Object source, String key) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof Map) {
                        return (Map) val;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Only a real String value is returned; a number or boolean under the key is not converted and
     * gives defVal.
     */
    @SuppressWarnings("rawtypes")
    public static String webSafelyParseString(Object source, String key, String defVal) {
        try {
            if (!TextUtils.isEmpty(key) && source instanceof Map) {
                Map map = (Map) source;
                if (MapUtils.containsKey(map, key, false)) {
                    Object val = MapUtils.getOrNull(map, key);
                    if (val instanceof String) {
                        return (String) val;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return defVal;
    }

    /**
     * An empty key returns null before the map is touched. A null map makes hasKey throw inside
     * the try, which is caught, logged unless slient is true, and gives null; a present key whose
     * getter throws also leaves null.
     */
    public static ReadableArray safelyParseArray(ReadableMap map, String key, boolean slient) {
        ReadableArray res = null;
        if (TextUtils.isEmpty(key)) {
            return res;
        }
        try {
            if (map.hasKey(key)) {
                res = map.getArray(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse array/key=%s from data/%s", key, e.getMessage());
            }
        }
        return res;
    }

    /**
     * retVal starts at defVal and is overwritten only when the key exists and getBoolean succeeds.
     * An absent key therefore returns defVal without logging, while a throwing getter returns
     * defVal and logs unless slient is true.
     */
    public static boolean safelyParseBoolean(ReadableMap map, String key, boolean defVal, boolean slient) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        boolean retVal = defVal;
        try {
            if (map.hasKey(key)) {
                retVal = map.getBoolean(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse bool/key=%s from data/%s", key, e.getMessage());
            }
        }
        return retVal;
    }

    /**
     * Same default-then-overwrite pattern as safelyParseBoolean, reading with getDouble.
     */
    public static double safelyParseDouble(ReadableMap map, String key, double defVal, boolean slient) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        double retVal = defVal;
        try {
            if (map.hasKey(key)) {
                retVal = map.getDouble(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse double/key=%s from data/%s", key, e.getMessage());
            }
        }
        return retVal;
    }

    /**
     * Same default-then-overwrite pattern, reading with getInt.
     */
    public static int safelyParseInt(ReadableMap map, String key, int defVal, boolean slient) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        int retVal = defVal;
        try {
            if (map.hasKey(key)) {
                retVal = map.getInt(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse int/key=%s from data/%s", key, e.getMessage());
            }
        }
        return retVal;
    }

    /**
     * Same as safelyParseArray but for a nested ReadableMap; null stands for an empty key, an
     * absent key or a failed read, and the caller cannot tell these cases apart.
     */
    public static ReadableMap safelyParseMap(ReadableMap map, String key, boolean slient) {
        ReadableMap res = null;
        if (TextUtils.isEmpty(key)) {
            return res;
        }
        try {
            if (map.hasKey(key)) {
                res = map.getMap(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse map/key=%s from data/%s", key, e.getMessage());
            }
        }
        return res;
    }

    /**
     * Same default-then-overwrite pattern, reading with getString.
     */
    public static String safelyParseString(ReadableMap map, String key, String defVal, boolean slient) {
        if (TextUtils.isEmpty(key)) {
            return defVal;
        }
        String res = defVal;
        try {
            if (map.hasKey(key)) {
                res = map.getString(key);
            }
        } catch (Exception e) {
            if (!slient) {
                ReactLog.error(TAG, "can not parse string/key=%s from data/%s", key, e.getMessage());
            }
        }
        return res;
    }
}
