package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for BackgroundLibrary's BLView (com.noober.background, not served by the registry). The
 * library builds the view's background from bl_* attributes; the app's layouts set none on it (the
 * code sets the background itself), so it behaves as a plain View.
 */
public class BLView extends View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
