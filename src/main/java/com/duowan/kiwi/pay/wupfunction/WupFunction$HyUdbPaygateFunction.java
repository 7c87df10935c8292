package com.duowan.kiwi.pay.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.wup.OrderQueryReq;
import com.duowan.wup.OrderQueryRsp;

/**
 * Base for calls to the "hyudbpaygateui" servant; each nested class binds one request/response
 * pair to one remote function name.
 */
public abstract class WupFunction$HyUdbPaygateFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbPaygetUI {

    public WupFunction$HyUdbPaygateFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Servant name is matched by the remote side as given, so changing case or spelling routes
        // every subclass elsewhere.
        return "hyudbpaygateui";
    }

    @SuppressLint("DynamicRule")
    public static class queryOrder extends WupFunction$HyUdbPaygateFunction<OrderQueryReq, OrderQueryRsp> {

        public queryOrder(OrderQueryReq req) {
            super(req);
        }

        @Override
        public OrderQueryRsp getRspProxy() {
            return new OrderQueryRsp();
        }

        @Override
        public String getFuncName() {
            return "queryOrder";
        }
    }

}
