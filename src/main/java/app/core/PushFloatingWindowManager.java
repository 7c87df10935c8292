/*
 * Manages a lazily created singleton that shows a heads-up push view in an overlay window. The
 * constructor resolves the WindowManager and builds one LayoutParams that is reused for every add;
 * it sets the window type, the flags, and a top-centred position below the status bar.
 * showPushFloatingWindow adds the view on first use, then updates it with each bean.
 * slideOutLayout animates the view upward and calls hidePushFloatingWindow when the animation
 * ends. hidePushFloatingWindow removes the view and clears headsUpLayout, so the next show adds a
 * new view.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.StatusBarUtil;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.push.fakepush.FakePushHeadsUpView;
import com.duowan.kiwi.push.fakepush.PushFloatingBean;
import com.dallevex.mtp.utils.Config;

/**
 * Shows at most one FakePushHeadsUpView in a system overlay window. A new push updates the attached view
 * instead of adding another one.
 */
public class PushFloatingWindowManager {
    public static final String TAG = "ru2";
    public Context context;
    public WindowManager windowManager;
    public FakePushHeadsUpView headsUpLayout;
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile PushFloatingWindowManager instance;

    public PushFloatingWindowManager(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initWindow(context);
    }

    /**
     * The context passed on the first call is kept for the singleton's lifetime, and contexts
     * passed on later calls are ignored.
     */
    public static PushFloatingWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushFloatingWindowManager.class) {
                if (instance == null) {
                    instance = new PushFloatingWindowManager(context);
                }
            }
        }
        return instance;
    }

    public void slideOutLayout(FakePushHeadsUpView layout) {
        // Skips a null layout or one that is not attached to a window.
        if (layout == null || layout.getParent() == null) {
            return;
        }
        // Moves the inner mLayout from 0 to -700 px on the Y axis over 700 ms; the view is removed
        // only once the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout.mLayout, "translationY", 0.0f, -700.0f);
        animator.setDuration(700);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hidePushFloatingWindow();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Picks an overlay type by API level. Below 19 it uses TYPE_PHONE. From 19 to 23 it uses
     * TYPE_TOAST, except TYPE_PHONE when the API is 23 and getRomType returns one specific ROM
     * name. 24 and 25 keep TYPE_PHONE, and 26 and up get TYPE_APPLICATION_OVERLAY. For example,
     * API 24 matches neither inner branch and returns TYPE_PHONE.
     */
    public int getWindowType() {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        int type = WindowManager.LayoutParams.TYPE_PHONE;

        if (sdkVersion >= 19) {
            if (sdkVersion <= 23) {
                String name = DeviceInfo3.getRomType();
                if (android.os.Build.VERSION.SDK_INT == 23 && "xiaomi".equals(name)) {
                    type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (sdkVersion >= 26) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return type;
    }

    public void hidePushFloatingWindow() {
        try {
            if (headsUpLayout != null) {
                // The view is removed before its auto-dismiss is cancelled and the field is
                // cleared. If removeView throws, headsUpLayout stays set and the error is logged.
                windowManager.removeView(headsUpLayout);
                headsUpLayout.cancelAutoDismiss();
                headsUpLayout = null;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, "hidePushFloatingWindow exception");
        }
    }

    public final void initLayoutParams() {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        // The y offset equals the status bar height, so with TOP gravity the view starts just
        // below the status bar.
        layoutParams.y = StatusBarUtil.getStatusBarHeight(BaseApp.gContext);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }


    public final void initWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.format = 1;
        layoutParams.type = getWindowType();
        // The window is not focusable and not touch-modal, so key input stays with other windows
        // and touches outside the view pass to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        initLayoutParams();
    }

    public void showPushFloatingWindow(PushFloatingBean pushFloatingBean) {
        // The config key defaults to true, so the window is shown unless the flag is stored as
        // false.
        boolean isOpenDialog = Config.getInstance(BaseApp.gContext).getBoolean("is_fake_push_dialog_open", true);
        if (isOpenDialog) {
            // Only the first show adds a view; later pushes reuse the attached view and just
            // update its content.
            if (headsUpLayout == null) {
                FakePushHeadsUpView layout = new FakePushHeadsUpView(context);
                windowManager.addView(layout, layoutParams);
                headsUpLayout = layout;
            }
            headsUpLayout.updateView(pushFloatingBean);
            // A page view is reported for every shown push, including updates to an already
            // visible view.
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Push/Window");
        }
    }
}
