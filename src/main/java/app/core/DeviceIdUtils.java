package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.DeviceUtils;

/**
 * The app's device ids handed to the device-security SDK at init.
 */
public class DeviceIdUtils {

    /**
     * The Android id; empty when the system gives none.
     */
    public static String getAguid(Context context) {
        return DeviceUtils.getAndroidId(context);
    }
}
