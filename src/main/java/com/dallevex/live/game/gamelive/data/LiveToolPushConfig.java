/*
 * Per-presenter switches for push notifications in the live tool, stored as booleans in the shared
 * login config. Each key is a format string that gets the presenter uid appended by getKey, so
 * every presenter has its own independent set of switches. Game push is on unless it has been
 * turned off, while the three disable flags are off unless they have been set. Writes go through
 * the config's asynchronous setter.
 */
package com.dallevex.live.game.gamelive.data;

import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class LiveToolPushConfig {

    /**
     * Each key ends in %d, which getKey fills with the presenter uid.
     */
    public static final String KEY_DISABLE_GIFT_PUSH = "disable_gift_push_%d";
    public static final String KEY_DISABLE_USER_ENTER_PUSH = "disable_usre_enter_push_%d";
    public static final String KEY_DISABLE_USER_PUSH = "disable_usre_push_%d";

    public static final String KEY_ENABLE_GAME_PUSH = "enable_game_push_%d";

    /**
     * Defaults to true, so a presenter who never changed this setting gets game pushes.
     */
    public static boolean getEnableGamePush(long presenterUid) {
        return config().getBoolean(getKey(KEY_ENABLE_GAME_PUSH, presenterUid), true);
    }

    public static void setEnableGamePush(long presenterUid, boolean enablePush) {
        config().setBooleanAsync(getKey(KEY_ENABLE_GAME_PUSH, presenterUid), enablePush);
    }

    /**
     * Defaults to false, so free gift pushes stay on until they are explicitly disabled.
     */
    public static boolean getDisableFreeGiftPush(long presenterUid) {
        return config().getBoolean(getKey(KEY_DISABLE_GIFT_PUSH, presenterUid), false);
    }

    public static void setDisableFreeGiftPush(long presenterUid, boolean b) {
        config().setBooleanAsync(getKey(KEY_DISABLE_GIFT_PUSH, presenterUid), b);
    }

    public static boolean getDisableUserEnterPush(long presenterUid) {
        return config().getBoolean(getKey(KEY_DISABLE_USER_ENTER_PUSH, presenterUid), false);
    }

    public static void setDisableUserEnterPush(long presenterUid, boolean b) {
        config().setBooleanAsync(getKey(KEY_DISABLE_USER_ENTER_PUSH, presenterUid), b);
    }

    public static boolean getDisableUserPush(long presenterUid) {
        return config().getBoolean(getKey(KEY_DISABLE_USER_PUSH, presenterUid), false);
    }

    public static void setDisableUserPush(long presenterUid, boolean b) {
        config().setBooleanAsync(getKey(KEY_DISABLE_USER_PUSH, presenterUid), b);
    }


    /**
     * For example, format "enable_game_push_%d" with uid 1001 gives the key
     * "enable_game_push_1001".
     */
    public static String getKey(String format, long presenterUid) {
        return String.format(format, presenterUid);
    }

    /**
     * Every getter and setter here goes through this one store from LoginApi.
     */
    public static Config config() {
        return LoginApi.config();
    }
}
