/*
 * A horizontal, centered subscribe button that shows one of three states held in a nullable
 * Boolean: null for unknown, true for subscribed, false for unsubscribed. Every constructor
 * inflates the child layout into this view and looks up the text and flag views, so the state
 * methods can run only after construction. Each state method sets the Boolean first, then updates
 * visibility, text, color and background together.
 */
package com.duowan.kiwi.fm.view.props;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.kiwi.R;
import com.duowan.system.AppConstant;

import app.core.ViewInflater;

public class FmSubscribeButton extends LinearLayout {
    public TextView mTextView;
    public View mFlagView;
    /**
     * Starts as null, so a fresh button reports isUnknown() as true until a state method runs.
     */
    public Boolean mSubscribeStatus = null;

    public FmSubscribeButton(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FmSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FmSubscribeButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.layout_fm_subscribe_button, this);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        mTextView = findViewById(R.id.subscribe_status);
        mFlagView = findViewById(R.id.subscribe_flag);
    }

    /**
     * Returns false for the unknown state, so it is not the negation of a subscribed check; only
     * an explicit false gives true.
     */
    public boolean isUnSubscribed() {
        return mSubscribeStatus != null && !mSubscribeStatus;
    }

    public boolean isUnknown() {
        return mSubscribeStatus == null;
    }

    public void onSubscribed() {
        mSubscribeStatus = true;
        setVisibility(VISIBLE);
        mFlagView.setVisibility(GONE);
        mTextView.setText(R.string.line_living_subscribed);
        mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribed_color));
        setBackgroundResource(R.drawable.layout_bg_subscribed);
    }

    /**
     * Same subscribed styling as onSubscribed, differing only in the label string.
     */
    public void onSubscribedEach() {
        mSubscribeStatus = true;
        setVisibility(VISIBLE);
        mFlagView.setVisibility(GONE);
        mTextView.setText(R.string.line_living_subscribed_each);
        mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribed_color));
        setBackgroundResource(R.drawable.layout_bg_subscribed);
    }

    public void onUnSubscribed() {
        mSubscribeStatus = false;
        setVisibility(VISIBLE);
        // The flag view is hidden whenever AppConstant.getPitaya() returns true.
        mFlagView.setVisibility(AppConstant.getPitaya() ? View.GONE : View.VISIBLE);
        mTextView.setText(R.string.line_living_unsubscribed);
        mTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackgroundResource(R.drawable.layout_bg_subscribe);
    }

    public void onUnknown() {
        mSubscribeStatus = null;
        // INVISIBLE rather than GONE keeps the button's layout space while the state is unknown.
        setVisibility(INVISIBLE);
    }
}
