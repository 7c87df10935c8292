package app.core;

import android.content.Context;

/**
 * Foreground and background states are reported from the main process only.
 */
public class AppStateReportChecker {

    public static boolean shouldReport(Context context) {
        return context != null && context.getPackageName().equals(AppInfoUtil.getProcessName(context));
    }
}
