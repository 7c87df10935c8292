/*
 * Turns React Native request arguments into EBS route requests, gets a JWT for the mini app, sends
 * the request either through NetService's EBS routing or straight over HTTP, and settles the
 * JavaScript promise with the result. realRequest and realRequestV2 are the entry points: each
 * parses the ReadableMap first, then asks JsonWebTokenManager for a token, and only in its success
 * callback builds a listener and dispatches the request. The V1 flow always goes through
 * requestOverEbs. The V2 flow picks sendDirectRequest only when the caller sets isDirect and
 * supportNested is 1; otherwise it uses requestOverEbsV2. Results come back asynchronously through
 * the two listener interfaces, so both V2 transports report in the same RouteEBSV2Resp shape.
 */
package com.dallevex.oak.miniapp.utils;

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
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import okhttp3.Headers;
import app.core.HttpCallback;
import app.core.HttpClient2;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.core.HyLog;
import app.core.MapUtils;
import okhttp3.MediaType;
import app.core.MiniAppHostProxy;
import app.core.ParseUtil2;

/**
 * Every member is static and no fields are declared, so per-request state lives only in the
 * closures handed to the callbacks.
 */
public class OAKMiniAppEbsHelper {

    public static void requestEbs(MiniAppInfo miniAppInfo,
                                  String jwt,
                                  EbsRequest ebsRequest,
                                  OnRequestEbsListener callback) {
        requestOverEbs(miniAppInfo, jwt, ebsRequest, callback);
    }

    /**
     * Skips EBS routing and calls the URL with OkHttp; realRequestV2 reaches this only when both
     * isDirect and supportNested allow it.
     */
    public static void requestDirect(String jwt,
                                     EbsRequestV2 ebsRequest,
                                     OnRequestEbsV2Listener callback) {
        sendDirectRequest(jwt, ebsRequest, callback);
    }

    public static void requestEbsV2(MiniAppInfo miniAppInfo,
                                    String jwt,
                                    EbsRequestV2 ebsRequest,
                                    OnRequestEbsV2Listener callback) {
        requestOverEbsV2(miniAppInfo, jwt, ebsRequest, callback);
    }

