/*
 * Renders a punchline pay option from a coin-pay flag, a price and a count, keeping no state
 * beyond the bound child views. setInfo shows either a coin icon with the coin title and count
 * description, or the other icon with the other title and a days description. It then formats the
 * price the same way for both cases.
 */
package com.duowan.kiwi.inputbar.impl.punchline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import app.core.ViewInflater;

public class PunchPayItemView extends FrameLayout {

    public View mCoinIcon;
    public View mTvIcon;
    public TextView mTvDesc;
    public TextView mTvPrice;
    public TextView mTvTitle;

    //region init
    public PunchPayItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PunchPayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PunchPayItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from each constructor, so the fields are bound before setInfo is called.
     */
    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.punch_pay_item_view, this);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mTvPrice = findViewById(R.id.tv_price);
        mCoinIcon = findViewById(R.id.coin_icon);
        mTvIcon = findViewById(R.id.tv_icon);
    }
    //endregion

    public void setInfo(boolean isCoinPay, int price, int lockedCount) {

        // After each call exactly one of the two icons is visible, and lockedCount fills the coin
        // description here and the days description in the other branch.
        if (isCoinPay) {
            mCoinIcon.setVisibility(VISIBLE);
            mTvIcon.setVisibility(GONE);
            mTvTitle.setText(R.string.punch_pay_title_coin);
            mTvDesc.setText(getContext().getString(R.string.punch_pay_desc_coin, lockedCount));
        } else {
            mCoinIcon.setVisibility(GONE);
            mTvIcon.setVisibility(VISIBLE);
            mTvTitle.setText(R.string.punch_pay_title_other);
            mTvDesc.setText(getContext().getString(R.string.pay_desc_days, lockedCount));
        }

        // Price is in hundredths: 500 shows as "5" and 1999 shows as "19.99".
        if ((price % 100) == 0) {
            mTvPrice.setText(String.valueOf(price / 100));
        } else {
            mTvPrice.setText(new DecimalFormat("0.00").format(price / 100f));
        }
    }
}
