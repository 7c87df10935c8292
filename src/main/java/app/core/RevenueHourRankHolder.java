/*
 * Wraps one GetRevenueHourRankRsp in a public, reassignable field.
 */
package app.core;

import com.duowan.HUYA.GetRevenueHourRankRsp;

public class RevenueHourRankHolder {
    public GetRevenueHourRankRsp rankRsp;

    public RevenueHourRankHolder(GetRevenueHourRankRsp rankRsp) {
        this.rankRsp = rankRsp;
    }
}
