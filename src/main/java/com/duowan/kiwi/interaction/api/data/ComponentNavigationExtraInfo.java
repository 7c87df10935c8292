/*
 * Holds a fixed set of layout measurements, three margins, several component heights and a
 * container height, as an immutable value. Callers fill a Builder through chained setters and call
 * build(), which copies the builder's current values into a new instance. Later setter calls
 * therefore do not change instances already built, and any value never set stays 0.
 */
package com.duowan.kiwi.interaction.api.data;

import com.duowan.ark.app.BaseApp;

import app.core.MathUtils2;

/**
 * Fields are public and final, so reading them directly gives the same values as the getters.
 */
public class ComponentNavigationExtraInfo {
    public final int marginTop;
    public final int marginBottom;
    public final int marginRight;
    public final int treasureMapHeight;
    public final int adHeight;
    public final int micQueueHeight;
    public final int containerHeight;

    public int getAdHeight() {
        return adHeight;
    }

    public int getContainerHeight() {
        return containerHeight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMicQueueHeight() {
        return micQueueHeight;
    }

    public int getTreasureMapHeight() {
        return treasureMapHeight;
    }

    /**
     * Private, so instances come only through Builder.build().
     */
    private ComponentNavigationExtraInfo(final int marginTop, final int marginBottom, final int marginRight,
                                        final int treasureMapHeight, final int adHeight, final int micQueueHeight,
                                        final int containerHeight) {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginRight = marginRight;
        this.treasureMapHeight = treasureMapHeight;
        this.adHeight = adHeight;
        this.micQueueHeight = micQueueHeight;
        this.containerHeight = containerHeight;
    }

    @Override
    public String toString() {
        return "ComponentNavigationExtraInfo{" +
                "marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", marginRight=" + marginRight +
                ", treasureMapHeight=" + treasureMapHeight +
                ", adHeight=" + adHeight +
                ", micQueueHeight=" + micQueueHeight +
                ", containerHeight=" + containerHeight +
                '}';
    }

    /**
     * Builder fields are public and mutable, so they can be assigned directly instead of through
     * the setters; one builder can be reused and build() called more than once.
     */
    public static class Builder {
        public int marginTop;
        public int marginBottom;
        public int marginRight;
        public int treasureMapHeight;
        public int adHeight;
        public int micQueueHeight;
        public int containerHeight;

        public ComponentNavigationExtraInfo build() {
            return new ComponentNavigationExtraInfo(marginTop, marginBottom, marginRight, treasureMapHeight,
                    adHeight, micQueueHeight, containerHeight);
        }

        /**
         * Converts pixels to dp by adding 0.5 and truncating, without touching the builder's
         * fields. Density is clamped to at least 1, so below that density the pixel value is only
         * rounded, not scaled up. At density 3, 100 px gives 33.33 plus 0.5, truncated to 33; at
         * density 2, 101 px gives 51. Negative input truncates toward zero: -3 px at density 1
         * gives -2.
         */
        public int px2dip(final float pxValue) {
            final float scale = MathUtils2.max(BaseApp.gContext.getResources().getDisplayMetrics().density, 1.0F);
            return (int) (pxValue / scale + 0.5f);
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder setAdHeight(final int adHeight) {
            this.adHeight = adHeight;
            return this;
        }

        public Builder setContainerHeight(final int containerHeight) {
            this.containerHeight = containerHeight;
            return this;
        }

        public Builder setMarginBottom(final int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

        public Builder setMarginRight(final int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public Builder setMarginTop(final int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder setMicQueueHeight(final int micQueueHeight) {
            this.micQueueHeight = micQueueHeight;
            return this;
        }

        public Builder setTreasureMapHeight(final int treasureMapHeight) {
            this.treasureMapHeight = treasureMapHeight;
            return this;
        }
    }
}
