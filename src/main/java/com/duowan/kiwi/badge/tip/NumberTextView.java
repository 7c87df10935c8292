package com.duowan.kiwi.badge.tip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dallevex.mtp.utils.DecimalUtils;

/**
 * Counts a number up (or down) from an old value to a new one, one step every duration ms, shown
 * after its symbol (e.g. "LV3" to "LV7").
 */
public class NumberTextView extends TextView {
    public String mSymbol = "";
    public int mFrom;
    public int mTo;
    public long mDuration = 1000;
    public ValueAnimator mAnimator;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setNumberValueSymbol(String symbol) {
        mSymbol = symbol == null ? "" : symbol;
    }

    public void setNumberValue(String from, String to) {
        mFrom = DecimalUtils.safelyParseInt(from, 0);
        mTo = DecimalUtils.safelyParseInt(to, 0);
        setText(mSymbol + mFrom);
    }

    public void startAnim(long delay) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mFrom, mTo);
        mAnimator.setDuration(mDuration * Math.abs(mTo - mFrom));
        mAnimator.setStartDelay(delay);
        mAnimator.addUpdateListener(animation -> setText(mSymbol + animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
