package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a page draw under a transparent status bar, keeps its tool bar clear of the status bar,
 * and switches the status bar icons between dark and light.
 */
public class ImmersionHelper {

    /**
     * Makes the status bar transparent and lays the content out beneath it.
     */
    public static void applyImmersion(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Pushes a tool bar drawn under the status bar down by the status bar height, growing a fixed
     * height by the same amount.
     */
    public static void applyToolBar(View toolBar) {
        if (toolBar == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        ViewGroup.LayoutParams params = toolBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolBar.setLayoutParams(params);
        }
        toolBar.setPadding(toolBar.getPaddingLeft(), toolBar.getPaddingTop() + statusBarHeight,
                toolBar.getPaddingRight(), toolBar.getPaddingBottom());
    }

    /**
     * Dark status bar icons (for a light bar behind them) when isDark is true, light ones otherwise.
     */
    public static void setStatusBarDark(Window window, boolean isDark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        WindowUtil.setStatusBarLight(window, isDark);
    }
}
