/*
 * Keeps weak references to created activities, once registered as Application lifecycle callbacks,
 * so the newest live one can be found without keeping any activity in memory. Creation appends to
 * the list, destruction removes the matching entry, and getTopActivity scans newest first.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Ordered oldest to newest by creation time; an entry's referent can be collected before its
     * destroy callback removes the entry.
     */
    @NonNull
    public final List<WeakReference<Activity>> activities = new ArrayList<>();

    @Nullable
    public Activity getTopActivity() {
        Activity activity = null;
        // Walks backwards so the newest activity that PermissionFacade accepts as alive wins; if
        // none passes, the value read from index 0 is returned, which may be a dead activity or
        // null, and an empty list gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activity = activities.get(i).get();
            if (PermissionFacade.isActivityAlive(activity)) return activity;
        }
        return activity;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Scans from the oldest entry, dropping cleared references it passes, and stops at the
        // first entry that is this activity.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity storeActivity = iterator.next().get();
            if (storeActivity == null) {
                iterator.remove();
            } else if (storeActivity == activity) {
                iterator.remove();
                break;
            }
        }

    }
}
