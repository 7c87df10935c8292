/*
 * Draws a circular progress indicator with three parts: a full background ring, a coloured arc for
 * the progress fraction, and the percentage text in the middle. A single Paint is reused for all
 * three, so onDraw sets stroke, style and colour before each part. The setters only store values
 * and do not redraw; callers must call invalidate afterwards, as the dialog's updateProgress does.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;

import app.core.FallbackValues;

public class CircleProgressBar extends View {

    /**
     * Resolved from the global context when the class loads, so every instance shares these
     * paddings.
     */
    public static final int DP_PROGRESS_PADDING = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166567);
    public static final int DP_TEXT_PADDING = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166978);

    public Paint mPaint;
    public RectF mRectF;
    //圆环宽度
    public int mCircleWidth = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166933);
    //进度环背景色
    public int mProgressBgColor = Color.parseColor("#EEEFF0");
    //进度环颜色
    public int mProgressColor = Color.parseColor("#FFA900");
    //进度文字颜色
    public int mProgressTextColor = Color.parseColor("#444444");
    //进度文字大小
    public int mProgressTextSize = ArkValue.gContext.getResources().getDimensionPixelOffset(2131166478);

    //最大进度值
    public int mMaxProgress = 100;
    //当前进度
    public int mProgress = 0;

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
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        mPaint.setStrokeWidth(mCircleWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        //画环形背景
        mPaint.setColor(mProgressBgColor);
        // The ring's radius comes from the width alone, so in a non-square view the ring follows
        // half the width.
        canvas.drawCircle(centerX, centerY, centerX - DP_PROGRESS_PADDING, mPaint);

        //画进度
        mPaint.setColor(mProgressColor);
        mRectF.left = DP_PROGRESS_PADDING;
        mRectF.top = DP_PROGRESS_PADDING;
        mRectF.right = getWidth() - DP_PROGRESS_PADDING;
        mRectF.bottom = getHeight() - DP_PROGRESS_PADDING;

        // Example: progress 30 of max 40 gives 0.75, so the sweep is 270 degrees and the text
        // reads "75%". The divisor goes through FallbackValues.orDefaultInt with 1 as the
        // fallback.
        double progressPercent = mProgress * 1d / FallbackValues.orDefaultInt(mMaxProgress, 1);

        //画进度圆环
        canvas.drawArc(mRectF,
            -90,
            (int) (360 * progressPercent),
            false,
            mPaint);

        // Switches to fill for the text; the next onDraw sets stroke again before drawing the
        // rings.
        mPaint.setStyle(Paint.Style.FILL);
        //画进度百分比文字
        mPaint.setColor(mProgressTextColor);
        mPaint.setTextSize(mProgressTextSize);
        // The percentage is cut off, not rounded. The CENTER alignment from initPaint centres the
        // text on centerX, and the baseline sits DP_TEXT_PADDING below centerY.
        canvas.drawText((int) (progressPercent * 100) + "%",
            centerX,
            centerY + DP_TEXT_PADDING,
            mPaint);
    }

    public void setCircleWidth(int circleWidth) {
        mCircleWidth = circleWidth;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setProgressBgColor(int progressBgColor) {
        mProgressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        mProgressTextColor = progressTextColor;
    }

    public void setProgressTextSize(int progressTextSize) {
        mProgressTextSize = progressTextSize;
    }
}
