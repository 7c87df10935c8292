/*
 * Stores per-user atmosphere settings in the Config store: whether the floating window is shown
 * and which Atmosphere items it lists, kept separately for game, voice-chat and camera modes.
 * Every key passes through getKey, which appends the login uid and a build-type suffix, so values
 * are separate per account and between debuggable and release builds. The generic getters and
 * setters pick a mode from LiveConfigManager state and forward to the mode-specific methods. Item
 * lists are written as Gson JSON strings and read back through convertToObject.
 */
package com.duowan.live.music.atmosphere.data;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;

import java.lang.reflect.Type;
import java.util.List;

import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;

public class AtmosphereConfig {

    public static final String TAG = AtmosphereConfig.class.getSimpleName();

    //摄像头启用状态key
    public static final String CAMERA_ATMOSPHERE_FLOAT_SHOW = "ATMOSPHERE_FLOAT_SHOW";
    //摄像头  展示在浮窗上的气氛组
    public static final String CAMERA_ATMOSPHERE_FLOAT_ITEMS = "ATMOSPHERE_FLOAT_ITEMS";

    //游戏气氛组启用状态key
    public static final String GAME_ATMOSPHERE_FLOAT_SHOW = "GAME_ATMOSPHERE_FLOAT_SHOW";
    //游戏  展示在浮窗上的气氛组
    public static final String GAME_ATMOSPHERE_FLOAT_ITEMS = "GAME_ATMOSPHERE_FLOAT_ITEMS";

    //声聊气氛组启用状态key
    public static final String VOICE_CHAT_ATMOSPHERE_FLOAT_SHOW = "VOICE_CHAT_ATMOSPHERE_FLOAT_SHOW";
    //声聊  展示在浮窗上的气氛组
    public static final String VOICE_CHAT_ATMOSPHERE_FLOAT_ITEMS = "VOICE_CHAT_ATMOSPHERE_FLOAT_ITEMS";

    /**
     * Looks up the Config instance for the application context on every call, and all reads and
     * writes below go through it.
     */
    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * The checks run in a fixed order: when isDefaultInt holds for the segment index, the game
     * setting is used even if the live id also passes isTypeB, and camera is the fallback when
     * neither holds. The other three dispatchers branch the same way, so a value written in one
     * mode is read back only while that mode is selected.
     */
    public static boolean isFloatShow() {
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            return isGameFloatShow();
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            return isVoiceChatFloatShow();
        } else {
            return isCameraFloatShow();
        }
    }

    public static void setFloatShow(boolean show) {
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            setGameFloatShow(show);
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            setVoiceChatFloatShow(show);
        } else {
            setCameraFloatShow(show);
        }
    }

    public static boolean isCameraFloatShow() {
        // Defaults to false when nothing has been stored under the key.
        return config().getBoolean(getKey(CAMERA_ATMOSPHERE_FLOAT_SHOW), false);
    }

    public static boolean isGameFloatShow() {
        return config().getBoolean(getKey(GAME_ATMOSPHERE_FLOAT_SHOW), false);
    }

    public static boolean isVoiceChatFloatShow() {
        return config().getBoolean(getKey(VOICE_CHAT_ATMOSPHERE_FLOAT_SHOW), false);
    }

    public static void setCameraFloatShow(boolean bl) {
        // Written asynchronously, and the reader builds the identical key with getKey.
        config().setBooleanAsync(getKey(CAMERA_ATMOSPHERE_FLOAT_SHOW), bl);
    }

    public static void setGameFloatShow(boolean bl) {
        config().setBooleanAsync(getKey(GAME_ATMOSPHERE_FLOAT_SHOW), bl);
    }

    public static void setVoiceChatFloatShow(boolean bl) {
        config().setBooleanAsync(getKey(VOICE_CHAT_ATMOSPHERE_FLOAT_SHOW), bl);
    }

    public static List<Atmosphere> getFloatItems() {
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            return getGameFloatItems();
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            return getVoiceChatFloatItems();
        } else {
            return getCameraFloatItems();
        }
    }

    public static void setFloatItems(List<Atmosphere> items) {
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) {
            setGameFloatItems(items);
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            setVoiceChatFloatItems(items);
        } else {
            setCameraFloatItems(items);
        }
    }

    public static List<Atmosphere> getCameraFloatItems() {
        // Uses a null default, so an unset key makes convertToObject return null rather than an
        // empty list.
        String content = config().getString(getKey(CAMERA_ATMOSPHERE_FLOAT_ITEMS), null);
        return convertToObject(content);
    }

    public static List<Atmosphere> getGameFloatItems() {
        String content = config().getString(getKey(GAME_ATMOSPHERE_FLOAT_ITEMS), null);
        return convertToObject(content);
    }

    public static List<Atmosphere> getVoiceChatFloatItems() {
        String content = config().getString(getKey(VOICE_CHAT_ATMOSPHERE_FLOAT_ITEMS), null);
        return convertToObject(content);
    }

    public static void setCameraFloatItems(List<Atmosphere> ls) {
        // Gson writes each non-transient field of every Atmosphere, including the effect fields
        // and isEffect. A null list becomes the string "null", which reads back as null.
        String content = new Gson().toJson(ls);
        config().setStringAsync(getKey(CAMERA_ATMOSPHERE_FLOAT_ITEMS), content);
    }

    public static void setGameFloatItems(List<Atmosphere> ls) {
        String content = new Gson().toJson(ls);
        config().setStringAsync(getKey(GAME_ATMOSPHERE_FLOAT_ITEMS), content);
    }

    public static void setVoiceChatFloatItems(List<Atmosphere> ls) {
        String content = new Gson().toJson(ls);
        config().setStringAsync(getKey(VOICE_CHAT_ATMOSPHERE_FLOAT_ITEMS), content);
    }

    /**
     * Returns null for a null or empty string and for any parse failure, which is logged rather
     * than thrown, so callers must handle null.
     */
    public static List<Atmosphere> convertToObject(String content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                Type type = new TypeToken<List<Atmosphere>>() {
                }.getType();
                List<Atmosphere> list = new Gson().fromJson(content, type);
                return list;
            }
        } catch (Throwable e) {
            L.error(TAG, "convertToObject: " + e.getMessage());
        }
        return null;
    }

    public static String getKey(final String key) {
        // Example: key "GAME_ATMOSPHERE_FLOAT_SHOW" with uid 42 gives
        // "GAME_ATMOSPHERE_FLOAT_SHOW42-1" in a debuggable build and
        // "GAME_ATMOSPHERE_FLOAT_SHOW42-2" otherwise, so the two builds never read each other's
        // values.
        int index = -1;
        if (!ArkValue.debuggable()) {
            index = -2;
        }
        return key + LoginApi.getUid() + index;
    }
}
