package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background, not served by the registry). The
 * library builds the view's background from bl_* attributes; the app's layouts set none on it, so
 * it lays out and draws exactly as a TextView.
 */
public class BLTextView extends TextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
