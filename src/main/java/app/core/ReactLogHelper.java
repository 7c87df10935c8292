package app.core;

import com.facebook.react.ReactInstanceManager;

/**
 * Log tag of a React instance: its "rnmodule" name, or null (logged as "[HYEXT__sys]") without one.
 */
public final class ReactLogHelper {

    public static String getLogTag(ReactInstanceManager instanceManager) {
        return instanceManager != null ? (String) instanceManager.getDynamic("rnmodule") : null;
    }
}
