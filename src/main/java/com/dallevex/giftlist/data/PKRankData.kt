/*
 * Carries the PK season, rank level, rank icon and entrance visibility to the view.
 */
package com.dallevex.giftlist.data

data class PKRankData(
        var iPkMatchSeason: Int = 0,//赛季id
        var iPkRankLevel: Int = 0,//当前段位
        var sPkRankIcon: String = "",//段位图标
        var showEntrance: Boolean = false//是否展示入口
) {

    /**
     * Builds a one-line debug string of all four fields.
     */
    override fun toString(): String {
        return "iPkMatchSeason:" + iPkMatchSeason +
                " iPkRankLevel" + iPkRankLevel +
                " sPkRankIcon" + sPkRankIcon +
                " showEntrance" + showEntrance;
    }
}
