/*
 * Finishes every activity below the top one in BaseApp.gStack, but only when the top activity is a
 * TeenagerActivity; otherwise it logs a warning and returns. Any exception is caught and logged,
 * so callers never see it.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.teenager.impl.activity.TeenagerActivity;

/**
 * 青少年模式Activity帮助类
 *
 */
public class TeenagerActivityHelper {
    private static final String TAG = "TeenagerActivityHelper";

    /**
     * 关闭除了TeenagerActivity之外所有的Activity
     */
    public static void finishOtherActivities() {
        try {
            Activity topActivity = getTopActivity();
            // A null top activity also fails instanceof and takes this early return.
            if (!(topActivity instanceof TeenagerActivity)) {
                KLog.warn(TAG, "top activity is not TeenagerActivity");
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "topActivity = %s", topActivity);
            }

            // Loops until getBelowActivity(1) returns null. Each activity found is taken out of
            // gStack before it is finished.
            while (true) {
                Activity activity = (Activity) BaseApp.gStack.getBelowActivity(1);
                if (activity == null) {
                    break;
                }
                BaseApp.gStack.removeActivity(activity);
                activity.finish();
                KLog.info(TAG, "finishOtherActivities, activity = %s", activity);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    public static Activity getTopActivity() {
        // Resolves the top context of gStack to an Activity through AppUtils3.getActivity.
        return AppUtils3.getActivity(BaseApp.gStack.getTopContext());
    }

}
