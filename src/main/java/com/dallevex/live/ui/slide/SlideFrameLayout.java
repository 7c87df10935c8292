/*
 * Tracks horizontal drags on this container and, once a drag passes a small threshold while slide
 * touch is on, starts intercepting so the mOnTouchEvent callback receives the gesture instead of
 * child views. handleTouchEvent records the press position, passes move events to handleDrag, and
 * clears the drag and intercept flags on up or cancel. onInterceptTouchEvent reads mIntercept to
 * take over later events. mSlideTouch starts from SlideTouchConfig and follows its live data once
 * setLifecycleOwner is called, and none of this tracking runs until setEnable(true).
 */
package com.dallevex.live.ui.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.auk.util.L;
import com.dallevex.live.ui.LivingContainerLayout;

import support.SlideTouchConfig;

public class SlideFrameLayout extends LivingContainerLayout {
    /**
     * Raw screen X of the last handled event; downX holds the X of the press and is what the drag
     * threshold is measured from.
     */
    public int lastX;
    public int downX;
    /**
     * Set once the finger has moved more than 10 pixels from downX, and cleared on up or cancel.
     */
    public boolean mDragging = false;
    public boolean mSlideTouch = SlideTouchConfig.isSlideTouch();
    /**
     * Once true, onInterceptTouchEvent returns true so later events come to this layout rather
     * than its children.
     */
    public boolean mIntercept = false;
    public boolean mEnable = false;

    public SlideFrameLayout(Context context) {
        super(context);
    }

    public SlideFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        // When disabled, the parent's handling applies unchanged.
        if (!mEnable) {
            return super.handleTouchEvent(ev);
        }
        if (mOnTouchEvent == null) {
            return false;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the measurement independent of this view's own
                // offset.
                downX = lastX = (int) ev.getRawX();
                mOnTouchEvent.onTouchEvent(ev);
                // Each enabled branch returns false, so events are not reported as consumed here;
                // taking over the gesture happens through onInterceptTouchEvent.
                return false;
            case MotionEvent.ACTION_MOVE:
                handleDrag(ev);
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                }
                // Reset so the next gesture starts without interception.
                mIntercept = false;
                // A finished gesture switches the shared slide-touch setting on when it was off.
                if (!mSlideTouch) {
                    SlideTouchConfig.setSlideTouch(true);
                }
                mOnTouchEvent.onTouchEvent(ev);
                return false;
            default:
                return false;
        }
    }

    public final void handleDrag(MotionEvent event) {
        int x = (int) event.getRawX();
        // The 10 pixel threshold is measured against the press, so a slow drag still starts
        // dragging once it has covered more than 10 pixels in total.
        if (!mDragging && Math.abs(x - downX) > 10) {
            mDragging = true;
        }
        // Move events reach the callback only after the threshold is crossed and while slide touch
        // is on; before that the callback has seen only the down event.
        if (mDragging && mSlideTouch) {
            mOnTouchEvent.onTouchEvent(event);
            if (!mIntercept) {
                mIntercept = true;
                L.info("SlideFrameLayout", "拦截事件!!!");
            }
        }
        lastX = x;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIntercept || super.onInterceptTouchEvent(ev);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // The observer keeps mSlideTouch in step with the shared setting while owner is active;
        // each call adds another observer.
        SlideTouchConfig.slideTouchData.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mSlideTouch = aBoolean;
            }
        });
    }

    @Override
    public void setOnTouchEvent(OnTouchEvent onTouchEvent) {
        mOnTouchEvent = onTouchEvent;
    }
}
