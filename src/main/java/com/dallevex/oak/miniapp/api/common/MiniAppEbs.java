/*
 * Exposes two React Native promise methods that send a mini-app's HTTP request either through a
 * routed backend call or, in one case, directly over OkHttp. request and requestEbs first pass
 * tryCall, then hand the JS map to requestWhenAuthorized with a type code. When the base class
 * calls success, the map goes to OAKMiniAppEbsHelper by that code. The static parsers turn the JS
 * map into EbsRequest or EbsRequestV2. The private request methods fetch a JWT from
 * JsonWebTokenManager, send the request, and settle the promise from listener callbacks.
 */
package com.dallevex.oak.miniapp.api.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtProxyRoute.EbsRequest;
import com.duowan.MidExtProxyRoute.EbsRequestV2;
import com.duowan.MidExtProxyRoute.EbsResponse;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.utils.OAKMiniAppEbsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import app.core.HyLog;
import app.core.HttpClient2;
import app.core.MiniAppHostProxy;
import app.core.HttpCallback;
import okhttp3.Headers;
import okhttp3.MediaType;
import app.core.MapUtils;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.core.ParseUtil2;
import okhttp3.Response;

/**
 * The type argument is the ReadableMap payload that request and requestEbs hand to
 * requestWhenAuthorized and that success casts back from Object.
 */
public class MiniAppEbs extends BaseAuthMiniAppModule<ReadableMap> {

    public static final String TAG = "MiniAppEBS";

    public static final String REACT_CLASS = "MiniAppEBS";

    /**
     * Type codes passed to requestWhenAuthorized and compared again in success; there, any code
     * other than the V1 value takes the V2 path.
     */
    public static final int REQUEST_CODE_EBS_TYPE_V1 = 699;
    public static final int REQUEST_CODE_EBS_TYPE_V2 = 389;

    /**
     * Pairs the parsed EbsRequestV2 with two client-side options that the request object itself
     * does not carry.
     */
    public static class EbsRequestV2Wrapper {

        public String dataType = "json";
        public EbsRequestV2 mEbsRequestV2 = null;
        /**
         * In realRequestV2 this only selects requestDirectV2 when extVersionType is also 1;
         * otherwise the routed path is used.
         */
        public boolean isDirect = false;

        public EbsRequestV2Wrapper() {

        }
    }

