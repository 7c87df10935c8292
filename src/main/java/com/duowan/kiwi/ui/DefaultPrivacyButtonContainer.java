/*
 * A vertical LinearLayout that inflates its own two-button layout and exposes it through
 * IPrivacyButtonContainer. All constructors reach initViews, which styles this view, inflates the
 * buttons into it and then finds the positive and negative TextViews. Callers attach one shared
 * click listener and tell the buttons apart by comparing the clicked view's id with
 * acquireBtnPositiveId or acquireBtnNegativeId. The text setters also decide whether each button
 * is shown.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

public class DefaultPrivacyButtonContainer extends LinearLayout implements IPrivacyButtonContainer {

    public TextView mTvNegative;
    public TextView mTvPositive;

    public DefaultPrivacyButtonContainer(Context context) {
        this(context, null);
    }

    public DefaultPrivacyButtonContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultPrivacyButtonContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dimensionPixelSize = (int) BaseApp.gContext.getResources().getDimension(2131165570);
        // The top and bottom margins share one dimension resource, while the left and right
        // margins stay 0; horizontal spacing comes from the padding set below instead.
        layoutParams.topMargin = layoutParams.bottomMargin = dimensionPixelSize;
        int btnPadding = (int) BaseApp.gContext.getResources().getDimension(2131165660);
        setPadding(btnPadding, 0, btnPadding, 0);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);

        // Passing true attaches the inflated children directly to this layout, so the findViewById
        // calls below can find the two buttons.
        LayoutInflater.from(context).inflate(2131495287, this, true);

        mTvPositive = (TextView) findViewById(R.id.btn_privacy_positive);
        mTvNegative = (TextView) findViewById(R.id.btn_privacy_negative);

    }

    @Override
    public View getButtonContainerRootView() {
        return this;
    }

    @Override
    public int acquireBtnNegativeId() {
        return R.id.btn_privacy_negative;
    }

    @Override
    public int acquireBtnPositiveId() {
        return R.id.btn_privacy_positive;
    }

    @Override
    public void initListener(@Nullable OnClickListener listener) {
        if (mTvPositive != null) {
            mTvPositive.setOnClickListener(listener);
        }
        if (mTvNegative != null) {
            mTvNegative.setOnClickListener(listener);
        }
    }

    @Override
    public void setBtnNegative(@Nullable CharSequence negative) {
        mTvNegative.setText(negative);
        // The negative button is hidden both for null and for text equal to the String "", so an
        // empty label removes it.
        mTvNegative.setVisibility(negative == null || negative.equals("") ? GONE : VISIBLE);
    }

    @Override
    public void setBtnPositive(@Nullable CharSequence positive) {
        mTvPositive.setText(positive);
        // Only null hides the positive button, so an empty string still leaves it visible with no
        // text.
        mTvPositive.setVisibility(positive == null ? GONE : VISIBLE);
    }

}
