/*
 * Saves and restores a user's text and sticker plugin layouts as strings in a key-value config.
 * Every key includes the user id and a build suffix. Writers serialize lists to JSON under the
 * "new" keys. Readers build the same key names, first call PluginConfigSync.migrateKey from older
 * mirror- or index-suffixed keys, then parse either JSON or the legacy "#@@#"/"#--#" delimited
 * format. The channel type from AiMatchManager picks the game or camera key family, so a save and
 * a later load only meet when both see the same channel type. Camera sticker lists also keep one
 * type-4 entry under a separate key, written on save and merged back on load. Saved game ids and
 * PNG bitmaps, whose path StickerConfigStore holds, are handled here too.
 */
package com.dallevex.live.textwidget.utils.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.bean.FileCons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AiMatchManager;
import app.core.ChannelUtil;
import app.core.MagicsStateHolder;
import app.core.PluginConfigSync;
import app.core.StickerConfigStore;

public class PluginSaveHelper {

    // 读取已保存过贴纸的游戏id列表
    public static String[] getSavedGameIds(long uid) {
        List<String> list = new ArrayList<>();
        final boolean isDebug = ArkValue.debuggable();
        // Build suffix shared by every key in this class: -1 when debuggable, -2 otherwise, so
        // debug and release builds keep separate entries.
        final int IS_DEBUG = isDebug ? -1 : -2;

        final String tag = "plugin_gameid_%d_%d";
        // Example: uid 42 in a debuggable build gives "plugin_gameid_42_-1"; the locale is fixed,
        // so digits format the same on any device.
        final String RKey_plugin_gameid = String.format(Locale.CHINA, tag, uid, IS_DEBUG);

        String savedGameIds = Config.getInstance(ArkValue.gContext).getString(RKey_plugin_gameid, "");
        final String split = "#@@#";
        // An absent key yields "", and split then returns a one-element array holding "", so
        // callers must skip empty entries as saveGameId does.
        String[] strings = savedGameIds.split(split);

        return strings;
    }

    // 追加游戏id，已存在则不重复保存
    public static void saveGameId(long uid, int gameId) {
        // Rebuilds the whole stored string instead of appending, so the duplicate check sees every
        // stored id.
        String[] strings = getSavedGameIds(uid);
        StringBuilder sb = new StringBuilder();
        String gameIdStr = gameId + "";
        for (int i = 0; i < strings.length; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                // Returning here leaves the stored value untouched: stored "3#@@#5#@@#" with
                // gameId 5 writes nothing, while gameId 7 writes "3#@@#5#@@#7#@@#".
                if(strings[i].equals(gameIdStr)) {
                    return;
                }
                sb.append(strings[i]);
                sb.append("#@@#");
            }
        }
        sb.append(gameIdStr).append("#@@#");

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;

