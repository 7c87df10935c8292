/*
 * Progress bar that shows a bet exchange amount as its text, formatted with the default locale's
 * number grouping.
 */
package com.duowan.kiwi.ui.interaction;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.ui.widget.TextProgressBar;

import java.text.NumberFormat;

public class BetProgress extends TextProgressBar {

    public BetProgress(Context context) {
        super(context);
    }

    public BetProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public synchronized void setBetExChangeAmount(long amount) {
        // E.g. 1234567 becomes 1,234,567 in an English locale; invalidate is needed here because
        // setText only stores the string.
        setText(String.valueOf(NumberFormat.getNumberInstance().format(amount)));
        invalidate();
    }

    public synchronized void setRtl(boolean rtl) {
        mRtl = rtl;
    }

    @Override
    public synchronized void setText(String text) {
        mText = text;
    }
}
