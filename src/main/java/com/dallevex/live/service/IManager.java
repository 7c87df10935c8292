/*
 * Gives a presenter-style object its own Lifecycle, which subclasses or an owner observer advance
 * by calling the four on* methods in order. It also implements IScheduler by posting to one
 * main-looper Handler, so work is never run inline on the caller's thread.
 */
package com.dallevex.live.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.live.common.api.ui.IScheduler;
import com.duowan.live.common.framework.IPresenter;
import com.duowan.live.common.framework.LifeCycleObserver;

/**
 * 生命周期由 LifecycleRegistry 分发，主线程任务以自身为 token 投递，onDestroy 时统一移除
 */
public class IManager implements LifecycleOwner, IScheduler, IPresenter {

    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * createUnsafe builds a registry that skips LifecycleRegistry's main-thread assertion, so the
     * on* dispatch methods can be called from any thread without throwing.
     */
    public LifecycleRegistry mLifecycleRegistry = LifecycleRegistry.createUnsafe(this);

    public IManager() {

    }

    /**
     * 以这个LifecycleOwner来生成一个生命周期跟LifecycleOwner一样的LifecycleObserver
     */
    public IManager(LifecycleOwner lifecycleOwner) {
        // With a null owner nothing is registered, and the caller must invoke
        // onCreate/onResume/onPause/onDestroy itself or observers of getLifecycle() never advance.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifeCycleObserver<>(this));
        }
    }

    @CallSuper
    public void onCreate() {      //dispatch onCreate
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @CallSuper
    public void onResume() {        //dispatch onResume
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @CallSuper
    public void onPause() {       //dispatch onPause
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @CallSuper
    public void onDestroy() {     //dispatch onDestroy
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Drops only messages whose token is this object, i.e. those queued by
        // runOnMainThreadDelay; other posts on the shared main looper are untouched.
        mHandler.removeCallbacksAndMessages(this);
    }

    @Override
    public void removeRunnable(Runnable runnable) {
        if (mHandler != null && runnable != null) {
            // removeCallbacks(Runnable) matches the runnable under any token, so it also cancels
            // copies posted by other code on this handler.
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // A zero delay still queues the runnable, so it runs on a later looper pass even when
        // called from the main thread.
        runOnMainThreadDelay(runnable, 0);
    }

    @Override
    public void runOnMainThreadDelay(Runnable runnable, long timeFromStartTime) {

        // Negative delays are clamped, e.g. -500 becomes 0 and the task is due at the current
        // uptime.
        if (timeFromStartTime < 0) {
            timeFromStartTime = 0;
        }

        if (mHandler != null)
            mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + timeFromStartTime);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

}
