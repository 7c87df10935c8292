/*
 * Animates concentric circles that expand from the centre and fade out. start posts mCreateCircle,
 * which adds a circle and reposts itself every mSpeed ms while mIsRunning is set. addCircle also
 * refuses to add a circle sooner than mSpeed ms after the last one. onDraw draws each circle
 * younger than mDuration, drops older ones from mCircleList, and asks scheduleInvalidate for the
 * next frame. The circle list is changed by addCircle, onDraw and stopImmediately; subclasses
 * change the drawing through getRadiusFactor, drawWave and scheduleInvalidate.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {
    public static final int DEFAULT_SPEED = 500;
    public static final int DEFAULT_DURATION = 2000;

    public Paint mPaint;
    public Interpolator mInterpolator;
    /**
     * Live circles, oldest first. Expired circles are removed during onDraw.
     */
    public List<WaveCircle> mCircleList = new ArrayList<>();
    public float mCenterX, mCenterY;

    /**
     * 波纹扩散的最大半径
     */
    public float mMaxRadius;
    /**
     * 波纹扩散的最小半径
     */
    public float mInitialRadius;
    /**
     * 波纹扩散的持续时间
     */
    public long mDuration = DEFAULT_DURATION;
    /**
     * 波纹创建的速度，此值越小，波纹越密集
     */
    public int mSpeed = DEFAULT_SPEED;
    /**
     * 控制波纹是否运行
     */
    public volatile boolean mIsRunning;
    public int mColor = 0xFFFFFFFF;

    /**
     * Time the last circle was added. addCircle compares against it to space circles at least
     * mSpeed ms apart.
     */
    public long mLastCreateTime;


    public WaveView(Context context) {
        super(context);
        init(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // attribute ids: color, duration, speed, initial radius
        int[] styles = {
                2130968583,
                2130968584,
                2130968585,
                2130968586
        };

        TypedArray ta = context.obtainStyledAttributes(attrs, styles);
        // Indices are positions in the styles array; mMaxRadius is not read from attributes.
        mDuration = ta.getInt(1, DEFAULT_DURATION);
        mSpeed = ta.getInt(2, DEFAULT_SPEED);
        mInitialRadius = ta.getDimensionPixelSize(3, 0);
        mColor = ta.getColor(0, 0xFFFFFFFF);

        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mColor);

        // Eases out, so rings expand quickly at first and slow near the edge, and fade the same
        // way.
        mInterpolator = new LinearOutSlowInInterpolator();
    }

    public float getRadiusFactor() {
        return 1f;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public List<WaveCircle> getCircleList() {
        return mCircleList;
    }

    public int getColor() {
        return mColor;
    }

    public Runnable getCreateCircle() {
        return mCreateCircle;
    }

    public long getDuration() {
        return mDuration;
    }

    public float getInitialRadius() {
        return mInitialRadius;
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public float getMaxRadius() {
        return mMaxRadius;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public final void addCircle() {
        long time = System.currentTimeMillis();
        // Example: with mSpeed 500, a call 300 ms after the last added circle does nothing.
        if (time - mLastCreateTime < mSpeed) {
            return;
        }
        WaveCircle circle = new WaveCircle();
        // The factor times the centre x becomes the max radius that drawWave in a subclass reads.
        // mCenterX stays 0 until the first onDraw.
        setMaxRadius(getCenterX() * getRadiusFactor());
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<WaveCircle> iterator = mCircleList.iterator();
        // The centre is taken from the size once both values are nonzero. Later size changes do
        // not update it.
        if (mCenterX == 0 || mCenterY == 0) {
            mCenterX = getWidth() / 2;
            mCenterY = getHeight() / 2;
        }
        while (iterator.hasNext()) {
            WaveCircle circle = iterator.next();
            long current = System.currentTimeMillis();
            long startTime = circle.getStartTime();
            long diff = current - startTime;
            // A circle is drawn until it is mDuration ms old, then removed through the iterator.
            if (diff < mDuration) {
                drawWave(mPaint, canvas, circle);
            } else {
                iterator.remove();
            }
        }
        scheduleInvalidate();
    }

    public void drawWave(Paint paint, Canvas canvas, WaveCircle circle) {
        long current = System.currentTimeMillis();
        long startTime = circle.getStartTime();
        long diff = current - startTime;
        // Age as a fraction of the duration. Example: 500 ms into 2000 ms gives 0.25.
        float time = (diff * 1.0f) / mDuration;

        Interpolator interpolator = mInterpolator;
        // The base version grows the radius up to mCenterX, half the width, rather than
        // mMaxRadius.
        float radius = circle.computeRadius(interpolator, mInitialRadius, mCenterX, time);
        int alpha = circle.computeAlpha(interpolator, time);
        paint.setAlpha(alpha);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, mPaint);
    }

    public void scheduleInvalidate() {
        if (mCircleList.size() > 0) {
            // While circles remain, the next frame is requested after half the creation interval,
            // 250 ms by default.
            postInvalidateDelayed(mSpeed / 2);
        }
    }

    /**
     * Set the color of circle
     */
    public void setColor(int color) {
        // The paint and the stored colour are both changed, so getColor returns the new value.
        mColor = color;
        mPaint.setColor(color);
    }

    /**
     * Set the duration of a wave
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * Set the initial radius of wave
     */
    public void setInitialRadius(float initialRadius) {
        mInitialRadius = initialRadius;
    }

    /**
     * Set the max radius of wave
     */
    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
    }

    /**
     * Set the paint style of wave
     */
    public void setPaintStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * Set the create radius speed
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /**
     * Start wave animation
     */
    public void start() {
        // Calling start again while running only makes the view visible.
        setVisibility(VISIBLE);
        if (!mIsRunning) {
            mIsRunning = true;
            // Clears any pending post first so only one creation chain runs.
            removeCallbacks(mCreateCircle);
            mCreateCircle.run();
        }
    }

    /**
     * Wait last circle finish the animation and then stop
     */
    public void stop() {
        // Hides the view and stops creating circles. Circles already in the list are kept.
        setVisibility(GONE);
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    /**
     * Finish all circles immediately
     */
    public void stopImmediately() {
        setVisibility(GONE);
        mIsRunning = false;
        // Empties the list so nothing is drawn and scheduleInvalidate stops requesting frames.
        mCircleList.clear();
        removeCallbacks(mCreateCircle);
        invalidate();
    }

    public static class WaveCircle {

        /**
         * 半径计算公式
         *
         * @param interpolator      插值器
         * @param initialRadius     初始半径
         * @param maxRadius         最大半径
         * @param normalizedTime    归一化的时间。0.0f~1.0f
         */
        public float computeRadius(Interpolator interpolator, float initialRadius, float maxRadius, float normalizedTime){
            // Interpolates from the initial to the max radius. With a linear interpolator, radius
            // 10 to 110 at time 0.5 gives 60.
            return initialRadius + interpolator.getInterpolation(normalizedTime) * (maxRadius - initialRadius);

        }

        /**
         * 透明度计算公式
         *
         * @param interpolator      插值器
         * @param normalizedTime    归一化的时间。0.0f~1.0f
         */
        public int computeAlpha(Interpolator interpolator, float normalizedTime){
            // Fades from mMaxAlpha to 0 as the interpolated time goes from 0 to 1. With the
            // default 225, time 0 gives 225.
            return (int) (mMaxAlpha - interpolator.getInterpolation(normalizedTime) * mMaxAlpha);
        }

        public float mMaxAlpha = 225f;
        /**
         * A circle's age is measured from when it is constructed.
         */
        public long mStartTime = System.currentTimeMillis();

        public void setMaxAlpha(float maxAlpha) {
            this.mMaxAlpha = maxAlpha;
        }

        public long getStartTime() {
            return mStartTime;
        }
    }

    /**
     * Adds a circle and reposts itself every mSpeed ms. Once mIsRunning is false, the chain stops
     * at its next run.
     */
    public Runnable mCreateCircle = new Runnable() {

        @Override
        public void run() {
            if (mIsRunning) {
                addCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
}
