/*
 * Forwards an Android lifecycle owner's resume, pause and destroy events to the
 * ReactInstanceManager as onHostResume, onHostPause and onHostDestroy. Each call passes the
 * Activity given at construction. Both the activity and the manager are held through weak
 * references, so each handler re-reads them and forwards only when both are still reachable,
 * logging an error otherwise. Assertion failures raised by the manager are caught and logged, so
 * they do not escape the lifecycle callback.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.AssertionException;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;

public class ReactInstanceManagerLifecycleObserver implements LifecycleObserver {

    public final static String TAG = "ReactInstanceManagerLifecycleObserver";

    /**
     * Weak references keep this observer from holding the activity or manager alive. Once either
     * is collected, every later event is logged and dropped rather than forwarded.
     */
    public final WeakReference<Activity> mActivityWeakRef;
    public final WeakReference<ReactInstanceManager> mReactInstanceManagerWeakRef;

    public ReactInstanceManagerLifecycleObserver(Activity activity, ReactInstanceManager reactInstanceManager) {
        mActivityWeakRef = new WeakReference<>(activity);
        mReactInstanceManagerWeakRef = new WeakReference<>(reactInstanceManager);
    }

    private Activity getCurrentActivity() {
        return mActivityWeakRef.get();
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManagerWeakRef.get();
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Activity activity = getCurrentActivity();
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        // Both references are read fresh on each event, because either may have been cleared since
        // the previous one.
        if(activity != null && reactInstanceManager != null) {
            ReactLog.info(
                    TAG, "manager.onHostDestroy  dst=[%s,%s]",
                    reactInstanceManager, activity
            );
            try {
                // Both AssertionException and AssertionError are caught, because the manager's
                // assertion checks can fail with either type.
                reactInstanceManager.onHostDestroy(activity);
            } catch (AssertionException | AssertionError error) {
                    ReactLog.error(
                            TAG, "call ReactInstanceManager#onHostDestroy failed\n%s", error
                    );
            }
        } else {
            // Reaching here means a reference was cleared. The destroy is not retried later, so
            // the manager never receives it for this activity.
            ReactLog.error(TAG, "[onDestroy]act/manager=null");
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Activity activity = getCurrentActivity();
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if(activity != null && reactInstanceManager != null) {
            ReactLog.info(
                    TAG, "manager.onHostPause dst=[%s,%s]",
                    reactInstanceManager, activity
            );
            try {
                // Pause is guarded the same way as destroy. A failed pause is only logged, and the
                // next resume is still forwarded normally.
                reactInstanceManager.onHostPause(activity);
            } catch (AssertionException | AssertionError error) {
                ReactLog.error(
                        TAG, "call ReactInstanceManager#onHostPause failed\n%s", error
                );
            }
        } else {
            ReactLog.error(TAG, "[onPause]act/manager=null");
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Activity activity = getCurrentActivity();
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if(activity != null && reactInstanceManager != null) {
            ReactLog.info(
                    TAG, "manager.onHostResume dst=[%s,%s]",
                    reactInstanceManager, activity
            );
            try {
                // The same activity captured at construction is handed over on every resume, so
                // this observer can only report that one activity as the host.
                reactInstanceManager.onHostResume(activity);
            } catch (AssertionException | AssertionError error) {
                ReactLog.error(TAG, "call ReactInstanceManager#onHostResume failed\n%s", error);
            }
        } else {
            // As with pause and destroy, a missing activity or manager drops the resume entirely.
            ReactLog.error(TAG, "[onResume]act/manager=null");
        }
    }
}
