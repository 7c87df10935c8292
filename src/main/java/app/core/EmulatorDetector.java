package app.core;

import android.os.Build;

/**
 * 模拟器识别：取 NetworkUtil3.isEmulator 中只看构建属性、专指模拟器的几项
 */
public class EmulatorDetector {

    public static boolean isSimulator() {
        String fingerprint = Build.FINGERPRINT;
        return fingerprint.startsWith("generic")
                || fingerprint.toLowerCase().contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
