/*
 * Stores the six values a banner layout depends on (banner size, item size, item spacing and
 * scale), so that isSame can tell whether new values differ from the stored ones.
 */
package com.dallevex.lizard.component.banner;

public class LZBannerScrollParams {
    public int bannerWidth;
    public int bannerHeight;
    public int itemWidth;
    public int itemHeight;
    public int itemSpace;
    public float scale;

    public LZBannerScrollParams(int bannerWidth, int bannerHeight, int itemWidth, int itemHeight, int itemSpace, float scale) {
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemSpace = itemSpace;
        this.scale = scale;
    }

    /**
     * Every field must match exactly, scale included, so any difference in the float counts as a
     * change.
     */
    public boolean isSame(int bannerWidth, int bannerHeight, int itemWidth, int itemHeight, int itemSpace, float scale) {
        return this.bannerWidth == bannerWidth && this.bannerHeight == bannerHeight &&
                this.itemWidth == itemWidth && this.itemHeight == itemHeight &&
                this.itemSpace == itemSpace && this.scale == scale;
    }
}
