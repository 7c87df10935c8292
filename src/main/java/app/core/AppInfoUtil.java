package app.core;

import android.content.Context;

import com.dallevex.mtp.utils.Utils;

/**
 * The push app's identity: its push app id (the appId of the push config, 0 until set) and the
 * current process.
 */
public class AppInfoUtil {

    public static int getAppKey(Context context) {
        try {
            return Integer.parseInt(HuyaPushManager.getInstance().getUserId().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getAppId(Context context) {
        return getAppKey(context);
    }

    public static int getAppName(Context context) {
        return getAppKey(context);
    }

    public static String getProcessName(Context context) {
        return Utils.getProcessName(context);
    }

    public static boolean isChannelProcess(Context context) {
        return PushManager2.isChannelProcess(context);
    }
}
