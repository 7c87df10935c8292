/*
 * Lets a rightward, mostly horizontal drag that starts on a child be taken over and reported to a
 * DragListener. On ACTION_DOWN, onInterceptTouchEvent records the raw touch point. On a later move
 * that passes shouldStartDrag, it sets mIsDragging, fires onDragEnd and intercepts, so the rest of
 * the gesture reaches onTouchEvent. onTouchEvent then reports the x offset from the down point
 * through onDragStart on each move and through onDragMove on up or cancel, and clears the flag.
 * While the parent has a nonzero translationX, every event is intercepted.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class SwipeBackRelativeLayout extends RelativeLayout {
    public float mDownPointX = 0.0f;
    public float mDownPointY = 0.0f;
    public boolean mIsDragging = false;
    public DragListener mDragListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the parent is shifted sideways, children get no touches at all, even with no
        // listener set.
        if (isParentTranslated()) {
            return true;
        }
        if (!hasDragListener()) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the offset valid even though this view or its parent
                // moves during the drag.
                mDownPointX = ev.getRawX();
                mDownPointY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartDrag(ev, mDownPointX, mDownPointY)) {
                    mIsDragging = true;
                    // onDragEnd fires once, at the moment the drag is taken over, before any
                    // offset callbacks.
                    mDragListener.onDragEnd();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // A drag starts on a mostly horizontal move to the right that the listener accepts.
    public final boolean shouldStartDrag(MotionEvent ev, float downX, float downY) {
        // Example: down at (100, 200) and move to (160, 220) gives 100 < 160 and 60 > 20, so the
        // drag starts; moving to (90, 300) fails both checks.
        return mDragListener != null && mDragListener.onDragAccept(downX, downY) && !mIsDragging &&
                downX < ev.getRawX() &&
                Math.abs(downX - ev.getRawX()) > Math.abs(downY - ev.getRawY());
    }

    public final boolean hasDragListener() {
        return mDragListener != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!hasDragListener()) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    // Example: down x 100 and move x 180 reports 80.
                    mDragListener.onDragStart(ev.getRawX() - mDownPointX);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    // The flag is cleared first so the next gesture can start a new drag.
                    mIsDragging = false;
                    mDragListener.onDragMove(ev.getRawX() - mDownPointX);
                }
                break;

            default:
                break;
        }
        // With a listener set, every event is consumed, so this view keeps receiving the whole
        // gesture.
        return true;
    }

    public final boolean isParentTranslated() {
        // The cast assumes the parent is a View.
        View parent = (View) getParent();
        return parent != null && parent.getTranslationX() != 0;
    }

    public void setDragListener(DragListener dragListener) {
        mDragListener = dragListener;
    }

    public SwipeBackRelativeLayout(Context context) {
        super(context);
    }

    public SwipeBackRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
