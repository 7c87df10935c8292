package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the live room's dialogs and pages. The (Window, boolean) calls show the system
 * bars when the flag is true and otherwise lay the window out immersive, bars hidden until swiped
 * in, so that a dialog over the full-screen room keeps the room's look.
 */
public final class WindowUtil {

    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private WindowUtil() {
    }

    public static void updateSystemUi(Window window, boolean showSystemBars) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(showSystemBars ? flags & ~IMMERSIVE_FLAGS : flags | IMMERSIVE_FLAGS);
        if (showSystemBars) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setupWindow(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void configure(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void setFullScreen(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void updateWindowStyle(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void updateWindow(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void applyWindowStyle(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void setWindowFlag(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void addFlag(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void applySystemUi(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    public static void applyWindowFlag(Window window, boolean showSystemBars) {
        updateSystemUi(window, showSystemBars);
    }

    /**
     * Lays the window out under a transparent status bar; the bars themselves stay as the flag says.
     */
    public static void setStatusBarTransparent(Window window, boolean showSystemBars) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        updateSystemUi(window, showSystemBars);
    }

    /**
     * Dark status bar icons (for a light background) when light is true.
     */
    public static void setStatusBarLight(Window window, boolean light) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Hides a window's content without dismissing it, or shows it again.
     */
    public static void setWindowHidden(Window window, boolean hidden) {
        if (window == null) {
            return;
        }
        window.getDecorView().setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public static void setWindowTouchable(Window window, boolean touchable) {
        if (window == null) {
            return;
        }
        if (touchable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * A living page: the screen stays on while keepScreenOn, the bars as the flag says.
     */
    public static void setWindowMode(Activity activity, boolean keepScreenOn, boolean showSystemBars) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        updateSystemUi(window, showSystemBars);
    }
}
