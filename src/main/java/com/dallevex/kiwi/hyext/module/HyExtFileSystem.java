/*
 * A React Native module, exposed to JS as "HYExtFs", that lets a JS caller pick an image and
 * upload it. uploadImg checks access and login, opens a system image chooser from the host
 * fragment and keeps the caller's promise in mPromise. onActivityResult turns the chosen Uri into
 * a file path and checks the file size. It then requests an upload policy from the backend and
 * posts the file as a multipart form to the policy's upload host. The form response resolves or
 * rejects that same promise. Each resolve and reject helper clears mPromise. The module listens
 * for activity results only between initialize and onCatalystInstanceDestroy.
 */
package com.dallevex.kiwi.hyext.module;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.HUYA.ExtMain;
import com.duowan.HUYA.GetPicUploadPolicyReq;
import com.duowan.HUYA.GetPicUploadPolicyResp;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.MediaUtility;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.kiwi.hyext.base.BaseHyExtModule;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import ryxq.DataRequest;
import ryxq.FileUtil;
import ryxq.FragmentUtil;
import ryxq.Logger;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import app.core.ServiceCenter2;

public class HyExtFileSystem extends BaseHyExtModule implements ActivityEventListener {
    private static final String TAG = "HyExtFileSystem";
    private static final String REACT_CLASS = "HYExtFs";
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so results for other
     * requests are ignored here.
     */
    private static final int REQUEST_CODE_IMAGE = 760;
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes. A file must also stay within the per-API limit from
     * getMaxPackageSize, so the smaller of the two limits decides.
     */
    private static final long MAX_IMAGE_FILE_SIZE = 6 * 1024 * 1024;

    private final ReactInstanceManager mReactInstanceManager;
    /**
     * Holds at most one pending upload promise. A new uploadImg call overwrites it, and every
     * helper below sets it back to null after settling it.
     */
    private Promise mPromise = null;
    /**
     * Used only for the form upload; the policy request goes through DataRequest instead.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .build();

    public HyExtFileSystem(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Without this registration the chooser result would never reach onActivityResult.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().removeActivityEventListener(this);
        // Rejects any upload still in flight with "timeout" so the JS caller is not left waiting
        // after the React instance is gone.
        rejectImagePromise("timeout");
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactLog.info(TAG, "onActivityResult requestCode=%d,resultCode=%s", requestCode, resultCode);
        // Results with other request codes are ignored, which leaves mPromise untouched.
        if (REQUEST_CODE_IMAGE == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Logger.e(TAG, "resultCode is not ok");
                rejectImagePromise("request failed, resultCode = " + resultCode);
            } else if (data != null && data.getData() != null) {
                final String filePath = MediaUtility.getPath(getReactApplicationContext(), data.getData());
                Logger.e(TAG, "get file uri %s", filePath);
                try {
                    // The try also covers a null path, because new File(null) throws
                    // NullPointerException. That case is rejected as "file may too large".
                    long fileLength = new File(filePath).length();
                    Logger.d(TAG, "file size=%d", fileLength);
                    // Example: a 7 MB file (7,340,032 bytes) exceeds 6,291,456 and is rejected,
                    // even if the API limit is higher.
                    if (fileLength > MAX_IMAGE_FILE_SIZE || fileLength > getMaxPackageSize("hyExt.fs.uploadImg")) {
                        rejectImagePromise("file too large");
                        return;
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "%s", e);
                    rejectImagePromise("file may too large");
                    return;
                }

                requestPolicy(new RequestPolicyCallback() {
                    @Override
                    public void onSuccess(GetPicUploadPolicyResp response) {
                        Logger.d(TAG, "requestPolicy success \n%s", response);
                        // A res of 0 counts as success. Any other value rejects with the server's
                        // msg, or with "unknown" when the response or its inner response is null.
                        if (response != null && response.response != null && response.response.res == 0) {
                            postImageToOSS(response, filePath);
                        } else {
                            String message = "unknown";
                            if (response != null && response.response != null) {
                                message = response.response.msg;
                            }
                            rejectImagePromise(message);
                        }
                    }

                    @Override
                    public void onFailure2(Throwable cause) {
                        Logger.e(TAG, "requestPolicy failed %s", cause);
                        rejectImagePromise(9014, "request policy failed", cause);
                    }
                });
            } else {
                Logger.e(TAG, "can not find file data");
                rejectImagePromise("not exists");
            }
        }
    }

    /**
     * Builds the policy request from the ext info (author app id, ext uuid) and the current live
     * room (presenter uid, room id), runs it asynchronously and forwards the outcome to callback.
     * When no ext info exists it fails at once with an IllegalStateException and sends no request.
     */
    private void requestPolicy(final RequestPolicyCallback callback) {
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            if (callback != null) {
                callback.onFailure2(new IllegalStateException("ext info is null"));
            }
            return;
        }

        GetPicUploadPolicyReq request = new GetPicUploadPolicyReq();
        request.setAuthorAppId(extInfo.authorAppId);
        request.setExtUuid(extInfo.extUuid);
        request.setPresenterUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        // The room id is narrowed to int to fit the request field.
        request.setRoomId((int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid());

        new DataRequest.Task<GetPicUploadPolicyResp>(request) {

            @Override
            public void onResponse(GetPicUploadPolicyResp response, boolean fromCache) {
                // The super calls keep DataRequest.Task's own handling before the result is
                // forwarded.
                super.onResponse(response, fromCache);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                if (callback != null) {
                    callback.onFailure2(e);
                }
            }
        }.execute();

    }

