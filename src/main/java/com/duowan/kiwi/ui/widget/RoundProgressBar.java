/*
 * Draws a round progress indicator: a background ring, an optional centred percentage label, and a
 * progress arc or pie wedge that starts at the bottom of the circle. The constructor reads
 * colours, sizes, max, label visibility and style once from attributes. The setters only store
 * fields, and only setProgress asks for a redraw. onDraw reuses one Paint and one RectF and
 * changes the paint's style, width and colour step by step, so the order of those calls decides
 * how each part looks. All geometry comes from the view width alone, so the circle fits only when
 * the view is at least as tall as it is wide.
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

public class RoundProgressBar extends View {
    public Paint mPaint = new Paint();
    public int mRoundColor;//圆环背景色
    public int mRoundProgressColor;//圆环进度条颜色
    public int mTextColor;//进度文字颜色
    public float mTextSize;//进度文字字号
    public float mRoundWidth;//圆环进度条宽度
    public int mMax;
    public int mProgress;
    public boolean mTextIsDisplayable;//是否显示进度
    public int mStyle;//样式：填充和描边

    public static final int STROKE = 0;
    public static final int FILL = 1;

    public RectF mOval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{2130969941, 2130970320, 2130970322, 2130970325, 2130970330, 2130970593, 2130970699,
                        2130970706, 2130970712});
        // Each index is a position in the attribute array above. A default applies when attrs is
        // null or the attribute is missing. getDimension returns pixels, so the defaults of 15 and
        // 5 are raw pixels.
        mRoundColor = typedArray.getColor(1, 0xFFFF0000); // 无指定颜色则默认为：0xFFFF0000
        mRoundProgressColor = typedArray.getColor(2, 0xFF00FF00);
        mTextColor = typedArray.getColor(6, 0xFF00FF00);
        mTextSize = typedArray.getDimension(3, 15);
        mRoundWidth = typedArray.getDimension(4, 5);
        mMax = typedArray.getInteger(0, 100);
        mTextIsDisplayable = typedArray.getBoolean(7, true);
        mStyle = typedArray.getInt(5, 0);

        // The TypedArray goes back to the pool here and must not be read afterwards.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre is (circleX, circleX), so the view height is never used.
        int circleX = getWidth() / 2;//x为圆心的x坐标值，也是圆的半径

        /* 当使用paint.setStrokeWidth设置粗细为单数时，轮廓左右都是一半，
         * 例如：描边粗细为1，负责轮廓的两个点在纵坐标y轴上，左边0.5:右边0.5，描边粗细为3，负责轮廓的两个点在纵坐标y轴上，左边1.5:右边1.5。
         * 使用canvas.drawCircle画圆，如果不是直接画到目的位置则会出现坐标点偏移，描边范围为对应偏移位置的相关边*/
        int radius = (int) (circleX - mRoundWidth / 2) - 2;//圆环显示的半径

        // Example: width 100 and ring width 10 give circleX 50 and radius (int)(50 - 5) - 2 = 43.
        // The background ring is stroked at width 8, two pixels thinner than the progress arc
        // drawn later.
        mPaint.setColor(mRoundColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth - 2);
        mPaint.setAntiAlias(true);//开启抗锯齿
        canvas.drawCircle(circleX, circleX, radius, mPaint);

        // The stroke width is reset before the text is measured and drawn, so the ring width does
        // not carry over to the label.
        mPaint.setStrokeWidth(0);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // Example: progress 30 with max 200 gives 30 / 200 * 100 = 15. maxFloat keeps the divisor
        // at least 1 when max is 0.
        int percent = (int) (((float) mProgress / MathUtils2.maxFloat(mMax, 1.0F)) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = mPaint.measureText(percent + "%"); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // The label is drawn only in STROKE style. Its baseline at circleX + mTextSize / 2 roughly
        // centres the text vertically.
        if (mTextIsDisplayable && mStyle == STROKE) {
            canvas.drawText(percent + "%", circleX - textWidth / 2, circleX + mTextSize / 2, mPaint); //画出进度百分比
        }
        mPaint.setStrokeWidth(mRoundWidth);//设置圆环的宽度
        mPaint.setColor(mRoundProgressColor);  //设置进度的颜色

        //以圆环轮廓画笔居中，取坐标点，mRoundWidth / 2 为半径计算出矩形坐标点，描边粗细为2，负责轮廓的两个点在边界两边，分别为1，则左边与右边为1和1+1
        mOval.set(circleX - radius - 1, circleX - radius - 1, circleX + radius + 1, circleX + radius + 1);
        // The oval reaches one pixel past the radius on every side. With the numbers above it
        // spans 6 to 94.
        switch (mStyle) {
            case STROKE:
                mPaint.setStyle(Paint.Style.STROKE);
                // A start angle of 90 is the bottom of the circle. The sweep uses integer
                // division: 30 * 360 / 200 = 54 degrees.
                canvas.drawArc(mOval, 90,
                        mProgress * 360 / MathUtils2.maxInt(mMax, 1), false, mPaint);  //画圆弧 ，第二个参数是以右边为起始点，顺时针旋转的度数
                break;
            case FILL:
                // Passing useCenter as true with FILL_AND_STROKE draws a filled pie wedge. Zero
                // progress draws nothing.
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (mProgress != 0) {
                    canvas.drawArc(mOval, 90, mProgress * 360 / MathUtils2.maxInt(mMax, 1), true, mPaint);  //画圆弧
                }
                break;
        }
    }

    public int getCricleColor() {
        return mRoundColor;
    }

    /**
     * These setters only store the value. The change appears on the next draw, and none of them
     * requests one.
     */
    public void setCricleColor(int cricleColor) {
        this.mRoundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return mRoundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.mRoundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public float getRoundWidth() {
        return mRoundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.mRoundWidth = roundWidth;
    }

    public synchronized int getMax() {
        return mMax;
    }

    /**
     * A negative max is reported through crashIfDebug and ignored, so the old max stays. A smaller
     * max does not clamp the current progress and does not trigger a redraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("max not less than 0"));
            return;
        }
        this.mMax = max;
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /**
     * A negative value is rejected, and a value above max is clamped: with max 100, 150 becomes
     * 100. postInvalidate lets this be called from a non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("progress not less than 0"));
            return;
        }
        if (progress > mMax) {
            progress = mMax;
        }
        if (progress <= mMax) {
            this.mProgress = progress;
            postInvalidate();  // 更新画面
        }
    }
}
