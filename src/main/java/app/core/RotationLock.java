/*
 * Treats any accelerometer-rotation setting other than 1 as locked, including the default 0 used
 * when the setting is absent.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * 自动旋转开关
 */
public class RotationLock {

    public static boolean isRotationLocked(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

}
