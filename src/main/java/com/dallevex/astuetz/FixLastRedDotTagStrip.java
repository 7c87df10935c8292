/*
 * Extends PagerSlidingTabStrip to paint a badge near the top right of the last tab: a plain dot
 * when the text is empty, or a rounded pill around the text otherwise. setRedText, showRedDot and
 * hideRedText change mText and mShouldShow and trigger layout and redraw. onMeasure sizes the
 * badge from the text bounds and font metrics, and onDraw positions it from the last child of
 * tabsContainer before calling drawRedDot. Sizes come from dimension resources, and subclasses can
 * override the padding and text-size getters.
 */
package com.dallevex.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.FP;

public class FixLastRedDotTagStrip extends PagerSlidingTabStrip {

    public static final String TAG = "FixLastRedDotTagStrip";
    public Context mContext;
    public int mTextSize;
    public int mWidth;
    public int mHeight;
    public int mRadius;
    public int mDotColor;
    public int mTextColor;

    public Paint mPaint;
    public Rect mRect;
    public RectF mRectF;

    public String mText;
    public boolean mShouldShow;

    public FixLastRedDotTagStrip(Context context) {
        this(context,null);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mTextColor = Color.WHITE;
        mRadius = 5;
        mDotColor = Color.RED;
        mShouldShow = false;
        // Nothing is drawn with this initial text, because mShouldShow stays false until a setter
        // turns it on.
        mText = "99";

        mContext = context;
        initTextSize();
        initPaint();
    }

    public final void initTextSize() {
        // The default getRedDotTextSize returns -1, so the dimension resource is used unless a
        // subclass returns a positive size.
        if (getRedDotTextSize() > 0) {
            mTextSize = getRedDotTextSize();
        } else {
            mTextSize = (int) mContext.getResources().getDimension(R.dimen.aster_red_dot_text);
        }
    }

    public void showRedDot() {
        mText = "";
        mShouldShow = true;
        requestLayout();
        invalidate();
    }

    public final void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);

        mRect = new Rect();
        mRectF = new RectF();
    }

    public int getRedDotPaddingLeft() {
        return (int) mContext.getResources().getDimension(R.dimen.aster_red_dot_height_width);
    }

    public int getRedDotPaddingRight() {
        return (int) mContext.getResources().getDimension(R.dimen.aster_red_dot_height_width);
    }

    public int getTopDiff() {
        return (int) mContext.getResources().getDimension(R.dimen.aster_top_diff);
    }

    public int getRightDiff() {
        return (int) mContext.getResources().getDimension(R.dimen.aster_right_diff);
    }

    public int getRedDotPaddingBottom() {
        return 2;
    }

    public int getRedDotPaddingTop() {
        return 2;
    }

    public int getRedDotTextSize() {
        return -1;
    }

    public int getRadius() {
        return mRadius;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds of an empty text are empty, which is why dot-only mode uses fixed sizes instead.
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();

        if (isDotOnly()) {
            mWidth = getResources().getDimensionPixelOffset(R.dimen.aster_top_diff);
            mHeight = getResources().getDimensionPixelOffset(R.dimen.aster_top_diff);
        } else {
            // Height is the font's full line height plus 2 px top and 2 px bottom padding; for
            // example, top -20 and bottom 5 give 25 + 4 = 29.
            mHeight = (fontMetricsInt.bottom - fontMetricsInt.top)
                    + getRedDotPaddingTop()
                    + getRedDotPaddingBottom();
            mWidth = mRect.width() + getRedDotPaddingLeft() + getRedDotPaddingRight();
        }

        // Keeps the pill at least as wide as it is tall, and a radius of half the height fully
        // rounds both ends. Say the text is 10 px wide and each side padding is 6 px: the width of
        // 22 is raised to 29 and the radius becomes 14, so the badge is drawn as a circle.
        if (mWidth < mHeight) {
            mWidth = mHeight;
        }
        mRadius = mHeight / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mShouldShow)
            return;
        // Only the last tab gets the badge; with no tabs nothing is drawn.
        int childCount = tabsContainer.getChildCount();
        if (childCount > 0){
            View childAt = tabsContainer.getChildAt(childCount - 1);
            L.debug(TAG,"onDraw" + childAt.getRight());
            drawRedDot(canvas, childAt.getRight() - getRightDiff(), childAt.getTop() + getTopDiff());
        }
    }

    public void setRedText(@NonNull String text) {
        // Only a repeated non-empty text is ignored; an empty text always proceeds and switches
        // the strip into dot-only mode.
        if (!TextUtils.isEmpty(text) && text.equals(mText))
            return;
        mShouldShow = true;
        mText = text;
        requestLayout();
        invalidate();
    }

    /**
     * @param canvas canvas
     * @param l      p1 left
     * @param t      p1 top
     */
    public final void drawRedDot(Canvas canvas, int l, int t) {
        if (!isDotOnly()) {
            // The rectangle's width is mWidth plus one more right padding, so the pill is wider
            // than the measured size.
            mRectF.set(l, t, l + mWidth + getRedDotPaddingRight(), t + mHeight);
            mPaint.setColor(mDotColor);
            canvas.drawRoundRect(mRectF, (float) mRadius, (float) mRadius, mPaint);

            mPaint.setColor(mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);

            mPaint.getFontMetricsInt();
            // Half of |ascent + descent| moves the baseline so the glyphs sit centered on the
            // rectangle; for example, ascent -20 and descent 5 give 7.5, truncated to 7.
            final int offset = (int) (Math.abs(mPaint.ascent() + mPaint.descent()) / 2);

            int baseline = (int) mRectF.centerY() + offset;
            canvas.drawText(mText, mRectF.centerX(), baseline, mPaint);
        } else {
            mPaint.setColor(mDotColor);
            // The circle is centered at l + mWidth / 2 horizontally and at t vertically, with the
            // aster_top_diff dimension as its radius.
            int radius = getResources().getDimensionPixelOffset(R.dimen.aster_top_diff);
            canvas.drawCircle(l + mWidth / 2, t, radius, mPaint);
        }
    }

    /**
     * Only invalidates and does not request layout; the cleared text means a later showRedDot or
     * setRedText("") shows a dot.
     */
    public void hideRedText() {
        mText = "";
        if (mShouldShow) {
            mShouldShow = false;
            invalidate();
        }
    }

    /**
     * Dot mode requires both an empty text and the badge being shown, so hiding clears both states
     * at once.
     */
    public final boolean isDotOnly() {
        return FP.empty(mText) && mShouldShow;
    }
}
