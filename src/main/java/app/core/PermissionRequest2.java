/*
 * Base for a permission request that is configured by chained calls and then run by start. The
 * chain methods store callbacks and flags in public fields and return this. start makes sure the
 * subclass's startRequest runs on the main thread: it calls it directly there and otherwise posts
 * retryRunnable to a Handler on the main looper. onNeverAsk and onRationale accept an argument but
 * keep nothing.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;

import java.util.List;

public abstract class PermissionRequest2 {
    @NonNull
    public final PermissionChecker2 host;
    @Nullable
    public String[] permissions;

    @Nullable
    public Action<Void> deniedAction;
    @Nullable
    public Action<Void> grantedAction;
    @Nullable
    public Action<Permission> nextAction;

    /**
     * Both flags stay true until strict or showPermissionDesc changes them.
     */
    public boolean strictMode = true;
    public boolean showDescription = true;
    public final @NonNull Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reused for every post from start.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            startRequest();
        }
    };

    public PermissionRequest2(@NonNull PermissionChecker2 host, @NonNull String... permissions) {
        this.host = host;
        this.permissions = permissions;
    }

    public final void start() {
        // On the main thread the request starts synchronously before start returns; on any other
        // thread it starts later, when the main looper reaches the post.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            startRequest();
        } else {
            // Each call posts again, so two start calls from background threads queue two runs of
            // startRequest.
            mainHandler.post(retryRunnable);
        }
    }

    @MainThread
    public abstract void startRequest();


    // region chainMethod


    @NonNull
    public PermissionRequest2 onDenied(@Nullable Action<Void> action) {
        this.deniedAction = action;return this;
    }

    @NonNull
    public PermissionRequest2 onGranted(@Nullable Action<Void> action) {
        this.grantedAction= action;return this;
    }

    @NonNull
    public PermissionRequest2 onNext(@Nullable Action<Permission> action) {
        this.nextAction= action;return this;
    }

    /**
     * The action is not stored, so this call has no effect on the request.
     */
    @NonNull
    public PermissionRequest2 onNeverAsk(@Nullable Action<Void> action) {
        return this;
    }

    // rationale
    @NonNull
    public PermissionRequest2 onRationale(@Nullable Rationale<List<String>> rationale) {
        // The rationale argument is dropped; the call only continues the chain.
        return this;
    }

    @NonNull
    public PermissionRequest2 showPermissionDesc(boolean showDesc) {
        this.showDescription= showDesc;return this;
    }

    //是否开启严格模式
    @NonNull
    public PermissionRequest2 strict(boolean strict) {
        this.strictMode= strict;return this;
    }
    // endregion

}
