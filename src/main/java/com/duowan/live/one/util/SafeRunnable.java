/*
 * Runs runImpl only while the wrapped object still exists. Because the reference is weak, a queued
 * task does not keep its owner alive.
 */
package com.duowan.live.one.util;

import java.lang.ref.WeakReference;

public abstract class SafeRunnable<T> implements Runnable {
    public WeakReference<T> mWrapper;

    public SafeRunnable(T wrapper) {
        mWrapper = new WeakReference<>(wrapper);
    }

    public abstract void runImpl();

    public T wrapper() {
        return mWrapper.get();
    }

    @Override
    public void run() {
        // Wrapper already garbage collected, so don't run the task.
        if (mWrapper.get() == null) {
            return;
        }

        runImpl();
    }
}
