/*
 * Persists how many location popups were shown and when, in the login config, with keys scoped per
 * user id and build type. Each key joins a prefix, the uid, and -1 for debuggable builds or -2
 * otherwise. For uid 42 in a non-debuggable build, the count lives under
 * "last_location_popup_num42-2". Missing keys read as 0.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class LocationPopupPrefs {

    public static int getLastPopupNum() {
        int env = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getInt("last_location_popup_num" + LoginApi.getUid() + env, 0);
    }

    public static void setLastPopupNum(int num) {
        int env = ArkValue.debuggable() ? -1 : -2;
        getConfig().setIntAsync("last_location_popup_num" + LoginApi.getUid() + env, num);
    }

    public static long getLastPopupTime() {
        int env = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getLong("last_location_popup_time" + LoginApi.getUid() + env, 0L);
    }

    public static void setLastPopupTime(long time) {
        int env = ArkValue.debuggable() ? -1 : -2;
        getConfig().setLongAsync("last_location_popup_time" + LoginApi.getUid() + env, time);
    }

    public static Config getConfig() {
        return LoginApi.config();
    }
}
