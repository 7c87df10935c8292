package com.duowan.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The streamer's round image view, as its layouts name it (component_icon_layout): the kiwi
 * widget's circle drawing with its border.
 */
public class CircleImageView extends com.duowan.kiwi.ui.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
