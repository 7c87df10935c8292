/*
 * A FrameLayout that takes every touch event away from its children while a flag is set and
 * otherwise intercepts as FrameLayout normally does.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GestureInterceptFrameLayout extends FrameLayout {

    /**
     * While true, onInterceptTouchEvent claims every event, so the children receive no further
     * touches.
     */
    public boolean mIsInterceptTouchEvent = false;

    public GestureInterceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    public GestureInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureInterceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsInterceptTouchEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean isIntercept){

        // The flag is written only on the main thread, where touch events are dispatched; calls
        // from other threads are posted and take effect after work already queued on the view.
        if (Looper.getMainLooper() == Looper.myLooper()){
            mIsInterceptTouchEvent = isIntercept;
        }else {
            post(() -> mIsInterceptTouchEvent = isIntercept);
        }
    }
}
