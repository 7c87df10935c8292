/*
 * Keeps an ordered list of weak references to activities, oldest first and newest last, so callers
 * can read the top activity, look further down, or finish many activities at once. The references
 * are weak, so an activity that was never removed can still be collected. Cleared entries are
 * dropped by removeActivity and skipped everywhere else.
 */
package com.duowan.ark.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.auk.NoProguard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maintain an activity stack so that all finish activities can be easier.
 */
public class ActivityStack {

    /**
     * Index 0 is the oldest activity and the last index is the top. Entries may hold cleared
     * references until removeActivity or finishAll runs.
     */
    public List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * 将 activity 放到栈顶，已存在时先移除旧的记录
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Breaking right after the remove is what keeps this for-each from throwing
        // ConcurrentModificationException. An existing activity therefore moves to the top instead
        // of appearing twice.
        for (WeakReference<Activity> r : activities) {
            Activity a = r.get();
            if (a != null && a == activity) {
                activities.remove(r);
                break;
            }
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    public void removeActivity(Activity activity) {
        if (activity == null) return;
        for (Iterator<WeakReference<Activity>> iterator = activities.iterator(); iterator.hasNext(); ) {
            WeakReference<Activity> r = iterator.next();
            Activity a = r.get();
            // Besides the target, this also drops every cleared reference, so each call compacts
            // the list.
            if (a == null || a == activity) {
                iterator.remove();
            }
        }
    }

    /**
     * The list is emptied even for activities that were already finishing, so the stack is empty
     * before their destroy callbacks arrive.
     */
    public void finishAll() {
        for (WeakReference<Activity> r : activities) {
            Activity a = r.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }

    public void finishMatching(Matcher m, Activity end) {
        if (m == null) {
            return;
        }
        // Matching begins at end itself, so only end and the activities above it can finish;
        // entries stay in the list. Example: with [A, B, C], end B and a matcher true for all, B
        // and C finish and A stays. A null or absent end finishes nothing.
        boolean started = false;
        for (int i = 0; i < activities.size(); i++) {
            Activity a = activities.get(i).get();
            if (a == null) {
                continue;
            }
            if (a == end) {
                started = true;
            }
            if (started && m.isMatch(a)) {
                a.finish();
            }
        }
    }

    public boolean hasActivityMatching(String className){
        if (!TextUtils.isEmpty(className) && activities != null) {
            for (WeakReference<Activity> r : activities) {
                Activity a = r.get();
                // The test is a substring of toString, so one name can match several activities.
                if (a != null && a.toString() != null && a.toString().contains(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract static class Matcher implements NoProguard {
        public abstract boolean isMatch(Activity a);
    }

    public List<WeakReference<Activity>> getActivities() {
        return activities;
    }

    public Context getTopContext() {
        try {
            // The top may be a cleared reference, and then null is returned even though the list
            // is not empty.
            if (activities.size() > 0) {
                return activities.get(activities.size() - 1).get();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 栈顶的 activity（同 getTopContext）
     */
    public Context getCurrentActivity() {
        return getTopContext();
    }

    /**
     * 获取低于顶层几层的activity
     * @param rank 顶层是0,顶上一个是1，类推.rank小于0时返回null.
     */
    @Nullable
    public Context getBelowActivity(int rank) {
        if (rank < 0){
            return null;
        }
        try {
            // Example: with four entries, rank 1 reads index 2. A rank equal to or past the size
            // gives a negative index, and that exception becomes null.
            return activities.get(activities.size() - 1 - rank).get();
        } catch (Exception e) {
            return null;
        }
    }

}
