package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for BackgroundLibrary's BLEditText (com.noober.background, not served by the registry). The
 * library builds the view's background from bl_* attributes; the app's layouts set none on it, so
 * it edits exactly as an EditText.
 */
public class BLEditText extends EditText {

    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
