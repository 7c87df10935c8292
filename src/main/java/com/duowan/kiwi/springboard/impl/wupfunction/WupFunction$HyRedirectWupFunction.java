package com.duowan.kiwi.springboard.impl.wupfunction;

import com.duowan.HUYA.AcceptFissionReq;
import com.duowan.HUYA.AcceptFissionRsp;
import com.duowan.HUYA.AcceptNewUserInviteReq;
import com.duowan.HUYA.AcceptNewUserInviteRsp;
import com.duowan.HUYA.ReportCoopUserLevelTaskReq;
import com.duowan.HUYA.ReportCoopUserLevelTaskRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * wup重定向
 */
public abstract class WupFunction$HyRedirectWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.WupUI {

    public WupFunction$HyRedirectWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    public static class AcceptOldUserInvite extends WupFunction$HyRedirectWupFunction<AcceptFissionReq, AcceptFissionRsp> {
        public AcceptOldUserInvite(AcceptFissionReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public AcceptFissionRsp getRspProxy() {
            return new AcceptFissionRsp();
        }

        @Override
        public String getFuncName() {
            return "acceptFriendInvitation";
        }
    }

    /**
     * 接受新用户拉新
     */
    public static class AcceptNewUserInvite extends WupFunction$HyRedirectWupFunction<AcceptNewUserInviteReq, AcceptNewUserInviteRsp> {
        public AcceptNewUserInvite(AcceptNewUserInviteReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public AcceptNewUserInviteRsp getRspProxy() {
            return new AcceptNewUserInviteRsp();
        }

        @Override
        public String getFuncName() {
            return "acceptNewUserInvite";
        }
    }

    public static class ReportCoopUserLevelTask extends WupFunction$HyRedirectWupFunction<ReportCoopUserLevelTaskReq, ReportCoopUserLevelTaskRsp> {
        public ReportCoopUserLevelTask(String sParams) {
            super(new ReportCoopUserLevelTaskReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().sParams = sParams;
        }

        @Override
        public ReportCoopUserLevelTaskRsp getRspProxy() {
            return new ReportCoopUserLevelTaskRsp();
        }

        @Override
        public String getFuncName() {
            return "reportCoopUserLevelTask";
        }
    }
}
