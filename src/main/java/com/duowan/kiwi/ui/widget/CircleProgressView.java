package com.duowan.kiwi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：从 startAngle 画到 endAngle，进度 0~100 决定画出的比例，颜色为起止两色的渐变。
 * setProgress(progress, true) 在 duration 毫秒内从当前进度走到目标进度，每一帧回调监听。
 */
public class CircleProgressView extends View {

    public static final int TYPE_STROKE = 0;
    public static final int TYPE_FILL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStartColor = Color.WHITE;
    private int mEndColor = Color.WHITE;
    private int mStartAngle = -90;
    private int mEndAngle = 270;
    private int mProgressWidth = 2;
    private int mDuration = 300;
    private int mProgressType = TYPE_STROKE;
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnProgressChangedListener mListener;

    public interface OnProgressChangedListener {
        void onProgressChanged(float currentProgress);
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    public void setProgress(float progress, boolean animate) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate) {
            updateProgress(progress);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, progress);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(animation -> updateProgress((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void updateProgress(float progress) {
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(progress);
        }
    }

    public float getProgress() {
        return mProgress;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public void setProgressType(int progressType) {
        mProgressType = progressType;
        invalidate();
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressWidth(int progressWidth) {
        mProgressWidth = progressWidth;
        invalidate();
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    public int getEndAngle() {
        return mEndAngle;
    }

    public void setEndAngle(int endAngle) {
        mEndAngle = endAngle;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mProgressType == TYPE_STROKE ? mProgressWidth / 2f : 0;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStyle(mProgressType == TYPE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaint.setStrokeWidth(mProgressWidth);
        SweepGradient gradient = new SweepGradient(mRect.centerX(), mRect.centerY(), mStartColor, mEndColor);
        Matrix matrix = new Matrix();
        matrix.setRotate(mStartAngle, mRect.centerX(), mRect.centerY());
        gradient.setLocalMatrix(matrix);
        mPaint.setShader(gradient);
        float sweep = (mEndAngle - mStartAngle) * Math.max(0, Math.min(mProgress, 100)) / 100f;
        canvas.drawArc(mRect, mStartAngle, sweep, mProgressType != TYPE_STROKE, mPaint);
    }
}
