package com.dallevex.unity.systemui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

public class HyUnitySystemUiController implements IHyUnitySystemUI {
    public View mStatusBarView;
    public ViewGroup mDecorView;
    /**
     * Starts true, so a first setFullScreen(true) returns early and does not run turnLandscape; it
     * also gates toggleSystemUiVisible, which does nothing while this is false.
     */
    public boolean mFullScreen = true;

    public IHyUnityOption mUnityOption;
    public Context mContext;
    public Window mWindow;

    public HyUnitySystemUiController(@NonNull Activity activity) {
        mContext = activity;
        mWindow = activity.getWindow();
        mDecorView = (ViewGroup) mWindow.getDecorView();
        initStatusBarView();
    }

    private void updateSystemUiMode(@NonNull final SystemUiMode systemUiMode) {
        KLog.info("SystemUiController", "updateSystemUiMode, systemUiMode:%s", systemUiMode);
        LayoutParams lp;
        switch (systemUiMode) {
            case SYSTEM_UI_MODE_PORTRAIT: //关闭全屏
                // FLAG_FULLSCREEN is cleared through the attributes object so that the status bar
                // returns.
                lp = mWindow.getAttributes();
                lp.flags &= ~LayoutParams.FLAG_FULLSCREEN; //取消全屏标志位
                mWindow.setAttributes(lp);

                mWindow.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS);//取消布局不受限标志位
                // Resets every visibility flag, undoing the layout-under-bars and hide flags set
                // by the landscape modes.
                mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //刘海屏适配，退出全屏后不占用刘海区域
                applyCutoutMode(lp, false);
                //隐藏假的状态栏
                mStatusBarView.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_SHOW: //进入全屏
                lp = mWindow.getAttributes();
                lp.flags &= ~LayoutParams.FLAG_FULLSCREEN; //取消全屏标志位
                mWindow.setAttributes(lp);

                mWindow.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS); //取消布局不受限标志位
                //布局稳定，延伸到状态栏和导航栏下
                mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                //刘海屏适配，进入全屏后使用刘海区域
                applyCutoutMode(lp, true);
                // Sized on first show from the platform status bar height and skipped when the
                // option reports there is no status bar.
                showStatusBarView();
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_HIDE:
                lp = mWindow.getAttributes();
                // FLAG_FULLSCREEN together with FLAG_LAYOUT_NO_LIMITS lets the window cover the
                // whole screen, including the bar areas.
                lp.flags |= LayoutParams.FLAG_FULLSCREEN; //设置全屏标志位
                mWindow.setAttributes(lp);

