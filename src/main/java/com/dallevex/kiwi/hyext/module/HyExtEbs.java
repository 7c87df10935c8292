/*
 * Exposes extension backend requests to React Native. request and requestEbs each pass a request
 * code to the inherited authorization step: 389 for the URL-based V2 form and 699 for the
 * host/path V1 form. That step's success callback hands the map and app info to
 * OAKMiniAppEbsHelper, and its failure callback rejects the promise. The private realRequest and
 * realRequestV2 chains first fetch a JWT for the extension and the current presenter, then send
 * the parsed request through the proxy route WUP calls or, for V2, straight over HTTP, and turn
 * the reply into a WritableMap for the promise. The static parse helpers turn a JS request map
 * into the EbsRequest or EbsRequestV2 structures those calls carry.
 */
package com.dallevex.kiwi.hyext.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtProxyRoute.EbsRequest;
import com.duowan.MidExtProxyRoute.EbsRequestV2;
import com.duowan.MidExtProxyRoute.EbsResponse;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.biz.wup.hyext.extauthui.ExtAuthUIWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.utils.OAKMiniAppEbsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import app.core.HttpCallback;
import app.core.HttpClient2;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.core.MapUtils;
import okhttp3.MediaType;
import app.core.ParseUtil2;
import app.core.ReactConvertHelper2;
import app.core.ServiceCenter2;

/**
 * Registered with React under HYExtEBS. success casts the carried data back to ReadableMap, so
 * both entry points must pass the JS request map through requestWhenAuthorized unchanged.
 */
public class HyExtEbs extends BaseAuthMiniAppModule<ReadableMap> {

    public static final String TAG = "HyExtEbs";
    public static final String REACT_CLASS = "HYExtEBS";

    /**
     * These codes tell success which helper to call. Only 699 selects the V1 path; 389 and any
     * other code take the V2 path.
     */
    public static final int REQUEST_CODE_EBS_TYPE_V1 = 699;
    public static final int REQUEST_CODE_EBS_TYPE_V2 = 389;

    /**
     * Bundles the V2 wire request with two options that are not sent. dataType decides how the
     * reply entity is decoded, and direct asks for a plain HTTP call instead of the proxy route.
     */
    public static class ParsedRequestV2 {
        public EbsRequestV2 ebsRequest = null;
        public String dataType = "json";
        public boolean direct = false;
    }

