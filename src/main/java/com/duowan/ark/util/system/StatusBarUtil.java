package com.duowan.ark.util.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏深浅模式与沉浸模式
 */
public class StatusBarUtil {

    /**
     * Sets the status bar icon mode through the ROM's own flag where there is one.
     * Returns 1 when the MIUI flag was set, 2 when the Flyme flag was set, 3 when neither applies
     * and the caller has to use the native light status bar flag.
     */
    public static int StatusBarLightMode(Activity activity, boolean moonMode) {
        if (activity == null) {
            return 0;
        }
        Window window = activity.getWindow();
        // Moon mode wants light icons, so the ROM flags get dark icons only outside it.
        boolean darkIcon = !moonMode;
        if (com.dallevex.hybrid.framework.ui.misc.StatusBarUtil.MIUISetStatusBarLightMode(window, darkIcon)) {
            return 1;
        }
        if (com.dallevex.hybrid.framework.ui.misc.StatusBarUtil.FlymeSetStatusBarLightMode(window, darkIcon)) {
            return 2;
        }
        return 3;
    }

    /**
     * 沉浸模式：内容延伸到透明的状态栏下，图标深浅随模式切换
     */
    public static void setImmersionMode(Activity activity, boolean moonMode) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (moonMode) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 状态栏高度（像素），系统未给出时为0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
