package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.duowan.ark.ArkValue;

/**
 * dp to px with the app's display density, and the screen sizes. The conversions round to the
 * nearest pixel; each takes int, float or double dp.
 */
public class DensityUtil {

    public static Resources resources() {
        return ArkValue.gContext.getResources();
    }

    public static float density() {
        return resources().getDisplayMetrics().density;
    }

    private static int px(float dp) {
        return (int) (dp * density() + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static int dp(int dp) { return px((float) dp); }
    public static int dp(float dp) { return px(dp); }
    public static int dp(double dp) { return px((float) dp); }
    public static int dp2px(int dp) { return px((float) dp); }
    public static int dp2px(float dp) { return px(dp); }
    public static int dp2px(double dp) { return px((float) dp); }
    public static int dip2px(int dp) { return px((float) dp); }
    public static int dip2px(float dp) { return px(dp); }
    public static int dip2px(double dp) { return px((float) dp); }
    public static int dpToPx(int dp) { return px((float) dp); }
    public static int dpToPx(float dp) { return px(dp); }
    public static int dpToPx(double dp) { return px((float) dp); }
    public static int dipToPx(int dp) { return px((float) dp); }
    public static int dipToPx(float dp) { return px(dp); }
    public static int dipToPx(double dp) { return px((float) dp); }
    public static int toPx(int dp) { return px((float) dp); }
    public static int toPx(float dp) { return px(dp); }
    public static int toPx(double dp) { return px((float) dp); }
    public static int toPixel(int dp) { return px((float) dp); }
    public static int toPixel(float dp) { return px(dp); }
    public static int toPixel(double dp) { return px((float) dp); }

    /**
     * A size in dp given as float, as px in float (text sizes).
     */
    public static float convert(float dp) {
        return dp * density();
    }

    public static int dimen2px(double dp) {
        return px((float) dp);
    }

    public static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static boolean isPortrait() {
        return resources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = resources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = resources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    private static int dimen(String name) {
        Resources res = resources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
