/*
 * Picks the WindowManager window type for overlay views from the API level and the device
 * manufacturer.
 */
package app.core;

import android.os.Build;
import android.view.WindowManager;

/**
 * 获取WindowManager的type
 */
public class OverlayWindowType {

    public static int getOverlayWindowType() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 23) {
            String manufacturer = DeviceInfo3.getManufacturer();
            // 此处6.0版本对于小米来说还是在使用TYPE_PHONE
            if (Build.VERSION.SDK_INT == 23 && "xiaomi".equals(manufacturer)) {
                return WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                return WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        // API 26 and above use the application overlay type. Levels below 19, and also 24 and 25,
        // fall through to the phone type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }
}
