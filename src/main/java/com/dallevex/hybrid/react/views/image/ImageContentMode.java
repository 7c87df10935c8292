/*
 * Turns an integer content mode into a Fresco scale type: 0 stretches to fill, 1 fits inside
 * keeping the aspect ratio, 2 fills and crops keeping the aspect ratio, and any other value falls
 * back to center crop.
 */
package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageContentMode {
    public static ScalingUtils.ScaleType defaultValue() {
        return ScalingUtils.ScaleType.CENTER_CROP;
    }

    public static ScalingUtils.ScaleType toScaleType(@Nullable int mode) {
        switch (mode) {
            case 0: // scaleToFill
                return ScalingUtils.ScaleType.FIT_XY;
            case 1: // scaleAspectFit:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 2: // scaleAspectFill:
                return ScalingUtils.ScaleType.CENTER_CROP;
        }
        return defaultValue();
    }
}
