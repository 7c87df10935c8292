/*
 * Draws a ring progress indicator: a full background circle, a colored arc that sweeps clockwise
 * from the top, and the percentage as centered text. Each onDraw reads every field, and the
 * setters only store values, so changes appear the next time the view draws. Sizes default to
 * dimension resources from the application context, and colors default to fixed parsed hex values.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

import app.core.MathUtils2;

public class CircleProgressBar extends View {
    public Paint mPaint;
    /**
     * 进度条的宽度
     */
    public int mCircleWidth = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166026);

    /**
     * 进度背景的颜色
     */
    public int mProgressBgColor = Color.parseColor("#EEEFF0");

    /**
     * 进度条的颜色
     */
    public int mProgressColor = Color.parseColor("#FFA900");

    /**
     * 进度文本的颜色
     */
    public int mProgressTextColor = Color.parseColor("#444444");

    /**
     * 进度文本的大小
     */
    public int mProgressTextSize = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165570);

    /**
     * 最大进度
     */
    public int mMaxProgress = 100;

    /**
     * 进度条的进度
     */
    public int mProgress = 0;


    /**
     * Resolved once when the class loads. The first value insets the ring from the view edges; the
     * second moves the text baseline below the center.
     */
    public static final int DP_PROGRESS_PADDING = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165659);
    public static final int DP_TEXT_PADDING = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070);

    /**
     * One rectangle, created in initPaint, is reused across draws to bound the progress arc.
     */
    public RectF mRectF;

    public CircleProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        // Center alignment makes drawText treat x as the middle of the text, and the round cap
        // rounds the arc's ends.
        mPaint = new Paint();
        // 开启抗锯齿
        mPaint.setAntiAlias(true);
        // 文本居中
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 设置绘制的笔圆角
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mRectF = new RectF();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int allH = getHeight();

        // 设置底部轮廓线宽度
        mPaint.setStrokeWidth(mCircleWidth);
        // 设置画边框
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置底部轮廓颜色
        mPaint.setColor(mProgressBgColor);
        float centerX = width / 2f;
        float centerY = allH / 2f;
        // The radius comes from the width only, while the arc's rectangle uses the height too, so
        // the two line up only in a square view.
        float radius = centerX - DP_PROGRESS_PADDING;
        // 画圆形的底部轮廓
        canvas.drawCircle(centerX, centerY, radius, mPaint);



        // 设置进度轮廓颜色
        mPaint.setColor(mProgressColor);
        // 设置外切矩形
        mRectF.left = DP_PROGRESS_PADDING;
        mRectF.top = DP_PROGRESS_PADDING;
        mRectF.right = width - DP_PROGRESS_PADDING;
        mRectF.bottom = allH - DP_PROGRESS_PADDING;
        // 算出扫过的角度
        double value = (mProgress * 1.0) / MathUtils2.maxInt(mMaxProgress, 1);
        double v = 360 * value;
        canvas.drawArc(mRectF, -90, (int) v, false, mPaint);

        // 设置实心
        mPaint.setStyle(Paint.Style.FILL);
        // 设置文字的颜色
        mPaint.setColor(mProgressTextColor);
        // 设置文字的大小
        mPaint.setTextSize(mProgressTextSize);
        int pron = (int) (value * 100);
        // The baseline sits DP_TEXT_PADDING below the vertical center so the text looks centered
        // in the ring.
        canvas.drawText(pron + "%", centerX, centerY + DP_TEXT_PADDING, mPaint);
    }

    /**
     * 设置绘制的进度条宽度
     *
     * @param circleWidth
     */
    public void setCircleWidth(int circleWidth) {
        mCircleWidth = circleWidth;
    }

    /**
     * 设置进度条最大进度
     *
     * @param maxProgress
     */
    public void setMaxProgress(int maxProgress) {
        // Values of 0 or less are treated as 1 when the ring is drawn.
        mMaxProgress = maxProgress;
    }

    /**
     * 设置绘制的进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }

    /**
     * 设置绘制的底部轮廓颜色
     *
     * @param progressBgColor
     */
    public void setProgressBgColor(int progressBgColor) {
        mProgressBgColor = progressBgColor;
    }

    /**
     * 设置绘制的进度轮廓颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    /**
     * 设置绘制的文字颜色
     *
     * @param progressTextColor
     */
    public void setProgressTextColor(int progressTextColor) {
        mProgressTextColor = progressTextColor;
    }

    /**
     * 设置绘制的文字大小
     *
     * @param progressTextSize
     */
    public void setProgressTextSize(int progressTextSize) {
        mProgressTextSize = progressTextSize;
    }
}
