/*
 * A FrameLayout that forwards each onSizeChanged call to its registered OnSizeChangeListeners. It
 * also logs every setVisibility call, adding a stack trace whenever the layout is not made
 * VISIBLE. The listener list is created when the first listener is added, and adding the same
 * listener twice has no effect.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.core.HyLog;
import app.core.ListUtils;

/**
 * 监听onSizeChanged事件回调给listener
 */
public class SizeAwareFrameLayout extends FrameLayout {

    public static final String TAG = "SizeAwareFrameLayout";

    /**
     * Stays null until the first add; removal and dispatch return early while it is null.
     */
    public ArrayList<OnSizeChangeListener> mOnSizeChangeListeners = null;

    public SizeAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnSizeChangeListener(final OnSizeChangeListener l) {
        if (mOnSizeChangeListeners == null) {
            mOnSizeChangeListeners = new ArrayList<>();
        }
        if (!ListUtils.contains(mOnSizeChangeListeners, l)) {
            ListUtils.add(mOnSizeChangeListeners, l);
        }
    }

    public void removeOnSizeChangeListener(final OnSizeChangeListener l) {
        if (mOnSizeChangeListeners == null) {
            return;
        }
        ListUtils.remove(mOnSizeChangeListeners, l);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangeListeners == null) {
            return;
        }
        // Iterates over a shallow copy, so a listener can add or remove listeners during dispatch
        // without breaking the loop.
        ArrayList<OnSizeChangeListener> listeners = (ArrayList<OnSizeChangeListener>) mOnSizeChangeListeners.clone();
        for (OnSizeChangeListener listener : listeners) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        HyLog.debugTag(TAG, "setVisibility=" + visibility);
        // For INVISIBLE or GONE, the current call stack is logged to show which code hid the
        // layout.
        if (visibility != View.VISIBLE) {
            HyLog.debugTag(TAG, Log.getStackTraceString(new Throwable()));
        }
    }
}
