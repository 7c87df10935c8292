/*
 * Draws a badge that is either a filled circle of diameter 2*mRadius or, when mShouldShow is set
 * and the text is non-empty, a pill with centred text. onMeasure and onDraw test the same
 * condition, so the measured size fits what is drawn. Values come from textSize, textColor and
 * text plus the DotView styleable. The setters trigger a new layout.
 */
package com.dallevex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DotView extends View {

    /**
     * The order sets the indices read in parseAttrs: 0 is size, 1 is color, 2 is text.
     */
    public static final int[] SYS_ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    /**
     * Defaults stay in place when an attribute is absent; mTextSize is in pixels, the unit
     * getDimensionPixelSize returns.
     */
    public int mTextSize = 12;
    public int mTextColor = 0xffffffff;
    public int mRadius = 0;
    public int mDotColor = 0xffff0000;

    public boolean mShouldShow = false;

    public Paint mPaint;

    public Rect mRect;
    public RectF mRectF;

    public String mText = "";

    private void parseAttrs(Context context, @NonNull AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mTextSize = typedArray.getDimensionPixelSize(0, mTextSize);
        mTextColor = typedArray.getColor(1, mTextColor);
        // getString returns null when text is unset, replacing the empty default;
        // TextUtils.isEmpty treats null as empty later on.
        mText = typedArray.getString(2);
        typedArray.recycle();

        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotView);
        mRadius = typedArray.getDimensionPixelOffset(R.styleable.DotView_dot_radius, mRadius);
        mDotColor = typedArray.getColor(R.styleable.DotView_dot_color, mDotColor);
        mShouldShow = typedArray.getBoolean(R.styleable.DotView_should_show, mShouldShow);
        typedArray.recycle();
    }

    public final void drawCircle(Canvas canvas) {
        mPaint.setColor(mDotColor);
        // The oval fills the measured box, which onMeasure makes a 2*mRadius square in this mode,
        // so the result is a circle.
        mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawOval(mRectF, mPaint);
    }

    public final void drawLabel(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A corner radius of half the height fully rounds both ends; because onMeasure keeps width
        // at least the height, a one-character label becomes a circle.
        int radius = height / 2;
        mRectF.set(0, 0, width, height);
        mPaint.setColor(mDotColor);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        mPaint.setColor(mTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Moves the baseline by half of (top+bottom) to centre the glyphs vertically; for example,
        // top -11 and bottom 3 put the baseline at centreY + 4.
        int baseLine = (int) mRectF.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2;
        canvas.drawText(mText, mRectF.centerX(), baseLine, mPaint);
    }

    public final void initPaint() {
        mPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The text size is set from mTextSize here, so this must run after parseAttrs, as the
        // constructor does; onMeasure also needs mPaint.
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mRectF = new RectF();
    }

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes every field keeps its default, so the view measures as a dot of
        // radius 0.
        if (attrs != null) {
            parseAttrs(context, attrs);
        }

        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mShouldShow && !TextUtils.isEmpty(mText)) {
            drawLabel(canvas);
        } else {
            drawCircle(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mShouldShow && !TextUtils.isEmpty(mText)) {
            mPaint.getTextBounds(mText, 0, mText.length(), mRect);
            Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
            // For example, font top -11 and bottom 3 with 2px top and bottom padding give height
            // 18. Text 7px wide with 2px side padding gives width 11, which is raised to 18.
            int height = fontMetrics.bottom - fontMetrics.top + getPaddingTop() + getPaddingBottom();
            int width = mRect.width() + getPaddingLeft() + getPaddingRight();
            if (width < height) {
                width = height;
            }
            setMeasuredDimension(width, height);
        } else {
            // Dot mode ignores the measure specs and padding: a radius of 4 gives an 8x8 view.
            int length = mRadius * 2;
            setMeasuredDimension(length, length);
        }
    }

    public void setShouldShow(boolean shouldShow) {
        mShouldShow = shouldShow;
        // The mode decides the size, so the view must be measured again.
        requestLayout();
    }

    public void setText(String text) {
        // Work is skipped only when the new text is non-empty and equal to the current one; null
        // or empty text always resets, remeasures and redraws.
        if (!TextUtils.isEmpty(text) && text.equals(mText)) {
            return;
        }
        mText = text;
        requestLayout();
        invalidate();
    }
}
