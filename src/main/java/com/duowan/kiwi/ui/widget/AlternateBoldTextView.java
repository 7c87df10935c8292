/*
 * A text view that replaces its typeface with a bold font bundled in the app assets when the
 * useAlternateBold attribute is true. Once that flag is set, every later setTypeface call reloads
 * the asset font instead, so any face or style passed in is dropped.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlternateBoldTextView extends AppCompatTextView {

    public boolean mUseAlternateBold = false;

    public AlternateBoldTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public AlternateBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AlternateBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {R.attr.useAlternateBold});
        // Index 0 refers to the single attribute in the array built on the line above; the default
        // is false.
        mUseAlternateBold = typedArray.getBoolean(0, false);
        if (mUseAlternateBold) {
            setAlternateBoldStyle(context);
        }
        typedArray.recycle();

    }

    private void setAlternateBoldStyle(Context context) {
        // In the layout editor the asset font is not loaded, so previews keep the default face.
        if (context == null || isInEditMode()) {
            return;
        }
        Typeface desiredFonType = Typeface.createFromAsset(context.getAssets(), "font/alternate_Bold.ttf");
        if (desiredFonType != null) {
            // Calling super directly avoids re-entering the overridden setTypeface, which would
            // call this method again and recurse without end.
            super.setTypeface(desiredFonType);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (mUseAlternateBold) {
            setAlternateBoldStyle(getContext());
        } else {
            super.setTypeface(tf);
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (mUseAlternateBold) {
            setAlternateBoldStyle(getContext());
        } else {
            super.setTypeface(tf, style);
        }
    }


}
