package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.DeviceUtils;

/**
 * The device's mid: its Android id, as the signal client's mid is.
 */
public class MidUtils {

    public static String getMid(Context context) {
        return DeviceUtils.getAndroidId(context);
    }
}
