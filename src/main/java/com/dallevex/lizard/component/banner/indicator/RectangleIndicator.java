/*
 * Draws the banner page indicator as a row of rounded rectangles, one per page, with the current
 * page in the selected color, size and corner radius. onMeasure sizes the view to fit that row,
 * and onDraw paints it. Both read the count and dimensions from the inherited config.
 */
package com.dallevex.lizard.component.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RectangleIndicator extends BaseIndicator{
    /**
     * Reused for every rectangle, so drawing allocates no new objects.
     */
    public RectF rectF = new RectF();

    public RectangleIndicator(Context context) {
        this(context,null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // With one page or none, nothing is drawn.
        if(count<=1){
            return;
        }
        // The row height is the taller of the two heights, and each rectangle is centred
        // vertically in it. Example: normal width 10, selected width 20, space 5, three pages,
        // current page 1 gives rectangles 0–10, 15–35 and 40–50.
        float y = Math.max(config.getNormalHeight(),config.getSelectedHeight());
        float left = 0;
        float right = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            float width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float height = config.getCurrentPosition() == i ? config.getSelectedHeight() : config.getNormalHeight();
            right = left + width;
            rectF.set(left,(y-height)/2,right,(y+height)/2);
            left = left + width + config.getIndicatorSpace();
            float radius = config.getCurrentPosition() == i ? config.getSelectedRadius() : config.getNormalRadius();
            canvas.drawRoundRect(rectF,radius,radius,mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With fewer than two pages, the size measured by the parent class is kept.
        if(count<=1){
            return;
        }
        float space = config.getIndicatorSpace();
        // Exactly one rectangle is selected, so the width is count-1 normal widths plus one
        // selected width plus count-1 gaps; with the numbers above that is 10*2 + 20 + 5*2 = 50.
        int width = (int) Math.ceil(space*(count-1) + config.getNormalWidth()*(count-1) + config.getSelectedWidth());

        int height = (int) Math.max(config.getNormalHeight(),config.getSelectedHeight());

        setMeasuredDimension(width,height);
    }
}
