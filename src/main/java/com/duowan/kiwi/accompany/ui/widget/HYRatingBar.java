package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 评分条: a row of five stars; tapping a star lights it and the ones before it, and the number of
 * lit stars is the rating told to the OnRatingChangeListener.
 */
public class HYRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STAR_COUNT = 5;

    private float mStarStep = 0f;
    private OnRatingChangeListener mOnRatingChangeListener;

    public HYRatingBar(Context context) {
        this(context, null);
    }

    public HYRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int star = i + 1;
            ImageView starView = new ImageView(context);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(star);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(mStarStep);
                    }
                }
            });
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0f);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    /**
     * Lights the first starStep stars, starStep kept within 0 and 5.
     */
    public void setStar(float starStep) {
        mStarStep = Math.max(0f, Math.min(STAR_COUNT, starStep));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mStarStep
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public float getStarStep() {
        return mStarStep;
    }
}
