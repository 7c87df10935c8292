/*
 * Computes points on a quadratic Bézier curve for a property animator. The point given to the
 * constructor is the control point, and the animator supplies the start and end values.
 */
package com.duowan.kiwi.treasurebox.impl.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class AnimationEvaluator implements TypeEvaluator<PointF> {
    public final PointF mPointF;

    public AnimationEvaluator(PointF pointF) {
        mPointF = pointF;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        // The weights (1-f)², 2f(1-f) and f² always add to 1. At fraction 0.5, with start (0,0),
        // control (100,0) and end (100,100), this gives (75,25). A new PointF is returned for
        // every frame.
        pointF.x = (1 - fraction) * (1 - fraction) * startValue.x
                + 2 * fraction * (1 - fraction) * mPointF.x
                + fraction * fraction * endValue.x;
        pointF.y = (1 - fraction) * (1 - fraction) * startValue.y
                + 2 * fraction * (1 - fraction) * mPointF.y
                + fraction * fraction * endValue.y;
        return pointF;
    }

}
