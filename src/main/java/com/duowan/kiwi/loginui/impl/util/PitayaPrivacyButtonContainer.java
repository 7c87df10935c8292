/*
 * Horizontal button row that builds itself in every constructor by inflating a layout into itself
 * and finding a positive and a negative text view. Through IPrivacyButtonContainer it gives a
 * privacy window the views' ids, itself as the root view, a way to attach one click listener to
 * both buttons, and text setters that also show or hide each button.
 */
package com.duowan.kiwi.loginui.impl.util;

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
import com.duowan.kiwi.ui.IPrivacyButtonContainer;

public class PitayaPrivacyButtonContainer extends LinearLayout implements IPrivacyButtonContainer {
    public TextView mTvPositive;
    public TextView mTvNegative;
    public PitayaPrivacyButtonContainer(Context context) {
        this(context, null);
    }

    public PitayaPrivacyButtonContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaPrivacyButtonContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The method is final, so subclasses cannot override this method that the constructors call.
     * Width matches the parent and height wraps the content, with a top margin and horizontal
     * padding taken from dimension resources.
     */
    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) BaseApp.gContext.getResources().getDimension(2131165660);
        int padding = (int) BaseApp.gContext.getResources().getDimension(2131166114);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setLayoutParams(params);
        LayoutInflater.from(context).inflate(2131495213, this, true);
        // These are the same ids that acquireBtnPositiveId and acquireBtnNegativeId return.
        // Callers can therefore tell the two buttons apart by id in a single shared listener.
        mTvPositive = findViewById(2131297189);
        mTvNegative = findViewById(2131297187);
        mTvNegative.setTextColor(context.getResources().getColor(2131100011));
    }

    @Override
    public void initListener(View.OnClickListener clickListener) {
        if (mTvPositive != null){
            mTvPositive.setOnClickListener(clickListener);
        }
        if (mTvNegative != null){
            mTvNegative.setOnClickListener(clickListener);
        }
    }

    @Override
    public View getButtonContainerRootView() {
        return this;
    }

    @Override
    public int acquireBtnPositiveId() {
        return 2131297189;
    }

    @Override
    public int acquireBtnNegativeId() {
        return 2131297187;
    }

    @Override
    public void setBtnNegative(CharSequence negative) {
        mTvNegative.setText(negative);
        if (negative == null || negative.equals("")) {
            mTvNegative.setVisibility(GONE);
        } else {
            mTvNegative.setVisibility(VISIBLE);
        }

    }

    @Override
    public void setBtnPositive(CharSequence positive) {
        mTvPositive.setText(positive);
        if (positive == null) {
            mTvPositive.setVisibility(GONE);
        } else {
            mTvPositive.setVisibility(VISIBLE);
        }
    }
}
