/*
 * React Native module through which a hosted extension checks, removes and downloads resources and
 * uploads a picked image. The resource calls check the extension info and the invoke right, then
 * pass the parsed fields and the promise to the IReactAIService from ServiceCenter, which settles
 * that promise. For images, uploadImg asks for storage permission and opens a portrait or
 * landscape photo selector. Its listener hands the chosen path to doPicUpload, which checks the
 * size right and fetches an upload policy through getPicUploadPolicy. uploadFile then posts a
 * hand-built multipart body to the policy's host and resolves the promise with the returned file
 * URL. The one Promise object is passed down through each asynchronous step.
 */
package com.dallevex.live.hyext.module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.NoProguard;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.http.StringEasyHandler;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.ExtCapabilityUIWupFunction;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.live.rn.ui.photo.ui.LandPhotoSelectorFragment;
import com.dallevex.live.rn.ui.photo.ui.PortPhotoSelectorFragment;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.live.ui.BaseFragmentActivity;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.permissions.Action;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.core.LogUtil3;
import app.core.Md5Utils2;
import app.core.PermissionFacade;
import app.core.PromiseErrors;
import app.core.ServiceCenter;
import app.core.ToastUtil3;

/**
 * JavaScript reaches the module by the name getName returns, which differs in case from TAG; TAG
 * is also the log tag. As an activity-result callback it gets the promise back as the opaque
 * object argument.
 */
@ReactModule(name = HyExtFs.TAG)
public class HyExtFs extends BaseHyExtModule implements BaseFragmentActivity.IActivityResultCallback {

    public static final String TAG = "HyExtFs";

    public HyExtFs(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return "HYExtFs";
    }

    @ReactMethod
    public void isResExists(ReadableMap data, final Promise promise) {
        // 判空等
        ExtMain extMain = getExtInfo();
        // A missing extension or a null map is rejected as an invalid parameter before the
        // permission check runs.
        if ( extMain == null || data == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // canInvoke is given the promise, and on a false result this method returns without doing
        // anything more.
        if (!canInvoke("hyExt.fs.isResExists", promise)) {
            return;
        }

        // Absent keys fall back to the given defaults: empty strings, unzip true and pathType 0.
        String md5 = ReactHelper.safelyParseString(data, "md5", "");
        String url = ReactHelper.safelyParseString(data, "url", "");
        String fileName = ReactHelper.safelyParseString(data, "fileName", "");
        Boolean isNeedUnzip = ReactHelper.safelyParseBoolean(data, "unzip", true);
        int pathType = ReactHelper.safelyParseInt(data, "pathType", 0);
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (reactAIService != null) {
            // The service settles the promise; this module does not resolve it itself.
            reactAIService.isResExists(promise, url, md5, isNeedUnzip, pathType, fileName);
        }
    }

    @ReactMethod
    public void removeRes(ReadableMap data, final Promise promise) {
        // 判空等
        ExtMain extMain = getExtInfo();
        if ( extMain == null || data == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // Removal uses the same two guards as isResExists, and only the md5 key is read to pick
        // the resource.
        if (!canInvoke("hyExt.fs.removeRes", promise)) {
            return;
        }
        String md5 = ReactHelper.safelyParseString(data, "md5", "");
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (reactAIService != null) {
            reactAIService.removeRes(promise, md5);
        }

    }



    /**
     * Each array entry is forwarded as its own service call, and all calls share one promise and
     * the extension uuid. For example, two entries give two downloadBatchRes calls with the same
     * promise. Unlike isResExists, unzip defaults to false here.
     */
    @ReactMethod
    public void downloadBatchRes(ReadableArray params, Promise promise) {
        // 判空等
        ExtMain extMain = getExtInfo();
        String uuid = getUuid();
        // An empty array is rejected the same way as a null one.
        if ( extMain == null || params == null || params.size() == 0) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.fs.downloadBatchRes", promise)) {
            return;
        }
        for (int i = 0; i < params.size(); i++) {
            ReadableMap data = params.getMap(i);
            String url = ReactHelper.safelyParseString(data, "url", "");
            String md5 = ReactHelper.safelyParseString(data, "md5", "");
            // Entries without pathType or sourceName are sent with 0 and an empty string.
            boolean isNeedUnzip = ReactHelper.safelyParseBoolean(data, "unzip", false);
            int pathType = ReactHelper.safelyParseInt(data, "pathType", 0);
            String sourceName = ReactHelper.safelyParseString(data, "sourceName", "");
            IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
            if (reactAIService != null) {
                reactAIService.downloadBatchRes(getReactApplicationContext(), promise, url, md5, isNeedUnzip, pathType, sourceName, uuid);
            }
        }
    }

    // 下载共享资源
    @ReactMethod
    public void downloadBatchSharedRes(ReadableArray params, Promise promise) {
        // 判空等
        ExtMain extMain = getExtInfo();
        String uuid = getUuid();
        if (extMain == null || params == null || params.size() == 0) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.fs.downloadBatchRes", promise)) {
            return;
        }
        // The shared variant reads only url, md5 and unzip, with unzip defaulting to true. It is
        // checked against the same invoke key as downloadBatchRes.
        for (int i = 0; i < params.size(); i++) {
            ReadableMap data = params.getMap(i);
            String url = ReactHelper.safelyParseString(data, "url", "");
            String md5 = ReactHelper.safelyParseString(data, "md5", "");
            Boolean isNeedUnzip = ReactHelper.safelyParseBoolean(data, "unzip", true);
            // When no md5 is given, the md5 of the url takes its place, so one url always maps to
            // the same key.
            if(TextUtils.isEmpty(md5)){
                md5 = Md5Utils2.md5Safe(url);
            }
            IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
            if (reactAIService != null) {
                reactAIService.downloadBatchSharedRes(getReactApplicationContext(), promise, url, md5, isNeedUnzip, uuid);
            }
        }
    }

