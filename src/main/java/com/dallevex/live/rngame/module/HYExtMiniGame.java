/*
 * Exposes a React Native module that starts a mini-game resource download and reports its outcome
 * to JavaScript as events. requestDownload checks for a taskId, the current ext info and the
 * endpoint, then hands them to the resource manager of the registered IReactGameService with an
 * anonymous listener. That listener turns progress, completion and failure callbacks into event
 * maps tagged with the caller's taskId, so JavaScript can match events from concurrent downloads.
 * On completion the local file path is sent AES-encrypted and Base64-encoded by
 * encryptFileLocation rather than as plain text.
 */
package com.dallevex.live.rngame.module;

import android.text.TextUtils;
import android.util.Base64;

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
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.rngame.api.IReactGameService;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.core.AesHelper;
import app.core.FallbackValues;
import app.core.LogUtil3;
import app.core.PromiseErrors;
import app.core.ServiceCenter;

public class HYExtMiniGame extends BaseHyExtModule {

    public static final String TAG = "HYExtMiniGame";
    public static final String REACT_CLASS = "HYExtMiniGame";

    /**
     * encryptFileLocation uses the key and IV as their UTF-8 bytes; it does not Base64-decode them
     * before calling AesHelper.
     */
    public static final String SECRET_KEY = "aHuWkU2hS1KbCK==";
    public static final String IV = "eXlnYW1lbGl2ZQ==";
    public static final String CHARSET_UTF_8 = "UTF-8";

    /**
     * These are the event names dispatched to JavaScript, and each payload carries the taskId
     * given to requestDownload.
     */
    public static final String EVENT_NAME_DOWNLOAD_PROGRESS = "kEventDownloadProgress";
    public static final String EVENT_NAME_DOWNLOAD_COMPLETED = "kEventDownloadCompleted";
    public static final String EVENT_NAME_DOWNLOAD_FAILURE = "kEventDownloadFailed";

    public HYExtMiniGame(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * The promise only tells the caller the download was started; results arrive later as events
     * carrying the same taskId. If no IReactGameService is registered, the promise is rejected.
     */
    @ReactMethod
    public void requestDownload(ReadableMap params, Promise promise) {
        // The checks run in order and stop at the first failure, so the reject code shows which
        // precondition was missing: -1 for taskId, -2 for ext info, -3 for endpoint and -4 for the
        // game service.
        String taskId = ReactHelper.safelyParseString(params, "taskId", null);
        if (TextUtils.isEmpty(taskId)) {
            PromiseErrors.rejectWithCode(promise, "-1", "taskId can not be empty");
            return;
        }

        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectWithCode(promise, "-2", "ext info is null");
            return;
        }

        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        if (extComEndpoint == null) {
            PromiseErrors.rejectWithCode(promise, "-3", "ext com endpoint is null");
            return;
        }

        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (service != null) {
            // The listener captures taskId, so every event from this download names the request
            // that started it.
            service.getResourceManager().requestDownload(extInfo, extComEndpoint, new FileRequestListener<RequestCacheKey<?>>() {
                @Override
                public void onSuccess(RequestCacheKey<?> request, File resFile) {
                    LogUtil3.infof(TAG, "onSuccess file=%s", resFile);
                    WritableMap params = Arguments.createMap();
                    params.putString("taskId", taskId);
                    // A null file gives a null path, which encryptFileLocation turns into a null
                    // fileLocation instead of failing.
                    params.putString("fileLocation", encryptFileLocation(resFile == null ? null : resFile.getAbsolutePath()));
                    dispatchEvent(EVENT_NAME_DOWNLOAD_COMPLETED, params);
                }

                @Override
                public void onProgress(RequestCacheKey<?> request, int current, int total) {
                    // A current of -1 is treated as the start signal and is only logged, so no
                    // progress event is sent for it.
                    if (current == -1) {
                        LogUtil3.error(TAG, "onStart");
                        return;
                    }

                    WritableMap params = Arguments.createMap();
                    params.putString("taskId", taskId);
                    params.putInt("current", current);
                    params.putInt("total", total);
                    try {
                        // The division is done in float and then widened to double, so current 50
                        // of total 200 gives 0.25. total goes through FallbackValues.orDefaultInt
                        // with 1 as the fallback, and if anything here throws, the event is still
                        // sent with progress 0.0.
                        double progress = current * 1.0f / FallbackValues.orDefaultInt(total, 1);
                        params.putDouble("progress", progress);
                    } catch (Exception e) {
                        params.putDouble("progress", 0.0d);
                    }
                    dispatchEvent(EVENT_NAME_DOWNLOAD_PROGRESS, params);
                }

                @Override
                public void onFailed(RequestCacheKey<?> request, File failedFile, Exception error) {
                    LogUtil3.infof(TAG, "onFailed error=%s", error);
                    WritableMap params = Arguments.createMap();
                    params.putString("taskId", taskId);
                    // With no exception object, the message is the literal string unknown.
                    params.putString("message", error == null? "unknown" : error.getMessage());
                    dispatchEvent(EVENT_NAME_DOWNLOAD_FAILURE, params);
                }
            });

            // The promise resolves as soon as the download is handed off, before any listener
            // callback has necessarily run.
            promise.resolve(null);
        } else {
            PromiseErrors.rejectWithCode(promise, "-4", "game service is null");
        }
    }

    /**
     * Returns null for a null or empty path, or when AesHelper returns null. Otherwise it encrypts
     * the UTF-8 path bytes and returns a Base64 string, which with Base64.DEFAULT can contain line
     * breaks.
     */
    public static String encryptFileLocation(String fileLocation) {
        if (TextUtils.isEmpty(fileLocation)) {
            return null;
        }

        byte[] bytes = fileLocation.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        byte[] ivBytes = IV.getBytes(StandardCharsets.UTF_8);
        byte[] secret = AesHelper.aesEncrypt(bytes, keyBytes, ivBytes);
        if (secret == null) {
            return null;
        }

        return Base64.encodeToString(secret, Base64.DEFAULT);
    }
}
