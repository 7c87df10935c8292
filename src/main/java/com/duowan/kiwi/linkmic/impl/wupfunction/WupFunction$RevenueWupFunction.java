package com.duowan.kiwi.linkmic.impl.wupfunction;

import com.duowan.HUYA.GetMultiPKPanelInfoReq;
import com.duowan.HUYA.GetMultiPKPanelInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for requests sent to the "revenueui" servant; subclasses name the function and response
 * type.
 */
public abstract class WupFunction$RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {


    public WupFunction$RevenueWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // All subclasses share this servant name.
        return "revenueui";
    }


    public static class GetMultiPKPanelInfo extends WupFunction$RevenueWupFunction<GetMultiPKPanelInfoReq, GetMultiPKPanelInfoRsp> {

        /**
         * The caller builds and fills the request; it is passed through unchanged.
         */
        public GetMultiPKPanelInfo(GetMultiPKPanelInfoReq request) {
            super(request);
        }

        @Override
        public GetMultiPKPanelInfoRsp getRspProxy() {
            return new GetMultiPKPanelInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMultiPKPanelInfo";
        }
    }
}
