/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.BubbleTextView (not served by a
 * registry here): a plain TextView; the library draws the bubble and arrow itself, here the
 * layout's own background carries it.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView implements BubbleStyle {

    private int fillColor;

    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The bubble's fill colour: here it fills the view's background. */
    public void setFillColor(int color) {
        fillColor = color;
        setBackgroundColor(color);
    }

    public int getFillColor() {
        return fillColor;
    }
}
