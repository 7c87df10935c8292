package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is drawn with an outline: the text is first drawn stroked in the stroke
 * colour, then filled in the text colour on top. Used for gift counts over animations.
 */
public class StrokeTextView extends AppCompatTextView {

    // Guess: a dark outline of 2dp reads well over bright gift animations.
    private static final int DEFAULT_STROKE_COLOR = Color.parseColor("#99000000");
    private static final float DEFAULT_STROKE_WIDTH_DP = 2f;

    private int mStrokeColor = DEFAULT_STROKE_COLOR;
    private float mStrokeWidth;
    private boolean mDrawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = DEFAULT_STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        invalidate();
    }

    @Override
    public void invalidate() {
        // setTextColor during onDraw would otherwise loop through invalidate.
        if (!mDrawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            Paint paint = getPaint();
            ColorStateList textColors = getTextColors();
            mDrawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            setTextColor(mStrokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            mDrawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
