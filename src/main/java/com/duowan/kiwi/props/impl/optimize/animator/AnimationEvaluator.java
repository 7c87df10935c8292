/*
 * Moves a PointF along a quadratic Bézier curve from the start value to the end value, bent toward
 * the control point given at construction; a ValueAnimator supplies the fraction t.
 */
package com.duowan.kiwi.props.impl.optimize.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class AnimationEvaluator implements TypeEvaluator<PointF> {

    public final PointF mPointF;

    public AnimationEvaluator(PointF point) {
        mPointF = point;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // A new point is made on each call; at t = 0.5 the result is 0.25·start + 0.5·control +
        // 0.25·end.
        PointF pointF = new PointF();
        pointF.x = startValue.x * (1 - t) * (1 - t)
                + 2 * mPointF.x * (1 - t) * t
                + endValue.x * t * t;
        pointF.y = startValue.y * (1 - t) * (1 - t)
                + 2 * mPointF.y * (1 - t) * t
                + endValue.y * t * t;
        return pointF;
    }

}
