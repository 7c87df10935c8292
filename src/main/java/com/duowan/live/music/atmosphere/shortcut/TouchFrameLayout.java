/*
 * Turns the raw touch stream into drag and tap callbacks for an OnDragListener while still
 * dispatching every event to child views. Positions are read in screen coordinates, so deltas stay
 * correct while the listener moves the window under the finger. A drag starts once the finger
 * moves more than 10 pixels from the press point on either axis, and from then on
 * onInterceptTouchEvent takes events away from children. A release within 15 pixels of the press,
 * without a drag, counts as a tap.
 */
package com.duowan.live.music.atmosphere.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dallevex.live.sreenclear.api.SlideProperties;

public class TouchFrameLayout extends FrameLayout {

    /**
     * lastX and lastY hold the previous move point for deltas; downX and downY hold the press
     * point for the drag and tap thresholds.
     */
    public boolean mDragging;
    public int lastX, lastY, downX, downY;
    public OnDragListener mDragListener;

    public TouchFrameLayout(Context context) {
        super(context);
    }

    public TouchFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // Without a listener no state is tracked, and events go straight to super.
        if (mDragListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    downX = x;
                    downY = y;
                    mDragListener.onActionDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offsetX = x - lastX;
                    int offsetY = y - lastY;
                    // The move that crosses the threshold starts the drag but sends no delta.
                    // After a press at (100,100), a move to (112,106) calls startDrag, and a
                    // following move to (120,110) calls onDrag(8,4).
                    if (mDragging) {
                        mDragListener.onDrag(offsetX, offsetY);
                    }
                    if (!mDragging && (Math.abs(x - downX) > 10 || Math.abs(y - downY) > 10)) {
                        // The slide-touch flag is set false for the length of the drag and back to
                        // true when the drag ends.
                        SlideProperties.setIsSlideTouch(false);
                        mDragListener.startDrag();
                        mDragging = true;
                    }
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel is handled like a release, so a dragged container still gets stopDrag.
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        SlideProperties.setIsSlideTouch(true);
                        mDragListener.stopDrag();
                        mDragging = false;
                    } else if (Math.abs(x - downX) < 15 && Math.abs(y - downY) < 15) {
                        mDragListener.singleTap();
                    }
                    // onActionUp follows every release or cancel, after any stopDrag or singleTap.
                    mDragListener.onActionUp();
                    break;
            }
        }

        // Children still receive every event, so their own click handling keeps working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the framework send the child ACTION_CANCEL and deliver the later
        // events to this layout.
        if (mDragging) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setDragListener(OnDragListener dragListener) {
        mDragListener = dragListener;
    }


    /**
     * Callbacks arrive as onActionDown, then either startDrag with any onDrag calls and stopDrag,
     * or possibly singleTap, and finally onActionUp.
     */
    public interface OnDragListener {
        void startDrag();

        void onDrag(int dx, int dy);

        /**
         * 拖动结束
         */
        void stopDrag();

        void singleTap();

        void onActionDown();

        void onActionUp();
    }
}