    /**
     * Reads the V1 fields from the JS map with these defaults: method GET, port 80, and null host
     * and path. Header, param and cookies are each null when the key is absent or its map is
     * empty, because toMap returns null for an empty map.
     */
    public static EbsRequest parseEbsRequest(ReadableMap map) {
        String httpMethod = ReactHelper.safelyParseString(map, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(map, "host", null);
        int port = ReactHelper.safelyParseInt(map, "port", 80);
        String path = ReactHelper.safelyParseString(map, "path", null);
        Map<String, String> header = parseHeader(map);
        Map<String, String> param = parseParams(map);
        Map<String, String> cookies = parseCookies(map);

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
     * Reads the V2 call shape: url, method (default GET), dataType (default json), data as the raw
     * body string, and isDirect (default false). Only the header map is converted; the body is
     * kept as the original string.
     */
    public static EbsV2Args parseEbsV2Args(ReadableMap map) {
        EbsV2Args args = new EbsV2Args();
        String url = ReactHelper.safelyParseString(map, "url", null);
        String httpMethod = ReactHelper.safelyParseString(map, "method", "GET");
        String dataType = ReactHelper.safelyParseString(map, "dataType", "json");
        String body = ReactHelper.safelyParseString(map, "data", null);
        boolean isDirect = ReactHelper.safelyParseBoolean(map, "isDirect", false);
        Map<String, String> header = parseHeader(map);

        EbsRequestV2 ebsRequest = new EbsRequestV2();
        ebsRequest.header = header;
        ebsRequest.url = url;
        ebsRequest.httpMethod = httpMethod;
        ebsRequest.bodyString = body;

        args.request = ebsRequest;
        args.dataType = dataType;
        args.isDirect = isDirect;

        return args;
    }

    /**
     * Carries the parsed V2 request plus two flags that EbsRequestV2 does not hold: dataType,
     * which decides whether the response entity is parsed as JSON, and isDirect, which asks for
     * the direct HTTP path.
     */
    public static class EbsV2Args {
        public String dataType = "json";
        public EbsRequestV2 request = null;
        public boolean isDirect = false;
    }

    /**
     * Result sink for both V2 transports; sendDirectRequest builds the same RouteEBSV2Resp shape
     * that EBS routing returns.
     */
    public interface OnRequestEbsV2Listener {
        void onError(Exception error);
        void onSuccess(RouteEBSV2Resp response);
    }

    public interface OnRequestEbsListener {
        void onError(Exception error);
        void onSuccess(RouteEBSResp response);
    }

    /**
     * Builds an OkHttp request from the EbsRequestV2 and runs it on HttpClient2. Header entries
     * with null values are dropped, and every use of the optional callback is null-checked.
     */
    public static void sendDirectRequest(String jwt,
                                         EbsRequestV2 request,
                                         OnRequestEbsV2Listener callback) {
        Request.Builder requestBuilder = new Request.Builder();
        if (request.header != null) {
            for (String key : MapUtils.keySet(request.header)) {
                String value = MapUtils.getOrNull(request.header, key);
                if (value != null) {
                    requestBuilder.header(key, value);
                }
            }
        }
        String httpMethod = request.httpMethod;
        String url = request.url;
        // A null method, or GET in any casing (e.g. "get"), becomes a bodyless GET; any other
        // method is upper-cased (e.g. "post" to "POST") and sent with a JSON body.
        if (httpMethod == null || "GET".equals(httpMethod.toUpperCase())) {
            requestBuilder.get();
        } else {
            // The body must parse as a JSON object. A null bodyString becomes {}, while text such
            // as "[1]" or "a=1" throws; then onError is called and nothing is sent.
            JSONObject requestBody = null;
            try {
                if (request.bodyString != null) {
                    requestBody = new JSONObject(request.bodyString);
                } else {
                    requestBody = new JSONObject();
                }
            } catch (Exception e) {
                HyLog.errorTag("OAKMiniAppEbsHelper", "%s", e);
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The parsed object is re-serialized, so the bytes sent can differ in whitespace from
            // the caller's string.
            RequestBody body = RequestBody.create(mediaType, String.valueOf(requestBody));
            requestBuilder.method(httpMethod.toUpperCase(), body);
        }
        requestBuilder.url(url);
        // Set after the caller's headers, and OkHttp's header() replaces earlier values of the
        // same name, so a caller-supplied authorization header is overwritten by the JWT.
        requestBuilder.header("authorization", jwt);

        Request httpRequest = requestBuilder.build();
        HttpClient2.getInstance().execute(httpRequest, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            // Any HTTP status, including 4xx and 5xx, arrives here and is reported as success. The
            // code is only copied into the response as a string, e.g. 404 becomes "404".
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                EbsResponse ebsResponse = new EbsResponse();
                ebsResponse.statusCode = Integer.toString(response.code());

                Map<String, String> header = new HashMap<>();
                final Headers headers = response.headers();
                // Headers.get returns the last value of a repeated name, so a multi-valued header
                // such as several Set-Cookie lines keeps one entry.
                for (String key : headers.names()) {
                    String value = headers.get(key);
                    if (value != null) {
                        MapUtils.put(header, key, value);
                    }
                }

                ebsResponse.header = header;
                // The whole body is read into a string here, which consumes the response stream.
                if (response.body() != null) {
                    ebsResponse.entity = response.body().string();
                }

                RouteEBSV2Resp resp2 = new RouteEBSV2Resp();
                // res is fixed at 0, so realRequestV2 treats a direct response like a successful
                // routed one and skips its res != 0 rejection.
                resp2.response = new ExtCommonResponse(0, null);
                resp2.ebsResponse = ebsResponse;

                if (callback != null) {
                    callback.onSuccess(resp2);
                }
            }
        });
    }

    /**
     * parseCookies, parseHeader and parseParams follow one rule: null when safelyParseMap finds no
     * map under their key, otherwise whatever toMap returns, which is also null for an empty map.
     */
    public static Map<String, String> parseCookies(ReadableMap map) {
        ReadableMap cookies = ReactHelper.safelyParseMap(map, "cookies");
        if (cookies != null) {
            return toMap(cookies);
        }
        return null;
    }

    public static Map<String, String> parseHeader(ReadableMap map) {
        ReadableMap header = ReactHelper.safelyParseMap(map, "header");
        if (header != null) {
            return toMap(header);
        }
        return null;
    }

    public static Map<String, String> parseParams(ReadableMap map) {
        ReadableMap param = ReactHelper.safelyParseMap(map, "param");
        if (param != null) {
            return toMap(param);
        }
        return null;
    }

    /**
     * V1 entry point from the bridge. Arguments are parsed synchronously, before the asynchronous
     * JWT fetch. The promise is rejected with -2 when the JWT cannot be obtained and with -1 when
     * the EBS call fails. On success it resolves with res, msg and the converted ebsResponse.
     */
    public static void realRequest(@NonNull final MiniAppInfo miniAppInfo,
                                   @NonNull final ReadableMap args,
                                   @NonNull final Promise promise) {
        final EbsRequest request = parseEbsRequest(args);

        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                requestEbs(miniAppInfo, jwt, request, new OnRequestEbsListener() {
                    @Override
                    public void onError(Exception error) {
                        HyLog.errorTag("OAKMiniAppEbsHelper", "request ebs failed %s", error);
                        promise.reject("-1", "request ebs failed", error);
                    }

                    @Override
                    public void onSuccess(RouteEBSResp response) {
                        HyLog.debugTag("OAKMiniAppEbsHelper", "request ebs success %s", response);
                        WritableMap resp = Arguments.createMap();
                        // Unlike the V2 flow, a non-zero res is handed to JS inside the resolved
                        // map instead of rejecting the promise.
                        resp.putInt("res", response.response.res);
                        resp.putString("msg", response.response.msg);
                        resp.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(response.ebsResponse));
                        promise.resolve(resp);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                HyLog.errorTag("OAKMiniAppEbsHelper", "requestEbs [request jwt failed] %s", e);
                promise.reject("-2", "request jwt failed", e);
            }
        });
    }

