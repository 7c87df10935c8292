package app.core;

import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;

/**
 * Mutable wrapper holding one GetYanZhiHourRankEntranceRsp as given.
 */
public class HourRankEntranceHolder {
    public GetYanZhiHourRankEntranceRsp response;

    public HourRankEntranceHolder(GetYanZhiHourRankEntranceRsp response) {
        this.response = response;
    }
}
