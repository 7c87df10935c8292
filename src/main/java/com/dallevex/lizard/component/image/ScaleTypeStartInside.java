/*
 * Fresco scale type that shrinks an image to fit inside its parent but never enlarges it, and pins
 * it to the parent's top-left corner instead of centering it.
 */
package com.dallevex.lizard.component.image;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class ScaleTypeStartInside extends ScalingUtils.AbstractScaleType {
    public static final ScalingUtils.ScaleType INSTANCE = new ScaleTypeStartInside();

    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth,
                                    int childHeight, float focusX, float focusY, float scaleX,
                                    float scaleY) {
        // scaleX and scaleY are parent-to-child ratios, so the smaller one fits both sides and the
        // cap of 1 stops growth. A 200x100 image in a 100x100 parent gets 0.5; a 50x50 one stays
        // at 1.
        float scale = Math.min(scaleX, scaleY);
        scale = Math.min(scale, 1);
        int dx = parentRect.left;
        int dy = parentRect.top;
        outTransform.setScale(scale, scale);
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }

    @Override
    public String toString() {
        return "start_inside";
    }
}
