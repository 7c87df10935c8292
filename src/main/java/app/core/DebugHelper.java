/*
 * Answers two debug questions: whether the build is a snapshot or runs in debug mode, and whether
 * the "debug_mode" config flag is on, with true used when it is unset.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Utils;

public class DebugHelper {
    public static boolean isDebugBuild(Context context) {
        return ArkValue.isSnapshot() || Utils.isDebugMode(context);
    }

    public static boolean isDebugModeEnabled(Context context) {
        return Config.getInstance(context).getBoolean("debug_mode", true);
    }
}
