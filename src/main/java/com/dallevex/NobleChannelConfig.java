/*
 * Stores per-user boolean flags in the login Config. Each key joins a prefix, the flag's key, the
 * current uid and a suffix that differs between debuggable and release builds. A flag that was
 * never written reads as true.
 */
package com.dallevex;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class NobleChannelConfig {
    public enum NewFlag implements NoProguard {
        Guide_Live_New_Vip("Guide_Live_New_Vip");
        public String key;

        NewFlag(String key) {
            this.key = key;
        }
    }

    /**
     * Example: debuggable build, uid 42 and Guide_Live_New_Vip give the key
     * "new_flagGuide_Live_New_Vip42-1". In a release build the same flag and uid give "...42-2".
     */
    public static String flagPrefix = "new_flag";

    public static Config getConfig() {
        return LoginApi.config();
    }

    public static boolean isFlagEnabled(NewFlag flag) {
        String key = flagPrefix + flag.key + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2);
        return getConfig().getBoolean(key, true);
    }

    public static void setFlag(NewFlag flag, boolean enabled) {
        String key = flagPrefix + flag.key + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2);
        getConfig().setBooleanAsync(key, enabled);
    }
}
