/*
 * Presenter base that mirrors its own lifecycle calls into a LifecycleRegistry and schedules work
 * on the main thread. Callers drive onCreate, onResume, onPause and onDestroy, and each one
 * forwards the matching event, so observers of getLifecycle() see this presenter's state.
 * Runnables go through one main-looper Handler tagged with this instance, which lets onDestroy
 * drop every pending one at once.
 */
package com.duowan.live.common.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.live.common.api.ui.IScheduler;

public class AbsPresenter implements IPresenter, LifecycleOwner, IScheduler {
    /**
     * Registry exposed as this presenter's Lifecycle; it only advances when the on* methods below
     * are called.
     */
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    public Handler mHandler;

    public AbsPresenter() {
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public AbsPresenter(LifecycleOwner owner) {
        this.mHandler = new Handler(Looper.getMainLooper());
        if (owner != null) {
            // The observer wrapping this presenter is attached to the owner's lifecycle; with a
            // null owner nothing is attached, and the on* methods must be called by hand.
            owner.getLifecycle().addObserver(new LifeCycleObserver<>(this));
        }

    }

    @NonNull
    public Lifecycle getLifecycle() {
        return this.mLifecycleRegistry;
    }

    @CallSuper
    public void onCreate() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @CallSuper
    public void onResume() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @CallSuper
    public void onPause() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @CallSuper
    public void onDestroy() {
        this.mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Removes every callback and message posted with this instance as token, which covers
        // everything queued by runOnMainThreadDelay that has not run yet.
        this.mHandler.removeCallbacksAndMessages(this);
    }

    public void removeRunnable(Runnable runnable) {
        if (this.mHandler != null && runnable != null) {
            // Removes by runnable identity regardless of token, so it drops every queued copy of
            // that runnable posted through this handler.
            this.mHandler.removeCallbacks(runnable);
        }

    }

    public void runOnMainThread(Runnable runnable) {
        this.runOnMainThreadDelay(runnable, 0L);
    }

    public void runOnMainThreadDelay(Runnable runnable, long delayMillis) {
        // Negative delays are clamped, so a delay of -5 behaves like runOnMainThread.
        if (delayMillis < 0L) {
            delayMillis = 0L;
        }

        if (this.mHandler != null) {
            // Posting with this as token is what lets onDestroy cancel the runnable; for example,
            // uptime 1000 with delay 200 runs it at 1200 ms.
            this.mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
        }

    }
}
