/*
 * Defines WUP request wrappers for two team medal calls on the revenueui servant. The base class
 * fixes the servant name, and each nested class binds a request and response JCE type, a function
 * name and a fresh empty response object.
 */
package com.duowan.kiwi.badge.wupfunction;

import com.duowan.HUYA.TeamMedalConfigReq;
import com.duowan.HUYA.TeamMedalConfigRsp;
import com.duowan.HUYA.UserTeamMedalListReq;
import com.duowan.HUYA.UserTeamMedalListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class MatchBadgeWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.TeamMedalServant {

    public MatchBadgeWupFunction(Req req) {
        super(req);
    }

    /**
     * Shared by both nested calls, so changing it moves both to another servant.
     */
    @Override
    public String getServantName() {
        return "revenueui";
    }

    public static class QueryUserTeamMedalList extends MatchBadgeWupFunction<UserTeamMedalListReq, UserTeamMedalListRsp> {

        public QueryUserTeamMedalList(UserTeamMedalListReq request) {
            super(request);
        }

        /**
         * A new, empty response object each time, so no data carries over between calls.
         */
        @Override
        public UserTeamMedalListRsp getRspProxy() {
            return new UserTeamMedalListRsp();
        }

        /**
         * Must match the server-side method name exactly.
         */
        @Override
        public String getFuncName() {
            return "queryUserTeamMedalList";
        }
    }

    public static class QueryTeamMedalConfig extends MatchBadgeWupFunction<TeamMedalConfigReq, TeamMedalConfigRsp> {

        public QueryTeamMedalConfig(TeamMedalConfigReq request) {
            super(request);
        }

        @Override
        public TeamMedalConfigRsp getRspProxy() {
            return new TeamMedalConfigRsp();
        }

        @Override
        public String getFuncName() {
            return "queryTeamMedalConfig";
        }
    }
}
