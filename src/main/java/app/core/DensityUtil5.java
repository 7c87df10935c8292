package app.core;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * DensityUtil with the sizes of an activity's window.
 */
public class DensityUtil5 extends DensityUtil {

    public static int b(float dp) {
        return dp2px(dp);
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * -1 when there is no activity to measure.
     */
    public static int getScreenWidth(Activity activity) {
        return activity != null ? metrics(activity).widthPixels : -1;
    }

    public static int getScreenHeight(Activity activity) {
        return activity != null ? metrics(activity).heightPixels : -1;
    }

    /**
     * The window's height less the status bar.
     */
    public static int getDisplayHeight(Activity activity) {
        return getScreenHeight(activity) - getStatusBarHeight();
    }

    /**
     * Screen coordinates count the status bar, a view's margins in the content don't.
     */
    public static int getOffset() {
        return getStatusBarHeight();
    }

    /**
     * What a portrait layout keeps free at the bottom: the navigation bar.
     */
    public static int getBottomMargin() {
        return getNavigationBarHeight();
    }
}
