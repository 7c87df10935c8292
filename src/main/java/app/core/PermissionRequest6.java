/*
 * Base for a permission request bound to a PermissionChecker2 host. A subclass starts the request
 * on the main thread through startRequest. When onCallback is invoked, it asks the host whether
 * notifications are enabled and runs the granted or denied action. Callers set the optional
 * rationale and actions through the chained setters, each overwriting the previous value.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;
import com.dallevex.permissions.Request;

/**
 * 权限请求抽象类
 *
 */
public abstract class PermissionRequest6 {

    @NonNull
    public final PermissionChecker2 host;

    @Nullable
    public Rationale<Void> rationale;
    @Nullable
    public Action<Void> onGrantedAction;
    @Nullable
    public Action<Void> onDeniedAction;


    public PermissionRequest6(@NonNull PermissionChecker2 host) {
        // Created but not retained.
        new Handler(Looper.getMainLooper());
        new Runnable() {
            @Override
            public void run() {
                startRequest();
            }
        };
        this.host = host;
    }

    @MainThread
    public abstract void startRequest();

    /**
     * 通知授权成功回调
     */
    public final void notifyGranted() {
        // A missing action is skipped silently; actions always receive null, as the type parameter
        // is Void.
        if (onGrantedAction != null) {
            onGrantedAction.onAction(null);
        }
    }

    /**
     * 通知授权失败回调
     */
    public final void notifyDenied() {
        if (onDeniedAction != null) {
            onDeniedAction.onAction(null);
        }
    }

    /**
     * 请求权限授权后回调
     */
    public void onCallback() {
        // The outcome depends only on host.areNotificationsEnabled().
        if (host.areNotificationsEnabled()) {
            notifyGranted();
        } else {
            notifyDenied();
        }
    }

    /**
     * Returns this so the setters can be chained; passing null clears the action.
     */
    public PermissionRequest6 onDenied(@Nullable Action<Void> action) {
        onDeniedAction = action;

        return this;
    }

    public PermissionRequest6 onGranted(@Nullable Action<Void> action) {
        onGrantedAction = action;

        return this;
    }

    public PermissionRequest6 onRationale(@Nullable Rationale<Void> rationale) {
        this.rationale = rationale;

        return this;
    }


    public final void showRationale(@NonNull final Request request) {
        final Context context = host.getContext();
        // Nothing is shown without a host context or a rationale; the rationale receives null as
        // its data argument.
        if (context == null) {
            return;
        }

        if (rationale != null) {
            rationale.showRationale(context, null, request);
        }
    }

}
