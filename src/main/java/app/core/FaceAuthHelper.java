/*
 * Runs a face verification for a web page. It requests verification input for the logged-in uid,
 * waits for a resource check, and initialises the face SDK. Once the SDK's login succeeds it
 * starts the verification, posts the pass/fail result to a report URL and reloads the WebView with
 * a result page. The missing-input, SDK-login-failure and finished-verification paths all end in
 * sendResultToServer, which then calls notifyWebView; a failed resource check ends silently. No
 * state is held: the view, the input data and its orderNo travel through the nested callbacks.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.auth.helper.AuthWebParams;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.IHYWebView;
import com.hysdkproxy.LoginProxy;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import java.util.List;
import java.util.Map;

/**
 * 人脸核身辅助：拉起人脸 SDK，向服务端上报结果，并把结果回传给 WebView。
 * <p>
 * 流程：startWzAuth → initSdk → 登录回调 → startVerification → sendResultToServer → notifyWebView
 */
public final class FaceAuthHelper {

    // ── 供回调使用的转发方法 ──

    public static String buildWebUrl(IHYWebView webView, int sceneId) {
        // Besides building the URL this blanks the current page, because loadPageUrl loads
        // about:blank before returning.
        return loadPageUrl(webView, sceneId);
    }

    /**
     * Called from the SDK login-success callback in startWzAuth; it only delegates.
     */
    public static void startVerification(IHYWebView webView, WbCloudFaceVerifySdk.InputData inputData) {
        launchFaceVerify(webView, inputData);
    }

    public static void reportResult(IHYWebView webView, boolean passed, String errorMsg, String orderNo) {
        sendResultToServer(webView, passed, errorMsg, orderNo);
    }

    // ─── Authentication result → server ──────────────────
    public static void sendResultToServer(IHYWebView view, boolean passed, String error, String orderNo) {
        // The login proxy's H5 info goes into the report as wupData, next to the uid of the
        // current login.
        String h5Info = LoginProxy.getInstance().getH5Info();
        JSONObject json = new JSONObject();
        MapUtils.put(json, "uid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        MapUtils.put(json, "type", 5);
        MapUtils.put(json, "wupData", h5Info);
        // passed is sent as the string "true" or "false", not as a JSON boolean.
        MapUtils.put(json, "passed", String.valueOf(passed));
        MapUtils.put(json, "schema", "adr");
        MapUtils.put(json, "orderNo", orderNo);

        HttpClient.RequestParams params = new HttpClient.RequestParams();
        // getBytes() uses the platform default charset, which on Android is UTF-8, matching the
        // declared content type.
        params.putBody(json.toString().getBytes());
        params.setBodyContentType("application/json;charset=utf-8");
        KLog.info("AuthHelper", "getCertificateParams, passed=" + passed);

        // The post is asynchronous and both handlers only log, so the report's outcome never
        // changes what the page shows.
        HttpClient.post(AuthWebParams.getReportStatusUrl(), params, new HttpClient.HttpHandler() {
            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] body, Exception exception) {
                KLog.info("AuthHelper", "getCertificateParams onFailure %d", statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body) {
                KLog.info("AuthHelper", "getCertificateParams success %d, %s", statusCode, new String(body));
            }
        });

        // The page is updated as soon as the post is queued, without waiting for the server's
        // answer, so the user sees the result even if the report fails.
        notifyWebView(view, passed, error);
    }

