package app.core;

import android.app.Activity;

/**
 * 状态栏文字颜色
 */
public class StatusBarStyleUtils {

    /** dark 为 true 时状态栏用深色文字和图标（浅色背景），否则用浅色 */
    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (activity != null) {
            WindowUtil.setStatusBarLight(activity.getWindow(), dark);
        }
    }
}
