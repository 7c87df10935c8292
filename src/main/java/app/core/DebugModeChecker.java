/*
 * Reports whether the app is debuggable, read from the application's FLAG_DEBUGGABLE bit; once the
 * cached flag becomes false, later calls return false without checking again.
 */
package app.core;

import android.content.pm.ApplicationInfo;

import com.dallevex.mtp.api.MTPApi;

public class DebugModeChecker {
    public static boolean debuggable = true;

    public static boolean isDebuggable() {
        if (debuggable) {
            try {
                ApplicationInfo info = MTPApi.CONTEXT.getApplication().getApplicationInfo();
                debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
                return debuggable;
            } catch (Exception e) {
                debuggable = false;
                return debuggable;
            }
        }
        return debuggable;
    }
}
