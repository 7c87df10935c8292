/*
 * Stores upgrade flags in the login module's Config. Every key ends in "-1" for debuggable builds
 * and "-2" otherwise, so debug and release builds never share a value. The crash flag is scoped by
 * version code. The dialog flag is scoped by version name and the current user id.
 */
package com.duowan.live.upgrade.api;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class UpgradeConfig {


    public static final String KEY_CRASH_UPGRADE = "crash_upgrade";
    public static final String KEY_UPGRADE_VERSION_FLAG = "upgrade_version_flag";

    public static Config config() {
        return LoginApi.config();
    }

    public static boolean crashUpgrade() {
        String sub = "";
        if (ArkValue.debuggable()) {
            sub = "-1";
        } else {
            sub = "-2";
        }
        // For example, versionCode 120 in a release build reads the key "crash_upgrade120-2", and
        // the flag is false when the key is absent.
        return config().getBoolean(KEY_CRASH_UPGRADE + ArkValue.versionCode() + sub, false);
    }

    public static void setCrashUpgrade(boolean isCrashUpgrade) {
        String sub = "";
        if (ArkValue.debuggable()) {
            sub = "-1";
        } else {
            sub = "-2";
        }
        // The write is asynchronous, so a read made straight after it may not see the new value
        // yet.
        config().setBooleanAsync(KEY_CRASH_UPGRADE + ArkValue.versionCode() + sub, isCrashUpgrade);
    }

    public static void setVersionFlag(String vname, boolean flag) {
        String sub = "";
        if (ArkValue.debuggable()) {
            sub = "-1";
        } else {
            sub = "-2";
        }
        // For example, vname "5.1.0", uid 42 and a debug build give the key
        // "upgrade_version_flag5.1.042-1".
        config().setBooleanAsync(KEY_UPGRADE_VERSION_FLAG + vname + LoginApi.getUid() + sub, flag);
    }

    //默认允许打开升级弹框
    public static boolean versionFlag(String vname) {
        String sub = "";
        if (ArkValue.debuggable()) {
            sub = "-1";
        } else {
            sub = "-2";
        }
        // The default of true means a version or user that has never been stored is allowed to
        // show the dialog.
        return config().getBoolean(KEY_UPGRADE_VERSION_FLAG + vname + LoginApi.getUid() + sub, true);
    }
}