    private void postImageToOSS(GetPicUploadPolicyResp resp, @NonNull final String filePath) {
        // Falls back to .png when the file name has no dot.
        String suffix = ".png";
        // A dot before the last separator belongs to a directory name and is not used as the
        // suffix.
        int idx = filePath.lastIndexOf(".");
        if (idx > filePath.lastIndexOf(File.separatorChar)) {
            suffix = filePath.substring(idx);
        } else {
            Logger.e(TAG, "file path is illegal");
        }

        // Example: for "/sdcard/a.jpg", with an md5 starting "0123456789abcdef", the name becomes
        // "0123456789abcdef.jpg". If the md5 is empty, the name stays "temp" plus the current
        // millis and has no suffix.
        String fileName = "temp" + System.currentTimeMillis();
        String md5 = FileUtil.md5(new File(filePath));
        if (!TextUtils.isEmpty(md5)) {
            fileName = md5.substring(0, 16) + suffix;
        } else {
            Logger.e(TAG, "file md5 is null");
        }

        // The object key is the policy's upload directory followed directly by the file name, so
        // uploadDir must carry its own trailing separator if one is wanted.
        final String key = String.format(Locale.US, "%s%s", resp.uploadDir, fileName);
        Logger.d(TAG, "key=%s", key);
        Logger.d(TAG, "prepare to upload file %s", filePath);

        RequestBody body = RequestBody.create(MediaType.parse("image/*"), new java.io.File(filePath));
        // The policy, OSSAccessKeyId, signature and callback values all come from the policy
        // response and authorize this single upload. The file part is added after them.
        RequestBody postBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", resp.policy)
                .addFormDataPart("OSSAccessKeyId", resp.accessId)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("callback", resp.callback)
                .addFormDataPart("signature", resp.signature)
                .addFormDataPart("file", fileName, body)
                .build();

        Request request = new Request.Builder()
                .url(resp.uploadHost)
                .post(postBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        Logger.d(TAG, "start to upload file %s", filePath);
        // enqueue returns at once. Both callbacks run on OkHttp's background thread, so the
        // promise is settled off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.e(TAG, "upload onFailure %s", filePath);
                rejectImagePromise(100201, "upload failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Logger.d(TAG, "upload onResponse %s", filePath);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseBody = response.body().string();
                        Logger.d(TAG, "path=%s,response=%s", filePath, responseBody);
                        JSONObject responseObj = new JSONObject(responseBody);
                        int status = responseObj.optInt("status");
                        JSONObject dataObj = responseObj.optJSONObject("data");
                        String message = responseObj.optString("msg");
                        if (dataObj == null) {
                            // Example: status 1 with msg "x" gives the message "status: 1msg: x".
                            rejectImagePromise("status: " + status + "msg: " + message);
                            return;
                        }

                        String url = dataObj.optString("fileUrl");

                        WritableMap resultMap = Arguments.createMap();
                        resultMap.putString("url", url);
                        resultMap.putInt("status", status);
                        resultMap.putString("msg", message);
                        Logger.d(TAG, "get file url %s", url);
                        resolveImagePromise(resultMap);
                        return;
                    } catch (Exception e) {
                        Logger.e(TAG, "upload %s failed %s", filePath, e);
                    }
                }
                Logger.e(TAG, "upload file %s failed", filePath);
                // On the success path string() has already consumed and closed the body. Here it
                // is closed explicitly before rejecting.
                if (response.body() != null) {
                    response.body().close();
                }
                rejectImagePromise("code: " + response.code() + "; " + response.toString());
            }
        });

    }


    @ReactMethod
    public void uploadImg(Promise promise) {
        // When tryCall returns false the method stops here without storing the promise.
        if (!tryCall("hyExt.fs.uploadImg", promise)) {
            return;
        }
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            Logger.e(TAG, "not login");
            // The promise is stored first because rejectImagePromise rejects mPromise, not the
            // parameter.
            mPromise = promise;
            rejectImagePromise(10010, "not login");
            return;
        }

        Fragment fragment = FragmentUtil.getFragment(mReactInstanceManager);
        if (fragment != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // The promise is stored after launching the chooser; if no fragment is found the
            // promise is rejected at once.
            fragment.startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_CODE_IMAGE);
            mPromise = promise;
        } else {
            Logger.e(TAG, "can not get fragment");
            // This rejects the parameter directly; mPromise keeps whatever it held before.
            ReactPromiseUtils.reject(promise, 9014, "can not get fragment");
        }
    }

    private void resolveImagePromise(Object ret) {
        ReactPromiseUtils.resolve(mPromise, ret);
        mPromise = null;
    }

    /**
     * Uses the default error code 9014; the overloads below take an explicit code and optionally a
     * cause.
     */
    private void rejectImagePromise(String message) {
        ReactPromiseUtils.reject(mPromise, 9014, message);
        mPromise = null;
    }

    private void rejectImagePromise(int code, String message) {
        ReactPromiseUtils.reject(mPromise, code, message);
        mPromise = null;
    }

    private void rejectImagePromise(int code, String message, Throwable throwable) {
        ReactPromiseUtils.reject(mPromise, code, message, throwable);
        mPromise = null;
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }


    /**
     * Bridges the policy request into the upload flow. onFailure2 receives both DataException from
     * the request and the IllegalStateException raised when ext info is missing.
     */
    interface RequestPolicyCallback {
        void onSuccess(GetPicUploadPolicyResp response);

        void onFailure2(Throwable cause);
    }

}
