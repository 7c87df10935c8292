/*
 * Reads and writes per-user settings in LoginApi.config. Each key joins a GiftPreferenceKeys
 * constant, the current uid, and a suffix of -1 in debuggable builds or -2 otherwise, so debug and
 * release builds and different users keep separate values. For uid 42 in a release build, the key
 * is the constant followed by 42-2.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.api.LoginApi;

public class UserConfigStore {
    public static boolean isOptionAEnabled() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(GiftPreferenceKeys.bigTextOn + LoginApi.getUid() + suffix, false);
    }

    public static int getOptionBValue() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        // An unset value falls back to 0 here, to 1 for getOptionCValue, and to false for the
        // booleans.
        return LoginApi.config().getInt(GiftPreferenceKeys.giftMessageFilterMode +
                LoginApi.getUid() + suffix, 0);
    }

    public static int getOptionCValue() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getInt(GiftPreferenceKeys.giftMessageFilterMoney +
                LoginApi.getUid() + suffix, 1);
    }

    public static boolean isOptionDEnabled() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(GiftPreferenceKeys.isGiftSplitOpen +
                LoginApi.getUid() + suffix, false);
    }

    public static boolean isOptionEEnabled() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(GiftPreferenceKeys.hasShownSplitScreenTip +
                LoginApi.getUid() + suffix, false);
    }

    public static boolean isOptionFEnabled() {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(GiftPreferenceKeys.splitInstallConfig +
                LoginApi.getUid() + suffix, false);
    }

    public static void setOptionFEnabled(boolean enabled) {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        // Setters write asynchronously through setBooleanAsync, to the same key that their
        // matching is-method reads.
        LoginApi.config().setBooleanAsync(GiftPreferenceKeys.splitInstallConfig + LoginApi.getUid() +
                suffix, enabled);
    }

    public static void setOptionDEnabled(boolean enabled) {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        LoginApi.config().setBooleanAsync(GiftPreferenceKeys.isGiftSplitOpen + LoginApi.getUid() +
                suffix, enabled);
    }

    public static void setOptionEEnabled(boolean enabled) {
        int suffix = ArkValue.debuggable() ? -1 : -2;
        LoginApi.config().setBooleanAsync(GiftPreferenceKeys.hasShownSplitScreenTip +
                LoginApi.getUid() + suffix, enabled);
    }
}
