package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayUtil2 {

    /**
     * Convenience method to convert a dp unit to native display pixels
     *
     * @param context used to access resources and display metrics
     * @param dpValue dp value you want to convert
     * @return the converted dp value to display pixels
     */
    public static int dipToPx(Context context, int dpValue) {
        // The float result is truncated toward zero, not rounded, so 1 dp at density 1.5 gives 1
        // px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()
        );
    }

    /**
     * 获取屏幕方向类型
     *
     * @return 2:设备自然方向为横屏, 否则 1
     */
    public static int getScreenOrientationType(Context context) {
        //先取得当前屏幕旋转角度，是相对于自然角度，如平时手机为0，手机横放为90
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = context.getResources().getConfiguration();
        int ori = wm.getDefaultDisplay().getRotation();

        // A natural-rotation reading (0 or 180) that still reports landscape means the device's
        // natural orientation is landscape, as on many tablets.
        if ((ori == Surface.ROTATION_0
                || ori == Surface.ROTATION_180)
                && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        } else if ((ori == Surface.ROTATION_90
                || ori == Surface.ROTATION_270)
                && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return 2;
        }

        // Portrait-natural devices, and any rotation and orientation pair not matched above,
        // return 1.
        return 1;
    }

}
