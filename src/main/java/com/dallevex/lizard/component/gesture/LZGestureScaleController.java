/*
 * Scales a view evenly when two fingers pinch, clamps the scale between a minimum and a maximum,
 * and reports each new scale and the end of the pinch to the owning LZComponent. init must run
 * first, because it stores the component that setScale and the pointer-up path call. When the
 * second finger goes down the finger spacing is recorded, and each two-finger move turns the
 * change in spacing into a change in scale. reset and doubleTap instead animate the scale with a
 * ValueAnimator and do not notify the component.
 */
package com.dallevex.lizard.component.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.lizard.component.manager.LZComponent;

import java.math.BigDecimal;
import java.util.Map;

public class LZGestureScaleController implements ILZGestureController {
    /**
     * By default the pinch allows 1x to 3x, and double tap zooms to 3x.
     */
    public float mScaleMax = 3f;
    public float mScaleMin = 1f;
    public double mOldDist = 0;
    public double mMoveDist = 0;
    public boolean mDoubleTap = false;
    public float mDoubleTapScale = 3f;
    public LZComponent mComponent;

    @Override
    public void init(LZComponent component, Map<String, Object> data) {
        mComponent = component;
        if (data.containsKey("scaleMax")) {
            this.mScaleMax = ((Double) data.get("scaleMax")).floatValue();
        }
        if (data.containsKey("scaleMin")) {
            this.mScaleMin = ((Double) data.get("scaleMin")).floatValue();
        }
        if (data.containsKey("doubleTap")) {
            // The flag arrives as a Double and is on only when its integer part is 1.
            this.mDoubleTap = ((Double) data.get("doubleTap")).intValue() == 1;
        }
        if (data.containsKey("doubleTapScale")) {
            this.mDoubleTapScale = ((Double) data.get("doubleTapScale")).floatValue();
        }
    }

    @Override
    public boolean onTouchEvent(View root, MotionEvent e) {
        int pointerCount = e.getPointerCount();
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pointerCount == 2) {
                    mOldDist = spacing(e);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still counted, so 2 means the pinch is ending; the
                // component receives the final scale.
                if (pointerCount == 2) {
                    mComponent.onScaleEndAction(root.getScaleX());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 2) { //只处理双指缩放
                    mMoveDist = spacing(e);
                    // The spacing change divided by the view width is added to the scale: with
                    // width 500 and fingers spreading 100 px, 1.0 becomes 1.2. mOldDist is then
                    // updated so each move adds only its own change.
                    double delta = mMoveDist - mOldDist;
                    setScale(root, (float) (root.getScaleX() + delta / root.getWidth()));
                    mOldDist = mMoveDist;
                }
                break;
            default:
                break;
        }
        // 终止后续子控件的事件触发
        return true;
    }

    @Override
    public void reset(View root, Map<String, Object> params) {
        long duration = params.containsKey("duration") ? ((Double) params.get("duration")).longValue() : 300L;
        // Animates back to 1 over duration ms, which is 300 by default.
        setScaleAnimation(root, root.getScaleX(), 1f, duration);
    }

    private void setScaleAnimation(View root, float scaleFrom, float scaleTo, long duration) {
        // Skips the animation when the scale is already at the target.
        if (BigDecimal.valueOf(scaleFrom).compareTo(BigDecimal.valueOf(scaleTo)) == 0) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scaleFrom, scaleTo);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                root.setScaleX(progress);
                root.setScaleY(progress);
            }
        });
        valueAnimator.start();
    }

    private void setScale(View root, float scale) {
        // The scale is clamped to [mScaleMin, mScaleMax] before the component is told the value.
        if (scale < mScaleMin) {
            scale = mScaleMin;
        } else if (scale > mScaleMax) {
            scale = mScaleMax;
        }
        root.setScaleX(scale);
        root.setScaleY(scale);
        mComponent.onScaleAction(scale);
    }

    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            // Any other pointer count yields 0.
            return 0;
        }
    }

    public void doubleTap(View root) {
        // Does nothing unless the flag is on. At or above the double-tap scale the view returns to
        // 1; otherwise it zooms to that scale, in both cases over 300 ms.
        if (mDoubleTap) {
            if (root.getScaleX() >= mDoubleTapScale) {
                setScaleAnimation(root, root.getScaleX(), 1f, 300L);
            } else {
                setScaleAnimation(root, root.getScaleX(), mDoubleTapScale, 300L);
            }
        }
    }
}
