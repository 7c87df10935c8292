/*
 * Holds one YanZhiHourRankNotice supplied at construction, open for reading and replacement.
 */
package app.core;

import com.duowan.HUYA.YanZhiHourRankNotice;

public class HourRankHolder {

    public YanZhiHourRankNotice rankNotice;

    public HourRankHolder(YanZhiHourRankNotice rankNotice) {
        this.rankNotice = rankNotice;
    }
}
