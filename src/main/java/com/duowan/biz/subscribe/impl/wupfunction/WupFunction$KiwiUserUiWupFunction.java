package com.duowan.biz.subscribe.impl.wupfunction;

import com.duowan.HUYA.SubscribeLessNRecReq;
import com.duowan.HUYA.SubscribeLessNRecRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Base for calls to the "huyauserui" servant; subclasses give the request and response types and
 * the function name.
 */
public abstract class WupFunction$KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaUserUI {
    public WupFunction$KiwiUserUiWupFunction(Req req)
    {
        super(req);
    }

    @Override
    public String getServantName() {
        return "huyauserui";
    }

    public static class GetLessSubscribeRecList extends WupFunction$KiwiUserUiWupFunction<SubscribeLessNRecReq, SubscribeLessNRecRsp> {
        public GetLessSubscribeRecList(SubscribeLessNRecReq req)
        {
            super(req);
            // The user id and free-flow flag are written into the caller's request, overwriting
            // any values it held.
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public SubscribeLessNRecRsp getRspProxy() {
            return new SubscribeLessNRecRsp();
        }

        @Override
        public String getFuncName() {
            return "getLessSubscribeRecList";
        }
    }
}
