/*
 * Resolves the drag conflict of a horizontal list inside a vertical scroller. On touch down it
 * asks the parent not to intercept, so the list owns the gesture. Once a move turns mostly
 * vertical, it gives the gesture back to the parent.
 */
package com.duowan.kiwi.ui.cardswipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;

/**
 * 处理外层是竖向recyclerview，内层是横向recyclerview的滑动冲突
 */
public class HorizontalConflictRecyclerView extends KiwiHorizontalListView{
    public float mLastMotionX;
    public float mLastMotionY;

    public HorizontalConflictRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the travel since the down point. For example, with a touch slop of 16, dx 5 and dy
     * 30 count as vertical; dx 5 and dy 10 do not, because 10 is still within the slop.
     */
    public final boolean isVerticalScroll(MotionEvent ev, float lastMotionX, float lastMotionY) {
        float y = ev.getY();
        float x = ev.getX();

        float dx = x - lastMotionX;
        float dy = y - lastMotionY;

        if (Math.abs(dy) > Math.abs(dx)
                && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point stays fixed for the whole gesture, since ACTION_MOVE never
                // updates it, so the test always measures the total travel from the first touch.
                mLastMotionY = ev.getY();
                mLastMotionX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isVerticalScroll(ev, mLastMotionX, mLastMotionY)) {
                    // Returning false drops this move from the list, and letting the parent
                    // intercept again allows it to take over the rest of the vertical gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
