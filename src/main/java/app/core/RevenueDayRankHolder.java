package app.core;

import com.duowan.HUYA.GetRevenueDayRankRsp;

/**
 * Holds one revenue day rank response; a null rsp means the request failed.
 */
public class RevenueDayRankHolder {
    public GetRevenueDayRankRsp rsp;

    public RevenueDayRankHolder(GetRevenueDayRankRsp rsp) {
        this.rsp = rsp;
    }
}
