/*
 * Defers work until a View has a size. measureView runs the Runnable at once if the view already
 * has a width or a height. Otherwise runOnPreDraw registers a pre-draw listener that waits for
 * both to be non-zero, then detaches itself and runs the Runnable. Each listener is also recorded
 * in an OnPreDrawListenerCleanup, whose clean() detaches every pending listener and runs its
 * Runnable anyway, so pending work still runs once.
 */
package com.dallevex.hybrid.react.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;

public class ReactViewHelper {

    public static final String TAG = "ReactViewHelper";

    public static class OnPreDrawListenerCleanup implements Cleanup {

        public final List<OnPreDrawListener> mListeners = Collections.synchronizedList(new ArrayList<>());

        /**
         * The same listener is never recorded twice. The check and the add happen under the list's
         * own lock so they cannot interleave with clean().
         */
        public void add(OnPreDrawListener listener) {
            synchronized (mListeners) {
                if (!ListUtils.contains(mListeners, listener)) {
                    ListUtils.add(mListeners, listener);
                }
            }
        }

        /**
         * Runs each still-pending listener's cleanup, which removes it from its view and runs its
         * Runnable, then empties the list. The listeners do not remove themselves during this
         * loop, so the iteration is not disturbed.
         */
        @Override
        public boolean clean() {
            synchronized (mListeners) {
                for (OnPreDrawListener listener: mListeners) {
                    listener.cleanup();
                }
                ListUtils.clear(mListeners);
            }
            return true;
        }
    }

    public interface OnPreDrawListener extends ViewTreeObserver.OnPreDrawListener {

        void cleanup();

    }

    public static synchronized void measureView(@NonNull OnPreDrawListenerCleanup cleanup, @NonNull View view, @NonNull Runnable r) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Waits only when both sides are 0. A 100x0 view runs r immediately here, while a listener
        // installed through runOnPreDraw would keep waiting on that view.
        if (width == 0 && height == 0) {
            ReactLog.info(TAG, "wait onPreDraw1 until target size is not 0");
            runOnPreDraw(cleanup, view, r);
        } else {
            r.run();
        }
    }

    public static synchronized void runOnPreDraw(@NonNull OnPreDrawListenerCleanup cleanup, @NonNull View target, @NonNull Runnable r) {
        OnPreDrawListener listener = new OnPreDrawListener() {
            @Override
            public void cleanup() {
                ReactLog.info(TAG, "onPreDraw2 auto cleanup");
                try {
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    r.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onPreDraw() {
                int width = target.getWidth();
                int height = target.getHeight();
                // Returning true lets the frame draw while the listener stays attached for the
                // next pre-draw pass.
                if (width == 0 || height == 0) {
                    return true;
                }
                ReactLog.info(TAG, "onPreDraw2 target view size is not 0");
                target.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener leaves the cleanup list once it fires, so a later clean() does not run
                // r again.
                cleanup.mListeners.remove(this);
                r.run();
                return true;
            }
        };
        cleanup.add(listener);
        target.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}
