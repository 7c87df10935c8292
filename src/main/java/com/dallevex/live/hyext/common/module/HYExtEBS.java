/*
 * Bridges JavaScript calls to HTTP requests made for the running extension and settles each call's
 * promise with the result. `request` checks permission and extension info, then `realRequestV2`
 * reads the call's map, fetches a JWT, and sends the request either straight over OkHttp
 * (`requestDirectV2`) or through the proxy route (`requestOverEbsV2`). `requestEbs` may first
 * answer from a cached route response or a direct `HttpClient` call, both chosen by
 * `ExtLocalStorage` flags; otherwise it takes the older v1 route through `parseRequest` and
 * `requestOverEbs`. Both routes report back through `OnRequestEbsListener`. The static `parse*`
 * and `toMap` helpers flatten React maps into string maps for the request objects.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtProxyRoute.EbsRequest;
import com.duowan.MidExtProxyRoute.EbsRequestV2;
import com.duowan.MidExtProxyRoute.EbsResponse;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.http.HttpClient;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.live.hyext.common.OnRequestJwtListener;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.ExtProxyRouteUIWupFunction;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ExtLocalStorage;
import app.core.HttpCallback;
import app.core.HttpClientWrapper;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.core.LogUtil3;
import app.core.MapUtils2;
import okhttp3.MediaType;
import app.core.CrashSafeListUtil;
import app.core.PromiseErrors;
import app.core.ParseUtil2;
import app.core.ReactConvertHelper2;
import app.core.SafeSetOps;
import app.core.ToastUtil3;

/**
 * React Native module whose promise-based methods build proxy or direct HTTP requests from the
 * JavaScript argument map.
 */
public class HYExtEBS extends BaseHyExtModule {

    /**
     * Callback shared by the v1 and v2 flows; each flow's listener implements both `onSuccess`
     * overloads and ignores the one for the other protocol.
     */
    public interface OnRequestEbsListener {

        /**
         * Receives JWT-independent transport failures, that is, the `IOException` from the direct
         * call or the `VolleyError` from the route.
         */
        void onError(Throwable throwable);

        /**
         * Result of the v1 route, consumed by `realRequest`.
         */
        void onSuccess(RouteEBSResp response);

        /**
         * Result of the v2 route or of a direct call wrapped into the same shape, consumed by
         * `realRequestV2`.
         */
        void onSuccess(RouteEBSV2Resp response);
    }

    public static final String TAG = "HYExtEBS";

    // 兼容ebs v2相关属性
    public static class ParsedRequestV2 {
        /**
         * Exactly "json" makes `realRequestV2` parse the entity into a map; any other value,
         * including "JSON", returns the entity as a raw string.
         */
        public String dataType = "json";
        /**
         * Filled by `parseRequestV2`; the JWT callback dereferences it, so it must be set before
         * `realRequestV2` uses the object.
         */
        public EbsRequestV2 ebsRequest = null;
        /**
         * Honoured only when `getExtVersionType()` is 1; otherwise the request still goes through
         * the route.
         */
        public boolean isDirect = false;
    }

