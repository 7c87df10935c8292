/*
 * Bridges an Android lifecycle to a BannerLifecycleObserver. The adapter is registered as the
 * annotated LifecycleObserver. On each ON_START, ON_STOP or ON_DESTROY event it logs the event
 * name as a warning. It then forwards the call to the wrapped observer, passing the owner captured
 * at construction.
 */
package com.dallevex.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.DebugTrace;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    /**
     * Passed unchanged to every forwarded callback, so the observer does not need to track the
     * owner itself.
     */
    public final LifecycleOwner owner;
    public final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        DebugTrace.logWarn("onDestroy");
        observer.onDestroy(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        DebugTrace.logWarn("onStart");
        observer.onStart(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        DebugTrace.logWarn("onStop");
        observer.onStop(owner);
    }
}
