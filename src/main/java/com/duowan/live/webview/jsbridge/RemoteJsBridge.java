/*
 * Serves a web page's native calls. invoke dispatches on the method name, and each data handler
 * builds a JSON or string payload from login and app state, then pushes it back by loading a
 * javascript: URL into the web view, which is held only weakly. The two face-verification entries
 * first send a START report with a taskId made from the uid and the current time. They then pass
 * through onStartWbCloudFaceCommon, which may ask a dynamic-resource interceptor for permission
 * before onStartWbCloudFaceCommonImpl starts the SDK. startWzFace replies to the page through
 * jsCallback via FaceVerifyReportCallback, while startWbCloudFace instead requests a certificate
 * carrying the order number and a pass or fail flag.
 */
package com.duowan.live.webview.jsbridge;

import android.os.Build;

import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.login.api.ILoginModule;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.live.audiencesdk.common.verify.api.IWbCloudInfoProvider;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.verify.api.FaceVerifyCallback;
import com.dallevex.live.common.verify.api.IWbCloudVerifyApi;
import com.dallevex.live.common.verify.api.TokenParams;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.verify.VerifyCode;
import com.dallevex.live.verify.data.GetCertificateParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.CertificateRequester;
import app.core.FaceVerifyHelper;
import app.core.MapUtils2;
import app.core.Md5Utils2;
import app.core.ServiceCenter;

public class RemoteJsBridge implements NoProguard {

    public static final String TAG = "RemoteJsBridge";

    /**
     * Held weakly so the bridge does not keep the web view alive; every use re-reads get() because
     * the view can be collected between calls.
     */
    public WeakReference<IHYWebView> mWebRef;

    public RemoteJsBridge(IHYWebView webView) {
        mWebRef = new WeakReference<>(webView);
    }

    /**
     * Dispatches on exact method names, and names not listed are ignored with no reply. Only
     * startWzFace uses callbackName. The data getters answer through the shared unifiedResultToWeb
     * function, and startWbCloudFace gets no callback name at all.
     */
    public void invoke(String posId, final String methodName, String params, JSONObject allParams, String callbackName) {
        L.error(TAG, "funcname:" + methodName);

        if (methodName.equals("getComnParam")) {
            onGetComnParam();
        } else if (methodName.equals("getLoginedToken")) {
            //已经登录时，获取当前token
            onGetLoginedToken();
        } else if (methodName.equals("getBindMobileParam")) {
            // 获取绑定手机号的参数
            onGetBindMobileParam();
        } else if (methodName.equals("getH5Info")) {
            getH5Info();
        } else if (methodName.equals("getH5InfoEx")) {
            getH5InfoEx();
        } else if (methodName.equals("startWbCloudFace")) {
            onStartWbCloudFaceUdb(allParams);
        } else if (methodName.equals("startWzFace")) {
            onStartWzFace(allParams, methodName, callbackName);
        }
    }

    private void onStartWzFace(JSONObject paramsObj, String funcName, String callbackName) {
        // The leading empty string makes both numbers concatenate as text rather than add: uid 42
        // at time 1000 gives "421000", not 1042.
        String taskId = "" + LoginApi.getUid() + System.currentTimeMillis();
        // With no params object the reported faceId is empty; optString also yields an empty
        // string when the key is absent.
        String faceId = paramsObj != null ? paramsObj.optString("faceId") : "";
        Map<String, Object> map = new HashMap<>();
        MapUtils2.put(map, "type", "YJ");
        MapUtils2.put(map, "sdkType", "WZ");
        MapUtils2.put(map, "faceVerifyType", "FJ");
        MapUtils2.put(map, "taskId", taskId);
        MapUtils2.put(map, "faceId", faceId);
        Func.report(VerifyCode.Code.START, map);

        // funcName is the dispatched method name, which jsCallback only logs; callbackName names
        // the page function that receives the result.
        FaceVerifyReportCallback verifyCallback = new FaceVerifyReportCallback(this, taskId, funcName, callbackName);
        onStartWbCloudFaceCommon(paramsObj, verifyCallback);
    }

