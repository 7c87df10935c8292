/*
 * Identifies the device maker and ROM from Build fields, from system properties read by running
 * getprop, and from build.prop, and detects magic-window mode from the resource configuration
 * text. getSystemProperty is the shared reader behind the MIUI, vivo and EMUI checks. The MIUI,
 * Flyme, vivo and magic-window checks keep their answers in public static fields, so the first
 * answer holds for the rest of the process. Nothing is synchronised, so two threads making the
 * first call at once may each compute the answer.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class RomUtils2 {
    /**
     * Once miuiChecked is true, isMiui returns miuiResult without starting another getprop
     * process.
     */
    public static boolean miuiResult;
    public static boolean miuiChecked = false;
    /**
     * Boxed so that null means "not computed yet". These caches are filled only when the maker or
     * ROM check passes.
     */
    public static Boolean hwMagicWindowCache;
    public static Boolean miuiMagicWindowCache;

    public static boolean flymeResult;
    public static boolean flymeChecked = false;

    public static boolean vivoResult;
    public static boolean vivoChecked = false;

    public static boolean isQikuDevice() {
        return Build.MANUFACTURER.contains("QiKU");
    }

    public static boolean isHuaweiDevice() {
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    public static boolean isFlyme() {
        // flymeResult starts false and is only ever set to true, so a display string without
        // "flyme" caches false.
        if (flymeChecked)
            return flymeResult;
        flymeChecked = true;
        if (!TextUtils.isEmpty(Build.DISPLAY)
            && (Build.DISPLAY.contains("flyme") || Build.DISPLAY.toLowerCase().contains("flyme"))) {
            flymeResult = true;
        }
        return flymeResult;
    }

    public static boolean isMiui() {
        if (miuiChecked) {
            return miuiResult;
        } else {
            // getSystemProperty returns null when it fails, and isEmpty treats null as empty, so a
            // failed read is cached as "not MIUI".
            miuiResult = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
            miuiChecked = true;
            return miuiResult;
        }
    }

    public static boolean isOnePlusDevice() {
        return Build.MANUFACTURER.contains("OnePlus");
    }

    public static boolean isOppoDevice() {
        return Build.MANUFACTURER.contains("OPPO");
    }

    public static boolean isVivo() {
        if (vivoChecked) {
            return vivoResult;
        } else {
            // Same caching as isMiui: a failed or empty read is stored as false and is never
            // retried.
            vivoResult = !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
            vivoChecked = true;
            return vivoResult;
        }
    }

    public static String getEmuiVersion() {
        try {
            // With a value such as "X_8.0.0" this returns "8.0.0". If there is no underscore,
            // indexOf gives -1 and substring(0) keeps the whole string. A missing or empty value
            // returns null, and an exception returns "4.0".
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion))
                return null;
            // keep only the part after the first underscore
            return emuiVersion.substring(emuiVersion.indexOf("_") + 1);
        } catch (Exception e) {
            KLog.error("RomUtils", e);
            return "4.0";
        }
    }

    public static int getMiuiVersionCode() {
        int versionCode = -1;
        String miuiVersion = getSystemProperty("ro.miui.ui.version.name");
        if (miuiVersion != null) {
            try {
                // Drops the first character, so "V12" becomes "12" and then 12. An empty value
                // makes substring(1) throw, which is logged and leaves -1.
                String substring = miuiVersion.substring(1);
                versionCode = ParseUtil2.parseInt(substring, -1);
            } catch (Exception e) {
                KLog.error("RomUtils", "get miui version code error, version : " + miuiVersion + " e: " + e);
            }
        }
        return versionCode;
    }

    public static boolean isXiaoMiMagicWindow(@Nullable Context context) {
        if (miuiMagicWindowCache != null) {
            return miuiMagicWindowCache;
        }
        // A result is cached only on MIUI. Other devices get false on every call. The cached value
        // does not follow later changes to the window mode.
        if (isMiui()) {
            Context contextL = context == null ? BaseApp.gContext : context;
            // the configuration string names the magic-window mode when it is active
            miuiMagicWindowCache = contextL.getResources().getConfiguration().toString().contains("miuiMultiwindow-magic") ||
                    contextL.getResources().getConfiguration().toString().contains("miui-magic-windows");
            return miuiMagicWindowCache;
        }
        return false;
    }

    /**
     * @param propName name
     * @return prop value
     */
    public static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        Process p = null;
        try {
            // Each call starts a getprop child process and keeps only the first line of its
            // output, or null if there is none. This cost is why callers cache the results.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // a failure while closing also discards the value already read
            line = null;
            KLog.error("RomUtils", "Unable to read sysprop " + propName, ex);
        } catch (Exception ex) {
            line = null;
            KLog.error("RomUtils", ex);
        } finally {
            if (input != null) {
                try {
                    // On success the reader is already closed and closing it again has no effect.
                    // This close matters when an exception skipped the first one.
                    input.close();
                } catch (IOException e) {
                    KLog.error("RomUtils", "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                // The child process is ended on every path, including when reading it failed.
                p.destroy();
            }
        }
        return line;
    }

    /**
     * The ROM's own version name, as MIUI gives it in ro.miui.ui.version.name (e.g. "V8"); "" on
     * ROMs without one.
     */
    public static String getRomName() {
        // Maps a null read to "" so that callers can use the result without a null check.
        String name = getSystemProperty("ro.miui.ui.version.name");
        return name == null ? "" : name;
    }

    public static boolean isMagicWindow(Context context) {
        // On a Huawei magic-window match, || skips the Xiaomi check.
        return isHuaweiMagicWindow(context) || isXiaoMiMagicWindow(context);
    }

    public static boolean isFlymeVersionValid() {
        final String flymeOSFlag = Build.DISPLAY;
        if (TextUtils.isEmpty(flymeOSFlag)) {
            return false;
        }
        if (!flymeOSFlag.contains("Flyme")) {
            return false;
        }
        String[] strings = flymeOSFlag.split(" ");
        for (String flymeTag : strings) {
            if (flymeTag.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuaweiMagicWindow(Context context) {
        if (hwMagicWindowCache != null) {
            return hwMagicWindowCache;
        }

        if (isHuaweiDevice()) {
            Context contextL = context == null ? BaseApp.gContext : context;
            // the configuration string names the magic-window mode when it is active
            hwMagicWindowCache = contextL.getResources().getConfiguration().toString().contains("hwMultiwindow-magic") ||
                    contextL.getResources().getConfiguration().toString().contains("hw-magic-windows");
            return hwMagicWindowCache;
        }
        return false;
    }

    public static boolean isMiuiVersionAtLeast4() {
        try {
            Properties properties = new Properties();
            // Reads the build.prop file in Environment.getRootDirectory() and uses
            // ro.miui.ui.version.code, not the version-name property. An unreadable file or any
            // other exception returns false, and only a parsed code of 4 or more returns true.
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            }
            String miuiVersion = properties.getProperty("ro.miui.ui.version.code", null);
            if (miuiVersion != null) {
                int version = ParseUtil2.parseInt(miuiVersion, 0);
                return version >= 4;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    public static boolean isOnePlusModel() {
        try {
            if (isOnePlusDevice()) {
                // The lower-case test lets a model such as "ONEPLUS A6000" match. An exception
                // from SystemInfoUtils is logged and gives false.
                return SystemInfoUtils.getModel().contains("oneplus") || SystemInfoUtils.getModel().toLowerCase().contains("oneplus");
            }
        } catch (Exception e) {
            KLog.error("RomUtils", e);
            return false;
        }
        return false;
    }

    public static boolean isOppoR9Model() {
        try {
            if (isOppoDevice()) {
                return SystemInfoUtils.getModel().contains("r9") || SystemInfoUtils.getModel().toLowerCase().contains("r9");
            }
        } catch (Exception e) {
            KLog.error("RomUtils", e);
            return false;
        }
        return false;
    }

    public static boolean isXiaomiNote8() {
        // The model must equal "MI MAX" or contain "MI NOTE", and getMiuiVersionCode must be
        // exactly 8, so version name "V8" qualifies and "V9" does not.
        return ("MI MAX".equals(SystemInfoUtils.getModel()) || SystemInfoUtils.getModel().contains("MI NOTE"))
            && RomUtils2.getMiuiVersionCode() == 8;
    }

    /**
     * In a magic window the page started for a result stays beside the caller, so coming back
     * from it does not bring the caller's activity to the top.
     */
    public static boolean isJumpBack() {
        // With null, both magic-window checks fall back to BaseApp.gContext.
        return isMagicWindow(null);
    }
}
