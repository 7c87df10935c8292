/*
 * Gives a React Native mini-app file-system abilities: picking and uploading images, downloading
 * resources in batches with progress and unzip events, and checking for or removing downloaded
 * resources. Image upload happens in two phases. uploadImg or uploadFileExtra stores the caller's
 * promise in mPromise and opens a picker through a fragment. onActivityResult, registered in
 * initialize, then continues with either the policy-based upload in postImageToOSS or the
 * caller-configured upload in uploadImgWithPath, and each resolve or reject helper clears mPromise
 * once it settles it. Download listeners report through dispatchEvent, which emits only while
 * mEngineEnable is set, that is between initialize and onCatalystInstanceDestroy.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.MediaUtility;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;
import com.dallevex.oak.miniapp.core.ExtIncrementalUpdateSourceRequestCacheKey;
import com.velvator.android.comet.EncryptRequestCacheKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import app.core.CompletionCallback;
import app.core.HttpCallback;
import app.core.HttpRequest3;
import app.core.HttpRequestBody;
import app.core.HttpResponse3;
import okhttp3.MediaType;
import app.core.MiniAppProvider;
import okhttp3.MultipartBody;
import app.core.ResUtil;
import app.core.ResourceHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.MapUtils;

/**
 * 安卓端文件系统能力
 */
public class HyExtFileSystem extends BaseEventMiniAppModule implements ActivityEventListener {
    public static final String TAG = "HyExtFileSystem";

    /**
     * The name JavaScript uses to reach this module; getName returns it.
     */
    public static final String REACT_CLASS = "HYExtFs";

    /**
     * Event names sent through dispatchEvent: the file-ready event from checkOfflineFileReady, and
     * the download and unzip progress events from the listeners built in downloadBatchRes and
     * downloadRes.
     */
    public static final String EVENT_FILE_READY = "kOfflineFileReady";
    public static final String EVENT_DOWNLOAD_PROGRESS = "downloadProgress";
    public static final String EVENT_UNZIP_PROGRESS = "unzipProgress";

    /**
     * 选取图片request code
     */
    public static final int REQUEST_CODE_IMAGE = 760;

    /**
     * 选取图片的最大文件大小
     */
    public static final long MAX_IMAGE_FILE_SIZE = 6 * 1024 * 1024;

    /**
     * Passed to ActivityResultHelper.get to find the fragment that launches the image picker in
     * both upload entry points.
     */
    public final ReactInstanceManager mReactInstanceManager;

    /**
     * 用一个额外的字段持有Promise
     */
    public Promise mPromise = null;

    /**
     * One client is built per module instance and shared by both upload paths, postImageToOSS and
     * uploadImgWithPath.
     */
    public final OkHttpClient mOkHttpClient;

    /**
     * Set to true in initialize and to false in onCatalystInstanceDestroy. dispatchEvent and every
     * download listener callback check it, so nothing is emitted after teardown. It is atomic
     * because the unzip work in downloadBatchRes runs through ThreadUtils.runAsync rather than on
     * the thread that flips the flag.
     */
    public AtomicBoolean mEngineEnable = new AtomicBoolean(false);

    /**
     * Holds the options passed to uploadFileExtra, keyed by the request code its picker was
     * started with; uploadImgWithPath reads them back by the code that onActivityResult receives.
     */
    public Map<Integer, ReadableMap> mUploadParamsMap = new HashMap<>();

