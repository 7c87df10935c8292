/*
 * Holds a ContributionRankChangeBanner in a final field and returns it through getBanner.
 */
package app.core;

import com.duowan.HUYA.ContributionRankChangeBanner;

public class RankBannerWrapper {
    private final ContributionRankChangeBanner banner;

    public RankBannerWrapper(ContributionRankChangeBanner banner) {
        this.banner = banner;
    }

    public ContributionRankChangeBanner getBanner() {
        return banner;
    }
}
