package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background, not served by the
 * registry): its Builder makes a GradientDrawable from the settings the app's code gives (corner
 * radius, start and end gradient colours).
 */
public class DrawableCreator {

    public static class Builder {
        private float cornersRadius = 0f;
        private Integer startColor;
        private Integer endColor;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (startColor != null && endColor != null) {
                drawable.setColors(new int[]{startColor, endColor});
            }
            return drawable;
        }
    }
}
