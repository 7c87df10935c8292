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
     * Whether the screen of the activity on top has a cutout band.
     */
    public boolean hasBands() {
        DisplayCutout cutout = topCutout();
        notchWidth = cutout == null ? 0 : Math.max(Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()), cutout.getSafeInsetTop());
        return cutout != null;
    }

    /**
     * Whether the screen of the activity on top keeps a cutout band on its right edge.
     */
    public boolean hasRightInset() {
        DisplayCutout cutout = topCutout();
        rightInset = cutout == null ? 0 : cutout.getSafeInsetRight();
        return rightInset > 0;
    }

    /**
     * The cutout of the activity on top; null before Android 9, which reports none, and while no
     * activity is shown.
     */
    private static DisplayCutout topCutout() {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
