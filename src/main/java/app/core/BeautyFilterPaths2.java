/*
 * Maps a LiveBeautyKey to a filter path: a null key object gives null, "filter_none" gives
 * "filter/yuanhua", and every other key gives null.
 */
package app.core;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyFilterPaths2 {

    public static String resolveFilterPath(LiveBeautyKey beautyKey) {
        if (beautyKey == null) {
            return null;
        }
        return mapFilterKeyToPath(beautyKey.getKey());
    }

    public static String mapFilterKeyToPath(String key) {
        // A null key string throws NullPointerException here, because switch on a String calls its
        // hashCode.
        switch (key) {
            case "filter_none":
                return "filter/" + "yuanhua";
            default:
                return null;
        }
    }
}
