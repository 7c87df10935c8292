/*
 * Container layout that offers each touch event first to an optional OnTouchEvent callback. When
 * the callback returns true, the normal FrameLayout dispatch and the children never see the event.
 * Exceptions from either step are logged and swallowed, and the event then counts as not handled.
 */
package com.dallevex.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;

public class LivingContainerLayout extends FrameLayout {
    public static final String TAG = "LivingContainerLayout";

    public interface OnTouchEvent {
        boolean onTouchEvent(MotionEvent event);
    }

    public OnTouchEvent mOnTouchEvent;

    public LivingContainerLayout(@NonNull Context context) {
        super(context);
    }


    /**
     * Returns false when no callback is set, so events fall through to the normal dispatch.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (mOnTouchEvent != null) {
            return mOnTouchEvent.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = handleTouchEvent(ev);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        if (result) {
            return true;
        }
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            L.error(TAG, e);
        }
        return result;
    }

    public void setOnTouchEvent(OnTouchEvent onTouchEvent) {
        mOnTouchEvent = onTouchEvent;
    }

    public LivingContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
