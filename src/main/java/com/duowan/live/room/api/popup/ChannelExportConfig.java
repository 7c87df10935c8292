/*
 * Persists per logged-in user and popup id how many times and when a popup was last shown, using
 * the login module's Config store.
 */
package com.duowan.live.room.api.popup;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class ChannelExportConfig {

    public static String KEY_LAST_POPUP_NUM = "last_popup_num";
    public static String KEY_LAST_POPUP_TIME = "last_popup_time";

    public static Config config() {
        return LoginApi.config();
    }

    /**
     * Keys join the prefix, uid, popup id and a build suffix, -1 for debuggable builds and -2
     * otherwise, so debug and release values stay apart. Example: uid 123, id 7, release gives
     * last_popup_num1237-2. Writes are asynchronous.
     */
    public static void setLastPopupNum(long id, int num) {
        int i = ArkValue.debuggable() ? -1 : -2;
        config().setIntAsync( KEY_LAST_POPUP_NUM + LoginApi.getUid() + id + i, num);
    }

    public static void setLastPopupTime(long id, long lastPopupTime) {
        int i = ArkValue.debuggable() ? -1 : -2;
        config().setLongAsync(KEY_LAST_POPUP_TIME + LoginApi.getUid() + id + i, lastPopupTime);
    }

    /**
     * Returns 0 when nothing was stored under the key, and lastPopupTime likewise returns 0L.
     */
    public static int lastPopupNum(long id) {
        int i = ArkValue.debuggable() ? -1 : -2;
        return config().getInt(KEY_LAST_POPUP_NUM + LoginApi.getUid() + id + i, 0);
    }

    public static long lastPopupTime(long id) {
        int i = ArkValue.debuggable() ? -1 : -2;
        return config().getLong(KEY_LAST_POPUP_TIME + LoginApi.getUid() + id + i, 0L);
    }
}
