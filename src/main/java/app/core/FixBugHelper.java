package app.core;

import com.duowan.ark.util.KLog;

/**
 * 系统问题的规避开关：注册后生效，注销后失效
 */
public class FixBugHelper {
    private static final String TAG = "FixBugHelper";
    private static boolean sRegistered = false;

    public static void register() {
        KLog.info(TAG, "register, registered=%b", sRegistered);
        sRegistered = true;
    }

    public static void unregister() {
        KLog.info(TAG, "unregister, registered=%b", sRegistered);
        sRegistered = false;
    }
}
