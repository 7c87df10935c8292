/*
 * Wraps one hourly revenue rank notice in a public field.
 */
package app.core;

import com.duowan.HUYA.RevenueHourRankNotice;

public class RevenueRankHolder {
    public RevenueHourRankNotice notice;

    public RevenueRankHolder(RevenueHourRankNotice rankNotice_) {
        notice = rankNotice_;
    }
}
