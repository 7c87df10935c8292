package com.xw.repo.fillblankview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for com.xw.repo's FillBlankView (a digit input drawn as a row of blanks), which no
 * registry serves: a plain EditText that takes BLANK_NUM characters and can use a font from the
 * app's assets.
 */
public class FillBlankView extends EditText {
    public static final int BLANK_NUM = 6;

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BLANK_NUM)});
    }

    public void setFont(String assetPath) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
    }

    public int getBlankNum() {
        return BLANK_NUM;
    }

    public String getAllText() {
        return getText().toString();
    }
}
