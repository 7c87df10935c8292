/*
 * A Fresco drawee view that draws its image as a circle with a coloured border. Border width and
 * colour come from styled attributes in the constructor. Every setter that changes the border or
 * the scale type re-applies the rounding params to the hierarchy. The image setters also install
 * the given image as the hierarchy placeholder. Exceptions raised while drawing are swallowed
 * unless the static throwsOnDrawException flag is set.
 */
package com.dallevex.unity.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class HyUnityCircleImageView extends SimpleDraweeView {

    public static final String TAG = "CircleImageView";
    public static final ScalingUtils.ScaleType SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;

    public ScalingUtils.ScaleType mScaleType = SCALE_TYPE;
    public int mBorderWidth;
    public int mBorderColor;

    /**
     * Static, so it affects every instance; when true, onDraw rethrows a draw failure as a
     * RuntimeException that carries the view id and context.
     */
    public static boolean throwsOnDrawException = false;


    public HyUnityCircleImageView(Context context) {
        this(context, null);
        applyRounding();
    }

    public HyUnityCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyUnityCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBorderWidth = 1;

        setDrawingCacheEnabled(true);

        // The order in this array fixes the indexes read below: 0 is the colour and 1 is the
        // width.
        TypedArray a = context.obtainStyledAttributes(
            attrs, new int[]{R.attr.bdrwt_color, R.attr.bdrwt_width}, defStyleAttr, 0);
        // The width is converted to whole pixels and defaults to 1 px when the attribute is
        // absent; the colour defaults to the resource colour.
        mBorderWidth = a.getDimensionPixelSize(1, 1);
        mBorderColor = a.getColor(0, context.getColor(R.color.deluser_fragment_btn_bg));
        a.recycle();
        applyRounding();
    }

    public final void applyRounding() {
        // With no hierarchy nothing is applied, but the field values stay and are used on the next
        // call.
        if (getHierarchy() == null) {
            return;
        }

        // Reusing the existing params keeps any other rounding settings already on the hierarchy;
        // only the border and the circle flag are overwritten.
        RoundingParams roundingParams = getHierarchy().getRoundingParams();

        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }

        roundingParams.setBorder(mBorderColor, mBorderWidth);
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);
        getHierarchy().setActualImageScaleType(mScaleType);
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            if (throwsOnDrawException) {
                throw new RuntimeException(
                    e.getMessage() + "\nonDrawException, id=" + getId() + " context = " + getContext());
            }
        }
    }

    public void setBorderColor(int borderColor) {
        // An equal value returns early, so the rounding params are not rebuilt needlessly.
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        applyRounding();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        mBorderWidth = borderWidth;
        applyRounding();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A null bitmap or a missing hierarchy leaves the placeholder unchanged.
        if (bm != null && getHierarchy() != null) {
            Drawable d = new BitmapDrawable(bm);
            getHierarchy().setPlaceholderImage(d);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable == null) {
            return;
        }
        try {
            if (getHierarchy() != null) {
                getHierarchy().setPlaceholderImage(drawable);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            // A resource id of 0 or a missing hierarchy is ignored entirely.
            if (resId == 0 || getHierarchy() == null) {
                return;
            }
            // The super call runs only while the view is attached, but the placeholder is set
            // either way; exceptions from either step are swallowed.
            if (isAttachedToWindow()) {
                super.setImageResource(resId);
            }
            getHierarchy().setPlaceholderImage(resId);
        } catch (Exception e) {
        }
    }

    /**
     * There is no equality check here, so every call re-applies the rounding params.
     */
    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
        applyRounding();
    }
}
