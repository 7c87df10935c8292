/*
 * Keypad variant that differs from NumericKeyView only in its layout, numeric_key_view_v2. It
 * keeps the same dark divider and takes all input handling from BaseNumericKeyView.
 */
package com.duowan.kiwi.props.api.numberic.key;

import android.content.Context;
import android.util.AttributeSet;

public class NumericKeyViewV2 extends BaseNumericKeyView{

    public NumericKeyViewV2(Context context) {
        super(context);
    }

    public NumericKeyViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericKeyViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.numeric_key_view_v2;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.dark_shadow_line_layer;
    }
}
