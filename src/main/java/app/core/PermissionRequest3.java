/*
 * Base for a permission request with optional granted, denied and rationale callbacks, each set
 * through a chaining method that returns this. Subclasses implement startRequest, marked for the
 * main thread, and report outcomes through invokeGranted, invokeDenied and showRationaleFor. Each
 * of these does nothing when its callback is absent.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;
import com.dallevex.permissions.Request;

public abstract class PermissionRequest3 {

    /**
     * Supplies the Context used for rationale display; final and non-null.
     */
    @NonNull
    public final PermissionChecker2 host;

    @Nullable public Action<Void>   grantedAction;
    @Nullable public Action<Void>   deniedAction;
    @Nullable public Rationale<Void> rationale;

    public PermissionRequest3(@NonNull PermissionChecker2 checker) {
        new Handler(Looper.getMainLooper());
        new Runnable() {
            @Override
            public void run() {
                startRequest();
            }
        };
        host = checker;
    }

    /*********************************************
     **************** Start Request **************
     *********************************************/

    @MainThread
    public abstract void startRequest();

    /**
     * Passing null clears the callback, so a later invokeDenied does nothing.
     */
    public PermissionRequest3 onDenied(@Nullable Action<Void> denied) {
        deniedAction = denied;
        return this;
    }

    public PermissionRequest3 onGranted(@Nullable Action<Void> granted) {
        grantedAction = granted;
        return this;
    }

    public PermissionRequest3 onRationale(@Nullable Rationale<Void> rationale) {
        this.rationale = rationale;
        return this;
    }

    /*********************************************
     ***************** Action Call ***************
     *********************************************/

    public final void invokeDenied() {
        if (deniedAction != null) {
            // The actions are typed Void, so null is the only data passed.
            deniedAction.onAction(null);
        }
    }

    public final void invokeGranted() {
        if (grantedAction != null) {
            grantedAction.onAction(null);
        }
    }

    public final void showRationaleFor(Request request) {
        // Without a context no rationale is shown, even when one is set; the rationale receives
        // null data together with the request.
        if (host.getContext() == null) {
            return;
        }

        if (rationale != null) {
            rationale.showRationale(host.getContext(), null, request);
        }
    }
}
