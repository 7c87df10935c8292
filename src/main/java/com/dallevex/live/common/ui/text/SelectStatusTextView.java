/*
 * Text view that draws bold text while selected and normal text otherwise, resetting the typeface
 * on every setSelected call. It uses the default family, so a typeface set earlier does not
 * survive a selection change.
 */
package com.dallevex.live.common.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SelectStatusTextView extends AppCompatTextView {

    public SelectStatusTextView(Context context) {
        this(context, null);
    }

    public SelectStatusTextView(Context context, AttributeSet attrs) {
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
