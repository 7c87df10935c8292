/*
 * Wraps one WeekRankChangeBanner fixed at construction; getBanner returns it as given.
 */
package app.core;

import com.duowan.HUYA.WeekRankChangeBanner;

public class WeekRankBannerWrapper {
    public WeekRankChangeBanner getBanner() {
        return banner;
    }

    public final WeekRankChangeBanner banner;

    public WeekRankBannerWrapper(WeekRankChangeBanner banner) {
        this.banner = banner;
    }
}
