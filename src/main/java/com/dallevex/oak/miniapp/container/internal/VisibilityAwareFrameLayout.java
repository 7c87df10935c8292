/*
 * A FrameLayout that sends every setVisibility value to its registered
 * OnVisibilityChangeListeners. The listener list is created when the first listener is added and
 * rejects duplicates. Dispatch runs over a copy of the list, so listeners may register or
 * unregister during the callback.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.core.HyLog;
import app.core.ListUtils;

/**
 * setVisibility时回调给listener
 */
public class VisibilityAwareFrameLayout extends FrameLayout {

    public static final String TAG = "VisibilityAwareFrameLayout";

    /**
     * Null until the first add; removal and dispatch do nothing while it is null.
     */
    public ArrayList<OnVisibilityChangeListener> mOnVisibilityChangeListeners = null;

    public VisibilityAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public VisibilityAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnVisibilityChangeListener(OnVisibilityChangeListener l) {
        if (mOnVisibilityChangeListeners == null) {
            mOnVisibilityChangeListeners = new ArrayList<>();
        }
        if (!ListUtils.contains(mOnVisibilityChangeListeners, l)) {
            ListUtils.add(mOnVisibilityChangeListeners, l);
        }
    }

    public void removeOnVisibilityChangeListener(OnVisibilityChangeListener l) {
        if (mOnVisibilityChangeListeners == null) {
            return;
        }
        ListUtils.remove(mOnVisibilityChangeListeners, l);
    }

    @Override
    public void setVisibility(int visibility) {
        // The framework applies the new visibility first, so listeners that query the view see the
        // updated state.
        super.setVisibility(visibility);

        HyLog.debugTag(TAG, "setVisibility=" + visibility);

        if (mOnVisibilityChangeListeners == null) {
            return;
        }
        // A shallow copy guards the loop against listeners changing the list while it runs.
        ArrayList<OnVisibilityChangeListener> listeners = (ArrayList<OnVisibilityChangeListener>) mOnVisibilityChangeListeners.clone();
        for (OnVisibilityChangeListener listener : listeners) {
            // Fires on every call with the raw value, for example View.GONE, even if it matches
            // the current visibility.
            listener.onVisibilityChanged(visibility);
        }
    }
}
