package com.duowan.ark.util.system;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;

/**
 * 屏幕尺寸工具：真实尺寸包含状态栏和导航栏。
 */
public class SystemUI {

    public static int getScreenRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getScreenRealHeight(Context context) {
        return getRealSize(context).y;
    }

    /**
     * context 为空时使用 BaseApp.gContext；取不到 WindowManager 时返回 (0, 0)。
     */
    private static Point getRealSize(Context context) {
        Context ctx = context != null ? context : BaseApp.gContext;
        Point size = new Point();
        WindowManager wm = ctx == null ? null : (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        }
        return size;
    }
}
