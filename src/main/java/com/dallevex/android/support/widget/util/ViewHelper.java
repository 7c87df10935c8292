/*
 * Main-thread helpers that move a view into a new parent or detach it from its current one,
 * running optional callbacks only when a detach or add actually happened.
 */
package com.dallevex.android.support.widget.util;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Helper Class
 *
 */
public class ViewHelper {

    /**
     * A thread with no Looper has myLooper() null, which also differs from the main looper and
     * throws.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException("can not operate view not on main thread!");
        }
    }

    /**
     * Detaches the view first (preCallback runs only if it had a ViewGroup parent), then adds it
     * filling both dimensions; if parent is not a ViewGroup the view is left detached and
     * postCallback does not run.
     */
    public static void addToParent(@NonNull View view,
                                   @NonNull View parent,
                                   @Nullable Callback preCallback,
                                   @Nullable Callback postCallback) {

        // Assert
        ViewHelper.assertMainThread();

        // Remove
        ViewHelper.removeFromParent(view, preCallback);

        // Add
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (null != postCallback) {
                postCallback.onCallback();
            }
        }
    }

    public static void removeFromParent(@NonNull View view,
                                        @Nullable Callback postCallback) {

        // Assert
        ViewHelper.assertMainThread();

        // Remove
        ViewParent oldParent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left as is and the
        // callback is skipped.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(view);
            if (null != postCallback) {
                postCallback.onCallback();
            }
        }
    }

    public interface Callback {
        void onCallback();
    }
}
