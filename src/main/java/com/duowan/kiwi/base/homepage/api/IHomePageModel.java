/*
 * Interface nesting a callback base for homepage data requests. Callers report through the final
 * onResponseInner and onErrorInner methods. These post to the main thread with
 * ThreadUtils.runOnMainThread when shouldDeliverOnMainThread is true and the caller is on another
 * thread; otherwise they call onResponse or onError directly. The shorter onErrorInner overloads
 * fill in an empty exception string and isCacheData false.
 */
package com.duowan.kiwi.base.homepage.api;

import android.os.Looper;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.thread.ThreadUtils;

public interface IHomePageModel extends NoProguard {
    abstract class HomePageCallback<T> implements IHomePageModel {

        /**
         * A thread without a Looper gets null here and counts as off the main thread.
         */
        private boolean isCurrentOnMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        public final void onResponseInner(final T rsp, final Object extra) {
            if (shouldDeliverOnMainThread() && !isCurrentOnMainThread()) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(rsp, extra);
                    }
                });
            } else {
                onResponse(rsp, extra);
            }
        }

        public final void onErrorInner(int error) {
            onErrorInner(error, "");
        }

        public final void onErrorInner(final int error, final String exception) {
            onErrorInner(error, exception, false);
        }

        public final void onErrorInner(final int error, final String exception, final boolean isCacheData) {
            if (shouldDeliverOnMainThread() && !isCurrentOnMainThread()) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onError(error, exception, isCacheData);
                    }
                });
            } else {
                onError(error, exception, isCacheData);
            }
        }

        public abstract void onError(int error, String exception, boolean isCacheData);

        public abstract void onResponse(T rsp, Object cookie);

        /**
         * Subclasses can return false to have callbacks run on whichever thread reported the
         * result.
         */
        public boolean shouldDeliverOnMainThread() {
            return true;
        }
    }
}
