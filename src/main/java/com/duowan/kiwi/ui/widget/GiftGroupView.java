/*
 * Shows a gift count as digit images in a fixed row of ImageViews inflated from view_gift_group.
 * setDisplayNumber fills slots from the last index backward with the lowest digit first, leaving
 * index 0 for the "x" view, so at most five digits can be shown and higher digits of larger counts
 * are dropped.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.duowan.kiwi.R;

import app.core.ArrayUtils2;

public class GiftGroupView extends RelativeLayout {

    /**
     * Order matters: index 0 is the "x" view and the last index gets the ones digit.
     */
    @IdRes
    public static final int[] NUMBER_VIEW_IDS = new int[]{R.id.gift_number_x, R.id.gift_number_one, R.id.gift_number_two, R.id.gift_number_three, R.id.gift_number_four, R.id.gift_number_five};

    /**
     * Indexed by digit value, 0 to 9.
     */
    @DrawableRes
    public static final int[] NUMBER_RES_IDS = new int[]{R.drawable.gift_number_0, R.drawable.gift_number_1, R.drawable.gift_number_2,
            R.drawable.gift_number_3, R.drawable.gift_number_4, R.drawable.gift_number_5,
            R.drawable.gift_number_6, R.drawable.gift_number_7, R.drawable.gift_number_8, R.drawable.gift_number_9
    };

    /**
     * A slot stays null if its id is not found in the inflated layout.
     */
    public ImageView[] mImageViewArray = new ImageView[NUMBER_VIEW_IDS.length];

    public GiftGroupView(Context context) {
        super(context);
        prepareImageViews(context, null);
    }


    public GiftGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepareImageViews(context, attrs);
    }

    public GiftGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepareImageViews(context, attrs);
    }


    private void prepareImageViews(Context context, @Nullable AttributeSet attrs) {
        RelativeLayout.inflate(context, R.layout.view_gift_group, this);
        for (int i = 0; i < NUMBER_VIEW_IDS.length; i++) {
            ImageView imageView = (ImageView) findViewById(ArrayUtils2.getInt(NUMBER_VIEW_IDS, i, -1));
            if (imageView != null)
                ArrayUtils2.set(mImageViewArray, i, imageView);
        }

    }


    /**
     * 组合礼物的数字显示控件显示数字。
     *
     * @param countNumber 组合礼物数字结果。
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setDisplayNumber(int countNumber) {
        if (countNumber > 0) {
            // For 123, the last slot gets 3 and the count becomes 12, the slot before gets 2 and
            // it becomes 1, the next gets 1 and it becomes 0, and the loop stops with numberIndex
            // at 2.
            int numberIndex = mImageViewArray.length - 1;
            while (countNumber != 0 && numberIndex >= 1) {
                ImageView iv = ArrayUtils2.get(mImageViewArray, numberIndex--, null);

                int restNumber = countNumber % 10;
                iv.setImageResource(ArrayUtils2.getInt(NUMBER_RES_IDS, restNumber, 0));
                countNumber = countNumber / 10;

                // Each digit with another digit still to its left gets a negative start margin of
                // gift_number_size_bright; the leading digit is reset to zero, clearing any margin
                // left over from an earlier, longer number.
                if (countNumber > 0)//倒数第二位，要往左偏移
                {
                    RelativeLayout.LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                    int marginSize = -(int) getResources().getDimension(R.dimen.gift_number_size_bright);
                    lp.setMargins(marginSize, 0, 0, 0);
                    lp.setMarginStart(marginSize);
                    iv.setLayoutParams(lp);
                } else {
                    RelativeLayout.LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    lp.setMarginStart(0);
                    iv.setLayoutParams(lp);
                }
                iv.setVisibility(View.VISIBLE);

            }
            // Leftover slots are hidden, and this includes the "x" slot, which no digit fills.
            while (numberIndex >= 0) {
                ArrayUtils2.get(mImageViewArray, numberIndex--, null).setVisibility(GONE);
            }
        } else {
            // Zero or a negative count hides every slot, the "x" included.
            for (ImageView imageView : mImageViewArray)
                imageView.setVisibility(GONE);
        }

    }
}
