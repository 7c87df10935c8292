/*
 * Keeps a broadcaster's last-used channel label, orientation, live names and cached channel or
 * game lists in the app's Config store. Most keys are made per user by appending the login uid and
 * then a suffix: "-1" for debuggable builds and "-2" for release builds. For uid 1001 in a release
 * build, the label id key is "last_label_id1001-2". Other keys go through formatKey or
 * formatChannelKey instead. List caches are stored as Gson JSON, and the game list as
 * Base64-encoded JCE bytes. Writes mostly go through the async setters.
 */
package com.duowan.live.channelsetting;

import android.util.Base64;
import android.util.Log;

import com.duowan.HUYA.ZhuShouGameNameInfo;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.data.LiveConfigData;
import com.duowan.live.channelsetting.entities.ChannelType;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;

public class ChannelInfoConfig {

    public static LiveConfigData liveConfigData = new LiveConfigData();
    public static Config getConfig() {
        return Config.getInstance(ArkValue.gContext);
    }
    /**
     * Snapshot of the last label saved per user. The three-argument constructor leaves labelType
     * at 0.
     */
    public static class LastChannelLabel {
        public String labelName;
        public int labelId;
        public int labelType;
        public boolean landscape;

        public LastChannelLabel(String labelName, int labelId, boolean landscape, int labelType) {
            this.labelId = labelId;
            this.labelName = labelName;
            this.landscape = landscape;
            this.labelType = labelType;
        }

        public LastChannelLabel(String labelName, int labelId, boolean landscape) {
            this.labelId = labelId;
            this.labelName = labelName;
            this.landscape = landscape;
        }

        public int getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        /**
         * True only when switching is unsupported, the saved label is landscape,
         * ChannelTypeUtils.isTypeB(labelId) is false and ChannelTypeUtils.isDefaultInt(labelType)
         * is false.
         */
        public boolean canSwitchOrientation(boolean supportSwitchOrientation) {
            return !supportSwitchOrientation && landscape && !ChannelTypeUtils.isTypeB(labelId) && !ChannelTypeUtils.isDefaultInt
                    (labelType);
        }

        public int getLabelType() {
            return labelType;
        }
    }

    @Deprecated
    public static LastChannelLabel getLastChannelLabelData() {
        // Unset keys give an empty name, id -1, portrait (false) and type 0.
        String s = ArkValue.debuggable() ? "-1" : "-2";
        String labelName = getConfig().getString("last_label_name" + LoginApi.getUid() + s, "");
        int labelId = getConfig().getInt("last_label_id" + LoginApi.getUid() + s, -1);
        boolean bool = getConfig().getBoolean("channel_orientation" + LoginApi.getUid() + s, false);
        int labelType = getConfig().getInt("last_label_type" + LoginApi.getUid() + s, 0);
        return new LastChannelLabel(labelName, labelId, bool, labelType);
    }

    /**
     * Returns -1 when nothing is stored for that game and user. The key is "game_orientation" +
     * gameId + uid + suffix.
     */
    public static int getGameOrientation(int gameId) {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        int orientation = getConfig().getInt("game_orientation" + gameId + LoginApi.getUid() + s, -1);
        return orientation;
    }

    /** 获取上次开播主频道ID */
    public static long getLastChannel(long uid) {
        // formatChannelKey fills in the uid and a 0/1 build flag, so uid 42 in a debug build reads
        // "last_channel_42_0". An unset key gives 0.
        String key = formatChannelKey("last_channel_%d_%d", uid, ArkValue.debuggable());
        return getConfig().getLong(key, 0);
    }

    public static int getLastLabelType() {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        return getConfig().getInt("last_label_type" + LoginApi.getUid() + s, 0);
    }

    public static int getLastLabelId() {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        return getConfig().getInt("last_label_id" + LoginApi.getUid() + s, -1);
    }

    /** 当前主频道的开播类型（即上次开播保存的类型） */
    public static int getActionType() {
        // Same stored value as getLastLabelType; no separate key exists.
        return getLastLabelType();
    }

    /** 当前主频道ID（即上次开播保存的游戏ID） */
    public static int getChannelType() {
        return getLastLabelId();
    }

