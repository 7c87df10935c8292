package com.dallevex.kiwi.hyext.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "midExtProxyRouteUI" servant; both versions share it and differ only in
 * request and response types.
 */
public abstract class WupFunction$ExtProxyRouteUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtProxyRouteUI {
        public WupFunction$ExtProxyRouteUIWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "midExtProxyRouteUI";
        }

        @SuppressLint("DynamicRule")
        public static class routeEbsRequest extends WupFunction$ExtProxyRouteUIWupFunction<RouteEBSReq, RouteEBSResp> {
            public routeEbsRequest(RouteEBSReq req) {
                super(req);
                // Filled in after super(req), so the mid-ext user id always wins over a tId from
                // the caller.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public RouteEBSResp getRspProxy() {
                return new RouteEBSResp();
            }

            @Override
            public String getFuncName() {
                return "routeEbsRequest";
            }
        }

        @SuppressLint("DynamicRule")
        public static class routeEbsRequestV2 extends WupFunction$ExtProxyRouteUIWupFunction<RouteEBSV2Req, RouteEBSV2Resp> {
            public routeEbsRequestV2(RouteEBSV2Req req) {
                super(req);
                // Same override of tId as in routeEbsRequest.
                getRequest().tId = WupHelper.getMidExtCommUserId();
            }

            @Override
            public RouteEBSV2Resp getRspProxy() {
                return new RouteEBSV2Resp();
            }

            @Override
            public String getFuncName() {
                return "routeEbsRequestV2";
            }
        }
    }
