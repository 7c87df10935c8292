/*
 * Shows a message bar that slides down from the top of the screen as its own WindowManager view.
 * The view is attached to an activity's window, to a DialogFragment's dialog window, or, when
 * isGlobal is set and overlay permission is granted, to no token at all. A factory or constructor
 * inflates the views and computes topOffset. show() adds the root view that far above the screen,
 * animates it down to y 0, registers for app background callbacks and schedules hide() unless
 * auto-hide is off. hide() slides it back up by its height, then dismissView() removes it and
 * unregisters; both must run on the main thread.
 */
package com.dallevex.live.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

import java.lang.ref.WeakReference;

import app.core.DensityUtil5;
import app.core.PermissionFacade;
import com.duowan.ark.util.system.StatusBarUtil;

/**
 * @description 顶部弹窗
 */
public class LbTopSnackBar implements IActivityLifecycleApi.OnAppBackgroundCallback {
    private final String TAG = "TopSnackBar";
    /**
     * Default auto-hide time in milliseconds, kept when the constructor receives zero or a
     * negative value other than infiniteDuration.
     */
    public static int defaultDuration = 5000;
    /**
     * Passing this as duration sets noAutoHide, so show() schedules no hide().
     */
    public static int infiniteDuration = -1;
    /**
     * Distance in pixels the bar starts above its resting position; initViews sets it to 42dp,
     * plus the status bar height when padding is requested, and in that case it is also the
     * content height.
     */
    public int topOffset;
    public WeakReference<Activity> activityRef;
    public String message;
    // 是否需要根据状态栏高度进行padding的设定
    public boolean needStatusBarPadding = false;
    public boolean noAutoHide = false;
    // 自动隐藏前的显示时长
    public int duration = defaultDuration;
    public SnackBarType type = SnackBarType.TYPE_NORMAL;

    // 是否正在显示中
    public boolean isShowing = false;
    /**
     * When false, hide() removes the view at once instead of running the slide-up animation.
     */
    public boolean animateExit = true;
    public boolean closable = false; //是否可以关闭提示，默认false，即不可关闭
    /**
     * Leaving this false adds the not-focusable and not-touch-modal flags, so the bar takes no key
     * focus and touches outside it reach the windows below.
     */
    public boolean focusable = false;

    public RelativeLayout contentLayout;
    public FrameLayout rootLayout;
    public TextView messageView;
    public TextView detailView;
    public ImageView closeView;

    public ValueAnimator enterAnimator;
    public ValueAnimator exitAnimator;
    /**
     * A value above zero replaces the default message content with this layout and makes show()
     * skip applyTheme.
     */
    public int customLayoutId = -1;
    public SnackBarListener listener;

    /**
     * When true, the activity checks in show, hide, the animators and the background callback are
     * skipped, and adding the view instead requires overlay permission.
     */
    public boolean isGlobal;

    /**
     * Only set by the fragment constructor; when its dialog has a window, that window's token is
     * used so the bar sits over the dialog.
     */
    public WeakReference<DialogFragment> fragmentRef;

    /**
     * Resolves the string through the application context, always with status-bar padding and no
     * custom layout.
     */
    public static LbTopSnackBar makeWithResId(Activity activity, int msgResId, int duration) {
        String msg = ArkValue.gContext.getText(msgResId).toString();
        return new LbTopSnackBar(activity, true, msg, duration, -1);
    }

    /**
     * Builds a bar whose content is replaced by customLayoutId, with an empty message; the caller
     * chooses whether status-bar padding is applied.
     */
    public static LbTopSnackBar makeCustom(Activity activity, int duration,boolean is_given_statusbar, int customLayoutId) {
        return new LbTopSnackBar(activity, is_given_statusbar, "", duration, customLayoutId);
    }

    public static LbTopSnackBar makeWithMessage(Activity activity, String msg, int duration) {
        return new LbTopSnackBar(activity, true, msg, duration, -1);
    }

    /**
     * Keeps the fragment so addToWindowManager can attach to its dialog window; the activity comes
     * from fragment.getActivity().
     */
    public static LbTopSnackBar makeInFragment(DialogFragment fragment, int msgResId, int duration) {
        String msg = ArkValue.gContext.getText(msgResId).toString();
        return new LbTopSnackBar(fragment.getActivity(), fragment, true, msg, duration, -1);
    }

