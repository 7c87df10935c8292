package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for BackgroundLibrary's BLImageView (com.noober.background, not served by the registry).
 * The library builds the view's background from bl_* attributes; here it behaves as a plain
 * ImageView.
 */
public class BLImageView extends ImageView {

    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
