/*
 * Stores a rule id, a file MD5 and a rollback flag through HotFixPrefs. The record key is
 * "clean_hotfix_" plus the current patch version, so each patch version keeps its own record.
 * Every method catches any Throwable and logs it, so failures never reach the caller. The getters
 * then return their defaults instead.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;

public class HotFixStateStore {

    public static void reset() {
        // Writes -1, an empty MD5 and false. The -1 matches the value getRuleId returns when
        // nothing usable is stored.
        saveState(-1, "", false);
    }

    public static String getFileMd5() {
        String md5 = "";
        try {
            String key = "clean_hotfix_" + HotFixSdk.getInstance().getPatchVersion();
            md5 = HotFixPrefs.getString(MTPApi.CONTEXT.getApplicationContext(), key, "FILE_MD5");
        } catch (Throwable throwable) {
            MTPApi.LOGGER.error("mivirix", throwable);
        }
        return md5;
    }

    public static int getRuleId() {
        int ruleId = -1;
        try {
            String key = "clean_hotfix_" + HotFixSdk.getInstance().getPatchVersion();
            String ruleIdStr = HotFixPrefs.getString(MTPApi.CONTEXT.getApplicationContext(), key, "RULE_ID");
            // An empty or missing value leaves the default -1. A non-numeric value makes parseInt
            // throw, which is logged and also yields -1.
            if (!TextUtils.isEmpty(ruleIdStr)) {
                ruleId = Integer.parseInt(ruleIdStr);
            }
        } catch (Throwable throwable) {
            MTPApi.LOGGER.error("mivirix", throwable);
        }
        return ruleId;
    }

    public static void saveState(int ruleId, String md5, boolean isRollback) {
        // The three writes are separate calls, so a failure partway through leaves the earlier
        // values already stored.
        try {
            String key = "clean_hotfix_" + HotFixSdk.getInstance().getPatchVersion();
            HotFixPrefs.putString(MTPApi.CONTEXT.getApplicationContext(), key, "RULE_ID", String.valueOf(ruleId));
            HotFixPrefs.putString(MTPApi.CONTEXT.getApplicationContext(), key, "FILE_MD5", md5);
            HotFixPrefs.putString(MTPApi.CONTEXT.getApplicationContext(), key, "IS_ROLLBACK", String.valueOf(isRollback));
        } catch (Throwable throwable) {
            MTPApi.LOGGER.error("mivirix", throwable);
        }
    }
}
