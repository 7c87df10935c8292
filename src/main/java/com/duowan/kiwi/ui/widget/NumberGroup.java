package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.kiwi.R;

/**
 * 用数字图片显示一个数 (如礼物数量): 每一位一张 gift_number_N 图; 数字不大于 0 时不显示。
 */
public class NumberGroup extends LinearLayout {

    private static final int[] DIGIT_RES = {R.drawable.gift_number_0, R.drawable.gift_number_1,
            R.drawable.gift_number_2, R.drawable.gift_number_3, R.drawable.gift_number_4,
            R.drawable.gift_number_5, R.drawable.gift_number_6, R.drawable.gift_number_7,
            R.drawable.gift_number_8, R.drawable.gift_number_9};

    private int displayNumber;

    public NumberGroup(Context context) {
        this(context, null);
    }

    public NumberGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public int getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(int number) {
        displayNumber = number;
        removeAllViews();
        if (number <= 0) {
            setVisibility(View.GONE);
            return;
        }
        String digits = String.valueOf(number);
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            ImageView image = new ImageView(getContext());
            image.setImageResource(DIGIT_RES[digit]);
            image.setContentDescription(String.valueOf(digit));
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setVisibility(View.VISIBLE);
    }
}
