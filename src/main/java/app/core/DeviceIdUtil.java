/*
 * Resolves a stable identifier for this install and derives hash values from device data.
 * getDeviceId tries, in order, the static cache, a Base64 value stored in preferences, the Android
 * ID and finally a random UUID. It stores the chosen value back so later processes reuse it.
 * getRawDeviceId prefers the device IP, then DeviceUtil's device id, then getDeviceId, and the two
 * hash methods MD5 that choice together with the package name. getEncodedDeviceId uses
 * DeviceUtil's id only on API 28 and below.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.UUID;

/**
 * 记录id并通过base64编码
 */
public class DeviceIdUtil {
    /**
     * Process-wide cache in which empty means not yet resolved. Nothing synchronizes it, so
     * concurrent first calls can each run the full lookup.
     */
    public static String id = "";

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        String encodeId = PreferenceUtil.getInstance().getString("key_lb_ai");
        if (!TextUtils.isEmpty(encodeId)) {
            try {
                // Decoding uses the platform default charset, matching the getBytes call used when
                // storing. If decoding throws, the code falls through to the Android ID.
                id = new String(Base64.decode(encodeId, Base64.DEFAULT));
                return id;
            } catch (Exception e) {
                AppLog.error("LeboUtil", e);
            }
        }

        id = DeviceUtil.getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            try {
                encodeId = Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
                PreferenceUtil.getInstance().putString("key_lb_ai", encodeId);
            } catch (Exception e) {
                AppLog.error("LeboUtil", e);
            }
            return id;
        }

        // This random fallback is only stable across launches because it is written to preferences
        // below.
        id = UUID.randomUUID().toString();
        try {
            encodeId = Base64.encodeToString(id.getBytes(), Base64.DEFAULT);
            PreferenceUtil.getInstance().putString("key_lb_ai", encodeId);
        } catch (Exception e) {
            AppLog.error("LeboUtil", e);
        }
        return id;
    }


    /**
     * Builds "1" + raw id + package name, uppercases it, hashes it with MD5 and folds the
     * uppercased hex into an int. A null context returns -1.
     */
    public static int getDeviceHashCode(Context context) {
        if (context == null) {
            return -1;
        }
        String prefix = "1";
        String deviceId = getRawDeviceId(context);
        String token = prefix + deviceId + ((Context) context).getPackageName();
        String md5 = HashUtil.md5(token.toUpperCase());
        return HashUtil.toIntCode(md5.toUpperCase());
    }

    /**
     * Folds the same token as getDeviceHashCode into a long, but there is no null check here, so
     * the context must be non-null.
     */
    public static long getDeviceHashLong(Context context) {
        String prefix = "1";
        String deviceId = getRawDeviceId(context);
        String token = prefix + deviceId + ((Context) context).getPackageName();
        String md5 = HashUtil.md5(token.toUpperCase());
        return HashUtil.toLongCode(md5.toUpperCase());
    }

    public static String getRawDeviceId(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());

        try {
            if (!TextUtils.isEmpty(DeviceUtil.getDeviceIp(context))) {
                builder.append(DeviceUtil.getDeviceIp(context));
            } else if (!TextUtils.isEmpty(DeviceUtil.getDeviceId(context))) {
                builder.append(DeviceUtil.getDeviceId(context));
            } else if (!TextUtils.isEmpty(getDeviceId(context))) {
                builder.append(getDeviceId(context));
            }
        } catch (Exception e) {
            SdkLog.error("LeboUtil", e);
        }

        if (TextUtils.isEmpty(builder.toString())) {
            builder.append("0000000000000000");
        }

        return builder.toString();
    }

    public static String getEncodedDeviceId(Context context) {
        // A real id is prefixed "2" and the fallback "0", so callers can tell which source was
        // hashed.
        if (Build.VERSION.SDK_INT <= 28) {
            String deviceId;
            try {
                deviceId = DeviceUtil.getDeviceId(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    return "2" + HashUtil.hash(deviceId.toUpperCase()).toUpperCase();
                }
            } catch (Exception e) {
                SdkLog.error("LeboUtil", e);
            }
        }
        return "0" + HashUtil.hash("0000000000000000".toUpperCase()).toUpperCase();
    }
}
