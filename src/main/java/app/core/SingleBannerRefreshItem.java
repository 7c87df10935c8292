/*
 * Holds one banner ad entry: image and click URLs, trace id, real-time flag, extra click URLs,
 * maximum display time in milliseconds, AdInfo and an integer type. The two full constructors
 * differ only in whether type is passed in or fixed at 1.
 */
package app.core;

import com.duowan.HUYA.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SingleBannerRefreshItem {
    public AdInfo adInfo;
    /**
     * Stays null after the no-argument constructor. The other constructors start it as a new
     * ArrayList and add the given entries through ListUtils.addAll, so it stays empty when the
     * list argument is null.
     */
    public List<String> clickUrlList;
    public String traceId;
    public String clickUrl;
    public long showMaxTimeMs;
    public int type = 1;

    public String imageUrl;

    public boolean realTimeAd;

    public SingleBannerRefreshItem() {
    }

    @NotNull
    @Override
    public String toString() {
        // Labels realTimeAd as isRealTimeAd; the list and AdInfo print through their own toString.
        return "SingleBannerRefreshItem{imageUrl='" + this.imageUrl + "', clickUrl='" + this.clickUrl + "', traceId='" + this.traceId + "', isRealTimeAd=" + this.realTimeAd + ", clickUrlList=" + this.clickUrlList + ", showMaxTimeMs=" + this.showMaxTimeMs + ", adInfo=" + this.adInfo + ", type=" + this.type + '}';
    }

    public SingleBannerRefreshItem(String imageUrl, String clickUrl, String traceId, boolean realTimeAd, List<String> list, long showMaxTimeMs, AdInfo adInfo) {
        this.clickUrlList = new ArrayList<>();
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.traceId = traceId;
        this.realTimeAd = realTimeAd;
        if (list != null) {
            ListUtils.addAll(this.clickUrlList, list, false);
        }
        this.showMaxTimeMs = showMaxTimeMs;
        this.type = 1;
        this.adInfo = adInfo;
    }

    public SingleBannerRefreshItem(String imageUrl, String clickUrl, String traceId, boolean realTimeAd, List<String> list, long showMaxTimeMs, AdInfo adInfo, int type) {
        this.clickUrlList = new ArrayList<>();
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.traceId = traceId;
        this.realTimeAd = realTimeAd;
        if (list != null) {
            ListUtils.addAll(this.clickUrlList, list, false);
        }
        this.showMaxTimeMs = showMaxTimeMs;
        this.type = type;
        this.adInfo = adInfo;
    }
}
