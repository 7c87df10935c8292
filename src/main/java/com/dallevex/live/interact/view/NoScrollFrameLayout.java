/*
 * A FrameLayout that, on each touch event it dispatches, first tells its parent whether that
 * parent may intercept touches. With the default flag of true, enclosing views such as scrolling
 * containers cannot take gestures away from this layout's children.
 */
package com.dallevex.live.interact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollFrameLayout extends FrameLayout {

    public NoScrollFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set this to false to let the parent intercept touch events again; the new value applies from
     * the next touch event onward.
     */
    public boolean disallowInterceptTouchEvent = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
        return super.dispatchTouchEvent(ev);
    }
}
