/*
 * Mutable holder for a previous-day rank and its rank difference, readable as public fields or
 * through plain getters and setters.
 */
package com.dallevex.giftlist.data;

public class DayRankDetail {
    public int dayRank;// 前一天排名
    public int rankChange;// 前一天排名差

    public DayRankDetail() {
    }

    public int getDayRank() {
        return dayRank;
    }

    public int getRankChange() {
        return rankChange;
    }

    public void setDayRank(int dayRank) {
        this.dayRank = dayRank;
    }

    public void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }
}