    /**
     * Unlike startWzFace, the outcome here is never sent back to the page. Both SDK outcomes end
     * in a certificate request tagged with the order number from the params.
     */
    private void onStartWbCloudFaceUdb(JSONObject paramsObj) {
        String taskId = "" + LoginApi.getUid() + System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        MapUtils2.put(map, "type", "SM");
        MapUtils2.put(map, "sdkType", "WZ");
        MapUtils2.put(map, "faceVerifyType", "FJ");
        MapUtils2.put(map, "taskId", taskId);
        Func.report(VerifyCode.Code.START, map);
        L.error(TAG, "onStartWbCloudFaceUdb:" + paramsObj);
        FaceVerifyCallback verifyCallback = new FaceVerifyCallback() {
            @Override
            public void onVerifySuccess(String data) {
                L.error(TAG, "onStartWbCloudFaceUdb:onVerifySuccess");
                Map<String, Object> map = new HashMap<>();
                MapUtils2.put(map, "taskId", taskId);
                Func.report(VerifyCode.Code.END_SUCCESS, map);
                // The login module is looked up when the SDK calls back, not when verification
                // starts.
                ILoginModule loginModuleInner = ServiceCenter.getInstance().getService(ILoginModule.class);
                String clientType = getFinalClient(BaseApi.getApi(IWbCloudInfoProvider.class));
                TokenParams params = getTokenParams(loginModuleInner);
                // The second GetCertificateParams argument is true here and false in onFailed, so
                // the certificate request tells the two outcomes apart by this flag alone.
                CertificateRequester.requestCertificate(loginModuleInner.getUid(),
                        clientType, loginModuleInner.getH5Info(), new GetCertificateParams(paramsObj.optString(
                                "orderNo"), true), params);
            }

            @Override
            public void onFailed(String message, int code) {
                L.error(TAG, "onStartWbCloudFaceUdb:onFailed");
                Map<String, Object> map = new HashMap<>();
                MapUtils2.put(map, "taskId", taskId);
                MapUtils2.put(map, "err", message);
                MapUtils2.put(map, "errCode", code);
                Func.report(VerifyCode.Code.END_FAIL, map);
                ILoginModule loginModuleInner = ServiceCenter.getInstance().getService(ILoginModule.class);
                String clientType = getFinalClient(BaseApi.getApi(IWbCloudInfoProvider.class));
                TokenParams params = getTokenParams(loginModuleInner);
                CertificateRequester.requestCertificate(loginModuleInner.getUid(),
                        clientType,
                        loginModuleInner.getH5Info(),
                        new GetCertificateParams(paramsObj.optString("orderNo"), false),
                        params);
            }
        };
        onStartWbCloudFaceCommon(paramsObj, verifyCallback);
    }

    /**
     * Converts the default token into TokenParams, turning the numeric token type into its decimal
     * string, e.g. type 2 becomes "2".
     */
    private TokenParams getTokenParams(ILoginModule loginModuleInner) {
        TokenInfo tokenInfo = loginModuleInner.getDefaultToken();
        return new TokenParams(tokenInfo.getToken(), String.valueOf(tokenInfo.getTokenType()));
    }

    /**
     * Prefers the client type from the WbCloud info provider and falls back to WupHelper's client
     * type when that API is not available.
     */
    private String getFinalClient(IWbCloudInfoProvider provider) {
        if (provider != null) {
            return provider.getClientType();
        } else {
            return WupHelper.getClientType();
        }
    }

