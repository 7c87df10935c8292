/*
 * Draws a round button: a filled circle and, only while progress is above zero, a full background
 * ring, a progress arc, the progress number and a fixed string. Sizes and colors are read from
 * attributes once in the constructor and then turned into paints, so attributes must be read
 * first. setProgress stores the value and asks for a redraw, touch events swap the fill between
 * the normal and pressed color, and the static appear and disappear methods animate this view in
 * for, or out for, another view.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.duowan.ark.app.BaseApp;

import app.core.MathUtils2;

public class TasksCompletedView extends View {

    /**
     * Recomputed on every onDraw from the stroke width and radius rather than from the view size.
     */
    public int mXCenter;
    public int mYCenter;
    public float mRadius;
    public float mRingBgRadius;
    public float mProgressRadius;

    public float mTxtWidth;
    public float mTxtHeight;

    public Paint mTextPaint;
    public Paint mTimePaint;

    public float mStrokeWidthBackground;

    public float mStrokeWidthProgress;

    public float mTextSize;


    public float mTimeWidth;

    public float mTimeSize;

    public Paint mRingBackgroundPaint;
    public Paint mCirclePaint;

    public long mProgress;


    /**
     * The progress value that draws a full 360-degree arc.
     */
    public int mTotalProgress = 30;

    public int mCircleColor;
    public int mPressedColor;
    public int mRingProgressColor;
    public int mRingBackgroundColor;

    public Paint mRingProgressPaint;


    public Context mContext;

    public TasksCompletedView(Context context , AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        // initAttributes must run before initPaints, because the paints take their colors and
        // stroke widths from the fields it sets.
        initAttributes(context, attr);
        initPaints();
    }

    /**
     * 出现
     * @param to 出现的view
     * @param from 消失的view
     */
    public static void appear(final TasksCompletedView to, final View from) {
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(BaseApp.gContext, 2130772046);
        hyperspaceJumpAnimation.setFillAfter(true);
        to.startAnimation(hyperspaceJumpAnimation);
        // The other view is hidden at once while this one animates in; setFillAfter keeps the
        // final frame until clearAnimation runs at the end.
        from.setVisibility(INVISIBLE);
        to.setVisibility(VISIBLE);
        hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                to.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 消失
     * @param from 消失的view
     * @param to 替换显示的view
     */
    public static void disappear(final TasksCompletedView from, final View to) {

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(BaseApp.gContext, 2130772047);
        hyperspaceJumpAnimation.setFillAfter(true);
        from.startAnimation(hyperspaceJumpAnimation);

        // The same swap also runs from onAnimationEnd below; whichever fires first does it, and
        // the second applies the same visibility again.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                to.setVisibility(VISIBLE);
                from.setVisibility(GONE);
                from.clearAnimation();
            }
        }, 300);

        hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                to.setVisibility(VISIBLE);
                from.setVisibility(GONE);
                from.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void initAttributes(Context context , AttributeSet attr ){
        TypedArray  typedArray = context.getTheme().obtainStyledAttributes(attr,new int[]{
                2130969071,
                2130970124,
                2130970144,
                2130970298,
                2130970586,
                2130970587,
                2130970667,
                2130970712,
                2130970783
        },0,0);

        try {
        // Each index refers to a position in the attribute array above; the defaults are in pixels
        // (radius 80, strokes 5 and 2).
        mRadius = typedArray.getDimension(6,80);

        mStrokeWidthBackground = typedArray.getDimension(4,5);
        mStrokeWidthProgress = typedArray.getDimension(5,2);

        mCircleColor = typedArray.getColor(0,BaseApp.gContext.getResources().getColor(2131099816)) ;
        mPressedColor = typedArray.getColor(1,BaseApp.gContext.getResources().getColor(2131099818));
        mRingBackgroundColor = typedArray.getColor(3,BaseApp.gContext.getResources().getColor(2131101577));
        mRingProgressColor = typedArray.getColor(2,BaseApp.gContext.getResources().getColor(2131099817));

        mTextSize = typedArray.getDimensionPixelSize(7,20);
        mTimeSize = typedArray.getDimensionPixelSize(8,20);
        } finally {
            typedArray.recycle();
        }
        // 圆环背景与进度圆环的半径
        mRingBgRadius = mRadius + mStrokeWidthBackground / 2;
        mProgressRadius = mRadius + mStrokeWidthProgress / 2;
    }

    public final void initPaints() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingBackgroundPaint = new Paint();
        mRingBackgroundPaint.setAntiAlias(true);
        mRingBackgroundPaint.setColor(mRingBackgroundColor);
        mRingBackgroundPaint.setStyle(Paint.Style.STROKE);
        mRingBackgroundPaint.setStrokeWidth(mStrokeWidthBackground);

        mRingProgressPaint = new Paint();
        mRingProgressPaint.setAntiAlias(true);
        mRingProgressPaint.setColor(mRingProgressColor);
        mRingProgressPaint.setStyle(Paint.Style.STROKE);
        mRingProgressPaint.setStrokeWidth(mStrokeWidthProgress);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setARGB(255, 255, 255, 255);
        mTextPaint.setTextSize(mTextSize);

        mTimePaint = new Paint();
        mTimePaint.setAntiAlias(true);
        mTimePaint.setStyle(Paint.Style.FILL);
        mTimePaint.setARGB(255, 255, 255, 255);
        mTimePaint.setTextSize(mTimeSize);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Line height from font metrics, rounded up; onDraw uses it to place both text lines
        // around the center.
        mTxtHeight = (int)Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取圆心的x坐标
        int centre =(int)( mStrokeWidthBackground + mRadius);
        mXCenter = centre;
        mYCenter = centre;

        // 内框
        canvas.drawCircle(mXCenter,mYCenter, mRadius, mCirclePaint);
        /**
         * 有进度时才绘制圆环和文字
         */
        if (mProgress > 0){
            // 画出圆环的进度
            RectF oval2 = new RectF();
            oval2.left = (mXCenter - mProgressRadius);
            oval2.top = (mYCenter - mProgressRadius);
            oval2.right = (mXCenter + mProgressRadius);
            oval2.bottom = (mYCenter + mProgressRadius);
            // 画出圆环
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingBgRadius); // 左上角的x
            oval.top = (mYCenter - mRingBgRadius); // 左上角的y
            oval.right = (mXCenter + mRingBgRadius); // 右下角的x
            oval.bottom = (mYCenter + mRingBgRadius); // 右下角的y

            canvas.drawArc(oval, -90, 360, false, mRingBackgroundPaint); // 绘制圆环背景

            // The arc starts at -90 (twelve o'clock), and a negative sweep runs counterclockwise:
            // 15 of 30 gives -180 degrees. max(..., 1) keeps a total of zero from dividing by
            // zero.
            canvas.drawArc(oval2,-90,-((float) mProgress / MathUtils2.max(mTotalProgress, 1)) * 360,false,mRingProgressPaint);

            String mProgressDesc = mProgress + "";
            mTimeWidth = mTimePaint.measureText(mProgressDesc, 0, mProgressDesc.length());
            // The number's baseline sits one text height above the center, and the string below
            // sits half a height plus 2px below it.
            canvas.drawText(mProgressDesc, mXCenter - mTimeWidth / 2, mYCenter - mTxtHeight, mTimePaint);

            String mDesc = mContext.getResources().getString(2131825606);
            mTxtWidth = mTextPaint.measureText(mDesc, 0, mDesc.length());
            canvas.drawText(mDesc, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 2 + 2, mTextPaint);
        }
    }

    public void setProgress(long progress){
        this.mProgress = progress;
        // postInvalidate lets progress be set from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * @desc 设置点击颜色
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCirclePaint.setColor(mPressedColor);
                this.postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCirclePaint.setColor(mCircleColor);
                this.postInvalidate();
                break;
        }
        // The superclass result is returned, so the color change does not replace the normal click
        // handling.
        return super.onTouchEvent(event);
    }
}
