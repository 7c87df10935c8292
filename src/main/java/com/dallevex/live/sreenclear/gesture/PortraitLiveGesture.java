/*
 * Turns raw touch events into a scroll direction per gesture and forwards drags, releases and taps
 * to optional listener callbacks. handleTouchEvent is the entry point: it reports a release to the
 * listener for the current direction, then hands every event to a GestureDetector whose callbacks
 * are this class. onDown records the touch origin and clears the direction, onScroll picks the
 * direction on its first call, and a release or cancel resets both.
 */
package com.dallevex.live.sreenclear.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.auk.util.L;

public class PortraitLiveGesture extends GestureDetector.SimpleOnGestureListener {

    public GestureDetector gestureDetector;
    public HorizontalScrollEvent horizontalScrollEvent;
    public VerticalScrollEvent verticalScrollEvent;
    public SingleTapUpEvent singleTapUpEvent;

    /**
     * INVALID means no direction has been picked for the current gesture; onScroll only chooses a
     * new one while this holds.
     */
    public ScrollDirection scrollDirection = ScrollDirection.INVALID;

    // 手指触摸时的X 与 Y值
    public float downX = 0.0F;
    public float downY = 0.0F;

    public PortraitLiveGesture(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Returns the detector's result, which is true for a down event because onDown returns true,
     * so a caller's onTouchEvent keeps getting the gesture; false only when there is no detector.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            return false;
        }
        // 处理滑动手指抬起的回吸动画
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            // The stop callbacks run before resetScroll, so direction and down position still
            // belong to this gesture; downX 300 and a release at rawX 100 give a translation of
            // -200 with isLeft true.
            if ((scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) && horizontalScrollEvent != null) {
                horizontalScrollEvent.onStopHorizontalScroll(event.getRawX() - downX,
                        scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            } else if (scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value || scrollDirection.value == ScrollDirection.VERTICAL_UP.value) {
                if (verticalScrollEvent != null) {
                    verticalScrollEvent.onStopVerticalScroll(event.getRawY() - downY, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
                }
            }
            // The reset comes before the detector sees the release, so a tap-up callback fired
            // from it already sees INVALID.
            resetScroll(true);
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 重置滑动的方向
     *
     * @param reset true:重置，false：不重置
     */
    public final void resetScroll(boolean reset) {
        downX = 0.0f;
        downY = 0.0f;
        if (reset) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    public void setHorizontalScrollEvent(HorizontalScrollEvent horizontalScrollEvent) {
        this.horizontalScrollEvent = horizontalScrollEvent;
    }

    public void setSingleTapUpEvent(SingleTapUpEvent tapUpEvent) {
        this.singleTapUpEvent = tapUpEvent;
    }

    /**
     * Equal positions fall to the else branch, so a zero move counts as right or down.
     */
    public final void updateScrollDirection(float downPosition, float currPosition, boolean isHorizontal) {
        if (downPosition > currPosition) {
            // 横向
            if (isHorizontal) {
                scrollDirection = ScrollDirection.HORIZONTAL_LEFT;
            } else {
                // 竖向
                scrollDirection = ScrollDirection.VERTICAL_UP;
            }
        } else {
            // 横向
            if (isHorizontal) {
                scrollDirection = ScrollDirection.HORIZONTAL_RIGHT;
            } else {
                scrollDirection = ScrollDirection.VERTICAL_DOWN;
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // 每次触摸的初始值为无效，减少因为其他原因导致的异常
        scrollDirection = ScrollDirection.INVALID;

        downX = e.getRawX();
        downY = e.getRawY();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        L.info("PortraitLiveGesture", "onScroll");
        // 开始滑动时没有记录初始位置
        if (e1 == null || e2 == null) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        boolean isHorizontal = false;

        // e1 at (100, 500) and e2 at (40, 520) move 60 across and 20 down, so the direction
        // becomes HORIZONTAL_LEFT and stays so until the next down or release.
        if (scrollDirection.value == ScrollDirection.INVALID.value) {
            // 用来判断横向还是竖向滑动
            if (Math.abs(e1.getRawX() - e2.getRawX()) > Math.abs(e1.getRawY() - e2.getRawY())) {
                isHorizontal = true;
                updateScrollDirection(e1.getRawX(), e2.getRawX(), isHorizontal);
            } else {
                isHorizontal = false;
                updateScrollDirection(e1.getRawY(), e2.getRawY(), isHorizontal);
            }
        }
        if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value ||
                scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
            if (horizontalScrollEvent != null) {
                horizontalScrollEvent.onHorizontalScroll(e1, e2, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            }
        } else {
            if (verticalScrollEvent != null) {
                // Unlike the horizontal case, the vertical direction is recomputed on every scroll
                // from the start point, so isDown follows where the finger is now relative to
                // where it went down; isHorizontal is always false on this path.
                updateScrollDirection(e1.getRawY(), e2.getRawY(), isHorizontal);
                verticalScrollEvent.onVerticalScroll(e1, e2, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Passing false clears the down position but keeps the direction; a release has already reset
     * everything in handleTouchEvent.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        // 对未滑动操作做出重置
        resetScroll(false);
        if (singleTapUpEvent != null) {
            singleTapUpEvent.onSingleTapUp(ev);
        }
        return super.onSingleTapUp(ev);
    }

    public interface HorizontalScrollEvent {

        void onHorizontalScroll(MotionEvent e1, MotionEvent e2, boolean isLeft);

        void onStopHorizontalScroll(float translation, boolean isLeft);

    }

    public interface VerticalScrollEvent {

        /**
         * 竖向滑动过程中立即执行
         *
         * @param isDown
         */
        void onVerticalScroll(MotionEvent e1, MotionEvent e2, boolean isDown);


        void onStopVerticalScroll(float yAxis, boolean isDown);
    }

    public interface SingleTapUpEvent {

        public void onSingleTapUp(MotionEvent ev);
    }


    public enum ScrollDirection {
        INVALID(-1),
        HORIZONTAL_LEFT(1),
        HORIZONTAL_RIGHT(2),
        VERTICAL_UP(3),
        VERTICAL_DOWN(4),
        ;

        /**
         * Compared instead of the constants themselves; each constant has a distinct value, so
         * both comparisons agree.
         */
        public int value;

        private ScrollDirection(int value) {
            this.value = value;
        }
    }


}
