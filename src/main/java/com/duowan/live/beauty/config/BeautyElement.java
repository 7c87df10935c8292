/*
 * Holds one beauty parameter's value range and default percent and converts it to and from JSON
 * under the keys min_value, max_value and default_percent.
 */
package com.duowan.live.beauty.config;

import com.duowan.auk.NoProguard;

import org.json.JSONObject;

public class BeautyElement implements NoProguard {
    public float minValue;
    public float maxValue;
    public int defaultPercent;

    public BeautyElement(float min, float max, int defaultPercent) {
        minValue = min;
        maxValue = max;
        this.defaultPercent = defaultPercent;
    }

    /**
     * Returns null, after printing the stack trace, when any of the three keys is missing or not
     * numeric; the doubles are narrowed to float.
     */
    public static BeautyElement createFromJsonObj(JSONObject jsonObject) {
        try {
            return new BeautyElement(
                    (float) jsonObject.getDouble("min_value")
                    , (float) jsonObject.getDouble("max_value")
                    , jsonObject.getInt("default_percent")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null, after printing the stack trace, if building the object fails.
     */
    public JSONObject jsonObj() {
        try {
            JSONObject object = new JSONObject();
            object.put("min_value", minValue);
            object.put("max_value", maxValue);
            object.put("default_percent", defaultPercent);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
