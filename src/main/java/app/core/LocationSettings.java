/*
 * Declares settings properties with defaults under fixed keys; only locationEnabled is kept in a
 * field, and the others are created in the static block without a stored reference.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.StringProperty;

public class LocationSettings {
    /**
     * 显示定位
     */
    public static final BooleanProperty locationEnabled = new BooleanProperty(false, "location_enable");

    static {
        new IntegerProperty(1, "location_per_day");

        // 定位信息文本
        new StringProperty("", "location_text");

        // 是否使用系统定位
        new BooleanProperty(true, "usingSysLocation");
    }
}
