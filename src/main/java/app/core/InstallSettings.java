/*
 * Reads and writes two install-related boolean flags in the Config store for the application
 * context, each under a fixed key.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class InstallSettings {
    public static void setFreeWayToInstall(boolean enabled) {
        Config.getInstance(BaseApp.gContext).setBoolean("free_way_to_install", enabled);
    }

    public static boolean isFreeWayToInstall() {
        // Defaults to false when the key was never written.
        return Config.getInstance(BaseApp.gContext).getBoolean("free_way_to_install", false);
    }

    public static void setDeleteApkAuto(boolean isAuto) {
        Config.getInstance(BaseApp.gContext).setBoolean("delete_apk_automic", isAuto);
    }

    public static boolean isDeleteApkAuto() {
        // Defaults to true when the key was never written, so automatic deletion is on until it is
        // turned off.
        return Config.getInstance(BaseApp.gContext).getBoolean("delete_apk_automic", true);
    }
}
