package app.core;

import android.os.Build;

public class DeviceUtils {

    /**
     * 判断是否是小米手机
     *
     * @return true 为小米手机，反之为非小米手机
     */
    public static boolean isXiaomi() {
        // Matches the whole manufacturer string, ignoring case, not a substring.
        return Build.MANUFACTURER.equalsIgnoreCase("xiaomi");
    }

}
