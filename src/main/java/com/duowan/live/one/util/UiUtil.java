package com.duowan.live.one.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;

/**
 * Screen sizes for laying out the live screens.
 */
public class UiUtil {

    /**
     * The screen's real size (system bars included) as in portrait: x is the shorter side.
     */
    public static Point getPortraitPoin() {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        }
        return new Point(Math.min(size.x, size.y), Math.max(size.x, size.y));
    }
}
