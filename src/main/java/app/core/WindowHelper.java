/*
 * Window utilities. One method switches a window between normal display and fullscreen immersive
 * display through window flags and system UI visibility. The other detects an on-screen navigation
 * bar by scanning the decor view's direct children.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class WindowHelper {

    /**
     * Shows the window normally when {@code mImmersive} is true,
     * otherwise switches it to fullscreen with hidden system bars.
     */
    public static void setImmersive(Window window, boolean mImmersive) {
        // Below API 21 the method returns before touching the window.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            return;
        }

        if (window == null){
            return;
        }
        final Window win = window;
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (mImmersive) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The system-bar flag added above is cleared again, so normal mode ends without it.
            win.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Zero resets system UI visibility to the default, showing the status and navigation
            // bars.
            win.getDecorView().setSystemUiVisibility(0);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Hides the navigation and status bars and lays content out behind them. IMMERSIVE
            // keeps the bars hidden while the user interacts.
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * 判断是否存在虚拟导航键
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // A child counts as the navigation bar only when it has an id whose resource entry
                // name is "navigationBarBackground". Children without an id are skipped.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
