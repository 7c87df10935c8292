package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.utils.helper.TextWidgetPreferenceKey;
import com.dallevex.mtp.utils.Config;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The sticker (text widget) settings kept in the user config under the TextWidgetPreferenceKey
 * keys: which stickers and theme templates are in use, the saved screen size and game orientation,
 * the living background, and the migration and disk flags. Per-user keys carry the uid; like
 * PluginSaveHelper, debug and release builds use the suffixes -1 and -2 so they never mix.
 */
public class StickerConfigStore {

    private static final String KEY_CURRENT_IMG_PATH = "plugin_current_img_path_%d";

    private static Config config() {
        return LoginApi.config();
    }

    private static int debugFlag() {
        return ArkValue.debuggable() ? -1 : -2;
    }

    private static String key(String pattern, Object... args) {
        return String.format(Locale.CHINA, pattern, args);
    }

    private static String orientation(boolean isLandscape) {
        return isLandscape ? "_land" : "_port";
    }

    // ---- sticker and theme template in use ----

    /**
     * Whether the uid has stickers in use.
     */
    public static boolean syncStickerUsing(long uid) {
        return config().getBoolean(stickerUsingKey(uid), false);
    }

    public static void setStickerUsing(long uid, boolean using) {
        config().setBooleanAsync(stickerUsingKey(uid), using);
    }

    private static String stickerUsingKey(long uid) {
        return key(TextWidgetPreferenceKey.PLUGIN_STICKER_USING, uid) + "_" + debugFlag();
    }

    /**
     * Whether the uid uses a theme template in the given orientation (1 landscape, 0 portrait).
     */
    public static boolean isThemeTemplateUsing(long uid, int orientation) {
        return config().getBoolean(key(TextWidgetPreferenceKey.THEME_TEMPLATE_USING, uid, orientation), false);
    }

    public static void setThemeTemplateUsing(long uid, int orientation, boolean using) {
        config().setBooleanAsync(key(TextWidgetPreferenceKey.THEME_TEMPLATE_USING, uid, orientation), using);
    }

    /**
     * Marks the saved data of the content id as complete (false) or to be fetched again (true).
     */
    public static void setDataInvalidate(int contentId, boolean invalidate) {
        config().setBooleanAsync(key(TextWidgetPreferenceKey.PLUGIN_IS_DATA_INVALIDATE, contentId, debugFlag()), invalidate);
    }

    public static boolean isDataInvalidate(int contentId) {
        return config().getBoolean(key(TextWidgetPreferenceKey.PLUGIN_IS_DATA_INVALIDATE, contentId, debugFlag()), false);
    }

    // ---- layout size and orientation ----

    /**
     * The game orientation ("true" landscape, "false" portrait) the stickers were last laid out in;
     * "" when never saved.
     */
    public static String getGameScreenOrientation(long uid) {
        return config().getString(TextWidgetPreferenceKey.KEY_GAME_SCREEN_IS_LAND + "_" + uid, "");
    }

    public static void setGameScreenOrientation(long uid, String isLand) {
        config().setStringAsync(TextWidgetPreferenceKey.KEY_GAME_SCREEN_IS_LAND + "_" + uid, isLand);
    }

    /**
     * The layout size the stickers were last placed in, as "width-height"; "" when never saved.
     */
    public static String getScreenStickerSize(long uid) {
        return config().getString(TextWidgetPreferenceKey.KEY_SCREEN_STCIKER_WH + "_" + uid, "");
    }

    public static void setScreenStickerSize(long uid, float width, float height) {
        config().setStringAsync(TextWidgetPreferenceKey.KEY_SCREEN_STCIKER_WH + "_" + uid, width + "-" + height);
    }

    // ---- hints ----

    /**
     * True until the first sticker edit hint was shown to the current user.
     */
    public static boolean isFirstEditHint() {
        return config().getBoolean(key(TextWidgetPreferenceKey.PLUGIN_FIRST_EDIT_HINT, LoginApi.getUid()), true);
    }

    public static void setFirstEditHint(boolean first) {
        config().setBooleanAsync(key(TextWidgetPreferenceKey.PLUGIN_FIRST_EDIT_HINT, LoginApi.getUid()), first);
    }

    // ---- current cover image ----

    /**
     * Where the current sticker cover bitmap was saved; "" when none.
     */
    public static String getCurrentImgPath() {
        return config().getString(key(KEY_CURRENT_IMG_PATH, debugFlag()), "");
    }

    public static void setCurrentImgPath(String path) {
        config().setStringAsync(key(KEY_CURRENT_IMG_PATH, debugFlag()), path == null ? "" : path);
    }

    // ---- migration and disk flags (app wide) ----

    /**
     * Whether the sticker files were moved to the StickerUtilV2 (per user) folders.
     */
    public static boolean isStickerDiskEnabled() {
        return Config.getInstance(ArkValue.gContext).getBoolean(TextWidgetPreferenceKey.KEY_STICKER_DISK, false);
    }

    public static void setStickerDisk(boolean enabled) {
        Config.getInstance(ArkValue.gContext).setBooleanAsync(TextWidgetPreferenceKey.KEY_STICKER_DISK, enabled);
    }

    /**
     * Marks the sticker migration of the uid done (or not); the flag is returned.
     */
    public static boolean isStickerMigrationDone(long uid, boolean done) {
        Config.getInstance(ArkValue.gContext).setBooleanAsync(TextWidgetPreferenceKey.KEY_STICKER_MIGRATION_V2 + "_" + uid, done);
        return done;
    }

    public static boolean isStickerMigrationDone(long uid) {
        return Config.getInstance(ArkValue.gContext).getBoolean(TextWidgetPreferenceKey.KEY_STICKER_MIGRATION_V2 + "_" + uid, false);
    }

    // ---- living background, per orientation ----

    /**
     * The applied living background picture; "" when none.
     */
    public static String getLivingBgPath(boolean isLandscape) {
        return config().getString(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG + orientation(isLandscape), "");
    }

    public static void setLivingBgPath(boolean isLandscape, String path) {
        config().setStringAsync(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG + orientation(isLandscape), path == null ? "" : path);
    }

    /**
     * The background picked in the tab but not applied yet; "" when none.
     */
    public static String getLivingBgCache(boolean isLandscape) {
        return config().getString(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG_CACHE + orientation(isLandscape), "");
    }

    public static void setLivingBgCache(boolean isLandscape, String path) {
        config().setStringAsync(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG_CACHE + orientation(isLandscape), path == null ? "" : path);
    }

    /**
     * The sticker bean of the applied background (its type tells custom from downloaded); null
     * when none or unreadable.
     */
    public static StickerBean getLivingBgSticker(boolean isLandscape) {
        String json = config().getString(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG_TYPE + orientation(isLandscape), "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, StickerBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setLivingBgSticker(boolean isLandscape, StickerBean bean) {
        String json = bean == null ? "" : new Gson().toJson(bean);
        config().setStringAsync(TextWidgetPreferenceKey.PLUGIN_STICKER_LIVING_BG_TYPE + orientation(isLandscape), json);
    }
}
