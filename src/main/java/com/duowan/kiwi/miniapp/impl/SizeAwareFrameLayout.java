/*
 * FrameLayout that forwards its own size changes to registered OnSizeChangeListener objects and
 * logs its visibility changes. Listeners live in a list created on the first add, and a listener
 * already present is skipped. onSizeChanged lets the superclass run, then passes the new and old
 * sizes to each listener.
 */
package com.duowan.kiwi.miniapp.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.miniapp.api.OnSizeChangeListener;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import java.util.ArrayList;

import app.core.ListUtils;

public class SizeAwareFrameLayout extends FrameLayout {
    public static final String TAG = "SizeAwareFrameLayout";

    public SizeAwareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until the first add, so removal and size callbacks before any registration return
     * early.
     */
    public ArrayList<OnSizeChangeListener> mOnSizeChangeListeners = null;

    public void addOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener){
        if (mOnSizeChangeListeners == null) {
            mOnSizeChangeListeners = new ArrayList<>();
        }
        if (!ListUtils.contains(
                mOnSizeChangeListeners,
                onSizeChangeListener)) {
            ListUtils.add(mOnSizeChangeListeners,onSizeChangeListener);
        }
    }

    public void removeOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener){
        if(mOnSizeChangeListeners == null){
            return;
        }
        ListUtils.remove(mOnSizeChangeListeners,onSizeChangeListener);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(mOnSizeChangeListeners == null){
            return;
        }
        // A clone is iterated, so listeners may register or unregister during the callback. For
        // example, a view turning from 720x1280 to 1280x720 hands each listener (1280, 720, 720,
        // 1280), and the first sizing after attach reports old values of 0.
        for (OnSizeChangeListener onSizeChangeListener : (ArrayList<OnSizeChangeListener>) mOnSizeChangeListeners.clone()) {
            onSizeChangeListener.onSizeChanged(w,h,oldw,oldh);
        }

    }

    /**
     * Unlike MockFrameLayout, visibility changes reach no listener here: only a log line is
     * written, plus a stack trace for any value but VISIBLE.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        HyExtLogger.info(TAG, "setVisibility=" + visibility);
        if(visibility != VISIBLE) {
            HyExtLogger.info(TAG, Log.getStackTraceString(new Throwable()));
        }
    }
}
