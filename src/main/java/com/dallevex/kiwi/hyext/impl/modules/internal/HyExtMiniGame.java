/*
 * Lets a mini-game script download its extension's resources through the shared MiniAppProvider
 * resource manager and follow the download through device events tagged with the script's taskId.
 * requestDownload checks its inputs, starts the download and resolves the promise at once.
 * Progress, completion and failure then arrive only as events. Each event resolves its file key to
 * a source path through getFilePath when the key carries an MD5. A completed event also reports
 * the local path, AES-encrypted and Base64-encoded by encryptFileLocation, and then refreshes that
 * file's timestamp and removes stale cached resources.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.text.TextUtils;
import android.util.Base64;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;
import com.dallevex.oak.miniapp.core.ExtIncrementalUpdateSourceRequestCacheKey;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.core.AesCrypto;
import app.core.HyExtResourceFilterManager;
import app.core.MathUtils2;
import app.core.MiniAppProvider;

public class HyExtMiniGame extends BaseEventMiniAppModule {

    public static final String TAG = "HyExtMiniGame";

    public static final String REACT_CLASS = "HYExtMiniGame";

    /**
     * Event names sent through dispatchEvent; every payload carries "taskId" and "url".
     */
    public static final String EVENT_NAME_DOWNLOAD_PROGRESS = "kEventDownloadProgress";
    public static final String EVENT_NAME_DOWNLOAD_COMPLETED = "kEventDownloadCompleted";
    public static final String EVENT_NAME_DOWNLOAD_FAILURE = "kEventDownloadFailed";


    /**
     * 加密
     */
    public static final String CHARSET_UTF_8 = "UTF-8";
    /**
     * The UTF-8 bytes of these two strings are used as the AES key and IV in encryptFileLocation.
     */
    public static final String SECRET_KEY = "aHuWkU2hS1KbCK==";
    public static final String IV = "eXlnYW1lbGl2ZQ==";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public HyExtMiniGame(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    /**
     * Returns null for an empty path or when AesCrypto gives back null, so the completed event's
     * "fileLocation" can be null.
     */
    public static String encryptFileLocation(String fileLocation) {
        if (TextUtils.isEmpty(fileLocation)) {
            return null;
        }
        byte[] srcByteArray = fileLocation.getBytes(StandardCharsets.UTF_8);
        byte[] secretByteArray = SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        byte[] ivByteArray = IV.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedByteArray = AesCrypto.aesEncrypt(srcByteArray, secretByteArray, ivByteArray);
        if (null == encryptedByteArray) {
            return null;
        }
        // Base64.DEFAULT wraps long output and ends it with a newline, so the string the script
        // receives may contain line breaks.
        String base64_str = Base64.encodeToString(encryptedByteArray, Base64.DEFAULT);
        return base64_str;
    }

    /**
     * Returns the sourcePath of the first endpoint source whose sourceMd5 equals fileMD5. It
     * returns an empty string, never null, when the MD5 is empty, the endpoint or its list is
     * missing, or nothing matches.
     */
    public static String getFilePath(ExtComEndpoint comEndpoint, String fileMD5) {
        if (!FP.empty(fileMD5) && comEndpoint != null && !FP.empty(comEndpoint.sourceList)) {
            for (EndpointSource source : comEndpoint.sourceList) {
                if (fileMD5.equals(source.sourceMd5)) {
                    return source.sourcePath;
                }
            }
        }
        return "";
    }


    @ReactMethod
    public void requestDownload(ReadableMap requestData, final Promise promise) {
        // Each check rejects the promise with its own code pair: -1/1004 for a missing taskId,
        // -2/1999 for missing mini-app or ext info, and -3/1999 for a missing com endpoint.
        String taskId = ReactHelper.safelyParseString(requestData, "taskId", null);
        if (TextUtils.isEmpty(taskId)) {
            ReactPromiseUtils.reject(promise, -1, "taskId can not be empty", 1004);
            return;

        }
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        ExtMain extMain = getExtMain();
        if (miniAppInfo == null || extMain == null) {
            ReactPromiseUtils.reject(promise, -2, "ext info is null", 1999);
            return;
        }

        final ExtComEndpoint comEndpoint = getExtComEndpoint();
        if (null == comEndpoint) {
            ReactPromiseUtils.reject(promise, -3, "ext com endpoint is null", 1999);
            return;
        }

        HyExtLogger.info(TAG, "requestDownload, taskId: %s", taskId);
        // A single listener serves the whole request, and each callback tags its event with the
        // taskId captured here.
        MiniAppProvider.getResourceManager().requestDownload(miniAppInfo.sHostId, extMain, comEndpoint, true, new FileRequestListener<RequestCacheKey<?>>() {
            @Override
            public void onFailed(RequestCacheKey<?> key, File currentFile, Exception e) {
                HyExtLogger.info(TAG, "downlaod failed, url=%s error=%s", (key == null) ? "" : key.getUriString(), e);
                WritableMap map = Arguments.createMap();
                map.putString("taskId", taskId);
                //md5 -> filepath
                String filePath = null;
                // Incremental-update keys carry an MD5 that is mapped back to the endpoint's
                // source path. Other keys report their raw URI, or an empty string when the key is
                // null.
                if (key instanceof ExtIncrementalUpdateSourceRequestCacheKey) {
                    String fileMD5 = ((ExtIncrementalUpdateSourceRequestCacheKey) key).getFileMD5();
                    filePath = getFilePath(comEndpoint, fileMD5);
                } else {
                    filePath = (key == null) ? "" : key.getUriString();
                }
                map.putString("url", filePath);
                map.putString("message", e == null ? "unknown" : e.getMessage());
                dispatchEvent(EVENT_NAME_DOWNLOAD_FAILURE, map);

            }

            @Override
            public void onProgress(RequestCacheKey<?> key, int progress, int total) {
                HyExtLogger.debug(TAG, "download progress, current=%d, total=%d, url=%s", progress, total, (key == null) ? "" : key.getUriString());
                //ignore
                if (progress == -1) {
                    HyExtLogger.info(TAG, "onStart");
                    return;
                }
                WritableMap map = Arguments.createMap();
                //md5 -> filepath
                String filePath = null;
                if (key instanceof ExtIncrementalUpdateSourceRequestCacheKey) {
                    String fileMD5 = ((ExtIncrementalUpdateSourceRequestCacheKey) key).getFileMD5();
                    filePath = getFilePath(comEndpoint, fileMD5);
                } else {
                    filePath = (key == null) ? "" : key.getUriString();
                }
                map.putString("url", filePath);

                map.putString("taskId", taskId);
                map.putInt("current", progress);
                map.putInt("total", total);
                // The ratio is current over total, with total raised to at least 1. For example,
                // 50 of 200 gives 0.25, and a total of 0 gives a divisor of 1, so the raw progress
                // value is reported.
                float pp = progress * 1.0F;
                try {
                    map.putDouble("progress", pp / MathUtils2.max(total, 1));
                } catch (Exception e) {
                    map.putDouble("progress", 0);
                }
                dispatchEvent(EVENT_NAME_DOWNLOAD_PROGRESS, map);
            }

            @Override
            public void onSuccess(RequestCacheKey<?> key, File localFile) {
                // After the completed event, the local file's modification time is set to now and
                // stale resources for this key's MD5 are removed. Both steps run only when the
                // file and the key are non-null.
                HyExtLogger.info(TAG, "download success url=%s", (key == null) ? "" : key.getUriString());
                WritableMap map = Arguments.createMap();
                map.putString("taskId", taskId);
                //md5 -> filepath
                String filePath = null;
                if (key instanceof ExtIncrementalUpdateSourceRequestCacheKey) {
                    String fileMD5 = ((ExtIncrementalUpdateSourceRequestCacheKey) key).getFileMD5();
                    filePath = getFilePath(comEndpoint, fileMD5);
                } else {
                    filePath = (key == null) ? "" : key.getUriString();
                }
                map.putString("url", filePath);
                map.putString("fileLocation", encryptFileLocation(localFile == null ? null : localFile.getAbsolutePath()));
                dispatchEvent(EVENT_NAME_DOWNLOAD_COMPLETED, map);

                //事件清理缓存
                if (null != localFile && null != key) {
                    /**
                     * 更新文件记录
                     */
                    localFile.setLastModified(System.currentTimeMillis());

                    //清理过时缓存
                    HyExtResourceFilterManager.getInstance().removeStaleResources(
                            MiniAppProvider.getResourceManager().getResourceManager(extMain, comEndpoint), key.getFileMD5());
                }

            }
        });
        // Resolves as soon as the download is queued, so a resolved promise does not mean the
        // download succeeded.
        ReactPromiseUtils.resolve(promise);
    }


}
