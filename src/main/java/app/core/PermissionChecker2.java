/*
 * Answers special-permission queries (overlay, notifications, install from unknown sources, write
 * settings, target SDK) through a Context that the subclass supplies. The PackageManager,
 * NotificationManagerCompat and targetSdkVersion are each fetched once and cached in fields. Most
 * queries return false when getContext yields null. Below the API level where a check exists, the
 * overlay, settings and install checks return true without asking the system.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

public abstract class PermissionChecker2 {

    @Nullable
    public NotificationManagerCompat notificationManager;

    @Nullable
    public PackageManager packageManager;

    /**
     * A value of 0 means not yet read. getTargetSdkVersion fills it from the application info on
     * the first call that has a context.
     */
    public int targetSdkVersion = 0;

    public boolean requested = false;

    public abstract boolean isShowRationalePermission(@NonNull String permission);

    @Nullable
    public abstract Context getContext();

    @Nullable
    private PackageManager getPackageManager() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // Cached after the first call with a context. A null context returns null without touching
        // the cache.
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    public final boolean canDrawOverlays() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // Settings.canDrawOverlays exists from API 23. Earlier releases take the true path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public final boolean areNotificationsEnabled() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        NotificationManagerCompat notificationManager = this.notificationManager;
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
            this.notificationManager = notificationManager;
        }
        return notificationManager.areNotificationsEnabled();
    }

    public final boolean canRequestPackageInstalls() {
        // This is the only check that returns true, not false, when there is no context. A null
        // PackageManager skips the system query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager pm = getPackageManager();
            if (pm != null) {
                return pm.canRequestPackageInstalls();
            }
        }
        return true;
    }

    public final boolean canWriteSettings() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return true;
    }

    public final int getTargetSdkVersion() {
        Context context = getContext();
        if (context == null) {
            return targetSdkVersion;
        }
        // Returns 0 if no context has ever been available, because the field keeps its initial
        // value.
        if (targetSdkVersion == 0) {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        }
        return targetSdkVersion;
    }

    public abstract void startActivityForResult(@NonNull Intent intent, int requestCode);

    public abstract void startActivity(@NonNull Intent intent);

    public boolean isRequested() {
        return requested;
    }
}
