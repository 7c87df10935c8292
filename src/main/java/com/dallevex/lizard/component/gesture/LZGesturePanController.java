/*
 * Drags a view by its translation, keeps it inside configured X and Y bounds, and can animate it
 * back to its origin. init reads the bounds once. onTouchEvent records the finger position and
 * translation at ACTION_DOWN, then on each ACTION_MOVE passes the new translation to move, which
 * clamps and applies it. A second finger switches dragging off until the next ACTION_DOWN. reset
 * does not depend on touch state and eases the translation to zero with a ValueAnimator.
 */
package com.dallevex.lizard.component.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.lizard.component.manager.LZComponent;

import java.math.BigDecimal;
import java.util.Map;

public class LZGesturePanController implements ILZGestureController {
    /**
     * Bounds default to 0, so an axis whose min and max were never set is held at translation 0.
     */
    public float mOffsetMinX;
    public float mOffsetMaxX;
    public float mOffsetMinY;
    public float mOffsetMaxY;
    public float mDownX;
    public float mDownY;
    public float mDownTranslationX;
    public float mDownTranslationY;
    /**
     * Starting offsets captured by reset and read by its animation listener.
     */
    public BigDecimal currOffsetX, currOffsetY;
    public boolean enable = false;

    @Override
    public void init(LZComponent component, Map<String, Object> data) {
        // Each value must be a Double or the cast throws; an absent key leaves the earlier bound
        // in place.
        if (data.containsKey("offsetMinX")) {
            this.mOffsetMinX = ((Double) data.get("offsetMinX")).floatValue();
        }
        if (data.containsKey("offsetMaxX")) {
            this.mOffsetMaxX = ((Double) data.get("offsetMaxX")).floatValue();
        }
        if (data.containsKey("offsetMinY")) {
            this.mOffsetMinY = ((Double) data.get("offsetMinY")).floatValue();
        }
        if (data.containsKey("offsetMaxY")) {
            this.mOffsetMaxY = ((Double) data.get("offsetMaxY")).floatValue();
        }
    }

    public void move(View root, float x, float y) {
        if (!enable) {
            return;
        }
        // Each axis is clamped on its own: with min -50 and max 50, a request of 80 becomes 50.
        if (x < mOffsetMinX) {
            x = mOffsetMinX;
        } else if (x > mOffsetMaxX) {
            x = mOffsetMaxX;
        }
        if (y < mOffsetMinY) {
            y = mOffsetMinY;
        } else if (y > mOffsetMaxY) {
            y = mOffsetMaxY;
        }
        root.setTranslationX(x);
        root.setTranslationY(y);
    }

    @Override
    public boolean onTouchEvent(View root, MotionEvent e) {
        // Returns false on the first multi-pointer event after disabling, so move ignores the rest
        // of that gesture.
        if (enable && e.getPointerCount() > 1) {
            enable = false;
            return false;
        }
        // getAction is not masked, so pointer down and up events that carry an index fall into
        // default.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getRawX();
                mDownY = e.getRawY();
                mDownTranslationX = root.getTranslationX();
                mDownTranslationY = root.getTranslationY();
                enable = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger travel to the starting translation: down at raw x 100 with
                // translation 20, now at 150, gives 70.
                float translationX = mDownTranslationX + e.getRawX() - mDownX;
                float translationY = mDownTranslationY + e.getRawY() - mDownY;
                move(root, translationX, translationY);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // 返回true 终止后续子控件的事件触发
        return true;
    }

    @Override
    public void reset(View root, Map<String, Object> params) {
        // Duration is in milliseconds and is 300 when absent; if given, it must be a Double.
        long duration = params.containsKey("duration") ? ((Double) params.get("duration")).longValue() : 300L;
        currOffsetX = BigDecimal.valueOf(root.getTranslationX());
        currOffsetY = BigDecimal.valueOf(root.getTranslationY());
        // Progress runs from 1 to 0, so each frame sets a smaller share of the offset and the last
        // frame sets 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                // An axis that is already at 0 is left untouched.
                if (currOffsetX.compareTo(BigDecimal.valueOf(0)) != 0) {
                    root.setTranslationX(currOffsetX.floatValue() * progress);
                }
                if (currOffsetY.compareTo(BigDecimal.valueOf(0)) != 0) {
                    root.setTranslationY(currOffsetY.floatValue() * progress);
                }
                // When the final frame arrives, the stored offsets are set to zero.
                if (BigDecimal.valueOf(progress).compareTo(BigDecimal.valueOf(0)) == 0) {
                    currOffsetX = BigDecimal.valueOf(0);
                    currOffsetY = BigDecimal.valueOf(0);
                }
            }
        });
        valueAnimator.start();
    }
}
