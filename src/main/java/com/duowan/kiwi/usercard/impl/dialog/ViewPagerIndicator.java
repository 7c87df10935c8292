/*
 * Draws a horizontal row of `count` dots centred in the view, filling the dot at `position` with
 * `selectedColor` and every other dot with `normalColor`. `onMeasure` asks `measureWidth` and
 * `measureHeight` for a size big enough for the row and one dot's diameter, and `onDraw` places
 * the dots from that measured size. `setCount` and `setPosition` store the value and call
 * `invalidate`, so each change triggers a redraw.
 */
package com.duowan.kiwi.usercard.impl.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;

public class ViewPagerIndicator extends View {

    public Paint mPaint = new Paint();

    public int selectedColor = ColorUtils3.getColor(R.color.ygc_b3);
    public int normalColor = ColorUtils3.getColor(R.color.FFDDDDDD);
    /**
     * Both constructors call `init`, which overwrites these two pixel values with 3dp and 6dp
     * converted to pixels for the device density.
     */
    public int radius = 3;
    public int margin = 6;

    public int count;
    /**
     * Index of the highlighted dot; a value outside 0..count-1 leaves every dot in `normalColor`.
     */
    public int position;

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    /**
     * 测量高度
     */
    public final int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        // Only an exact spec keeps its size; AT_MOST and UNSPECIFIED start from 0, so the result
        // is the dot diameter, e.g. 6px when `radius` is 3px.
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        }
        //高度至少为圆点直径
        height = height < (radius * 2) ? (radius * 2) : height;
        return height;
    }

    /**
     * 测量宽度
     */
    public final int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        // With count 3, radius 6 and margin 12 the minimum is 3*12 + 2*12 = 60px. With count 0 the
        // minimum is negative (-margin), so the width stays at the spec size or 0.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            width = specSize;
        }
        //宽度最小判断
        width = width < (radius * 2 * count + margin * (count - 1)) ? (radius * 2 * count + margin * (count - 1)) : width;
        return width;
    }

    public void init() {
        mPaint.setAntiAlias(true);
        radius = DensityUtil.dip2px(getContext(), 3.0F);
        margin = DensityUtil.dip2px(getContext(), 6.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Half the spare width goes on each side: width 100, count 3, radius 6, margin 12 gives
        // left (100-36-24)/2 = 20, so the centres are 26, 50 and 74 and 20px are left on the
        // right.
        int left = (width - radius * 2 * count - margin * (count - 1)) / 2;
        int top = (height - radius * 2) / 2;
        for (int i = 0; i < count; i++) {
            // Each step moves one diameter plus one margin; with the numbers above that is 24px
            // per dot.
            int movedCX = (radius * 2 + margin) * i;
            if (i == position) {
                mPaint.setColor(selectedColor);
            } else {
                mPaint.setColor(normalColor);
            }
            canvas.drawCircle(left + radius + movedCX, top + radius, radius, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size the superclass sets here is replaced by `setMeasuredDimension` two lines below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //在这个方法中测量宽高
        int measureWidth = measureWidth(widthMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
