package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background, not served by the
 * registry): its Builder makes a GradientDrawable from the settings the app's code gives (corner
 * radius, per-corner radii, solid colour, start and end gradient colours, stroke, shape).
 */
public class DrawableCreator {

    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL), Line(GradientDrawable.LINE), Ring(GradientDrawable.RING);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public static class Builder {
        private float cornersRadius = 0f;
        private float[] cornerRadii;
        private Integer solidColor;
        private Integer enabledSolidColor;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;
        private Integer disabledSolidColor;
        private Integer startColor;
        private Integer endColor;
        private int gradientAngle = -1;
        private Integer strokeColor;
        private float strokeWidth = 0f;
        private Shape shape = Shape.Rectangle;

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
            cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setEnabledSolidColor(int enabledSolidColor, int disabledSolidColor) {
            this.enabledSolidColor = enabledSolidColor;
            this.disabledSolidColor = disabledSolidColor;
            return this;
        }

        public Builder setSelectedDrawable(Drawable selectedDrawable) {
            this.selectedDrawable = selectedDrawable;
            return this;
        }

        public Builder setUnSelectedDrawable(Drawable unSelectedDrawable) {
            this.unSelectedDrawable = unSelectedDrawable;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                // a drawable per selected state instead of a shape
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) {
                    states.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                }
                if (unSelectedDrawable != null) {
                    states.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
                }
                return states;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (enabledSolidColor != null && disabledSolidColor != null) {
                drawable.setColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {}},
                        new int[]{enabledSolidColor, disabledSolidColor}));
            }
            if (startColor != null && endColor != null) {
                drawable.setColors(new int[]{startColor, endColor});
                // the angle counts counter-clockwise from left-to-right, in steps of 45 degrees
                if (gradientAngle >= 0) {
                    GradientDrawable.Orientation[] byAngle = {GradientDrawable.Orientation.LEFT_RIGHT,
                            GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
                            GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                            GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
                            GradientDrawable.Orientation.TL_BR};
                    drawable.setOrientation(byAngle[(gradientAngle % 360) / 45]);
                }
            }
            if (strokeColor != null && strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }
    }
}
