package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;
import com.dallevex.permissions.Request;

import java.io.File;

public abstract class PackageInstallRequest {

    @NonNull
    public final PermissionChecker2 source;
    @Nullable
    public File file;
    @Nullable
    public Action<Void> grantedAction;
    @Nullable
    public Action<Void> deniedAction;
    @Nullable
    public Rationale<File> rationale;

    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The Runnable is kept in a field so it is the same instance each time it is posted to the
     * main handler.
     */
    public Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            startRequest();
        }
    };

    public PackageInstallRequest(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    /**
     * Setting path of the installation package to install.
     *
     * @param file the installation package.
     * @return {@link PackageInstallRequest}.
     */
    public PackageInstallRequest setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * install apk.
     */
    public final void installApk() {
        // Returns quietly when there is no context or no file. The intent gets NEW_TASK because
        // the context may not be an Activity, and read access because of the content Uri.
        Context context = source.getContext();
        if (context == null) {
            return;
        }
        File file = this.file;
        if (file == null) {
            return;
        }

        Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = PermissionFacade.getFileUri(context, file);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        source.startActivity(install);
    }

    /**
     * Notify this request has been denied.
     */
    public final void notifyDenied() {
        Action<Void> action = this.deniedAction;
        if (action != null) {
            action.onAction(null);
        }
    }

    /**
     * Notify this request has been granted.
     */
    public final void notifyGranted() {
        Action<Void> action = this.grantedAction;
        if (action != null) {
            action.onAction(null);
        }
    }

    public final void executeRequest() {
        // startRequest must run on the main thread, so calls from other threads are posted to the
        // main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            startRequest();
        } else {
            handler.post(requestRunnable);
        }
    }

    /**
     * Set a listener, which will be called when the request is denied.
     *
     * @param action {@link Action}.
     * @return {@link PackageInstallRequest}.
     */
    public PackageInstallRequest onDenied(@Nullable Action<Void> action) {
        this.deniedAction = action;
        return this;
    }

    /**
     * Set a listener, which will be called when the request is granted.
     *
     * @param action {@link Action}.
     * @return {@link PackageInstallRequest}.
     */
    public PackageInstallRequest onGranted(@Nullable Action<Void> action) {
        this.grantedAction = action;
        return this;
    }

    /**
     * Set the rationale shown before the request.
     *
     * @param rationale {@link Rationale}.
     * @return {@link PackageInstallRequest}.
     */
    public PackageInstallRequest onRationale(@Nullable Rationale<File> rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * Show prompt.
     *
     * @param request {@link Request}.
     */
    public final void showRationale(@NonNull Request request) {
        // No rationale is shown without a context. When no rationale is set, the request is not
        // continued here.
        if (source.getContext() == null) {
            return;
        }
        Rationale<File> rationale = this.rationale;
        if (rationale != null) {
            rationale.showRationale(source.getContext(), null, request);
        }
    }

    @MainThread
    public abstract void startRequest();

}
