/*
 * Detects the device vendor ROM. Samsung is matched by a case-insensitive brand comparison, and
 * the others by whether a vendor-specific system property reads as non-empty.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

public class SystemRomCheck {

    /**
     * All property-based checks go through this reader, so a missing property and an empty value
     * both count as absent.
     */
    public static String getSystemProperty(String propName) {
        return SystemPropertyReader.getInstance().getProperty(propName);
    }

    public static boolean isSamsung() {
        String brand = SystemInfoUtils.getBrand();
        boolean status = false;
        if (!TextUtils.isEmpty(brand) && "samsung".equalsIgnoreCase(brand)) {
            status = true;
        }
        return status;
    }

    public static boolean isVivo() {
        boolean status = false;
        // Each check does a fresh property read; results are not cached, so repeated calls repeat
        // the lookup.
        String vivorom = getSystemProperty("ro.vivo.os.version");
        if (!TextUtils.isEmpty(vivorom)) {
            status = true;
        }
        return status;
    }

    public static boolean isMiui() {
        boolean status = false;
        String miuiui =  getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miuiui)) {
            status = true;
        }

        return status;
    }

    public static boolean isOppo() {
        boolean isOppo = false;
        String oppoOsVersion =  getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(oppoOsVersion)) {
            isOppo = true;
        }
        return isOppo;
    }

    public static boolean isEmui() {
        boolean status = false;
        String emuiStr = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiStr)) {
            status = true;
        }
        return status;
    }
}