    /**
     * Starts verification only when params exist and the web view is still alive with a context.
     * Otherwise it returns without calling verifyCallback, so neither success nor failure is
     * reported.
     */
    private void onStartWbCloudFaceCommon(JSONObject paramsObj, FaceVerifyCallback verifyCallback) {
        if (paramsObj != null && mWebRef.get() != null && mWebRef.get().getContext() != null) {
            IDynamicResInterceptor interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
            if (interceptor != null) {
                InterceptorCallback<Boolean> callback = new InterceptorCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        // When the interceptor answers false, verification is abandoned and
                        // verifyCallback is never called; true continues into the SDK start.
                        if (!value) {
                            L.error(TAG, "IDynamicResInterceptor goToAuth value false !!!");
                            return;
                        }

                        onStartWbCloudFaceCommonImpl(paramsObj, verifyCallback);
                    }
                };
                interceptor.goToAuth(callback, mWebRef.get().getContext());
            } else {
                // Without an interceptor service, the SDK is started directly with no auth step.
                onStartWbCloudFaceCommonImpl(paramsObj, verifyCallback);
            }
        }
    }

    /**
     * Re-checks its dependencies because the interceptor path may reach here later, by which time
     * the web view may have been collected.
     */
    private void onStartWbCloudFaceCommonImpl(JSONObject paramsObj, FaceVerifyCallback verifyCallback) {
        IWbCloudVerifyApi wbCloudVerifyApi = BaseApi.getApi(IWbCloudVerifyApi.class);
        if (wbCloudVerifyApi == null) {
            L.error(TAG, "wbCloudVerifyApi == null !!!");
            return;
        }

        IWbCloudInfoProvider api = BaseApi.getApi(IWbCloudInfoProvider.class);
        if (api != null) {
            // signKey is a static field shared by all verifications. It is refreshed from the
            // provider's licence before each start and left unchanged when the provider is
            // missing.
            FaceVerifyHelper.signKey = api.getWBLicence();
        }

        L.info(TAG, "startFaceVerify");
        ILoginModule service = ServiceCenter.getInstance().getService(ILoginModule.class);
        IHYWebView webView = mWebRef.get();
        if (webView == null) {
            L.error(TAG, "webView == null !!!");
            return;
        }
        // The SDK result is forwarded through a wrapper that skips a null verifyCallback; both
        // callers here pass a non-null one.
        wbCloudVerifyApi.startFaceVerify(webView.getContext(), service.getUid(), paramsObj, new FaceVerifyCallback() {
            @Override
            public void onFailed(String err, int code) {
                if (verifyCallback != null) {
                    verifyCallback.onFailed(err, code);
                }
            }

            @Override
            public void onVerifySuccess(String token) {
                if (verifyCallback != null) {
                    verifyCallback.onVerifySuccess(token);
                }
            }
        });
    }

    /*
     * 普通js回调
     */
    final void jsCallback(String methodName, String params, String capIndex) {
        L.info(TAG, "jsCallWeb=>funcName:%s , param:%s", methodName, params);
        // capIndex is the page's callback function name, and params is inserted raw as its
        // argument, so params must be a valid JavaScript expression. For example, capIndex "cb"
        // with params {"a":1} gives javascript:cb({"a":1}). methodName is only used in the log.
        String url = String.format("javascript:%s(%s)", capIndex, params);

        // Nothing is delivered if the web view has been collected, and no error is raised.
        if (mWebRef != null && mWebRef.get() != null) {
            mWebRef.get().loadUrl(url);
        }
    }

    /*
     * js统一回调
     */
    private void jsCallWeb(String methodName, String params) {
        // params may carry tokens, so only the function name is logged
        L.info(TAG, "jsCallWeb=>funcName:%s", methodName);

        // The method name is quoted and params is inserted raw: getH5Info with {"x":1} becomes
        // javascript:unifiedResultToWeb('getH5Info',{"x":1}).
        String url = String.format("javascript:unifiedResultToWeb('%s',%s)", methodName, params);

        if (mWebRef != null && mWebRef.get() != null) {
            mWebRef.get().loadUrl(url);
        }
    }

    /*
     * 返回通用参数
     */
    private void onGetComnParam() {
        L.info(TAG, "onGetComnParam...");
        String appId = LoginApi.getHyAppId();
        String versionName = WupHelper.getVersion();
        String secret = LoginApi.getHyAppKey();
        // appSign is the MD5 of appId, version and app key joined with no separator; e.g. "a",
        // "1.0" and "k" hash the text "a1.0k". The key itself is not put into the reply.
        String md5 = Md5Utils2.md5Safe(appId + versionName + secret);
        JSONObject json = new JSONObject();
        try {
            json.put("returnCode", 0);
            json.put("passport", LoginApi.getPassport());
            json.put("uid", LoginApi.getUid());
            json.put("uri", 0);
            json.put("version", versionName);
            // Each call gets a fresh random UUID as its context value.
            json.put("context", UUID.randomUUID());
            json.put("appId", appId);
            json.put("lcid", "2052");  //中文，中国
            json.put("byPass", LoginApi.getHyUdbByPass());
            json.put("timestamp", System.currentTimeMillis());
            json.put("terminalType", 1); //1-android
            json.put("appSign", md5);
            json.put("deviceId", "");
            json.put("wupData", LoginApi.getH5Info());
            json.put("client_ua", LoginApi.getHyClientType());
            json.put("deviceData", SystemInfoUtils.getBrand() + "," + SystemInfoUtils.getModel() + "," + Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallWeb("getComnParam", json.toString());
    }

    /*
     * 返回android端的已登录的token
     */
    private void onGetLoginedToken() {
        JSONObject json = new JSONObject();

        try {
            json.put("returnCode", 0);
            TokenInfo tokenInfo = LoginApi.getDefaultToken();
            json.put("etokType", tokenInfo.getTokenType());
            json.put("sToken", tokenInfo.getToken());

            // The log shows only the uid and token type, not the token itself.
            L.info(TAG, "onGetLoginedToken... %d %d", tokenInfo.getUid(), tokenInfo.getTokenType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallWeb("getLoginedToken", json.toString());
    }

    /*
     * 向前端返回绑定手机号要使用的参数
     */
    private void onGetBindMobileParam() {
        L.info(TAG, "onGetBindMobileParam...");
        JSONObject json = new JSONObject();
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        try {
            json.put("appid", 5582);
            json.put("ticket", tokenInfo.getToken());
            json.put("ticketType", tokenInfo.getTokenType());
            json.put("ticketAppid", LoginApi.getUdbVerifyAppId());
            json.put("yyuid", LoginApi.getUid());
            json.put("deviceId", "");
            // Uses WupHelper's client type directly, without the WbCloud provider override that
            // getFinalClient applies.
            json.put("from", WupHelper.getClientType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsCallWeb("getBindMobileParam", json.toString());
    }

    /*
     * 向H5端返回当前H5端所使用的业务端参数
     */
    private void getH5Info() {
        L.info(TAG, "getH5Info...");
        // The H5 info string is passed unquoted as the params argument, so it must already be a
        // JavaScript expression such as a JSON object.
        jsCallWeb("getH5Info", LoginApi.getH5Info());
    }

    private void getH5InfoEx() {
        L.info(TAG, "getH5InfoEx...");
        // Same delivery as getH5Info, using the extended H5 info string.
        jsCallWeb("getH5InfoEx", LoginApi.getH5InfoEx());
    }
}
