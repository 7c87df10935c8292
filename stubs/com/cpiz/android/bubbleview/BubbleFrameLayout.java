/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.BubbleFrameLayout (not served
 * by a registry here): a plain FrameLayout; the library draws the bubble and arrow itself, here the
 * layout's own background carries it.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleFrameLayout extends FrameLayout implements BubbleStyle {

    public BubbleFrameLayout(Context context) {
        super(context);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
