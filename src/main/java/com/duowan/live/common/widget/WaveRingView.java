/*
 * Variant of WaveView that draws each circle filled, with alpha capped at 77. It steps the shared
 * max radius through a cycle of factors as circles are added.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

public class WaveRingView extends WaveView{
    public float factor = 0.55f;

    public WaveRingView(Context context) {
        super(context);
    }

    public WaveRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * addCircle calls this once per new circle. The factor goes 0.61, 0.67, 0.73, then 0.79 passes
     * 0.78 and resets to 0.6.
     */
    @Override
    public float getRadiusFactor() {
        factor = factor + 0.06f;
        if (factor > 0.78f) {
            factor = 0.6f;
        }
        return factor;
    }

    @Override
    public void drawWave(Paint mPaint, Canvas canvas, WaveCircle circle) {
        circle.setMaxAlpha(77f);
        long current = System.currentTimeMillis();
        long startTime = circle.getStartTime();
        long diff = current - startTime;
        float time = (diff * 1.0f) / getDuration();

        Interpolator interpolator = getInterpolator();
        float radius = circle.computeRadius(interpolator, getInitialRadius(), getMaxRadius(), time);
        int alpha = circle.computeAlpha(interpolator, time);
        mPaint.setAlpha(alpha);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
    }

    /**
     * Unlike the base version, this requests a redraw after every frame, even when no circles
     * remain.
     */
    @Override
    public void scheduleInvalidate() {
        invalidate();
    }
}
