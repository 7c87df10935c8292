/*
 * Holds a FacePK rank result. It is built either from a season rank query response, which carries
 * its own return code, or from a match-change notice, which counts as success with code 0.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FacePKRankMatchChangeNotice;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp;

public class FacePKRankInfo {

    public int retCode = 0;
    public int matchSeason = 0;
    public int rankLevel = 0;

    /**
     * rsp must be non-null, since its fields are read directly.
     */
    public FacePKRankInfo(QueryFacePKSeasonRankLevelRsp rsp) {
        retCode = rsp.iRetCode;
        long pid = rsp.lPid;
        matchSeason = rsp.iMatchSeason;
        rankLevel = rsp.iRankLevel;
    }

    @NonNull
    @Override
    public String toString() {
        return "iRetCode:" + retCode + " iMatchSeason:" + matchSeason + " iRankLevel:" + rankLevel;
    }

    public FacePKRankInfo(FacePKRankMatchChangeNotice notice) {
        retCode = 0;
        long pid = notice.lPid;
        matchSeason = notice.iMatchSeason;
        rankLevel = notice.iRankLevel;
    }
}
