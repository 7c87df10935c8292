/*
 * Draws a ring-shaped percentage indicator: a full circle in the back colour, and an arc in the
 * forward colour sweeping clockwise from the top. Stroke width, colours, starting percent and
 * radius come from XML attributes. onMeasure fixes the view's size, onDraw fits the ring inside
 * that size, and setPercent changes the value and redraws.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.DensityUtil;

public class CircleProgressView extends View {

    public static final int MAX = 100;

    //圆环绘制区域
    public RectF mRect = new RectF();

    // X,Y轴的中心点
    public float x, y;

    //笔宽
    public float mStrokeWidth;
    //百分比
    public int mCurPercent;
    public int mBackColor;
    public int mForwardColor;

    public Paint mBackPaint;
    public Paint mForwardPaint;
    public float mRadius;

    /**
     * Sweep in degrees, recomputed from mCurPercent on every draw.
     */
    public int mEndAngle;
    //控件宽
    public int mWidth;
    //控件高度
    public int mHeight;
    public int mPercent;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 4 is the stroke width (default 2 dp), 2 the starting percent, 0 and 1 the back and
        // forward colours, and 3 the radius (default 16 dp).
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{2130968701, 2130969430, 2130970092, 2130970237, 2130970580}, defStyleAttr, 0);
        mStrokeWidth = ta.getDimension(4, DensityUtil.dip2px(context, 2));
        mCurPercent = ta.getInteger(2, 0);
        mBackColor = ta.getColor(0, 0xffafb4db);
        mForwardColor = ta.getColor(1, 0xff6950a1);
        mRadius = (float) ta.getDimensionPixelSize(3, DensityUtil.dip2px(context, 16));

        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStrokeWidth(mStrokeWidth);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(mBackColor);

        mForwardPaint = new Paint();
        mForwardPaint.setAntiAlias(true);
        mForwardPaint.setStrokeWidth(mStrokeWidth);
        mForwardPaint.setStyle(Paint.Style.STROKE);
        mForwardPaint.setColor(mForwardColor);

        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Inset by half the stroke plus one pixel so the stroke stays inside the view: a 64 px
        // view with a 4 px stroke gives a rect from 3 to 61.
        mRect.set(mStrokeWidth / 2 + 1, mStrokeWidth / 2 + 1, mWidth - mStrokeWidth / 2 - 1, mHeight - mStrokeWidth / 2 - 1);
        canvas.drawArc(mRect, 270, 360, false, mBackPaint);
        // Each percent is 3.6 degrees, so 25 gives 90, a quarter of the ring from twelve to three
        // o'clock.
        mEndAngle = (int) (mCurPercent * 3.6);
        canvas.drawArc(mRect, 270, mEndAngle, false, mForwardPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Exact sizes are used as given, and the radius becomes half the width.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            mRadius = widthSize / 2;
            x = mRadius;
            y = heightSize / 2;
            mWidth = widthSize;
            mHeight = heightSize;
        }
        // When both dimensions are at-most, the size is the diameter: a 32 px radius gives a 64 by
        // 64 view.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            mWidth = (int) (2 * mRadius);
            mHeight = (int) (2 * mRadius);
            x = mRadius;
            y = mRadius;
        }
        // For any other mix of modes the previous mWidth and mHeight are kept, and these start at
        // 0.
        setMeasuredDimension(mWidth, mHeight);
    }


    public void setPercent(int percent) {
        // Only the upper bound is checked. A value over 100 is reported to BaseApi.crashIfDebug
        // and then clamped to 100; values below zero pass through unchanged.
        if (percent > MAX) {
            String msg = "percent must less than MAX! percent=" + percent;
            BaseApi.crashIfDebug(new IllegalArgumentException(msg), msg);
            percent = MAX;
        }
        mCurPercent = percent;
        invalidate();
    }
}