                mWindow.addFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                // IMMERSIVE_STICKY lets a swipe bring the bars back briefly, after which they hide
                // again without the app being notified.
                int vis = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
                mDecorView.setSystemUiVisibility(vis);
                applyCutoutMode(lp, true);
                mStatusBarView.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY:
                //取消全屏标志位
                mWindow.clearFlags(LayoutParams.FLAG_FULLSCREEN);
                //设置竖屏状态下状态栏透明
                mWindow.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Transparent colour plus LAYOUT_FULLSCREEN below makes the content show through
                // the status bar; this takes effect only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // was added just before.
                mWindow.setStatusBarColor(Color.TRANSPARENT);
                //取消布局不受限标志位
                mWindow.clearFlags(LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                int portraitVis =
                    //布局稳定，延伸到状态栏下
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                mWindow.getDecorView().setSystemUiVisibility(portraitVis);

                mStatusBarView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean commitNow) {
        // With commitNow false the change is posted to the main thread, so it may apply after this
        // method returns; with commitNow true it runs on the calling thread, which must then be
        // the UI thread.
        KLog.info("SystemUiController", "toggleSystemUiVisible, visible:%s, commitNow:%s", visible, commitNow);
        //竖屏和竖屏沉浸状态下，直接返回
        if (!mFullScreen) {
            KLog.info("toggleSystemUiVisible return, cause: mFullScreen == false");
            return;
        }
        final SystemUiMode systemUiMode = visible ? SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_SHOW : SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE;
        if (commitNow) {
            updateSystemUiMode(systemUiMode);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateSystemUiMode(systemUiMode);
                }
            });
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        KLog.info("SystemUiController", "setFullScreen, %s", fullScreen);
        // Repeating the current value is a no-op, so the window is reconfigured only when the mode
        // actually changes.
        if (mFullScreen == fullScreen) {
            KLog.info("SystemUiController", "setFullScreen return cause: mFullScreen == fullScreen");
            return;
        }
        mFullScreen = fullScreen;
        if (mFullScreen) {
            turnLandscape();
        } else {
            turnPortrait();
        }
    }

    public enum SystemUiMode {
        //竖屏沉浸
        SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY,
        //竖屏
        SYSTEM_UI_MODE_PORTRAIT,
        //横屏: Decor可见
        SYSTEM_UI_MODE_LANDSCAPE_SHOW,
        //横屏: Decor隐藏,Game全屏
        SYSTEM_UI_MODE_LANDSCAPE_HIDE,
    }

    public int getDefaultStatusBarColor() {
        return Color.BLACK;
    }

    public int getStatusBarHeight() {
        // Stays -1 when the platform dimen is not found; otherwise it becomes the size in pixels.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        Resources res = mContext.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public final void initStatusBarView() {
        mStatusBarView = new View(mContext);
        // WRAP_CONTENT height works as a marker that the real height has not been set yet;
        // showStatusBarView replaces it once.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mStatusBarView.setLayoutParams(params);
        mStatusBarView.setBackgroundColor(getDefaultStatusBarColor());
        mStatusBarView.setVisibility(View.GONE);
        mDecorView.addView(mStatusBarView);
    }

    public final void applyCutoutMode(LayoutParams lp, boolean landscape) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep their default
        // cutout behaviour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        if (mUnityOption == null || !mUnityOption.isSupportCutout()) {
            return;
        }
        // Writes the attributes only when the mode differs. Example: landscape=true with the
        // current mode DEFAULT sets SHORT_EDGES and calls setAttributes, while a second identical
        // call changes nothing.
        if (lp.layoutInDisplayCutoutMode != (landscape ? LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT)) {
            lp.layoutInDisplayCutoutMode = landscape ? LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            mWindow.setAttributes(lp);
        }
    }

    public final void applyPortraitImmerse(boolean immerse) {
        // Applies only when the option enables portrait immersion, and only from API 21, where
        // status bar colour control exists.
        if (mUnityOption == null || !mUnityOption.isPortraitImmerse()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (immerse) {
            mWindow.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(Color.BLACK);
            // Black status bar with the layout extending beneath it; the false branch only stops
            // the window drawing the bar background.
            mWindow.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            mWindow.clearFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public final void showStatusBarView() {
        if (mUnityOption != null && mUnityOption.hasNoStatusBar()) {
            return;
        }
        final ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
        // The status bar height is looked up only the first time the view is shown; later calls
        // reuse the stored height.
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            lp.height = getStatusBarHeight();
            mStatusBarView.setLayoutParams(lp);
        }
        mStatusBarView.setVisibility(View.VISIBLE);
    }

    public final void turnLandscape() {
        KLog.info("SystemUiController", "turnLandscape");
        /**1、横屏模式*/
        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE);
        /**2、设置状态栏半透明*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindow.addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        /**3、只有开通竖屏沉浸式功能，才会设置为否*/
        applyPortraitImmerse(false);
    }

    public final void turnPortrait() {
        KLog.info("SystemUiController", "turnPortrait");
        /**1、开通了竖屏沉浸式功能，设置竖屏沉浸式*/
        if (mUnityOption != null && mUnityOption.isPortraitImmerseCompletely()) {
            updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT_IMMERSE_COMPLETELY);
        } else {
            /**2、普通竖屏模式*/
            updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT);
            /**3、取消状态栏半透明*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWindow.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            /**4、只有开通竖屏沉浸式功能，才会设置为是*/
            applyPortraitImmerse(true);
        }
    }
}
