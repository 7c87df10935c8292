/*
 * Mobile keypad variant: inflates numeric_key_mobile_view and separates rows with
 * numeric_key_mobile_divider, inheriting all key handling from BaseNumericKeyView.
 */
package com.duowan.kiwi.props.api.numberic.key;

import android.content.Context;
import android.util.AttributeSet;

public class MobileNumericKeyView extends BaseNumericKeyView{

    public MobileNumericKeyView(Context context) {
        super(context);
    }

    public MobileNumericKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileNumericKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs during the base constructor, so it returns a constant instead of reading fields.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.numeric_key_mobile_view;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.numeric_key_mobile_divider;
    }
}
