/*
 * Horizontal seek bar that paints colored rounded tick marks over the normal track. readAttributes
 * takes tick size and corner radii from XML, and onMeasure recomputes the pixel length of one
 * progress step. onDraw draws the bar, then draws each tick at its position multiplied by that
 * step. setTicks replaces the tick list and invalidates; setCanTouchEvent lets callers stop the
 * bar from claiming touch gestures, and below API 23 fixHeightLimits resets tick size and the
 * bar's height limits after inflation.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 自定义进度条，带刻度,目前暂时只支持水平方向显示
 */
public class TickSeekBar extends AppCompatSeekBar {
    /**
     * Ticks to draw; null until setTicks is first called.
     */
    public List<TickData> mTickDataList;
    public Paint mStockPaint;
    public float mLeft; // 左边坐标
    public float mRight; // 右边坐标
    public float mTrackY; // 所在轨道y方向坐标
    public float mThumbCenterX; // 中间滑块圆心x坐标
    public int mTickWith;
    public int mTickHeight;
    public int mTickRadiusX;
    public int mTickRadiusY;
    public float mSeekLength;//进度条长度
    /**
     * Pixels per progress unit, refreshed on every onMeasure; each tick multiplies its position by
     * this to get its x.
     */
    public float mSeekBlockLength;//每个进度节点的长度
    public int mMaxProgress;//最大的进度长度
    public int mMeasureHeight;
    /**
     * When false, dispatchTouchEvent still forwards events to the bar but reports them as
     * unhandled.
     */
    public boolean mCanTouchEvent = true;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and style 0, so readAttributes
     * returns early for code-created bars and tick size and radii stay 0.
     */
    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        // Reuses the existing paint, so setTicks can call this repeatedly without allocating.
        if (mStockPaint == null) {
            mStockPaint = new Paint();
        }
        mStockPaint.setStyle(Paint.Style.FILL);
        mStockPaint.setAntiAlias(true);
    }

    /**
     * 用传入的刻度数据替换当前刻度列表
     */
    private void initTickLocation(List<TickData> tickDataList) {
        // Keeps the same list instance across calls, clearing it before the new ticks are added.
        if (mTickDataList == null) {
            mTickDataList = new ArrayList<>();
        } else {
            ListUtils.clear(mTickDataList);
        }
        ListUtils.addAll(mTickDataList, tickDataList,true);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{2130970771, 2130970772, 2130970773, 2130970774});
        // Missing attributes default to 2px-by-2px ticks with square corners (radius 0).
        mTickWith = typedArray.getDimensionPixelOffset(3, 2);
        mTickHeight = typedArray.getDimensionPixelOffset(0, 2);
        mTickRadiusX = typedArray.getDimensionPixelOffset(1, 0);
        mTickRadiusY = typedArray.getDimensionPixelOffset(2, 0);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for inflated bars, because onFinishInflate is not called for bars created in
        // code.
        fixHeightLimits();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateSeekLength();
    }

    /**
     * 计算刻度间隔
     */
    public final void calculateSeekLength() {
        int measureWidth = getMeasuredWidth();
        mMeasureHeight = getMeasuredHeight();
        //减去左右边距
        mSeekLength = measureWidth - getPaddingLeft() - getPaddingRight();
        mMaxProgress = getMax();
        // Example: width 300 with 10px padding on each side gives a length of 280, and with max 4
        // each step is 70px. The max(…, 1) guard avoids dividing by 0 when max is 0, making one
        // step the whole length.
        mSeekBlockLength = mSeekLength / MathUtils2.max(mMaxProgress, 1);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
    }

    public final void drawTicks(Canvas canvas) {
        if (FP.empty(mTickDataList)) {
            return;
        }
        int tickSize = mTickDataList.size();
        for (int i = 0; i < tickSize; i++) {
            // ListUtils.get is given a default TickData at position 0 for an index it cannot
            // return; positions are in progress units.
            float progressX = ListUtils.get(mTickDataList, i, new TickData(0, 2131101577)).getPosition();//刻度的位置
            float left = progressX;
            if(ArkValue.debuggable()){
                KLog.debug("ljh","drawTicks position = %s seekBlockLength = %s",progressX,mSeekBlockLength);
            }
            // With a 70px step, a tick at position 2 starts at x=140 from the view's left edge and
            // extends mTickWith pixels.
            left = left * mSeekBlockLength; //绝对位置
            // Centers the tick vertically: a height of 40 with a tick height of 2 gives top 19 and
            // bottom 21.
            float top = mMeasureHeight / 2.0f - mTickHeight / 2.0f;
            float right = left + mTickWith;
            float bottom = top + mTickHeight;
            //画出刻度
            RectF tickRectF = new RectF(left,top,right,bottom);
            // The color is resolved from the tick's color resource on every draw, and one paint is
            // shared by all ticks.
            mStockPaint.setColor(getResources().getColor(ListUtils.get(mTickDataList, i, new TickData(0, 2131101577)).getColorRes()));
            canvas.drawRoundRect(tickRectF, mTickRadiusX, mTickRadiusY, mStockPaint);
        }
    }

    /**
     * Replaces all ticks and requests a redraw; positions are scaled by the step length from the
     * latest measure.
     */
    public void setTicks(List<TickData> mTickLocationDataList) {
        initPaint();
        initTickLocation(mTickLocationDataList);
        invalidate();
    }

    /**
     * 低版本系统上修正刻度尺寸以及进度条的最大最小高度
     */
    public final void fixHeightLimits() {
        // Before API 23, ticks become squares of one dimension resource with square corners,
        // overriding the XML values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                mTickHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881);
                mTickWith = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881);
                mTickRadiusX = 0;
                mTickRadiusY = 0;
                //通过反射设置ProgressBar的mMaxHeight和mMinHeight
                Class cls = this.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
                Field field = cls.getDeclaredField("mMaxHeight");
                field.setAccessible(true);
                field.set(this, BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881));
                Field minHeightField = cls.getDeclaredField("mMinHeight");
                minHeightField.setAccessible(true);
                minHeightField.set(this, BaseApp.gContext.getResources().getDimensionPixelOffset(2131165881));
            } catch (Exception e) {
                // Any reflection failure is printed and ignored; the tick values assigned before
                // it remain.
                e.printStackTrace();
            }
        }
    }

    public void setCanTouchEvent(boolean canTouchEvent){
        mCanTouchEvent = canTouchEvent;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mCanTouchEvent) {
            return super.dispatchTouchEvent(event);
        }
        // The event still reaches the bar, but returning false for a down event tells the parent
        // this view did not take the gesture, so the rest of that gesture is not routed here.
        super.dispatchTouchEvent(event);
        return false;
    }

    /**
     * One tick: a position in progress units and a color resource id resolved at draw time.
     */
    public static class TickData {
        public float position;
        public int colorRes;

        public TickData(float position, int colorRes) {
            this.position = position;
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return colorRes;
        }

        public float getPosition() {
            return position;
        }
    }
}
