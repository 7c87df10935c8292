/*
 * Event stating whether a union ad may start and where its layout lies, together with the item it
 * belongs to.
 */
package com.duowan.kiwi.adsplash.api.event;

import app.core.SingleBannerRefreshItem;

public class StartUnionAdEvent {
    public boolean canStart = false; // 是否可以开始
    public int topY = 0; // 布局的坐标信息
    public int bottomY = 0;
    public int left;
    public int right;
    public SingleBannerRefreshItem item = null;

    /**
     * The no-argument form marks the event as unable to start and leaves every coordinate at 0 and
     * the item null.
     */
    public StartUnionAdEvent() {
        this.canStart = false;
    }
    /**
     * The vertical-only form sets canStart but leaves left and right at 0.
     */
    public StartUnionAdEvent(int topY, int bottomY, SingleBannerRefreshItem item) {
        this.canStart = true;
        this.topY = topY;
        this.bottomY = bottomY;
        this.item = item;
    }
    /**
     * The full-bounds form takes top and bottom, which are stored into topY and bottomY.
     */
    public StartUnionAdEvent(int left, int top, int right, int bottom, SingleBannerRefreshItem item) {
        this.canStart = true;
        this.left = left;
        this.topY = top;
        this.right = right;
        this.bottomY = bottom;
        this.item = item;
    }
}
