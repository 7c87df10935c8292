package com.duowan.kiwi.springboard.impl.wupfunction;

import com.duowan.HUYAMLSZ.GetDeeplinkActionReq;
import com.duowan.HUYAMLSZ.GetDeeplinkActionResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public abstract class WupFunction$UserGrowthUIWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP>
        implements WupConstants.UserGrowthUI {

    public WupFunction$UserGrowthUIWupFunction(REQ request) {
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

    public static class GetDeeplinkAction extends WupFunction$UserGrowthUIWupFunction<GetDeeplinkActionReq, GetDeeplinkActionResp> {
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