    /**
     * V2 entry point. Only supportNested == 1 permits the direct path; any other value, such as 0
     * or 2, forces EBS routing even when isDirect is true. Rejection codes differ from V1: -3 for
     * a JWT failure, -2 for a transport failure, -1 for an entity that is not a JSON object, and
     * the server's own res when res is non-zero.
     */
    public static void realRequestV2(@NonNull final MiniAppInfo miniAppInfo,
                                     final int supportNested,
                                     @NonNull final ReadableMap args,
                                     @NonNull final Promise promise) {
        final EbsV2Args args2 = parseEbsV2Args(args);

        final boolean sup;
        if (supportNested == 1) {
            sup = true;
        } else {
            sup = false;
        }
        JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                OnRequestEbsV2Listener listener = new OnRequestEbsV2Listener() {
                    @Override
                    public void onError(Exception error) {
                        HyLog.errorTag("OAKMiniAppEbsHelper", "request ebs V2 failed %s", error);
                        promise.reject("-2", "request ebs failed", error);
                    }

                    @Override
                    public void onSuccess(RouteEBSV2Resp response) {
                        HyLog.debugTag("OAKMiniAppEbsHelper", "request ebs V2 success %s", response);
                        int res = response.response.res;
                        // With a non-zero res, the promise is rejected with that code and message,
                        // and no header or data map is built.
                        if (res != 0) {
                            HyLog.errorTag("OAKMiniAppEbsHelper", "requestEbsV2 [res!=0] %s %s", res, response.response.msg);
                            ReactPromiseUtils.reject(promise, response.response.res, response.response.msg);
                        } else {
                            WritableMap resultData = Arguments.createMap();
                            resultData.putMap("header", ReactConvertHelper2.makeNativeMap(response.ebsResponse.header));
                            // The status string goes to ParseUtil2 with 0 as the fallback. If that
                            // call throws, statusCode is set to -1 instead.
                            try {
                                resultData.putInt("statusCode", ParseUtil2.parseInt(response.ebsResponse.statusCode, 0));
                            } catch (Throwable e) {
                                resultData.putInt("statusCode", -1);
                                HyLog.errorTag("OAKMiniAppEbsHelper", "realRequestV2 statusCode %s", e);
                            }

                            // Every dataType except exactly "text" is parsed as a JSON object: the
                            // default "json", and also "Text", since the comparison is
                            // case-sensitive. "text" returns the entity string unchanged.
                            if (!"text".equals(args2.dataType)) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response.ebsResponse.entity);
                                } catch (Exception e) {
                                    HyLog.errorTag("OAKMiniAppEbsHelper", "requestEbsV2 [json parse error] %s", e);
                                    // On a parse failure, the promise is rejected with the header
                                    // and statusCode already collected as user info, and the
                                    // method returns before resolve.
                                    promise.reject("-1", "resp parse failed", resultData);
                                    return;
                                }

                                WritableMap jsonWritableMap = ReactConvertHelper2.jsonToWritableMap(json);
                                resultData.putMap("data", jsonWritableMap);
                            } else {
                                resultData.putString("data", response.ebsResponse.entity);
                            }
                            ReactPromiseUtils.resolve(promise, resultData);
                        }
                    }
                };

                // Both flags must hold: e.g. isDirect true with supportNested 0 still goes through
                // requestEbsV2.
                if (args2.isDirect && sup) {
                    requestDirect(jwt, args2.request, listener);
                } else {
                    requestEbsV2(miniAppInfo, jwt, args2.request, listener);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Exception e) {
                HyLog.errorTag("OAKMiniAppEbsHelper", "requestEbsV2 [request jwt failed] %s", e);
                promise.reject("-3", "request jwt failed", e);
            }
        });
    }

    /**
     * Wraps the V1 request with the mini app's author app id, ext uuid and ext version, plus the
     * live uid from the host proxy for sHostId, then sends it through NetService. A null or empty
     * jwt is only logged; req.jwt is left unset and the request is still sent.
     */
    public static void requestOverEbs(@NonNull MiniAppInfo miniAppInfo,
                                      String jwt,
                                      EbsRequest ebsRequest,
                                      final OnRequestEbsListener callback) {
        RouteEBSReq req = new RouteEBSReq();
        req.appId = miniAppInfo.getAuthorAppId();
        req.extUuid = miniAppInfo.getExtUuid();
        req.extVersion = miniAppInfo.getExtVersionDetailExtVersion();
        req.uid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        if (TextUtils.isEmpty(jwt)) {
            HyLog.errorTag("OAKMiniAppEbsHelper", "jwt is null");
        } else {
            req.jwt = jwt;
        }
        req.ebsRequest = ebsRequest;

        // Both NetService callbacks forward to the optional listener unchanged; the exception
        // passed to onError may be null, because the parameter is @Nullable.
        NetService.routeEbsRequest(miniAppInfo.sHostId, req, new RequestCallback<RouteEBSReq, RouteEBSResp>() {
            @Override
            public void onError(@NonNull RouteEBSReq routeEBSReq, @Nullable Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull RouteEBSReq req, @NonNull RouteEBSResp response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Same steps as requestOverEbs, filling the same identity and jwt fields, but with the V2
     * request and response types.
     */
    public static void requestOverEbsV2(@NonNull MiniAppInfo miniAppInfo,
                                        String jwt, EbsRequestV2 ebsRequest,
                                        final OnRequestEbsV2Listener callback) {
        RouteEBSV2Req req = new RouteEBSV2Req();
        req.appId = miniAppInfo.getAuthorAppId();
        req.extUuid = miniAppInfo.getExtUuid();
        req.extVersion = miniAppInfo.getExtVersionDetailExtVersion();
        req.uid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        if (TextUtils.isEmpty(jwt)) {
            HyLog.errorTag("OAKMiniAppEbsHelper", "jwt is null");
        } else {
            req.jwt = jwt;
        }
        req.ebsRequest = ebsRequest;


        NetService.routeEbsRequestV2(miniAppInfo.sHostId, req, new RequestCallback<RouteEBSV2Req, RouteEBSV2Resp>() {
            @Override
            public void onError(@NonNull RouteEBSV2Req routeEBSV2Req, @Nullable Exception error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull RouteEBSV2Req req, @NonNull RouteEBSV2Resp result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Converts a flat JS map into string pairs. An empty map returns null rather than an empty
     * HashMap, so callers get null for both a missing map and an empty one. Keys for which
     * safelyParseString yields null are logged and left out of the result.
     */
    public static Map<String, String> toMap(ReadableMap request) {
        ReadableMapKeySetIterator iterator = request.keySetIterator();
        if (!iterator.hasNextKey()) { // 没有数据则返回null
            return null;
        } else {
            // Five is only the starting capacity; larger maps grow as needed.
            Map<String, String> ret = new HashMap<>(5);
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                String value = ReactHelper.safelyParseString(request, key, null);
                if (value != null) {
                    MapUtils.put(ret, key, value);
                } else {
                    HyLog.errorTag("OAKMiniAppEbsHelper", "key=%s : value type is not string", key);
                }
            }
            return ret;
        }
    }
}
