/*
 * Draws a centred row of count dots, filling the one at position with selectedColor and the rest
 * with normalColor. setCount and setPosition store their value and request a redraw. init converts
 * a 3dp radius and 6dp gap to pixels, and onMeasure asks for at least enough room for every dot.
 */
package com.duowan.kiwi.noble.impl.big.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.mtp.utils.DensityUtil;

public class ViewPagerIndicator extends View {
    /**
     * ARGB values: opaque white for the selected dot and opaque grey for the others.
     */
    private int selectedColor = 0xffffffff;
    private int normalColor = 0xff666666;
    private int radius = 3;
    private int margin = 6;
    private Paint mPaint = new Paint();
    private int count;
    private int position;

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        mPaint.setAntiAlias(true);

        radius = DensityUtil.dip2px(getContext(), 3.0F);
        margin = DensityUtil.dip2px(getContext(), 6.0F);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setPosition(int pos) {
        this.position = pos;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);
        if ((specMode != MeasureSpec.AT_MOST) && (specMode != MeasureSpec.EXACTLY)) {
            specSize = 0;
        }

        // UNSPECIFIED counts as zero, so the width never drops below the dots' span; e.g. radius
        // 6, margin 12 and count 3 give 36 + 24 = 60 px.
        return specSize < (radius * 2 * count + margin * (count - 1)) ? (radius * 2 * count + margin * (count - 1)) : specSize;
    }

    private int measureHeight(int measureSpec) {
        int specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY height is kept; AT_MOST also falls back to one dot diameter.
        if ((specMode != MeasureSpec.EXACTLY)) {
            specSize = 0;
        }

        return specSize < radius * 2 ? radius * 2 : specSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.count == 0) {
            return;
        }

        final int height = getMeasuredHeight();

        // Left edge of the centred row: with width 100 and the 60 px span above it is 20, giving
        // centres at 26, 44 and 62.
        final int perimeterStart = (getMeasuredWidth() - this.count * radius * 2 - margin * (this.count - 1)) / 2;
        final int borderStart = (height - radius * 2) / 2;
        for (int i = 0; i < this.count; i++) {
            final int offset = (radius * 2 + margin) * i;
            // A position outside 0..count-1 leaves every dot in normalColor.
            if (i == this.position) {
                mPaint.setColor(selectedColor);
            } else {
                mPaint.setColor(normalColor);
            }

            canvas.drawCircle(perimeterStart + radius + offset, borderStart + radius, radius, mPaint);
        }
    }
}