    public static int getLastGameType() {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        return getConfig().getInt("last_game_type" + LoginApi.getUid() + s, 0);
    }

    /**
     * Keyed by the last label type rather than by the user. The default of 1 stands until
     * clearFirstBroadcast writes 0 for that type.
     */
    public static int getFirstBroadcast() {
        return getConfig().getInt(formatKey("first_broadcast_%d", getLastLabelType()), 1);
    }


    public static String getLastLiveName(long labelType) {
        // The label type fills the %d, so type 3 reads "last_live_name_3". An unset key gives an
        // empty string.
        return getConfig().getString(formatKey("last_live_name_%d", labelType), "");
    }


    public static boolean isLastGameLandscape() {
        // Only a stored value of 0 counts as landscape. The unset default of -1 reads as not
        // landscape.
        return ChannelInfoConfig.getGameOrientation(ChannelInfoConfig.getLastLabelId()) == 0;
    }

    public static void clearFirstBroadcast() {
        // Uses the synchronous setter, unlike the async writes elsewhere in this class.
        getConfig().setInt(formatKey("first_broadcast_%d", getLastLabelType()), 0);

    }

    public static void setLastChannelLabel(int type, String name, int id, boolean orientation) {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        // The four writes are async, so an immediate read back may still see the old values.
        getConfig().setStringAsync("last_label_name" + LoginApi.getUid() + s, name);
        getConfig().setIntAsync("last_label_id" + LoginApi.getUid() + s, id);
        getConfig().setBooleanAsync("channel_orientation" + LoginApi.getUid() + s, orientation);
        getConfig().setIntAsync("last_label_type" + LoginApi.getUid() + s, type);
        L.info("ChannelInfoConfig", "setLastChannelLabelData name=%s, gameId=%d isLandscape=%b,type=%d", name, id,
                orientation, type);
        // Logs the caller's stack trace with every save, so the log shows which code path changed
        // the label.
        L.info("ChannelInfoConfig", Log.getStackTraceString(new Throwable()));
    }

    /**
     * Leaves the stored label type unchanged, so getLastLabelType keeps the previous type.
     */
    public static void setLastChannelLabelNoType(String name, int id, boolean orientation) {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        getConfig().setStringAsync("last_label_name" + LoginApi.getUid() + s, name);
        getConfig().setIntAsync("last_label_id" + LoginApi.getUid() + s, id);
        getConfig().setBooleanAsync("channel_orientation" + LoginApi.getUid() + s, orientation);
        L.info("ChannelInfoConfig", "setLastChannelLabelData name=%s, gameId=%d isLandscape=%b", name, id,
                orientation);
        L.info("ChannelInfoConfig", Log.getStackTraceString(new Throwable()));
    }

    public static void setLastLiveName(long labelType, String name) {
        getConfig().setStringAsync(formatKey("last_live_name_%d", labelType), name);

    }

    public static void setSupportSwitchOrientation(boolean support, long uid) {
        getConfig().setBooleanAsync("support_switch_ORIENTATION" + uid, support);
    }

    public static void setChannelTypeCache(long uid, ArrayList<ChannelType> channelTypes) {
        String type = "";
        // A null or empty list is stored as "", which getChannelTypeCache turns back into null.
        if (channelTypes != null && !channelTypes.isEmpty()) {
            Gson gson = new Gson();
            type = gson.toJson(channelTypes);
        }
        // No formatting is applied here, so "%d_%d" stays literal in the key, followed by the uid
        // and the build suffix. The reader builds the key the same way.
        getConfig().setStringAsync("key_channel_type_list_cache_%d_%d" + uid + (ArkValue.debuggable() ? "-1" : "-2"),
                type);
    }

    public static void setHistoryLiveCache(long uid, ArrayList<ChannelType> channelTypes) {
        String type = "";
        ArrayList<ChannelType> tempChannelTypes = channelTypes;
        if (channelTypes == null || channelTypes.size() == 0) {
            type = "";
        } else {
            // At most five entries are kept. For a list of eight, indices 0 to 4 are copied into a
            // new list and serialized.
            if (channelTypes.size() <= 5) {
                tempChannelTypes = channelTypes;
            } else {
                tempChannelTypes = CrashSafeListUtil.subListCopy(channelTypes, 0, 5, new ArrayList<ChannelType>());
            }
            Gson gson = new Gson();
            type = gson.toJson(tempChannelTypes);
        }

        getConfig().setStringAsync("key_history_live_%d_%d" + uid + (ArkValue.debuggable() ? "-1" : "-2"), type);
    }

