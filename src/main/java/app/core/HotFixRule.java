/*
 * Stores the rule id of the applied hotfix in HotFixPrefs, under a key built from the current
 * patch version. Each patch version therefore has its own record. -1 means no rule, and resetRule
 * writes it. Any failure is logged and swallowed, so getRuleId falls back to -1 and setRuleId
 * silently does nothing.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;

/**
 * 记录热更新的本地ruleId
 */
public class HotFixRule {

    public static void resetRule() {
        setRuleId(-1);
    }

    public static int getRuleId() {
        int ruleId = -1;
        try {
            // The same key format as in setRuleId. If the two differ, a stored id would never be
            // found.
            String key = "apply_hotfix_" + HotFixSdk.getInstance().getPatchVersion();
            String ruleIdStr = HotFixPrefs.getString(MTPApi.CONTEXT.getApplicationContext(), key, "RULE_ID");
            if (!TextUtils.isEmpty(ruleIdStr)) {
                // Text that is not a number makes parseInt throw. That is caught below and leaves
                // the result at -1.
                ruleId = Integer.parseInt(ruleIdStr);
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error("mivirix", e);
        }

        return ruleId;
    }

    public static void setRuleId(int ruleId) {
        try {
            // A new patch version gives a new key, so an id saved for an older patch is not
            // overwritten.
            String key = "apply_hotfix_" + HotFixSdk.getInstance().getPatchVersion();
            HotFixPrefs.putString(MTPApi.CONTEXT.getApplicationContext(), key, "RULE_ID",
                    String.valueOf(ruleId));
        } catch (Throwable e) {
            MTPApi.LOGGER.error("mivirix", e);
        }
    }
}
