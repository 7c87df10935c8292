/*
 * Variant of NumericKeyView that overrides both resources, using numeric_key_white_key_view and
 * light_shadow_line_layer. Nothing of its parent's look is kept, only the key wiring from
 * BaseNumericKeyView.
 */
package com.duowan.kiwi.props.api.numberic.key;

import android.content.Context;
import android.util.AttributeSet;

public class NumericKeyWhiteKeyView extends NumericKeyView {

    public NumericKeyWhiteKeyView(Context context) {
        super(context);
    }

    public NumericKeyWhiteKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericKeyWhiteKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.numeric_key_white_key_view;
    }

    @Override
    public int getDividerResId() {
        return R.drawable.light_shadow_line_layer;
    }

}
