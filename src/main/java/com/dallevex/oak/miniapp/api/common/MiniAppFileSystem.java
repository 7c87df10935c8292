/*
 * Exposes the "MiniAppFs" React Native module, which gives mini-app JavaScript two features:
 * checking whether an offline file is ready, and picking an image and uploading it. The readiness
 * check resolves at once, and the outcome arrives later as a kOfflineFileReady event. The image
 * upload runs over several calls that share the mPromise field. uploadImg stores the promise and
 * opens the system chooser. onActivityResult, which receives results because initialize registers
 * this module as a listener, checks the picked file and calls requestPolicy. postImageToOSS then
 * posts the file. Every exit settles mPromise through the reject/resolve helpers, which also clear
 * it.
 */
package com.dallevex.oak.miniapp.api.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import app.core.CompletionCallback;
import app.core.HttpCallback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import app.core.MiniAppHostProxy;
import app.core.HyLog;
import app.core.MiniAppProvider;
import okhttp3.MultipartBody;

public class MiniAppFileSystem extends BaseMiniAppJavaModule implements ActivityEventListener {

    /**
     * Event name sent to JS with a {url} map once a checked offline file finishes, whether it
     * succeeded or failed.
     */
    public static final String EVENT_FILE_READY = "kOfflineFileReady";

    public static final String REACT_CLASS = "MiniAppFs";
    public static final String TAG = "MiniAppFs";
    /**
     * Request code that tags the chooser activity; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CODE_IMAGE = 760;
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes; a picked file must also fit within getMaxPackageSize for
     * uploadImg.
     */
    public static final long MAX_IMAGE_FILE_SIZE = 6 * 1024 * 1024;
    /**
     * Pending image-upload promise; uploadImg sets it, and the reject/resolve helpers at the end
     * of the class settle it and reset it to null.
     */
    public Promise mPromise = null;
    /**
     * Used to get the fragment that starts the chooser, so that the result comes back through
     * onActivityResult.
     */
    public final ReactInstanceManager mReactInstanceManager;

    /**
     * Client used only for the multipart upload in postImageToOSS.
     */
    public OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

    public MiniAppFileSystem(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        this.mReactInstanceManager = reactInstanceManager;

    }

