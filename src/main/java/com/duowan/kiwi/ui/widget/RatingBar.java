/*
 * Horizontal row of star ImageViews holding a rating in starStep. The constructor reads size,
 * padding, initial rating, step mode, count, drawables and clickability from styled attributes,
 * adds starCount stars with tap handlers, then applies the initial rating. Each tap derives a new
 * rating from the tapped index and calls setStar, which stores it, notifies OnRatingChangeListener
 * and redraws the row as full, empty and half drawables in updateStars.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.ArkUtils;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public class RatingBar extends LinearLayout {
    /**
     * 星星大小
     */
    public float starImageSize;
    /**
     * 星星间距
     */
    public float starPadding;
    /**
     * 星星步进
     */
    public float starStep;
    /**
     * 步进大小
     */
    public StepSize stepSize;

    public int starCount;
    public Drawable starEmptyDrawable;
    public Drawable starFillDrawable;
    public Drawable starHalfDrawable;
    public boolean mClickable;

    public OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        //获取并改变控件属性
        @SuppressLint("ResourceType") TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{2130969084, 2130970552, 2130970553, 2130970554, 2130970555, 2130970556, 2130970557, 2130970558, 2130970579});
        // Defaults when unset: size 20 and padding 10 in pixels, rating 0, step mode 1 (Full), 5
        // stars, clickable.
        starImageSize = typedArray.getDimension(5, 20);
        starPadding = typedArray.getDimension(6, 10);
        starStep = typedArray.getFloat(7, 0.0f);
        // fromStep returns null for a mode value other than 0 or 1.
        stepSize = StepSize.fromStep(typedArray.getInt(8, 1));

        starCount = typedArray.getInteger(1, 5);

        starEmptyDrawable = typedArray.getDrawable(2);
        starFillDrawable = typedArray.getDrawable(3);
        starHalfDrawable = typedArray.getDrawable(4);

        mClickable = typedArray.getBoolean(0, true);

        typedArray.recycle();

        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(view -> {
                int intPart = (int) starStep;
                // Subtracting decimal strings keeps the fraction exact, so 3.7f yields 0.7 rather
                // than a float remainder.
                float decimalPart = new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
                // A whole rating points intPart at its last full star: 3.0 gives 2, while 2.5
                // stays 2.
                if (decimalPart == 0) {
                    intPart--;
                }
                // Tapping right of that star sets a whole rating: with 2.5, tapping index 3 gives
                // 4.0.
                if (indexOfChild(view) > intPart) {
                    setStar((float) indexOfChild(view) + 1);
                } else if (indexOfChild(view) == intPart) {
                    // On that star, Full mode ignores the tap; otherwise it toggles between half
                    // and full, so 3.0 tapped at index 2 becomes 2.5 and 2.5 becomes 3.0.
                    if (stepSize == StepSize.Full) return;
                    // The half state is read from the star's current drawable by comparing
                    // constant states.
                    if (imageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable.getConstantState())) {
                        setStar((float) indexOfChild(view) + 1);
                    } else {
                        setStar((float) indexOfChild(view) + 0.5f);
                    }
                } else {
                    setStar((float) indexOfChild(view) + 1f);
                }
            });
            addView(imageView);
        }
        // Applies the initial rating; no listener can be set yet during construction.
        setStar(starStep);
        setClickable(mClickable);
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        return imageView;
    }

    public final void updateStars() {
        int intPart = (int) starStep;
        float decimalPart = new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
        // Stars before intPart are full and the rest empty; a fraction of at least 0.5 then makes
        // star intPart a half, so with 5 stars 2.3 shows two full and 2.6 two full and one half.
        for (int i = 0; i < intPart; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        for (int i = intPart; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
        if (decimalPart >= 0.5f)
            ((ImageView) getChildAt(intPart)).setImageDrawable(starHalfDrawable);
    }

    public float getStar() {
        return starStep;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Applies only to the star children, which hold the tap handlers, so false stops rating by
        // tap; the layout's own clickable flag is not passed to super.
        mClickable = clickable;
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * The listener fires on every call, even for an unchanged value, and before the stars are
     * redrawn.
     */
    public void setStar(float star) {
        starStep = star;
        if (onRatingChangeListener != null)
            onRatingChangeListener.onRatingChanged(star);
        updateStars();
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        updateStars();
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        updateStars();
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
        updateStars();
    }

    public void setStarImageSize(float starImageSize) {
        // Only stored: the stars built in the constructor keep their size and margin.
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        // Read by the tap handler, so it takes effect on the next tap.
        this.stepSize = stepSize;
    }

    @SuppressWarnings("WeakerAccess")
    public enum StepSize {
        Half(0), Full(1);
        public int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Matches by step value; an unknown value calls crashIfDebug and returns null.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) return stepSize;
            }
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException());
            return null;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }
}
