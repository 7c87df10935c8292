/*
 * Debug switches: isFeatureEnabled is fixed at false, and isDebuggable defers to
 * ArkValue.debuggable().
 */
package app.core;

import com.duowan.ark.ArkValue;

public final class DebugUtils2 {
    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isDebuggable(){
        return ArkValue.debuggable();
    }
}
