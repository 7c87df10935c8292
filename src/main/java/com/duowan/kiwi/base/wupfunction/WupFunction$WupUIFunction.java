package com.duowan.kiwi.base.wupfunction;

import com.duowan.HUYA.GetRechargeActivityInfoReq;
import com.duowan.HUYA.GetRechargeActivityInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "wupui" servant.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    /**
     * Unlike the pay functions, this is concrete and leaves the request as given. No user id is
     * stamped in, so the caller fills every field.
     */
    public static class GetRechargeActivityInfo extends WupFunction$WupUIFunction<GetRechargeActivityInfoReq, GetRechargeActivityInfoRsp> {

        public GetRechargeActivityInfo(GetRechargeActivityInfoReq req) {
            super(req);
        }

        @Override
        public GetRechargeActivityInfoRsp getRspProxy() {
            return new GetRechargeActivityInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getRechargeActivityInfo";
        }
    }
}
