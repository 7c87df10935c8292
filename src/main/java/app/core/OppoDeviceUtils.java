/*
 * True when the upper-cased model, or the trimmed and upper-cased brand, contains OPPO.
 */
package app.core;

import com.duowan.kiwi.utils.SystemInfoUtils;

public class OppoDeviceUtils {
    public static boolean isOppo() {
        if (SystemInfoUtils.getModel().toUpperCase().contains("OPPO") || SystemInfoUtils.getBrand().trim().toUpperCase().contains("OPPO")) {
            return true;
        }
        return false;
    }
}
