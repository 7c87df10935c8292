/*
 * Pairs a BannerItem with its AdInfo in public, mutable fields with getters and setters; nothing
 * checks either for null.
 */
package com.duowan.kiwi.ad.data;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.BannerItem;

public class LocalBannerItem {

    public BannerItem item;
    public AdInfo adInfo;

    public LocalBannerItem(BannerItem item, AdInfo adInfo) {
        this.adInfo = adInfo;
        this.item = item;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public BannerItem getItem() {
        return item;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setItem(BannerItem item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "LocalBannerItem{" +
                "item=" + item +
                ", adInfo=" + adInfo +
                '}';
    }
}
