/*
 * Works out a hardware platform string by reflection. getPlatform reads Build.HARDWARE on SDK
 * levels above 8 and keeps it only if its lowercase form contains "mt". Otherwise it asks
 * getSystemProperty for ro.board.platform, with "unknown" as the fallback.
 */
package app.core;

import android.os.Build;

public class PlatformUtil {

    public static String getPlatform() {
        String platform = "UNKNOW";
        if (AndroidVersion.getSdkInt() > 8) {
            try {
                // HARDWARE is a static field, so the argument passed to get is ignored and the
                // value comes from the class; if any step throws, platform stays UNKNOW.
                platform = (String) ((Build) Class.forName("android.os.Build").newInstance()).getClass().getField("HARDWARE").get("UNKNOW");
                if (platform == null || !platform.toLowerCase().contains("mt")) {
                    platform = getSystemProperty("ro.board.platform", "unknown");
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return platform;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // The get method is static, so the cls receiver passed to invoke is ignored and only
            // the key and default arguments matter.
            value = (String) cls.getDeclaredMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, defaultValue});
        } catch (Throwable th) {
            // Any reflection failure yields UNKNOW, not the caller's defaultValue.
            value = "UNKNOW";
            th.printStackTrace();
        }
        return value;
    }
}
