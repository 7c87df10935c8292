/*
 * Entry point that wraps the right permission host in a PermissionOptionsImpl for whatever caller
 * it is given. init must run once with the Application; it registers an ActivityTracker so get()
 * can pick the current top activity. When no activity is on top, get() falls back to the
 * application context. The with overloads skip that tracking and wrap the supplied activity,
 * fragment or context directly.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.permissions.option.Options;

import java.io.File;

public final class PermissionFacade {
    @NonNull
    public static final ActivityTracker lifecycleCallbacks =
            new ActivityTracker();
    public static boolean initialized;
    @Nullable
    public static Application appContext;

    public static void init(@NonNull Application app) {
        // Repeat calls are ignored, so the lifecycle callbacks are registered at most once.
        if (initialized) {
            return;
        }
        appContext = app;
        appContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        initialized = true;
    }

    public static boolean isActivityAlive(Activity activity) {
        // An activity counts as alive only when it is non-null, not finishing and not yet
        // destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 获取文件Uri
     *
     * @param context 上下文
     * @param file 目标文件
     * @return 文件的Uri
     */
    public static Uri getFileUri(@NonNull Context context, @NonNull File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }


    @NonNull
    public static Options with(@NonNull Context ctx) {
        // An Activity passed through the Context overload still gets an activity-backed host; any
        // other context gets a context-only one.
        if (ctx instanceof Activity) {
            return new PermissionOptionsImpl(new ActivityPermissionContext((Activity) ctx));
        }
        return new PermissionOptionsImpl(new ContextPermissionSource(ctx));
    }

    @NonNull
    public static Options with(@NonNull Fragment fragment) {
        return new PermissionOptionsImpl(new FragmentPermissionSource(fragment));
    }

    @NonNull
    public static Options with(@NonNull FragmentActivity ctx) {
        return new PermissionOptionsImpl(new ActivityPermissionContext(ctx));
    }

    @NonNull
    public static Options with(@NonNull android.app.Fragment fragment) {
        return new PermissionOptionsImpl(new FragmentHost(fragment));
    }

    /**
     * 生成 Options
     */
    @NonNull
    public static Options get() {
        if (!initialized) {
            throw new IllegalStateException("please initial first.");
        }
        // The top activity comes from the tracker registered in init, so it reflects only
        // lifecycle callbacks seen since then.
        final Activity activity = lifecycleCallbacks.getTopActivity();
        if (activity == null) {
            if (appContext == null) {
                throw new RuntimeException("the sGlobalContext is null");
            }
            // With no activity on top, the request is built on the application context.
            return new PermissionOptionsImpl(new ContextPermissionSource(appContext));
        }
        PermissionChecker2 permissionChecker2 = new ActivityPermissionContext(activity);
        return new PermissionOptionsImpl(permissionChecker2);
    }
}
