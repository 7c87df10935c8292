/*
 * Draws a filled background circle with an arc that shrinks from a full ring to nothing over mTime
 * seconds, then notifies OnCountDownListener. A Handler message loop ticks about every 50 ms
 * during the countdown, and a ValueAnimator grows the arc back to full during recovery. mStatus is
 * shared by both, so each stops the other. startTime chains them: it recovers first, then begins
 * counting down after the recovery duration.
 */
package com.duowan.kiwi.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

import java.util.concurrent.TimeUnit;

import app.core.MathUtils2;

/**
 * 环形进度View（倒计时）
 */

public class CircleCountDownView extends View {

    public static final int START_ANGLE = -90;//起始角度
    public static final int SWEEP_ANGLE = 360;//扫过角度

    public static final int ONE_SECOND_INVALIDATE_TIMES = 20;//一秒刷新20次 换算成ms：1000/20=50
    public static final int INVALIDATE_TIME = 50;//刷新所用时间ms
    public static final int RESET_TIME = 400;//环形恢复到初态时所用的时间ms

    public static final int MIN_SWEEP_ANGLE = 90;//最小的Sweep Angle

    public static final int COUNT_DOWN = 0;
    public static final int RECOVER = 1;

    /**
     * Called from the handler once the sweep has reached 0 during a countdown.
     */
    public OnCountDownListener mFinishListener;
    public Paint mPaintBackGround;
    public Paint mPaintProgress;
    public RectF mRectF = null;
    public int mPadding = 0;
    public int mSize = 0;
    public float mStartAngle = -90, mSweepAngle = 360;//起始角度、扫过的角度
    public int mTime = 0;//动画执行的总时间（单位：秒）
    //0:倒计时中 1:恢复中
    public volatile int mStatus = RECOVER;
    /**
     * Derived by updateInvalidateAngle; for mTime 30 it is 360/30/20 = 0.6 degrees, giving 600
     * ticks of 50 ms, or 30 s.
     */
    public float mInvalidateTimeAngle = 0f;//每次刷新时需要改变的角度

