/*
 * Keeps a short, thread-safe trail of recent screens for crash reports. Once init registers
 * lifecycle and memory callbacks on the Application, each resumed activity and each move to the
 * background is appended as a "name:millis" entry, and the oldest entry is dropped past 15.
 * Counters track activities created and activities still alive, plus the last memory-trim level.
 * getHistory joins the trail into one "|"-separated string kept near MAX_LENGTH characters for
 * inclusion in a report.
 */
package com.dallevex.mtp.crashreport;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.LogFacade;

public enum ActivityHistory {
    INSTANCE;

    public static final String TAG = "History";
    public static final int MAX_SIZE = 15;
    public static final int MAX_LENGTH = 500;
    public static final String SCREEN_ON = "SCREEN_ON";
    public static final String SCREEN_OFF = "SCREEN_OFF";
    public static final String BACKGROUND = "BACKGROUND";

    /**
     * The queue is trimmed only by addRecord. It is a concurrent queue so that lifecycle callbacks
     * and readers such as CrashInfo can use it from different threads.
     */
    final public Queue<String> mConcurrentHistoryQueue = new ConcurrentLinkedQueue<>();
    public String mRecentCreatedActivity = "";
    /**
     * Counts every activity creation and never decreases.
     */
    public AtomicInteger mActStarted = new AtomicInteger();
    /**
     * Incremented on create and decremented on destroy, so it holds the number of activities
     * created but not yet destroyed.
     */
    public AtomicInteger mActHoldCnt = new AtomicInteger();
    public int mLastTrimLevel = 0;

    public void init(Context context) {
        // Nothing is tracked unless an Application is passed on API 14 or later; any other Context
        // leaves the history empty and the counters at zero.
        if (context instanceof Application && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    mRecentCreatedActivity = activity.getClass().getSimpleName();
                    mActStarted.incrementAndGet();
                    mActHoldCnt.incrementAndGet();
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    addRecord(activity);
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
                    mActHoldCnt.decrementAndGet();
                }
            });

            context.registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {

                    LogFacade.debug(TAG, "trim level: " + level);
                    mLastTrimLevel = level;
                    // UI_HIDDEN arrives when all of the app's UI goes out of view, so it marks the
                    // move to the background in the trail. Other levels are only remembered in
                    // mLastTrimLevel.
                    if (level == TRIM_MEMORY_UI_HIDDEN) {
                        addRecord(BACKGROUND);
                    }
                }

                @Override
                public void onLowMemory() {
                    LogFacade.error(TAG, "low memory");
                }


                @Override
                public void onConfigurationChanged(Configuration newConfig) {

                }
            });
        }
    }

    private boolean isBackgroundAction(String action) {

        return action.startsWith(BACKGROUND + ":");
    }

    private void addRecord(Activity activity) {
        addRecord(activity.getClass().getSimpleName());
    }

    /**
     * Entries are added first and trimmed after. The 16th add makes the size 16 > 15, so one poll
     * removes the oldest entry and the queue settles back at 15.
     */
    public void addRecord(String activity) {
        // ${activity_name}:${timestamp}
        activity += ":" + System.currentTimeMillis() + "";
        mConcurrentHistoryQueue.add(activity);
        if (mConcurrentHistoryQueue.size() > MAX_SIZE) {
            mConcurrentHistoryQueue.poll();
        }
    }

    public int getmActStarted() {
        return mActStarted.get();
    }

    public String getmRecentCreatedActivity() {
        return mRecentCreatedActivity;
    }

    public int mActHoldCnt() {
        return mActHoldCnt.get();
    }

    public int getLastTrimLevel() {
        return mLastTrimLevel;
    }

    public String getHistory() {
        final StringBuilder sb = new StringBuilder();
        // The array is sized one above MAX_SIZE so a full queue plus one concurrent add still
        // fits. Unused slots stay null and are skipped by the isEmpty check.
        for (String item : mConcurrentHistoryQueue.toArray(new String[MAX_SIZE + 1])) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            // An item that would push the text past 500 characters is skipped rather than ending
            // the loop, so a later, shorter item may still fit. The "|" separators are not counted
            // in this check.
            if (sb.length() + item.length() > MAX_LENGTH) {
                continue;
            }

            sb.append(item).append("|");
        }

        String history = sb.toString();
        // 去除末尾'|'
        if (history.endsWith("|")) {
            history = history.substring(0, history.length() - 1);
        }
        return history;
    }
}
