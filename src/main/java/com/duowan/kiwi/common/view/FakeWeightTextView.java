/*
 * Text view whose weight comes from a styled attribute or setFontWeight and is applied at draw
 * time. MEDIUM turns on the paint's fake-bold flag, BOLD sets the default bold typeface, and
 * REGULAR changes nothing. All three constructors read the attribute the same way.
 */
package com.duowan.kiwi.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Text view that emulates font weight: MEDIUM uses fake bold, BOLD uses the default bold typeface.
 */
public class FakeWeightTextView extends AppCompatTextView {

    public static final int REGULAR = 0;
    public static final int MEDIUM = 1;
    public static final int BOLD = 2;

    @IntDef({BOLD, MEDIUM, REGULAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontWeight {

    }

    @FontWeight
    public int fontWeight = REGULAR;

    public FakeWeightTextView(Context context) {
        super(context);
        initFontWeight(context, null, 0);
    }

    public FakeWeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFontWeight(context, attrs, 0);
    }

    public FakeWeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFontWeight(context, attrs, defStyleAttr);
    }

    public final void initFontWeight(Context context, AttributeSet attrs, int defStyleAttr) {
       // Only one attribute is requested, so its value sits at index 0, and a missing value gives
       // REGULAR. recycle returns the array to its pool.
       TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{2130969426});
       fontWeight = typedArray.getInt(0, REGULAR);
       typedArray.recycle();
    }
    @FontWeight
    public int getFontWeight() {
        return fontWeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
       if (fontWeight == FakeWeightTextView.MEDIUM) {
            getPaint().setFakeBoldText(true);
        } else if (fontWeight == FakeWeightTextView.BOLD) {
           setTypeface(Typeface.DEFAULT_BOLD);
        }
        super.onDraw(canvas);
    }

    /**
     * This only stores the value, which reaches the screen on the next onDraw; the setter does not
     * request one.
     */
    public void setFontWeight(@FontWeight int fontWeight) {
        this.fontWeight = fontWeight;
    }
}