    public HYExtEBS(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Copies response headers into a JS map; a null header map yields an empty map, so the
     * "header" key is always present in the resolved result.
     */
    private WritableMap convert(Map<String, String> header) {
        WritableMap map = Arguments.createMap();
        if (header != null) {
            for (Map.Entry<String, String> entry : MapUtils2.entrySet(header)) {
                map.putString(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    /**
     * Dynamically convert ReadableArray to Json
     *
     * @param array ReadableArray
     * @return JSONArray
     * @throws JSONException E
     */
    public static JSONArray convertArrayToJson(ReadableArray array) throws JSONException {
        final JSONArray converted = new JSONArray();
        for (int i = 0; i < array.size(); i++) {
            // Null elements and any unlisted type fall into default and are skipped, so the output
            // can be shorter than the input; for example [1, null, "a"] yields two elements.
            switch (array.getType(i)) {
                case Boolean:
                    converted.put(array.getBoolean(i));
                    break;
                case Number:
                    // Numbers are always read as double, so integer and fractional values are
                    // stored the same way.
                    converted.put(array.getDouble(i));
                    break;
                case String:
                    converted.put(array.getString(i));
                    break;
                case Array:
                    converted.put(convertArrayToJson(array.getArray(i)));
                    break;
                case Map:
                    // Nested maps are delegated to `ReactConvertHelper2`, and nested arrays
                    // recurse through this method.
                    converted.put(ReactConvertHelper2.readableMapToJson(array.getMap(i)));
                    break;
                default:
                    break;
            }
        }
        return converted;
    }

    /**
     * 直接发起ebs请求
     *
     * @param readableMap 请求参数
     * @param promise     异步回调
     */
    private void directHandleEbsRequest(@NonNull ReadableMap readableMap, @NonNull final Promise promise) {
        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        // Each field falls back to a fixed default when missing, so a call with an empty map still
        // produces a complete GET request.
        String httpMethod = ReactHelper.safelyParseString(readableMap, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(readableMap, "host", "ebs.example");
        int port = ReactHelper.safelyParseInt(readableMap, "port", 80);
        String path = ReactHelper.safelyParseString(readableMap, "path", "/index.php?r=user/liveinfo&uid=10000000");
        // Header and param maps are null when the key is absent or the map is empty (see `toMap`),
        // which the null checks below rely on.
        Map<String, String> header = parseHeader(readableMap);
        Map<String, String> params = parseParams(readableMap);
        parseCookies(readableMap);
        requestParams.putHeader("Host", host);
        String url = "http://" + host + ":" + port + path;
        if (header != null) {
            Iterator<Map.Entry<String, String>> iterator = SafeSetOps.iterator(MapUtils2.entrySet(header));
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                requestParams.putHeader(entry.getKey(), entry.getValue());
            }
        }
        // The JWT from local storage is added after the caller's headers.
        requestParams.putHeader("authorization", ExtLocalStorage.getInstance().getJwt());//直播端请求头部需要添加jwt
        if (params != null) {
            // POST sends params as body fields; every other method sends them as URL query
            // parameters.
            if (httpMethod.equalsIgnoreCase("POST")) {
                Iterator<Map.Entry<String, String>> iterator = SafeSetOps.iterator(MapUtils2.entrySet(params));
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    requestParams.putBody(entry.getKey(), entry.getValue());
                }

            } else {
                Iterator<Map.Entry<String, String>> iterator = SafeSetOps.iterator(MapUtils2.entrySet(params));
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    requestParams.putUrlParam(entry.getKey(), entry.getValue());
                }
            }
        }

        // Only POST, compared case-insensitively, uses `HttpClient.post`; any other method, such
        // as "PUT", goes through `HttpClient.get`.
        if (httpMethod.equalsIgnoreCase("POST")) {
            HttpClient.post(url, requestParams, new HttpClient.HttpHandler() {
                @Override
                public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] bytes, Exception e) {
                    LogUtil3.debugf(TAG, "request ebs failed %d %s", statusCode, e);
                    // The failure status code is only logged; the promise is rejected with the
                    // exception alone.
                    promise.reject("request ebs failed", e);
                }

                @Override
                public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] bytes) {
                    // The body is decoded with the platform default charset both for the log and
                    // for the entity below.
                    LogUtil3.infof(TAG, "request ebs success %s", new String(bytes));
                    WritableMap writableMap = Arguments.createMap();
                    // The result mirrors the route response shape ("res", "msg", "ebsResponse"),
                    // so JavaScript reads a direct reply the same way as a routed one; here "res"
                    // holds the HTTP status.
                    writableMap.putInt("res", statusCode);
                    writableMap.putString("msg", "");
                    EbsResponse ebsResponse = new EbsResponse();
                    HashMap<String, String> stringMap = new HashMap<>();
                    // Multi-valued headers collapse to their first value, and an empty value list
                    // becomes "".
                    Iterator<Map.Entry<String, List<String>>> iterator = SafeSetOps.iterator(MapUtils2.entrySet(headers));
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<String>> entry = iterator.next();
                        MapUtils2.put(stringMap, entry.getKey(), CrashSafeListUtil.get(entry.getValue(), 0, ""));
                    }
                    ebsResponse.header = stringMap;
                    ebsResponse.statusCode = "" + statusCode;
                    ebsResponse.entity = new String(bytes);
                    // The whole `EbsResponse`, with a string status code and string entity, is
                    // converted reflectively for JavaScript.
                    writableMap.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(ebsResponse));
                    promise.resolve(writableMap);
                }
            });
        } else {
            // Same handling as the POST branch; only the HTTP verb differs.
            HttpClient.get(url, requestParams, new HttpClient.HttpHandler() {
                @Override
                public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] bytes, Exception e) {
                    LogUtil3.debugf(TAG, "request ebs failed %d %s", statusCode, e);
                    promise.reject("request ebs failed", e);
                }

                @Override
                public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] bytes) {
                    LogUtil3.infof(TAG, "request ebs success %s", new String(bytes));
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("res", statusCode);
                    writableMap.putString("msg", "");
                    EbsResponse ebsResponse = new EbsResponse();
                    HashMap<String, String> stringMap = new HashMap<>();
                    Iterator<Map.Entry<String, List<String>>> iterator = SafeSetOps.iterator(MapUtils2.entrySet(headers));
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<String>> entry = iterator.next();
                        MapUtils2.put(stringMap, entry.getKey(), CrashSafeListUtil.get(entry.getValue(), 0, ""));
                    }
                    ebsResponse.header = stringMap;
                    ebsResponse.statusCode = "" + statusCode;
                    ebsResponse.entity = new String(bytes);
                    // Same result shape as the POST branch, so JavaScript can't tell which verb
                    // was used from the result alone.
                    writableMap.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(ebsResponse));
                    promise.resolve(writableMap);
                }
            });
        }
    }

    /**
     * v2 entry point: the permission check runs before the extension info is read, and both must
     * pass before any network or JWT work starts.
     */
    @ReactMethod
    public void request(ReadableMap readableMap, final Promise promise) {
        if (!canInvoke("hyExt.request")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }

        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            LogUtil3.error(this, "ext info is null");
            PromiseErrors.rejectWithMessage(promise, "ext info is null");
            return;
        }

        // The request map is handed on untouched; parsing happens inside `realRequestV2`.
        realRequestV2(extInfo, readableMap, promise);
    }

    /**
     * v1 entry point. The local storage checks run before `canInvoke`, so the cached and direct
     * paths bypass the permission check and the extension info lookup.
     */
    @ReactMethod
    public void requestEbs(ReadableMap readableMap, Promise promise) {
        if (ExtLocalStorage.getInstance().isAvailable()) {
            // A cached route reply is deserialized as `RouteEBSResp`; a parse failure or a missing
            // `response` field throws, shows a toast and rejects.
            if (ExtLocalStorage.getInstance().hasCachedResponse()) {
                // 获取路由回包
                String routeJson = ExtLocalStorage.getInstance().getCachedResponse();
                WritableMap writableMap2 = Arguments.createMap();
                try {
                    RouteEBSResp resp = new Gson().fromJson(routeJson, RouteEBSResp.class);
                    // The cached "res" is passed through as-is, so a nonzero value still resolves
                    // the promise, as in `realRequest`.
                    writableMap2.putInt("res", resp.response.res);
                    writableMap2.putString("msg", resp.response.msg);
                    writableMap2.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(resp.ebsResponse));
                    promise.resolve(writableMap2);
                } catch (Throwable e) {
                    ToastUtil3.show(e.toString());
                    promise.reject("request ebs failed", e);
                }
                return;
            } else if (!ExtLocalStorage.getInstance().isRouteEnabled()) {
                directHandleEbsRequest(readableMap, promise);
                return;
            }
        }

        // Reached when storage is unavailable, or when it is available with no cached reply and
        // routing enabled.
        if (!canInvoke("hyExt.requestEbs")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }

        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            LogUtil3.error(this, "ext info is null");
            PromiseErrors.rejectWithMessage(promise, "ext info is null");
            return;
        }

        realRequest(extInfo, readableMap, promise);
    }

    /**
     * 通过路由请求接口
     *
     * @param extInfo 插件信息
     * @param promise 请求异步回调
     */
    private void realRequest(@NonNull final ExtMain extInfo, @NonNull final ReadableMap readableMap,
            @NonNull final Promise promise) {
        // The request is parsed once, before the JWT fetch, and captured by the callbacks below.
        final EbsRequest ebsRequest = parseRequest(readableMap);
        // The JWT must arrive before the route call; a JWT failure rejects with "request jwt
        // failed", and no EBS request is sent.
        requestJWT(extInfo, new OnRequestJwtListener() {
            @Override
            public void onSuccess(String jwt) {
                requestOverEbs(extInfo, jwt, ebsRequest, new OnRequestEbsListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil3.debugf(TAG, "request ebs failed %s", throwable.toString());
                        promise.reject("request ebs failed", throwable);
                    }

                    @Override
                    public void onSuccess(RouteEBSV2Resp response) {
                        // ignore
                    }

                    @Override
                    public void onSuccess(RouteEBSResp response) {
                        LogUtil3.debugf(TAG, "request ebs successu %s", response);
                        WritableMap writableMap = Arguments.createMap();
                        // Unlike the v2 flow, a nonzero "res" from the route still resolves the
                        // promise, so JavaScript has to check "res" itself.
                        writableMap.putInt("res", response.response.res);
                        writableMap.putString("msg", response.response.msg);
                        writableMap.putMap("ebsResponse", ReactConvertHelper2.toWritableMap(response.ebsResponse));
                        promise.resolve(writableMap);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil3.debugf(TAG, "request jwt failed %s", throwable.toString());
                promise.reject("request jwt failed", throwable);
            }
        });
    }

    /**
     * 通过路由请求接口v2
     *
     * @param extInfo     插件信息
     * @param readableMap 请求参数
     * @param promise     请求异步回调
     */
    private void realRequestV2(@NonNull final ExtMain extInfo, @NonNull final ReadableMap readableMap,
            @NonNull final Promise promise) {
        // Parsing happens before the JWT request, so malformed input gets defaults instead of
        // failing later inside the callback.
        final ParsedRequestV2 parsedRequest = parseRequestV2(readableMap);
        final boolean isPlugin = getExtVersionType() == 1;
        requestJWT(extInfo, new OnRequestJwtListener() {
            @Override
            public void onSuccess(String jwt) {
                LogUtil3.debugf(TAG, "request jwt success url %s-  %s", parsedRequest.ebsRequest.url, jwt);
                OnRequestEbsListener listener = new OnRequestEbsListener() {

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil3.debugf(TAG, "request ebs v2 failed %s", throwable);
                        promise.reject("request ebs v2 failed", throwable);
                    }

                    @Override
                    public void onSuccess(RouteEBSV2Resp response) {
                        LogUtil3.debugf(TAG, "request ebs success url %s -  %s", parsedRequest.ebsRequest.url,
                                response);
                        // A "res" of 0 resolves with statusCode, header and data; any other value
                        // rejects with "res" as a string code and the route's "msg".
                        if (response.response.res == 0) {
                            WritableMap writableMap = Arguments.createMap();
                            int statusCode;
                            try {
                                // A missing or unparsable status becomes 0 through the default; -1
                                // appears only if `parseInt` lets a `NumberFormatException`
                                // escape.
                                statusCode = ParseUtil2.parseInt(response.ebsResponse.statusCode, 0);
                            } catch (NumberFormatException e) {
                                ReactLog.info(TAG, "requestOverEbsV2 esb statusCode error :" + response.ebsResponse.statusCode);
                                statusCode = -1;
                            }
                            writableMap.putInt("statusCode", statusCode);
                            writableMap.putMap("header", convert(response.ebsResponse.header));
                            if (parsedRequest.dataType.equals("json")) {
                                try {
                                    // An empty entity or the literal text "null" gives an empty
                                    // data map rather than a parse error.
                                    if (TextUtils.isEmpty(response.ebsResponse.entity) || response.ebsResponse.entity.equals("null")) {
                                        writableMap.putMap("data", Arguments.createMap());
                                    } else {
                                        // Only a JSON object parses; an entity such as "[1,2]" or
                                        // plain text throws and falls back to an empty map below.
                                        writableMap.putMap("data", ReactConvertHelper2.jsonToWritableMap(new JSONObject(
                                                response.ebsResponse.entity)));
                                    }
                                } catch (Exception e) {
                                    //如果解析出错，使用空的默认值
                                    LogUtil3.debug(TAG, "request ebs entity fail " + e.getMessage());
                                    writableMap.putMap("data", Arguments.createMap());
                                }
                            } else {
                                // With a non-json `dataType`, the raw entity string, which may be
                                // null, is returned as data.
                                writableMap.putString("data", response.ebsResponse.entity);
                            }
                            promise.resolve(writableMap);
                        } else {
                            PromiseErrors.rejectWithResult(promise, String.valueOf(response.response.res),
                                    response.response.msg);
                        }

                    }

                    @Override
                    public void onSuccess(RouteEBSResp response) {
                        //ignore
                    }
                };

                // Both conditions must hold for the direct call; for example, `isDirect` true on
                // another version type still goes through the route.
                if (parsedRequest.isDirect && isPlugin) { //直播端只有插件类型才会进行直连sdk
                    requestDirectV2(jwt, parsedRequest.ebsRequest, listener);
                } else {
                    requestOverEbsV2(extInfo, jwt, parsedRequest.ebsRequest, listener);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil3.debugf(TAG, "request jwt failed %s", throwable.toString());
                promise.reject("request jwt failed", throwable);
            }
        });
    }

    /**
     * 直连方式调用ebs接口
     *
     * @param jwt        jwt加密
     * @param ebsRequest ebs请求协议
     * @param listener   请求异步回调
     */
    private void requestDirectV2(String jwt, EbsRequestV2 ebsRequest, OnRequestEbsListener listener) {
        // 发送http请求
        Request.Builder builder = new Request.Builder();
        // Caller headers are added before the JWT header, so both end up on the request if the
        // caller also sent "authorization".
        if (ebsRequest.header != null) {
            Iterator<String> iterator = MapUtils2.keySet(ebsRequest.header).iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.addHeader(key, MapUtils2.get(ebsRequest.header, key, null));
            }
        }
        String url = ebsRequest.url;
        String httpMethod = ebsRequest.httpMethod;
        // A null method or any casing of "GET" builds a body-less GET; every other method gets a
        // JSON body.
        if (httpMethod == null || "GET".equals(httpMethod.toUpperCase())) {
            builder.get();
        } else {
            JSONObject bodyObject = null;
            try {
                // `parseRequestV2` defaults `bodyString` to "", which isn't valid JSON, so the
                // catch leaves `bodyObject` null and the raw string is sent instead.
                if (ebsRequest.bodyString != null) {
                    bodyObject = new JSONObject(ebsRequest.bodyString);
                } else {
                    bodyObject = new JSONObject();
                }
            } catch (Exception e) {
                LogUtil3.errorf(TAG, "%s", e);
            }
            final MediaType contentType = MediaType.parse("application/json; charset=utf-8");
            // A body that parses is re-serialized by `JSONObject`, so key order and spacing may
            // differ from the caller's string; a body that doesn't parse is sent as given.
            builder.method(ebsRequest.httpMethod, RequestBody.create(contentType,
                    bodyObject != null ? bodyObject.toString() : ebsRequest.bodyString));
        }
        builder.url(url);
        // 添加jwt
        builder.addHeader("authorization", jwt);

        // The callback runs wherever `HttpClientWrapper` delivers it; the listener settles the
        // promise from there.
        HttpClientWrapper.getInstance().execute(builder.build(), new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                EbsResponse ebsResponse = new EbsResponse();
                // The status code is stored as text to match the routed response, and
                // `realRequestV2` parses it back to an int.
                ebsResponse.statusCode = Integer.toString(response.code());
                Map<String, String> headerMap = new HashMap<>();
                Headers headers = response.headers();
                for (String name : headers.names()) {
                    // `Headers.get` returns the last value of a repeated header, so only one value
                    // per name is kept.
                    String value = headers.get(name);
                    if (value != null) {
                        MapUtils2.put(headerMap, name, value);
                    }
                }
                ebsResponse.header = headerMap;
                if (response.body() != null) {
                    // The body can be read only once, so its text is captured here for the entity.
                    ebsResponse.entity = response.body().string();
                }
                RouteEBSV2Resp ebsResp = new RouteEBSV2Resp();
                ExtCommonResponse extCommonResponse = new ExtCommonResponse();
                ebsResp.response = extCommonResponse;
                // `res` is forced to 0 for every HTTP reply, so statuses such as 404 or 500 still
                // resolve, and JavaScript sees them only through statusCode.
                ebsResp.response.res = 0;
                ebsResp.response.msg = null;
                ebsResp.ebsResponse = ebsResponse;
                if (listener != null) {
                    listener.onSuccess(ebsResp);
                }
            }
        });
    }

    /**
     * 通过路由的方式调用ebs请求
     *
     * @param extInfo    插件信息
     * @param jwt        jwt加密串
     * @param ebsRequest ebs请求协议
     * @param listener   请求异步回调
     */
    private void requestOverEbs(ExtMain extInfo, String jwt, EbsRequest ebsRequest,
            final OnRequestEbsListener listener) {
        // The route request carries the extension's app id, UUID, version and the logged-in uid
        // alongside the caller's EBS request.
        RouteEBSReq req = new RouteEBSReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.extVersion = extInfo.extVersion;
        req.uid = LoginApi.getUid();
        // An empty JWT is only logged; the request is still sent with `req.jwt` left at its
        // default.
        if (!TextUtils.isEmpty(jwt)) {
            req.jwt = jwt;
        } else {
            LogUtil3.error(HYExtEBS.TAG, "jwt is null");
        }
        req.ebsRequest = ebsRequest;
        // The `isCacheData` flag is ignored, so a cached reply reaches the listener like a fresh
        // one.
        new ExtProxyRouteUIWupFunction.routeEbsRequest(req) {
            @Override
            public void onResponse(RouteEBSResp response, boolean isCacheData) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        }.execute();
    }

    /**
     * 通过路由的方式调用ebs请求
     *
     * @param extInfo    插件信息
     * @param jwt        jwt加密串
     * @param ebsRequest ebs请求协议
     * @param listener   请求异步回调
     */
    private void requestOverEbsV2(ExtMain extInfo, String jwt, EbsRequestV2 ebsRequest,
            final OnRequestEbsListener listener) {
        // Same field mapping as `requestOverEbs`, using the v2 request and response types.
        RouteEBSV2Req req = new RouteEBSV2Req();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.extVersion = extInfo.extVersion;
        req.uid = LoginApi.getUid();
        // As in v1, a missing JWT doesn't stop the request.
        if (!TextUtils.isEmpty(jwt)) {
            req.jwt = jwt;
        } else {
            LogUtil3.error(HYExtEBS.TAG, "jwt is null");
        }
        req.ebsRequest = ebsRequest;
        // Route errors reach the listener as `VolleyError`, which `realRequestV2` turns into a
        // "request ebs v2 failed" rejection.
        new ExtProxyRouteUIWupFunction.routeEbsRequestV2(req) {
            @Override
            public void onResponse(RouteEBSV2Resp response, boolean isCacheData) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        }.execute();
    }

    /**
     * Returns null when "cookies" is absent or empty; otherwise every value is flattened to a
     * string by `toMap`.
     */
    public static Map<String, String> parseCookies(ReadableMap readableMap) {
        ReadableMap cookiesMap = ReactHelper.safelyParseMap(readableMap, "cookies");
        if (cookiesMap != null) {
            return toMap(cookiesMap);
        }
        return null;
    }

    /**
     * Reads the "header" key; null when it is absent or empty.
     */
    public static Map<String, String> parseHeader(ReadableMap readableMap) {
        ReadableMap headerMap = ReactHelper.safelyParseMap(readableMap, "header");
        if (headerMap != null) {
            return toMap(headerMap);
        }
        return null;
    }

    /**
     * Reads the singular key "param", not "params".
     */
    public static Map<String, String> parseParams(ReadableMap readableMap) {
        ReadableMap params = ReactHelper.safelyParseMap(readableMap, "param");
        if (params != null) {
            return toMap(params);
        }
        return null;
    }

    /**
     * Uses the v1 keys httpMethod/host/port/path with the same defaults as
     * `directHandleEbsRequest`; the v2 parser reads method/url/data instead.
     */
    public static EbsRequest parseRequest(ReadableMap readableMap) {
        String httpMethod = ReactHelper.safelyParseString(readableMap, "httpMethod", "GET");
        String host = ReactHelper.safelyParseString(readableMap, "host", "ebs.example");
        int port = ReactHelper.safelyParseInt(readableMap, "port", 80);
        String path = ReactHelper.safelyParseString(readableMap, "path", "/index.php?r=user/liveinfo&uid=10000000");
        final Map<String, String> headerMap = parseHeader(readableMap);
        final Map<String, String> paramMap = parseParams(readableMap);
        final Map<String, String> cookieMap = parseCookies(readableMap);
        EbsRequest ebsRequest = new EbsRequest();
        ebsRequest.httpMethod = httpMethod;
        ebsRequest.host = host;
        ebsRequest.port = port;
        ebsRequest.path = path;
        ebsRequest.header = headerMap;
        ebsRequest.param = paramMap;
        ebsRequest.cookies = cookieMap;
        return ebsRequest;
    }

    /**
     * Builds the v2 request plus the client-side options `dataType` and `isDirect`, which aren't
     * sent to the server.
     */
    public static ParsedRequestV2 parseRequestV2(ReadableMap readableMap) {
        ParsedRequestV2 requestV2 = new ParsedRequestV2();
        String httpMethod = ReactHelper.safelyParseString(readableMap, "method", "GET");
        //dataType默认为json
        String dataType = ReactHelper.safelyParseString(readableMap, "dataType", "json");
        String baseUrl = ReactHelper.safelyParseString(readableMap, "url",
                "https://ebs.example:80/index.php?r=user/liveinfo&uid=10000000");
        // A missing "data" becomes an empty string, which `requestDirectV2` sends as-is for
        // non-GET methods.
        String bodyString = ReactHelper.safelyParseString(readableMap, "data", "");
        //直连参数，仅仅限定插件类型
        boolean isDirect = ReactHelper.safelyParseBoolean(readableMap, "isDirect", false);

        final Map<String, String> headerMap = parseHeader(readableMap);
        EbsRequestV2 ebsRequest = new EbsRequestV2();
        ebsRequest.url = baseUrl;
        ebsRequest.httpMethod = httpMethod;
        ebsRequest.bodyString = bodyString;
        ebsRequest.header = headerMap;

        requestV2.ebsRequest = ebsRequest;
        requestV2.dataType = dataType;
        requestV2.isDirect = isDirect;
        return requestV2;
    }

    /**
     * Returns null rather than an empty map when the input has no keys, so callers treat {} the
     * same as an absent map.
     */
    public static Map<String, String> toMap(ReadableMap readableMap) {
        Map<String, String> stringMap = null;
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        if (iterator.hasNextKey()) {
            stringMap = new HashMap<>(5);
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = readableMap.getType(key);
                String value = "";
                // Every value becomes a string: maps and arrays as JSON text, booleans as
                // "true"/"false", and null as "".
                switch (type) {
                    case Map:
                        value = ReactConvertHelper2.readableMapToJson(ReactHelper.safelyParseMap(readableMap,
                                key)).toString();
                        break;
                    case Boolean:
                        boolean bValue = ReactHelper.safelyParseBoolean(readableMap, key, false);
                        value = bValue ? "true" : "false";
                        break;
                    case Number:
                        double numberValue = readableMap.getDouble(key);
                        // Whole numbers print without a fraction: 3.0 becomes "3" and 1e20 becomes
                        // "100000000000000000000"; 2.5 stays "2.5".
                        if (numberValue % 1 == 0) {
                            value = BigDecimal.valueOf(numberValue).toBigInteger().toString();
                        } else {
                            value = String.valueOf(numberValue);
                        }
                        break;
                    case String:
                        value = ReactHelper.safelyParseString(readableMap, key, "");
                        break;
                    // A null value keeps the initial "", so the key is still stored.
                    case Null:
                        break;
                    case Array:
                        ReadableArray readableArray = ReactHelper.safelyParseArray(readableMap, key);
                        try {
                            value = convertArrayToJson(readableArray).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // Each key is stored once; the key iterator doesn't repeat keys.
                MapUtils2.put(stringMap, key, value);
            }
        }
        return stringMap;
    }

    /**
     * The module is registered with JavaScript under `TAG`, so renaming `TAG` changes the name
     * JavaScript calls.
     */
    @NonNull
    @Override
    public String getName() {
        return TAG;
    }
}
