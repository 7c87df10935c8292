/*
 * Small screen helpers: the display size, cached on the first call, a view's rectangle within its
 * window, and whether the screen is on.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;

public class ScreenUtil2 {
    public static Rect screenRect;

    /**
     * App 屏幕大小
     */
    public static Rect getScreenRect(Context context) {
        try {
            // The size is read once and kept in a static field, so later calls return the first
            // value even after the display changes; if the metrics are null, null is returned and
            // the next call tries again.
            if (screenRect == null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                if (dm != null) {
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;
                    screenRect = new Rect(0, 0, width, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenRect;
    }

    /**
     * View 在 App 窗口上的位置
     */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        location[0] = location[1] = Integer.MAX_VALUE;
        view.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];
        int right = x + view.getWidth();
        int bottom = y + view.getHeight();
        return new Rect(x, y, right, bottom);
    }

    /**
     * 屏幕是否点亮
     */
    public static boolean isScreenOn(View view) {
        try {
            PowerManager powerManager = (PowerManager) view.getContext().getSystemService(Context.POWER_SERVICE);
            // isScreenOn is looked up by reflection; any failure, including a null service, is
            // reported as screen on.
            Method isScreenOn = powerManager.getClass().getMethod("isScreenOn");
            return (Boolean) isScreenOn.invoke(powerManager);
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }
}