    public static ArrayList<ChannelType> getHistoryLiveCache(long uid) {
        String listString = getConfig().getString(
                "key_history_live_%d_%d" + +uid + (ArkValue.debuggable() ? "-1" : "-2"), "");
        ArrayList<ChannelType> list = null;
        if (StringUtils.isNullOrEmpty(listString)) {
            return null;
        } else {
            try {
                Type type = new TypeToken<ArrayList<ChannelType>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(listString, type);
            } catch (Exception e) {
                // On a parse failure the error is logged and null is returned, the same as for an
                // empty cache.
                L.error("getHistoryLiveCache", e);
            }
        }
        return list;
    }

    public static ArrayList<ChannelType> getChannelTypeCache(long uid) {

        String listString = getConfig().getString(
                "key_channel_type_list_cache_%d_%d" + uid + (ArkValue.debuggable() ? "-1" : "-2"), "");
        ArrayList<ChannelType> list = null;
        if (StringUtils.isNullOrEmpty(listString)) {
            list = null;
        } else {
            try {
                Type type = new TypeToken<ArrayList<ChannelType>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(listString, type);
            } catch (Exception e) {
                // Unlike the history cache, a parse failure here yields an empty list; a missing
                // entry still yields null.
                list = new ArrayList<ChannelType>();
            }

        }

        return list;
    }

    public static int getUserInt(String key) {
        String s = ArkValue.debuggable() ? "-1" : "-2";
        // Unset per-user ints default to 1.
        return getConfig().getInt(key + LoginApi.getUid() + s, 1);
    }

    @Deprecated
    public static void setGameListCache(long uid, ArrayList<ZhuShouGameNameInfo> gameList) {
        String encode;
        JceOutputStream output = new JceOutputStream();
        try {
            // The list is written at JCE tag 0; getGameListCache reads it back from that tag.
            output.write(gameList, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flag 0 is Base64 DEFAULT encoding. If the write threw, whatever bytes were already
        // written are still encoded and saved.
        encode = new String(Base64.encode(output.toByteArray(), 0));

        getConfig().setStringAsync(formatChannelKey("game_list_cache_%d_%d", uid, ArkValue.debuggable()), encode);
    }

    @Deprecated
    public static ArrayList<ZhuShouGameNameInfo> getGameListCache(long uid) {
        byte[] decode = null;
        // Starts empty, so a missing cache or a decode failure returns an empty list rather than
        // null.
        ArrayList<ZhuShouGameNameInfo> list = new ArrayList<ZhuShouGameNameInfo>();
        String gameListCache = getConfig().getString(formatChannelKey("game_list_cache_%d_%d", uid,
                ArkValue.debuggable()), "");
        if (gameListCache != null && !"".equals(gameListCache)) {
            try {
                decode = Base64.decode(gameListCache.getBytes(), 0);
                JceInputStream input = new JceInputStream(decode);
                ArrayList<ZhuShouGameNameInfo> tempList = new ArrayList<ZhuShouGameNameInfo>();
                // The single placeholder element gives the JCE reader the element type to decode
                // into.
                CrashSafeListUtil.add(tempList, new ZhuShouGameNameInfo());
                // Tag 0 is read as required, so a missing field throws and the list stays empty.
                list = input.read(tempList, 0, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return list;
    }

    /**
     * Despite the parameter name, callers here pass a label type. A single %d takes it, so
     * "first_broadcast_%d" with 2 gives "first_broadcast_2".
     */
    public static String formatKey(String keyString, long uid) {
        return String.format(keyString, uid);
    }

    public static String formatChannelKey(String keyString, long uid, boolean debug) {
        // The second %d is 0 for debug builds and 1 for release builds, which keeps the two
        // builds' values apart.
        return String.format(keyString, uid, debug ? 0 : 1
        );
    }

}
