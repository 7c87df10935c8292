/*
 * Stores a per-user flag for showing more anchor info in the login component's Config, under a key
 * that also changes with build type.
 */
package com.duowan.live.live.living.anchorinfo.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class AnchorInfoConfig {
    public static Config config() {
        return LoginApi.config();
    }

    public static String KEY_SHOW_MORE_ANCHOR_INFO = "show_more_anchor_info";

    public static void setShowMoreAnchorInfo(boolean showMoreAnchorInfo) {
        // The suffix keeps debug and release values apart. User 123 on a release build uses key
        // show_more_anchor_info123-2, and the same user on a debuggable build uses
        // show_more_anchor_info123-1.
        int flag = ArkValue.debuggable() ? -1 : -2;
        config().setBoolean(KEY_SHOW_MORE_ANCHOR_INFO + LoginApi.getUid() + flag, showMoreAnchorInfo);
    }

    public static boolean showMoreAnchorInfo() {
        int flag = ArkValue.debuggable() ? -1 : -2;
        // When nothing has been stored yet, the flag reads as true.
        return config().getBoolean(KEY_SHOW_MORE_ANCHOR_INFO + LoginApi.getUid() + flag, true);
    }
}
