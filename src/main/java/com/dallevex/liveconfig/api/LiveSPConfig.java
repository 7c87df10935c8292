/*
 * Reads and writes live-streaming preferences through the Config store for the app context, with
 * one getter/setter pair per setting. Most keys are built by formatting a template with the
 * logged-in uid and a build flag (-1 when debuggable, -2 otherwise), so each account and build
 * type keeps separate values. A few keys use only the build flag or a fixed string, so all
 * accounts share them. Getters supply a default when nothing is stored. The resolution getters
 * turn a missing or stored -1 into an auto-rate or preset default, and some getters can read the
 * previous login's key instead of the current one.
 */
package com.dallevex.liveconfig.api;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.autorate.ResolutionAutoHelper;
import com.dallevex.component.login.api.LoginApi;

import java.util.Locale;

import app.core.ResolutionDefaults;

public class LiveSPConfig {

    /**
     * Every accessor goes through this, fetching the store for the global context on each call; no
     * instance is kept in this class.
     */
    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * Fills a one-argument template with the given uid in the default locale, with no build-flag
     * suffix.
     */
    public static String getKey(String keyTemp, long uid) {
        return String.format(keyTemp, uid);
    }

    /**
     * Fills the first %d with the current uid and the second with the build flag: for example,
     * "live_resolution_%d_%d" with uid 123 in a debuggable build gives "live_resolution_123_-1".
     * The fixed Locale.CHINA keeps the key text independent of the device's default locale. A
     * template without specifiers, such as "key_more_settingboard_tips", passes through unchanged
     * because String.format ignores extra arguments, so that key is shared by all accounts.
     */
    public static String getKey(String keyTemp) {
        return String.format(Locale.CHINA, keyTemp, LoginApi.getUid(), ArkValue.debuggable() ? -1 : -2);
    }

    /**
     * Same key layout as getKey but with the previous login's uid, so the isLastUid getters can
     * read values saved under that account.
     */
    public static String getLastUidKey(String keyTemp) {
        return String.format(Locale.CHINA, keyTemp, LoginApi.getLastLoginUid(), ArkValue.debuggable() ? -1 : -2);
    }

    public static boolean getLastOpenAudio() {
        // Key has no uid or build flag, so one value serves every account; the default is true.
        return config().getBoolean("last_live_open_audio", true);
    }

    public static void setLastOpenAudio(boolean open) {
        config().setBooleanAsync("last_live_open_audio", open);
    }

    public static void setLastStreamName(String name) {
        // Built by concatenation instead of getKey but gives the same key shape, e.g.
        // last_stream_name_123_-2 in a non-debuggable build.
        config().setStringAsync("last_stream_name_" + Long.valueOf(LoginApi.getUid()) + "_" + (ArkValue.debuggable() ? -1 : -2), name);
    }

    public static String getLastStreamName() {
        // Returns "" when no name was saved for this uid and build.
        return config().getString("last_stream_name_" + Long.valueOf(LoginApi.getUid()) + "_" + (ArkValue.debuggable() ? -1 : -2), "");
    }

    public static void setLastAdditionParam(String param) {
        config().setStringAsync("last_addition_param_" + Long.valueOf(LoginApi.getUid()) + "_" + (ArkValue.debuggable() ? -1 : -2), param);
    }

    public static String getLastAdditionParam() {
        return config().getString("last_addition_param_" + Long.valueOf(LoginApi.getUid()) + "_" + (ArkValue.debuggable() ? -1 : -2), "");
    }

    public static int getLastScreenType() {
        // Returns -1 when no screen type has been saved; the key is shared by all accounts.
        return config().getInt("last_live_sreen_type_state", -1);
    }

    public static void setLastScreenType(int screenType) {
        L.info("ChannelConfig", "setLastSreenType:%d", screenType);
        config().setIntAsync("last_live_sreen_type_state", screenType);
    }

    public static String getLastLiveState() {
        return config().getString("last_living_msg_state", "");
    }

    public static void setLastLiveState(String liveState) {
        L.info("ChannelConfig", "set last LiveState:" + liveState);
        config().setStringAsync("last_living_msg_state", liveState);
    }

    public static void liveEnd() {
        // Clears the saved state by writing "", the same value getLastLiveState returns when
        // nothing is stored, so a finished live reads the same as no record.
        setLastLiveState("");
    }

    public static void setLastAiPath(String path) {
        // Key is the fixed prefix plus the build flag only, e.g. key_last_ai_widget-1, so it is
        // shared across accounts.
        config().setStringAsync("key_last_ai_widget" + (ArkValue.debuggable() ? -1 : -2), path);
    }

