/*
 * Draws a round progress gauge whose fill level is shown by two scrolling water waves. The
 * constructor reads styled attributes first, then builds the paints and the circle clip path from
 * the derived diameter, so that order must hold. Each onDraw clips to the circle and paints a pale
 * background. It then fills a translucent back wave and a gradient front wave, both on the
 * baseline from getWaveY, and strokes two rings. The first draw also starts an endless animator
 * that shifts both waves through mMoveX and invalidates the view, and detaching cancels it and
 * clears the flag so the next attach starts it again.
 */
package com.duowan.kiwi.waterwaveprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.MathUtils2;

public class DoubleWaveProgressView extends View {

    public static final int DEFAULT_MAX_PROGRESS = 100;
    public static final int DEFAULT_RADIUS = 50;
    public static final int DEFAULT_BORDER_WIDTH = 2;
    public static final int DEFAULT_WAVE_HEIGHT = 5;

    public Paint mBgPaint;//外圈画笔
    public Paint mCirclePaint;//用来画边框的画笔
    public Paint mWavePaint;//前段波浪画笔,渐变色
    public Paint mBgWavePaint;//后端波浪画笔
    public Path mBerzierPath;//水浪的bezier曲线path
    public Path mCirclePath;//用来画圆的path

    public int mBorderColor;//边框线颜色
    public int mWaveColor;//前段波浪颜色
    public int mBgWaveColor;//后段波浪颜色
    public int mProgress;//进度 0~100
    public int borderWidth;//边框线宽度
    public int mRadius = DEFAULT_RADIUS;//view的大小由半径决定
    public int mWaveHeight;//波浪的高度，就是振幅啦
    /**
     * Equals the diameter (2 * mRadius) and serves as the view's width and height and as the unit
     * for the wave length.
     */
    public int mProgressHeight;//进度部分的高度，view的大小由半径决定
    public ValueAnimator mAnimator;//波浪平移动画
    /**
     * Horizontal shift of both waves in pixels, from 0 to 2 * mProgressHeight, written by the
     * animator.
     */
    public int mMoveX = 0; //X轴的偏移
    /**
     * Set on the first draw so the animator starts once per attachment; cleared again in
     * onDetachedFromWindow.
     */
    public boolean isStartAnimation = false;

    public DoubleWaveProgressView(Context context) {
        this(context, null);
    }

