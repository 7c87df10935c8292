/*
 * Text view that shows bold text while selected and normal text otherwise, switching the typeface
 * on every setSelected call. It uses the default family, so any typeface set earlier is replaced.
 */
package com.dallevex.live.common.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LbSelectStatusTextView extends AppCompatTextView {

    public LbSelectStatusTextView(Context context) {
        this(context, null);
    }

    public LbSelectStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
