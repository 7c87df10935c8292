package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Rewrites a view's measure specs so that one side follows the other by the scale rate: in
 * scale-height mode the height comes from the width, in scale-width mode the width from the height.
 * The adjust type and scale rate attributes are read as AutoAdjustImageView reads them.
 */
public class AutoAdjustHelper {
    public static final int AUTO_ADJUST_NONE = 0;
    public static final int AUTO_ADJUST_SCALE_WIDTH = 1;
    public static final int AUTO_ADJUST_SCALE_HEIGHT = 2;
    public static final String STR_AUTO_ADJUST_SCALE_HEIGHT = "auto_adjust_scale_height";
    public static final String STR_AUTO_ADJUST_SCALE_WIDTH = "auto_adjust_scale_width";

    private int mAdjustType = AUTO_ADJUST_NONE;
    private float mScaleRate;
    private int mAdjustedWidthSpec;
    private int mAdjustedHeightSpec;

    public void init(Context context, @Nullable AttributeSet attrs) {
        initAttributes(context, attrs);
    }

    /**
     * @return whether the attributes name an adjust type, i.e. whether measuring rewrites a side
     */
    public boolean initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{2130968628, 2130970345});
        String type = ta.getString(0);
        if (STR_AUTO_ADJUST_SCALE_WIDTH.equals(type)) {
            mAdjustType = AUTO_ADJUST_SCALE_WIDTH;
        } else if (STR_AUTO_ADJUST_SCALE_HEIGHT.equals(type)) {
            mAdjustType = AUTO_ADJUST_SCALE_HEIGHT;
        }
        mScaleRate = ta.getFloat(1, 0.0f);
        ta.recycle();
        return mAdjustType != AUTO_ADJUST_NONE;
    }

    /**
     * Width over height; in scale-width mode the scale rate is inverted, as in AutoAdjustImageView.
     */
    public float getRatio() {
        if (mAdjustType == AUTO_ADJUST_SCALE_WIDTH && mScaleRate != 0.0f) {
            return 1.0f / mScaleRate;
        }
        return mScaleRate;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        mAdjustedWidthSpec = widthMeasureSpec;
        mAdjustedHeightSpec = heightMeasureSpec;
        float ratio = getRatio();
        if (ratio <= 0.0f) {
            return;
        }
        if (mAdjustType == AUTO_ADJUST_SCALE_HEIGHT && View.MeasureSpec.getSize(widthMeasureSpec) > 0) {
            int height = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
            mAdjustedHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (mAdjustType == AUTO_ADJUST_SCALE_WIDTH && View.MeasureSpec.getSize(heightMeasureSpec) > 0) {
            int width = Math.round(View.MeasureSpec.getSize(heightMeasureSpec) * ratio);
            mAdjustedWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
    }

    public int getAdjustedWidthSpec() {
        return mAdjustedWidthSpec;
    }

    public int getAdjustedHeightSpec() {
        return mAdjustedHeightSpec;
    }

    public int getMeasuredWidthSpec() {
        return mAdjustedWidthSpec;
    }

    public int getMeasuredHeightSpec() {
        return mAdjustedHeightSpec;
    }

    public void setAdjustType(int adjustType) {
        mAdjustType = adjustType;
    }

    public float getScaleRate() {
        return mScaleRate;
    }

    public void setScaleRate(float scaleRate) {
        mScaleRate = scaleRate;
    }
}
