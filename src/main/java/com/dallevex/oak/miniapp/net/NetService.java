/*
 * Sends mini-app backend requests through NS. Each static method first fills in the request: a
 * null tId gets the host user's id, and the common ExtCommonRequest header gets the given sHostId.
 * It then gets the service interface with NS.get, calls the matching method and enqueues it with
 * an NSCallbackProxy. The proxy turns NS cancel, error and response notifications into
 * RequestCallback calls that hand back the original request. All methods are static synchronized
 * on NetService, so the in-place filling of caller-owned request objects never interleaves between
 * threads.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtAuth.api.MidExtAuthUI;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.api.MidExtCapabilityUI;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtCommonQuery.api.MidExtCommonQueryUI;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtInspection.api.MidExtInspectionUI;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtProxyRoute.api.MidExtProxyRouteUI;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.duowan.MidExtQuery.api.MidExtQueryUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import app.core.MiniAppHostProxy;

/**
 * 网络请求
 */

public final class NetService {

    /**
     * Sends a CommonQueryReq via MidExtCommonQueryUI.commonBusiness. Example with tId and request
     * both null and sHostId "h1": tId becomes the host user's id, and request becomes a new header
     * with sHostId "h1" and empty componentTag, jwt and extVersionTag. A caller header that
     * already exists keeps its other fields and only has sHostId replaced.
     */
    public static synchronized void commonBusiness(@NonNull String sHostId, @NonNull CommonQueryReq reqApi,
                                            @NonNull RequestCallback<CommonQueryReq, CommonQueryResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            // Only a null tId is replaced; a caller's value, even an empty string, is kept.
            // getImpl(sHostId) resolves the host, and its user id object supplies the string.
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            // A missing header is built from scratch so the request carries one with sHostId set.
            // Its other three string fields get empty strings rather than null.
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        // The proxy keeps this filled request, so the callback receives the same object that was
        // sent.
        NS.get(MidExtCommonQueryUI.class)
                .commonBusiness(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Uses the same filling as commonBusiness, then calls
     * MidExtQueryUI.getIncrementalUpdateSource. Because the header is changed in place, a caller
     * that reuses one ExtCommonRequest for several hosts will find that it holds the sHostId of
     * the last call.
     */
    public static synchronized void getIncrementalUpdateSource(@NonNull String sHostId, @NonNull GetIncrementalUpdateSourceReq reqApi,
                                                 @NonNull RequestCallback<GetIncrementalUpdateSourceReq, GetIncrementalUpdateSourceResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        // MidExtQueryUI also serves the position and profile list calls below.
        NS.get(MidExtQueryUI.class)
                .getIncrementalUpdateSource(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtAuthUI.getJWT. A header built here has an empty jwt, while a caller-supplied
     * header keeps whatever jwt it already holds.
     */
    public static synchronized void getJWT(@NonNull String sHostId, @NonNull GetJWTReq reqApi,
                              @NonNull RequestCallback<GetJWTReq, GetJWTResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtAuthUI.class)
                .getJWT(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtCapabilityUI.getPicUploadPolicy after the usual tId and header filling.
     */
    public static synchronized void getPicUploadPolicy(@NonNull String sHostId, @NonNull GetPicUploadPolicyReq reqApi,
                                                 @NonNull RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtCapabilityUI.class)
                .getPicUploadPolicy(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtQueryUI.getPositionExtList. All methods here share the NetService class lock, so
     * this filling cannot interleave with another NetService call on a different thread.
     */
    public static synchronized void getPositionExtList(@NonNull String sHostId, @NonNull GetPositionExtListReq reqApi,
                                            @NonNull RequestCallback<GetPositionExtListReq, GetPositionExtListResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtQueryUI.class)
                .getPositionExtList(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtQueryUI.getProfileExtList with the same tId default and forced sHostId.
     */
    public static synchronized void getProfileExtList(@NonNull String sHostId, @NonNull GetProfileExtListReq reqApi,
                                        @NonNull RequestCallback<GetProfileExtListReq, GetProfileExtListResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtQueryUI.class)
                .getProfileExtList(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtCapabilityUI.getStorageKey. The host lookup runs only when tId is null, so
     * callers that set tId skip it.
     */
    public static synchronized void getStorageKey(@NonNull String sHostId, @NonNull GetStorageKeyReq reqApi,
                                                  @NonNull RequestCallback<GetStorageKeyReq, GetStorageKeyResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtCapabilityUI.class)
                .getStorageKey(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Sends a GetUserExtAuthorizeReq via MidExtAuthUI.getUserExtAuthorizeInfo, with the same
     * filling as userExtAuthorize below.
     */
    public static synchronized void getUserExtAuthorizeInfo(@NonNull String sHostId, @NonNull GetUserExtAuthorizeReq reqApi,
                                                @NonNull RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtAuthUI.class)
                .getUserExtAuthorizeInfo(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Calls MidExtProxyRouteUI.routeEbsRequest. routeEbsRequestV2 below differs only in its
     * request and response types and the service method it calls.
     */
    public static synchronized void routeEbsRequest(@NonNull String sHostId, @NonNull RouteEBSReq reqApi,
                                                    @NonNull RequestCallback<RouteEBSReq, RouteEBSResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtProxyRouteUI.class)
                .routeEbsRequest(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * V2 form of the route call; the filling is the same as in routeEbsRequest.
     */
    public static synchronized void routeEbsRequestV2(@NonNull String sHostId, @NonNull RouteEBSV2Req reqApi,
                                                      @NonNull RequestCallback<RouteEBSV2Req, RouteEBSV2Resp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtProxyRouteUI.class)
                .routeEbsRequestV2(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Unlike the other methods here, this one fills only tId. It sends reqApi.request exactly as
     * the caller set it, null included, and sHostId is not written into it.
     */
    public static synchronized void textReportSDKFormExt(@NonNull String sHostId, @NonNull TextReportSDKFormExtReq reqApi,
                                                         @NonNull RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp> callback) {
        // Here sHostId is used only for this user id lookup.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // Calls MidExtInspectionUI.textReportSDKFormExt with the same proxy wrapping as the
        // others.
        NS.get(MidExtInspectionUI.class)
                .textReportSDKFormExt(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Sends a UserExtAuthorizeReq via MidExtAuthUI.userExtAuthorize with the shared tId and header
     * filling.
     */
    public static synchronized void userExtAuthorize(@NonNull String sHostId, @NonNull UserExtAuthorizeReq reqApi,
                                                     @NonNull RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp> callback) {
        // oak内部根据业务要求 填充了固定字段. 如果用户没有填tid, 用oak给出的tid填充.
        if (reqApi.tId == null) {
            reqApi.tId = MiniAppHostProxy.getImpl(sHostId).getUserId().getUserId();
        }

        // 注意 内部会填充sHostId
        if (reqApi.request == null) {
            ExtCommonRequest extCommonRequest = new ExtCommonRequest();
            extCommonRequest.componentTag = "";
            extCommonRequest.jwt = "";
            extCommonRequest.sHostId = sHostId;
            extCommonRequest.extVersionTag = "";
            reqApi.request = extCommonRequest;
        } else {
            // 强制填充sHostId
            reqApi.request.sHostId = sHostId;
        }

        NS.get(MidExtAuthUI.class)
                .userExtAuthorize(reqApi)
                .enqueue(
                        new NSCallbackProxy<>(reqApi, callback)
                );
    }

    /**
     * Adapts NSCallback to RequestCallback and holds the request so that every outcome can hand it
     * back. Each NS notification leads to exactly one RequestCallback call.
     */
    public static class NSCallbackProxy<Req, Resp> implements NSCallback<Resp> {

        @NonNull
        public final Req mRequest;
        @NonNull
        public final RequestCallback<Req, Resp> callback;

        public NSCallbackProxy(@NonNull Req request, @NonNull RequestCallback<Req, Resp> callback) {
            this.mRequest = request;
            this.callback = callback;
        }

        @Override
        public void onCancelled() {
            // Cancellation comes back as an error carrying RequestCancelledException, so callers
            // handle cancel and failure on one path.
            callback.onError(mRequest, new RequestCancelledException());
        }

        @Override
        public void onError(NSException e) {
            // The NSException is passed through unchanged as the error.
            callback.onError(mRequest, e);
        }

        @Override
        public void onResponse(NSResponse<Resp> response) {
            // Success needs both a response and non-null data; if either is missing, control falls
            // through to the error below.
            if (response != null) {
                Resp resp = response.getData();
                if (resp != null) {
                    callback.onResponse(mRequest, resp);
                    return;
                }
            }

            // Reached when the response is null or getData() returns null. Reporting it as an
            // error keeps onResponse's response argument non-null.
            callback.onError(mRequest, new ResponseNullPointerException());
        }
    }

}
