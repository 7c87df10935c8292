/*
 * Turns a stored scale value and an adjust direction into the aspect ratio of a SimpleDraweeView.
 * When inflated from XML, init reads an adjust-type string and a scale, and resetViewParams pushes
 * the result to the base class. setAspectRatio and setAdjustType update the stored values and
 * rerun that same step. A placeholder resource id is remembered, so later scale-type changes
 * reapply the placeholder with the new scale type.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class AutoAdjustImageView extends SimpleDraweeView {
    public static final int AUTO_ADJUST_NONE = 0;
    public static final int AUTO_ADJUST_SCALE_HEIGHT = 2;
    public static final int AUTO_ADJUST_SCALE_WIDTH = 1;
    public static final String STR_AUTO_ADJUST_SCALE_HEIGHT = "auto_adjust_scale_height";
    public static final String STR_AUTO_ADJUST_SCALE_WIDTH = "auto_adjust_scale_width";
    public String mAutoAdjustTypeStr;
    /**
     * Holds one of the AUTO_ADJUST_ constants: AUTO_ADJUST_SCALE_WIDTH makes resetViewParams
     * invert the scale, and any other value uses the scale unchanged.
     */
    public int mAutoAdjustType;
    /**
     * Zero means no scale was given; it is passed to the base class as is and is never inverted.
     */
    public float mScale;
    /**
     * Zero means no placeholder is remembered; only a positive id passed to
     * setPlaceHolderImageAndScaleType replaces it.
     */
    public int mResId;

    public AutoAdjustImageView(Context context) {
        super(context);
        this.mScale = 0.0f;
        this.mAutoAdjustType = AUTO_ADJUST_NONE;
        this.mResId = 0;
        init(context, null);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScale = 0.0f;
        this.mAutoAdjustType = AUTO_ADJUST_NONE;
        this.mResId = 0;
        init(context, attrs);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScale = 0.0f;
        this.mAutoAdjustType = AUTO_ADJUST_NONE;
        this.mResId = 0;
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ty1 = context.obtainStyledAttributes(attrs, new int[]{2130968628, 2130970345, 2130970346});
            TypedArray ty2 = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.src, 2130968624, 2130968705, 2130969379, 2130969380, 2130969381,
                    2130970066, 2130970101, 2130970102, 2130970125, 2130970136, 2130970139, 2130970140, 2130970271,
                    2130970272, 2130970315, 2130970316, 2130970317, 2130970318, 2130970319, 2130970326, 2130970327,
                    2130970328, 2130970329, 2130970331, 2130970334, 2130970335, 2130970336, 2130970337, 2130970909});
            // A missing or unrecognised string falls back to AUTO_ADJUST_NONE.
            this.mAutoAdjustTypeStr = ty1.getString(0);
            if (STR_AUTO_ADJUST_SCALE_WIDTH.equals(this.mAutoAdjustTypeStr)) {
                this.mAutoAdjustType = AUTO_ADJUST_SCALE_WIDTH;
            } else if (STR_AUTO_ADJUST_SCALE_HEIGHT.equals(this.mAutoAdjustTypeStr)) {
                this.mAutoAdjustType = AUTO_ADJUST_SCALE_HEIGHT;
            } else {
                this.mAutoAdjustType = AUTO_ADJUST_NONE;
            }
            this.mScale = ty1.getFloat(1, 0.0f);
            // A zero from the first array counts as unset, so the last attribute of the second
            // array is tried; if that is missing too, the scale stays zero.
            if (this.mScale == 0.0f) {
                this.mScale = ty2.getFloat(29, 0.0f);
            }
            ty1.recycle();
            ty2.recycle();
            resetViewParams();
        }
    }

    public void resetViewParams() {
        float scale = this.mScale;
        if (this.mAutoAdjustType == AUTO_ADJUST_SCALE_WIDTH && this.mScale != 0.0f) {
            // For example, a scale of 2.0 with AUTO_ADJUST_SCALE_WIDTH gives an aspect ratio of
            // 0.5; the zero check keeps this from dividing by zero.
            scale = 1.0f / this.mScale;
        }
        // This calls super rather than the overridden setAspectRatio, which stops the two methods
        // from calling each other endlessly.
        super.setAspectRatio(scale);
    }

    public void setAdjustType(int adjustType) {
        this.mAutoAdjustType = adjustType;
        resetViewParams();
    }

    @Override
    public void setAspectRatio(@NotNull float aspectRatio) {
        // The argument is stored as the raw scale and then goes through the same inversion, so
        // with AUTO_ADJUST_SCALE_WIDTH a caller's 2.0 ends up as 0.5.
        this.mScale = aspectRatio;
        resetViewParams();
    }

    public void setPlaceHolderImageAndScaleType(int resId, ScalingUtils.ScaleType scaleType) {
        try {
            // A zero or negative id keeps the previously remembered placeholder, which is still
            // reapplied below with the new scale type.
            if (resId > 0) {
                this.mResId = resId;
            }
            if (getHierarchy() != null) {
                getHierarchy().setActualImageScaleType(scaleType);
                if (this.mResId != 0) {
                    getHierarchy().setPlaceholderImage(this.mResId, scaleType);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        try {
            if (getHierarchy() != null) {
                getHierarchy().setActualImageScaleType(scaleType);
                // The placeholder is set again so that it uses the same scale type as the actual
                // image.
                if (this.mResId != 0) {
                    getHierarchy().setPlaceholderImage(this.mResId, scaleType);
                }
            }
        } catch (Exception e) {
        }
    }
}