    public DoubleWaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleWaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);

        initPaints();

        initPaths();
    }


    /**
     * dp转换成px
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaterWaveProgressView);

        // The fallback is 50 raw pixels, not dp, because getDimensionPixelSize returns the default
        // unchanged.
        mRadius = typedArray.getDimensionPixelSize(R.styleable.WaterWaveProgressView_radius, DEFAULT_RADIUS);
        // The paint gradient, the measured size and the wave geometry all read this value, so it
        // must be set before initPaints and initPaths run.
        mProgressHeight = mRadius * 2;
        mBgWaveColor = typedArray.getColor(R.styleable.WaterWaveProgressView_water_bg_color, 0x4dffc11b);
        mBorderColor = typedArray.getColor(R.styleable.WaterWaveProgressView_border_color, 0xffffa900);
        borderWidth = typedArray.getDimensionPixelOffset(R.styleable.WaterWaveProgressView_border_width, dpToPx(DEFAULT_BORDER_WIDTH));
        mWaveHeight = typedArray.getDimensionPixelSize(R.styleable.WaterWaveProgressView_wave_height, dpToPx(DEFAULT_WAVE_HEIGHT));
        mProgress = typedArray.getInteger(R.styleable.WaterWaveProgressView_progress, 0);

        typedArray.recycle();
    }

    public final void initPaints() {
        mWavePaint = new Paint();
        // The gradient runs diagonally from the top-left corner to (diameter, diameter), so it
        // spans the whole square view.
        Shader wavePaintShader = new LinearGradient(0, 0, mProgressHeight, mProgressHeight, 0xfffff65b, 0xffffa900, Shader.TileMode.CLAMP);
        mWavePaint.setShader(wavePaintShader);
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setAntiAlias(true);

        mBgWavePaint = new Paint();
        mBgWavePaint.setColor(mBgWaveColor);
        mBgWavePaint.setStyle(Paint.Style.FILL);
        mBgWavePaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(mBorderColor);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(borderWidth);

        // Inner ring in a fixed pale color; onDraw strokes it borderWidth inside the outer border.
        mBgPaint = new Paint();
        mBgPaint.setColor(0xffffe9bf);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeWidth(borderWidth);
    }

    public final void initPaths() {
        mBerzierPath = new Path();
        mCirclePath = new Path();
        // Clip shape used by every onDraw, built once here from mRadius.
        mCirclePath.addCircle(mRadius, mRadius, mRadius, Path.Direction.CCW);
    }

    public final void startWaveAnimation() {
        // Runs from 0 to 2 * diameter, which is exactly one wave period of two rQuadTo segments of
        // one diameter each. The jump back to 0 on each repeat therefore lines the wave up with
        // itself, and linear timing gives one period per 2000 ms.
        mAnimator = ValueAnimator.ofInt(0, mProgressHeight * 2);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mMoveX = (int) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        mAnimator.start();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //1.先画背景色
        canvas.clipPath(mCirclePath);
        canvas.drawColor(0xffffe9bf);

        //2.绘制背景色波浪
        mBerzierPath.reset();
        // The back wave starts 2.6 diameters left of the view plus the shift, 0.6 diameter further
        // left than the front wave, so the two waves are drawn out of step.
        mBerzierPath.moveTo(-2.6f * mProgressHeight + mMoveX, getWaveY());
        int halfWaveLen = mProgressHeight / 2;
        if (halfWaveLen == 0) {
            halfWaveLen = 1;
        }
        // Number of wave lengths of 2 * halfWaveLen needed to span the diameter, rounded up. A
        // diameter of 100 gives halfWaveLen 50 and waveCount 1. A diameter of 101 gives 101 / 100
        // = 1, plus 1 for the remainder, so 2.
        int waveCount = mProgressHeight / MathUtils2.max(halfWaveLen * 2, 1) + (mProgressHeight % MathUtils2.max(halfWaveLen * 2, 1) > 0 ? 1 : 0);
        // Each pass appends a dip and a rise, each spanning 2 * halfWaveLen, so with a diameter of
        // 100 the 6 passes run 1200 px right of the start. A quadratic's apex lies halfway to its
        // control point, so the visible amplitude is mWaveHeight / 2.
        for (int i = 2 * (waveCount + 2); i > 0; i--) {
            mBerzierPath.rQuadTo(halfWaveLen, mWaveHeight, halfWaveLen * 2, 0);
            mBerzierPath.rQuadTo(halfWaveLen, -mWaveHeight, halfWaveLen * 2, 0);
        }
        // Dropping to the bottom-right corner and back along the bottom edge lets close() enclose
        // everything below the wave line for filling.
        mBerzierPath.lineTo(mProgressHeight, mProgressHeight);//宽度和高度是一样的
        mBerzierPath.lineTo(0, getHeight());
        mBerzierPath.close();
        canvas.drawPath(mBerzierPath, mBgWavePaint);

        //3.绘制前景色波浪
        mBerzierPath.reset();
        // With a diameter of 100 the front path runs from -200 + mMoveX to 200 + mMoveX, which
        // covers 0..100 for every mMoveX from 0 to 200.
        mBerzierPath.moveTo(-2 * mProgressHeight + mMoveX, getWaveY());
        halfWaveLen = mProgressHeight / 2;
        if (halfWaveLen == 0) {
            halfWaveLen = 1;
        }
        waveCount = mProgressHeight / MathUtils2.max(halfWaveLen * 2, 1) + (mProgressHeight % MathUtils2.max(halfWaveLen * 2, 1) > 0 ? 1 : 0);
        for (int i = 2 * (waveCount); i > 0; i--) {
            // The control points are mirrored from the back wave, so the front wave starts upward
            // where the back wave starts downward.
            mBerzierPath.rQuadTo(halfWaveLen, -mWaveHeight, halfWaveLen * 2, 0);
            mBerzierPath.rQuadTo(halfWaveLen, mWaveHeight, halfWaveLen * 2, 0);
        }
        mBerzierPath.lineTo(mProgressHeight, mProgressHeight);//宽度和高度是一样的
        mBerzierPath.lineTo(0, getHeight());
        mBerzierPath.close();
        canvas.drawPath(mBerzierPath, mWavePaint);

        //4.绘制边框
        canvas.drawCircle(mRadius, mRadius, mRadius - borderWidth, mBgPaint);
        canvas.drawCircle(mRadius, mRadius, mRadius, mCirclePaint);
        // The animation is started on the first draw, only once per attach, because of this flag.
        if (!isStartAnimation) {
            isStartAnimation = true;
            startWaveAnimation();
        }
    }

    /**
     * 根据进度，计算每一次绘制波浪时的进度纵坐标
     */
    private int getWaveY() {
        // The fraction is always taken of 100, e.g. progress 60 on a diameter of 100 gives 100 -
        // 60 = 40, a baseline 40 px below the top. A value of 100 or more pins the line to the
        // top, and 0 puts it at the bottom edge.
        float percent = mProgress * 1.0f / 100.0f * 1.0f;
        if (percent >= 1.0f) {
            return 0;
        }
        return mProgressHeight - (int) (mProgressHeight * percent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size measured by super with a square of the diameter, so the parent's
        // measure specs do not change the final size.
        setMeasuredDimension(mProgressHeight, mProgressHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listeners and cancelling stops the infinite animator from redrawing a view
        // that is no longer attached.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        // Lets the next draw after re-attaching start the animation again.
        isStartAnimation = false;
    }

    /**
     * 边框颜色
     */
    public void setBorderColor(int color) {
        // Changes only the outer border paint; the inner pale ring keeps its fixed color.
        mCirclePaint.setColor(color);
    }

    /**
     * 更新进度
     */
    public void setProgress(int newProgress) {
        mProgress = newProgress;
        postInvalidate();
    }

    /**
     * 前景波浪的颜色
     */
    public void setWaveColor(int color) {
        mWavePaint.setColor(color);
    }

}