    @ReactMethod
    public void uploadImg(final Promise promise) {
        // This overload of canInvoke does not take the promise, so the rejection with code 9015 is
        // made here.
        if (!canInvoke("hyExt.fs.uploadImg")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        PermissionFacade.get().runtime().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<Void>() {
            @Override
            public void onAction(@Nullable Void data) {
                // The current activity is read only after permission is granted, because the
                // request may finish later.
                Activity activity = getCurrentActivity();
                if (activity == null) {
                    ReactLog.error(TAG, "HyExtFs -> getCurrentActicity is null");
                    return;
                }
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The orientation picks the selector fragment. Both listeners end in
                    // doPicUpload with the picked file path.
                    if (getCurrentActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        PortPhotoSelectorFragment photoSelectorFragment = PortPhotoSelectorFragment.getInstance(fragmentActivity.getSupportFragmentManager());
                        photoSelectorFragment.setEventListener(new PortPhotoListener(HyExtFs.this, promise, fragmentActivity));
                        photoSelectorFragment.show(fragmentActivity.getSupportFragmentManager());
                    } else{
                        LandPhotoSelectorFragment landPhotoSelectorFragment = LandPhotoSelectorFragment.getInstance(fragmentActivity.getSupportFragmentManager());
                        landPhotoSelectorFragment.setEventListener(new LandPhotoListener(HyExtFs.this, promise, fragmentActivity));
                        landPhotoSelectorFragment.show(fragmentActivity.getSupportFragmentManager());
                    }
                } else {
                    ReactLog.error(TAG, "HyExtFs -> getCurrentActicity is not FragmentActivity");
                }
            }
        }).onDenied(new Action<Void>() {
            @Override
            public void onAction(@Nullable Void data) {
                // On denial only a toast is shown; the promise is not touched on this path.
                ToastUtil3.show(R.string.hyext_permission_will_request_storeage);
            }
        }).strict(Build.VERSION.SDK_INT < 30).start();
    }

    @Override
    public void onActivityResult(final Object object, int requestCode, int resultCode, Intent data) {
        // The object is cast to Promise, so whoever registers this callback must pass a Promise.
        // The request code, result code and intent are not read.
        final Promise promise = (Promise) object;
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            LogUtil3.error(this, "ext info is null");
            PromiseErrors.rejectWithMessage(promise, "ext info is null");
            return;
        }
        getPicUploadPolicy(extMain, new OnGetPicUploadPolicyListener() {
            @Override
            public void onSuccess(GetPicUploadPolicyResp getPicUploadPolicyResp) {
                ReactLog.info(TAG, "getPicUploadPolicy  success %s", getPicUploadPolicyResp);
                // The file path is fixed under the external storage root, so the uploaded file is
                // not taken from the result intent.
                uploadFile(Environment.getExternalStorageDirectory() + File.separator + "hyext_test.png", getPicUploadPolicyResp, promise);
            }

            @Override
            public void onError(Throwable throwable) {
                ReactLog.info(TAG, "getPicUploadPolicy  fail %s", throwable.toString());
                promise.reject("getPicUploadPolicy  failed", throwable);
            }
        });
    }

    /**
     * Receives the result of the policy fetch. A failure arrives as the VolleyError, typed as a
     * Throwable.
     */
    public interface OnGetPicUploadPolicyListener {
        void onSuccess(GetPicUploadPolicyResp getPicUploadPolicyResp);

        void onError(Throwable throwable);
    }

    /**
     * The request carries the author app id and uuid from the extension, a user id from
     * IRNInfoProvider and the login uid. A null callback means the response is dropped.
     */
    public void getPicUploadPolicy(@NonNull ExtMain extMain,
                                   @Nullable final OnGetPicUploadPolicyListener callback) {
        GetPicUploadPolicyReq req = new GetPicUploadPolicyReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        req.pid = LoginApi.getUid();

        new ExtCapabilityUIWupFunction.getPicUploadPolicy(req) {
            @Override
            public void onResponse(GetPicUploadPolicyResp getPicUploadPolicyResp, boolean b) {
                if (callback != null) {
                    callback.onSuccess(getPicUploadPolicyResp);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (callback != null) {
                    callback.onError(volleyError);
                }
            }
        }.execute();
    }

    /**
     * Package-private so the photo listeners can call it with the selected path.
     */
    final void doPicUpload(final Promise promise, final String filePath) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            LogUtil3.error(this, "ext info is null");
            PromiseErrors.rejectWithMessage(promise, "ext info is null");
            return;
        }
        File file = new File(filePath);
        // Size is in kilobytes by integer division by 1000. A 2,500,000-byte file gives 2500, and
        // a missing file has length 0, so it gives 0.
        long size = file.length() / 1000;
        // 文件大小做校验看看
        if (!canInvoke("hyExt.fs.uploadImg", (int)size)) {
            PromiseErrors.rejectWithCode(promise, "9014", "上传图片失败");
            return;
        }
        getPicUploadPolicy(extMain, new OnGetPicUploadPolicyListener() {
            @Override
            public void onSuccess(GetPicUploadPolicyResp getPicUploadPolicyResp) {
                ReactLog.info(TAG, "getPicUploadPolicy  success %s", getPicUploadPolicyResp);
                uploadFile(filePath, getPicUploadPolicyResp, promise);
            }

            @Override
            public void onError(Throwable throwable) {
                ReactLog.info(TAG, "getPicUploadPolicy  fail %s", throwable.toString());
                promise.reject("getPicUploadPolicy  failed", throwable);
            }
        });
    }

    /**
     * Reads the whole file into memory and sends it as one multipart POST.
     */
    private void uploadFile(String filename, final GetPicUploadPolicyResp resp, final Promise promise) {
        String suffix = FileUtils.getFileExtension(filename);
        TokenInfo info = LoginApi.getDefaultToken();
        // The object key is uploadDir, then the first 16 characters of the file's md5, then the
        // extension from FileUtils. So the same file content always gets the same key within one
        // upload dir.
        String file_dir = resp.uploadDir + Md5Utils2.md5ByPath(filename).substring(0, 16) + suffix;
        byte[] fileBody;
        try {
            fileBody = FileUtils.fileToByteArray(new File(filename));
        } catch (java.io.IOException e) {
            // A read failure rejects with the IOException message before any network call is made.
            PromiseErrors.rejectWithMessage(promise, e.getMessage());
            return;
        }
        ReactLog.info(TAG, "uploadFile-> uploadDir: " + file_dir);
        // The boundary is the current milliseconds wrapped in "===", giving "===<millis>===". The
        // same string must be used in the body and in the content-type header.
        String randomValue = "===" + System.currentTimeMillis() + "===";
        // Each text part is a boundary line, a disposition naming the form field, a plain-text
        // content type, a blank line and the value. The fields are the login token and its type,
        // the object key, a success status of 200, and the policy, access id, signature and
        // callback from the policy response.
        String uploadFilePostData = "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"token\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += info.getToken() + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"ticketType\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += info.getTokenType() + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"key\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += file_dir + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"success_action_status\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += "200" + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"policy\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += resp.policy + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"OSSAccessKeyId\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += resp.accessId + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"signature\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += resp.signature + "\r\n";

        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"callback\"\r\n";
        uploadFilePostData += "Content-Type: text/plain; charset=UTF-8\r\n";
        uploadFilePostData += "\r\n";
        uploadFilePostData += resp.callback + "\r\n";

        // The file part's header ends with a blank line so the raw file bytes can follow it
        // directly. Its content type is always image/png, whatever the file's suffix.
        uploadFilePostData += "--" + randomValue + "\r\n";
        uploadFilePostData += "Content-Disposition: form-data; name=\"file\"; filename=\"" + new File(filename).getName() + "\"\r\n";
        uploadFilePostData += "Content-Type: " + "image/png" + "\r\n";
        uploadFilePostData += "\r\n";

        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] header = uploadFilePostData.getBytes();

        // The footer ends the file bytes with CRLF, then closes the form with the boundary
        // followed by "--".
        uploadFilePostData = "\r\n";
        uploadFilePostData += "--" + randomValue + "--\r\n";

        byte[] footer = uploadFilePostData.getBytes();

        HttpClient.RequestParams params = new HttpClient.RequestParams();
        // 30 seconds converts to 30000 ms.
        params.setTimeout((int)TimeUnit.SECONDS.toMillis(30));
        params.setBodyContentType("multipart/form-data; boundary=" + randomValue);

        // The body is header, file and footer copied back to back. With an 800-byte header and a
        // 50,000-byte file, the file starts at offset 800 and the footer at 50,800.
        byte[] finalBody = new byte[header.length + fileBody.length + footer.length];
        System.arraycopy(header, 0, finalBody,0, header.length);
        System.arraycopy(fileBody, 0, finalBody, header.length, fileBody.length);
        System.arraycopy(footer, 0, finalBody, header.length + fileBody.length, footer.length);
        params.putBody(finalBody);
        HttpClient.post(resp.uploadHost, params, new StringEasyHandler() {
            @Override
            public void onFailure() {
                ReactLog.info(TAG, "upload oss file onFailure");
                PromiseErrors.rejectWithMessage(promise, "upload oss file  failed");
            }

            @Override
            public void onSuccess(String response) {
                ReactLog.info(TAG, "upload oss file onSuccess:" + response);
                // Only the data field decides success; the status and msg fields are not checked.
                // On success JavaScript receives a map with a single url entry.
                try {
                    Gson gson = new Gson();
                    OSSFileRsp rsp = gson.fromJson(response, OSSFileRsp.class);
                    if (rsp.data != null) {
                        WritableMap map = Arguments.createMap();
                        map.putString("url", rsp.data.fileUrl);
                        promise.resolve(map);
                    } else {
                        PromiseErrors.rejectWithMessage(promise, " oss file data msg is null failed");
                    }
                } catch (JsonSyntaxException e) {
                    promise.reject("OSS file response gson fail ", e);
                }
            }
        });
    }

    /**
     * Gson fills these public fields by name from the JSON reply, so the names must match its
     * keys.
     */
    public static class OSSFileRsp implements NoProguard {
        public int status;
        public String msg;
        public OSSFileRspData data;
    }

    /**
     * Of these fields only fileUrl is read in this module.
     */
    public static class OSSFileRspData implements NoProguard{
        public String uid;
        public String fileUrl;
        public int size;
        public String etag;
    }
}
