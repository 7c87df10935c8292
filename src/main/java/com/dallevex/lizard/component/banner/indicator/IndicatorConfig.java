package com.dallevex.lizard.component.banner.indicator;

import com.dallevex.lizard.component.banner.BannerConfig;

/**
 * 指示器的样式与状态：页数、当前页、各状态的宽高圆角颜色、间距、位置与边距。
 */
public class IndicatorConfig {
    private int indicatorSize;
    private int currentPosition;
    private int gravity;
    private float indicatorSpace = BannerConfig.INDICATOR_SPACE;
    private float normalWidth = BannerConfig.INDICATOR_NORMAL_WIDTH;
    private float selectedWidth = BannerConfig.INDICATOR_SELECTED_WIDTH;
    private float normalHeight = BannerConfig.INDICATOR_NORMAL_HEIGHT;
    private float selectedHeight = BannerConfig.INDICATOR_SELECTED_HEIGHT;
    private float normalRadius = BannerConfig.INDICATOR_NORMAL_RADIUS;
    private float selectedRadius = BannerConfig.INDICATOR_SELECTED_RADIUS;
    private int normalColor = BannerConfig.INDICATOR_NORMAL_COLOR;
    private int selectedColor = BannerConfig.INDICATOR_SELECTED_COLOR;
    private boolean attachToBanner = true;
    private Margins margins;

    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }
    }

    public int getIndicatorSize() { return indicatorSize; }
    public void setIndicatorSize(int indicatorSize) { this.indicatorSize = indicatorSize; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public float getIndicatorSpace() { return indicatorSpace; }
    public void setIndicatorSpace(float indicatorSpace) { this.indicatorSpace = indicatorSpace; }
    public float getNormalWidth() { return normalWidth; }
    public void setNormalWidth(float normalWidth) { this.normalWidth = normalWidth; }
    public float getSelectedWidth() { return selectedWidth; }
    public void setSelectedWidth(float selectedWidth) { this.selectedWidth = selectedWidth; }
    public float getNormalHeight() { return normalHeight; }
    public void setNormalHeight(float normalHeight) { this.normalHeight = normalHeight; }
    public float getSelectedHeight() { return selectedHeight; }
    public void setSelectedHeight(float selectedHeight) { this.selectedHeight = selectedHeight; }
    public float getNormalRadius() { return normalRadius; }
    public void setNormalRadius(float normalRadius) { this.normalRadius = normalRadius; }
    public float getSelectedRadius() { return selectedRadius; }
    public void setSelectedRadius(float selectedRadius) { this.selectedRadius = selectedRadius; }
    public int getNormalColor() { return normalColor; }
    public void setNormalColor(int normalColor) { this.normalColor = normalColor; }
    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }
    public boolean isAttachToBanner() { return attachToBanner; }
    public Margins getMargins() { return margins; }
    public void setMargins(Margins margins) { this.margins = margins; }
}