    /**
     * Duration handling: infiniteDuration (-1) disables auto-hide, any positive value replaces the
     * 5000 ms default, and zero or other negatives keep the default; e.g. 3000 gives a 3 s
     * display, 0 gives 5 s.
     */
    public LbTopSnackBar(Activity activity, boolean needStatusBarPadding, String msg, int duration, int customLayoutId) {
        this.message = msg;
        this.customLayoutId = customLayoutId;
        initViews(activity, needStatusBarPadding);

        if (duration == infiniteDuration) {
            this.noAutoHide = true;
        } else {
            if (duration > 0) {
                this.duration = duration;
            }
        }
    }

    /**
     * Same as the activity constructor, except fragmentRef is set before initViews.
     */
    public LbTopSnackBar(Activity activity, DialogFragment fragment, boolean needStatusBarPadding, String msg, int duration, int customLayoutId) {
        this.message = msg;
        this.customLayoutId = customLayoutId;
        this.fragmentRef = new WeakReference<>(fragment);
        initViews(activity, needStatusBarPadding);
        if (duration == infiniteDuration) {
            this.noAutoHide = true;
        } else {
            if (duration > 0) {
                this.duration = duration;
            }
        }
    }

    public LbTopSnackBar setType(SnackBarType type) {
        this.type = type;
        return this;
    }

    /**
     * Returns false without adding when the target cannot host the view: no overlay permission for
     * a global bar, or, for an activity bar, a missing, finishing or destroyed activity, or a
     * decor view with no window token yet.
     */
    public final boolean addToWindowManager(View v) {
        if (isGlobal) {
            if (!PermissionFacade.get().overlay().isGranted()) {
                return false;
            }
        } else {
            if (activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed()) {
                L.error(TAG, "addToWindowManager: activity is null or activity is destroyed");
                return false;
            }

            if (activityRef.get().getWindow().getDecorView().getWindowToken() == null) {
                L.error(TAG, "addToWindowManager: activity window token is null;suggest show toast delay");
                return false;
            }
        }

        WindowManager wm = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = getWindowType();
        if (!isGlobal) {
            Window window = null;
            DialogFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
            if (fragment != null) {
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    window = dialog.getWindow();
                }
            }
            // A DialogFragment's own dialog window takes precedence as the token owner, so the bar
            // shows above that dialog. Without the dialog, it falls back to the activity window.
            // The activity window is also used once fragmentRef no longer holds the fragment.
            params.token = (window == null ? activityRef.get().getWindow() : window).getDecorView().getWindowToken();
        }
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Places the bar topOffset pixels above the top edge so enterAnim can slide it from there
        // down to 0.
        params.y = -topOffset;
        params.gravity = Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        if (!focusable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        wm.addView(v, params);

        return true;
    }

