/*
 * Wraps the shared Config store for user settings: last nickname and avatar URL, the first-run
 * flag and the show-privacy-policy flag. Setters write asynchronously, so a read right after a
 * write may return the old value. isShowPrivacyPolicy checks Config, then the PrivacyPolicyInfo
 * marker, then Props, and any false result wins. isCoverInstall returns false until
 * setIsCoverInstall has derived it from these flags.
 */
package com.dallevex.component.user.api.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;

import app.core.Props;

public class UserInfoConfig
{
    /**
     * The tag also prefixes the KEY names, so LAST_NICK_NAME is stored as "LGS_LAST_NICK_NAME".
     */
    public static final String TAG = "LGS_";

    public static boolean isCoverInstall = false;

    public static final String KEY_FIRST_RUN = "first_run";
    public static final String KEY_SHOW_PRIVACY_POLICY = "key_show_privacy_policy";

    public interface KEY
    {
        String LAST_NICK_NAME = TAG + "LAST_NICK_NAME";
        String LAST_AVATAR_URL = TAG + "LAST_AVATAR_URL";
    }

    public static Config config()
    {
        return Config.getInstance(ArkValue.gContext);
    }

    public static void setLastNickName(String nickName)
    {
        config().setStringAsync(KEY.LAST_NICK_NAME, nickName);
    }

    public static void setLastAvatarUrl(String url)
    {
        config().setStringAsync(KEY.LAST_AVATAR_URL, url);
    }

    public static String getLastNickName()
    {
        return config().getString(KEY.LAST_NICK_NAME, "");
    }

    public static String getLastAvatarUrl()
    {
        return config().getString(KEY.LAST_AVATAR_URL, "");
    }

    public static boolean isCoverInstall() {return isCoverInstall;}

    public static void setIsCoverInstall() {
        // Example: a first run with the policy still to show gives !true || !true = false, and
        // once either the policy is hidden or first_run is false it becomes true.
        isCoverInstall = !isShowPrivacyPolicy() || !isFirstRun();
    }

    public static boolean isFirstRun() {return config().getBoolean(KEY_FIRST_RUN, true);}

    public static void setFirstRun(boolean bVal) {
        config().setBooleanAsync(KEY_FIRST_RUN, bVal);
    }

    public static boolean isShowPrivacyPolicy() {
        boolean myPrivacyPolicy = config().getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
        if (!myPrivacyPolicy) {
            return myPrivacyPolicy;
        }

        // Checked only when Config still says show, so a marker directory left on disk hides the
        // policy even though the Config value says show.
        boolean oldPrivacyPolicy = PrivacyPolicyInfo.getPrivacyPolicy();
        if(!oldPrivacyPolicy) {
            return oldPrivacyPolicy;
        }

        try {
            // Reached only when both earlier sources say show; if Props throws, the policy is
            // treated as not to be shown.
            return Props.getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
        } catch (Exception e) {
            L.error(TAG, "setShowPrivacyPolicy error", e);
            return false;
        }
    }

    /**
     * Writes the flag to Config and Props; the marker directory is only created for false. The
     * Config write is asynchronous, so an immediate getPath may still see the old value.
     */
    public static void setShowPrivacyPolicy(boolean bVal) {
        config().setBooleanAsync(KEY_SHOW_PRIVACY_POLICY, bVal);
        // The marker is only created when the policy should no longer be shown.
        if (!bVal) {
            PrivacyPolicyInfo.setPrivacyPolicy();
        }

        try {
            // Runs for both true and false, and a Props failure is only logged, leaving the Config
            // value already queued.
            Props.putBoolean(KEY_SHOW_PRIVACY_POLICY, bVal);
        } catch (Exception e) {
            L.error(TAG, "setShowPrivacyPolicy error", e);
        }
    }

}
