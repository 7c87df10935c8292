/*
 * Defines WUP calls to the midExtProxyRouteUI servant. An abstract base fixes the servant name and
 * leaves the error and response callbacks empty. The two nested calls, a v1 and a v2 route
 * request, each name their remote function and return an empty response of the matching type. Both
 * replace the request's tId with the user id from IRNInfoProvider when they are constructed.
 */
package com.dallevex.live.hyext.common.wup;

import com.android.volley.VolleyError;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.rn.api.IRNInfoProvider;

public abstract class ExtProxyRouteUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtProxyRouteUI {

    public ExtProxyRouteUIWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "midExtProxyRouteUI";
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(Rsp response, boolean isCache) {

    }

    /**
     * 请求v2 ebs路由
     */
    public static class routeEbsRequestV2 extends ExtProxyRouteUIWupFunction<RouteEBSV2Req, RouteEBSV2Resp> {
        public routeEbsRequestV2(RouteEBSV2Req param) {
            super(param);
            // The id is read once, at construction, and it overwrites any tId the caller supplied;
            // routeEbsRequest below does the same.
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        }

        @Override
        public RouteEBSV2Resp getRspProxy() {
            return new RouteEBSV2Resp();
        }

        @Override
        public String getFuncName() {
            // The v1 and v2 calls differ only in request type, response type and this function
            // name.
            return "routeEbsRequestV2";
        }
    }

    /**
     * 请求v1 ebs路由
     */
    public static class routeEbsRequest extends ExtProxyRouteUIWupFunction<RouteEBSReq, RouteEBSResp> {
        public routeEbsRequest(RouteEBSReq param) {
            super(param);
            getRequest().tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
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
}
