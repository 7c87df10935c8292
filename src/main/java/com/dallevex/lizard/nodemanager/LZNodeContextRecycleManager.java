/*
 * Process-wide registry that disposes LZNodeContext objects when their Activity is destroyed. init
 * subscribes the singleton to the Application's activity lifecycle callbacks, and contexts enter
 * and leave the list through register and unregister. On each destroyed activity, every registered
 * context whose context or attached context is that activity gets disposed. The other lifecycle
 * callbacks do nothing.
 */
package com.dallevex.lizard.nodemanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ListUtils;

public class LZNodeContextRecycleManager implements Application.ActivityLifecycleCallbacks {

    public static volatile LZNodeContextRecycleManager sInstance;

    /**
     * Double-checked locking on the volatile field means concurrent first calls create only one
     * instance.
     */
    public static LZNodeContextRecycleManager instance() {
        if (sInstance == null) {
            synchronized (LZNodeContextRecycleManager.class) {
                if (sInstance == null) {
                    sInstance = new LZNodeContextRecycleManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Until this runs, no destroy events arrive and registered contexts are never disposed
     * automatically.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Copy-on-write lets register and unregister run while onActivityDestroyed iterates; the loop
     * walks a snapshot.
     */
    public final List<LZNodeContext> mNodeContexts = new CopyOnWriteArrayList<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        // Matches are collected first and disposed in a second pass, after the scan over the list
        // has finished.
        List<LZNodeContext> waitDisposeNodeContexts = new ArrayList<>();

        for (LZNodeContext context : mNodeContexts) {
            if (context != null) {
                // Identity comparison: a context created with one activity and attached to another
                // is disposed when either is destroyed.
                if (context.getContext() == activity || context.getAttachedContext() == activity) {
                    waitDisposeNodeContexts.add(context);
                }
            }
        }

        for (LZNodeContext context : waitDisposeNodeContexts) {
            context.dispose();
        }

    }

    public void register(LZNodeContext nodeContext) {
        ListUtils.add(mNodeContexts, nodeContext);
    }

    public void unregister(LZNodeContext nodeContext) {
        ListUtils.remove(mNodeContexts, nodeContext);
    }

}