    @ReactMethod
    public void checkOfflineFileReady(ReadableMap options,final Promise promise) {
        // When tryCall returns false, this method returns without touching the promise.
        if (!tryCall("extsdk.fs.offlineFileReady", promise)) {
            return;
        }

        final String url = ReactHelper.safelyParseString(options, "url", null);
        ExtMain extInfo = getExtMain();
        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        // Rejects with -1 if the url is empty or either ext record is missing.
        if(TextUtils.isEmpty(url) || extInfo == null || extComEndpoint == null){
            ReactPromiseUtils.reject(promise, -1, "url or ext info is null");
            return;
        }
        final boolean willExecComplete = MiniAppProvider.getResourceManager().checkFileReadyAsync(extInfo, extComEndpoint, url, new CompletionCallback()   {
            @Override
            public void onCompleted() {
                HyLog.debugTag(TAG, "onCompleted %s", url);
                WritableMap params = Arguments.createMap();
                params.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, params);
            }

            @Override
            public void onFailure() {
                HyLog.debugTag(TAG, "onFailure %s", url);
                WritableMap params = Arguments.createMap();
                params.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, params);
            }
        });

        ReactPromiseUtils.resolve(promise, willExecComplete);
    }

    @Override
    public void dispatchEvent(String eventName, Object data) {
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, data);
    }

    @Override
    public void initialize() {
        super.initialize();
        // This registration lets onActivityResult receive the chooser result;
        // onCatalystInstanceDestroy removes it.
        getReactApplicationContext().addActivityEventListener(this);

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactLog.debug(TAG, "onActivityResult requestCode=%d,resultCode=%s", requestCode, resultCode);
        if (REQUEST_CODE_IMAGE == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                HyLog.errorTag(TAG, "resultCode is not ok");
                rejectImagePromise("request failed, resultCode = " + resultCode);
                return;
            }

            if (data == null || data.getData() == null) {
                HyLog.errorTag(TAG, "can not find file data");
                rejectImagePromise("not exists");
                return;
            }

            String path;
            try {
                // getPath can throw; the exception is passed on through a 9014 rejection.
                path = MediaUtility.getPath(getReactApplicationContext(), data.getData());
            } catch (Exception e) {
                rejectImagePromise(9014, e.getMessage(), e);
                return;
            }
            if (path == null) {
                rejectImagePromise("file path is null");
                return;
            }
            HyLog.debugTag(TAG, "get file uri %s", path);
            try {
                File file = new File(path);
                long fileSize = file.length();
                HyLog.debugTag(TAG, "file size=%d", fileSize);
                // Example: a 7,000,000-byte file is over 6,291,456, so it is rejected as "file too
                // large" even if the package limit is higher.
                if (fileSize > MAX_IMAGE_FILE_SIZE || fileSize > getMaxPackageSize("extsdk.fs.uploadImg")) {
                    rejectImagePromise("file too large");
                    return;
                }
            } catch (Exception e) {
                HyLog.errorTag(TAG, "%s", e);
                rejectImagePromise("file may too large");
                return;
            }
            //获取oss策略
            final String finalPath = path;
            // The upload starts only from onSuccess, so the policy must be fetched before the file
            // is posted.
            requestPolicy(new OnPolicyListener() {
                @Override
                public void onError(Throwable throwable) {
                    HyLog.errorTag(TAG, "requestPolicy failed %s", throwable);
                    rejectImagePromise(9014, "request policy failed", throwable);
                }

                @Override
                public void onSuccess(GetPicUploadPolicyResp rsp) {
                    // The policy response carries upload credentials, so it is not logged.
                    HyLog.debugTag(TAG, "requestPolicy success");
                    // Uploads only when res is 0; otherwise rejects with the server msg, or with
                    // "unknown" if rsp or its response is null.
                    if (rsp != null && rsp.response != null && rsp.response.res == 0) {
                        postImageToOSS(rsp, finalPath);
                    } else {
                        rejectImagePromise(rsp == null || rsp.response == null ? "unknown" : rsp.response.msg);
                    }
                }
            });
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Rejects any pending image promise with "timeout" so that JS is not left waiting after
        // teardown.
        getReactApplicationContext().removeActivityEventListener(this);
        rejectImagePromise("timeout");
    }

    @ReactMethod
    public void uploadImg(final Promise promise) {
        if (!tryCall("extsdk.fs.uploadImg", promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        //1.检查是否已经登陆
        if (!MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLogin().isLoggedIn()) {
            HyLog.errorTag(TAG, "not login");
            this.mPromise = promise;
            rejectImagePromise(10010, "not login");
            return;
        }
        //2.打开系统相册
        Activity activity = getCurrentActivity();
        if (activity == null) {
            this.mPromise = promise;
            rejectImagePromise(-1, "activity is null");
            return;
        }

        // If READ_EXTERNAL_STORAGE has not been granted, the call is rejected with -2; no
        // permission prompt is shown.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.mPromise = promise;
            rejectImagePromise(-2, "system READ_EXTERNAL_STORAGE permission denied");
            return;
        }

        Fragment fragment = ActivityResultHelper.get(mReactInstanceManager);
        if (fragment != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            //在Fragment中调用startActivityResult
            fragment.startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_CODE_IMAGE);
            // The promise is stored only after the chooser starts.
            this.mPromise = promise;
        } else {
            HyLog.errorTag(TAG, "can not get fragment");
            this.mPromise = promise;
            rejectImagePromise(-1, "can not get fragment");
        }
    }

    /**
     * Builds the object key from the file's MD5 string and extension, sends the policy fields and
     * the file as a multipart form to uploadHost, and settles mPromise from the JSON reply.
     */
    private void postImageToOSS(GetPicUploadPolicyResp rsp, String path) {

        // Example: "/sd/photo.jpg" gives the suffix ".jpg"; a path with no dot keeps ".png".
        int starIndex = path.lastIndexOf(".");
        String suffix = ".png";
        if (starIndex != -1) {
            suffix = path.substring(starIndex);
        } else {
            HyLog.errorTag(TAG, "file path is illegal");
        }
        String fileName = "temp" + System.currentTimeMillis();
        // With an MD5 string, the name becomes its first 16 characters plus the suffix; without
        // one, it stays "temp" plus the current milliseconds, with no suffix.
        String fileMd5 = ReactIoUtils.getMD5(new File(path));


        if (!TextUtils.isEmpty(fileMd5)) {
            fileName = fileMd5.substring(0, 16) + suffix;
        } else {
            HyLog.errorTag(TAG, "file md5 is null");
        }

        // Key = uploadDir + fileName, e.g. "img/" + "0123456789abcdef.jpg" gives
        // "img/0123456789abcdef.jpg".
        String key = String.format(Locale.US, "%s%s", rsp.uploadDir, fileName);

        HyLog.debugTag(TAG, "key=%s", key);

        HyLog.debugTag(TAG, "prepare to upload file %s", path);

        final RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM);
        // The text fields come from the policy response; the file part is added last, under the
        // same fileName used in the key.
        builder.addFormDataPart("key", key);
        builder.addFormDataPart("policy", rsp.policy);
        builder.addFormDataPart("OSSAccessKeyId", rsp.accessId);
        builder.addFormDataPart("success_action_status", "200");
        builder.addFormDataPart("callback", rsp.callback);
        builder.addFormDataPart("signature", rsp.signature);
        MultipartBody multipartBody = builder.addFormDataPart("file", fileName, body).build();

        Request.Builder httpBuilder = new Request.Builder();
        httpBuilder.url(rsp.uploadHost);
        Request request = httpBuilder.post(multipartBody).build();

        Call call = mOkHttpClient.newCall(request);
        HyLog.debugTag(TAG, "start to upload file %s", path);
        // enqueue runs the request asynchronously, so the promise is settled from OkHttp's
        // callback thread.
        call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HyLog.errorTag(TAG, "upload onFailure %s", path);
                rejectImagePromise(100201, "upload failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                HyLog.debugTag(TAG, "upload onResponse %s", path);
                // The body is parsed only on a successful status; JSON with no data object rejects
                // with its status and msg.
                if (response.isSuccessful() && response.body() != null) {
                    try {

                        String result = response.body().string();
                        HyLog.debugTag(TAG, "path=%s,response=%s", path, result);
                        // Response: {"status": ..., "msg": ..., "data": {"fileUrl": ...}}
                        JSONObject rspJson = new JSONObject(result);

                        int status = rspJson.optInt("status");
                        JSONObject data = rspJson.optJSONObject("data");
                        String msg = rspJson.optString("msg");
                        if (data == null) {
                            rejectImagePromise("status: " + status + "msg: " + msg);
                            return;
                        }
                        String fileUrl = data.optString("fileUrl");
                        WritableMap result1 = Arguments.createMap();
                        result1.putString("url", fileUrl);
                        result1.putInt("status", status);
                        result1.putString("msg", msg);
                        HyLog.debugTag(TAG, "get file url %s", fileUrl);
                        resolveImagePromise(result1);
                        return;
                    } catch (Exception e) {
                        HyLog.errorTag(TAG, "upload %s failed %s", path, e);
                    }

                }
                // Reached on a non-success status, a missing body or a parse exception; the
                // rejection carries the HTTP code.
                HyLog.errorTag(TAG, "upload file %s failed", path);
                //返回错误码
                rejectImagePromise("code: " + response.code() + "; " + response.toString());
            }
        });

    }

    /**
     * Fills the policy request from the ext ids and the host's live uid and room id; when the mini
     * app info or ext info is missing, it reports an IllegalStateException right away without a
     * network call.
     */
    private void requestPolicy(final OnPolicyListener listener) {

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        ExtMain extMain = getExtMain();
        if (miniAppInfo != null && extMain != null) {
            GetPicUploadPolicyReq req = new GetPicUploadPolicyReq();
            req.appId = extMain.authorAppId;
            req.extUuid = extMain.extUuid;
            req.pid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
            req.roomId = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getRoomId();

            NetService.getPicUploadPolicy(miniAppInfo.sHostId, req, new RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp>() {
                @Override
                public void onError(@NonNull GetPicUploadPolicyReq request, @Nullable Exception e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                }

                @Override
                public void onResponse(@NonNull GetPicUploadPolicyReq request, @NonNull GetPicUploadPolicyResp resp) {
                    if (listener != null) {
                        listener.onSuccess(resp);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(new IllegalStateException("ext info is null"));
            }
        }

    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }


    /**
     * Callback for requestPolicy; the listener in onActivityResult either uploads or rejects.
     */
    public interface OnPolicyListener {
        void onError(Throwable throwable);

        void onSuccess(GetPicUploadPolicyResp rsp);
    }

    /**
     * Each helper settles mPromise and then sets it to null; this one-argument form rejects with
     * code 9014.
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

    /**
     * Success counterpart of the reject helpers; it also clears mPromise.
     */
    private void resolveImagePromise(Object object) {
        ReactPromiseUtils.resolve(mPromise, object);
        mPromise = null;

    }

}