    // ─── Face SDK start ──────────────────
    public static void launchFaceVerify(IHYWebView view, WbCloudFaceVerifySdk.InputData inputData) {
        // The SDK needs an Activity, which is taken from the WebView's context.
        Activity activity = AppUtils3.getActivity(view.getContext());
        // Each result is reported once. Null result data is a failure with no error text. An
        // unsuccessful result is a failure with the SDK error description, or empty text if there
        // is no error object. Success carries no error text.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, resultData -> {
            if (resultData != null) {
                if (!resultData.isSuccess()) {
                    // Failed result — log detail + notify web
                    WbFaceError error = resultData.getError();
                    if (error != null) {
                        String domain = error.getDomain();
                        String desc = error.getDesc();
                        String reason = error.getReason();
                        String message = "face fail！domain=" + domain + " ;code= " + error.getCode() + " ;desc=" + desc + ";reason=" + reason;
                        // Compare-server failures log the live rate and similarity scores instead
                        // of the generic error line.
                        if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                            KLog.info("AuthHelper", "compare fail，liveRate=" + resultData.getLiveRate() + "; similarity=" + resultData.getSimilarity());
                        } else {
                            KLog.info("AuthHelper", message);
                        }
                    } else {
                        KLog.error("AuthHelper", "sdk return the error message is null");
                    }
                    sendResultToServer(view, false, error != null ? error.getDesc() : "", inputData.orderNo);
                } else {
                    // Success result — log detail + send to server
                    String detail = "face success: detail message->liveRate=" + resultData.getLiveRate() + "; similarity=" + resultData.getSimilarity();
                    KLog.info("AuthHelper", detail);
                    sendResultToServer(view, true, null, inputData.orderNo);
                }
            } else {
                KLog.error("AuthHelper", "sdk return the error message is null");
                sendResultToServer(view, false, null, inputData.orderNo);
            }
        });
    }

    // ─── Web page URL + clear blank ──────────────────
    public static String loadPageUrl(IHYWebView view, int sceneId) {
        String url = "";
        // Only a KiwiWebView exposes getPureUrl; for any other view the returned URL stays the
        // empty string set above.
        if (view instanceof KiwiWebView) {
            url = AuthWebUrlBuilder.buildCreditUrl(((KiwiWebView) view).getPureUrl(), sceneId);
        }
        // The page is blanked after its pure URL was read, whatever the view type.
        view.loadUrl("about:blank");
        return url;
    }

    // ─── Result → web page ──────────────────
    public static void notifyWebView(IHYWebView webView, boolean passed, String error) {
        // A null view only logs; nothing is loaded.
        if (webView == null) {
            KLog.info("AuthHelper", "resultToWebClient webview is null");
        } else {
            // WebView loads must run on the main thread, but this is reached from SDK and request
            // callbacks, so the reload is posted there.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        // sceneId is 0 for a pass and 1 for a failure; for example passed=false
                        // leads to buildCreditUrl(pureUrl, 1).
                        int sceneId = !passed ? 1 : 0;
                        // buildWebUrl blanks the page first, so the result URL is loaded over
                        // about:blank.
                        String url = FaceAuthHelper.buildWebUrl(webView, sceneId);
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

    /**
     * The face SDK's start options for a verification of inputData: the success page, the dark
     * colour mode and an uploaded video compared against the ID card.
     */
    public static Bundle faceSdkParams(WbCloudFaceVerifySdk.InputData inputData) {
        Bundle bundle = new Bundle();
        // The verification input itself travels to initSdk inside the bundle under the "inputData"
        // key.
        bundle.putSerializable("inputData", inputData);
        bundle.putBoolean("showSuccessPage", true);
        bundle.putString("colorMode", "black");
        bundle.putBoolean("videoUpload", true);
        bundle.putBoolean("videoCheck", false);
        bundle.putString("compareType", "idCard");
        return bundle;
    }

    // ─── Auth entry ──────────────────
    public static void startWzAuth(IHYWebView view, JSONObject json) {
        // With a null view nothing starts and nothing is reported.
        if (view != null) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            KLog.info("AuthHelper", "doWzAuth uid " + uid);

            // requestFaceId hands its result to this lambda; a null inputData means no usable
            // verification input came back for this json and uid.
            AuthWebParams.requestFaceId(json, uid, "YOUR_FACE_VERIFY_LICENCE", inputData -> {
                if (inputData == null) {
                    ToastUtil.showToast("信息不匹配，请检查后再试");
                    KLog.error("AuthHelper", "inputData is null !!!");
                    // Without inputData there is no orderNo, so the failure is reported with an
                    // empty one.
                    sendResultToServer(view, false, "inputData is null !!!", "");
                } else {
                    Bundle bundle = faceSdkParams(inputData);

                    // Only a true result continues; on false the flow stops here with no report
                    // and no page update.
                    ServiceCenter2.getService(IDynamicResInterceptor.class).goToAuth(result -> {
                        if (result) {
                            // SDK ready — now init SDK with login flow
                            Activity activity = AppUtils3.getActivity(view.getContext());
                            // initSdk finishes through this listener: login success starts the
                            // verification, login failure reports a failure with the SDK
                            // description.
                            WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, new WbCloudFaceVerifyLoginListener() {
                                @Override
                                public void onLoginFailed(WbFaceError error) {
                                    KLog.info("AuthHelper", "onLoginFailed!");
                                    String message;
                                    if (error != null) {
                                        KLog.info("AuthHelper", "onLoginFailed! domain=" + error.getDomain() + " ;code= " + error.getCode() +
                                                " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                                        // Parameter-domain errors get their own log message; the
                                        // reported text is the description either way.
                                        if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                                            message = ("face error params " + error.getDesc());
                                        } else {
                                            message = ("face login sdk fail " + error.getDesc());
                                        }
                                    } else {
                                        message = ("sdk return the error message is null");
                                    }
                                    KLog.error("AuthHelper", message);
                                    // An absent error object is reported with empty text rather
                                    // than null.
                                    FaceAuthHelper.reportResult(view, false, error != null ? error.getDesc() : "", inputData.orderNo);
                                }

                                @Override
                                public void onLoginSuccess() {
                                    KLog.info("AuthHelper", "wzAuthLogin onLoginSuccess uid" + uid);
                                    // Verification may only start after the SDK login succeeds,
                                    // which is why it is launched from here.
                                    FaceAuthHelper.startVerification(view, inputData);
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
