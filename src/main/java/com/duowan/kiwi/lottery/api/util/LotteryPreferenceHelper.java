/*
 * Keeps two per-user red-dot flags for the lottery button in the UserTaskPreference store. Each
 * key is a prefix with the uid appended, so the flags of different users never share a key. A flag
 * reads as true until it is written. Saving a flag either stores false or removes the key, and
 * removal brings back the default true. All four methods are static synchronized, so they take the
 * class lock and run one at a time.
 */
package com.duowan.kiwi.lottery.api.util;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

public class LotteryPreferenceHelper {

    public static final String TAG = "LotteryPreferenceHelper";
    /**
     * For uid 42 the key becomes lottery_button_show_dot_42.
     */
    public static final String KEY_LOTTERY_NEED_SHOW_RED_DOT = "lottery_button_show_dot_";
    public static final String KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT = "lottery_button_show_settle_dot_";

    public static final String CONFIG_NAME = "UserTaskPreference";

    /**
     * A missing key yields true, so a user with no stored flag sees the dot.
     */
    public synchronized static boolean isLotteryButtonShowRedDot(long uid) {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_LOTTERY_NEED_SHOW_RED_DOT + uid, true);
    }

    public synchronized static boolean isLotteryButtonShowSettleRedDot(long uid) {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT + uid, true);
    }

    /**
     * With isRemove true the key is deleted, so the next read falls back to true. With false the
     * value false is written, which hides the dot.
     */
    public synchronized static void saveLotteryButtonShowRedDot(long uid, boolean isRemove) {
        if (isRemove) {
            KLog.info(TAG, "remove SharedPreferences key %s%d", KEY_LOTTERY_NEED_SHOW_RED_DOT, uid);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).remove(KEY_LOTTERY_NEED_SHOW_RED_DOT + uid);
        } else {
            KLog.info(TAG, "set SharedPreferences key %s%d value false", KEY_LOTTERY_NEED_SHOW_RED_DOT, uid);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_LOTTERY_NEED_SHOW_RED_DOT + uid, false);
        }
    }

    public synchronized static void saveLotteryButtonShowSettleRedDot(long uid, boolean isRemove) {
        if (isRemove) {
            KLog.info(TAG, "remove SharedPreferences key %s%d", KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT, uid);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).remove(KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT + uid);
        } else {
            KLog.info(TAG, "set SharedPreferences key %s%d value false", KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT, uid);
            Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_LOTTERY_NEED_SHOW_SETTLE_RED_DOT + uid, false);
        }
    }
}
