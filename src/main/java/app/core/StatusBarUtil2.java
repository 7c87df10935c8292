package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtil2 {

    /**
     * Set status bar style
     * @param isFullScreenStyle true for full screen style: transparent status bar (full screen flag). false for common style: translucent status bar
     * @param isWhiteFont       true for white status bar text; false sets the light status bar flag for dark text (API 23+)
     */
    public static void setStatusBarStyle(Activity activity, boolean isFullScreenStyle, boolean isWhiteFont) {
        // Passing 0 means full screen style gets a fully transparent status bar color, since color
        // 0 has zero alpha.
        setStatusBarStyleWithColor(activity, isFullScreenStyle, isWhiteFont, 0);
    }

    /**
     * Set status bar style
     *
     * @param isFullScreenStyle true for full screen style: status bar drawn with the given color (full screen flag). false for common style: translucent status bar
     * @param isWhiteFont       true for white status bar text; false sets the light status bar flag for dark text (API 23+)
     * @param color             Set status bar color (only used when isFullScreenStyle is true)
     */
    public static void setStatusBarStyleWithColor(Activity activity, boolean isFullScreenStyle, boolean isWhiteFont, int color) {
        Window window = activity.getWindow();
        // Window flag is set at any time
        // This flag is used to indicate that this Window is responsible for rendering the background of the system bar and this flag is a system decoration
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Full screen style draws under the status bar with an explicit color; the other style
        // falls back to the system translucent bar.
        if (isFullScreenStyle) {
            // Remove the translucent status flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Set the status bar color
            window.setStatusBarColor(color);

            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // insets steady when bars show or hide.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The light status bar flag only exists from API 23, so on older versions the font
            // flag is silently ignored.
            if (!isWhiteFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // This replaces every system UI visibility flag at once, so any flag set elsewhere on
            // the decor view is cleared here.
            window.getDecorView().setSystemUiVisibility(flag);
        } else {
            // Common style does not touch the status bar color; it only adds the translucent flag
            // and resets visibility flags.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Determine if the hardware has a bottom navigation bar
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped because looking up the entry name of NO_ID
                // would throw.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // Returns false when no decor child has that entry name, e.g. before the decor view has
        // laid out its bar backgrounds.
        return false;
    }
}
