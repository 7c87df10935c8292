/*
 * Static getters and setters for live-session preferences kept in the Config store returned by
 * LoginApi.config(). Several keys are made per user by embedding the uid. Some keys also embed the
 * debuggable flag, so debuggable and release builds keep separate values. Each getter supplies its
 * own default for a key that was never written.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;

public class LiveConfigStore {

    public static Config getConfig() {
        return LoginApi.config();
    }

    /**
     * The key is a format pattern with one %d for the uid; for example, "living_new_rules_%d" with
     * uid 42 becomes "living_new_rules_42".
     */
    public static String formatKey(String key, long uid) {
        return String.format(key, uid);
    }

    /**
     * The second %d is 0 for a debuggable build and 1 otherwise, so uid 42 in a debug build gives
     * "last_live_id_42_0". The getter and the setter must pass the same flag to reach the same
     * key.
     */
    public static String formatKeyWithFlag(String key, long uid, boolean debug) {
        return String.format(key, uid, debug ? 0 : 1);
    }

    public static String getGlobalActivityVer() {
        return getConfig().getString("global_activity_ver", "");
    }

    public static long getLastLiveId(long uid) {
        return getConfig().getLong(formatKeyWithFlag("last_live_id_%d_%d", uid, ArkValue.debuggable()), 0L);
    }

    public static String getLastLivingMsgState() {
        return getConfig().getString("last_living_msg_state", "");
    }

    public static boolean isShowLiveRules() {
        return getConfig().getBoolean("show_live_rules_" + LoginApi.getUid(), true);
    }

    public static boolean isLocationOpen() {
        return getConfig().getBoolean("key_location_is_open", false);
    }

    /**
     * Writing an empty string resets the state to the same value the getter returns for a key that
     * was never set.
     */
    public static void clearLastLivingMsgState() {
        setLastLivingMsgState("");
    }

    public static boolean isNewRulesShown(long uid) {
        return getConfig().getBoolean(formatKey("living_new_rules_%d", uid), true);
    }

    public static boolean isNoticeModeOn() {
        // The key ends with the uid followed by -1 for debuggable builds or -2 otherwise; for
        // example, uid 42 in release gives "key_begin_live_notice_mode42-2". setNoticeMode builds
        // the same key, and the mode defaults to on.
        return getConfig().getBoolean("key_begin_live_notice_mode" + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), true);
    }


    public static void setNoticeMode(boolean isNoticeModeOn) {
        getConfig().setBooleanAsync("key_begin_live_notice_mode" + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), isNoticeModeOn);
    }

    public static void setEndLiveTime(long time) {
        getConfig().setLongAsync("end_live_time" + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), time);
    }

    public static void setLastLiveId(long uid, long liveId) {
        getConfig().setLongAsync(formatKeyWithFlag("last_live_id_%d_%d", uid, ArkValue.debuggable()), liveId);
    }

    public static void setLastLivingMsgState(String state) {
        L.info("ChannelConfig", "set last LiveState:" + state);
        getConfig().setStringAsync("last_living_msg_state", state);
    }


    public static void setLiveTime(long time) {
        getConfig().setLongAsync("live_time" + LoginApi.getUid() + (ArkValue.debuggable() ? -1 : -2), time);
    }

    public static void setNewRulesShown(long uid, boolean isShown) {
        getConfig().setBooleanAsync(formatKey("living_new_rules_%d", uid), isShown);

    }

    public static void setLocationOpen(boolean isOpen) {
        getConfig().setBooleanAsync("key_location_is_open", isOpen);
    }

    public static void setShowLiveRules(boolean bShow) {
        getConfig().setBooleanAsync("show_live_rules_" + LoginApi.getUid(), bShow);
    }

}
