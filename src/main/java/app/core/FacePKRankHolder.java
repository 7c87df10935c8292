package app.core;

import com.duowan.HUYA.FacePKRankMatchChangeNotice;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp;

/**
 * The face PK rank: either a pushed match change notice or the answer to a season rank level
 * query; the other field stays null.
 */
public class FacePKRankHolder {
    public FacePKRankMatchChangeNotice notice;
    public QueryFacePKSeasonRankLevelRsp rsp;

    public FacePKRankHolder(FacePKRankMatchChangeNotice notice) {
        this.notice = notice;
    }

    public FacePKRankHolder(QueryFacePKSeasonRankLevelRsp rsp) {
        this.rsp = rsp;
    }
}