    /**
     * Hides the view, notifies the listener, detaches it and stops background callbacks; reached
     * after the exit animation ends or directly when no animation runs.
     */
    public final void dismissView() {
        rootLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onSnackBarHide();
        }
        removeFromWindow(rootLayout);
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    public final void enterAnim(final View v, final WindowManager.LayoutParams params, final WindowManager wm) {
        // Animates params.y from its current value (minus topOffset right after adding) up to 0
        // over 300 ms after a 300 ms delay, pushing each step to the WindowManager.
        enterAnimator = ValueAnimator.ofInt(params.y, 0);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive after the activity is gone are dropped instead of updating
                // its window.
                if (!isGlobal && (activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing())) {
                    L.error(TAG, "enterAnim: activity is null or has been destroyed");
                    return;
                }
                params.y = (int) animation.getAnimatedValue();
                wm.updateViewLayout(v, params);
            }
        });
        enterAnimator.setDuration(300L);
        enterAnimator.setStartDelay(300L);
        enterAnimator.start();
    }

    public final void exitAnim(final View view, final WindowManager.LayoutParams params, final WindowManager wm) {
        if (params == null || view == null)
            return;

        // Slides from the current y to minus the view height, so the whole bar ends up above the
        // screen.
        exitAnimator = ValueAnimator.ofInt(params.y, -view.getHeight());
        exitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isGlobal && (activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing())) {
                    L.error(TAG, "exitAnim: activity is null or has been destroyed");
                    return;
                }

                params.y = (int) animation.getAnimatedValue();
                wm.updateViewLayout(view, params);
            }
        });

        // Scales the 300 ms full-height time by the distance still to travel; e.g. height 120 and
        // y -30 give (120 - 30) * 300 / 120 = 225 ms, while a zero height falls back to 300 ms
        // instead of dividing by zero.
        long dur = view.getHeight() == 0 ? 300 : (view.getHeight() + params.y) * 300 / view.getHeight();
        exitAnimator.setDuration(dur);
        exitAnimator.start();
        // When the slide finishes, the animator drops its listeners and dismissView() removes the
        // bar.
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimator.cancel();
                exitAnimator.removeAllUpdateListeners();
                exitAnimator.removeAllListeners();
                dismissView();
            }
        });
    }

    public final WindowManager getWindowManager() {
        return (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * With overlay permission, API 26 and up uses the application overlay type and API 23 to 25
     * the system error type; without it a panel type is used, which relies on the token set in
     * addToWindowManager. Below API 23 the toast type is used either way.
     */
    public final int getWindowType() {
        int windowType;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = !PermissionFacade.get().overlay().isGranted() ? WindowManager.LayoutParams.TYPE_APPLICATION_PANEL : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            windowType = !PermissionFacade.get().overlay().isGranted() ? WindowManager.LayoutParams.TYPE_APPLICATION_PANEL : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        }

        return windowType;
    }

    /**
     * Inflates from the application context; the activity is held only weakly and used to read the
     * status bar height.
     */
    public final void initViews(Activity activity, boolean needStatusBarPadding) {
        if (isGlobal && activity == null) {
            L.error(TAG, "init: activity is null");
            return;
        }
        this.rootLayout = (FrameLayout) LayoutInflater.from(ArkValue.gContext).inflate(R.layout.ly_top_snack_bar, null);
        this.contentLayout = rootLayout.findViewById(R.id.ll_top_snack_bar_content_layout);
        this.messageView = (TextView) rootLayout.findViewById(R.id.tv_ly_top_snack_bar_message);
        this.detailView = (TextView) rootLayout.findViewById(R.id.tv_ly_top_snack_bar_detail);
        this.closeView = (ImageView) rootLayout.findViewById(R.id.iv_top_snack_bar_close);

        this.activityRef = new WeakReference<>(activity);
        this.needStatusBarPadding = needStatusBarPadding;

        topOffset = DensityUtil5.dip2px(42.0F);
        if (customLayoutId > 0) {
            this.inflateCustomLayout();
        }

        if (needStatusBarPadding) {
            ContextWrapper ctx = activity != null ? activity : ArkValue.gContext;
            int orientation = ctx.getResources().getConfiguration().orientation;
            int result = StatusBarUtil.getStatusBarHeight(ctx);

            // Example: if 42dp is 126 px and the status bar is 60 px, topOffset becomes 186 px,
            // and the content is 186 px tall with 60 px top padding, so the text sits below the
            // status bar.
            topOffset += result;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.height = topOffset;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(layoutParams);

            contentLayout.setPadding(0, result, 0, 0);
        }
    }

    /**
     * False when no lifecycle API is registered, so show() is then not blocked.
     */
    public final boolean isAppInBackground() {
        IActivityLifecycleApi api = BaseApi.getApi(IActivityLifecycleApi.class);
        return api != null && !api.isAppForeground();
    }

    /**
     * Replaces every child of contentLayout, including the default message, detail and close
     * views, which stay referenced but are no longer in the layout.
     */
    public final void inflateCustomLayout() {
        if (customLayoutId > 0) {
            if (rootLayout == null) {
                return;
            }
            View customLayout = LayoutInflater.from(rootLayout.getContext()).inflate(customLayoutId, contentLayout, false);
            if (customLayout == null) {
                return;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            contentLayout.removeAllViews();
            contentLayout.addView(customLayout, params);
        }
    }

    /**
     * color is a color resource id, resolved through the application resources; the close button
     * hides the bar when tapped.
     */
    public final void applyTheme(final int color) {
        contentLayout.setBackgroundColor(ArkValue.gContext.getResources().getColor(color));
        messageView.setText(message);
        messageView.setBackgroundColor(ArkValue.gContext.getResources().getColor(color));
        closeView.setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Returns true only when a hide actually starts. It returns false when the bar was not showing
     * or the call is off the main thread. It also returns false when the activity is gone (the
     * view is still removed and the callback dropped) or when no exit animator exists.
     */
    public boolean hide() {
        L.info(TAG, "hide snack bar");
        if (!isGlobal && (activityRef == null || activityRef.get() == null)) {
            L.error(TAG, "hideToast : activity is null");
            removeFromWindow(this.rootLayout);
            if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
                BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
            }
            return false;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }

        if (!isShowing) {
            return false;
        }

        isShowing = false;

        // Stops a running slide-in so its updates cannot fight the exit animation.
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator.removeAllUpdateListeners();
            enterAnimator = null;
        }
        if (animateExit) {
            exitAnim(this.rootLayout, (WindowManager.LayoutParams) rootLayout.getLayoutParams(), getWindowManager());
            if (exitAnimator == null) {
                dismissView();
                return false;
            }
        } else {
            dismissView();
        }
        return true;
    }

    /**
     * Returns false and shows nothing when the activity is gone or the bar is already showing. The
     * same happens for an activity bar while the app is in the background, for a call off the main
     * thread, or when the window add fails, which also resets isShowing.
     */
    public boolean show() {
        L.info(TAG, "show snack bar");
        if (!isGlobal && (activityRef == null || activityRef.get() == null)) {
            L.error(TAG, "showToast: activity is null");
            return false;
        }

        if (isShowing) {
            return false;
        }

        if (!isGlobal && isAppInBackground()) {
            return false;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error(TAG, "TopSnackBar must use in UIThread");
            return false;
        }

        // isShowing is set before addToWindowManager and cleared again when the add fails.
        isShowing = true;

        if (this.listener != null) {
            this.listener.changeStatusBarColor(ArkValue.gContext.getResources().getColor(R.color.tui_color_red_5));
        }

        // TYPE_NORMAL uses one red shade and any other type uses another.
        int color = this.type == SnackBarType.TYPE_NORMAL ? R.color.tui_color_red_1 : R.color.tui_color_red_3;
        if (!addToWindowManager(this.rootLayout)) {
            isShowing = false;
            return false;
        }

        if (customLayoutId <= 0) {
            applyTheme(color);
        }

        // After addView the view's layout params are the ones built in addToWindowManager, so the
        // animation starts at minus topOffset.
        enterAnim(this.rootLayout, (WindowManager.LayoutParams) rootLayout.getLayoutParams(), getWindowManager());
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }

        // If the bar was already hidden by then, the delayed hide() returns false and does
        // nothing.
        if (!noAutoHide) {
            contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, duration);
        }

        return true;
    }

    /**
     * Skips views that are not attached, so the removal in dismissView after an earlier one in
     * hide does nothing.
     */
    public final void removeFromWindow(View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        WindowManager wm = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(view);
    }

    public enum SnackBarType {
        TYPE_NORMAL, TYPE_WARNING;
    }

    public interface OnActionClickListener {
    }

    public interface SnackBarListener {
        void onSnackBarHide();

        void changeStatusBarColor(int color);
    }

    @Override
    public void onAppBackgroundCallback(boolean isBackground) {
        if (isGlobal) {
            return;
        }

        if (rootLayout == null) {
            return;
        }

        if (activityRef.get() == null
                || activityRef.get().isDestroyed() || activityRef.get().isFinishing()) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) rootLayout.getLayoutParams();
        if (params.type != 2038) {
            return;
        }
        if (isBackground) {
            params.alpha = 0f;
            getWindowManager().updateViewLayout(rootLayout, params);
        } else {
            params.alpha = 1f;
            getWindowManager().updateViewLayout(rootLayout, params);
        }
    }

    public boolean isShowing() {
        return isShowing;
    }
}
