/*
 * Helpers for web-based face verification. requestFaceId reads order and identity fields from a
 * web action and posts them as JSON to the face-id endpoint on a background thread. It then parses
 * the reply and hands verify input data to DataResultCallback through notifyResultOnMainThread, so
 * callbacks run on the main thread. The other two methods build URLs: one appends a hide-share
 * flag, and one picks the report-status address by environment.
 */
package com.duowan.kiwi.base.auth.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.json.JSONException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.core.MapUtils;

public class AuthWebParams {

    /**
     * The append flag picks the separator: true starts a query and false extends one. For example,
     * "page" with true gives "page?hideShareButton=1", and with false gives
     * "page&hideShareButton=1". An empty or null url returns null.
     */
    public static String appendHideShareButton(String url, boolean append) {

        if (TextUtils.isEmpty(url))
            return null;

        final StringBuilder sb = new StringBuilder();
        sb.append(url).append(append ? "?" : "&").append("hideShareButton=1");
        return sb.toString();
    }

    /**
     * Posts the result to the main thread so the callback may do UI work. The callback must be
     * non-null, and inputData is null on failure.
     */
    public static void notifyResultOnMainThread(final DataResultCallback callback, final WbCloudFaceVerifySdk.InputData inputData) {

        ThreadUtils.runOnMainThread(() -> {
            callback.onResult(inputData);
        });
    }

    // Requests a faceId for the given order in the background and delivers the verify input data on the main thread
    public static void requestFaceId(final JSONObject webAction, final long uid, final String ref,final DataResultCallback callback) {

        // Without a callback there is nowhere to report, so the method returns without starting
        // any request.
        if (callback == null)
            return;

        // A missing web action is still answered, with null, so the caller is not left waiting.
        if (webAction == null) {
            notifyResultOnMainThread(callback, null);
            return;
        }

        final String sSign = webAction.getString("sSign");
        final String nonce = webAction.getString("nonce");
        final String orderNo = webAction.getString("orderNo");
        final String wbAppId = webAction.getString("wbAppId");
        final String name = webAction.getString("name");
        final String idNum = webAction.getString("idNum");

        // orderNo is concatenated into the query string as is, and it is also sent in the body.
        final String url = "https://miniprogram-kyc.tencentcloudapi.com/api/server/getfaceid?orderNo=" + orderNo;

        final JSONObject jsonObject = new JSONObject();

        MapUtils.put(jsonObject, "webankAppId", wbAppId);
        MapUtils.put(jsonObject, "orderNo", orderNo);
        MapUtils.put(jsonObject, "name", name);
        MapUtils.put(jsonObject, "idNo", idNum);
        MapUtils.put(jsonObject, "userId", uid);
        MapUtils.put(jsonObject, "sourcePhotoType", 1);
        MapUtils.put(jsonObject, "version", "1.0.0");
        MapUtils.put(jsonObject, "sign", sSign);
        MapUtils.put(jsonObject, "nonce", nonce);

        // Network I/O runs off the main thread. From here, each handled failure (I/O error,
        // non-2xx status, unreadable body, unparsable JSON, nonzero code) reports null on the main
        // thread.
        ThreadUtils.runAsync(() -> {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Request request = builder.post(body).build();

            Response response = null;
            try {
                response = new OkHttpClient.Builder().build().newCall(request).execute();
            } catch (IOException e) {
                KLog.error("AuthWebParams", "getFaceId error " + e.getMessage());
            }

            if (response == null) {
                notifyResultOnMainThread(callback, null);
                return;
            }

            if (!response.isSuccessful()) {
                KLog.error("AuthWebParams", "getFaceId http error code=" + response.code() + ", msg=" + response.message());
                response.close();
                notifyResultOnMainThread(callback, null);
                return;
            }

            String content = null;
            try {
                content = new String(response.body().bytes());
            } catch (IOException e) {
                KLog.error("AuthWebParams", "getFaceId read response error " + e.getMessage());
            }

            if (content == null) {
                KLog.error("AuthWebParams", "getFaceId error response body null");
                notifyResultOnMainThread(callback, null);
                return;
            }

            final String faceid;

            try {
                org.json.JSONObject result = new org.json.JSONObject(content);
                String code = result.optString("code");
                String msg = result.optString("msg");
                // Only a code of exactly "0" counts as success. getJSONObject throws JSONException
                // when "result" is absent, and that case lands in the catch below.
                if (!TextUtils.isEmpty(code) && code.equals("0")) {
                    org.json.JSONObject jsonObj = result.getJSONObject("result");
                    if (jsonObj != null) {
                        // When faceId is missing, optString yields an empty string rather than
                        // null, so that case still goes on to build input data.
                        faceid = jsonObj.optString("faceId");
                        if (ArkValue.debuggable())
                            KLog.debug("AuthWebParams", "getFaceid=" + faceid);
                    } else {
                        faceid = null;
                    }
                } else {
                    KLog.error("AuthWebParams", "getFaceId error, code=" + code + ",msg=" + msg);
                    faceid = null;
                }
            } catch (JSONException e) {
                KLog.error("AuthWebParams", "getFaceId parse response error  " + e.getMessage() + ", body=" + content);
                notifyResultOnMainThread(callback, null);
                return;
            }

            if (faceid != null) {
                // Order, app id, version, nonce and sign are read again from webAction. The uid
                // becomes its decimal string, and GRADE mode plus ref are passed through.
                WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceid,
                        webAction.getString("orderNo"),
                        webAction.getString("wbAppId"),
                        webAction.getString("version"),
                        webAction.getString("nonce"),
                        String.valueOf(uid),
                        webAction.getString("sign"),
                        FaceVerifyStatus.Mode.GRADE,
                        ref);
                notifyResultOnMainThread(callback, inputData);
            } else {
                notifyResultOnMainThread(callback, null);
            }
        });
    }

    public static String getReportStatusUrl() {

        // Picks the test host when the app runs in the test environment, and the production host
        // otherwise.
        if (ArkValue.isTestEnv()) {
            return "https://auth-test.example/web/rname/reportStatus";
        } else {
            return "https://auth.example/web/rname/reportStatus";
        }
    }

    /**
     * Receives the built InputData on success, or null on any reported failure, on the main
     * thread.
     */
    public interface DataResultCallback {
        void onResult(WbCloudFaceVerifySdk.InputData inputData);
    }

}