    public static String getLastAiPath() {
        return config().getString("key_last_ai_widget" + (ArkValue.debuggable() ? -1 : -2), "");
    }

    public static boolean getEnableAudioFocus() {
        return config().getBoolean("last_enable_audio_focus", true);
    }

    public static void setEnableAudioFocus(boolean enable) {
        config().setBooleanAsync("last_enable_audio_focus", enable);
    }

    public static boolean getAccessibilityAlert() {
        return config().getBoolean(getKey("accessibility_alert_%d_%d"), false);
    }

    public static void setAccessibilityAlert(boolean focused) {
        config().setBoolean(getKey("accessibility_alert_%d_%d"), focused);
    }


    public static float getAudioChange() {
        return config().getFloat(getKey("live_audioChange_%d_%d"), 1.0F);
    }

    public static void setAudioChange(float audioChange) {
        config().setFloat(getKey("live_audioChange_%d_%d"), audioChange);
    }

    public static float getAudioChangeWithHeadSet() {
        return config().getFloat(getKey("live_audioChange_head_set_%d_%d"), 1.0F);
    }

    public static void setAudioChangeWithHeadSet(float audioChange) {
        config().setFloat(getKey("live_audioChange_head_set_%d_%d"), audioChange);
    }

    public static int getRemixAudio() {
        // Falls back to LiveProperties.defRemixVol when this uid has no stored value.
        return config().getInt(getKey("live_audioRemix_%d_%d"), LiveProperties.defRemixVol.get());
    }

    public static void setRemixAudio(int remixAudio) {
        config().setInt(getKey("live_audioRemix_%d_%d"), remixAudio);
    }

    public static int getRemixMicAudio() {
        // Derives the mic share as what remains of the maximum: if maxRemixVol were 100 and the
        // stored remix 30, this returns 70. Nothing clamps it, so a stored value above the maximum
        // gives a negative result.
        return LiveProperties.maxRemixVol.get() - getRemixAudio();
    }

    public static int getResolution() {
        // -1 means nothing stored, or -1 was stored explicitly, and only then is a default chosen.
        // The default is 0 when default auto-rate is enabled and ResolutionAutoHelper allows auto
        // rate for 0, otherwise ResolutionDefaults.resolution. A stored value is returned as is,
        // even if auto rate has since been turned off.
        int value = config().getInt(getKey("live_resolution_%d_%d"), -1);
        if (value == -1) {
            if (LiveProperties.enableDefaultAutoRate.get() && ResolutionAutoHelper.INSTANCE.isEnableAutoRate(0)) {
                value = 0;
            } else {
                value = ResolutionDefaults.resolution;
            }
        }
        return value;
    }

    public static void setResolution(int resolution) {
        config().setInt(getKey("live_resolution_%d_%d"), resolution);
    }

    public static int getHdResolution() {
        // Same fallback as getResolution, but the auto-rate check uses 5 and the preset fallback
        // is 100.
        int value = config().getInt(getKey("live_hd_resolution_%d_%d"), -1);
        if (value == -1) {
            if (LiveProperties.enableDefaultAutoRate.get() && ResolutionAutoHelper.INSTANCE.isEnableAutoRate(5)) {
                value = 0;
            } else {
                value = 100;
            }
        }
        return value;
    }

    public static void setHdResolution(int resolution) {
        config().setInt(getKey("live_hd_resolution_%d_%d"), resolution);
    }

    public static int getGameResolution() {
        // Same fallback pattern, checking auto rate for 6 and otherwise using
        // ResolutionDefaults.gameResolution.
        int value = config().getInt(getKey("live_resolution_game_%d_%d"), -1);
        if (value == -1) {
            if (LiveProperties.enableDefaultAutoRate.get() && ResolutionAutoHelper.INSTANCE.isEnableAutoRate(6)) {
                value = 0;
            } else {
                value = ResolutionDefaults.gameResolution;
            }
        }
        return value;
    }

    public static void setGameResolution(int resolution) {
        config().setInt(getKey("live_resolution_game_%d_%d"), resolution);
    }

    public static int getPcResolution() {
        // PC keys have no -1 sentinel and no auto-rate check; they default straight to
        // ResolutionDefaults.pcResolution.
        return config().getInt(getKey("pc_live_resolution_%d_%d"), ResolutionDefaults.pcResolution);
    }

    public static void setPcResolution(int resolution) {
        config().setInt(getKey("pc_live_resolution_%d_%d"), resolution);
    }

    public static int getPcGameResolution() {
        return config().getInt(getKey("pc_game_live_resolution_%d_%d"), ResolutionDefaults.pcGameResolution);
    }

