/*
 * Renders one unlock option for an emoticon from an EmoticonUnlockInfo. The constructors inflate
 * the layout and bind the child views, setInfo fills them, and onSelected toggles the check mark.
 * For the pay type, the price and effect time are read as strings from the info's parameter map.
 * For any other type, the coin icon and price are hidden and the info's own description is shown.
 */
package com.duowan.kiwi.inputbar.impl.punchline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.EmoticonUnlockInfo;

import java.text.DecimalFormat;
import java.util.Map;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ViewInflater;

public class EmoticonPayItemView extends FrameLayout {

    /**
     * Unlock type that selects the paid branch in setInfo; every other value takes the
     * description-only branch.
     */
    public static final int UNLOCK_TYPE_PAY = 1;

    public View mCoinIcon;
    public ImageView mIvSelected;
    public TextView mTvDesc;
    public TextView mTvPrice;
    public TextView mTvTitle;

    //region init
    public EmoticonPayItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EmoticonPayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmoticonPayItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.emoticon_pay_item_view, this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mCoinIcon = findViewById(R.id.coin_icon);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mIvSelected = (ImageView) findViewById(R.id.iv_selected);
    }
    //endregion

    public void setInfo(EmoticonUnlockInfo info) {

        // A null info leaves the view's current text and visibility unchanged.
        if (info == null) {
            return;
        }

        mTvTitle.setText(info.sUnlockTitle);

        if (info.iUnlockType == UNLOCK_TYPE_PAY) {
            mCoinIcon.setVisibility(VISIBLE);
            mTvPrice.setVisibility(VISIBLE);
            Map mParam = info.mParam;
            // Without a parameter map, the coin icon and price become visible but the price and
            // description keep their previous text.
            if (mParam != null) {
                // Price is in hundredths, and a missing entry defaults to "0": 300 shows as "3",
                // while 250 fails the whole-unit check and shows as "2.50".
                int price = ParseUtil2.parseInt(MapUtils.get(mParam, "price", "0"), 0);
                if ((price % 100) == 0) {
                    mTvPrice.setText(String.valueOf(price / 100));
                } else {
                    mTvPrice.setText(new DecimalFormat("0.00").format(price / 100f));
                }

                // effectTime is in seconds; round up to whole days
                long effectTimeDays = (long) Math.ceil(ParseUtil2.parseLong(MapUtils.get(info.mParam, "effectTime", "0"), 0L) / 86400.0);
                // For example, 90000 seconds is about 1.04 days and rounds up to 2; a missing
                // entry gives 0 days.
                mTvDesc.setText(getContext().getString(R.string.pay_desc_days, effectTimeDays));
            }
        } else {
            mCoinIcon.setVisibility(GONE);
            mTvPrice.setVisibility(GONE);
            mTvDesc.setText(info.sUnlockDesc);
        }
    }

    public void onSelected(boolean isSelected) {
        mIvSelected.setVisibility(isSelected ? VISIBLE : GONE);
    }
}
