/*
 * Event that carries one SingleBannerRefreshItem in a public field, set by its only constructor.
 */
package com.duowan.kiwi.adsplash.api.event;

import app.core.SingleBannerRefreshItem;

public class EndUnionAdEvent {

    public SingleBannerRefreshItem item;

    public EndUnionAdEvent(SingleBannerRefreshItem item) {
        this.item = item;
    }
}
