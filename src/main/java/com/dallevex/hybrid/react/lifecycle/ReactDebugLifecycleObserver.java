/*
 * Lifecycle observer that checks RNFloatMenuManager.canOpenDev for the given ReactInstanceManager.
 * When that check passes, it initialises the float-menu singleton, points the menu at this manager
 * while the owner is resumed, and clears it on pause. The manager is held weakly, so the menu can
 * be handed null if the manager has already been collected.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;

import java.lang.ref.WeakReference;

public class ReactDebugLifecycleObserver implements LifecycleObserver {

    public final WeakReference<ReactInstanceManager> mReactInstanceManagerWeakRef;

    /**
     * Fixed at construction; when false, onPause and onResume do nothing at all.
     */
    public final boolean mIsDebug;

    public ReactDebugLifecycleObserver(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManagerWeakRef = new WeakReference<>(reactInstanceManager);

        if (RNFloatMenuManager.canOpenDev(reactInstanceManager)) {
            RNFloatMenuManager.getInstance().init();
            mIsDebug = true;
        } else {
            mIsDebug = false;
        }
    }

    private ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManagerWeakRef.get();
    }


    private boolean isDebug() {
        return mIsDebug;
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if(isDebug()) {
            // Clearing on pause stops the menu from keeping a reference to this paused owner's
            // manager.
            RNFloatMenuManager.getInstance().setReactInstanceManager(null);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(isDebug()) {
            RNFloatMenuManager.getInstance().setReactInstanceManager(getReactInstanceManager());
        }
    }
}
