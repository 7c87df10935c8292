package com.duowan.kiwi.base.wupfunction;

import com.duowan.HUYAWEB.GetPayComponentInfoReq;
import com.duowan.HUYAWEB.GetPayComponentInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "payBusiUI" servant. Subclasses supply only the function name and an empty
 * response object to decode into.
 */
public abstract class WupFunction$PayFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayUI {
    public WupFunction$PayFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "payBusiUI";
    }

    /**
     * Abstract, so each caller subclasses it, usually anonymously, to handle the result.
     */
    public static abstract class GetPayComponentInfo extends WupFunction$PayFunction<GetPayComponentInfoReq, GetPayComponentInfoRsp> {
        public GetPayComponentInfo(GetPayComponentInfoReq req) {
            super(req);
            // The request is stamped with the current user's identity at construction. Any tId the
            // caller set earlier is overwritten.
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetPayComponentInfoRsp getRspProxy() {
            return new GetPayComponentInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPayComponentInfo";
        }
    }


}
