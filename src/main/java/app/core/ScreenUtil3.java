package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;

/**
 * Screen, window and system bar sizes. Sizes without an activity are the app's display metrics;
 * the real sizes count the system bars.
 */
public class ScreenUtil3 extends DensityUtil {

    /**
     * A screen this much longer than wide has no room for bars beside the content (18:9 and up).
     */
    private static final float FULL_SCREEN_RATIO = 1.97f;

    public static boolean isLandscape(Context context) {
        Context c = context != null ? context : ArkValue.gContext;
        return c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape() {
        return isLandscape(null);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return resources().getDisplayMetrics();
    }

    public static DisplayMetrics displayMetrics() {
        return getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int navigationBarHeight() {
        return getNavigationBarHeight();
    }

    public static int getDefaultNavigationBarHeight() {
        return getNavigationBarHeight();
    }

    /**
     * Views pinned to the top keep clear of the status bar.
     */
    public static int getTopMargin() {
        return getStatusBarHeight();
    }

    /**
     * In landscape the status bar side (and its cutout) is kept free.
     */
    public static int getLandscapeSideOffset() {
        return getStatusBarHeight();
    }

    /**
     * The portrait full-screen gift effect spans the screen's height.
     */
    public static int getGiftFullHeight() {
        return getScreenHeight();
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private static Point realSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }

    public static int getScreenWidth(Activity activity) {
        return activity != null ? metrics(activity).widthPixels : getScreenWidth();
    }

    public static int getScreenHeight(Activity activity) {
        return activity != null ? metrics(activity).heightPixels : getScreenHeight();
    }

    /**
     * The size of the activity's window, or the screen's before the window is laid out.
     */
    public static int getActivityWidth(Activity activity) {
        View decor = activity != null ? activity.getWindow().getDecorView() : null;
        return decor != null && decor.getWidth() > 0 ? decor.getWidth() : getScreenWidth(activity);
    }

    public static int getActivityHeight(Activity activity) {
        View decor = activity != null ? activity.getWindow().getDecorView() : null;
        return decor != null && decor.getHeight() > 0 ? decor.getHeight() : getScreenHeight(activity);
    }

    public static int getRealWidth(Context context) {
        return realSize(context != null ? context : ArkValue.gContext).x;
    }

    public static int getRealHeight(Context context) {
        return realSize(context != null ? context : ArkValue.gContext).y;
    }

    public static int getRealScreenWidth(Context context) {
        return getRealWidth(context);
    }

    /**
     * True when the display is larger than the area the app gets: the navigation bar takes the rest.
     */
    public static boolean hasNavigationBar(Context context) {
        Context c = context != null ? context : ArkValue.gContext;
        Point real = realSize(c);
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return real.x > metrics.widthPixels || real.y > metrics.heightPixels;
    }

    public static boolean hasNavigationBar() {
        return hasNavigationBar(null);
    }

    public static boolean isNavigationBarExist() {
        return hasNavigationBar(null);
    }

    public static boolean isNavigationBarShowing() {
        return hasNavigationBar(null);
    }

    public static boolean isFullScreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isFullScreenDevice(Context context) {
        Point real = realSize(context != null ? context : ArkValue.gContext);
        int shortSide = Math.min(real.x, real.y);
        return shortSide > 0 && Math.max(real.x, real.y) / (float) shortSide >= FULL_SCREEN_RATIO;
    }

    /**
     * On a long screen the video can fill or fit it, so the display style is offered.
     */
    public static boolean shouldShowDisplayStyle() {
        return isFullScreenDevice(null);
    }
}
