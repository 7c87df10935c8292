/*
 * Shows full-screen LiveAlertView overlays through the WindowManager and keeps a list of the views
 * it has added. showAlert builds and fills a view, then wraps the caller's button and cancel
 * listeners so that each one delegates first and then removes the view. addAlertView and
 * removeAlertView keep alertViews in step with what is attached. release detaches everything and
 * drops the context and window manager; after that, showAlert returns null because createAlertView
 * sees a null context.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.livefloating.view.LiveAlertView;

import java.util.ArrayList;
import java.util.List;

public class AlertViewManager {

    /**
     * Holds every view passed to addAlertView. An entry leaves through removeAlertView, or all
     * entries leave at once through removeAllViews.
     */
    public List<LiveAlertView> alertViews = new ArrayList<>();
    public Context context;
    public WindowManager windowManager;

    public AlertViewManager(Context context) {
        this.context = context;
        // The window manager is fetched once, from the constructor's context, and stays in use
        // until release clears it.
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Returns null when the argument is null, but the view is built with the stored context. Since
     * showAlert passes the stored context, a released manager yields null here.
     */
    public LiveAlertView createAlertView(Context context) {
        if (context == null) {
            return null;
        }
        return new LiveAlertView(this.context);
    }

    public void release(){
        // The views must be detached before windowManager is nulled, because removeAllViews needs
        // it to call removeView.
        removeAllViews(windowManager);
        context = null;
        windowManager = null;
    }

    public final void removeAllViews(WindowManager mWindowManager) {
        if (mWindowManager == null) {
            return;
        }
        for (int i = 0; i < alertViews.size(); i++) {
            LiveAlertView view = alertViews.get(i);
            // A view with no parent is not attached, for example when its addView call threw, so
            // removeView is skipped for it.
            if (view.getParent() != null) {
                mWindowManager.removeView(view);
            }
        }
        alertViews.clear();
    }

    public void removeAlertView(LiveAlertView alertView) {
        if (windowManager == null || alertView == null) {
            return;
        }
        if (alertView.getParent() != null) {
            windowManager.removeView(alertView);
        }
        // The view is dropped from the list even when it was never attached.
        alertViews.remove(alertView);
    }

    public final void addAlertView(LiveAlertView alertView, WindowManager mWindowManager) {
        if (alertView == null || mWindowManager == null) {
            return;
        }
        // Both dimensions are MATCH_PARENT, so the alert covers the whole window, with the content
        // centered.
        WindowManager.LayoutParams param = LayoutParamsFactory.createLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        try {
            mWindowManager.addView(alertView, param);
        } catch (Exception e) {
            e.printStackTrace();
            ArkUtils.crashIfDebug("addLiveAlertView", e);
        }
        // The view is recorded even if addView threw. Removal still works later because both
        // removal paths check getParent before calling removeView.
        alertViews.add(alertView);
    }

    public LiveAlertView showAlert(String title, String message, String positiveTitle,
                                   String negativeTitle, boolean cancelable,
                                   final LiveAlertView.OnButtonClickListener buttonClickListener,
                                   final LiveAlertView.OnCancelListener cancelListener) {
        final LiveAlertView alertView = createAlertView(context);
        if (alertView == null) {
            return null;
        }
        alertView.setTitle(title);
        alertView.setMessage(message);
        alertView.setPositiveTitle(positiveTitle);
        alertView.setNegativeTitle(negativeTitle);
        alertView.setCancelable(cancelable);
        // The caller's listener may be null. In every case the alert removes itself after the
        // click is handled.
        alertView.setOnButtonClickListener(new LiveAlertView.OnButtonClickListener() {
            @Override
            public void onPositiveClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.onPositiveClick(view);
                }
                removeAlertView(alertView);
            }

            @Override
            public void onNegativeClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.onNegativeClick(view);
                }
                removeAlertView(alertView);
            }
        });

        alertView.setOnCancelListener(new LiveAlertView.OnCancelListener() {
            @Override
            public void onCancel() {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                removeAlertView(alertView);
            }
        });

        addAlertView(alertView, windowManager);
        return alertView;
    }
}
