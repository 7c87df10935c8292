package com.dallevex.lizard.component.span;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 文本片段的字形：粗细、斜体与字体族（经 LZFontManager 取字体）。style/weight 为 -1 时沿用画笔原有的样式。
 */
public class CustomStyleSpan extends MetricAffectingSpan {
    private static final int UNSET = -1;

    private final int mStyle;
    private final int mWeight;
    private final String mFontFamily;
    private final AssetManager mAssetManager;

    public CustomStyleSpan(int fontStyle, int fontWeight, String fontFamily, AssetManager assetManager) {
        mStyle = fontStyle;
        mWeight = fontWeight;
        mFontFamily = fontFamily;
        mAssetManager = assetManager;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface typeface = paint.getTypeface();
        int oldStyle = typeface == null ? Typeface.NORMAL : typeface.getStyle();
        int want = Typeface.NORMAL;
        if (mWeight == Typeface.BOLD || ((oldStyle & Typeface.BOLD) != 0 && mWeight == UNSET)) {
            want |= Typeface.BOLD;
        }
        if (mStyle == Typeface.ITALIC || ((oldStyle & Typeface.ITALIC) != 0 && mStyle == UNSET)) {
            want |= Typeface.ITALIC;
        }
        if (mFontFamily != null) {
            typeface = LZFontManager.getInstance().getTypeface(mFontFamily, want, mAssetManager);
        } else if (typeface != null) {
            typeface = Typeface.create(typeface, want);
        }
        paint.setTypeface(typeface != null ? typeface : Typeface.defaultFromStyle(want));
        paint.setSubpixelText(true);
    }
}
