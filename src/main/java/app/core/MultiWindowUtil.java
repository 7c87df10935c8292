/*
 * Reports whether an activity is in multi-window mode, answering false for a null activity or API
 * levels below 24.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

public class MultiWindowUtil {
    @TargetApi(24)
    public static boolean isInMultiWindowMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 24) {
            return false;
        }
        return activity.isInMultiWindowMode();
    }
}
