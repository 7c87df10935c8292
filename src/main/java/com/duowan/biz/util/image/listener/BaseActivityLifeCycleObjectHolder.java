/*
 * Holds objects in a static registry under int ids and drops them when their BaseActivity is
 * destroyed. add stores an object and files its id under the activity. For the activity's first
 * object it also registers an ActivityDestroyCallback. The caller later gets the object back once
 * with remove(id), and on destroy the callback deletes every id still filed for that activity.
 * Both maps are shared static state and are touched only under the class lock.
 */
package com.duowan.biz.util.image.listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MapUtils;
import app.core.ListUtils;

public class BaseActivityLifeCycleObjectHolder {
    public static final String TAG = "BaseActivityLifeCycleObjectHolder";
    /**
     * Returned when nothing was stored; real ids start at 1 because nextId begins at 0 and is
     * incremented before use.
     */
    public static final int DUMMY_ID = -1;

    /**
     * Lets the destroy callback find every id registered for an activity.
     */
    public static Map<BaseActivity, List<Integer>> activityIdListMap = new HashMap<>();
    public static Map<Integer, Object> idObjectMap = new HashMap<>();
    public static AtomicInteger nextId = new AtomicInteger(0);

    // return id
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int add(BaseActivity activity, Object object) {
        // A null object is never stored and yields -1.
        if (object == null) {
            return DUMMY_ID;
        }

        // The id is drawn before the destroyed check, so a refused call still uses up a number.
        int id = nextId.incrementAndGet();
        if (activity != null) {
            // A destroyed activity will not call onDestroy again, so an object stored now would
            // never be cleaned up; it is refused instead.
            if (activity.getLifeCycleManager().isDestroyed()) {
                KLog.error(TAG, "try bind listener with destroyed activity " + activity);
                return DUMMY_ID;
            }

            synchronized (BaseActivityLifeCycleObjectHolder.class) {
                List<Integer> ids = MapUtils.get(activityIdListMap, activity, null);
                if (ids == null) {
                    ids = new ArrayList<>();

                    MapUtils.put(activityIdListMap, activity, ids);
                    activity.getLifeCycleManager().addCallback(new ActivityDestroyCallback(activity));
                }

                ListUtils.add(ids, id);
            }
        } else {
            // Without an activity the object is still stored, but only remove(id) ever frees it.
            tryLogErrorContext();
        }

        synchronized (BaseActivityLifeCycleObjectHolder.class) {
            MapUtils.put(idObjectMap, id, object);
        }

        return id;
    }

    /**
     * Only in debuggable builds, logs the current stack minus its first two frames to show who
     * passed a null activity.
     */
    public static void tryLogErrorContext() {
        if (!ArkValue.debuggable()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (index++ < 2) {
                continue;
            }
            stringBuilder.append(element.toString());
            stringBuilder.append("\n");
        }
        KLog.error(TAG, "try add object with null activity, stacktraces : \n %s", stringBuilder.toString());
    }

    /**
     * Synchronized on the class, the same lock as the blocks above; removing means each id hands
     * out its object once, while the id stays in its activity's list until destroy.
     */
    public static synchronized Object remove(int id) {
        return MapUtils.remove(idObjectMap, id);
    }

    public static class ActivityDestroyCallback implements LifeCycleManager.LifeCycleCallback {
        public BaseActivity activity;

        public ActivityDestroyCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDestroy() {
            synchronized (BaseActivityLifeCycleObjectHolder.class) {
                // Unregisters itself, then takes the activity's id list out of the map; null means
                // no list was left to clean.
                activity.getLifeCycleManager().removeCallback(this);
                List<Integer> objects = MapUtils.remove(activityIdListMap, activity);
                if (objects == null) {
                    return;
                }
                for (int id : objects) {
                    MapUtils.remove(idObjectMap, id);
                }
            }
        }

        /**
         * The other lifecycle hooks are empty; only destruction triggers cleanup.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }

        @Override
        public void onVisibleToUser() {

        }

        @Override
        public void onInVisibleToUser() {

        }

        @Override
        public void onSaveInstanceState(@Nullable Bundle outState) {

        }
    }
}
