/*
 * Keypad variant using the numeric_key_view layout with the dark_shadow_line_layer divider;
 * NumericKeyWhiteKeyView extends it and replaces both resources.
 */
package com.duowan.kiwi.props.api.numberic.key;

import android.content.Context;
import android.util.AttributeSet;

public class NumericKeyView extends BaseNumericKeyView {

    public NumericKeyView(Context context) {
        super(context);
    }

    public NumericKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumericKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.numeric_key_view;
    }

    /**
     * Same divider as NumericKeyViewV2, so the two differ only in layout.
     */
    @Override
    public int getDividerResId() {
        return R.drawable.dark_shadow_line_layer;
    }
}
