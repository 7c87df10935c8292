/*
 * Shows a banner across the top of the screen by adding an inflated view straight to the
 * WindowManager, either attached to an activity's window token or, when global, as an overlay
 * window that needs overlay permission. A factory builds the views, the caller chains setters and
 * then calls show() on the main thread, which adds the window at y = -barHeight, slides it down to
 * 0, registers for app background changes and schedules hide() unless the bar is indefinite.
 * hide() cancels the enter animation, slides the view up by its own height, and dismissView() then
 * removes it, notifies the listener and unregisters the callback. The weak activity reference, the
 * showing flag and the window layout params are shared by all these steps.
 */
package com.dallevex.live.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

import java.lang.ref.WeakReference;

import app.core.DensityUtil;
import app.core.PermissionFacade;
import com.duowan.ark.util.system.StatusBarUtil;

/**
 * 顶部提示，作用于Activity范围
 *
 */
public class TopSnackBar implements IActivityLifecycleApi.OnAppBackgroundCallback {
    /**
     * Auto-hide delay in milliseconds, kept when the constructor receives zero or a negative
     * duration other than noDuration.
     */
    public static int defaultDuration = 5_000;
    /**
     * Sentinel duration meaning the bar never hides by itself; it equals -1 on every SDK level.
     */
    public static int noDuration = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? -1 : -1;
    /**
     * Weak so a pending bar does not keep the activity alive; global bars built by
     * makeGlobal(true, ...) hold null here.
     */
    public WeakReference<Activity> activityRef;
    public FrameLayout rootView;
    public SnackBarListener listener;
    public RelativeLayout contentLayout;
    public TextView messageView;
    public TextView actionView;
    public ImageView closeView;
    /**
     * Bar height in pixels: 42dp plus the status bar height when needStatusPadding is set; also
     * the off-screen offset the enter animation starts from.
     */
    public int barHeight;
    public boolean needStatusPadding = false;
    public ValueAnimator enterAnimator;
    public ValueAnimator exitAnimator;

    /**
     * When true show() posts no delayed hide, so only hide() or the close button removes the bar.
     */
    public boolean indefinite = false;
    /**
     * Global bars skip every activity check, require overlay permission and get no window token.
     */
    public boolean global;
    public int duration = defaultDuration;

    public SnackBarType type = SnackBarType.TYPE_NORMAL;

    /**
     * Set only after the window is added and cleared at the start of hide(), so a second hide() or
     * the delayed hide after a manual one returns false.
     */
    public boolean showing = false;

    public boolean animated = true;

    public boolean showClose = false;

    /**
     * When false the window gets FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL, letting touches
     * outside the bar reach the windows below.
     */
    public boolean focusable = false;

    /**
     * Token used instead of the activity decor view's token for non-global bars.
     */
    public IBinder windowToken;

    public String message;
    /**
     * Layout resource that replaces the built-in content; values <= 0 keep the built-in message,
     * action and close views.
     */
    public int customLayoutId = -1;

    public static TopSnackBar make(Activity activity, String message, int duration) {
        return new TopSnackBar(activity, true, message, duration, -1);
    }

    public static TopSnackBar makeFromStringRes(Activity activity, int messageRes, int duration) {
        // The string resource is resolved with the application context, not the activity.
        String message = ArkValue.gContext.getText(messageRes).toString();
        return new TopSnackBar(activity, true, message, duration, -1);
    }

    /**
     * The message is empty because the custom layout supplies the content; show() then only sets
     * the background colour.
     */
    public static TopSnackBar makeWithLayout(Activity activity, int duration, boolean needStatusPadding, int customLayoutId) {
        return new TopSnackBar(activity, needStatusPadding, "", duration, customLayoutId);
    }


