/*
 * Tracks whether the app is in the foreground by counting started activities through one
 * ActivityLifecycleCallbacks that init registers on the Application. When that count moves between
 * zero and one, it tells every registered listener. It also keeps the currently resumed activity
 * and the time of the last pause. Until init runs, isAppForeground stays false and
 * getCurrentActiveActivity stays null. Listeners are added, removed and iterated only while
 * holding mLock.
 */
package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityLifecycleImpl implements IActivityLifecycleApi {

    public static String TAG = "ActivityLifecycleImpl";

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final ActivityLifecycleImpl INSTANCE = new ActivityLifecycleImpl();

    /**
     * The process's one lifecycle tracker, the one a host hands to the live SDK.
     */
    public static ActivityLifecycleImpl getInstance() {
        return INSTANCE;
    }
    /**
     * Set on resume and cleared on pause, so it is null between a pause and the next resume, and
     * before any resume.
     */
    public Activity mCurrentActiveActivity = null;

    /**
     * Guarded by mLock for adding, removing and iterating.
     */
    public ArrayList<OnAppBackgroundCallback> mListeners = new ArrayList<>();
    public final Object mLock = new Object();

    /**
     * -1 means no pause since the last resume, and otherwise it holds the wall-clock millis of the
     * last pause. For example, a pause at 1000 stores 1000, and the next resume puts back -1.
     */
    public AtomicLong sLastPauseTimestamp = new AtomicLong(-1);

    private void setAppForegroundFlag(boolean bAppForeground) {
        mAppForeground = bAppForeground;
    }

    public boolean mAppForeground;
    /**
     * Count of activities started but not yet stopped, changed only from the lifecycle callbacks,
     * which the platform delivers on the main thread.
     */
    public int mActivityCount;

    @Override
    public void addBackgroundStateCallback(OnAppBackgroundCallback listener) {
        synchronized (mLock) {
            mListeners.add(listener);
        }
    }

    @Override
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public boolean first = true;

            @Override
            public void onActivityResumed(Activity activity) {
                if (first) {
                    first = false;
                }
                mCurrentActiveActivity = activity;
                sLastPauseTimestamp.set(-1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Starting from 0, the first start makes the count 1, marks the app foreground and
                // passes false to each listener. A second start makes it 2 and notifies no one.
                mActivityCount++;
                L.info(TAG, activity + " onActivityStarted->" + mActivityCount);
                if (mActivityCount == 1) {
                    // app switch to foreground
                    setAppForegroundFlag(true);
                    // Holding mLock keeps other threads from adding or removing listeners while
                    // the loop runs.
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                listener.onAppBackgroundCallback(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // With two started, stopping one leaves 1 and notifies no one. Stopping the last
                // gives 0, clears the foreground flag and passes true to each listener.
                mActivityCount--;
                L.info(TAG, activity + " onActivityStopped->" + mActivityCount);
                if (mActivityCount == 0) {
                    // app switch to background
                    setAppForegroundFlag(false);
                    synchronized (mLock) {
                        if (mListeners != null) {
                            for (OnAppBackgroundCallback listener : mListeners) {
                                listener.onAppBackgroundCallback(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Records when the app last paused, then clears the current activity.
                sLastPauseTimestamp.set(System.currentTimeMillis());
                mCurrentActiveActivity = null;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Activity getCurrentActiveActivity() {
        return mCurrentActiveActivity;
    }

    @Override
    public boolean isAppForeground() {
        // False until the first activity start after init, and false again once the started count
        // falls back to zero.
        return mAppForeground;
    }

    @Override
    public void removeBackgroundStateCallback(OnAppBackgroundCallback listener) {
        synchronized (mLock) {
            mListeners.remove(listener);
        }
    }
}
