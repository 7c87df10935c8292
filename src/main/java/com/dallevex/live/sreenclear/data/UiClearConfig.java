/*
 * Reads and writes the per-user flag for the first-time clear-mode guide in the app Config store,
 * building each key from a format pattern and the logged-in uid, with false as the default when
 * nothing is stored.
 */
package com.dallevex.live.sreenclear.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class UiClearConfig {


    // 首次进入清流的引导信息
    public static String KEY_SREEN_CLEAR_GUIDE = "sreen_clear_guide";


    /**
     * 获取key
     *
     * @param mKey 格式化用的key
     * @param uid  用户uid
     */
    public static String getKey(String mKey, long uid) {
        // The uid only appears in the key where mKey holds a format specifier for it.
        return String.format(mKey, uid);
    }


    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * 是否显示清流引导
     */
    public static boolean getSreenClearGuide() {
        return config().getBoolean(getKey(KEY_SREEN_CLEAR_GUIDE, LoginApi.getUid()), false);
    }

    /**
     * 设置清流引导
     */
    public static void setSreenClearGuide(boolean value) {
        config().setBooleanAsync(getKey(KEY_SREEN_CLEAR_GUIDE, LoginApi.getUid()), value);

    }
}
