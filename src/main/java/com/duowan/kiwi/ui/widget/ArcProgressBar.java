package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 圆弧进度条: 底弧 (unfinished) 上按 progress/max 画完成部分 (finished); 弧的张角为 arcAngle 度。
 */
public class ArcProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float strokeWidth;
    @ColorInt
    private int finishedStrokeColor = Color.WHITE;
    @ColorInt
    private int unfinishedStrokeColor = Color.GRAY;
    private float arcAngle = 270f;
    private int max = 100;
    private float progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setFinishedStrokeColor(@ColorInt int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(@ColorInt int color) {
        unfinishedStrokeColor = color;
        invalidate();
    }

    public void setArcAngle(float angle) {
        arcAngle = angle;
        invalidate();
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // 整圆从正上方开始, 否则开口朝下居中
        float startAngle = arcAngle >= 360f ? 270f : 270f - arcAngle / 2f;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(oval, startAngle, arcAngle, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(oval, startAngle, arcAngle * progress / max, false, paint);
    }
}
