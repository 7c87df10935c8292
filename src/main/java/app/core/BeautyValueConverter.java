package app.core;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.duowan.live.beauty.config.BeautyConfigManager;

/**
 * Stored beauty percents are 0..100. Two-way items (BeautyConfigManager.isBeautyEnabled(name),
 * e.g. face_chin, eye_distance) show on a -50..50 bar, so their bar value is percent - 50; other
 * items show the percent as it is.
 */
public class BeautyValueConverter {

    private static boolean isTwoWay(String type) {
        return type != null && BeautyConfigManager.getInstance().isBeautyEnabled(type);
    }

    /** Stored percent to bar value. */
    public static int percentToValue(String type, int percent) {
        return isTwoWay(type) ? percent - 50 : percent;
    }

    public static int toSeekBarProgress(String type, int percent) {
        return percentToValue(type, percent);
    }

    public static int toSeekBarProgress(LiveBeautyKey key, int percent) {
        return percentToValue(key == null ? null : key.value, percent);
    }

    /** Bar value back to the stored percent. */
    public static int convertProgress(String type, int progress) {
        return isTwoWay(type) ? progress + 50 : progress;
    }

    public static int fromSeekBarProgress(LiveBeautyKey key, int progress) {
        return convertProgress(key == null ? null : key.value, progress);
    }
}
