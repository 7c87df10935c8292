/*
 * Shows short text messages, either as a system Toast or as a view added directly to the
 * WindowManager. showToast picks the path: without overlay permission it uses a centred Toast,
 * otherwise it calls the singleton's show, which lazily adds the window view, sets the text and
 * posts a delayed removal to a main-looper handler. Removal detaches the view and clears
 * mToolToast, so the next message adds a fresh one.
 */
package com.dallevex.live.livefloating.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.ArkValue;
import com.dallevex.live.livefloating.R;

import java.lang.ref.WeakReference;

import app.core.WindowParams;
import app.core.PermissionFacade;

@Deprecated
public class ToastWinView {

    public static final int MSG_REMOVE_TOAST = 1001;

    public Context mContext;
    public LinearLayout mToolToast;
    public TextView mTvToast;
    public WindowManager mWindowManager;
    public ToastHandler mMessageHandler = new ToastHandler(this);

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static ToastWinView instance = new ToastWinView();
    }

    /**
     * Lazy singleton: the holder class, and with it the instance, is initialized on the first
     * call, using the global application context.
     */
    public static ToastWinView getInstance() {
        return InstanceHolder.instance;
    }

    public ToastWinView() {
        mContext = ArkValue.gContext;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void addToolToast() {
        if (mWindowManager == null || mContext == null) {
            return;
        }
        mToolToast = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.live_tool_toast, null);
        mTvToast = mToolToast.findViewById(R.id.tv_toast);

        WindowManager.LayoutParams params = WindowParams.createDefaultParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        mWindowManager.addView(mToolToast, params);
    }

    private synchronized void show(String message) {
        if (mToolToast == null) {
            addToolToast();
        }

        // Cancelling the pending removal before posting a new one restarts the 2000 ms timer, so
        // messages at 0 ms and 1500 ms keep the view up until 3500 ms, showing the latest text.
        mMessageHandler.removeMessages(MSG_REMOVE_TOAST);

        mTvToast.setText(message);
        mMessageHandler.sendEmptyMessageDelayed(MSG_REMOVE_TOAST, 2000);
    }

    public static void showToast(String msg) {
        Application application = ArkValue.gContext;
        // A null application context skips the Toast branch and falls through to the window view.
        if (application != null && !PermissionFacade.with(application).overlay().isGranted()) {
            Toast toast = Toast.makeText(ArkValue.gContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            ToastWinView toastWinView = getInstance();
            if (toastWinView != null) {
                toastWinView.show(msg);
            }
        }
    }

    private void removeToastAsync() {
        // mToolToast is cleared even when no removal happens, so the next show calls addToolToast
        // again; the parent check avoids removing a view that is not attached.
        LinearLayout removeToast = mToolToast;
        mToolToast = null;
        if (mWindowManager == null) return;
        if (removeToast != null && removeToast.getParent() != null) {
            mWindowManager.removeView(removeToast);
        }
    }

    public static class ToastHandler extends Handler {
        public WeakReference<ToastWinView> viewRef;

        public ToastHandler(ToastWinView view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the ToastWinView has been collected there is nothing to remove, so the message is
            // dropped.
            ToastWinView showToastView = viewRef.get();
            if (showToastView == null) {
                return;
            }
            if (msg.what == MSG_REMOVE_TOAST) {
                showToastView.removeToastAsync();
            }
            super.handleMessage(msg);
        }
    }
}
