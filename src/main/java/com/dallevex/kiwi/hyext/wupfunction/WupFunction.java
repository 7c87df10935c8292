package com.dallevex.kiwi.hyext.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;

public class WupFunction {

    /**
     * Base for calls to the "midExtQueryUI" servant; subclasses supply the function name and the
     * response to decode into.
     */
    public static abstract class ExtQueryUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtQueryUI {
            public ExtQueryUIWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "midExtQueryUI";
            }

            @SuppressLint("DynamicRule")
            public static class getProfileExtList extends ExtQueryUIWupFunction<GetProfileExtListReq, GetProfileExtListResp> {
                public getProfileExtList(GetProfileExtListReq req) {
                    super(req);
                    // Assigned after super(req), so any tId already on the request is replaced by the
                    // mid-ext user id.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public GetProfileExtListResp getRspProxy() {
                    // A new empty response on every call, which the reply is decoded into.
                    return new GetProfileExtListResp();
                }

                @Override
                public String getFuncName() {
                    return "getProfileExtList";
                }
            }

            @SuppressLint("DynamicRule")
            public static class getPositionExtList extends ExtQueryUIWupFunction<GetPositionExtListReq, GetPositionExtListResp> {
                public getPositionExtList(GetPositionExtListReq req) {
                    super(req);
                    // The tId is replaced here as in getProfileExtList.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public GetPositionExtListResp getRspProxy() {
                    return new GetPositionExtListResp();
                }

                @Override
                public String getFuncName() {
                    return "getPositionExtList";
                }
            }
        }

    /**
     * Base for calls to the "midExtCapabilityUI" servant; subclasses pair one request type with its
     * response.
     */
    public static abstract class ExtCapabilityUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtCapabilityUI {
            public ExtCapabilityUIWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "midExtCapabilityUI";
            }

            @SuppressLint("DynamicRule")
            public static class getStorageKey extends ExtCapabilityUIWupFunction<GetStorageKeyReq, GetStorageKeyResp> {
                public getStorageKey(GetStorageKeyReq req) {
                    super(req);
                    // Set after super(req) so the request always carries the mid-ext user id,
                    // replacing any tId the caller set.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public GetStorageKeyResp getRspProxy() {
                    // Returns a new empty response each time for the reply to be decoded into.
                    return new GetStorageKeyResp();
                }

                @Override
                public String getFuncName() {
                    return "getStorageKey";
                }
            }

            @SuppressLint("DynamicRule")
            public static class getPicUploadPolicy extends ExtCapabilityUIWupFunction<GetPicUploadPolicyReq, GetPicUploadPolicyResp> {
                public getPicUploadPolicy(GetPicUploadPolicyReq req) {
                    super(req);
                    // As with getStorageKey, the caller's tId is replaced here.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public GetPicUploadPolicyResp getRspProxy() {
                    return new GetPicUploadPolicyResp();
                }

                @Override
                public String getFuncName() {
                    return "getPicUploadPolicy";
                }
            }
        }

    /**
     * Base for calls to the "midExtProxyRouteUI" servant; both versions share it and differ only in
     * request and response types.
     */
    public static abstract class ExtProxyRouteUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtProxyRouteUI {
            public ExtProxyRouteUIWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "midExtProxyRouteUI";
            }

            @SuppressLint("DynamicRule")
            public static class routeEbsRequest extends ExtProxyRouteUIWupFunction<RouteEBSReq, RouteEBSResp> {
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
            public static class routeEbsRequestV2 extends ExtProxyRouteUIWupFunction<RouteEBSV2Req, RouteEBSV2Resp> {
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

    /**
     * Base for calls to the "midExtAuthUI" servant; each subclass names one function and its response
     * type.
     */
    public static abstract class ExtAuthUIWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.ExtAuthUI {
            public ExtAuthUIWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "midExtAuthUI";
            }

            @SuppressLint("DynamicRule")
            public static class getUserExtAuthorizeInfo extends ExtAuthUIWupFunction<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> {
                public getUserExtAuthorizeInfo(GetUserExtAuthorizeReq req) {
                    super(req);
                    // tId is overwritten after super(req), so any tId the caller set on the request is
                    // replaced by the mid-ext user id.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public GetUserExtAuthorizeResp getRspProxy() {
                    // A fresh empty response each call, for the framework to decode the reply into.
                    return new GetUserExtAuthorizeResp();
                }

                @Override
                public String getFuncName() {
                    return "getUserExtAuthorizeInfo";
                }
            }

            @SuppressLint("DynamicRule")
            public static class userExtAuthorize extends ExtAuthUIWupFunction<UserExtAuthorizeReq, UserExtAuthorizeResp> {
                public userExtAuthorize(UserExtAuthorizeReq req) {
                    super(req);
                    // Same rule as above: the caller's tId never survives construction.
                    getRequest().tId = WupHelper.getMidExtCommUserId();
                }

                @Override
                public UserExtAuthorizeResp getRspProxy() {
                    return new UserExtAuthorizeResp();
                }

                @Override
                public String getFuncName() {
                    return "userExtAuthorize";
                }
            }
        }
}
