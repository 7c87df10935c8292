/*
 * Switches an activity window between a portrait layout and two landscape layouts, with system
 * bars shown or hidden. It does this by changing window flags, decor system-UI visibility,
 * status-bar transparency, display-cutout mode and a black placeholder view. The constructor adds
 * the placeholder to the decor view, so it exists before updateSystemUiMode touches it.
 * setFullScreen switches between portrait and hidden-bar landscape only when the value changes.
 * toggleSystemUiVisible picks the shown or hidden landscape mode and applies it at once or posts
 * it to the main thread. It does nothing while fullScreen is false.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.systemui.IOption;
import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.biz.util.systemui.SystemUiController;

/**
 * @Description 沉浸式控制UI
 */
public class ImmerseUiController implements ISystemUI {

    public ViewGroup decorView;

    public Context context;

    public Window window;

    public IOption option;

    /**
     * Starts true, so toggleSystemUiVisible works from the start, and a first setFullScreen(true)
     * changes nothing.
     */
    public boolean fullScreen = true;

    public View placeholder;

    public ImmerseUiController(@NonNull Activity activity) {
        context = activity;
        window = activity.getWindow();
        decorView = (ViewGroup) window.getDecorView();
        addPlaceholderView();
    }

    @Override
    public void setOption(IOption iOption) {
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean immediately) {
        KLog.info("ImmerseUiController", "toggleSystemUiVisible, visible:%s, commitNow:%s", visible, immediately);
        if (!fullScreen) {
            KLog.info("toggleSystemUiVisible return, cause: mFullScreen == false");
            return;
        }
        // The mode is chosen on the calling thread and captured as final, so the posted Runnable
        // applies the same choice.
        final SystemUiController.SystemUiMode systemUiMode = getTargetSystemUiMode(visible);
        // With immediately set, the window and views are changed on the caller's thread, so the
        // caller must already be on the main thread.
        if (immediately) {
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
        KLog.info("ImmerseUiController", "setFullScreen, %s", fullScreen);
        if (this.fullScreen == fullScreen) {
            KLog.info("ImmerseUiController", "setFullScreen return cause: mFullScreen == fullScreen");
            return;
        }
        this.fullScreen = fullScreen;
        // Each switch first applies the mode and then adjusts the translucent status flag, which
        // turnLandscape adds and turnPortrait clears.
        if (fullScreen) {
            turnLandscape();
        } else {
            turnPortrait();
        }
    }

    public int getStatusBarHeight() {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns -1 when the system dimension is not found.
        return id > 0 ? resources.getDimensionPixelSize(id) : -1;
    }

    public final void turnLandscape() {
        KLog.info("ImmerseUiController", "turnLandscape");
        updateSystemUiMode(SystemUiController.SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void turnPortrait() {
        KLog.info("ImmerseUiController", "turnPortrait");
        updateSystemUiMode(SystemUiController.SystemUiMode.SYSTEM_UI_MODE_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void updateSystemUiMode(@NonNull SystemUiController.SystemUiMode SystemUiMode) {
        KLog.info("ImmerseUiController", "updateSystemUiMode, systemUiMode:%s",
                SystemUiMode);
        WindowManager.LayoutParams params;
        switch (SystemUiMode) {
            case SYSTEM_UI_MODE_PORTRAIT:
                // 清除 FLAG_FULLSCREEN
                params = window.getAttributes();
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(params);

                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // Layout stable plus layout fullscreen lets content draw under a visible status
                // bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                // In portrait the status bar is transparent and the placeholder is hidden, so the
                // content itself fills the status-bar area.
                setStatusBarTransparent(true);
                applyCutoutMode(params, false);
                placeholder.setVisibility(View.GONE);
                break;

            case SYSTEM_UI_MODE_LANDSCAPE_SHOW:
                // 清除 FLAG_FULLSCREEN
                params = window.getAttributes();
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(params);

                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

                // On API R and above this call hides the system bars, so the show call below must
                // come after it to leave the bars visible in this mode.
                setStatusBarTransparent(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && window.getInsetsController() != null) {
                    window.getInsetsController().show(WindowInsets.Type.systemBars());
                }
                applyCutoutMode(params, true);
                // With the bar background flag cleared, the black placeholder fills the status-bar
                // height above the landscape content.
                showPlaceholder();
                break;

            case SYSTEM_UI_MODE_LANDSCAPE_HIDE:
                // 添加 FLAG_FULLSCREEN
                params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(params);

                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // Immersive sticky lets the hidden bars reappear briefly on a swipe and hide again
                // without clearing these flags.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                setStatusBarTransparent(false);
                applyCutoutMode(params, true);
                placeholder.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    private SystemUiController.SystemUiMode getTargetSystemUiMode(boolean visible) {
        if (visible) {
            return SystemUiController.SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_SHOW;
        } else {
            return SystemUiController.SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE;
        }
    }

    /**
     * Acts only on API 28 and above, and only when an option that supports cutouts is set. The
     * attributes are written again only when the mode actually changes.
     */
    public final void applyCutoutMode(WindowManager.LayoutParams params, boolean needShort) {
        if (Build.VERSION.SDK_INT >= 28) {
            if (option != null && option.isSupportCutout()) {
                int cutoutMode = needShort ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                if (params.layoutInDisplayCutoutMode != cutoutMode) {
                    params.layoutInDisplayCutoutMode = cutoutMode;
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * Called during construction through addPlaceholderView, so an override must not rely on
     * fields of a subclass.
     */
    public int getPlaceholderColor() {
        return Color.BLACK;
    }

    public final void addPlaceholderView() {
        // view用以填充顶部statusbar
        placeholder = new View(context);
        // WRAP_CONTENT height marks a placeholder that showPlaceholder has not yet sized.
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeholder.setBackgroundColor(getPlaceholderColor());
        placeholder.setVisibility(View.GONE);
        decorView.addView(placeholder);
    }

    public final void showPlaceholder() {
        // Skipped when the option reports no status bar, which leaves the placeholder as it was.
        if (option != null && option.hasNoStatusBar()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        // The status-bar height is looked up once, and later calls reuse the stored height.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = getStatusBarHeight();
            placeholder.setLayoutParams(layoutParams);
        }
        placeholder.setVisibility(View.VISIBLE);
    }

    public final void setStatusBarTransparent(boolean transparent) {
        // Below API M neither branch runs. On API R and above the insets controller is
        // null-checked before the bars are shown or hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (transparent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController insetsController = window.getInsetsController();
                    if (insetsController != null) {
                        insetsController.show(android.view.WindowInsets.Type.systemBars());
                    }
                }
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController insetsController = window.getInsetsController();
                    if (insetsController != null) {
                        insetsController.hide(android.view.WindowInsets.Type.systemBars());
                    }
                }
            }
        }
    }
}
