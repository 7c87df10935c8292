/*
 * Draws a circular countdown ring: a full background circle, plus a progress arc that shrinks from
 * 360 degrees to zero over a set number of seconds and then tells a finish listener. startTime
 * first calls recover, which animates a partly shrunk arc back to full, and it schedules the
 * countdown to begin after that animation's duration. The Handler then steps both angles every 50
 * ms while mStatus is COUNT_DOWN. mStatus is shared by the Handler, the recovery animator's
 * listener and detach. Switching it to COUNT_DOWN makes a still-running recovery animation stop
 * writing angles.
 */
package com.duowan.kiwi.props.impl.optimize.view;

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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.props.impl.optimize.view.listener.IGiftCircleTimeFinishListener;

import app.core.MathUtils2;

public class GiftCircleTimeView extends View {

    public static final int START_ANGLE = 90; //默认的起始点
    public static final int SWEEP_ANGLE = 360; //默认需要绘制的角度

    public static final int MIN_SWEEP_ANGLE = 90;

    /**
     * Matches INVALIDATE_TIME: 1000 ms / 50 ms per tick gives 20 ticks per second.
     */
    public static final int ONE_SECOND_INVALIDATE_TIMES = 20;

    /**
     * 绘制区域和直径
     */
    public RectF mRectF = null;
    /**
     * Half the stroke width; it insets the drawing rect so the stroke stays inside the view.
     */
    public int mPadding = 0;
    /**
     * Fixed diameter set through setSize; 0 means the size comes from the measure specs.
     */
    public int mSize = 0;

    /**
     * 初始角度
     */
    public float mStartAngle = START_ANGLE;
    /**
     * 需要绘制的角度
     */
    public float mSweepAngle = SWEEP_ANGLE;

    /**
     * 本次连送的时间长度，单位为秒
     */
    public int mTime = 0;

    public static final int COUNT_DOWN = 0;
    public static final int RECOVER = 1;

    /**
     * Written by the delayed start runnable, by recover and on detach; read by the Handler and by
     * the animator callback.
     */
    public volatile int mStatus = RECOVER;

    /**
     * 重置时的动画时长
     */
    public static final int RESET_TIME = 400;

    /**
     * mInvalidateTimeAngle = SWEEP_ANGLE / mTime / ONE_SECOND_INVALIDATE_TIMES
     */
    public float mInvalidateTimeAngle = 0;

    /**
     * Paint
     */
    public Paint mPaintProgress;
    public Paint mPaintBackGround;

