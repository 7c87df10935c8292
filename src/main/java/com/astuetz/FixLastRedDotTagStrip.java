/*
 * Extends the sliding tab strip with a red badge drawn beside its last tab. The setters change the
 * shared mText and mShouldShow fields and then request layout and a redraw. onMeasure sizes the
 * badge from the text into mWidth, mHeight and mRadius, and onDraw places it from the last tab's
 * right and top edges and calls drawRedDot. An empty mText with mShouldShow set gives a plain dot,
 * non-empty text gives a rounded badge, and mShouldShow false draws nothing.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

public class FixLastRedDotTagStrip extends PagerSlidingTabStrip {

    public Context mContext;

    public static final String TAG = "FixLastRedDotTagStrip";

    public int mTextSize;
    /**
     * Both colors are read from BaseApp.gContext when the fields are initialised, so that context
     * must exist before any instance is built.
     */
    public int mTextColor = BaseApp.gContext.getResources().getColor(R.color.white);

    public Paint mPaint;

    public int mRadius = 5;

    public int mDotColor = BaseApp.gContext.getResources().getColor(R.color.item_hor_new_red_note);

    public Rect mRect;
    public RectF mRectF;

    public boolean mShouldShow = false;

    /**
     * Starts as 99 but stays hidden, because mShouldShow stays false until one of the setters
     * runs.
     */
    public String mText = "99";

    public int mWidth;
    public int mHeight;

    public FixLastRedDotTagStrip(Context context) {
        this(context, null);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // initTextSize must run first because initPaint copies mTextSize into the new paint.
        initTextSize();
        initPaint();
    }

    public final void initTextSize() {
        if (getRedDotTextSize() > 0) {
            mTextSize = getRedDotTextSize();
        } else {
            mTextSize = (int) mContext.getResources().getDimension(R.dimen.channel_tagstrip_hot_tagsize);
        }
    }

    public final void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mRectF = new RectF();
    }

    public int getRightDiff() {
        return (int) mContext.getResources().getDimension(R.dimen.channel_tagstrip_red_dot_padding_right);
    }

    public int getTopDiff() {
        return (int) mContext.getResources().getDimension(R.dimen.channel_tagstrip_item_redpoint);
    }

    public int getRedDotPaddingLeft() {
        return (int) mContext.getResources().getDimension(R.dimen.gap5);
    }

    public int getRedDotPaddingRight() {
        return (int) mContext.getResources().getDimension(R.dimen.gap5);
    }

    public int getRedDotPaddingTop() {
        return 2;
    }

    public int getRedDotPaddingBottom() {
        return 2;
    }

    /**
     * A value of zero or less makes initTextSize fall back to the channel_tagstrip_hot_tagsize
     * dimension, and this class always returns -1.
     */
    public int getRedDotTextSize() {
        return -1;
    }

    public int getRadius() {
        return mRadius;
    }

    // Draws a rounded badge with the text, or a plain dot when there is no text.
    public final void drawRedDot(Canvas canvas, int left, int top) {
        if (!isDotOnly()) {
            mRectF.set(left, top, left + mWidth + getRedDotPaddingRight(), top + mHeight);
            mPaint.setColor(mDotColor);
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint);

            mPaint.setColor(mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.getFontMetricsInt();
            // ascent is negative and descent positive, so half their absolute sum moves the
            // baseline below the center and centers the glyphs vertically; for an ascent of -28
            // and a descent of 7 the offset is 10.
            int offset = (int) (Math.abs(mPaint.ascent() + mPaint.descent()) / 2);
            int baseline = (int) (mRectF.centerY()) + offset;

            canvas.drawText(mText, mRectF.centerX(), baseline, mPaint);
        } else {
            mPaint.setColor(mDotColor);
            int r = getResources().getDimensionPixelOffset(R.dimen.channel_tagstrip_item_redpoint);
            // The dot is centered horizontally on the measured badge area and vertically on top,
            // and its radius is the same channel_tagstrip_item_redpoint dimension that onMeasure
            // used for the size.
            canvas.drawCircle(left + mWidth / 2, top, r, mPaint);
        }
    }

    /**
     * Redraws only when the badge was visible. The sizes from the last measure are kept, and
     * onDraw skips drawing once mShouldShow is false.
     */
    public void hideRedText() {
        mText = "";
        if (mShouldShow) {
            mShouldShow = false;
            invalidate();
        }
    }

    public void showRedDot() {
        mText = "";
        mShouldShow = true;
        requestLayout();
        invalidate();
    }

    public final boolean isDotOnly() {
        return FP.empty(mText) && mShouldShow;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShouldShow)
            return;
        int childCount = tabsContainer.getChildCount();
        if (childCount > 0) {
            View lastView = tabsContainer.getChildAt(childCount - 1);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onDraw" + lastView.getRight());
            }
            // Places the badge getRightDiff pixels left of the last tab's right edge and
            // getTopDiff pixels below its top.
            drawRedDot(canvas, lastView.getRight() - getRightDiff(), lastView.getTop() + getTopDiff());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        if (isDotOnly()) {
            mWidth = getResources().getDimensionPixelOffset(R.dimen.channel_tagstrip_item_redpoint);
            mHeight = getResources().getDimensionPixelOffset(R.dimen.channel_tagstrip_item_redpoint);
        } else {
            mHeight = fontMetrics.bottom - fontMetrics.top + getRedDotPaddingTop() + getRedDotPaddingBottom();
            mWidth = mRect.width() + getRedDotPaddingLeft() + getRedDotPaddingRight();
        }

        // Keeps the badge at least as wide as it is tall. For example, with a text width of 12,
        // paddings summing to 10 and a height of 34, the width becomes 34 and the radius 17, so a
        // short label draws as a circle.
        if (mWidth < mHeight) {
            mWidth = mHeight;
        }
        mRadius = mHeight / 2;
    }

    /**
     * Setting the current non-empty text again does nothing. Empty text always turns the badge on
     * in dot-only form and triggers a new measure.
     */
    public void setRedText(@NonNull String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.equals(mText)) {
                return;
            }
        }
        mShouldShow = true;
        mText = text;
        requestLayout();
        invalidate();
    }
}
