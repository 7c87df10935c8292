/*
 * Enumerates rank list display styles, pairing each constant with an int value and a string tag.
 * The values run 0 to 11 in declaration order, so each equals the constant's ordinal. Callers read
 * them back through getValue and getTag.
 */
package com.duowan.kiwi.ranklist.api;

public enum HYLiveRankLisStyle {
    HYLiveRankLisStyleGame(0, "GamePortrait"),//游戏竖屏直播样式
    HYLiveRankLisStyleGameLandScape(1, "GameLandscape"),//游戏横屏直播样式
    HYLiveRankLisStyleMlive(2, "MobileGeneral"),//普通手游直播样式
    HYLiveRankLisStyleFMLive(3, "FM"),//FM直播样式
    /**
     * This style is deprecated but is still a constant with value 4, so lookups by value keep
     * seeing it.
     */
    @Deprecated
    HYLiveRankLisStyleStarLive(4, "StarShow"),//星娱秀直播样式已废弃
    HYLiveRankLisStyleMliveIdol(5, "MobileIdol"),//明星直播/Idol心动时刻样式/摇滚黑幕直播
    HYLiveRankLisStyleShareRank(6, "ShareRank"),//分享榜
    HYLiveRankListStyleFMAccompany(7, "FMAccompany"),//FM伴奏
    HYLiveRankListStylePK(8, "PkRank"),//##PK模式下的贡献榜
    HYLiveRankLisStyleMliveRN(9, "MobileHourRank"),//('1h'），提供了小时榜/小时贡献／周星tab
    HYLiveRankListStyleImmerseLands(10, "ImmerseLandscape"),//(‘沉浸式横屏’)沉浸式横屏弹幕新需求，只有贡献周星两个tab，底部带排行条
    HYLiveRankListStyleMultiLinkVideo(11, "MultiVideo");//多人连麦

    /**
     * The constructor stores both arguments unchanged and does no validation.
     */
    HYLiveRankLisStyle(int type, String tag) {
        mValue = type;
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Both fields are public and not final, so the getters return whatever they currently hold.
     */
    public int mValue;
    public String mTag;
}