    public GiftCircleTimeView(Context context) {
        this(context, null);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public boolean isCountDown() {
        return mStatus == COUNT_DOWN;
    }

    public boolean isRecover() {
        return mStatus == RECOVER;
    }

    public final void updateInvalidateTimeAngle() {
        // Angle removed on each 50 ms tick. For mTime 30: 360 / 30 / 20 = 0.6 degrees, so 600
        // ticks (30 s) empty the ring. Values below 1 count as 1.
        mInvalidateTimeAngle = (SWEEP_ANGLE / (float) MathUtils2.max(mTime, 1)) / ONE_SECOND_INVALIDATE_TIMES;//核心公式
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        // The values below are fetched by their position in this array.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{2130968704, 2130970581, 2130970780, 2130970781, 2130970784});
        // The background defaults to fully transparent, so only the arc shows unless a color is
        // set.
        int backGroundColor = a.getColor(0, 0x00000000);
        int progressColor = a.getColor(3, Color.GRAY);
        int width = a.getDimensionPixelSize(4, 0);
        boolean isRound = a.getBoolean(1, true);
        mTime = a.getInteger(2, 30);
        updateInvalidateTimeAngle();
        a.recycle();

        mPaintProgress = new Paint();
        mPaintProgress.setStrokeWidth(width);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        if (isRound) {
            mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        }
        mPaintProgress.setColor(progressColor);

        mPaintBackGround = new Paint();
        mPaintBackGround.setStrokeWidth(width);
        mPaintBackGround.setAntiAlias(true);
        mPaintBackGround.setStyle(Paint.Style.STROKE);
        mPaintBackGround.setColor(backGroundColor);

        mRectF = new RectF();
        // Half the stroke, because the stroke is centred on the rect edge.
        mPadding = width >> 1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = mSize;
        if (size == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            // Without a fixed size, the rect is a square sized from the width alone.
            mRectF.set(mPadding, mPadding, width - mPadding, width - mPadding);
        } else {
            setMeasuredDimension(size, size);
            mRectF.set(mPadding, mPadding, size - mPadding, size - mPadding);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius come from half the width, matching the square rect.
        int radius = getWidth() >> 1;
        canvas.drawCircle(radius, radius, radius - mPadding, mPaintBackGround);
        // A negative start and a negative sweep draw counter-clockwise. Start 90 / sweep 360 is a
        // full ring from the top. As start grows and sweep shrinks by equal steps, the far end
        // stays pinned at the top while the near end moves.
        canvas.drawArc(mRectF, -mStartAngle, -mSweepAngle, false, mPaintProgress);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Puts the view back to the recovered state and drops pending ticks and any delayed start,
        // so the countdown does not continue after detach.
        mStatus = RECOVER;
        resetAngles();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置进行中的颜色
     *
     * @param color 颜色
     */
    public void setProgressColor(@ColorInt int color) {
        mPaintProgress.setColor(color);
    }

    /**
     * 需要同步设置画笔和直径
     */
    public void setSize(int diameter, int paintWidth) {
        // Skipped when the diameter is unchanged or already equals the laid-out width. Otherwise
        // the stroke, padding and size change together, and requestLayout leads onMeasure to
        // rebuild the rect.
        if (mSize != diameter && diameter != getWidth()) {
            mPaintBackGround.setStrokeWidth(paintWidth);
            mPaintProgress.setStrokeWidth(paintWidth);
            mPadding = paintWidth >> 1;
            mSize = diameter;
            requestLayout();
        }
    }

    /**
     * 设置连送持续时间，单位为秒
     *
     * @param seconds 秒
     */
    public void setTime(int seconds) {
        // Zero is reported through crashIfDebug and keeps the previous time.
        if (seconds == 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("time can not set 0"));
            return;
        }
        mTime = seconds;
        updateInvalidateTimeAngle();
    }

    public final void resetAngles() {
        mStartAngle = START_ANGLE;
        mSweepAngle = SWEEP_ANGLE;
    }

    public int recover() {
        // Cancels any pending tick or delayed start first. Returns the recovery animation length
        // in ms, or 0 when already recovered or when no animation is needed.
        mHandler.removeCallbacksAndMessages(null);
        if (mStatus == RECOVER) {
            return 0;
        }
        mStatus = RECOVER;
        return startRecoverAnimation();
    }

    public void startTime() {
        mHandler.removeCallbacksAndMessages(null);
        // The countdown is posted after the recovery duration, so it begins only once the ring has
        // refilled. The runnable resets the angles so counting always starts from a full ring.
        int time = recover();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStatus = COUNT_DOWN;
                resetAngles();
                mHandler.sendEmptyMessage(COUNT_DOWN);
            }
        }, time);
    }

    public static final int INVALIDATE_TIME = 50;

    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only COUNT_DOWN acts; a message that arrives after recover has set RECOVER does
            // nothing.
            switch (mStatus) {
                case COUNT_DOWN:
                    // Start and sweep move by the same step, keeping the arc's far end fixed.
                    // Sweep is clamped to 0 so that this exact-zero check is eventually reached.
                    if (mSweepAngle != 0) {
                        mStartAngle += mInvalidateTimeAngle;
                        mSweepAngle -= mInvalidateTimeAngle;
                        if (mSweepAngle < 0) {
                            mSweepAngle = 0;
                        }
                        sendEmptyMessageDelayed(COUNT_DOWN, INVALIDATE_TIME);
                        invalidate();
                    } else {
                        // No further message is sent once sweep is 0, so the listener fires once
                        // per countdown.
                        IGiftCircleTimeFinishListener listener = mFinishListener;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                    break;
            }
        }
    };

    public IGiftCircleTimeFinishListener mFinishListener;

    public void setFinishListener(IGiftCircleTimeFinishListener finishListener) {
        mFinishListener = finishListener;
    }

    public final int startRecoverAnimation() {

        float start = mSweepAngle;
        float end = SWEEP_ANGLE;

        float needMoveAngle = end - start;
        // Gaps of at most 90 degrees snap back at once. Otherwise the duration scales with the
        // gap: 270 degrees to refill gives 400 * 270 / 360 = 300 ms.
        if (needMoveAngle <= MIN_SWEEP_ANGLE) {
            resetAngles();
            invalidate();
            return 0;
        }
        int time = (int) (RESET_TIME * needMoveAngle / SWEEP_ANGLE);

        //设置ValueAnimator的起始和结束值
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(time);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        //设置动画的监听事件
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stops writing angles once the countdown has taken over, so the two never fight
                // over the same fields.
                if (mStatus == COUNT_DOWN) {
                    return;
                }
                float newEnd = (float) animation.getAnimatedValue();
                // The growth since the previous frame, not since the animation began.
                float delta = newEnd - mSweepAngle;
                mStartAngle -= delta;//1.起点要和终点绑定在一起移动,不然终点动了, 起点没动,就闪了
                mSweepAngle = newEnd;
                invalidate();
            }
        });
        animator.start();
        return time;
    }
}
