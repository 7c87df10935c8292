package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;
import com.dallevex.permissions.Request;

/**
 * Base of the overlay (floating window) requests: callbacks, rationale and the probe that shows a
 * window of the overlay type.
 */
public abstract class BasePermissionRequest {
    @NonNull
    public final PermissionChecker2 source;
    @Nullable
    public Action<Void> grantedAction;
    @Nullable
    public Action<Void> deniedAction;
    @Nullable
    public Rationale<Void> rationale;

    public BasePermissionRequest(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    /**
     * Whether a window of the overlay type can be shown now; the probe dialog is closed again at once.
     */
    public static boolean tryDisplayDialog(@NonNull Context context) {
        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            return false;
        } finally {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        return true;
    }

    public BasePermissionRequest onGranted(@Nullable Action<Void> action) {
        this.grantedAction = action;
        return this;
    }

    public BasePermissionRequest onDenied(@Nullable Action<Void> action) {
        this.deniedAction = action;
        return this;
    }

    public BasePermissionRequest onRationale(@Nullable Rationale<Void> rationale) {
        this.rationale = rationale;
        return this;
    }

    public final void start() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            startRequest();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startRequest();
                }
            });
        }
    }

    @MainThread
    public abstract void startRequest();

    public final void showRationale(@NonNull Request request) {
        Context context = source.getContext();
        if (context != null && rationale != null) {
            rationale.showRationale(context, null, request);
        }
    }

    public final void dispatchGranted() {
        if (grantedAction != null) {
            grantedAction.onAction(null);
        }
    }

    public final void dispatchDenied() {
        if (deniedAction != null) {
            deniedAction.onAction(null);
        }
    }
}
