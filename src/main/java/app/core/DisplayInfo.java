/*
 * Reports screen facts for a context: pixel width and height cached in static fields, a
 * large-screen flag, and the physical diagonal in inches. The width and height getters fill the
 * cache through getScreenSizeText on first use, while the flag and the diagonal are recomputed on
 * every call.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayInfo {


    /**
     * Zero means not yet measured; once set, the values are shared by all callers and are not
     * measured again.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static String getScreenSizeText(Context context) {
        try {
            // Measures only while both values are zero; a failure is printed and leaves the cache
            // as it was, so the text may read "W:0; H:0".
            if (screenWidth == 0 && screenHeight == 0) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);

                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        return "W:" + screenWidth + "; H:" + screenHeight;
    }

    public static long getScreenWidth(Context context) {
        if (screenWidth == 0) {
            getScreenSizeText(context);
        }
        return screenWidth;
    }

    public static long getScreenHeight(Context context) {
        if (screenHeight == 0) {
            getScreenSizeText(context);
        }
        return screenHeight;
    }

    public static String getScreenLayoutFlag(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return "1";
        } else {
            return "0";
        }

    }

    public static String getScreenDiagonal(Context context) {
        // 获取系统服务 WINDOW_SERVICE
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 屏幕宽度
        int screenWidth = display.getWidth();
        // 屏幕高度
        int screenHeight = display.getHeight();
        // DisplayMetrics类的对象dm 获取显示模式
        DisplayMetrics dm = new DisplayMetrics();
        // 屏幕各种属性指标都收录在了这个dm里面
        display.getMetrics(dm);
        // 通过getXxxPixels获取到的是像素点，然而我们需要的是英寸，所以需要除以每英寸有多少个像素点xdpi/ydpi
        // 即获取屏幕宽度和高度有多少英寸
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        // Pixels divided by dots per inch give inches per axis, for example 1080 px at 420 dpi is
        // about 2.57 inches; the diagonal is the square root of the two squares added together.
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 开平方根
        double diagonal = Math.sqrt(x + y);
        return String.valueOf(diagonal);
    }

}