    /**
     * Keeps the instance manager for fragment lookup and builds the OkHttp client that both upload
     * paths use.
     */
    public HyExtFileSystem(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        mReactInstanceManager = reactInstanceManager;
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Turns on event dispatch and registers for activity results; without this listener, picker
     * results would never reach onActivityResult.
     */
    @Override
    public void initialize() {
        super.initialize();
        mEngineEnable.set(true);
        getReactApplicationContext().addActivityEventListener(this);
    }

    /**
     * Reverses initialize: it turns off events, unregisters the listener, and rejects whatever
     * promise mPromise still holds, so a pending picker call does not wait forever.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        mEngineEnable.set(false);
        getReactApplicationContext().removeActivityEventListener(this);
        rejectImagePromise("timeout", 1005);
    }

    /**
     * Opens a picker for any image and leaves the upload target, file field name and form fields
     * in options for uploadImgWithPath to use once onActivityResult fires. The promise settles
     * later, not in this call, unless the permission check or the fragment lookup fails first.
     */
    @ReactMethod()
    public void uploadFileExtra(final ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.fs.uploadFileExtra", promise)) {
            return;
        }
        //权限检查
        if (ContextCompat.checkSelfPermission(BaseApp.gContext, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // The promise is stored first because rejectImagePromise settles whatever mPromise
            // holds and takes no promise argument.
            mPromise = promise;
            rejectImagePromise(9014, "upload failed, 没有文件访问权限", 1008);
            return;
        }
        final Fragment fragment = ActivityResultHelper.get(mReactInstanceManager);
        if (fragment != null) {
            // The per-call request code comes from the promise's hash reduced modulo 65536; for
            // example, a hash of 70000 gives 4464. The same code is the key into mUploadParamsMap
            // and is what onActivityResult gets back.
            final int requestCode = promise.hashCode() % 65536;
            MapUtils.put(mUploadParamsMap, requestCode, options);
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // startActivityForResult is posted to the main thread. If it throws, the error is only
            // logged and the promise stays in mPromise.
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "Choose Image"), requestCode);
                    } catch (Exception e) {
                        HyExtLogger.error(TAG, "request code error");
                    }
                }
            });
            // Keeps the promise until onActivityResult or a rejection settles it. A later call to
            // either upload method overwrites this field.
            mPromise = promise;
        } else {
            mPromise = promise;
            rejectImagePromise(10010, "can not get fragment", 1999);
            HyExtLogger.error(TAG, "can not get fragment");
        }
    }

    /**
     * Same picker flow as uploadFileExtra, but it requires a logged-in user and uses the fixed
     * REQUEST_CODE_IMAGE. That code makes onActivityResult route the result to the size check and
     * the policy-based postImageToOSS upload instead of uploadImgWithPath.
     */
    @ReactMethod()
    public void uploadImg(final Promise promise) {
        if (!tryCall("hyExt.fs.uploadImg", promise)) {
            return;
        }
        // Login is checked before any picker opens; a logged-out user gets an immediate rejection
        // through mPromise.
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            HyExtLogger.error(TAG, "not login");
            mPromise = promise;
            rejectImagePromise(10010, "not login", 1009);
            return;
        }
        final Fragment fragment = ActivityResultHelper.get(mReactInstanceManager);
        if (fragment != null) {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The fixed code, unlike the hashed one in uploadFileExtra, is how
                        // onActivityResult tells these results apart.
                        fragment.startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_CODE_IMAGE);
                    } catch (Exception e) {
                        HyExtLogger.error(TAG, "request code error");
                    }
                }
            });
            mPromise = promise;
        } else {
            mPromise = promise;
            rejectImagePromise(10010, "can not get fragment", 1999);
            HyExtLogger.error(TAG, "can not get fragment");
        }
    }

    /**
     * Resolves at once with the synchronous answer from checkFileReadyAsync. Separately, it emits
     * EVENT_FILE_READY with the url when the async check completes or fails. Both callbacks send
     * the same payload, so listeners learn only that the check ended, not how.
     */
    @ReactMethod
    public void checkOfflineFileReady(@NonNull ReadableMap options, @NonNull Promise promise) {
        final String url = ReactHelper.safelyParseString(options, "url", null);
        final ExtMain extInfo = getExtMain();
        final ExtComEndpoint endPoint = getExtComEndpoint();
        // An empty url, or missing extension or endpoint info, rejects with -1 before the resource
        // manager is asked.
        if (TextUtils.isEmpty(url) ||
                extInfo == null || endPoint == null) {
            ReactPromiseUtils.reject(promise, -1, "url or ext info is null", 1004);
            return;
        }
        final boolean isReady = MiniAppProvider.getResourceManager().checkFileReadyAsync(extInfo, endPoint, url, new CompletionCallback() {

            @Override
            public void onCompleted() {
                HyExtLogger.debug(TAG, "onCompleted %s", url);
                final WritableMap data = Arguments.createMap();
                data.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, data);
            }

            @Override
            public void onFailure() {
                HyExtLogger.debug(TAG, "onFailure %s", url);
                final WritableMap data = Arguments.createMap();
                data.putString("url", url);
                dispatchEvent(EVENT_FILE_READY, data);
            }
        });
        // This resolves with the value returned synchronously and does not wait for either
        // callback above.
        ReactPromiseUtils.resolve(promise, isReady);
    }

    /**
     * Starts a download for each entry in options and resolves after the loop without waiting for
     * any of them. Results arrive only as EVENT_DOWNLOAD_PROGRESS and EVENT_UNZIP_PROGRESS events.
     * Each event carries url, md5, encryptUrl and encryptMd5, so JavaScript can match it to the
     * entry it sent.
     */
    @ReactMethod
    public void downloadBatchRes(ReadableArray options, Promise promise) {
        if (!tryCall("hyExt.fs.downloadBatchRes", promise)) {
            return;
        }
        final ExtMain extInfo = getExtMain();
        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        final ExtComEndpoint endPoint = getExtComEndpoint();
        // Extension, endpoint and mini-app info must all be present, because the offline branch
        // below also needs the host id from miniAppInfo.
        if (extInfo == null || endPoint == null || miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "can not find MiniApp info", 1999);
            return;
        }
        // A null or empty array rejects with -1 and no downloads start.
        if (options == null || options.size() == 0) {
            ReactPromiseUtils.reject(promise, -1, "array can not be empty", 1004);
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            final ReadableMap res = options.getMap(i);
            final String url = ReactHelper.safelyParseString(res, "url", null);
            final String md5 = ReactHelper.safelyParseString(res, "md5", null);
            final String encryptUrl = ReactHelper.safelyParseString(res, "encryptUrl", null);
            final String encryptMD5 = ReactHelper.safelyParseString(res, "encryptMd5", null);
            // Only the presence of encryptUrl decides encryption; an empty but non-null encryptUrl
            // still counts as encrypted.
            final boolean encrypt = null != encryptUrl;
            final boolean unzip = ReactHelper.safelyParseBoolean(res, "unzip", false);
            final boolean isOfflineSourceFile = ReactHelper.safelyParseBoolean(res, "offline", false);
            // Entries with neither url nor encryptUrl are skipped without an event, so JavaScript
            // never hears about them.
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(encryptUrl)) {
                continue;
            }
            // An entry that names a pathType or sourceName goes to downloadRes, which picks a
            // target directory. All other entries use the default location handled below.
            if (res.hasKey("pathType") || res.hasKey("sourceName")) {
                downloadRes(res);
                continue;
            }

            HyExtLogger.info(TAG, "downloadBatchRes url:%s", url);

            final ExtComEndpoint finalEndPoint = endPoint;
            final FileRequestListener listener = new FileRequestListener<RequestCacheKey<?>>() {

                @Override
                public void onSuccess(RequestCacheKey<?> key, File file) {
                    HyExtLogger.info(TAG, "download success, url=%s", key == null ? "" : key.getUriString());
                    // If the engine has been turned off, the callback stops after logging, so a
                    // download that finishes after teardown emits nothing and is not unzipped.
                    if (!mEngineEnable.get()) {
                        return;
                    }
                    final WritableMap data = Arguments.createMap();
                    data.putInt("res", 0);
                    data.putString("msg", "下载完成/文件已存在");
                    data.putString("url", getPostUrl(key));
                    data.putString("md5", getPostMd5(key));
                    data.putString("encryptUrl", getPostEncryptUrl(key));
                    data.putString("encryptMd5", getPostEncryptMd5(key));
                    // The path is null when the listener reports success without a file.
                    data.putString("path", file != null ? file.getAbsolutePath() : null);
                    dispatchEvent(EVENT_DOWNLOAD_PROGRESS, data);
                    if (file != null) {
                        // 设置最新访问时间
                        file.setLastModified(System.currentTimeMillis());
                    }
                    // uuid is the identity compared with the requested url below. For
                    // incremental-update keys it is the sourcePath that getFilePath finds by MD5
                    // in the endpoint's source list, or an empty string if none matches. Otherwise
                    // it is the key's URI.
                    String uuid;
                    if (key instanceof ExtIncrementalUpdateSourceRequestCacheKey) {
                        String fileMD5 = ((ExtIncrementalUpdateSourceRequestCacheKey) key).getFileMD5();
                        uuid = getFilePath(finalEndPoint, fileMD5);
                    } else {
                        uuid = key.getUriString();
                    }
                    if (unzip) {
                        // Unzipping runs only when uuid equals this entry's url or encryptUrl. Any
                        // other key that reaches this listener still gets the download event above
                        // but no unzip.
                        if (!(url != null && url.equals(uuid)) && !(encryptUrl != null && encryptUrl.equals(uuid))) {
                            return;
                        }
                        // The unzip path is computed on the callback thread, before the async
                        // task, from the downloaded file.
                        final String unzipPath = ResourceHelper.getInstance().getUnzipPath(file);
                        // Unzipping runs through ThreadUtils.runAsync. Either outcome is reported
                        // as EVENT_UNZIP_PROGRESS, with res 0 for success or -1 for failure,
                        // together with the unzip path.
                        ThreadUtils.runAsync(new Runnable() {

                            @Override
                            public void run() {
                                final boolean unzipped = ResUtil.unzip(file, unzipPath).success;
                                if (unzipped) {
                                    HyExtLogger.info(TAG, "unzip success, url=%s", key == null ? "" : key.getUriString());
                                    final WritableMap data = Arguments.createMap();
                                    data.putInt("res", 0);
                                    data.putString("msg", "解压成功");
                                    data.putString("url", getPostUrl(key));
                                    data.putString("md5", getPostMd5(key));
                                    data.putString("encryptUrl", getPostEncryptUrl(key));
                                    data.putString("encryptMd5", getPostEncryptMd5(key));
                                    data.putString("path", unzipPath);
                                    dispatchEvent(EVENT_UNZIP_PROGRESS, data);
                                } else {
                                    HyExtLogger.error(TAG, "unzip failed, url=%s", key == null ? "" : key.getUriString());
                                    final WritableMap data = Arguments.createMap();
                                    data.putInt("res", -1);
                                    data.putString("msg", "解压失败");
                                    data.putString("url", getPostUrl(key));
                                    data.putString("md5", getPostMd5(key));
                                    data.putString("encryptUrl", getPostEncryptUrl(key));
                                    data.putString("encryptMd5", getPostEncryptMd5(key));
                                    data.putString("path", unzipPath);
                                    dispatchEvent(EVENT_UNZIP_PROGRESS, data);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailed(RequestCacheKey<?> key, File file, Exception error) {
                    HyExtLogger.info(TAG, "download failed, url=%s, error=%s", key == null ? "" : key.getUriString(),
                            error);
                    // As in onSuccess, failures are logged but not emitted once the engine is off.
                    if (!mEngineEnable.get()) {
                        return;
                    }
                    final WritableMap map = Arguments.createMap();
                    map.putInt("res", -1);
                    // The message appends the exception's message, or "unknown" when no exception
                    // was given.
                    map.putString("msg", "下载失败 info=" + ((error == null) ? "unknown" : error.getMessage()));
                    map.putString("url", getPostUrl(key));
                    map.putString("md5", getPostMd5(key));
                    map.putString("encryptUrl", getPostEncryptUrl(key));
                    map.putString("encryptMd5", getPostEncryptMd5(key));
                    dispatchEvent(EVENT_DOWNLOAD_PROGRESS, map);
                }

                @Override
                public void onProgress(RequestCacheKey<?> key, int current, int total) {
                    HyExtLogger.debug(TAG, "download progress, current=%d, total=%d, url=%s", current, total,
                            key == null ? "" : key.getUriString());
                    if (!mEngineEnable.get()) {
                        return;
                    }
                    // Progress callbacks with current equal to -1 are not forwarded, so JavaScript
                    // sees only reports that carry a byte count.
                    if (current == -1) {
                        return;
                    }
                    final WritableMap data = Arguments.createMap();
                    data.putInt("res", 1);
                    data.putString("msg", "正在下载");
                    data.putString("url", getPostUrl(key));
                    data.putString("md5", getPostMd5(key));
                    data.putString("encryptUrl", getPostEncryptUrl(key));
                    data.putString("encryptMd5", getPostEncryptMd5(key));
                    // Byte counts are sent as ints, as they arrive from the listener.
                    data.putInt("bytesLoaded", current);
                    data.putInt("bytesTotal", total);

                    dispatchEvent(EVENT_DOWNLOAD_PROGRESS, data);
                }
            };
            // Entries not marked offline download through ResourceHelper with no target directory
            // (null) and the private flag true, the same flag downloadRes uses for pathType 0 and
            // 1.
            if (!isOfflineSourceFile) {
                ResourceHelper.getInstance().downloadResource(extInfo,
                        endPoint,
                        encryptUrl,
                        encryptMD5,
                        url,
                        md5,
                        null,
                        true,
                        listener);
            } else {
                final String encryptPath = encryptUrl;
                final String originPath = url;
                if (FP.empty(endPoint.sourceList)) {
                    return;
                }
                // Offline entries are requested only when their path appears in the endpoint's
                // source list. Encrypted entries match on encryptPath and plain entries on a
                // non-empty sourcePath.
                boolean hit = false;

                if (encrypt) {
                    for (EndpointSource path : endPoint.sourceList) {
                        if (encryptPath != null && path != null && encryptPath.equals(path.encryptPath)) {
                            hit = true;
                        }
                    }
                } else {
                    for (EndpointSource path : endPoint.sourceList) {
                        // originPath cannot be null here: an unencrypted entry reached this point
                        // only because url was non-empty.
                        if (path != null && !FP.empty(path.sourcePath) && originPath.equals(path.sourcePath)) {
                            hit = true;
                        }
                    }
                }

                if (hit) {
                    // On a match, the resource manager is asked to fetch for the endpoint as a
                    // whole, with the host id and no url. The shared listener receives whatever
                    // keys that request reports.
                    MiniAppProvider.getResourceManager().requestDownload(miniAppInfo.sHostId, extInfo, endPoint, true, listener);
                }
            }

        }
        // Resolves with no value; the outcome of each download is reported only through events.
        ReactPromiseUtils.resolve(promise);
    }

    /**
     * Reports whether a downloaded resource exists and resolves {isExists, path}. With a pathType
     * it hands off to resExists; otherwise it looks the resource up in the default location by
     * encryptMd5 when given, else by md5.
     */
    @ReactMethod
    public void isResExists(final ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.fs.removeRes", promise)) {
            return;
        }
        final ExtMain extInfo = getExtMain();
        final ExtComEndpoint tcpEndPoint = getExtComEndpoint();
        if (extInfo == null || tcpEndPoint == null) {
            ReactPromiseUtils.reject(promise, -1, "can not find MiniApp info", 1999);
            return;
        }
        if (options.hasKey("pathType")) {
            resExists(options, promise);
            return;
        }

        //如果是解压文件，加上后缀
        boolean unzip = ReactHelper.safelyParseBoolean(options, "unzip", false);
        String md5 = ReactHelper.safelyParseString(options, "md5", null);
        String encryptMD5 = ReactHelper.safelyParseString(options, "encryptMd5", null);

        // encryptMd5 takes precedence over md5 as the lookup id, in the same way removeRes picks
        // the id it deletes.
        final String path = ResourceHelper.getInstance().isResourceExists(extInfo, tcpEndPoint, null, encryptMD5 != null ? encryptMD5 : md5);

        WritableMap mapResult = Arguments.createMap();
        if (!unzip) {
            mapResult.putBoolean("isExists", path != null ? true : false);
            mapResult.putString("path", path);
            ReactPromiseUtils.resolve(promise, mapResult);
        } else {
            // Unzipped content sits at the resource path plus the literal suffix "unzip"; for
            // example, "/x/abc" becomes "/x/abcunzip". Its existence is checked separately from
            // the archive's.
            String unzipPath = path + "unzip";
            mapResult.putBoolean("isExists", ResUtil.exists(unzipPath));
            mapResult.putString("path", unzipPath);
            ReactPromiseUtils.resolve(promise, mapResult);
        }
        // The check also updates the file's modification time, as the download listeners do, so a
        // lookup counts as recent use.
        if (path != null) {
            File file = new File(path);
            file.setLastModified(System.currentTimeMillis());
        }
    }

    /**
     * Removes a downloaded resource by encryptMd5 or md5 and, when unzip is set, its unzip
     * directory as well. It resolves only if every requested deletion reports success and
     * otherwise rejects with -2.
     */
    @ReactMethod
    public void removeRes(final ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.fs.isResExists", promise)) {
            return;
        }

        final ExtMain extInfo = getExtMain();
        final ExtComEndpoint tcpEndPoint = getExtComEndpoint();
        if (extInfo == null || tcpEndPoint == null) {
            ReactPromiseUtils.reject(promise, -1, "can not find MiniApp info", 1999);
            return;
        }

        String md5 = ReactHelper.safelyParseString(options, "md5", null);
        String encryptMD5 = ReactHelper.safelyParseString(options, "encryptMd5", null);
        boolean unzip = ReactHelper.safelyParseBoolean(options, "unzip", false);

        boolean result = ResourceHelper.getInstance().removeResource(extInfo, tcpEndPoint, encryptMD5 != null ? encryptMD5 : md5);

        if (unzip) {
            // The unzip directory is found from the resource path plus "unzip", the same rule
            // isResExists uses.
            final String path = ResourceHelper.getInstance().getResourcePath(extInfo, tcpEndPoint, null, encryptMD5 != null ? encryptMD5 : md5);
            String unzipPath = path + "unzip";
            // && short-circuits: if removing the file failed, the unzip directory is not deleted.
            result = result && (ResUtil.delete(unzipPath));
        }

        if (result) {
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -2, "file not found", 1999);
        }
    }

    /**
     * Routes picker results by request code. REQUEST_CODE_IMAGE results from uploadImg go through
     * a size check, a policy request and postImageToOSS. Any other code is treated as a result for
     * uploadFileExtra and passed to uploadImgWithPath with that code, which finds its options.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactLog.debug(TAG, "onActivityResult requestCode=%d,resultCode=%s", requestCode, resultCode);
        if (REQUEST_CODE_IMAGE == requestCode) {
            // In this branch a cancel is rejected like any other non-OK result, while the other
            // branch rejects cancels separately with 9101.
            if (resultCode != Activity.RESULT_OK) {
                HyExtLogger.error(TAG, "resultCode is not ok");
                rejectImagePromise("request failed, resultCode = " + resultCode, 1999);
                return;
            }
            if (data == null || data.getData() == null) {
                HyExtLogger.error(TAG, "can not find file data");
                rejectImagePromise("not exists", 1999);
                return;
            }
            Uri uri = data.getData();
            // MediaUtility.getPath turns the content URI into a file path. If it returns null, new
            // File below throws, and the catch rejects with 1017.
            String filePath = MediaUtility.getPath(getReactApplicationContext(), uri);
            HyExtLogger.error(TAG, "get file uri %s", filePath);
            try {
                File file = new File(filePath);
                long fileSize = file.length();
                HyExtLogger.debug(TAG, "file size=%d", fileSize);
                // The file must fit both the 6 MiB constant and getMaxPackageSize for this
                // capability, so the stricter limit applies. For example, a 7,000,000-byte file
                // exceeds 6,291,456 and is rejected with 1017 before any network call.
                if (fileSize > MAX_IMAGE_FILE_SIZE || fileSize > getMaxPackageSize("hyExt.fs.uploadImg")) {
                    rejectImagePromise("file too large", 1017);
                    return;
                }
            } catch (Exception e) {
                HyExtLogger.error(TAG, "%s", e);
                rejectImagePromise("file may too large", 1017);
                return;
            }
            final String finalFilePath = filePath;
            // An upload policy is requested only after the size check passes. A response with res
            // 0 and a known path goes to postImageToOSS; anything else rejects with the server's
            // msg, or "unknown".
            requestPolicy(new UploadPolicyCallback() {

                @Override
                public void onSuccess(GetPicUploadPolicyResp resp) {
                    HyExtLogger.debug(TAG, "requestPolicy success \n%s", resp);
                    if (resp != null && resp.response != null && resp.response.res == 0 && finalFilePath != null) {
                        postImageToOSS(resp, finalFilePath);
                    } else {
                        rejectImagePromise(resp != null && resp.response != null ? resp.response.msg : "unknown",
                                2001);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    HyExtLogger.error(TAG, "requestPolicy failed %s", e);
                    rejectImagePromise(9014, "request policy failed", e, 2000);
                }
            });
        } else {
            // For uploadFileExtra, a user cancel gets its own code and message before the generic
            // non-OK check.
            if (resultCode == Activity.RESULT_CANCELED) {
                rejectImagePromise(9101, "user cancel", 1001);
                return;
            }

            if (resultCode != Activity.RESULT_OK) {
                HyExtLogger.error(TAG, "resultCode is not ok");
                rejectImagePromise(-1, "request failed, resultCode = " + resultCode, 2001);
                return;
            }
            // A missing data URI rejects through mPromise just as in the uploadImg branch.
            if (data == null || data.getData() == null) {
                HyExtLogger.error(TAG, "can not find file data");
                rejectImagePromise("not exists", 1999);
                return;
            }
            Uri uri = data.getData();
            String filePath = MediaUtility.getPath(getReactApplicationContext(), uri);
            HyExtLogger.error(TAG, "get file uri %s", filePath);
            final String finalFilePath = filePath;
            // The request code is passed along so uploadImgWithPath can find the options that
            // uploadFileExtra stored under it.
            uploadImgWithPath(requestCode, finalFilePath);
        }
    }

    /**
     * Required by ActivityEventListener; new intents are not used here.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 上传图片到OSS服务
     *
     * @param policy   上传OSS信息
     * @param filePath 文件本地位置
     */
    private void postImageToOSS(final GetPicUploadPolicyResp policy, final String filePath) {
        // The suffix is taken from the last dot in the file name, for example "/sdcard/a.jpg" gives
        // ".jpg". When the file name has no dot, ".png" is used.
        String suffix = ".png";
        int index = filePath.lastIndexOf(".");
        if (index > filePath.lastIndexOf(File.separatorChar)) {
            suffix = filePath.substring(index);
        } else {
            HyExtLogger.error(TAG, "file path is illegal");
        }
        // The uploaded file name is the first 16 characters of the file's MD5 string plus the
        // suffix; for example, digest "0123456789abcdefXXXX" with ".jpg" gives
        // "0123456789abcdef.jpg". If there is no MD5, the fallback is "temp" plus the current
        // milliseconds, with no suffix.
        String fileNameString = "temp" + System.currentTimeMillis();
        String md5 = ReactIoUtils.getMD5(new File(filePath));
        if (!TextUtils.isEmpty(md5)) {
            fileNameString = md5.substring(0, 16);
            fileNameString += suffix;
        } else {
            HyExtLogger.error(TAG, "file md5 is null");
        }
        // key = uploadDir + 文件名
        final String key = String.format(Locale.US, "%s%s", policy.uploadDir, fileNameString);
        HyExtLogger.debug(TAG, "key=%s", key);
        HyExtLogger.debug(TAG, "prepare to upload file %s", filePath);
        // The multipart form carries the object key, the policy, the access id, the callback and
        // the signature from the policy response, plus a fixed success_action_status of 200, with
        // the file part added last.
        HttpRequestBody fileBody = HttpRequestBody.create(MediaType.parse("image/*"), new File(filePath));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormField("key", key);
        builder.addFormField("policy", policy.policy);
        builder.addFormField("OSSAccessKeyId", policy.accessId);
        builder.addFormField("success_action_status", "200");
        builder.addFormField("callback", policy.callback);
        builder.addFormField("signature", policy.signature);
        builder.addFormDataPart("file", fileNameString, fileBody);
        MultipartBody multipartBody = builder.build();
        HttpRequest3.HttpRequestBuilder httpRequestBuilder = new HttpRequest3.HttpRequestBuilder();
        httpRequestBuilder.url(policy.uploadHost);
        HttpRequest3 request = httpRequestBuilder.post(multipartBody).build();
        // The request is sent asynchronously on the shared client, and the callback settles
        // mPromise.
        final Call call = mOkHttpClient.newCall(request);
        HyExtLogger.debug(TAG, "start to upload file %s", filePath);
        call.enqueue(new HttpCallback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HyExtLogger.error(TAG, "upload onFailure %s", filePath);
                rejectImagePromise(100201, "upload failed", e, 2000);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse3 response) throws IOException {
                HyExtLogger.debug(TAG, "upload onResponse %s", filePath);
                // A non-2xx response, or one without a body, rejects with the HTTP code and the
                // response's text form.
                if (!response.isSuccessful() || response.body() == null) {
                    HyExtLogger.error(TAG, "upload file %s failed", filePath);
                    rejectImagePromise("code: " + response.code() + "; " + response.toString(),
                            2001);
                } else {
                    try {
                        String responseStr = response.body().string();
                        HyExtLogger.debug(TAG, "path=%s,response=%s", filePath, responseStr);
                        // The body is expected to be JSON with status, msg and a data object
                        // holding fileUrl. If data is missing the call rejects; otherwise it
                        // resolves {url, status, msg}. A parse error goes to the catch and rejects
                        // with the HTTP code.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        int status = jsonObject.optInt("status");
                        JSONObject dataOpt = jsonObject.optJSONObject("data");
                        String msg = jsonObject.optString("msg");
                        if (dataOpt == null) {
                            rejectImagePromise("status: " + status + "msg: " + msg,
                                    2001);
                        } else {
                            String array = dataOpt.optString("fileUrl");
                            WritableMap result = Arguments.createMap();
                            result.putString("url", array);
                            result.putInt("status", status);
                            result.putString("msg", msg);
                            HyExtLogger.debug(TAG, "get file url %s", array);
                            resolveImagePromise(result);
                        }
                    } catch (Exception e) {
                        HyExtLogger.error(TAG, "upload %s failed %s", filePath, e);
                        HyExtLogger.error(TAG, "upload file %s failed", filePath);
                        rejectImagePromise("code: " + response.code() + "; " + response.toString(),
                                2001);
                    }
                }
            }
        });
    }

    /**
     * Asks the backend for an upload policy for the current extension and live room and reports
     * through callback. If the extension info is missing, it fails at once with an
     * IllegalStateException and sends no request.
     */
    private void requestPolicy(final UploadPolicyCallback callback) {
        final ExtMain extInfo = getExtMain();
        if (extInfo == null) {
            if (callback != null) {
                callback.onError(new IllegalStateException("ext info is null"));
            }
            return;
        }
        GetPicUploadPolicyReq req = new GetPicUploadPolicyReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        // The presenter uid and room id come from the live-info service at the moment of the
        // request, so the policy is tied to the room being watched when the image is picked.
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.roomId = (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();
        // The anonymous subclass forwards the response or error to callback after the base class
        // has handled it; execute() sends the request.
        new WupFunction.ExtCapabilityUIWupFunction.getPicUploadPolicy(req) {

            @Override
            public void onResponse(GetPicUploadPolicyResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }.execute();
    }

    /**
     * 向js发射事件
     *
     * @param eventName 事件名
     * @param params    参数
     */
    @Override
    public void dispatchEvent(String eventName, @Nullable Object params) {
        if (!mEngineEnable.get()) {//如果引擎没有使能直接返回，不发消息过去
            return;
        }
        // If the context or emitter is unavailable, the event is dropped with an error log, so
        // callers never see an error from emitting.
        final ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        RCTDeviceEventEmitter emitter = context.getJSModule(RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * pathType 0:私有目录/appletRes/extUuid/ 1:/luaRes/sourceName/ 2:/sharedRes/ **
     */
    private void downloadRes(final ReadableMap options) {

        // Checks the entry and downloads it into the directory that pathType selects. Any invalid
        // input returns silently, so JavaScript gets no event for it.
        final String url = ReactHelper.safelyParseString(options, "url", null);
        final String md5 = ReactHelper.safelyParseString(options, "md5", null);
        final String encryptUrl = ReactHelper.safelyParseString(options, "encryptUrl", null);
        final String encryptMD5 = ReactHelper.safelyParseString(options, "encryptMd5", null);

        final boolean unzip = ReactHelper.safelyParseBoolean(options, "unzip", false);

        final int pathType = ReactHelper.safelyParseInt(options, "pathType", -1);

        String sourceName = ReactHelper.safelyParseString(options, "sourceName", null);

        // Here both url and md5 are required, unlike downloadBatchRes, where encryptUrl alone is
        // enough to start a download.
        if (pathType != 0 && pathType != 1 && pathType != 2) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(md5)) {
            return;
        }

        if (pathType == 1) {
            if (TextUtils.isEmpty(sourceName)) {
                return;
            }
            // For pathType 1, sourceName must canonicalize to somewhere strictly inside /luaRes.
            // Values such as "../x" or "." are dropped before they can become part of the target
            // directory.
            if (!isWithinDir(new File("/luaRes"), new File("/luaRes", sourceName))) {
                return;
            }
        }
        final ExtMain extInfo = getExtMain();
        final ExtComEndpoint tcpEndPoint = getExtComEndpoint();

        String pathTmp = null;
        // Only the shared directory (pathType 2) is stored as non-private; the other two types use
        // the private flag.
        boolean privateRes = true;
        if (pathType == 0) {
            pathTmp = "/appletRes/" + extInfo.extUuid;
        } else if (pathType == 1) {
            pathTmp = "/luaRes/" + sourceName;
        } else if (pathType == 2) {
            pathTmp = "/sharedRes";
            privateRes = false;
        }
        // A '.' is prepended to whatever ResourceHelper.getFileSuffix returns for url. For
        // pathType 2 this suffix is added to the reported paths, and the downloaded file is
        // renamed to carry it.
        String fileSuffix = '.' + ResourceHelper.getFileSuffix(url);
        final String suffix = fileSuffix;
        final String targetPath = pathTmp;
        final FileRequestListener listener = new FileRequestListener<RequestCacheKey<?>>() {

            @Override
            public void onSuccess(RequestCacheKey<?> key, File file) {
                HyExtLogger.info(TAG, "download success, url=%s", key == null ? "" : key.getUriString());
                if (!mEngineEnable.get()) {
                    return;
                }
                String path = null;

                // Shared downloads are reported at the file path plus the suffix, because the file
                // is renamed to that name below; the other types report the file path unchanged.
                if (pathType == 2) {
                    path = file.getAbsolutePath() + suffix;
                } else if (file != null) {
                    path = file.getAbsolutePath();
                }

                final WritableMap data = Arguments.createMap();
                data.putInt("res", 0);
                data.putString("msg", "下载完成/文件已存在");
                data.putString("url", getPostUrl(key));
                data.putString("md5", getPostMd5(key));
                data.putString("encryptUrl", getPostEncryptUrl(key));
                data.putString("encryptMd5", getPostEncryptMd5(key));
                data.putString("path", path);
                dispatchEvent(EVENT_DOWNLOAD_PROGRESS, data);

                // The rename happens after the event is sent, and only for shared downloads
                // without unzip. Any existing file at the target name is deleted first, and a
                // failed rename is only logged.
                if (file != null && pathType == 2 && !unzip) {
                    File newFile = new File(path);
                    try {
                        if (newFile.exists()) {
                            newFile.delete();
                        }
                        file.renameTo(newFile);
                    } catch (Exception e) {
                        HyExtLogger.info(TAG, "rename failed, url:%s", url);
                    }
                }

                if (file != null) {
                    // 设置最新访问时间
                    file.setLastModified(System.currentTimeMillis());
                }

                String uuid = key.getUriString();

                // Unlike downloadBatchRes, unzipping here runs on the listener's own thread. It
                // uses the file as downloaded, because the rename above is skipped whenever unzip
                // is set.
                if (unzip) {
                    if (!(url != null && url.equals(uuid)) && !(encryptUrl != null && encryptUrl.equals(uuid))) {
                        return;
                    }
                    String path_ = ResourceHelper.getInstance().getUnzipPath(file);
                    final boolean unzipped = ResUtil.unzip(file, path_).success;

                    if (unzipped) {
                        final WritableMap map_ = Arguments.createMap();
                        map_.putInt("res", 0);
                        map_.putString("msg", "解压成功");
                        map_.putString("url", getPostUrl(key));
                        map_.putString("md5", getPostMd5(key));
                        map_.putString("encryptUrl", getPostEncryptUrl(key));
                        map_.putString("encryptMd5", getPostEncryptMd5(key));
                        map_.putString("path", path_);
                        dispatchEvent(EVENT_UNZIP_PROGRESS, map_);
                    } else {
                        final WritableMap map_ = Arguments.createMap();
                        map_.putInt("res", -1);
                        map_.putString("msg", "解压失败");
                        map_.putString("url", getPostUrl(key));
                        map_.putString("md5", getPostMd5(key));
                        map_.putString("encryptUrl", getPostEncryptUrl(key));
                        map_.putString("encryptMd5", getPostEncryptMd5(key));
                        map_.putString("path", path_);
                        dispatchEvent(EVENT_UNZIP_PROGRESS, map_);
                    }
                }
            }

            @Override
            public void onFailed(RequestCacheKey<?> key, File file, Exception error) {
                HyExtLogger.info(TAG, "download failed, url=%s, error=%s", key == null ? "" : key.getUriString(),
                        error);
                if (!mEngineEnable.get()) {
                    return;
                }
                final WritableMap map = Arguments.createMap();
                map.putInt("res", -1);
                map.putString("msg", "下载失败 info=" + ((error == null) ? "unknown" : error.getMessage()));
                map.putString("url", getPostUrl(key));
                map.putString("md5", getPostMd5(key));
                map.putString("encryptUrl", getPostEncryptUrl(key));
                map.putString("encryptMd5", getPostEncryptMd5(key));
                dispatchEvent(EVENT_DOWNLOAD_PROGRESS, map);
            }

            @Override
            public void onProgress(RequestCacheKey<?> key, int current, int total) {
                HyExtLogger.debug(TAG, "download progress, current=%d, total=%d, url=%s", current, total,
                        key == null ? "" : key.getUriString());
                if (!mEngineEnable.get()) {
                    return;
                }
                if (current == -1) {
                    return;
                }

                String path = null;

                // Progress for shared downloads reports the key's file location plus the suffix,
                // so progress and success events name the same final path.
                if (pathType == 2) {
                    path = key.getFileLocation() + suffix;
                } else {
                    path = key.getFileLocation();
                }

                final WritableMap data = Arguments.createMap();
                data.putInt("res", 1);
                data.putString("msg", "正在下载");
                data.putString("url", getPostUrl(key));
                data.putString("md5", getPostMd5(key));
                data.putString("encryptUrl", getPostEncryptUrl(key));
                data.putString("encryptMd5", getPostEncryptMd5(key));
                data.putInt("bytesLoaded", current);
                data.putInt("bytesTotal", total);
                data.putString("path", path);
                dispatchEvent(EVENT_DOWNLOAD_PROGRESS, data);
            }
        };
        // targetPath and privateRes tell ResourceHelper where to place the file. Because pathType
        // was checked to be 0, 1 or 2, targetPath is always non-null here.
        ResourceHelper.getInstance().downloadResource(extInfo,
                tcpEndPoint,
                encryptUrl,
                encryptMD5,
                url,
                md5,
                targetPath,
                privateRes,
                listener);
    }

    /**
     * pathType 0:私有目录/appletRes/extUuid/ 1:/luaRes/sourceName/ 2:/sharedRes/ **
     */
    private void resExists(final ReadableMap options, Promise promise) {

        String md5 = ReactHelper.safelyParseString(options, "md5", null);
        final String url = ReactHelper.safelyParseString(options, "url", null);

        boolean unzip = ReactHelper.safelyParseBoolean(options, "unzip", false);

        final int pathType = ReactHelper.safelyParseInt(options, "pathType", -1);

        String fileName = ReactHelper.safelyParseString(options, "fileName", null);

        // Unlike downloadRes, every validation failure here rejects with -1 and a message that
        // names the failing field.
        if (pathType != 0 && pathType != 1 && pathType != 2) {
            ReactPromiseUtils.reject(promise, -1, "pathType not 0, 1, 2", 1004);
            return;
        }
        if (TextUtils.isEmpty(md5)) {
            ReactPromiseUtils.reject(promise, -1, "md5 is empty", 1004);
            return;
        }

        if (pathType == 1) {
            if (TextUtils.isEmpty(fileName)) {
                ReactPromiseUtils.reject(promise, -1, "pathType == 1 & fileName is empty", 1004);
                return;
            }
            // Applies the same confinement as downloadRes: fileName must canonicalize to a path
            // strictly inside /luaRes.
            if (!isWithinDir(new File("/luaRes"), new File("/luaRes", fileName))) {
                ReactPromiseUtils.reject(promise, -1, "pathType == 1 & fileName is invalid", 1004);
                return;
            }
        }
        final ExtMain extInfo = getExtMain();
        final ExtComEndpoint tcpEndPoint = getExtComEndpoint();

        String pathTmp = null;
        if (pathType == 0) {
            pathTmp = "/appletRes/" + extInfo.extUuid;
        } else if (pathType == 1) {
            pathTmp = "/luaRes/" + fileName;
        } else if (pathType == 2) {
            pathTmp = "/sharedRes";
        }
        final String targetPath = pathTmp;
        // isResourceExists gets the same target directory that downloadRes used for this pathType,
        // so it looks where that download was placed.
        final String path = ResourceHelper.getInstance().isResourceExists(extInfo, tcpEndPoint, null, md5, targetPath);
        WritableMap mapResult = Arguments.createMap();

        // Shared non-unzip files are found by building the name directly instead of calling the
        // lookup: the external files dir, then ext_res_sandbox/sharedRes, then md5_md5.suffix. For
        // example, md5 "abc" with url suffix "zip" gives "abc_abc.zip".
        if (!unzip && pathType == 2) {
            File cacheFile = new File(HYReact.getApplication().getExternalFilesDir(null),
                    "ext_res_sandbox" + targetPath);
            String suffix = ResourceHelper.getFileSuffix(url);
            File tFile = new File(cacheFile, md5 + "_" + md5 + "." + suffix);
            // isWithinDir stops an md5 or suffix that contains path segments from pointing the
            // check outside the sandbox directory.
            if (isWithinDir(cacheFile, tFile) && tFile.exists()) {
                mapResult.putBoolean("isExists", true);
                mapResult.putString("path", tFile.getAbsolutePath());
            } else {
                mapResult.putBoolean("isExists", false);
            }
            ReactPromiseUtils.resolve(promise, mapResult);
            return;
        }
        if (!unzip) {
            mapResult.putBoolean("isExists", path != null ? true : false);
            mapResult.putString("path", path);
            ReactPromiseUtils.resolve(promise, mapResult);
        } else {
            // Other types follow the same path-plus-"unzip" rule as isResExists.
            String unzipPath = path + "unzip";
            mapResult.putBoolean("isExists", ResUtil.exists(unzipPath));
            mapResult.putString("path", unzipPath);
            ReactPromiseUtils.resolve(promise, mapResult);
        }
        if (path != null) {
            File file = new File(path);
            file.setLastModified(System.currentTimeMillis());
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symlinks, and requires the
     * target to lie strictly below baseDir. With base "/luaRes", "/luaRes/a" passes, but "/luaRes"
     * itself and "/luaResX/a" fail, because the prefix includes the trailing separator. An
     * IOException from canonicalization counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * For encrypted keys, events report the key's original url and md5 in the url and md5 fields
     * and the key's own values in encryptUrl and encryptMd5. For plain keys the encrypt fields are
     * empty strings, never null.
     */
    private String getPostUrl(RequestCacheKey<?> key) {
        return key instanceof EncryptRequestCacheKey ? ((EncryptRequestCacheKey) key).getOriUriString() : key.getUriString();
    }

    private String getPostMd5(RequestCacheKey<?> key) {
        return key instanceof EncryptRequestCacheKey ? ((EncryptRequestCacheKey) key).getOriFileMd5() : key.getFileMD5();
    }

    /**
     * Returns an empty string for unencrypted keys so the event field is always a string.
     */
    private String getPostEncryptUrl(RequestCacheKey<?> key) {
        return key instanceof EncryptRequestCacheKey ? ((EncryptRequestCacheKey) key).getUriString() : "";
    }

    private String getPostEncryptMd5(RequestCacheKey<?> key) {
        return key instanceof EncryptRequestCacheKey ? ((EncryptRequestCacheKey) key).getFileMD5() : "";
    }

    /**
     * Returns the sourcePath of the first endpoint source whose sourceMd5 equals md5. An empty
     * md5, a null endpoint, an empty source list or no match all return an empty string rather
     * than null.
     */
    public static String getFilePath(final ExtComEndpoint tcpEndPoint, final String md5) {
        if (!FP.empty(md5) && tcpEndPoint != null && !FP.empty(tcpEndPoint.sourceList)) {
            for (EndpointSource source : tcpEndPoint.sourceList) {
                if (md5.equals(source.sourceMd5)) {
                    return source.sourcePath;
                }
            }
        }
        return "";
    }

    /**
     * 以指定质量将图片压缩为JPEG并写入目标文件
     * @param imageFile 源图片路径
     * @param outFile   输出文件路径
     * @param quality   JPEG压缩质量
     */
    public static void qualityCompress(String imageFile, String outFile, int quality){
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile);
        // The image is compressed fully into memory and then written in one go. Write errors are
        // only printed, so the target file may be missing or partial afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality, output);
        try {
            FileOutputStream outputStream = new FileOutputStream(new File(outFile));
            outputStream.write(output.toByteArray());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the picked image to the url in the stored uploadFileExtra options. fileKey is the
     * multipart field name and the string entries of params become extra form fields. It resolves
     * mPromise with the raw response body, the status code and the first value of each header.
     */
    private void uploadImgWithPath(final int requestCode, final String filePath) {
        if (filePath == null) {
            HyExtLogger.error(TAG, "upload onFailure, path is null");
            // A null path, which MediaUtility.getPath can return, rejects before the stored
            // options are read.
            rejectImagePromise(-1, "pic path is null", 1004);
            return;
        }
        // Options are looked up by the picker's request code; a code with no stored options
        // rejects here.
        ReadableMap options = MapUtils.get(mUploadParamsMap, requestCode, null);
        if (null == options) {
            HyExtLogger.error(TAG, "upload onFailure, params is null");
            rejectImagePromise(100201, "upload failed, params is null",
                    1004);
            return;
        }

        boolean compress = ReactHelper.safelyParseBoolean(options, "compress", false);
        String compressPath = filePath;
        // With compress set, the image is re-encoded as JPEG at quality 70 into a new file under
        // ext_sandbox in the external files dir, and that file becomes the upload body. The file
        // name sent is still built from the original path and its MD5.
        if (compress) {
            compressPath = BaseApp.gContext.getExternalFilesDir(null) + File.separator +
                    "ext_sandbox" + File.separator + "img" + System.currentTimeMillis() + ".png";
            qualityCompress(filePath, compressPath, 70);
            HyExtLogger.info(TAG, "compress image:%s", filePath);
        }

        // The suffix and file name follow the same rules as in postImageToOSS: the last dot after
        // the last separator gives the suffix, and the first 16 characters of the MD5 give the
        // name.
        String suffix = ".png";
        int index = filePath.lastIndexOf(".");
        if (index > filePath.lastIndexOf(File.separatorChar)) {
            suffix = filePath.substring(index);
        } else {
            HyExtLogger.error(TAG, "file path is illegal");
        }
        String fileNameString = "temp" + System.currentTimeMillis();
        String md5 = ReactIoUtils.getMD5(new File(filePath));
        if (!TextUtils.isEmpty(md5)) {
            fileNameString = md5.substring(0, 16);
            fileNameString += suffix;
        } else {
            HyExtLogger.error(TAG, "file md5 is null");
        }

        HyExtLogger.debug(TAG, "prepare to upload file %s", filePath);
        HttpRequestBody fileBody = HttpRequestBody.create(MediaType.parse("image/*"),
                new File(compressPath));

        String urlString = ReactHelper.safelyParseString(options, "url", null);
        // An empty upload url rejects before any request is built.
        if (TextUtils.isEmpty(urlString)) {
            HyExtLogger.error(TAG, "upload onFailure, upload path invalid");
            rejectImagePromise(100201, "upload failed, upload path invalid",
                    1004);
            return;
        }
        // If fileKey is absent, the file part is sent under an empty field name.
        String fileKey = ReactHelper.safelyParseString(options, "fileKey", "");
        ReadableMap params = ReactHelper.safelyParseMap(options, "params");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fileKey, fileNameString, fileBody);
        // Only String values in params become form fields; numbers, booleans, nested maps and
        // arrays are dropped.
        if (params != null) {
            HashMap<String, Object> formData = params.toHashMap();
            for (String key : MapUtils.keySet(formData)) {
                if (MapUtils.get(formData, key, null) instanceof String) {
                    builder.addFormField(key, (String) MapUtils.get(formData, key, null));
                }
            }
        }
        MultipartBody multipartBody = builder.build();
        HttpRequest3.HttpRequestBuilder httpRequestBuilder = new HttpRequest3.HttpRequestBuilder();
        httpRequestBuilder.url(urlString);
        HttpRequest3 request = httpRequestBuilder.post(multipartBody).build();
        final Call call = mOkHttpClient.newCall(request);
        HyExtLogger.debug(TAG, "start to upload file %s", filePath);
        call.enqueue(new HttpCallback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                HyExtLogger.error(TAG, "upload onFailure %s", filePath);
                rejectImagePromise(100201, "upload failed", e, 2000);
            }

            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onResponse(@NonNull Call call, @NonNull HttpResponse3 response) throws IOException {
                HyExtLogger.debug(TAG, "upload onResponse %s", filePath);
                if (!response.isSuccessful() || response.body() == null) {
                    HyExtLogger.error(TAG, "upload file %s failed", filePath);
                    rejectImagePromise("code: " + response.code() + "; " + response.toString(),
                            2001);
                } else {
                    try {
                        String responseStr = response.body().string();
                        HyExtLogger.debug(TAG, "path=%s,response=%s", filePath, responseStr);

                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("data", responseStr);
                        writableMap.putInt("statusCode", response.code());

                        // Headers are flattened to their first value, so a repeated header such as
                        // Set-Cookie keeps only its first occurrence; entries with an empty name
                        // or no values are skipped.
                        Map<String, List<String>> headersMultimap = response.headers().toMultimap();
                        WritableMap headers = Arguments.createMap();
                        for (String key : MapUtils.keySet(headersMultimap)) {
                            if (!TextUtils.isEmpty(key) &&
                                    MapUtils.get(headersMultimap, key, null) != null) {
                                List<String> values = MapUtils.get(headersMultimap, key, null);
                                if (ListUtils.size(values) != 0) {
                                    headers.putString(key, ListUtils.get(values, 0, ""));
                                }
                            }
                        }
                        writableMap.putMap("header", headers);
                        resolveImagePromise(writableMap);
                    } catch (Exception e) {
                        HyExtLogger.error(TAG, "upload %s failed %s", filePath, e);
                        HyExtLogger.error(TAG, "upload file %s failed", filePath);
                        rejectImagePromise("code: " + response.code() + "; " + response.toString(),
                                2001);
                    }
                }
            }
        });
    }

    /**
     * 用完后及时释放此promise
     *
     * @param result promise结果
     */
    private void resolveImagePromise(Object result) {
        // Settles the stored promise and then clears it, so a later picker result cannot settle
        // the same promise again.
        ReactPromiseUtils.resolve(mPromise, result);
        mPromise = null;
    }

    /**
     * 用完后及时释放此promise
     *
     * @param msg     msg
     * @param errCode error code
     */
    private void rejectImagePromise(String msg, int errCode) {
        // This overload always rejects with the fixed code 9014, and the caller's errCode is
        // passed as the last argument.
        ReactPromiseUtils.reject(mPromise, 9014, msg, errCode);
        mPromise = null;
    }

    /**
     * 用完后及时释放此promise
     *
     * @param code note code
     * @param msg  msg
     */
    private void rejectImagePromise(int code, String msg, int errCode) {
        // Lets the caller choose the code, for example -1 or 100201, instead of the fixed 9014.
        ReactPromiseUtils.reject(mPromise, code, msg, errCode);
        mPromise = null;
    }

    /**
     * 用完后及时释放此promise
     *
     * @param code note code
     * @param msg  msg
     * @param e    exception
     */
    private void rejectImagePromise(int code, String msg, Throwable e, int errCode) {
        // Also passes along the exception, for network and policy failures where a cause exists.
        ReactPromiseUtils.reject(mPromise, code, msg, e, errCode);
        mPromise = null;
    }


    /**
     * Result hook for requestPolicy. onSuccess receives the raw response, which onActivityResult
     * still checks for res 0. onError receives either the backend's DataException or the local
     * IllegalStateException raised when extension info is missing.
     */
    public interface UploadPolicyCallback {

        void onSuccess(GetPicUploadPolicyResp policy);

        void onError(Throwable e);
    }
}
