/*
 * Nested enum of rank list types, each carrying an int value.
 */
package com.duowan.kiwi.ranklist.api;

public interface IHYRankListType {
    /**
     * Values start at -1 for Unknown, so each value is one less than the ordinal. For example,
     * Hourly has ordinal 6 and value 5, so ordinal cannot stand in for getValue.
     */
    enum HYLiveRankListType {
        HYLiveRankListTypeUnknown(-1),
        HYLiveRankListTypeWeek(0),    //周星

        /** FM **/
        HYLiveRankListTypeFans(1),    //守护者（粉丝）
        HYLiveRankListTypeShare(2),   //分享榜

        /** Idol **/
        HYLiveRankListTypeWeekLove(3),   //周贡献榜
        HYLiveRankListTypeWeekDiss(4),   //周毒瘤榜

        /** Mobile **/
        HYLiveRankListTypeHourly(5),  //小时榜
        HYLiveRankListTypeIdolDaily(6),    //语音直播站点返回的日榜（粉丝榜）
        HYLiveRankListTypeIdolHourly(7);//语音直播照旧返回的日榜（贡献榜）

        HYLiveRankListType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public int mValue;
    }
}