        final String tag = "plugin_gameid_%d_%d";
        final String RKey_plugin_gameid = String.format(Locale.CHINA, tag, uid, IS_DEBUG);
        // Written through LoginApi.config(), while getSavedGameIds reads through
        // Config.getInstance, both under the same key name.
        LoginApi.config().setStringAsync(RKey_plugin_gameid, sb.toString());
    }

    public static void savePluginList(long uid, List<PluginInfo> list) {
        StringBuilder sb = new StringBuilder();

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        // The key has no mirror suffix and matches the target key that getNewSavePluginList reads
        // after migration.
        if (ChannelUtil.isGameChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType())) {
            sb.append("plugin_info_path_new_game_%d_%d");
        } else {
            sb.append("plugin_info_path_new_camera_%d_%d");
        }
        // The full list is stored as one JSON array, replacing any earlier value.
        String s = new Gson().toJson(list);
        String key = String.format(Locale.CHINA, sb.toString(), uid, IS_DEBUG);
        LoginApi.config().setStringAsync(key, s);

    }

    public static List<PluginInfo> getNewSavePluginList(long uid) {
        int channeType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        return getNewSavePluginList(uid, channeType);
    }

    public static List<PluginInfo> getNewSavePluginList(long uid, int channelType) {
        List<PluginInfo> list = new ArrayList<>();

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        String json;
        if (ChannelUtil.isGameChannel(channelType)) {
            // The mirror flag (1 or 0) only names the legacy source key; the current key drops it,
            // so mirrored and unmirrored sessions share one list.
            final int MIRROR = AiMatchManager.isMirror() ? 1  : 0;
            String RKey_plugin;
            RKey_plugin = String.format(Locale.CHINA, "plugin_info_path_new_game_%d_%d_%d", uid, MIRROR, IS_DEBUG);

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_info_path_new_game_%d_%d", uid, IS_DEBUG);

            // Called with the legacy key as source and the current key as target before the read,
            // so entries still under the legacy key go through PluginConfigSync first.
            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            json = LoginApi.config().getString(RKey_plugin2, "");
        } else {
            String RKey_plugin;
            String tag = "plugin_info_path_new_camera_%d_%d_%d";

            // Camera legacy keys carry a fixed 0 or 1 instead of the mirror flag.
            String RKey_plugin0 = String.format(Locale.CHINA, tag, uid, 0, IS_DEBUG);
            String RKey_plugin1 = String.format(Locale.CHINA, tag, uid, 1, IS_DEBUG);
            RKey_plugin = LoginApi.config().getString(RKey_plugin0, "");
            // RKey_plugin first holds the stored value and is then replaced by a key name: the 0
            // key when that key has content, otherwise the 1 key.
            RKey_plugin = TextUtils.isEmpty(RKey_plugin) ? RKey_plugin1 : RKey_plugin0;

            // Example: uid 42 in a release build migrates from
            // "plugin_info_path_new_camera_42_0_-2" (or the _1_ key) to
            // "plugin_info_path_new_camera_42_-2".
            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_info_path_new_camera_%d_%d", uid, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            json = LoginApi.config().getString(RKey_plugin2, "");
        }
        // Gson returns null for an empty string, so a missing key falls through to the empty list;
        // malformed JSON throws here, because this variant has no catch.
        List<PluginInfo> savedList = new Gson().fromJson(json, new TypeToken<List<PluginInfo>>(){}.getType());
        if (savedList != null) {
            list = savedList;
        }
        return list;
    }

    public static List<PluginStickerInfo> getNewSavePluginStickerList(long uid) {
        int channeType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        return getNewSavePluginStickerList(uid, channeType);
    }

    public static List<PluginStickerInfo> getNewSavePluginStickerList(long uid, int channelType) {
        List<PluginStickerInfo> list = new ArrayList<>();

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        // isGame is kept because it also decides whether the gift-count merge runs after parsing.
        final boolean isGame = ChannelUtil.isGameChannel(channelType);
        String json;
        if (isGame) {
            final int MIRROR = AiMatchManager.isMirror() ? 1 : 0;
            String RKey_plugin;
            RKey_plugin = String.format(Locale.CHINA, "plugin_sticker_info_path_new_game_%d_%d_%d", uid, MIRROR, IS_DEBUG);

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_sticker_info_path_new_game_%d_%d", uid, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            json = LoginApi.config().getString(RKey_plugin2, "");
        } else {
            String RKey_plugin;
            String tag = "plugin_sticker_info_path_new_camera_%d_%d_%d";

            String RKey_plugin0 = String.format(Locale.CHINA, tag, uid, 0, IS_DEBUG);
            String RKey_plugin1 = String.format(Locale.CHINA, tag, uid, 1, IS_DEBUG);
            RKey_plugin = LoginApi.config().getString(RKey_plugin0, "");
            RKey_plugin = TextUtils.isEmpty(RKey_plugin) ? RKey_plugin1 : RKey_plugin0;

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_sticker_info_path_new_camera_%d_%d", uid, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            json = LoginApi.config().getString(RKey_plugin2, "");
        }
        L.info("PluginSaveHelper", "IS_DEBUG:" + IS_DEBUG + "isGame:" + isGame + ",str:" + json);
        // Any exception from parsing or from the style merge is logged, and the empty list is
        // returned instead.
        try {
            List<PluginStickerInfo> savedList = new Gson().fromJson(json, new TypeToken<List<PluginStickerInfo>>(){}.getType());
            if (savedList != null) {
                if (!isGame) {
                    // Only camera lists get their type-4 entry restyled or removed from the
                    // separately saved style.
                    setGiftCountStyle(uid, IS_DEBUG, savedList);
                }
                return savedList;
            }
        } catch (Exception e) {
            L.error("PluginSaveHelper", e);
        }
        return list;
    }

    // 旧格式：以"#@@#"分隔每条，以"#--#"分隔字段
    public static List<PluginInfo> getSavePluginList(long uid, int gameId) {
        List<PluginInfo> list = new ArrayList<>();

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        String savedValue;
        if (ChannelUtil.isGameChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType())) {
            final int MIRROR = AiMatchManager.isMirror() ? 1 : 0;
            // Old-format keys also include gameId, so each game id had its own text list.
            String RKey_plugin = String.format(Locale.CHINA, "plugin_info_path_%d_%d_%d_%d", uid, gameId, MIRROR, IS_DEBUG);

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_info_path_%d_%d_%d", uid, gameId, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            savedValue = LoginApi.config().getString(RKey_plugin2, "");
        } else {
            String tag = "plugin_info_path_%d_%d_%d_%d";

            String RKey_plugin0 = String.format(Locale.CHINA, tag, uid, gameId, 0, IS_DEBUG);
            String RKey_plugin1 = String.format(Locale.CHINA, tag, uid, gameId, 1, IS_DEBUG);
            // The same choice between the 0 and 1 keys as in the JSON readers, done inline.
            String RKey_plugin = TextUtils.isEmpty(LoginApi.config().getString(RKey_plugin0, "")) ? RKey_plugin1 : RKey_plugin0;

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_info_path_%d_%d_%d", uid, gameId, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            savedValue = LoginApi.config().getString(RKey_plugin2, "");
        }

        // Example entry "Hi#--#-1#--#0#--#10#--#20#--#14.0" fills text, color, strokeColor, x, y
        // and textSize; a seventh field sets flashColor and an eighth sets position.
        String[] info = savedValue.split("#@@#");
        for (int i = 0; i < info.length; i++) {
            if (!TextUtils.isEmpty(info[i])) {
                String[] result = info[i].split("#--#");
                // Entries with fewer than six fields are skipped without logging.
                if (result.length >= 6) {
                    try {
                        PluginInfo ts = new PluginInfo();
                        ts.text = result[0];
                        ts.color = Integer.parseInt(result[1]);
                        ts.strokeColor = Integer.parseInt(result[2]);
                        ts.x = Integer.parseInt(result[3]);
                        ts.y = Integer.parseInt(result[4]);
                        ts.textSize = Float.parseFloat(result[5]);
                        if (result.length > 6) {
                            ts.flashColor = Integer.parseInt(result[6]);
                        }
                        if (result.length > 7) {
                            ts.position = Integer.parseInt(result[7]);
                        }
                        list.add(ts);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    public static List<PluginStickerInfo> getSavePluginStickerList(long uid, int gameId) {
        List<PluginStickerInfo> list = new ArrayList<>();

        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        String savedValue;
        if (ChannelUtil.isGameChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType())) {
            final int MIRROR = AiMatchManager.isMirror() ? 1 : 0;
            String RKey_plugin;
            RKey_plugin = String.format(Locale.CHINA, "plugin_sticker_info_path_game_%d_%d_%d", uid, MIRROR, IS_DEBUG);

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_sticker_info_path_game_%d_%d", uid, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            // Reads the same key as RKey_plugin2, formatted a second time.
            savedValue = LoginApi.config().getString(String.format(Locale.CHINA, "plugin_sticker_info_path_game_%d_%d", uid, IS_DEBUG), "");
        } else {
            String RKey_plugin;
            String tag = "plugin_sticker_info_path_camera_%d_%d_%d";

            String RKey_plugin0 = String.format(Locale.CHINA, tag, uid, 0, IS_DEBUG);
            String RKey_plugin1 = String.format(Locale.CHINA, tag, uid, 1, IS_DEBUG);
            RKey_plugin = LoginApi.config().getString(RKey_plugin0, "");
            RKey_plugin = TextUtils.isEmpty(RKey_plugin) ? RKey_plugin1 : RKey_plugin0;

            String RKey_plugin2 = String.format(Locale.CHINA, "plugin_sticker_info_path_camera_%d_%d", uid, IS_DEBUG);

            PluginConfigSync.migrateKey(RKey_plugin, RKey_plugin2, "String", "");
            savedValue = LoginApi.config().getString(RKey_plugin2, "");
        }

        // An empty value leaves the list empty; the parsing is in the else branch.
        if (TextUtils.isEmpty(savedValue)) {

        } else {
            String split = "#@@#";

            String[] info = savedValue.split(split);
            for (int i = 0 ; i < info.length; i++) {
                if (!TextUtils.isEmpty(info[i])) {
                    PluginStickerInfo ts = null;
                    String temp1 = info[i];
                    int pos = 0;
                    // split is reassigned to the field separator; the entry array was already
                    // split, so the outer loop is unaffected.
                    split = "#--#";
                    String result[] = temp1.split(split);
                    // At least twelve fields are required: text, color, strokeColor, x, y,
                    // textSize, type, one skipped field, first, width, height and id.
                    if (result == null || result.length < 12) {

                    } else {
                        try {
                            ts = new PluginStickerInfo();
                            ts.text = result[pos++];
                            ts.color = Integer.parseInt(result[pos++]);
                            ts.strokeColor = Integer.parseInt(result[pos++]);
                            ts.x = Integer.parseInt(result[pos++]);
                            ts.y = Integer.parseInt(result[pos++]);
                            ts.textSize = Float.parseFloat(result[pos++]);

                            ts.type = Integer.parseInt(result[pos++]);
                            // 第7个字段不读取
                            pos++;
                            ts.first = Integer.parseInt(result[pos++]);
                            ts.width = Integer.parseInt(result[pos++]);
                            ts.height = Integer.parseInt(result[pos++]);
                            ts.id = Integer.parseInt(result[pos++]);
                            final int len = 2;
                            // After id, pos is 12, so title and titleTextSize are read only when
                            // there are at least 14 fields; a 13-field entry keeps neither.
                            if (result.length >= pos + len) {
                                ts.title = result[pos++];
                                ts.titleTextSize = Float.parseFloat(result[pos++]);
                            }
                            list.add(ts);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        L.info("PluginSaveHelper", "getSavePluginStickerList:" + list.toString());

        return list;
    }

    public static void saveStickerPluginList(long uid, List<PluginStickerInfo> list) {
        // The int value of MagicsStateHolder becomes the id that is finally passed to saveGameId.
        int type = (int) MagicsStateHolder.getInstance().getValue();
        saveStickerPluginList(uid, type, list);
    }

    // 用单独保存的礼物计数样式覆盖列表中的礼物计数贴纸，没有保存的样式则移除该贴纸
    public static void setGiftCountStyle(long uid, int isDebug, List<PluginStickerInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            PluginStickerInfo ts = list.get(i);
            // Only the first entry with type 4 is handled, because of the break below.
            if (ts.type == 4) {
                String key = String.format(Locale.CHINA, "plugin_gift_count_info_camera_%d_%d", uid, isDebug);
                // This is the key saveStickerPluginList writes for camera lists and
                // clearGiftCountInfo empties; a null default and "" both count as no saved style.
                String styleJson = LoginApi.config().getString(key, null);
                if (TextUtils.isEmpty(styleJson)) {
                    // The loop ends right after, so the shifted indices are never visited.
                    list.remove(i);
                } else {
                    PluginStickerInfo st = new Gson().fromJson(styleJson, PluginStickerInfo.class);
                    // GiftCountHelper.updateStyle receives the list entry and the saved style, and
                    // the entry stays in the list.
                    GiftCountHelper.updateStyle(ts, st);
                }
                break;
            }
        }
    }

    public static void saveStickerPluginList(long uid, int type, List<PluginStickerInfo> list) {
        // The channel type comes from the current sticker setting; callers that already know it
        // use the four-argument overload.
        int channelType = AiMatchManager.getInstance().getStickerSetting().getChannelType();
        saveStickerPluginList(uid, type, channelType, list);
    }

    public static void saveStickerPluginList(long uid, int type, int channelType, List<PluginStickerInfo> list) {
        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;

        String listJson = new Gson().toJson(list);
        String RKey_plugin;
        if (!ChannelUtil.isGameChannel(channelType)) {
            RKey_plugin = "plugin_sticker_info_path_new_camera_%d_%d";
            RKey_plugin = String.format(Locale.CHINA, RKey_plugin, uid, IS_DEBUG);
            // The list JSON goes to the same key that getNewSavePluginStickerList reads for camera
            // lists.
            LoginApi.config().setStringAsync(RKey_plugin, listJson);

            for (int j = 0; j < list.size(); j++) {
                PluginInfo info = list.get(j);
                // The first type-4 entry is also saved on its own, so setGiftCountStyle can
                // restore its style on load.
                if (info.type == 4) {
                    RKey_plugin = "plugin_gift_count_info_camera_%d_%d";
                    RKey_plugin = String.format(Locale.CHINA, RKey_plugin, uid, IS_DEBUG);
                    String infoJson = new Gson().toJson(info);
                    LoginApi.config().setStringAsync(RKey_plugin, infoJson);
                    break;
                }
            }
        } else {
            // Game lists get no separate style entry.
            RKey_plugin = "plugin_sticker_info_path_new_game_%d_%d";
            RKey_plugin = String.format(Locale.CHINA, RKey_plugin, uid, IS_DEBUG);
            LoginApi.config().setStringAsync(RKey_plugin,
                    listJson);

        }
        // Runs for both channel families and adds type to the saved id list once.
        saveGameId(uid, type);
    }

    public static void clearGiftCountInfo() {
        final boolean isDebug = ArkValue.debuggable();
        final int IS_DEBUG = isDebug ? -1 : -2;
        final String tag = "plugin_gift_count_info_camera_%d_%d";
        // The key uses LoginApi.getUid() rather than a parameter; the empty value makes
        // setGiftCountStyle drop the type-4 entry on the next camera load.
        final String RKey_plugin = String.format(Locale.CHINA, tag, LoginApi.getUid(), IS_DEBUG);
        LoginApi.config().setStringAsync(RKey_plugin, "");

    }

    public static void deleteCurrentImg() {
        // Deletes the file at the stored path, then clears the path so a later saveBitmap has no
        // old file to delete.
        final String localString = StickerConfigStore.getCurrentImgPath();
        File file = new File(localString);
        if (file.exists()) {
            file.delete();
        }

        StickerConfigStore.setCurrentImgPath("");
    }

    public static void clearStickerInfo(long uid) {
        // Empties the old-format sticker keys, the ones without "new" that
        // getSavePluginStickerList reads, for the current channel family.
        if (ChannelUtil.isGameChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType())) {
            String RKey_plugin2;
            String tag2 = "plugin_sticker_info_path_game_%d_%d";

            final boolean isDebug = ArkValue.debuggable();
            final int IS_DEBUG = isDebug ? -1 : -2;
            RKey_plugin2 = String.format(Locale.CHINA, tag2, uid, IS_DEBUG);
            LoginApi.config().setStringAsync(RKey_plugin2, "");
        } else {
            String RKey_plugin2;
            String tag2 = "plugin_sticker_info_path_camera_%d_%d";

            final boolean isDebug = ArkValue.debuggable();
            final int IS_DEBUG = isDebug ? -1 : -2;
            RKey_plugin2 = String.format(Locale.CHINA, tag2, uid, IS_DEBUG);
            LoginApi.config().setStringAsync(RKey_plugin2,
                    "");
        }
    }

    public static String saveBackgroundBitmap(Context context, Bitmap bitmap) {
        // Example: "/plugin_bg_%d.png" at millis 123456789 becomes "<files
        // dir>/plugin_bg_123456789.png"; recycle true frees the bitmap after writing.
        return saveBitmap(context, bitmap, "/plugin_bg_%d.png", true);
    }

    // 将图片保存为png文件并删除上一次保存的图片，返回新文件路径
    public static String saveBitmap(Context context, Bitmap bitmap, String path, boolean recycle) {
        String newPath;
        // The previous path is read first so the old file is removed only after the new file is
        // written.
        final String localString = StickerConfigStore.getCurrentImgPath();
        File file = new File(localString);
        // Debuggable builds write to the external files dir, other builds to the internal one.
        newPath = (ArkValue.debuggable() ?
                FileCons.INSTANCE.getSExternalFilesDir() : FileCons.INSTANCE.getSFilesDir())
                + String.format(Locale.CHINA, path, System.currentTimeMillis());
        File newFile = new File(newPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // When the file cannot be opened, the old path is returned and the old file is kept.
            return localString;
        } finally {
            // Flush and close run in finally; the bitmap is recycled only when the stream was
            // opened.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                    if (recycle) {
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (file.exists()) {
            file.delete();
        }
        // The new path is not stored in StickerConfigStore; storing it is left to the caller.
        return newPath;
    }
}
