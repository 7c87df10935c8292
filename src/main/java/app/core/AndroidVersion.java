package app.core;

import android.os.Build;

/**
 * Wraps the runtime SDK level so callers read it through one method.
 */
public final class AndroidVersion {

    /**
     * Get the runtime SDK version. The value is the same as {@link Build.VERSION#SDK_INT}.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

}
