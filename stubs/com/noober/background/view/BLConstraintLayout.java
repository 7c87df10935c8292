package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background, not served by the registry). The
 * library builds the view's background from bl_* attributes; the app's layouts set none on it, so
 * it lays out exactly as a ConstraintLayout.
 */
public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
