/*
 * Does the same id-keyed object holding for Fragments, with cleanup tied to a headless child
 * fragment instead of an activity callback. add stores the object under a new id. On the
 * fragment's first object it adds a FragmentLifeCycleListener under TAG to the fragment's child
 * manager, whose onDetach deletes every object filed under its parent fragment. The caller takes
 * an object back once through remove(id). The id counter is separate from the activity holder's,
 * so the two can hand out equal numbers.
 */
package com.duowan.biz.util.image.listener;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MapUtils;
import app.core.ListUtils;

public class FragmentLifeCycleObjectHolder {
    public static final String TAG = "FragmentLifeCycleObjectHolder";
    public static final int DUMMY_ID = -1;

    public static Map<Fragment, List<Integer>> fragmentIdListMap = new HashMap<>();
    public static Map<Integer, Object> idObjectMap = new HashMap<>();
    public static AtomicInteger nextId = new AtomicInteger(0);

    // return id
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int add(Fragment fragment, Object object) {
        // A null object is never stored and yields -1.
        if (object == null) {
            return DUMMY_ID;
        }

        // Drawn before the fragment check, so a refused call still consumes an id.
        int id = nextId.incrementAndGet();
        if (fragment != null) {
            // A detached or not-added fragment would never trigger cleanup, so the object is
            // refused and -1 returned.
            if (fragment.isDetached() || !fragment.isAdded()) {
                KLog.error(TAG, "try bind listener with destroyed activity " + fragment);
                return DUMMY_ID;
            }

            synchronized (FragmentLifeCycleObjectHolder.class) {
                List<Integer> ids = MapUtils.get(fragmentIdListMap, fragment, null);
                if (ids == null) {
                    ids = new ArrayList<>();

                    MapUtils.put(fragmentIdListMap, fragment, ids);
                    // Bound only when the fragment's id list is first created; the fragment is
                    // added here, so the listener child can be attached.
                    bindFragmentLifeCycleListener(fragment);
                }

                ListUtils.add(ids, id);
            }
        } else {
            // With no fragment the object is stored without any automatic cleanup; only remove(id)
            // frees it.
            tryLogErrorContext();
        }

        synchronized (FragmentLifeCycleObjectHolder.class) {
            MapUtils.put(idObjectMap, id, object);
        }

        return id;
    }

    /**
     * Debuggable builds only: logs the current stack without its first two frames.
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
        KLog.error(TAG, "try add object with null fragment, stacktraces : \n %s", stringBuilder.toString());
    }

    public static void bindFragmentLifeCycleListener(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        // getChildFragmentManager throws for a fragment not attached to a host, so such fragments
        // are skipped.
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }

        FragmentManager appFragmentManager = fragment.getChildFragmentManager();
        if (appFragmentManager != null) {
            // Looking up by TAG first keeps one listener per fragment even if one is already in
            // the child manager.
            Fragment listener = appFragmentManager.findFragmentByTag(TAG);

            if (listener == null) {
                listener = new FragmentLifeCycleListener();

                // commitAllowingStateLoss avoids the exception commit would throw after the
                // parent's state is saved; the transaction runs later, so the listener attaches
                // asynchronously.
                appFragmentManager.beginTransaction()
                        .add(listener, TAG)
                        .commitAllowingStateLoss();

            }
        }
    }

    /**
     * Shares the class lock with add and the listener; the id stays in its fragment's list until
     * detach.
     */
    public static synchronized Object remove(int id) {
        return MapUtils.remove(idObjectMap, id);
    }

    public static class FragmentLifeCycleListener extends Fragment {

        @Override
        public void onDetach() {
            synchronized (FragmentLifeCycleObjectHolder.class) {
                // getParentFragment is the fragment whose child manager holds this listener, the
                // same key add used.
                List<Integer> objects = MapUtils.remove(fragmentIdListMap, getParentFragment());
                if (objects != null) {
                    for (int id : objects) {
                        MapUtils.remove(idObjectMap, id);
                    }
                }
            }

            super.onDetach();
        }
    }
}
