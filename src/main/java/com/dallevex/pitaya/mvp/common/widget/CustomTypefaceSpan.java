/*
 * Applies a specific Typeface object to spanned text for both measuring and drawing. Through
 * applyTypeface, it fakes any style bits that the paint's old typeface had but the new one lacks.
 * The family string only goes to the superclass, because both overrides set the paint's typeface
 * directly.
 */
package com.dallevex.pitaya.mvp.common.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // Example: old BOLD_ITALIC (3), new ITALIC (2) gives fake = 3 & ~2 = 1, so only fake bold
        // is switched on; these flags are set here but never cleared.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, newType);
    }
}