    public static void setPcGameResolution(int resolution) {
        config().setInt(getKey("pc_game_live_resolution_%d_%d"), resolution);
    }

    public static boolean getForceSetResolution(String suffix) {
        // suffix is appended to the template before formatting, so any % in it is parsed as a
        // format specifier, and one that does not form a valid specifier makes String.format
        // throw.
        return config().getBoolean(getKey("force_set_live_resolution_%d_%d" + suffix), false);
    }

    public static void setForceSetResolution(String suffix, boolean b) {
        config().setBooleanAsync(getKey("force_set_live_resolution_%d_%d" + suffix), b);
    }

    public static boolean getEnableApu() {
        return config().getBoolean(getKey("enable_apu_%d_%d"), false);
    }

    public static void setEnableAPU(boolean enableApu) {
        config().setBoolean(getKey("enable_apu_%d_%d"), enableApu);
    }

    public static boolean getEnableHYNN() {
        return config().getBoolean(getKey("enable_hynn_%d_%d"), true);
    }

    public static void setEnableHYNN(boolean enable) {
        config().setBoolean(getKey("enable_hynn_%d_%d"), enable);
    }

    public static String getAiMatchJson(boolean isLastUid) {
        // isLastUid picks the previous login's key, while setAiMatchJson always writes under the
        // current uid.
        return isLastUid ? config().getString(getLastUidKey("ai_match_json_%d_%d"), "")
                : config().getString(getKey("ai_match_json_%d_%d"), "");
    }

    public static void setAiMatchJson(String json) {
        // Null is stored as "", so the getter cannot tell it apart from nothing saved.
        json = json == null ? "" : json;
        config().setString(getKey("ai_match_json_%d_%d"), json);
    }

    public static String getAiMatchFlag(boolean isLastUid) {
        return isLastUid ? config().getString(getLastUidKey("ai_match_flag_%d_%d"), "")
                : config().getString(getKey("ai_match_flag_%d_%d"), "");
    }

    public static void setAiMatchFlag(String flag) {
        flag = flag == null ? "" : flag;
        config().setString(getKey("ai_match_flag_%d_%d"), flag);
    }

    public static int getFace106Model(boolean isLastUid) {
        // Both the current and previous-login keys default to 1.
        return isLastUid ? config().getInt(getLastUidKey("face106Model_%d_%d"), 1)
                : config().getInt(getKey("face106Model_%d_%d"), 1);
    }

    public static void setFace106Model(int face106Model) {
        config().setInt(getKey("face106Model_%d_%d"), face106Model);
    }

    public static Boolean getSkinSegment(boolean isLastUid) {
        return isLastUid ? config().getBoolean(getLastUidKey("skin_segment_%d_%d"), false)
                : config().getBoolean(getKey("skin_segment_%d_%d"), false);
    }

    public static void setSkinSegment(boolean isOpen) {
        config().setBoolean(getKey("skin_segment_%d_%d"), isOpen);
    }

    public static void setFrameCacheLimit(int limit) {
        config().setInt(getKey("frame_cache_limit_%d_%d"), limit);
    }

    public static Integer getFrameCacheLimit(boolean isLastUid) {
        // Returns a boxed Integer, defaulting to 2 for either key.
        return isLastUid ? config().getInt(getLastUidKey("frame_cache_limit_%d_%d"), 2)
                : config().getInt(getKey("frame_cache_limit_%d_%d"), 2);
    }

    public static boolean getSettingBoard() {
        // The template has no specifiers, so this key is the same for every account and build.
        return config().getBoolean(getKey("key_more_settingboard_tips"), true);
    }

    public static void setSettingBoard(boolean isShow) {
        config().setBoolean(getKey("key_more_settingboard_tips"), isShow);
    }

    public static int focusWeight() {
        // The key depends only on the build flag, not on the account: focus_weight-2 in a
        // non-debuggable build, with a default of 500.
        int uid = ArkValue.debuggable() ? -1 : -2;
        int celueType = config().getInt("focus_weight" + uid, 500);
        return celueType;
    }

    public static void setFocusWeight(int level) {
        int uid = ArkValue.debuggable() ? -1 : -2;
        config().setIntAsync("focus_weight" + uid, level);
    }

    public static int getModelLevel() {
        int level = ArkValue.debuggable() ? -1 : -2;
        // Key is cpu_mode_level-1 or cpu_mode_level-2 depending on the build, with a default of 3.
        return config().getInt("cpu_mode_level" + level, 3);
    }

    public static void setModelLevel(int modelLevel) {
        int level = ArkValue.debuggable() ? -1 : -2;
        config().setInt("cpu_mode_level" + level, modelLevel);
    }
}
