/*
 * Stores per-user boolean "new" flags in the login config, keyed by flag name, user id and build
 * type. A flag reads true until setNewFlag writes a value under the same key.
 */
package com.dallevex.live.beginlive.preference;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class BeginLiveConfig {
    public static Config getConfig() {
        return LoginApi.config();
    }

    public static boolean isNewFlag(NewFlag flag) {
        // The suffix is -1 for debuggable builds and -2 otherwise, so the two build types never
        // share a key. The key is "new_flag" + flag.key + uid + suffix, giving for example
        // "new_flagBegin_Live_Notice" + uid + "-1". A key with no stored value yields the default
        // of true.
        int env = (ArkValue.debuggable() ? -1 : -2);
        return getConfig().getBoolean("new_flag" + flag.key + LoginApi.getUid() + env, true);
    }

    public static void setNewFlag(NewFlag flag, boolean val) {
        int env = (ArkValue.debuggable() ? -1 : -2);
        getConfig().setBooleanAsync("new_flag" + flag.key + LoginApi.getUid() + env, val);
    }

    public enum NewFlag {
        Begin_Live_Notice("Begin_Live_Notice");

        public String key;

        NewFlag(String key) {
            this.key = key;
        }
    }
}
