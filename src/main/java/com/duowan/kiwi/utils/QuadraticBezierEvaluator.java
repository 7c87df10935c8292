/*
 * Animator TypeEvaluator that moves a PointF along a quadratic Bézier curve from the start value
 * to the end value, bent toward a control point fixed at construction.
 */
package com.duowan.kiwi.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class QuadraticBezierEvaluator implements TypeEvaluator<PointF> {

    /**
     * Shared by every evaluate call.
     */
    public PointF mControlPoint;

    public QuadraticBezierEvaluator(PointF point){
        this.mControlPoint=point;
    }

    //贝塞尔曲线方程
    public PointF getBezierPointForQuadratic(float t, PointF startValue,
                                             PointF control, PointF endValue) {
        PointF point = new PointF();
        // Per axis (1-t)²·P0 + 2t(1-t)·C + t²·P1; example t=0.5, start 0, control 100, end 0 gives
        // 50, while t=0 and t=1 give the endpoints.
        point.x = startValue.x * ((1 - t) * (1 - t)) + 2 * t * (1 - t)
                * control.x + t * t * endValue.x;
        point.y = startValue.y * ((1 - t) * (1 - t)) + 2 * t * (1 - t)
                * control.y + t * t * endValue.y;
        return point;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Returns a new PointF on each call.
        return getBezierPointForQuadratic(t, startValue, mControlPoint, endValue);
    }
}
