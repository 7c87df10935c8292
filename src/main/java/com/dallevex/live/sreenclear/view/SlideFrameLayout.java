/*
 * Turns horizontal drags over a live-room container into slide gestures for a listener, while
 * other touches still reach the children. handleTouchEvent records the down point. handleDrag
 * marks a drag once the finger moves far enough and, when sliding is allowed, forwards moves and
 * raises mIntercept. onInterceptTouchEvent reads mIntercept to take the rest of the gesture from
 * the children. mSlideTouch mirrors the shared SlideProperties flag and is kept current by the
 * observer that setLifecycleOwner registers.
 */
package com.dallevex.live.sreenclear.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.auk.util.L;
import com.dallevex.live.sreenclear.api.SlideProperties;
import com.dallevex.live.ui.LivingContainerLayout;

public class SlideFrameLayout extends LivingContainerLayout {
    public static final String TAG = "SlideFrameLayout";
    public int lastX = 0;
    public boolean mIntercept = false;
    public boolean mDragging = false;
    /**
     * Defaults to false, so until setEnable(true) is called every touch goes to the parent class's
     * handling.
     */
    public boolean mEnable;
    /**
     * Read once at construction; after that only the observer registered in setLifecycleOwner
     * updates it.
     */
    public boolean mSlideTouch = SlideProperties.isSlideTouch();
    public int downX;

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
        if (!mEnable) {
            return super.handleTouchEvent(ev);
        }
        // When enabled but no listener is set, touches are dropped and false is returned.
        if (mOnTouchEvent == null) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX and lastX both start at the touch point, and handleDrag measures movement
                // from downX.
                downX = lastX = (int) ev.getRawX();
                mOnTouchEvent.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a gesture clears both flags, so the next down starts undecided and the
                // children get events again.
                if (mDragging) {
                    mDragging = false;
                }
                mIntercept = false;
                // If sliding was off during this gesture, lifting the finger turns the shared flag
                // back on; this view's own field changes only when the observer delivers that
                // value.
                if (!mSlideTouch) {
                    SlideProperties.setIsSlideTouch(true);
                }
                mOnTouchEvent.onTouchEvent(ev);
                break;
        }

        // Once enabled, every path returns false; the listener receives events through direct
        // calls instead.
        return false;
    }

    public final void handleDrag(MotionEvent ev) {
        int x = (int) ev.getRawX();
        // A drag starts only after the finger is more than 10 px from the down point, for
        // example raw x going from 100 to 111.
        if (!mDragging) {
            int xDiff = Math.abs(x - downX);
            if (xDiff > 10) {
                mDragging = true;
            }

        }
        // A drag detected while sliding is off still sets mDragging, but nothing is forwarded and
        // mIntercept stays false, so the children keep the gesture.
        if(mDragging && mSlideTouch){
            mOnTouchEvent.onTouchEvent(ev);
            if (!mIntercept) {
                mIntercept = true;
                L.info(TAG,"拦截事件!!!");
            }
        }
        // Updated on every move; the 10 px test compares against the down point.
        lastX = x;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true after a drag starts makes the framework route the rest of the gesture to
        // this layout instead of its children.
        return mIntercept || super.onInterceptTouchEvent(ev);
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each value published to SlideProperties.mSlideTouch is copied into mSlideTouch; every
        // call to this method registers one more observer.
        SlideProperties.mSlideTouch.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                setSlideTouch(value);
            }
        });
    }

    private boolean setSlideTouch(boolean value) {
        this.mSlideTouch = value;
        return value;
    }

    @Override
    public void setOnTouchEvent(LivingContainerLayout.OnTouchEvent onTouchEvent) {
        this.mOnTouchEvent = onTouchEvent;
    }
}
