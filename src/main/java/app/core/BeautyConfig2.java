/*
 * Holds beauty settings parsed from JSON: a facial algorithm number, default face, outdoor and
 * portrait keys, a filter-id-to-key map, and per-key elements that carry a default percent and a
 * min/max value range. loadFromResFile reads a raw resource into one string and passes it to
 * loadFromJson, which fills the fields. getDefaultPercent and percentToValue then look keys up in
 * elementMap, and fall back to fixed values when a key is absent. Until loading overrides them,
 * the key fields hold FACE_NONE_INFO.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyElement;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BeautyConfig2 {
    public Map<String, BeautyElement> elementMap = new HashMap<>();
    public LiveBeautyKey defaultFaceKey = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
    public LiveBeautyKey defaultOutdoorKey = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
    public LongSparseArray<LiveBeautyKey> filterMap = new LongSparseArray<>();
    public LiveBeautyKey defaultPortKey = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
    public LiveBeautyKey selectedKey = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
    public int facialAlgorithm = 0;

    /**
     * Returns null if the resource cannot be opened or read; loadFromJson then logs whatever
     * exception parsing raises in its catch block.
     */
    public static String loadRawResource(Context context, int resId) {
        try {
            return convertStreamToString(context.getResources().openRawResource(resId));
        } catch (Exception e) {
            L.error("Beauty/BeautyConfig", e);
            return null;
        }
    }

    /**
     * Lines are joined without separators, so line breaks are lost; the result is only meant for
     * JSON, where they carry no meaning.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String nextLine = reader.readLine();
            if (nextLine == null) {
                reader.close();
                return sb.toString();
            }
            sb.append(nextLine);
        }
    }

    public int getFacialAlgorithm() {
        return facialAlgorithm;
    }

    public LiveBeautyKey getDefaultFaceKey() {
        return defaultFaceKey;
    }

    /**
     * Falls back to fallbackPercent both when the map is missing and when the key has no element,
     * e.g. an absent "thin_body" gives 50 and an absent unknown key gives 0.
     */
    public int getDefaultPercent(String beautyKey) {
        Map<String, BeautyElement> map = elementMap;
        if (map == null) {
            L.error("Beauty/BeautyConfig", "defaultPercent, mElementMap == null");
            return fallbackPercent(beautyKey);
        }
        BeautyElement beautyElement = map.get(beautyKey);
        if (beautyElement == null) {
            L.error("Beauty/BeautyConfig", "defaultPercent, element == null, beautyKey=" + beautyKey);
            return fallbackPercent(beautyKey);
        }
        return beautyElement.defaultPercent;
    }

    /**
     * Gives feature keys a midpoint of 50 and all others 0, matching fallbackValue's 0.5f and
     * 0.0f.
     */
    public int fallbackPercent(String beautyKey) {
        return isFeatureKey(beautyKey) ? 50 : 0;
    }

    public boolean hasElement(LiveBeautyKey liveBeautyKey) {
        if (liveBeautyKey == null) {
            return false;
        }
        return containsElement(liveBeautyKey.getKey());
    }

    public boolean containsElement(String beautyKey) {
        Map<String, BeautyElement> map = elementMap;
        return (map == null || map.get(beautyKey) == null) ? false : true;
    }

    public void loadFromResFile(Context context, int resId) {
        String json = loadRawResource(context, resId);
        new StringBuilder().append("loadFromResFile, json=").append(json);
        loadFromJson(json);
    }

    /**
     * Nothing is cleared before parsing, so repeated calls merge into the existing fields and
     * maps. If an exception is thrown part way, the fields already set are kept and the error is
     * only logged.
     */
    public void loadFromJson(String json) {
        try {
            JSONObject root = new JSONObject(new JSONTokener(json));
            facialAlgorithm = root.optInt("facial_algorithm", 0);
            L.info("Beauty/BeautyConfig", "loadFromJson facialAlgorithm:" + facialAlgorithm);
            JSONObject beautyTypes = root.optJSONObject("default_beauty_type");
            if (beautyTypes != null) {
                // A missing or unknown "face_score" value yields null from fromValue, and the
                // previous default is kept.
                LiveBeautyKey faceKey = LBKeyManager.INSTANCE.fromValue(beautyTypes.optString("face_score"));
                if (faceKey != null) {
                    defaultFaceKey = faceKey;
                }
                LiveBeautyKey outdoorKey = LBKeyManager.INSTANCE.fromValue(beautyTypes.optString("outdoor"));
                if (outdoorKey != null) {
                    defaultOutdoorKey = outdoorKey;
                    // When outdoor beauty is switched off, the configured outdoor key is replaced
                    // by the none key.
                    if (!BeautyConfig.enableOutdoorsBeauty.get().booleanValue()) {
                        defaultOutdoorKey = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
                    }
                }
            }
            JSONObject filterTypes = root.optJSONObject("default_filter_type");
            if (filterTypes != null) {
                Iterator<String> filterNames = filterTypes.keys();
                while (filterNames.hasNext()) {
                    String filterName = filterNames.next();
                    if (!TextUtils.isEmpty(filterName)) {
                        // "port_default" is the only non-numeric filter name that is used; it sets
                        // the portrait default.
                        if (filterName.equals("port_default")) {
                            LiveBeautyKey portKey = LBKeyManager.INSTANCE.fromValue(filterTypes.optString(filterName));
                            if (portKey != null) {
                                defaultPortKey = portKey;
                            }
                        } else {
                            // Any other filter name must parse to a non-zero long to be stored,
                            // e.g. "1024" is kept and "abc" or "0" is skipped. The value is stored
                            // even if fromValue returns null.
                            long filterId = ParseUtil.parseLong(filterName, 0L);
                            if (filterId != 0) {
                                filterMap.put(filterId, LBKeyManager.INSTANCE.fromValue(filterTypes.optString(filterName)));
                            }
                        }
                    }
                }
            }
            JSONObject values = root.optJSONObject("values");
            if (values != null) {
                Iterator<String> valueNames = values.keys();
                while (valueNames.hasNext()) {
                    String valueName = valueNames.next();
                    JSONObject elementJson = values.optJSONObject(valueName);
                    if (elementJson != null) {
                        // Elements default to visible. An entry with "visible": false removes any
                        // element loaded earlier under that name.
                        if (elementJson.optBoolean("visible", true)) {
                            elementMap.put(valueName, BeautyElement.createFromJsonObj(elementJson));
                        } else {
                            elementMap.remove(valueName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.error("Beauty/BeautyConfig", e);
        }
    }

    /**
     * Maps a slider percent to the element's value range through interpolate. A missing element
     * gives fallbackValue instead.
     */
    public float percentToValue(String beautyKey, int percent) {
        Map<String, BeautyElement> map = elementMap;
        if (map == null) {
            L.error("Beauty/BeautyConfig", "percentToValue, mElementMap == null");
            return fallbackValue(beautyKey);
        }
        BeautyElement beautyElement = map.get(beautyKey);
        if (beautyElement == null) {
            L.error("Beauty/BeautyConfig", "defaultPercent, element == null, beautyKey=" + beautyKey);
            return fallbackValue(beautyKey);
        }
        return interpolate(percent, beautyElement.minValue, beautyElement.maxValue);
    }

    public float fallbackValue(String beautyKey) {
        return isFeatureKey(beautyKey) ? 0.5f : 0.0f;
    }

    /**
     * Linear and unclamped: percent 50 with min -1 and max 1 gives -1 + 2*50/100 = 0, and percent
     * 150 gives 2, beyond max.
     */
    public final float interpolate(int percent, float minValue, float maxValue) {
        return minValue + (((maxValue - minValue) * ((float) percent)) / 100.0f);
    }

    /**
     * beautyKey must not be null, because a switch on a null String throws NullPointerException.
     */
    public boolean isFeatureKey(String beautyKey) {
        switch (beautyKey) {
            case "face_chin":
            case "eye_angle":
            case "eye_distance":
            case "month_frame":
            case "hair_line":
            case "shrinking":
            case "long_nose_v2":
            case "thin_body":
                return true;
            default:
                return false;
        }
    }
}
