/*
 * A circular progress indicator drawn directly on a Canvas. The constructor reads colors, sizes,
 * the max, the text flag and the style from styled attributes, with fallbacks. The setters store
 * values, and setProgress clamps its input and requests a redraw. Each onDraw paints the full
 * background ring. In STROKE style it then adds a centred percentage and a clockwise arc from the
 * top; in FILL style it adds a filled wedge.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkUtils;

import app.core.MathUtils2;

public class Round2ProgressBar extends View {

    /**
     * Settings
     */
    public int mRoundColor;
    public int mRoundProgressColor;
    public int mTextColor;
    public float mTextSize;
    public float mRoundWidth;
    public int mMax; // 最大进度
    public boolean mTextIsDisplayable; // 进度字体是否显示
    /**
     * STROKE (0) or FILL (1); any other value draws only the background ring.
     */
    public int mStyle; // 风格

    public RectF mOval = new RectF();
    public Paint mPaint = new Paint();
    public int mProgress;

    public final static int STROKE = 0;
    public final static int FILL = 1;

    public Round2ProgressBar(Context context) {
        this(context, null);
    }

    public Round2ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Round2ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The indices passed to the getters below are positions in this array, not attribute ids.
        // Unset attributes fall back to defaults such as max 100, text shown and style STROKE.
        TypedArray mTypedArray = context.obtainStyledAttributes(
                attrs,
                new int[]{2130969941, 2130970320, 2130970322, 2130970325, 2130970330,
                        2130970593, 2130970699, 2130970706, 2130970712});

        // 获取自定义属性
        mRoundColor = mTypedArray.getColor(1, 0xFFFF0000);
        mRoundProgressColor = mTypedArray.getColor(2, 0xFF00FF00);
        mTextColor = mTypedArray.getColor(6, 0xFF00FF00);
        mTextSize = mTypedArray.getDimension(3, 15);
        mRoundWidth = mTypedArray.getDimension(4, 5);
        mMax = mTypedArray.getInteger(0, 100);
        mTextIsDisplayable = mTypedArray.getBoolean(7, true);
        mStyle = mTypedArray.getInt(5, 0);

        // The TypedArray must be recycled once all values are read.
        mTypedArray.recycle();
    }

    /**
     * @return the roundColor
     */
    public int getCricleColor() {
        return mRoundColor;
    }

    /**
     * @param cricleColor the roundColor to set
     */
    public void setCricleColor(int cricleColor) {
        // Like the other plain setters, this only stores the value, which appears on the next
        // redraw.
        mRoundColor = cricleColor;
    }

    /**
     * @return the progressColor
     */
    public int getCricleProgressColor() {
        return mRoundProgressColor;
    }

    /**
     * @param cricleProgressColor the progressColor to set
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        mRoundProgressColor = cricleProgressColor;
    }

    /**
     * @return the mTextColor
     */
    public int getTextColor() {
        return mTextColor;
    }

    /**
     * @param mTextColor the mTextColor to set
     */
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    /**
     * @return the mTextSize
     */
    public float getTextSize() {
        return mTextSize;
    }

    /**
     * @param mTextSize the mTextSize to set
     */
    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    /**
     * @return the mRoundWidth
     */
    public float getRoundWidth() {
        return mRoundWidth;
    }

    /**
     * @param mRoundWidth the mRoundWidth to set
     */
    public void setRoundWidth(float mRoundWidth) {
        this.mRoundWidth = mRoundWidth;
    }

    public synchronized int getMax() {
        return mMax;
    }

    /**
     * @param max the max to set
     */
    public synchronized void setMax(int max) {
        // A negative max is reported through ArkUtils.crashIfDebug and ignored, keeping the
        // previous value; mProgress is not re-clamped here.
        if (max < 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("max not less than 0"));
            return;
        }
        mMax = max;
    }

    /**
     * @return the mProgress
     */
    public synchronized int getProgress() {
        return mProgress;
    }

    /**
     * @param progress the progress to set
     */
    public synchronized void setProgress(int progress) {
        // Negative input is reported and ignored, and values above mMax are clamped, so with max
        // 100 a call with 150 stores 100.
        if (progress < 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("progress not less than 0"));
            return;
        }
        if (progress > mMax) {
            progress = mMax;
        }
        if (progress <= mMax) {
            mProgress = progress;
            // postInvalidate is used so progress can be posted from a non-UI thread.
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centreX = getWidth() / 2; // 获取圆心的x坐标
        int centreY = getWidth() / 2;
        // Subtracts half the stroke width so the ring's stroke stays inside the view, plus 2 px of
        // margin; a width of 100 with a 10 px ring gives centre 50 and radius 43.
        int radius = (int) (centreX - mRoundWidth / 2) - 2; // 圆环的半径

        // 画最内层的大圆环
        mPaint.setColor(mRoundColor); // 设置圆环的颜色
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心
        mPaint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
        mPaint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centreX, centreY, radius, mPaint); // 画出圆环

        // The paint is still in STROKE style here, so the text is drawn with a stroke width of 0.
        mPaint.setStrokeWidth(0); // 设置宽度为0
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);// 设置字体大小
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        // Truncates toward zero: progress 2 of 3 gives 66, so the label reads 66%.
        int percent = (int) (((float) mProgress / MathUtils2.safeDivisor(mMax, 1.0f)) * 100); // 中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = mPaint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        if (mTextIsDisplayable && mStyle == STROKE) {
            // The baseline sits half a text size below the centre to place the digits roughly in
            // the middle.
            canvas.drawText(percent + "%", centreX - textWidth / 2, centreY + mTextSize / 2, mPaint); // 画出进度百分比
        }

        mPaint.setStrokeWidth(mRoundWidth); // 设置圆环的宽度
        mPaint.setColor(mRoundProgressColor); // 设置进度的颜色
        // The arc rectangle is one pixel larger than the radius on each side; with the numbers
        // above it spans 6 to 94.
        mOval.set(centreX - radius - 1, centreX - radius - 1, centreX + radius + 1, centreX + radius + 1);

        switch (mStyle) {
            case STROKE:
                mPaint.setStyle(Paint.Style.STROKE);
                // Angle 270 is the top of the circle and the sweep runs clockwise; progress 25 of
                // 100 sweeps 90 degrees, from the top to the right side.
                canvas.drawArc(mOval, 270, 360 * mProgress / MathUtils2.safeDivisor(mMax, 1), false, mPaint); // 根据进度画圆弧
                break;
            case FILL:
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true draws a pie wedge; zero progress skips drawing entirely.
                if (mProgress != 0) {
                    canvas.drawArc(mOval, 270, 360 * mProgress / MathUtils2.safeDivisor(mMax, 1), true, mPaint); // 根据进度画圆弧
                }
                break;
        }
    }

}
