/*
 * Event wrapping a single SingleBannerRefreshItem in a public field assigned by its constructor.
 */
package com.duowan.kiwi.adsplash.api.event;

import app.core.SingleBannerRefreshItem;

public class PrepareUnionAdEvent {
    public SingleBannerRefreshItem item;

    public PrepareUnionAdEvent(SingleBannerRefreshItem item) {
        this.item = item;
    }
}
