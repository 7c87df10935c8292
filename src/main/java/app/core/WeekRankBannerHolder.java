/*
 * Pairs a RankType with its week-rank change banner in two final fields set once at construction.
 */
package app.core;

import com.duowan.HUYA.GuestWeekRankChangeBanner;

/**
 * 保存了显示周排行banner的上下文和参数
 */
public class WeekRankBannerHolder {
    public final RankType context;
    public final GuestWeekRankChangeBanner banner;

    public WeekRankBannerHolder(RankType context, GuestWeekRankChangeBanner banner) {
        this.context = context;
        this.banner = banner;
    }
}
