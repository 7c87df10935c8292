/*
 * Adapts an Activity to PermissionChecker2 by forwarding activity launches and rationale queries
 * to it through a weak reference, so holding this object does not keep the Activity alive. Once
 * the Activity has been collected, every method quietly does nothing or returns false or null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class ActivityPermissionContext extends PermissionChecker2 {
    @NonNull
    public final WeakReference<Activity> activityRef;

    public ActivityPermissionContext(@NonNull Activity activity) {
        // Only a weak reference is kept, so callers must expect get() to return null at any later
        // call.
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public boolean isShowRationalePermission(@NonNull String permission) {
        // Runtime permissions start at API 23, so older releases never need a rationale and skip
        // the Activity lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Activity activity = activityRef.get();
        if (activity != null) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else {
            return false;
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        return activityRef.get();
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
