/*
 * Wraps badge-related WUP calls on the revenueui servant. The base class fixes the servant name.
 * Each nested class binds its request and response JCE types, a function name and a new empty
 * response object. The using-badge query builds its own request, while the trial badge calls take
 * one from the caller.
 */
package com.duowan.kiwi.badge.wupfunction;

import com.duowan.HUYA.TrialFansBadgeInfoListReq;
import com.duowan.HUYA.TrialFansBadgeInfoListRsp;
import com.duowan.HUYA.TrialFansBadgeInfoReq;
import com.duowan.HUYA.TrialFansBadgeInfoRsp;
import com.duowan.HUYA.UsingBadgeInfoReq;
import com.duowan.HUYA.UsingBadgeInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.RevenueUi {

    public RevenueWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "revenueui";
    }

    public static class QueryUsingBadgeInfo extends RevenueWupFunction<UsingBadgeInfoReq, UsingBadgeInfoRsp> {

        /**
         * Takes no arguments and fills the request itself: the current user id from WupHelper,
         * lPid -1 and lToUid 0.
         */
        public QueryUsingBadgeInfo() {
            super(new UsingBadgeInfoReq());
            // The user id is read when the object is built, so an instance made before a login
            // change keeps the old id.
            getRequest().tUserId = WupHelper.getUserId();
            getRequest().lPid = -1;
            getRequest().lToUid = 0;
        }

        @Override
        public UsingBadgeInfoRsp getRspProxy() {
            return new UsingBadgeInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "queryUsingBadgeInfo";
        }
    }

    //获取试用勋章配置列表
    public static class GetTrialFansBadgeInfoList extends RevenueWupFunction<TrialFansBadgeInfoListReq, TrialFansBadgeInfoListRsp> {

        public GetTrialFansBadgeInfoList(TrialFansBadgeInfoListReq req) {
            super(req);
        }

        @Override
        public TrialFansBadgeInfoListRsp getRspProxy() {
            return new TrialFansBadgeInfoListRsp();
        }

        /**
         * The function name must match the server-side method exactly, or the server cannot route
         * the call.
         */
        @Override
        public String getFuncName() {
            return "getTrialFansBadgeInfoList";
        }
    }

    //获取试用勋章配置
    public static class GetTrialFansBadgeInfo extends RevenueWupFunction<TrialFansBadgeInfoReq, TrialFansBadgeInfoRsp> {

        public GetTrialFansBadgeInfo(TrialFansBadgeInfoReq req) {
            super(req);
        }

        @Override
        public TrialFansBadgeInfoRsp getRspProxy() {
            return new TrialFansBadgeInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getTrialFansBadgeInfo";
        }
    }
}
