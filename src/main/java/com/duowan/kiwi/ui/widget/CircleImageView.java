/*
 * Shows a Fresco drawee image with a border and rounded corners drawn by the drawee hierarchy's
 * RoundingParams. The constructor reads border color, border width and corner radius from XML, and
 * each setter rebuilds the rounding only when the value actually changes. The image setters also
 * copy the image into the hierarchy's placeholder. Draw exceptions are caught, and reported
 * through crashIfDebug only when throwsOnDrawException is set.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class CircleImageView extends SimpleDraweeView {

    public static final String TAG = "CircleImageView";
    public static final ScalingUtils.ScaleType SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;
    public static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    public static final int DEFAULT_BORDER_WIDTH = 0;
    public static final int DEFAULT_CORNER_RADIUS = Integer.MAX_VALUE;
    /**
     * Static, so it applies to every instance; when false, draw failures are swallowed silently.
     */
    public static boolean throwsOnDrawException = false;
    public ScalingUtils.ScaleType mScaleType = SCALE_TYPE;
    public int mBorderColor = DEFAULT_BORDER_COLOR;
    public int mBorderWidth = DEFAULT_BORDER_WIDTH;
    public int mCornerRadius = DEFAULT_CORNER_RADIUS;

    public CircleImageView(Context context) {
        this(context, null, 0);
        updateRounding();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All other constructors pass through here, so the XML attributes are read for every instance.
     */
    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawingCacheEnabled(true);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{2130969626, 2130969627, 2130969628}, defStyle, 0);
        // Indices 0, 1 and 2 are positions in the inline attribute array, not attribute ids. Index
        // 1 is the width, 0 the color and 2 the radius.
        mBorderWidth = typedArray.getDimensionPixelSize(1, DEFAULT_BORDER_WIDTH);
        mBorderColor = typedArray.getColor(0, DEFAULT_BORDER_COLOR);
        mCornerRadius = typedArray.getDimensionPixelSize(2, DEFAULT_CORNER_RADIUS);

        typedArray.recycle();

        updateRounding();
    }

    /**
     * Returns early while no hierarchy exists. It reuses existing RoundingParams so that other
     * settings on them are kept, and it turns circle rounding off so the shape comes only from the
     * corner radius and border.
     */
    public final void updateRounding() {
        if (getHierarchy() == null) {
            return;
        }
        RoundingParams rp = getHierarchy().getRoundingParams();
        if (rp == null) {
            rp = new RoundingParams();
        }
        rp.setBorder(mBorderColor, mBorderWidth);
        rp.setRoundAsCircle(false);
        rp.setCornersRadius(mCornerRadius);
        getHierarchy().setRoundingParams(rp);
        getHierarchy().setActualImageScaleType(mScaleType);
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            if (throwsOnDrawException) {
                // The message includes the view id and context, to help trace which view failed to
                // draw.
                ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException(e.getMessage() + "\nonDrawException, id=" + getId() + " context = " + getContext()));
            }
        }
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        updateRounding();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        mBorderWidth = borderWidth;
        updateRounding();
    }

    public void setCornerRadius(int cornerRadius) {
        if (cornerRadius == mCornerRadius) {
            return;
        }

        mCornerRadius = cornerRadius;
        updateRounding();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap also becomes the placeholder image; a null bitmap changes only what super
        // sets.
        if (bm != null && getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(new BitmapDrawable(bm));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        try {
            if(drawable != null && getHierarchy() != null){
                getHierarchy().setPlaceholderImage(drawable);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            if (resId != 0 && getHierarchy() != null) {
                // The image itself is set only while the view is attached; the placeholder is set
                // either way, and resource id 0 is ignored.
                if (isAttachedToWindow()) {
                    super.setImageResource(resId);
                }
                getHierarchy().setPlaceholderImage(resId);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Unlike the other setters, it rebuilds the rounding even when the scale type is unchanged.
     */
    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
        updateRounding();
    }
}
