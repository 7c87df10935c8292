/*
 * Builds a horizontal, vertically centered row of a square prop image and a GiftPlusNumberView.
 * The row has wrap-content width and image-size height. Callers set the image, show a number and
 * read half-sizes of the image as offsets. Hiding the row also hides the number until the next
 * showNumber.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 礼物送出view
 *
 */
public class GiftThrowPropView extends LinearLayout {

    public ImageView mPropImageView;
    public GiftPlusNumberView mNumberView;

    public int mPaddingWidth = 0;
    public int mPaddingHeight = 0;

    public GiftThrowPropView(Context context) {
        this(context, null);
    }

    public GiftThrowPropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftThrowPropView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mPropImageView = new ImageView(context);
        mPropImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.gift_throw_image_size);
        LayoutParams lp = new LayoutParams(imageSize, imageSize);
        // The right margin keeps a gap between the image and the plus sign.
        lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_image_padding);
        mPropImageView.setLayoutParams(lp);
        addView(mPropImageView);

        mNumberView = new GiftPlusNumberView(context);
        addView(mNumberView);

        // FrameLayout params with the image size as height, so the row is exactly as tall as the
        // image.
        ViewGroup.LayoutParams wrapLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageSize);
        setLayoutParams(wrapLp);
    }

    public View getImageView() {
        return mPropImageView;
    }

    public View getNumberView() {
        return mNumberView;
    }

    public int getPaddingHeight() {
        if (mPaddingHeight == 0) {
            // Half the laid-out image height: 40 px gives 20. Before layout the height is 0, so
            // nothing is cached and the next call tries again.
            mPaddingHeight = mPropImageView.getHeight() >> 1;
        }
        return mPaddingHeight;

    }

    public int getPaddingWidth() {
        if (mPaddingWidth == 0) {
            Context context = getContext();
            // Taken from the dimension, not the laid-out view, so it is available before layout.
            mPaddingWidth = context.getResources().getDimensionPixelSize(R.dimen.gift_throw_image_size) >> 1;
        }
        return mPaddingWidth;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mPropImageView.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        mPropImageView.setImageResource(resId);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The number view turns INVISIBLE whenever the row is hidden, and becomes visible again
        // only through setNumber.
        if (visibility != VISIBLE) {
            mNumberView.setVisibility(INVISIBLE);
        }
    }

    public void showNumber(int number) {
        mNumberView.setNumber(number);
    }

}