    public MiniAppEbs(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Each parser returns null when the nested map is absent, and also when it is present but
     * empty, because toMap returns null for an empty map.
     */
    public static Map<String, String> parseCookies(@NonNull ReadableMap content) {
        ReadableMap rm = ReactHelper.safelyParseMap(content, "cookies");
        return rm != null ? toMap(rm) : null;
    }

    public static Map<String, String> parseHeader(@NonNull ReadableMap content) {
        ReadableMap rm = ReactHelper.safelyParseMap(content, "header");
        return rm != null ? toMap(rm) : null;
    }

    public static Map<String, String> parseParams(@NonNull ReadableMap content) {
        ReadableMap rm = ReactHelper.safelyParseMap(content, "param");
        return rm != null ? toMap(rm) : null;
    }

    /**
     * Missing keys fall back to GET and port 80, while host and path stay null. For example,
     * {host:"h", path:"/p"} yields GET h:80/p with header, param and cookies all null.
     */
    public static EbsRequest parseRequest(@NonNull ReadableMap content) {
        String httpMethod = ReactHelper.safelyParseString(content, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(content, "host", null);
        int port = ReactHelper.safelyParseInt(content, "port", 80);
        String path = ReactHelper.safelyParseString(content, "path", null);

        Map<String, String> header = parseHeader(content);
        Map<String, String> param = parseParams(content);
        Map<String, String> cookies = parseCookies(content);

        EbsRequest ebsRequest = new EbsRequest();
        ebsRequest.httpMethod = httpMethod;
        ebsRequest.host = host;
        ebsRequest.port = port;
        ebsRequest.path = path;
        ebsRequest.header = header;
        ebsRequest.param = param;
        ebsRequest.cookies = cookies;

        return ebsRequest;
    }

    /**
     * The V2 format uses different keys from V1 ("url", "method", "data"), carries only headers
     * (no params or cookies), and sends the body as one raw string.
     */
    public static EbsRequestV2Wrapper parseRequestV2(@NonNull ReadableMap content) {
        EbsRequestV2Wrapper ebsRequestV2Wrapper = new EbsRequestV2Wrapper();

        String url = ReactHelper.safelyParseString(content, "url", null);
        String httpMethod = ReactHelper.safelyParseString(content, "method", "GET");
        String dataType = ReactHelper.safelyParseString(content, "dataType", "json");
        String bodyString = ReactHelper.safelyParseString(content, "data", null);
        boolean isDirect = ReactHelper.safelyParseBoolean(content, "isDirect", false);

        Map<String, String> header = parseHeader(content);

        EbsRequestV2 ebsRequestV2 = new EbsRequestV2();
        ebsRequestV2.header = header;
        ebsRequestV2.url = url;
        ebsRequestV2.httpMethod = httpMethod;
        ebsRequestV2.bodyString = bodyString;
        ebsRequestV2Wrapper.mEbsRequestV2 = ebsRequestV2;
        ebsRequestV2Wrapper.dataType = dataType;
        ebsRequestV2Wrapper.isDirect = isDirect;
        return ebsRequestV2Wrapper;
    }

    /**
     * The JWT is fetched before anything is sent, and the send happens inside its callback. A JWT
     * failure rejects with "-2" and a routing failure with "-1".
     */
    private void realRequest(@NonNull final MiniAppInfo miniAppInfo, @NonNull final ReadableMap content,
            @NonNull final Promise promise) {
        final EbsRequest ebsRequest = parseRequest(content);
        // 获取jwt
        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                requestOverEbs(miniAppInfo, jwt, ebsRequest, new OnRequestEbsListener() {
                    @Override
                    public void onError(Exception e) {
                        HyLog.errorTag(TAG, "request ebs failed %s", e);

                        promise.reject("-1", "request ebs failed", e);
                    }

                    @Override
                    public void onSuccess(RouteEBSResp routeEBSResp) {
                        HyLog.debugTag(TAG, "request ebs success %s", routeEBSResp);

                        WritableMap writableMap = Arguments.createMap();
                        // The promise resolves whatever res the backend reports, so JS must
                        // inspect res and msg itself; realRequestV2 rejects instead on non-zero
                        // res.
                        writableMap.putInt("res", routeEBSResp.response.res);
                        writableMap.putString("msg", routeEBSResp.response.msg);
                        writableMap.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(routeEBSResp.ebsResponse));
                        promise.resolve(writableMap);
                    }
                });
            }

            @Override
            public void onError(int code, String message, Exception e) {
                HyLog.errorTag(TAG, "requestEbs [request jwt failed] %s", e);

                promise.reject("-2", "request jwt failed", e);
            }
        });
    }

    /**
     * Uses different reject codes from realRequest: "-3" for a JWT failure and "-2" for a
     * transport failure. A non-zero backend res rejects with that res and msg.
     */
    private void realRequestV2(@NonNull final MiniAppInfo miniAppInfo, @NonNull final ReadableMap content,
            @NonNull final Promise promise) {
        final EbsRequestV2Wrapper ebsRequestV2Wrapper = parseRequestV2(content);
        // Captured once, before the asynchronous JWT fetch, so the direct-or-routed choice
        // reflects the version type at call time.
        final boolean isDevelop = getExtVersionType() == 1;

        // 获取jwt
        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                OnRequestEbsV2Listener onRequestEbsV2Listener = new OnRequestEbsV2Listener() {
                    @Override
                    public void onError(Exception e) {
                        HyLog.errorTag(TAG, "request ebs V2 failed %s", e);
                        promise.reject("-2", "request ebs failed", e);
                    }

                    @Override
                    public void onSuccess(RouteEBSV2Resp routeEBSV2Resp) {
                        HyLog.debugTag(TAG, "request ebs V2 success %s", routeEBSV2Resp);
                        int res = routeEBSV2Resp.response.res;
                        if (res != 0) {
                            HyLog.errorTag(TAG, "requestEbsV2 [res!=0] %s %s", res, routeEBSV2Resp.response.msg);
                            ReactPromiseUtils.reject(promise, routeEBSV2Resp.response.res, routeEBSV2Resp.response.msg);
                        } else {
                            WritableMap writableMap = Arguments.createMap();
                            writableMap.putMap("header", ReactConvertHelper2.makeNativeMap(routeEBSV2Resp.ebsResponse.header));
                            try {
                                // statusCode arrives as a string and is parsed with default 0, so
                                // "200" becomes 200. Any throwable during conversion stores -1 so
                                // the response still resolves.
                                writableMap.putInt("statusCode", ParseUtil2.parseInt(routeEBSV2Resp.ebsResponse.statusCode, 0));
                            } catch (Throwable e) {
                                writableMap.putInt("statusCode", -1);
                                HyLog.errorTag(TAG, "realRequestV2 statusCode %s", e);
                            }
                            writableMap.putString("data", routeEBSV2Resp.ebsResponse.entity);
                            ReactPromiseUtils.resolve(promise, writableMap);
                        }
                    }
                };

                // Both conditions are needed: a non-develop version asking for isDirect still goes
                // through the routed request.
                if (ebsRequestV2Wrapper.isDirect && isDevelop) {
                    MiniAppEbs.this.requestDirectV2(jwt, ebsRequestV2Wrapper.mEbsRequestV2, onRequestEbsV2Listener);
                } else {
                    MiniAppEbs.this.requestOverEbsV2(miniAppInfo, jwt, ebsRequestV2Wrapper.mEbsRequestV2, onRequestEbsV2Listener);
                }
            }

            @Override
            public void onError(int code, String message, Exception e) {
                HyLog.errorTag(TAG, "requestEbsV2 [request jwt failed] %s", e);
                promise.reject("-3", "request jwt failed", e);
            }
        });
    }

    /**
     * Builds the OkHttp request by hand and wraps the raw HTTP result in the same RouteEBSV2Resp
     * shape the routed path returns, so realRequestV2's listener handles both alike. Header
     * entries with null values are skipped.
     */
    private void requestDirectV2(String jwt, EbsRequestV2 ebsRequestV2, final OnRequestEbsV2Listener onRequestEbsV2Listener) {
        Request.Builder builder = new Request.Builder();
        if (ebsRequestV2.header != null) {
            for (String key : MapUtils.keySet(ebsRequestV2.header)) {
                String v = MapUtils.getOrNull(ebsRequestV2.header, key);
                if (v != null) {
                    builder.addHeader(key, v);
                }
            }
        }
        String url = ebsRequestV2.url;
        String method = ebsRequestV2.httpMethod;
        // A null method or any casing of "get" sends a GET with no body; every other method sends
        // a JSON body.
        if (method == null || "GET".equals(method.toUpperCase())) {
            builder.get();
        } else {
            JSONObject body = null;
            try {
                // With no bodyString, an empty JSON object is sent, so the body text is "{}".
                if (ebsRequestV2.bodyString != null) {
                    body = new JSONObject(ebsRequestV2.bodyString);
                } else {
                    body = new JSONObject();
                }
            } catch (Exception e) {
                HyLog.errorTag(TAG, "%s", e);
            }
            MediaType CONTENT_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
            // The method string is passed as given, not upper-cased; only the GET check above is
            // case-insensitive.
            builder.method(ebsRequestV2.httpMethod, RequestBody.create(CONTENT_TYPE_JSON, String.valueOf(body)));
        }
        builder.url(url);
        // Added after the caller's headers; addHeader appends, so a caller-supplied
        // "authorization" header is kept alongside this one.
        builder.addHeader("authorization", jwt);
        HttpClient2.getInstance().execute(builder.build(), new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (onRequestEbsV2Listener != null) {
                    onRequestEbsV2Listener.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Any HTTP status counts as success here: res is fixed at 0 below, so a 404
                // reaches JS resolved with statusCode 404 rather than rejected.
                EbsResponse ebsResponse = new EbsResponse();
                ebsResponse.statusCode = Integer.toString(response.code());
                Map<String, String> header = new HashMap<>();
                Headers headers = response.headers();
                // OkHttp's Headers.get returns the last value for a repeated name, so multi-valued
                // headers collapse to a single entry.
                for (String headerName : headers.names()) {
                    String headerValue = headers.get(headerName);
                    if (headerValue != null) {
                        MapUtils.put(header, headerName, headerValue);
                    }
                }
                ebsResponse.header = header;
                if (response.body() != null) {
                    // string() reads the whole body into memory and consumes it.
                    ebsResponse.entity = response.body().string();
                }

                RouteEBSV2Resp routeEBSV2Resp = new RouteEBSV2Resp();
                routeEBSV2Resp.response = new ExtCommonResponse(0, null);
                routeEBSV2Resp.ebsResponse = ebsResponse;

                if (onRequestEbsV2Listener != null) {
                    onRequestEbsV2Listener.onSuccess(routeEBSV2Resp);
                }
            }
        });

    }

    public interface OnRequestEbsListener {
        void onError(Exception e);

        void onSuccess(RouteEBSResp routeEBSResp);
    }

    /**
     * Fills the route request with the mini-app's author app id, ext uuid and version, plus the
     * live uid from the host proxy keyed by sHostId. The result is forwarded to the listener, and
     * a null listener is ignored.
     */
    private void requestOverEbs(@NonNull MiniAppInfo miniAppInfo, String jwt, EbsRequest ebsRequest,
            final OnRequestEbsListener onRequestEbsListener) {
        RouteEBSReq routeEBSReq = new RouteEBSReq();
        routeEBSReq.appId = miniAppInfo.getAuthorAppId();
        routeEBSReq.extUuid = miniAppInfo.getExtUuid();
        routeEBSReq.extVersion = miniAppInfo.getExtVersionDetailExtVersion();
        routeEBSReq.uid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        // An empty JWT is only logged; the request is still sent with the jwt field left unset.
        if (TextUtils.isEmpty(jwt)) {
            HyLog.errorTag(TAG, "jwt is null");
        } else {
            routeEBSReq.jwt = jwt;
        }
        routeEBSReq.ebsRequest = ebsRequest;

        NetService.routeEbsRequest(
                miniAppInfo.sHostId,
                routeEBSReq,
                new RequestCallback<RouteEBSReq, RouteEBSResp>() {
                    @Override
                    public void onError(@NonNull RouteEBSReq requestData, @Nullable Exception e) {
                        if (onRequestEbsListener != null) {
                            onRequestEbsListener.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull RouteEBSReq requestData, @NonNull RouteEBSResp responseData) {
                        if (onRequestEbsListener != null) {
                            onRequestEbsListener.onSuccess(responseData);
                        }
                    }
                }
        );
    }

    public interface OnRequestEbsV2Listener {
        void onError(Exception e);

        void onSuccess(RouteEBSV2Resp routeEBSResp);
    }

    /**
     * Mirrors requestOverEbs for the V2 request and response types, with the same identity fields
     * and empty-JWT handling.
     */
    private void requestOverEbsV2(@NonNull MiniAppInfo miniAppInfo, String jwt, EbsRequestV2 ebsRequest,
            final OnRequestEbsV2Listener onRequestEbsV2Listener) {
        RouteEBSV2Req routeEBSV2Req = new RouteEBSV2Req();
        routeEBSV2Req.appId = miniAppInfo.getAuthorAppId();
        routeEBSV2Req.extUuid = miniAppInfo.getExtUuid();
        routeEBSV2Req.extVersion = miniAppInfo.getExtVersionDetailExtVersion();
        routeEBSV2Req.uid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        if (TextUtils.isEmpty(jwt)) {
            HyLog.errorTag(TAG, "jwt is null");
        } else {
            routeEBSV2Req.jwt = jwt;
        }
        routeEBSV2Req.ebsRequest = ebsRequest;

        NetService.routeEbsRequestV2(
                miniAppInfo.sHostId,
                routeEBSV2Req,
                new RequestCallback<RouteEBSV2Req, RouteEBSV2Resp>() {
                    @Override
                    public void onError(@NonNull RouteEBSV2Req requestData, @Nullable Exception e) {
                        if (onRequestEbsV2Listener != null) {
                            onRequestEbsV2Listener.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull RouteEBSV2Req requestData, @NonNull RouteEBSV2Resp responseData) {
                        if (onRequestEbsV2Listener != null) {
                            onRequestEbsV2Listener.onSuccess(responseData);
                        }
                    }
                }
        );
    }

    /**
     * Keeps only string values; other value types are logged and dropped. For example, {a:"1",
     * b:2} gives {a:"1"}. An input with no keys returns null, but an input whose values are all
     * non-strings returns an empty map.
     */
    public static Map<String, String> toMap(ReadableMap rm) {
        ReadableMapKeySetIterator iterator = rm.keySetIterator();
        if (!iterator.hasNextKey()) {
            return null;
        }
        Map<String, String> map = new HashMap<>(5);
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            String value = ReactHelper.safelyParseString(rm, key, null);
            if (value != null) {
                MapUtils.put(map, key, value);
            } else {
                HyLog.errorTag(TAG, "key=%s : value type is not string", key);
            }
        }

        return map;
    }

    /**
     * Authorization failures from the base class reject with the code and message it supplies,
     * with no remapping.
     */
    @Override
    public void failed(Integer type, Object m, Promise p, int code, String message) {
        ReactPromiseUtils.reject(p, code, message);
    }

    /**
     * The JS-facing "request" method maps to the V2 request format.
     */
    @ReactMethod
    public void request(ReadableMap content, Promise promise) {
        if (!tryCall("extsdk.request", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V2, content, promise);
    }

    /**
     * The JS-facing "requestEbs" method maps to the V1 request format.
     */
    @ReactMethod
    public void requestEbs(ReadableMap content, Promise promise) {
        if (!tryCall("extsdk.requestEbs", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V1, content, promise);
    }

    /**
     * Runs after authorization passes. Without miniAppInfo or its oExtMain it returns without
     * touching the promise. The V2 helper also receives getExtVersionType so it can decide on a
     * direct request.
     */
    @Override
    public void success(Integer type, Object data, Promise promise, MiniAppInfo miniAppInfo) {
        ReadableMap content = (ReadableMap) data;
        if (miniAppInfo == null || miniAppInfo.oExtMain == null) {
            return;
        }
        if (type == REQUEST_CODE_EBS_TYPE_V1) {
            OAKMiniAppEbsHelper.realRequest(miniAppInfo, content, promise);
        } else {
            OAKMiniAppEbsHelper.realRequestV2(miniAppInfo, getExtVersionType(), content, promise);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