    /**
     * Measured on SystemClock.elapsedRealtime, so changes to wall-clock time do not affect it.
     */
    public long mStopTimeInFuture = 0;//展示结束的时间（系统开机到的毫秒数）
    public boolean mIsNeedResume = false;

    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mStatus == COUNT_DOWN) {
                if (mSweepAngle != 0) {
                    mStartAngle += mInvalidateTimeAngle;
                    mSweepAngle -= mInvalidateTimeAngle;
                    // Clamping to exactly 0 lets the next tick take the finish branch.
                    if (mSweepAngle < 0) {
                        mSweepAngle = 0;
                    }
                    long remainingTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    long invalidateTime = 0;
                    long startElapsedRealtime = SystemClock.elapsedRealtime();
                    invalidate();
                    //中途开启动画比较久，需要算上绘制时间
                    long invalidateTimeCost = SystemClock.elapsedRealtime() - startElapsedRealtime;
                    long ms;
                    // Near the end, the last delay is the remaining time minus drawing time,
                    // floored at 0. Otherwise the delay is 50 ms minus drawing time, with 50 added
                    // until it is non-negative; a 70 ms draw gives -20 and then 30.
                    if (remainingTime < INVALIDATE_TIME) {
                        ms = remainingTime - invalidateTimeCost;
                        invalidateTime = ms < 0 ? 0 : ms;
                    } else {
                        for (ms = INVALIDATE_TIME - invalidateTimeCost; ms < 0; ms += INVALIDATE_TIME) {

                        }
                        invalidateTime = ms;
                    }
                    sendEmptyMessageDelayed(COUNT_DOWN, invalidateTime);
                } else {
                    if (mFinishListener != null) {
                        mFinishListener.onFinish();
                    }
                }
            }

        }
    };

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 返回剩余的时间
     */
    public long getLeftTimeMs() {
        return mStopTimeInFuture - SystemClock.elapsedRealtime();
    }

    public int getTime() {
        return mTime;
    }

    /**
     * Uses at least 1 second to avoid dividing by zero.
     */
    public final void updateInvalidateAngle() {
        mInvalidateTimeAngle = (float) SWEEP_ANGLE / MathUtils2.max(mTime, 1) / ONE_SECOND_INVALIDATE_TIMES;
    }

    /**
     * 初始化属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Styled values are read by their position in this array: 0 background color, 1 round cap,
        // 2 time in seconds, 3 progress color, 4 padding, 5 stroke width.
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{2130968704, 2130970581, 2130970780, 2130970781, 2130970782, 2130970784});
        int colorBack = array.getColor(0, Color.TRANSPARENT);
        int colorProgress = array.getColor(3, Color.GRAY);
        int strokeWidth = array.getDimensionPixelSize(5, 0);
        int padding = array.getDimensionPixelSize(4, 0);
        boolean roundBoolean = array.getBoolean(1, true);
        mTime = array.getInteger(2, 30);
        updateInvalidateAngle();
        array.recycle();

        //绘制进度条
        mPaintProgress = new Paint();
        mPaintProgress.setStrokeWidth(strokeWidth);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        if (roundBoolean) {
            //设置进度条两端形状
            mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        }
        mPaintProgress.setColor(colorProgress);

        //绘制背景
        mPaintBackGround = new Paint();
        mPaintBackGround.setStrokeWidth(strokeWidth);
        mPaintBackGround.setAntiAlias(true);
        mPaintBackGround.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintBackGround.setColor(colorBack);

        mRectF = new RectF();

        // With no padding set, the inset is half the stroke width, for example 4 for an 8 px
        // stroke, so the arc's stroke stays inside the view.
        mPadding = padding == 0 ? (strokeWidth >> 1) : padding;
    }

    /**
     * 恢复初态
     */
    public final void resetAngles() {
        mStartAngle = START_ANGLE;
        mSweepAngle = SWEEP_ANGLE;
    }

    /**
     * 恢复成初态的动画
     */
    public final int startRecoverAnimation() {
        float startValue = mSweepAngle;
        float totalChangeAngle = SWEEP_ANGLE - startValue;
        if (totalChangeAngle <= MIN_SWEEP_ANGLE) {
            //时间太短没必要做动画了
            resetAngles();
            invalidate();
            return 0;
        }
        int resetTime = (int) ((RESET_TIME * totalChangeAngle) / SWEEP_ANGLE);//按比例换算花多少毫秒
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, SWEEP_ANGLE);
        valueAnimator.setDuration(resetTime);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            // Stops applying values once a new countdown has started.
            if (mStatus == COUNT_DOWN) {
                return;
            }
            float val = (float) animation.getAnimatedValue();
            // Moving the start back by the sweep's growth keeps the arc's trailing end fixed while
            // it grows.
            float dEid = val - mSweepAngle;
            mStartAngle -= dEid;
            mSweepAngle = val;
            invalidate();
        });
        valueAnimator.start();
        return resetTime;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When mIsNeedResume is set, the countdown state and pending messages survive detaching.
        if (mIsNeedResume) {//需要恢复 就维持初始状态 不更改任何参数
            return;
        }
        mStatus = RECOVER;
        resetAngles();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as both center coordinates and the radius.
        int width = getWidth() >> 1;

        canvas.drawCircle(width, width, width, mPaintBackGround);
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaintProgress);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no size from setSize, the spec sizes are used, and the arc rectangle is a square of
        // the width inset by mPadding on each side.
        if (mSize == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            mRectF.set(mPadding, mPadding, width - mPadding, width - mPadding);
        } else {
            setMeasuredDimension(mSize, mSize);
            mRectF.set(mPadding, mPadding, mSize - mPadding, mSize - mPadding);
        }
    }

    /**
     * 恢复初始状态
     */
    public int recover() {
        mHandler.removeCallbacksAndMessages(null);
        if (mStatus == RECOVER) {
            return 0;
        }
        mStatus = RECOVER;
        return startRecoverAnimation();
    }

    /**
     * 释放资源
     */
    public void release() {
        mStatus = RECOVER;
        resetAngles();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置后，从窗口分离时保持当前状态
     */
    public void setIsNeedResume() {
        mIsNeedResume = true;
    }

    public void setOnCountDownListener(OnCountDownListener mOnAnimationListener) {
        this.mFinishListener = mOnAnimationListener;
    }

    /**
     * The padding argument becomes the stroke width and half of it the inset. For example,
     * setSize(100, 6) gives a 6 px stroke and an arc rectangle from 3 to 97.
     */
    public void setSize(int width, int padding) {
        if (mSize != width && width != getWidth()) {
            mPaintBackGround.setStrokeWidth(padding);
            mPaintProgress.setStrokeWidth(padding);
            mPadding = (padding >> 1);
            mSize = width;
            requestLayout();
        }
    }

    /**
     * @param time 动画执行的总时间 单位秒
     */
    public void setTime(int time) {
        // A zero time keeps the previous mTime.
        if (time == 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("time can not set 0"));
        } else {
            mTime = time;
            updateInvalidateAngle();
        }
    }

    /**
     * 启动倒计时，如果上一个动画没结束，会先恢复成初态，结束后开始倒计时
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void startTime() {
        // Clears pending ticks and any earlier delayed start, so repeated calls leave only the
        // latest countdown.
        mHandler.removeCallbacksAndMessages(null);
        int time = recover();
        mHandler.postDelayed(() -> {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(mTime);
            mStatus = COUNT_DOWN;
            resetAngles();
            mHandler.sendEmptyMessage(COUNT_DOWN);
        }, time);
    }

    /**
     * Affects getLeftTimeMs and the final tick's delay, but not the per-tick angle step.
     */
    public void updateEndTime(long stopTimeInFuture) {
        mStopTimeInFuture = stopTimeInFuture;
    }

    public interface OnCountDownListener {
        void onFinish();
    }
}
