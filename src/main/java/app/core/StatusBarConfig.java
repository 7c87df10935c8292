package app.core;

import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar handling of the notch helpers: FullScreenHelper switches it on, and the helpers
 * put their window into full screen through applyFullScreen.
 */
public class StatusBarConfig {

    /** Off until FullScreenHelper is first used; while off, applyFullScreen leaves windows alone. */
    public static boolean enabled;

    /**
     * Hides the status bar over the window (full screen), or shows it again when showStatusBar is
     * true; the notch helpers pass false. The flag's meaning is a guess from those callers.
     */
    public static void applyFullScreen(Window window, boolean showStatusBar) {
        if (!enabled || window == null) {
            return;
        }
        if (showStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
