package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.duowan.ark.app.BaseApp;

/**
 * Looks at the screen of the activity on top: whether it has cutout bands (a notch).
 */
public class LandscapeChecker {
    private static final LandscapeChecker INSTANCE = new LandscapeChecker();

    /**
     * The width of the cutout band hasBands last found, in px; 0 when there is none.
     */
    public static int notchWidth = 0;

    /**
     * The right safe inset hasRightInset last found, in px; 0 when there is none.
     */
    public static int rightInset = 0;

    public static LandscapeChecker getInstance() {
        return INSTANCE;
    }

    /**
     * False before Android 9, which reports no cutouts, and while no activity is shown.
     */
    public boolean hasBands() {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        notchWidth = cutout == null ? 0 : Math.max(Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()), cutout.getSafeInsetTop());
        return cutout != null;
    }

    /**
     * Whether the screen of the activity on top keeps a cutout band on its right edge.
     */
    public boolean hasRightInset() {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        rightInset = cutout == null ? 0 : cutout.getSafeInsetRight();
        return rightInset > 0;
    }
}
