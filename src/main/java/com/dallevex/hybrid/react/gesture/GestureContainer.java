/*
 * A FrameLayout that, on every touch event it receives, tells its parent whether to stop
 * intercepting touches. The answer comes from a flag that callers set through
 * setDisallowInterceptTouchEvent.
 */
package com.dallevex.hybrid.react.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GestureContainer extends FrameLayout {

    public boolean mDisallowIntercept = false;

    public GestureContainer(@NonNull Context context) {
        super(context);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is made again on each dispatched event, before super, so the parent's
        // intercept decision for this very event already sees the current flag.
        getParent().requestDisallowInterceptTouchEvent(mDisallowIntercept);
        return super.dispatchTouchEvent(ev);
    }

    public void setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.mDisallowIntercept = disallowIntercept;
    }
}
