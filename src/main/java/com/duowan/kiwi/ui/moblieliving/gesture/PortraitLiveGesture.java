/*
 * Turns raw touch streams into three kinds of callbacks: a single tap, and horizontal or vertical
 * drags that each have progress and stop events. attachToView installs a touch listener that feeds
 * every event to a GestureDetector whose listener is this object. onDown records the start
 * position, and onScroll locks a direction and reports progress. The stop is reported from the
 * touch listener on up or cancel, using the saved start position. scrollDirection and the down
 * coordinates are shared by every view this object is attached to.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class PortraitLiveGesture extends GestureDetector.SimpleOnGestureListener {

    public enum ScrollDirection {
        INVALID(-1), HORIZONTAL_LEFT(1), HORIZONTAL_RIGHT(2), VERTICAL_UP(3), VERTICAL_DOWN(4);
        public int value;

        ScrollDirection(int value) {
            this.value = value;
        }
    }

    public interface PraiseActionEvent {
        void onPraise();
    }

    public interface HorizontalScrollEvent {
        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isTLeft);
        void onStopHorizontalScroll(float distance, boolean isToLeft);
    }

    public interface VerticalScrollEvent {
        void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean isToBottom);
        void onStopVerticalScroll(float distance, boolean isToBottom);
    }

    public PraiseActionEvent praiseActionEvent;
    public HorizontalScrollEvent horizontalScrollEvent;
    public VerticalScrollEvent verticalScrollEvent;

    public GestureDetector detector;
    /**
     * INVALID between gestures. The first onScroll of a gesture sets it, and onDown and
     * reset(true) clear it.
     */
    public ScrollDirection scrollDirection = ScrollDirection.INVALID;

    public float downRawX = 0.f;
    public float downRawY = 0.f;

    public PortraitLiveGesture(Context context) {
        detector = new GestureDetector(context, this);
    }

    public void attachToView(View target) {
        // Replaces any touch listener already on target.
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null == detector) return false;

                // The stop callback must run before reset, because it uses downRawX or downRawY.
                // The distance is the current raw position minus the down position, so a drag from
                // x=500 to x=200 reports -300 with isToLeft true.
                if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                    if ((scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value)
                            && null != horizontalScrollEvent) {
                        horizontalScrollEvent.onStopHorizontalScroll(event.getRawX() - downRawX, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
                    } else if ((scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value || scrollDirection.value == ScrollDirection.VERTICAL_UP.value)
                            && null != verticalScrollEvent) {
                        verticalScrollEvent.onStopVerticalScroll(event.getRawY() - downRawY, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
                    }

                    // Returning the direction to INVALID makes the next gesture choose its
                    // direction again.
                    reset(true);
                }

                // onDown returns true, so the detector consumes ACTION_DOWN and the view keeps
                // receiving the rest of the gesture.
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * With force false only the down coordinates are cleared, and the current direction stays in
     * place.
     */
    public final void reset(boolean force) {
        downRawX = 0.f;
        downRawY = 0.f;

        if (force) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    /**
     * 点赞事件回调
     *
     * @param praiseActionEvent
     */
    public void setPraiseActionEvent(PraiseActionEvent praiseActionEvent) {
        this.praiseActionEvent = praiseActionEvent;
    }

    /**
     * 水平滑动回调
     *
     * @param horizontalScrollEvent
     */
    public void setHorizontalScrollEvent(HorizontalScrollEvent horizontalScrollEvent) {
        this.horizontalScrollEvent = horizontalScrollEvent;
    }

    /**
     * 垂直滑动回调
     *
     * @param verticalScrollEvent
     */
    public void setVerticalScrollEvent(VerticalScrollEvent verticalScrollEvent) {
        this.verticalScrollEvent = verticalScrollEvent;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrollDirection = ScrollDirection.INVALID;

        // These starting raw coordinates feed the stop distance computed in the touch listener.
        downRawX = e.getRawX();
        downRawY = e.getRawY();

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean isToLeftOrUp = false;
        if (null != e1 && null != e2) {
            // The direction is chosen once per gesture from the total movement since the down
            // event, and a tie in absolute distance counts as vertical. Example: moving from
            // (500,800) to (460,810) gives |dx|=40 against |dy|=10, so the drag is horizontal, and
            // 500>460 makes it HORIZONTAL_LEFT.
            if (scrollDirection.value == ScrollDirection.INVALID.value) {
                if (Math.abs(e1.getRawX() - e2.getRawX()) > Math.abs(e1.getRawY() - e2.getRawY())) {
                    updateDirection(e1.getRawX(), e2.getRawX(), true);
                } else {
                    updateDirection(e1.getRawY(), e2.getRawY(), false);
                }
            }

            if (ArkValue.debuggable()) {
                KLog.debug("PortraitLiveGesture",
                        "mScrollDirection.vale=%d",
                        scrollDirection.value);
            }

            // Once a gesture is horizontal it stays horizontal to its end.
            if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value
                    || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
                isToLeftOrUp = scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value;
                if (null != horizontalScrollEvent) {
                    horizontalScrollEvent.onHorizontalScroll(e1, e2, isToLeftOrUp);
                }
            } else if (null != verticalScrollEvent) {
                // The vertical direction is recomputed on every scroll, so dragging back past the
                // start flips it between up and down. This only happens while a vertical handler
                // is set.
                updateDirection(e1.getRawY(), e2.getRawY(), false);

                // True means moving down, which matches the isToBottom parameter of
                // onVerticalScroll.
                isToLeftOrUp = scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value;
                verticalScrollEvent.onVerticalScroll(e1, e2, isToLeftOrUp);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public final void updateDirection(float startPos, float endPos, boolean isHorizontal) {
        // Equal positions count as right or down.
        if (startPos > endPos) {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_LEFT : ScrollDirection.VERTICAL_UP;
        } else {
            scrollDirection = isHorizontal ? ScrollDirection.HORIZONTAL_RIGHT : ScrollDirection.VERTICAL_DOWN;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Clears the down coordinates but keeps the direction.
        reset(false);

        if (null != praiseActionEvent) {
            praiseActionEvent.onPraise();
        }

        return super.onSingleTapUp(e);
    }
}
