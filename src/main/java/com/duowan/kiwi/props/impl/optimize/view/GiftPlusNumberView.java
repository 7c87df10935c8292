/*
 * Draws a plus sign and then the digits of a number, left to right from x = 0, in a box sized for
 * six digit widths. The view starts invisible, and setNumber, which stores the digits and redraws,
 * is what makes it visible.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import ryxq.GiftNumberUtils;
import ryxq.NumberBitmapCache;

public class GiftPlusNumberView extends View {

    public static final int MAX_NUMBER_ONCE = 6;

    /**
     * Starts empty, so before setNumber only the plus bitmap is drawn.
     */
    public int[] mNumbers = new int[0];

    public int mViewWidth = 0;
    public int mViewHeight = 0;

    public GiftPlusNumberView(Context context) {
        this(context, null);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPlusNumberView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViewSize(context);
    }

    public final void initViewSize(Context context) {
        setVisibility(View.INVISIBLE);

        Bitmap bitmap = NumberBitmapCache.getInstance().getBaseNumberBitmap(context);
        if (bitmap != null) {
            // The plus bitmap is drawn inside this width of MAX_NUMBER_ONCE digits, not added to
            // it.
            mViewWidth = bitmap.getWidth() * MAX_NUMBER_ONCE;
        } else {
            mViewWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_image_width) * MAX_NUMBER_ONCE;
        }
        // Height always comes from the dimension resource, even when a base bitmap exists.
        mViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_image_height);
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each bitmap is drawn at top 0 and moves x on by its own width; null bitmaps are skipped
        // and take no space.
        int initX = 0;
        Bitmap bitmap = NumberBitmapCache.getInstance().getPlusBitmap(getContext());
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, initX, 0, null);

            initX += bitmap.getWidth();
        }

        int[] numbers = mNumbers;
        for (int i : numbers) {
            bitmap = NumberBitmapCache.getInstance().getNumberBitmap(getContext(), i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, initX, 0, null);
                initX += bitmap.getWidth();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fixed size from initViewSize, whatever the parent's measure specs are.
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * 设置数字
     *
     * @param curNumber 当前数字
     */
    public void setNumber(int curNumber) {
        mNumbers = GiftNumberUtils.splitDigits(curNumber);
        setVisibility(View.VISIBLE);
        invalidate();

    }

}
