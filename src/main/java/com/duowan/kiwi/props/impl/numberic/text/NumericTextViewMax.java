/*
 * A numeric input view that keeps each entered value at or below an optional upper bound. The
 * bound comes from a styled attribute or from setMaxInput. appendText builds the new string
 * through the inherited input method and hands it to setNumber. setNumber swaps any value above
 * the bound for the bound itself before showing it.
 */
package com.duowan.kiwi.props.impl.numberic.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.duowan.kiwi.props.api.numberic.text.NumericTextView;

import app.core.ParseUtil2;

/**
 * 数值输入,支持设置最大值
 */
public class NumericTextViewMax extends NumericTextView {

    public static final int INVALID_MAX = -1;

    /**
     * Stays INVALID_MAX (-1) when no bound is given, which turns clamping off; this means -1
     * itself cannot act as a bound.
     */
    public int mMaxNumber = INVALID_MAX;

    public NumericTextViewMax(Context context) {
        super(context);
        init(context, null);
    }

    public NumericTextViewMax(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumericTextViewMax(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public String getDefaultText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{2130969956});
        // Reads position 0 of the single requested attribute; when the attribute is absent, the
        // bound stays disabled.
        mMaxNumber = array.getInteger(0, INVALID_MAX);
        array.recycle();
    }

    /**
     * 当前的输入字符拼接成字符串
     *
     * @param appendNum 拼接的数字字符
     */
    @Override
    public void appendText(int appendNum) {
        String appendedNumber = input(appendNum);
        setNumber(appendedNumber);
    }

    public void setMaxInput(int max) {
        mMaxNumber = max;
    }

    public void setNumber(String number) {
        // Text equal to "0" is never shown, so the previous text stays. Otherwise, with a max of
        // 99, "150" parses above the bound and is shown as "99". The parse uses 0 as its fallback
        // argument.
        if (!number.equals("0")) {
            if (mMaxNumber != INVALID_MAX) {
                int old = ParseUtil2.parseInt(number, 0);
                if (old > mMaxNumber) {
                    number = String.valueOf(mMaxNumber);
                }
            }
            setText(number);
        }
    }
}
