package com.dallevex.messageboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * This is the shared TextView base for the chat views; ChatSigTextView extends it.
 */
public class ComnTextView extends AppCompatTextView {

    public ComnTextView(Context context) {
        super(context);
    }

    public ComnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComnTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setComnText(CharSequence charSequence)
    {
        // This passes the text straight to setText, so it adds no behaviour of its own.
        setText(charSequence);
    }

}
