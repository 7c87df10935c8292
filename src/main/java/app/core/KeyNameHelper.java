package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.SaveKeyHelper;
import com.dallevex.live.common.api.BaseApi;

/**
 * Preference keys of the beauty settings; the current-scheme ones are SaveKeyHelper's: the current scheme is
 * key + user id + id + build type (-1 debug, -2 release) + "-HD" in HD mode; the old scheme (the
 * "flag" keys values are migrated from) held a flag (-1 / -2, e.g. whether the user was live) after
 * the user id and had no HD suffix. Per-game keys add -gameId after the id.
 */
public class KeyNameHelper {

    private static String env() {
        return String.valueOf(ArkValue.debuggable() ? -1 : -2);
    }

    private static String hd() {
        return BeautyConfigManager.getInstance().isHdMode() ? "-HD" : "";
    }

    private static String id(String id) {
        return id == null ? "" : id;
    }

    public static String getKeyName(String key, String id) {
        return SaveKeyHelper.INSTANCE.getNewFilterPercentKey(key, id(id));
    }

    public static String getFlagKeyName(String key, String id, boolean flag) {
        return key + BaseApi.getUserId().lUid + (flag ? -1 : -2) + id(id) + env();
    }

    public static String getUserKeyName(String key, String id, long gameId) {
        return key + BaseApi.getUserId().lUid + id(id) + (-gameId) + env() + hd();
    }

    public static String getFlagUserKeyName(String key, String id, boolean flag, int gameId) {
        return key + BaseApi.getUserId().lUid + (flag ? -1 : -2) + id(id) + (-gameId) + env();
    }

    public static String getSimpleKeyName(String key) {
        return SaveKeyHelper.INSTANCE.getNewFilterKey(key);
    }

    /** The old-scheme key of getSimpleKeyName, flagged by whether the user is live. */
    public static String getStoredKeyName(String key) {
        return getFlagKeyName(key, "", MagicsStateHolder.getInstance().isPlaying());
    }
}
