/*
 * Static helpers that switch the status bar between dark and light content, make it transparent
 * with the layout extended beneath it, and offset views by the status bar height. Most entry
 * points do nothing below BUILD_CODE. setImmerse chains setStatusBarTranslucent and then
 * setActivityFitSystemWindows. setLightStatusBar applies vendor-specific flags through
 * StatusBarUtil before the standard system UI flags.
 */
package com.dallevex.hybrid.framework.ui.misc;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.core.RomUtils2;

/** 设置 */
public class KiwiStatusBarUtil {
    /**
     * API level 23, the first level where View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists, which the
     * light and dark switching relies on.
     */
    public static final int BUILD_CODE = 23;

    /** 设置状态栏浅色主题,黑色字体或黑色图标 */
    public static void setLightStatusBar(Window window, boolean isLightTheme, boolean isContentFulScreen) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= BUILD_CODE) {
            // MIUI 6 or later is tried before Flyme. In every branch the standard flags are
            // applied afterwards, so on those ROMs both the vendor flags and the native flags are
            // set.
            if (RomUtils2.getMiuiVersionCode() >= 6) {
                StatusBarUtil.MIUISetStatusBarLightMode(window, isLightTheme);
                setAndroidNativeLightStatusBar(window, isLightTheme, isContentFulScreen);
            } else if (RomUtils2.isFlymeVersionValid()) {
                StatusBarUtil.FlymeSetStatusBarLightMode(window, isLightTheme);
                setAndroidNativeLightStatusBar(window, isLightTheme, isContentFulScreen);
            } else {
                setAndroidNativeLightStatusBar(window, isLightTheme, isContentFulScreen);
            }
        }
    }

    /**
     * 状态栏沉浸模式
     */
    public static void setImmerse(Activity activity) {
        if (Build.VERSION.SDK_INT < BUILD_CODE) {
            return;
        }
        setStatusBarTranslucent(activity);
        // Order matters: the window is first made transparent with its layout extended under the
        // status bar, and then the root content view stops fitting system windows so that it draws
        // beneath the bar.
        setActivityFitSystemWindows(activity, false);
    }

    /** 设置状态栏浅色主题,黑色字体或黑色图标 */
    public static void setLightStatusBar(Activity activity, boolean isLightTheme, boolean isContentFulScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        setLightStatusBar(window, isLightTheme, isContentFulScreen);
    }

    /** 给view设置状态栏高度的top margin */
    public static void setViewStatusBarMargin(View view) {
        setViewStatusBarMargin(view, com.duowan.ark.util.system.StatusBarUtil.getStatusBarHeight(view.getContext()));
    }

    /**
     * 让view的top margin增加 | 减少
     * 给view设置margin，不要给 padding  要设置图片不填充状态栏，是对View的margin进行处理
     * 而不是padding
     */
    public static void setViewStatusBarMargin(View view, int margin) {
        // Assigns topMargin outright rather than adding to it. Calling this twice with the status
        // bar height leaves one status bar's worth of margin, not two.
        if (Build.VERSION.SDK_INT < BUILD_CODE || view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
            marginLayoutParams.topMargin = margin;
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /** 原生SystemUiVisibility */
    public static void setAndroidNativeLightStatusBar(Window window, boolean isLight, boolean isContentView) {
        // setSystemUiVisibility replaces the whole flag set, so each branch lists every flag it
        // wants. isContentView adds SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar, and the
        // light branches leave out SYSTEM_UI_FLAG_LAYOUT_STABLE. The window must be non-null here.
        View decorView = window.getDecorView();
        if (isLight) {
            if (isContentView) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (isContentView) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /** 使状态栏透明 */
    @TargetApi(BUILD_CODE)
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= BUILD_CODE) {
            Window window = activity.getWindow();
            final int orAddFlags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // The translucent flags are cleared first because setStatusBarColor has no effect
            // while FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(orAddFlags);

            //setContentView所展示的View将填充全屏，但是状态栏不会被隐藏覆盖，状态栏依然可见，Activity顶端布局部分会被状态遮住
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 状态栏透明
            window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** 设置内容全屏应显示顶部布局使界面内容不侵占状态栏从而实现顶部布局上移效果 */
    public static void setActivityFitSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // Must run after setContentView: the first child of android.R.id.content is taken as the
        // root layout and cast to ViewGroup.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) content.getChildAt(0);
        parent.setFitsSystemWindows(fitsSystemWindows);
        parent.setClipToPadding(true);
    }
}
