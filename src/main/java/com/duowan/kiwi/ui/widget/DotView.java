/*
 * Draws a filled badge that is either a plain circle or, when the show flag is on and the text is
 * non-empty, a pill-shaped rounded rectangle with centered text. The constructor reads attributes
 * into the fields before initPaint builds the single Paint that both draw paths reuse. onMeasure
 * and onDraw test the same condition, so the measured size matches the shape drawn.
 */
package com.duowan.kiwi.ui.widget;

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
     * Order matters: parseAttrs reads indexes 0, 1 and 2 of the returned array as text size, text
     * color and text.
     */
    public static final int[] SYS_ATTRS = new int[]{
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.text,
    };

    public int mTextSize = 12;
    public int mTextColor = getResources().getColor(R.color.white);
    public int mRadius = 0;
    public int mDotColor = getResources().getColor(R.color.red_dot);
    public boolean mShouldShow = false;
    public String mText = "";

    public Paint mPaint;
    public Rect mRect;
    public RectF mRectF;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be parsed before initPaint, which copies mTextSize into the Paint; later
     * changes to mTextSize do not reach it.
     */
    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            parseAttrs(context, attrs);
        }
        initPaint();
    }

    private void parseAttrs(Context context, @NonNull AttributeSet attrs) {
        TypedArray sysTa = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mTextSize = sysTa.getDimensionPixelSize(0, mTextSize);
        mTextColor = sysTa.getColor(1, mTextColor);
        // With no text attribute this stores null, which the isEmpty checks treat as empty, so the
        // view stays in dot mode.
        mText = sysTa.getString(2);
        sysTa.recycle();

        // 0: 圆点颜色, 1: 半径, 2: 是否显示文字
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{2130969296, 2130969298, 2130969299, 2130969302});
        mRadius = ta.getDimensionPixelOffset(1, mRadius);
        mDotColor = ta.getColor(0, mDotColor);
        mShouldShow = ta.getBoolean(2, mShouldShow);
        ta.recycle();
    }

    public final void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mRectF = new RectF();
    }

    public String getText() {
        return mText;
    }

    public final void drawDot(Canvas canvas) {
        mPaint.setColor(mDotColor);
        // The dot branch of onMeasure makes the bounds a square of twice mRadius, so the oval is a
        // circle; a radius of 0 draws nothing.
        mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawOval(mRectF, mPaint);
    }

    public final void drawLabel(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A corner radius of half the height makes both ends semicircles; since onMeasure keeps
        // width at least height, very short text still gives a circle.
        int radius = height / 2;
        mRectF.set(0, 0, width, height);
        mPaint.setColor(mDotColor);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);
        mPaint.setColor(mTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centers the glyph box: with height
        // 20, centerY is 10; top -15 and bottom 4 give (-11)/2 = -5, so the baseline is 15 and the
        // text spans 0 to 19.
        int baseline = (int) mRectF.centerY() - (fmi.bottom+fmi.top)/2;
        canvas.drawText(mText, mRectF.centerX(), baseline, mPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mShouldShow && !TextUtils.isEmpty(mText)) {   // 需要显示红点
            drawLabel(canvas);
        } else {
            drawDot(canvas);
        }
    }

    public void setShouldShow(boolean show) {
        mShouldShow = show;
        requestLayout();
    }

    public void setText(String text) {
        // Only a repeat of the same non-empty text is skipped; null or empty input always triggers
        // a relayout.
        if (!TextUtils.isEmpty(text) && text.equals(mText)) {
            return;
        }
        mText = text;
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mShouldShow && !TextUtils.isEmpty(mText)) {
            mPaint.getTextBounds(mText, 0, mText.length(), mRect);
            Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
            int height = fmi.bottom - fmi.top;
            height += getPaddingTop() + getPaddingBottom();
            int width = mRect.width() + getPaddingLeft() + getPaddingRight();
            // Example: text 30 px wide with 4 px side padding gives width 38, and metrics height
            // 19 plus 2 px top and bottom gives 23, so 38×23; a 6 px text gives 14, raised to 23
            // for a circle.
            setMeasuredDimension(width<height ? height : width, height);
        } else {
            int diameter = 2 * mRadius;
            setMeasuredDimension(diameter, diameter);
        }
    }
}
