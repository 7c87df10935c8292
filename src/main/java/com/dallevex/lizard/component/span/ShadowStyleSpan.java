/*
 * Applies a text shadow with a fixed offset, blur radius and color to the paint each time the
 * covered text is drawn.
 */
package com.dallevex.lizard.component.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ShadowStyleSpan extends CharacterStyle {

    public final float mDx;
    public final float mDy;
    public final float mRadius;
    public final int mColor;

    public ShadowStyleSpan(float dx, float dy, float radius, int color) {
        mDx = dx;
        mDy = dy;
        mRadius = radius;
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The arguments go in setShadowLayer order: radius first, then dx, dy and color.
        tp.setShadowLayer(mRadius, mDx, mDy, mColor);
    }
}
