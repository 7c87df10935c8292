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
import com.duowan.HUYAMLSZ.GetDeeplinkActionReq;
import com.duowan.HUYAMLSZ.GetDeeplinkActionResp;
import android.annotation.SuppressLint;
import com.duowan.HUYA.GetMiniPlatformPageParamReq;
import com.duowan.HUYA.GetMiniPlatformPageParamResp;

public class WupFunction {

    /**
     * wup重定向
     */
    public abstract static class HyRedirectWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.WupUI {

        public HyRedirectWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class AcceptOldUserInvite extends HyRedirectWupFunction<AcceptFissionReq, AcceptFissionRsp> {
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
        public static class AcceptNewUserInvite extends HyRedirectWupFunction<AcceptNewUserInviteReq, AcceptNewUserInviteRsp> {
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

        public static class ReportCoopUserLevelTask extends HyRedirectWupFunction<ReportCoopUserLevelTaskReq, ReportCoopUserLevelTaskRsp> {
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

    public abstract static class UserGrowthUIWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP>
            implements WupConstants.UserGrowthUI {

        public UserGrowthUIWupFunction(REQ request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "UserGrowthGateway";
        }

        @Override
        public int getTimeout() {
            return 1000;
        }

        public static class GetDeeplinkAction extends UserGrowthUIWupFunction<GetDeeplinkActionReq, GetDeeplinkActionResp> {
            public GetDeeplinkAction(GetDeeplinkActionReq request) {
                super(request);
                request.userId = WupHelper.getUserId();
            }

            @Override
            public GetDeeplinkActionResp getRspProxy() {
                return new GetDeeplinkActionResp();
            }

            @Override
            public String getFuncName() {
                return "getDeeplinkAction";
            }
        }
    }

    /**
     * 运营活动的wup协议
     */
    public abstract static class WebActWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.WebActUI {

        public WebActWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "webActUI";
        }

        /**
         * 获取活动页面的请求参数
         */
        @SuppressLint("DynamicRule")
        public static class getMiniPlatformPageParamWupFunction extends WebActWupFunction<GetMiniPlatformPageParamReq, GetMiniPlatformPageParamResp> {
            public getMiniPlatformPageParamWupFunction(GetMiniPlatformPageParamReq req) {
                super(req);
            }

            @Override
            public GetMiniPlatformPageParamResp getRspProxy() {
                return new GetMiniPlatformPageParamResp();
            }

            @Override
            public String getFuncName() {
                return "getMiniPlatformPageParam";
            }

            @Override
            public int getMaxRetryTimes() {
                return 3;
            }
        }
    }
}
