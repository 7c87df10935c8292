/*
 * Switches an activity window's status bar, navigation bar and cutout layout between four modes.
 * setFullScreen moves between landscape, which hides the bars, and portrait. toggleSystemUiVisible
 * shows or hides the bars while in full screen, either at once or posted to the main thread. Every
 * mode change goes through updateSystemUiMode, which sets window flags, system-UI visibility,
 * cutout mode and a status-bar placeholder view. The IOption given to setOption tunes immersion,
 * the placeholder and cutout handling; while it is null, those features stay off.
 */
package com.duowan.biz.util.systemui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

public class SystemUiController implements ISystemUI {

    public Window window;
    public ViewGroup decorView;
    public Context context;
    public View statusBarView;
    public IOption option;

    /**
     * The placeholder is created and added to the decor view here, so each controller adds exactly
     * one extra view.
     */
    public SystemUiController(@NonNull Activity activity) {
        this.context = activity;
        window = activity.getWindow();
        decorView = (ViewGroup) window.getDecorView();

        initStatusBarView();
    }

    /**
     * Starts true: toggles are honoured from the start, and setFullScreen(true) returns early
     * until a switch to portrait.
     */
    public boolean fullScreen = true;

    /**
     * Starts at WRAP_CONTENT height and GONE; showStatusBarView treats WRAP_CONTENT as not yet
     * sized. Runs from the constructor, so an overridden getStatusBarColor runs before a
     * subclass's own fields are set.
     */
    public final void initStatusBarView(){
        statusBarView = new View(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(getStatusBarColor());
        statusBarView.setVisibility(View.GONE); // 初始为gone
        decorView.addView(statusBarView);
    }

    public enum SystemUiMode{
        SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY, // 竖屏沉浸式
        SYSTEM_UI_MODE_PORTRAIT,    // 竖屏普通模式
        SYSTEM_UI_MODE_LANDSCAPE_SHOW,    // 横屏非全屏模式
        SYSTEM_UI_MODE_LANDSCAPE_HIDE,    // 横屏全屏模式
    }

    /**
     * Static entry used by the posted runnable in toggleSystemUiVisible; it just forwards to
     * updateSystemUiMode.
     */
    public static void applySystemUiMode(SystemUiController systemUiController, SystemUiMode systemUiMode){
        systemUiController.updateSystemUiMode(systemUiMode);
    }

    /**
     * 按模式设置窗口 flag、SystemUiVisibility、刘海屏模式和状态栏占位 view
     */
    private void updateSystemUiMode(@NonNull SystemUiMode systemUiMode) {
        // Each branch sets FLAG_FULLSCREEN, FLAG_LAYOUT_NO_LIMITS, the decor visibility flags and
        // the placeholder's visibility; all but the completely immersive branch also set the
        // cutout mode.
        KLog.info("SystemUiController", "updateSystemUiMode, systemUiMode:%s", systemUiMode);
        switch (systemUiMode) {
            case SYSTEM_UI_MODE_PORTRAIT:
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消隐藏statusbar
                window.setAttributes(attr);

                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE); // 显示优先
                // attr is the same attributes object already written back; the cutout helper
                // writes it again only if the mode differs.
                setLayoutInDisplayCutoutMode(attr, false);
                statusBarView.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY:
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消隐藏statusbar
                // Content is laid out under a transparent status bar that stays visible, with the
                // placeholder hidden.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 设置透明statusbar
                window.setStatusBarColor(Color.TRANSPARENT);

                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                statusBarView.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_HIDE:
                WindowManager.LayoutParams attr1 = window.getAttributes();
                attr1.flags |= (WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏statusbar
                window.setAttributes(attr1);

                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // IMMERSIVE_STICKY lets a swipe reveal the bars temporarily without clearing these
                // flags.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏底bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏StatusBar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 动态隐藏/展示StatusBar时, 不重新布局
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // 用户操作屏幕后, SystemUi非永驻显示
                setLayoutInDisplayCutoutMode(attr1, true);
                statusBarView.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_SHOW:
                WindowManager.LayoutParams attr2 = window.getAttributes();
                attr2.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); // 显示statusbar
                window.setAttributes(attr2);

                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // Layout flags stay as in full screen, so content does not reflow when the bars
                // reappear; the placeholder then fills the status-bar area.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                setLayoutInDisplayCutoutMode(attr2, true);
                showStatusBarView();
                break;
        }
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean syncExecute) {
        KLog.info("SystemUiController", "toggleSystemUiVisible, visible:%s, commitNow:%s", visible, syncExecute);
        // In portrait, visibility toggles are ignored.
        if (!fullScreen) {
            KLog.info("toggleSystemUiVisible return, cause: mFullScreen == false");
            return;
        }

        SystemUiMode systemUiMode = visible ? SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_SHOW
                : SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE;

        // syncExecute applies the mode on the calling thread at once; otherwise it is posted to
        // the main thread.
        if (syncExecute) {
            updateSystemUiMode(systemUiMode);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    applySystemUiMode(SystemUiController.this, systemUiMode);
                }
            });
        }
    }

    // 状态栏占位 view 的颜色
    public int getStatusBarColor() {
        // Not final, unlike the other helpers, so a subclass can change the placeholder colour.
        return Color.BLACK;
    }

    public int getStatusBarHeight() {
        Resources resources = context.getResources();
        // Reads the platform's status_bar_height dimension by name; -1 when the resource is not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        return statusBarHeight;
    }

    public final void showStatusBarView() {
        // An option reporting no status bar keeps the placeholder hidden.
        if (option != null && option.hasNoStatusBar()) {
            return;
        }

        int statusBarHeight;
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sized only on the first show: after that the height is no longer WRAP_CONTENT, so the
        // lookup runs once per controller.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            statusBarHeight = getStatusBarHeight();
            layoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParams);
        }
        statusBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFullScreen(boolean isFull) {
        KLog.info("SystemUiController", "setFullScreen, %s", isFull);
        // Repeating the current value does nothing, so the mode is not re-applied.
        if (fullScreen == isFull) {
            KLog.info("SystemUiController", "setFullScreen return cause: mFullScreen == fullScreen");
            return;
        }

        fullScreen = isFull;
        if (isFull) {
            // 横屏
            turnLandscape();
        } else {
            // 竖屏
            turnPortrait();
        }
    }

    /**
     * 切换到横屏全屏模式
     */
    public final void turnLandscape() {
        // Applies the hidden landscape mode, adds translucent status on API 19+, then drops the
        // portrait immersion flags if the option asked for them.
        KLog.info("SystemUiController", "turnLandscape");


        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setPortraitImmerse(false);
    }

    /**
     * 切换到竖屏，按 option 选择沉浸式或普通模式
     */
    public final void turnPortrait() {
        KLog.info("SystemUiController", "turnPortrait");
        // The completely immersive path leaves FLAG_TRANSLUCENT_STATUS and the portrait immersion
        // flags untouched; the normal path clears the former and applies the latter when the
        // option asks.
        if (option != null && option.isPortraitImmerseCompletely()) {
            updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY);
        } else {
            updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            setPortraitImmerse(true);
        }

    }

    public final void setPortraitImmerse(boolean enable) {
        // Acts only with an option requesting portrait immersion and on API 21+, where
        // setStatusBarColor exists; enable paints a black bar with content laid out beneath it,
        // and disable just stops the window drawing bar backgrounds.
        if (option != null && option.isPortraitImmerse() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            if (enable) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 由窗口绘制系统栏背景
                window.setStatusBarColor(Color.BLACK);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    @Override
    public void setOption(IOption option) {
        this.option = option;
    }

    /**
     * 支持刘海屏时，enable 为 true 用 SHORT_EDGES 模式，否则用 DEFAULT 模式
     */
    public final void setLayoutInDisplayCutoutMode( WindowManager.LayoutParams attributes, boolean enable) {
        // Needs API 28 and an option supporting cutouts; for example, enable true sets
        // SHORT_EDGES, and setAttributes is called only when the current mode differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (option != null && option.isSupportCutout()) {
                if (attributes.layoutInDisplayCutoutMode != (enable
                        ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT)) {
                    attributes.layoutInDisplayCutoutMode = enable
                            ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    window.setAttributes(attributes);
                }
            }
        }
    }
}