    @ReactMethod
    public void request(ReadableMap req, Promise promise) {
        // When tryCall refuses the named API, the method returns before any authorization request
        // is queued.
        if (!tryCall("hyExt.request", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V2, req, promise);
    }

    @ReactMethod
    public void requestEbs(ReadableMap req, Promise promise) {
        if (!tryCall("hyExt.requestEbs", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V1, req, promise);
    }

    @Override
    public void failed(Integer requestCode, Object data, Promise promise, int code, String msg) {
        ReactPromiseUtils.reject(promise, code, msg);
    }

    @Override
    public void success(Integer requestCode, Object data, Promise promise, MiniAppInfo appInfo) {
        // Both helpers need the extension record, so a missing appInfo or oExtMain rejects with
        // code "-1" instead of sending anything.
        if (appInfo != null && appInfo.oExtMain != null) {
            if (requestCode == REQUEST_CODE_EBS_TYPE_V1) {
                OAKMiniAppEbsHelper.realRequest(appInfo, (ReadableMap) data, promise);
            } else {
                // The V2 helper also receives the current extension version type, which in this
                // class's own V2 chain decides whether direct HTTP is allowed.
                OAKMiniAppEbsHelper.realRequestV2(appInfo, getExtVersionType(), (ReadableMap) data, promise);
            }
        } else {
            promise.reject("-1", "mini app info is missing");
        }
    }

    public HyExtEbs(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    private void realRequest(@NonNull ExtMain extMain, @NonNull final ReadableMap data, @NonNull final Promise promise) {
        // The request is parsed once, up front. The nested listeners capture it as final and use
        // it only after the JWT call completes.
        final EbsRequest ebsRequest = parseRequest(data);
        requestJWT(extMain, new OnRequestJwtListener() {
            @Override
            public void onSuccess(String jwt) {
                requestOverEbs(extMain, jwt, ebsRequest, new OnRequestEbsListener() {
                    @Override
                    public void onSuccess(RouteEBSResp response) {
                        HyExtLogger.debug(TAG, "request ebs success %s", response);
                        // The resolved map carries the proxy's res and msg next to the converted
                        // ebsResponse, so JS sees a route-level failure code as well as the
                        // backend reply.
                        final WritableMap respCwm = Arguments.createMap();
                        respCwm.putInt("res", response.response.res);
                        respCwm.putString("msg", response.response.msg);
                        respCwm.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(response.ebsResponse));
                        promise.resolve(respCwm);
                    }

                    @Override
                    public void onError(Exception e) {
                        HyExtLogger.error(TAG, "request ebs failed %s", e);
                        promise.reject("-1", "request ebs failed", e);
                        ReactPromiseUtils.reject(promise, "-1", "request ebs failed", e, 2000);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // JWT failures in the V1 chain use code "-2", which keeps them apart from "-1" for
                // failures of the routed request itself.
                HyExtLogger.error(TAG, "requestEbs [request jwt failed] %s", e);
                promise.reject("-2", "request jwt failed", e);
                ReactPromiseUtils.reject(promise, "-2", "request jwt failed", e, 2000);
            }
        });
    }

    /**
     * Missing fields take defaults: httpMethod "GET", port 80, and null host and path. For example
     * {host:"h", path:"/p"} becomes GET h:80/p with header, param and cookies all null, because
     * the map parsers return null both for absent maps and for empty ones.
     */
    public static EbsRequest parseRequest(ReadableMap data) {
        String method = ReactHelper.safelyParseString(data, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(data, "host", null);
        int port = ReactHelper.safelyParseInt(data, "port", 80);
        String path = ReactHelper.safelyParseString(data, "path", null);

        Map<String, String> header = parseHeader(data);
        Map<String, String> param = parseParams(data);
        Map<String, String> cookies = parseCookies(data);

        EbsRequest req = new EbsRequest();
        req.httpMethod = method;
        req.host = host;
        req.port = port;
        req.path = path;
        req.header = header;
        req.param = param;
        req.cookies = cookies;
        return req;
    }

    /**
     * Reads url, method (default "GET"), dataType (default "json"), the data string used as the
     * body, and isDirect (default false). Only header is parsed here; V2 requests carry no
     * separate param or cookie maps.
     */
    public static ParsedRequestV2 parseRequestV2(ReadableMap jsReq) {
        ParsedRequestV2 ret = new ParsedRequestV2();

        String urlPar = ReactHelper.safelyParseString(jsReq, "url", null);
        String methodPar = ReactHelper.safelyParseString(jsReq, "method", "GET");
        String dataType = ReactHelper.safelyParseString(jsReq, "dataType", "json");
        String dataPar = ReactHelper.safelyParseString(jsReq, "data", null);
        boolean isDirect = ReactHelper.safelyParseBoolean(jsReq, "isDirect", false);

        Map<String, String> headerPar = parseHeader(jsReq);

        EbsRequestV2 ebsRequest = new EbsRequestV2();
        ebsRequest.header = headerPar;
        ebsRequest.url = urlPar;
        ebsRequest.httpMethod = methodPar;
        ebsRequest.bodyString = dataPar;

        ret.ebsRequest = ebsRequest;
        ret.dataType = dataType;
        ret.direct = isDirect;

        return ret;
    }

    // ******************** [ routeEbsRequestV2 ] ********************

    private void realRequestV2(@NonNull ExtMain extMain, @NonNull final ReadableMap data, @NonNull final Promise promise) {
        final ParsedRequestV2 parsed = parseRequestV2(data);
        // Read once before the JWT call. Direct HTTP is used only when the JS request asks for it
        // and the version type is exactly 1; every other combination goes through the proxy.
        final boolean isV1 = getExtVersionType() == 1;
        requestJWT(extMain, new OnRequestJwtListener() {
            @Override
            public void onSuccess(final String jwt) {

                OnRequestEbsV2Listener listener = new OnRequestEbsV2Listener() {

                    @Override
                    public void onSuccess(RouteEBSV2Resp routeResp) {
                        HyExtLogger.debug(TAG, "request ebs V2 success %s", routeResp);

                        // A route-level failure is rejected with res as the code string. For
                        // example res 5 with msg "m" becomes reject("5", "m"), and the backend
                        // entity is not read.
                        int res = routeResp.response.res;
                        if (res != 0) {
                            HyExtLogger.error(TAG, "requestEbsV2 [res!=0] %s %s", res, routeResp.response.msg);
                            promise.reject(Integer.toString(routeResp.response.res), routeResp.response.msg);
                            return;
                        }

                        WritableMap resp = Arguments.createMap();
                        resp.putMap("header", ReactConvertHelper2.makeNativeMap(routeResp.ebsResponse.header));

                        try {
                            // The backend status comes back as a string. A value that cannot be
                            // parsed yields -1, either through the parse default or through the
                            // catch.
                            resp.putInt("statusCode", ParseUtil2.parseInt(routeResp.ebsResponse.statusCode, -1));
                        } catch (Throwable e) {
                            resp.putInt("statusCode", -1);
                            HyExtLogger.error(TAG, "realRequestV2 statusCode %s", e);
                        }

                        // Only dataType "text" returns the raw entity. Anything else, including
                        // the default "json", must parse as a JSON object; otherwise the promise
                        // is rejected with "-1", and the partly built resp is attached to the
                        // rejection.
                        if ("text".equals(parsed.dataType)) {
                            resp.putString("data", routeResp.ebsResponse.entity);
                        } else {
                            JSONObject json = null;
                            try {
                                json = new JSONObject(routeResp.ebsResponse.entity);
                            } catch (Exception e) {
                                HyExtLogger.error(TAG, "requestEbsV2 [json parse error] %s", e);
                                promise.reject("-1", "resp parse failed", resp);
                                return;
                            }
                            resp.putMap("data", ReactConvertHelper2.jsonToWritableMap(json));
                        }

                        promise.resolve(resp);
                    }

                    @Override
                    public void onError(Exception e) {
                        HyExtLogger.error(TAG, "request ebs V2 failed %s", e);
                        // Transport failures of the V2 call use "-2" and JWT failures use "-3", so
                        // JS can tell which stage failed.
                        promise.reject("-2", "request ebs failed", e);
                    }
                };

                if (parsed.direct && isV1) {
                    requestDirectV2(jwt, parsed.ebsRequest, listener);
                } else {
                    requestOverEbsV2(extMain, jwt, parsed.ebsRequest, listener);
                }
            }

            @Override
            public void onError(Exception e) {
                HyExtLogger.error(TAG, "requestEbsV2 [request jwt failed] %s", e);
                promise.reject("-3", "request jwt failed", e);
            }
        });
    }

    /**
     * Sends the V2 request straight to its URL with OkHttp and hands the reply to the same
     * listener the proxy path uses. A null method counts as GET, and the method is upper-cased, so
     * "post" is sent as POST.
     */
    private void requestDirectV2(String jwt, EbsRequestV2 request, OnRequestEbsV2Listener listener) {
        final Request.Builder builder = new Request.Builder();
        if (request.header != null) {
            for (String s : MapUtils.keySet(request.header)) {
                builder.addHeader(s, MapUtils.get(request.header, s, ""));
            }
        }
        String url = request.url;
        if (request.httpMethod != null && !"GET".equals(request.httpMethod.toUpperCase())) {
            JSONObject paramJson = null;

            try {
                // A non-GET body must be a JSON object string. A null body is sent as "{}". A body
                // that is not a JSON object reports onError, and no request is made.
                if (request.bodyString != null) {
                    paramJson = new JSONObject(request.bodyString);
                } else {
                    paramJson = new JSONObject();
                }
            } catch (Exception e) {
                HyExtLogger.error(TAG, "%s", e);
                if (listener != null)
                    listener.onError(e);
                return;
            }

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, String.valueOf(paramJson));
            builder.method(request.httpMethod.toUpperCase(), requestBody);
        } else {
            builder.get();
        }
        builder.url(url);
        // The JWT is added after the caller's headers, and addHeader appends, so a caller-supplied
        // authorization header is kept alongside this one.
        builder.addHeader("authorization", jwt);
        HttpClient2.getInstance().execute(builder.build(), new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (listener != null)
                    listener.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Wraps the raw HTTP reply in the RouteEBSV2Resp shape the proxy returns, with res
                // 0. The caller's success path therefore runs for every HTTP status, and the code
                // only shows up in statusCode; a 404, for example, becomes "404".
                EbsResponse ebsResponse = new EbsResponse();

                ebsResponse.statusCode = Integer.toString(response.code());

                Map<String, String> header = new HashMap<String, String>();
                Headers responseHeaders = response.headers();
                // Headers.get returns the last value for a name, so a header repeated in the
                // response shows up as a single entry.
                for (String s : responseHeaders.names()) {
                    String responseHeader = responseHeaders.get(s);
                    if (responseHeader != null) {
                        MapUtils.put(header, s, responseHeader);
                    }
                }
                ebsResponse.header = header;

                if (response.body() != null) {
                    // The body is read in full as a string. When the response has no body, entity
                    // stays unset.
                    ebsResponse.entity = response.body().string();
                }

                RouteEBSV2Resp ebsV2Resp = new RouteEBSV2Resp();
                ebsV2Resp.response = new ExtCommonResponse();
                ebsV2Resp.response.res = 0;
                ebsV2Resp.response.msg = null;
                ebsV2Resp.ebsResponse = ebsResponse;
                if (listener != null)
                    listener.onSuccess(ebsV2Resp);
            }
        });
    }

    /**
     * Callback pair shared by the direct and proxied V2 paths, so realRequestV2 builds one
     * listener and picks the transport afterwards.
     */
    public interface OnRequestEbsV2Listener {
        void onSuccess(RouteEBSV2Resp response);

        void onError(Exception e);
    }

    /**
     * Builds the proxy route request from the extension's app id, UUID and version plus the
     * current presenter uid, with the parsed V2 request nested inside.
     */
    private void requestOverEbsV2(ExtMain extMain, String jwt, EbsRequestV2 ebsRequest, final OnRequestEbsV2Listener listener) {

        RouteEBSV2Req req = new RouteEBSV2Req();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.extVersion = extMain.extVersion;
        req.uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        // An empty JWT is only logged. The field is left unset and the request is still sent.
        if (TextUtils.isEmpty(jwt))
            HyExtLogger.error(TAG, "jwt is null");
        else
            req.jwt = jwt;

        req.ebsRequest = ebsRequest;

        // Both outcomes are handed to the listener unchanged. The res check and the decoding of
        // the entity happen in the caller.
        new WupFunction.ExtProxyRouteUIWupFunction.routeEbsRequestV2(req) {
            @Override
            public void onResponse(RouteEBSV2Resp routeEBSV2Resp, boolean b) {
                if (listener != null)
                    listener.onSuccess(routeEBSV2Resp);
            }

            @Override
            public void onError(DataException e, boolean b) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }.execute();
    }

    // ******************** [ routeEbsRequest ] ********************

    public interface OnRequestJwtListener {
        void onSuccess(String jwt);

        void onError(Exception e);
    }

    public interface OnRequestEbsListener {
        void onSuccess(RouteEBSResp response);

        void onError(Exception e);
    }

    /**
     * Asks the auth service for a JWT scoped to the extension, the current presenter uid and the
     * current room id, and reports through the listener.
     */
    private void requestJWT(ExtMain extMain, final OnRequestJwtListener listener) {

        GetJWTReq getJwtReq = new GetJWTReq();
        getJwtReq.appId = extMain.authorAppId;
        getJwtReq.extUuid = extMain.extUuid;
        getJwtReq.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        getJwtReq.roomId = (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();

        new ExtAuthUIWupFunction.getJWT(getJwtReq) {
            @Override
            public void onError(DataException e, boolean isCache) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(GetJWTResp getJWTResp, boolean isCache) {
                // Only res 0 counts as success, and the jwt is passed on as returned, even if
                // empty. Any other res becomes an IllegalStateException that carries the server
                // msg.
                if (getJWTResp.response.res == 0) {
                    if (listener != null) {
                        listener.onSuccess(getJWTResp.jwt);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new IllegalStateException("request failed : " + getJWTResp.response.msg));
                    }
                }
            }
        }.execute();
    }

    /**
     * V1 counterpart of requestOverEbsV2. It fills the same identity fields and the JWT but nests
     * the host/path EbsRequest.
     */
    private void requestOverEbs(ExtMain extMain, String jwt, EbsRequest ebsRequest, final OnRequestEbsListener listener) {

        RouteEBSReq req = new RouteEBSReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.extVersion = extMain.extVersion;
        req.uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (TextUtils.isEmpty(jwt))
            HyExtLogger.error(TAG, "jwt is null");
        else
            req.jwt = jwt;
        req.ebsRequest = ebsRequest;

        new WupFunction.ExtProxyRouteUIWupFunction.routeEbsRequest(req) {
            @Override
            public void onResponse(RouteEBSResp routeEbsResp, boolean b) {
                if (listener != null)
                    listener.onSuccess(routeEbsResp);
            }

            @Override
            public void onError(DataException dataException, Transporter<?, ?> key) {
                if (listener != null) {
                    listener.onError(dataException);
                }

            }
        }.execute();
    }

    // ******************** [ util ] ********************

    public static Map<String, String> parseHeader(ReadableMap data) {
        // Returns null when "header" is absent or is an empty map, so callers must handle null
        // rather than an empty map.
        final ReadableMap headerMap = ReactHelper.safelyParseMap(data, "header");
        if (headerMap != null) {
            return toMap(headerMap);
        }
        return null;
    }

    public static Map<String, String> parseCookies(ReadableMap data) {
        // Same contract as parseHeader, for the "cookies" entry.
        final ReadableMap cookieMap = ReactHelper.safelyParseMap(data, "cookies");
        if (cookieMap != null) {
            return toMap(cookieMap);
        }
        return null;
    }

    public static Map<String, String> parseParams(ReadableMap data) {
        // Same contract as parseHeader, for the "param" entry.
        final ReadableMap paramMap = ReactHelper.safelyParseMap(data, "param");
        if (paramMap != null) {
            return toMap(paramMap);
        }
        return null;
    }

    public static Map<String, String> toMap(ReadableMap readableMap) {
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        // An empty JS map gives null instead of an empty HashMap, which matches what the parse
        // helpers return for an absent key.
        if (!iterator.hasNextKey()) {
            return null;
        }
        Map<String, String> map = new HashMap<>(5);
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // Any entry for which safelyParseString gives no string is skipped and logged. The
            // result can therefore hold fewer keys than the JS map, and it may even be empty but
            // not null if every entry was skipped.
            String value = ReactHelper.safelyParseString(readableMap, key, null);
            if (value != null) {
                MapUtils.put(map, key, value);
            } else {
                HyExtLogger.error(TAG, "key=%s : value type is not string", key);
            }
        }

        return map;
    }
}
