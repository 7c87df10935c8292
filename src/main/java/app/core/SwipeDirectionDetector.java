/*
 * Classifies a touch stream into click, swipe up, swipe down or none, one MotionEvent at a time,
 * keeping between calls the down point, the point of the last reported swipe and the previous
 * action. In land mode it measures along raw Y, otherwise along raw X. Events must arrive in order
 * from ACTION_DOWN, since MOVE and UP measure from the points that DOWN stores.
 */
package app.core;

import android.view.MotionEvent;

/**
 * 用于检查滑动方向的检测器
 *
 */
public class SwipeDirectionDetector {

    /**
     * touchSlop is the distance along the axis a MOVE must exceed, from the last reported point,
     * to report a direction; tapSlop is the largest down-to-up distance still taken as a click.
     */
    public int touchSlop;
    public int tapSlop;

    /**
     * Lets an UP right after a DOWN count as a click.
     */
    public int lastAction = -1;//上一次触发的动作
    public float lastX = -1;
    public float lastY = -1;

    public float downX = -1;
    public float downY = -1;

    /**
     * Reset on each call, so the result describes only the current event.
     */
    public int direction = DIRECTION_NONE;

    public SwipeDirectionDetector(int touchSlop, int tapSlop) {
        this.touchSlop = touchSlop;
        this.tapSlop = tapSlop;
    }

    /**
     * 滑动手势结果
     */
    public static final int DIRECTION_NONE = 4;//手势错误或手势不完整
    public static final int DIRECTION_UP = 2;//滑动距离为正
    public static final int DIRECTION_DOWN = 3;//滑动距离为负
    public static final int DIRECTION_CLICK = 1;//手势点击

    public int detectDirection(MotionEvent ev, boolean isLandMode) {
        direction = DIRECTION_NONE;
        int currentAction = ev.getAction();
        float currentX = ev.getRawX();
        float currentY = ev.getRawY();

        if (currentAction == MotionEvent.ACTION_DOWN) {
            lastX = currentX;
            lastY = currentY;
            downX = currentX;
            downY = currentY;
        } else if (currentAction == MotionEvent.ACTION_MOVE) {
            // Signed distance; small moves leave the last point alone, so they add up. In portrait
            // with touchSlop 10, x moving from 100 to 115 gives 15, DIRECTION_UP, and the next
            // MOVE measures from 115.
            float absDistance = isLandMode ? (currentY - lastY) : (currentX - lastX);
            if (Math.abs(absDistance) > touchSlop) {
                direction = absDistance > 0 ? DIRECTION_UP : DIRECTION_DOWN;
                lastX = currentX;
                lastY = currentY;
            }
        } else if (currentAction == MotionEvent.ACTION_UP) {
            // An UP with no MOVE between it and the DOWN.
            if (lastAction == MotionEvent.ACTION_DOWN) {
                direction = DIRECTION_CLICK;
            }
            if (direction == DIRECTION_NONE) {
                // Total distance from the down point: with tapSlop 20, down at x 100 and up at 112
                // is a click, and larger moves give none on UP.
                float upAbsDistance = isLandMode ? currentY - downY : currentX - downX;
                if (Math.abs(upAbsDistance) < tapSlop) {
                    direction = DIRECTION_CLICK;
                }
            }
        }
        // Every action is stored, including ones not handled above, which then give
        // DIRECTION_NONE.
        lastAction = currentAction;
        return direction;
    }
}
