package app.core;

import com.duowan.HUYA.GuestWeekRankListRsp;

/**
 * A pushed guest week rank list; type tells loveRank (push 6237) from dissRank (push 6238).
 */
public class PresenterLoveStateWeekRankHolder {
    public RankType type;
    public GuestWeekRankListRsp rsp;

    public PresenterLoveStateWeekRankHolder(RankType type, GuestWeekRankListRsp rsp) {
        this.type = type;
        this.rsp = rsp;
    }
}