    /**
     * With global false the bar targets the current active activity, which is null when the
     * lifecycle API is absent, and show() then returns false.
     */
    public static TopSnackBar makeGlobal(boolean global, String message, int duration) {
        IActivityLifecycleApi activityApi = BaseApi.getApi(IActivityLifecycleApi.class);

        Activity activity = null;
        if (activityApi != null) {
            activity = activityApi.getCurrentActiveActivity();
        }
        TopSnackBar topSnackBar =
            new TopSnackBar(global ? null : activity, true, message, duration, -1);
        // global is assigned after the constructor, so init() runs with it still false.
        topSnackBar.setGlobal(global);
        return topSnackBar;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    /**
     * Duration handling, traced: noDuration (-1) sets indefinite; 3000 sets a 3000 ms hide; 0 or
     * -5 leave defaultDuration, so the bar hides after 5000 ms.
     */
    public TopSnackBar(Activity activity, boolean needStatusPadding, String message, int duration, int customLayoutId) {
        this.message = message;
        this.customLayoutId = customLayoutId;
        init(activity, needStatusPadding);
        if (duration == noDuration) {
            indefinite = true;
        } else if (duration > 0) {
            this.duration = duration;
        }
    }

    /**
     * Does nothing when the layout has no action view. The button style is taken from the current
     * type, so setType must come before setAction for the warning style.
     */
    public TopSnackBar setAction(String title, final OnActionClickListener onActionClickListener) {
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(title);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the click then does nothing and does not hide
                    // the bar.
                    if (onActionClickListener != null) {
                        onActionClickListener.onActionClick(TopSnackBar.this, v);
                    }
                }
            });

            if (type == SnackBarType.TYPE_NORMAL) {
                actionView.setBackground(ArkValue.gContext.getDrawable(R.drawable.top_snack_bar_button));
                actionView.setTextColor(ArkValue.gContext.getResources().getColor(R.color.top_snack_bar));
            } else {
                actionView.setBackground(ArkValue.gContext.getDrawable(R.drawable.top_snack_bar_button_warning));
                actionView.setTextColor(ArkValue.gContext.getResources().getColor(R.color.top_snack_bar_warning));
            }

        }
        return this;
    }

    public TopSnackBar setActionRes(int title, final OnActionClickListener onActionClickListener) {
        setAction(ArkValue.gContext.getResources().getString(title), onActionClickListener);
        return this;
    }

    public TopSnackBar setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }


    public TopSnackBar setType(SnackBarType type) {
        this.type = type;
        return this;
    }

    public TopSnackBar setWindowToken(IBinder windowToken) {
        this.windowToken = windowToken;
        return this;
    }

    /**
     * Returns false with nothing shown when a non-global activity is gone, the app is in the
     * background, the caller is off the main thread, or the window add fails.
     */
    public boolean show() {
        L.info("TopSnackBar", "show snack bar");
        if (!global) {
            if (activityRef == null || activityRef.get() == null) {
                L.error("TopSnackBar", "showToast: activity is null");
                return false;
            }
            if (isAppBackground()) {
                return false;
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error("TopSnackBar", "TopSnackBar must use in UIThread");
            return false;
        }
        int colorResId = 0;
        if (type == SnackBarType.TYPE_NORMAL) {
            colorResId = R.color.top_snack_bar;
        } else {
            colorResId = R.color.top_snack_bar_warning;
        }

        // The window must be added first because the enter animation reads the
        // WindowManager.LayoutParams that addView stored on rootView.
        if (!updateLayoutAdd(rootView)) {
            return false;
        }
        // Set only after a successful add, so hide() after a failed show() returns false without
        // touching the window.
        showing = true;
        if (listener != null) {
            listener.changeStatusBarColor(ArkValue.gContext.getResources().getColor(R.color.top_snack_bar_status_bar));
        }

        // Custom layouts get only the background colour; message text and close button belong to
        // the built-in layout.
        if (customLayoutId <= 0) {
            applyTheme(colorResId);
        } else {
            contentLayout.setBackgroundColor(ArkValue.gContext.getResources().getColor(colorResId));
        }

        startEnterAnimation(rootView, (WindowManager.LayoutParams) rootView.getLayoutParams());

        // Unregistered again in dismissView() or in hide() when the activity is already gone.
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).addBackgroundStateCallback(this);
        }

        if (!indefinite) {
            // Posted on the view, so it runs on the main thread; if the bar was already hidden,
            // showing is false and this hide() returns false.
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
     * Checks the preconditions, builds the window params and adds the view; a non-global activity
     * must be alive and its decor view already attached, since the token is null before that.
     */
    public final boolean updateLayoutAdd(View view) {
        if (global) {
            if (!PermissionFacade.with(ArkValue.gContext).overlay().isGranted()) {
                return false;
            }
        } else {
            if (activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed()) {
                L.error("TopSnackBar", "addToWindowManager: activity is null or activity is destroyed");
                return false;
            }
            if (activityRef.get().getWindow().getDecorView().getWindowToken() == null) {
                L.error("TopSnackBar", "addToWindowManager: activity window token is null;suggest show toast delay");
                return false;
            }
        }
        WindowManager wm = getWindowManager();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = getWindowType();
        if (!global) {
            if (windowToken != null) {
                lp.token = windowToken;
            } else {
                lp.token = activityRef.get().getWindow().getDecorView().getWindowToken();
            }
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Starts the window above the top edge by its full height so the enter animation slides it
        // down to y = 0; with a 42dp bar at density 3 and no status padding that is y = -126.
        lp.y = -barHeight;
        lp.gravity = Gravity.TOP;
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (!focusable) {
            lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        // addView can throw, for example on a stale token or missing overlay permission; the
        // failure is logged and reported as false.
        try {
            wm.addView(view, lp);
        } catch (Exception e) {
            L.error("TopSnackBar", "addToWindowManager error", e);
            return false;
        }
        return true;
    }

    /**
     * Swallows exceptions so an animation frame that arrives after the view left the window only
     * logs.
     */
    public final void updateLayout(View view, ViewGroup.LayoutParams lp) {
        try {
            WindowManager windowManager = getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.updateViewLayout(view, lp);
        } catch (Exception e) {
            L.error("TopSnackBar", Log.getStackTraceString(e));
        }
    }

    public final WindowManager getWindowManager() {
        return (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * On O and later the overlay type is used when permission is granted, else a panel tied to the
     * token; on M to N-MR1 the system error type when granted, else a panel; below M the toast
     * type.
     */
    public final int getWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PermissionFacade.with(ArkValue.gContext).overlay().isGranted() ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionFacade.with(ArkValue.gContext).overlay().isGranted() ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }
        return WindowManager.LayoutParams.TYPE_TOAST;
    }

    /**
     * Replaces every child of contentLayout with the inflated layout; attachToRoot is false, so
     * the XML root's params are swapped for MATCH_PARENT in both directions.
     */
    public final void inflateCustomLayout() {
        if (customLayoutId <= 0) {
            return;
        }
        if (rootView == null) {
            return;
        }
        View mContentView = LayoutInflater.from(rootView.getContext()).inflate(customLayoutId, contentLayout, false);
        if (mContentView == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.removeAllViews();
        contentLayout.addView(mContentView, layoutParams);
    }

    /**
     * The close button is INVISIBLE rather than GONE when hidden, so it keeps its space; tapping
     * it calls hide().
     */
    public final void applyTheme(int colorResId) {
        contentLayout.setBackgroundColor(ArkValue.gContext.getResources().getColor(colorResId));
        messageView.setText(message);
        messageView.setBackgroundColor(ArkValue.gContext.getResources().getColor(colorResId));

        closeView.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public TopSnackBar setListener(SnackBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TopSnackBar setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * The view is hidden and the listener told before the window is removed; removeFromWindow
     * tolerates a view that is already detached.
     */
    public final void dismissView() {
        rootView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onSnackBarHide();
        }
        removeFromWindow(rootView);
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
        }
    }

    /**
     * Moves lp.y from its start (normally -barHeight) to 0 over 300 ms after a 300 ms delay,
     * pushing each frame to the WindowManager; frames are skipped once a non-global activity is
     * gone.
     */
    public final void startEnterAnimation(final View view, final WindowManager.LayoutParams lp) {
        int startY = lp.y;
        enterAnimator = ValueAnimator.ofInt(startY, 0);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!global && (activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing())) {
                    L.error("TopSnackBar", "enterAnim: activity is null or has been destroyed");
                    return;
                }

                int y = (Integer) animation.getAnimatedValue();
                lp.y = y;
                updateLayout(view, lp);
            }
        });
        enterAnimator.setDuration(300);
        enterAnimator.setStartDelay(300);
        enterAnimator.start();
    }

    /**
     * Moves lp.y from its current value to minus the view height, then removes the window when the
     * animation ends.
     */
    public final void startExitAnimation(final View view, final WindowManager.LayoutParams lp) {
        if (lp == null || view == null) {
            return;
        }
        int startY = lp.y;
        exitAnimator = ValueAnimator.ofInt(startY, -view.getHeight());
        exitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!global && (activityRef.get() == null || activityRef.get().isDestroyed() || activityRef.get().isFinishing())) {
                    L.error("TopSnackBar", "exitAnim: activity is null or has been destroyed");
                    return;
                }
                int y = (Integer) animation.getAnimatedValue();
                lp.y = y;
                updateLayout(view, lp);
            }
        });
        // Scales the time to the distance still to travel: height 126 with y = -63 gives 300 * 63
        // / 126 = 150 ms, y = 0 gives 300 ms; a height of 0 uses 300 ms to avoid dividing by zero.
        long duration = view.getHeight() == 0 ? 300 : 300 * (view.getHeight() + lp.y) / view.getHeight();
        exitAnimator.setDuration(duration);
        exitAnimator.start();
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Drops all listeners so the finished animator keeps no references to this bar,
                // then removes the view.
                exitAnimator.cancel();
                exitAnimator.removeAllUpdateListeners();
                exitAnimator.removeAllListeners();
                dismissView();
            }
        });

    }

    /**
     * Returns true only when a showing bar starts its exit animation or is removed at once without
     * animation.
     */
    public boolean hide() {
        L.info("TopSnackBar", "hide snack bar");
        if (!global) {
            if (activityRef == null || activityRef.get() == null) {
                L.error("TopSnackBar", "hideToast : activity is null");
                // With the activity gone the window is still removed and the callback
                // unregistered, but showing is left unchanged and false is returned.
                removeFromWindow(rootView);
                if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
                    BaseApi.getApi(IActivityLifecycleApi.class).removeBackgroundStateCallback(this);
                }
                return false;
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            L.error("TopSnackBar", "TopSnackBar must use in UIThread");
            return false;
        }

        if (!showing) {
            return false;
        }

        showing = false;

        // Cancelling the enter animation stops it writing lp.y while the exit animation runs, so
        // the exit starts from wherever the bar currently sits.
        if (enterAnimator != null) {
            enterAnimator.cancel();
            enterAnimator.removeAllUpdateListeners();
            enterAnimator = null;
        }

        if (animated) {
            startExitAnimation(rootView, (WindowManager.LayoutParams)rootView.getLayoutParams());
            // A null animator means none was created, so the view is removed immediately and false
            // is returned.
            if (exitAnimator == null) {
                // 动画没有执行
                dismissView();
                return false;
            }
        } else {
            dismissView();
        }

        return true;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Only bars in an application overlay window are faded to alpha 0 when the app goes to the
     * background and restored to 1 when it returns.
     */
    @Override
    public void onAppBackgroundCallback(boolean isBackground) {
        if (global) {
            return;
        }
        if (rootView == null) {
            return;
        }
        if (activityRef.get() != null && !activityRef.get().isDestroyed() && !activityRef.get().isFinishing()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) rootView.getLayoutParams();
            if (lp.type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return;
            }
            if (isBackground) {
                lp.alpha = 0f;
            } else {
                lp.alpha = 1f;
            }

            updateLayout(rootView, lp);
        }
    }

    /**
     * Without the lifecycle API the app counts as being in the foreground.
     */
    public final boolean isAppBackground() {
        IActivityLifecycleApi activityApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityApi != null) {
            return !activityApi.isAppForeground();
        }
        return false;
    }

    /**
     * Views are inflated with the application context and no parent; the root's layout params are
     * set when the view is added to the window.
     */
    public final void init(Activity activity, boolean needStatusPadding) {
        if (global && activity == null) {
            L.error("TopSnackBar", "init: activity is null");
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(ArkValue.gContext);
        rootView = (FrameLayout)inflater.inflate(R.layout.top_snack_bar_layout, null);

        contentLayout = (RelativeLayout)rootView.findViewById(R.id.content_layout);
        messageView = (TextView)rootView.findViewById(R.id.tv_message);
        actionView = (TextView)rootView.findViewById(R.id.tv_action);
        closeView = (ImageView)rootView.findViewById(R.id.iv_close);

        activityRef = new WeakReference<>(activity);

        this.needStatusPadding = needStatusPadding;

        // Base height of 42dp before any status bar padding.
        barHeight = DensityUtil.dpToPx(42.0F);
        if (customLayoutId > 0) {
            inflateCustomLayout();
        }

        // The content grows by the status bar height and gets matching top padding, so its
        // background covers the status bar while the content sits below it.
        if (this.needStatusPadding) {
            // A null activity falls back to the application context for reading the status bar
            // height.
            ContextWrapper context = activity == null ? ArkValue.gContext : activity;
            int orientation = context.getResources().getConfiguration().orientation;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            barHeight += statusBarHeight;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
            params.height = barHeight;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(params);
            contentLayout.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * Skips detached views so repeated removal, such as hide() after dismissView(), does not make
     * removeView throw.
     */
    public final void removeFromWindow(View removeView) {
        if (!removeView.isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(removeView);
    }

    public enum SnackBarType {
        TYPE_NORMAL,
        TYPE_WARNING
    }

    /**
     * onSnackBarHide runs from dismissView(); changeStatusBarColor runs from show() with the bar's
     * status bar colour.
     */
    public interface SnackBarListener {
        void onSnackBarHide();

        void changeStatusBarColor(int colorId);
    }

    /**
     * Called from the action button with this bar, so the handler can hide it itself.
     */
    public interface OnActionClickListener {
        void onActionClick(TopSnackBar topSnackBar, View view);
    }

}
