/*
 * Builds WindowManager.LayoutParams for floating overlay windows. The window is translucent,
 * anchored at the top-start corner, extends into short-edge cutouts on API 28 and later, and keeps
 * its size when the soft keyboard appears. createDefaultParams supplies a fixed flag set, while
 * createParams takes the caller's flags.
 */
package app.core;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 浮层窗口参数
 */

public class WindowParams {

    /**
     * Chosen once at class load: API 26 and above gets TYPE_APPLICATION_OVERLAY, 23 to 25 gets
     * TYPE_SYSTEM_ERROR, and anything older gets TYPE_TOAST.
     */
    public static int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
            : WindowManager.LayoutParams.TYPE_TOAST;

    /**
     * 创建浮层窗口默认参数
     *
     * @param width  窗口宽
     * @param height 窗口高
     */
    public static WindowManager.LayoutParams createDefaultParams(final int width, final int height) {

        // Not focusable and not touch-modal, so key input goes elsewhere and touches outside the
        // window reach what lies behind it; the screen is kept on while the window shows.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return createParams(width, height, flags);
    }

    /**
     * 创建自定义参数
     *
     * @param width  窗口宽
     * @param height 窗口高
     * @param flags  {@link android.view.WindowManager.LayoutParams#flags}
     */
    public static WindowManager.LayoutParams createParams(final int width, final int height, final int flags) {

        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                width,
                height,
                windowType,
                flags,
                PixelFormat.TRANSLUCENT);
        wmParams.format = PixelFormat.TRANSLUCENT;
        // With START and TOP, the params' x and y are offsets from the top-start corner.
        wmParams.gravity = Gravity.START | Gravity.TOP;
        //适配刘海
        if (Build.VERSION.SDK_INT >= 28) {
            wmParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        wmParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        return wmParams;
    }
}
