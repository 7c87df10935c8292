/*
 * Carries download lifecycle events as numbered result codes with Bundle payloads, and each
 * instance plays one of two roles. An instance built around another ResultReceiver is the sending
 * side: each callback method packs its arguments under the KEY_ constants, and doSend forwards
 * them with a fresh bundle id. An instance built with a callback id and a Handler is the receiving
 * side: onReceiveResult unpacks the Bundle, looks the listener up in CallbackManager by
 * callbackId, and calls every global callback before that listener. enableCallback is the shown
 * way to register that listener, and a failed lookup drops the event.
 */
package com.dallevex.downloadmanager.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import com.dallevex.downloadmanager.NewDownloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.CallbackManager;
import app.core.LogUtil3;

/**
 * 回调实现类，使用CallbackManager管理回调
 */
public class NewDownloadResultReceiver extends ResultReceiver implements NewDownloadCallbackEx {
    public static final String TAG = "DownloadResultReceiver";
    /**
     * Result codes travel through ResultReceiver.send, so the sending and receiving instances must
     * agree on these values; each value from 1 to 12 is used exactly once.
     */
    public static final int CODE_ON_START = 6;
    public static final int CODE_ON_CONNECTING = 7;
    public static final int CODE_ON_CONNECTED = 8;
    public static final int CODE_ON_FILE_ALREADY_EXIST = 9;
    public static final int CODE_ON_PROGRESS = 3;
    public static final int CODE_ON_SUCCESS = 1;
    public static final int CODE_ON_FAIL = 2;
    public static final int CODE_ON_PAUSE = 4;
    public static final int CODE_ON_CANCEL = 5;
    public static final int CODE_ON_DOWNLOAD_DELAY = 10;
    public static final int CODE_ON_DOWNLOAD_USE_FILE_CACHE = 11;
    public static final int CODE_ON_URL_FAIL = 12;

    /**
     * Bundle keys shared by both sides; KEY_TOTAL carries the total for connected, progress,
     * success and file-cache events, and KEY_REASON serves both onFailed and onUrlFailed.
     */
    public static final String KEY_INFO = "key_info";
    /**
     * Written only by doSend when forwarding to a wrapped receiver; the receiving side reads it
     * for logging alone.
     */
    public static final String KEY_BUNDLE_ID = "bundle_id";
    public static final String KEY_CONTINUE_DOWNLOAD = "key_continue_download";
    public static final String KEY_CURRENT = "key_current";
    public static final String KEY_TOTAL = "key_total";
    public static final String KEY_DOWNLOAD_DIR_PATH = "key_download_dir_path";
    public static final String KEY_DOWNLOAD_FILE_NAME = "key_download_file_name";
    public static final String KEY_REASON = "key_reason";
    public static final String KEY_IS_RANGE_SUPPORT = "key_is_range_support";

    public static final String KEY_DELAY_MS = "key_delay_ms";
    public static final String KEY_URL = "key_url";

    /**
     * 进度回调时间间隔
     */
    public static final int ON_PROGRESS_INTERVAL_MS = 4;

    /**
     * 用于全局唯一的回调
     */
    public static final List<NewDownloadCallback> globalCallbackList = new CopyOnWriteArrayList<>();

    /**
     * Static, so bundle ids count up across every instance in the process; getAndIncrement gives
     * each forwarded Bundle a distinct id until the int wraps around.
     */
    public static final AtomicInteger nextBundleId = new AtomicInteger();

    /**
     * Key for every CallbackManager call made by this instance; the forwarding constructor leaves
     * it empty.
     */
    public String callbackId = "";
    public Handler handler = null;
    /**
     * Handed to CallbackManager by enableCallback; onReceiveResult never reads this field and
     * fetches the listener from CallbackManager instead, so reassigning it after registration does
     * not change dispatch.
     */
    public NewDownloadCallback callback = null;
    /**
     * Sent with the id to CallbackManager both when registering and in checkNewPriorityValid.
     */
    public int priority = 1;

    /**
     * Set only by the forwarding constructor; while it is non-null, doSend routes every event to
     * it.
     */
    public ResultReceiver resultReceiver = null;

    /**
     * Time in epoch milliseconds of the last progress event actually sent; because it starts at 0,
     * the first mid-download report is never throttled.
     */
    public long lastOnProgressCallbackTime = 0;

    /**
     * Set true by the first enableCallback call; while it stays true, later calls skip
     * registration.
     */
    public boolean enable = false;

    /**
     * Receiving-side constructor: the Handler goes to ResultReceiver, so onReceiveResult is posted
     * to that Handler's thread, and the other values are kept for registration and lookup.
     */
    public NewDownloadResultReceiver(String callbackId, Handler handler, NewDownloadCallback callback, int priority) {
        super(handler);
        this.callbackId = callbackId;
        this.handler = handler;
        this.callback = callback;
        this.priority = priority;
    }

    /**
     * Asks CallbackManager to check this id and priority, logs the answer, and returns it
     * unchanged; the meaning of the int is decided in CallbackManager.
     */
    public int checkNewPriorityValid() {
        int valid = CallbackManager.getInstance().checkPriority(callbackId, priority);
        LogUtil3.debugf(TAG, "client : checkNewPriorityValid result %s", valid);
        return valid;
    }

    /**
     * 是否要抛弃当前这次进度通知
     */
    private boolean abandonOnProgressCallback(long current, long total) {
        if (current == 0 || current == total) {
            // 开始和最后一次要回调进度
            return false;
        }
        // Example: after a send at 1000 ms, a report at 1003 ms with current 50 of 100 gives 3 < 4
        // and is dropped, while a report at 1004 ms passes.
        boolean isShort = (System.currentTimeMillis() - lastOnProgressCallbackTime < ON_PROGRESS_INTERVAL_MS);
        // 距离上次回调时间不满interval, 抛弃
        return isShort;
    }

    /**
     * 启用回调，只注册一次
     */
    public void enableCallback() {
        if (enable) {
            return;
        }
        enable = true;
        // This registration is what the CallbackManager lookup in onReceiveResult depends on;
        // without it, events for this id find no listener unless one was added elsewhere.
        CallbackManager.getInstance().addCallback(callbackId, handler, callback, priority);
        LogUtil3.debugf(TAG, "client : add download callback id %s", callbackId);
    }

    /**
     * Global callbacks receive every event dispatched by any receiving instance, ahead of the
     * per-id listener. A null callback is ignored, but duplicates are kept, so a callback added
     * twice is called twice. CopyOnWriteArrayList lets dispatch iterate safely while callbacks are
     * being added.
     */
    public static void addGlobalCallback(NewDownloadCallback callback) {
        if (null == callback) {
            return;
        }
        globalCallbackList.add(callback);
    }

    /**
     * Receiving side: runs on the Handler given at construction, or directly on the sender's
     * thread when no Handler was given.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // A Bundle arriving from another process needs a class loader that can find
        // NewDownloadInfo before getParcelable can rebuild it.
        resultData.setClassLoader(NewDownloadResultReceiver.class.getClassLoader());
        // 获取callback
        NewDownloadCallback callback = CallbackManager.getInstance().getCallback(callbackId);

        // Every code except progress is logged with its bundle id; a Bundle sent straight to this
        // instance carries no id and reads as 0.
        if (resultCode != CODE_ON_PROGRESS) {
            int bundleId = getIntSafely(resultData, KEY_BUNDLE_ID);
            LogUtil3.infof(TAG, "onReceiveResult callbackId %s bundleId %s resultCode %s", callbackId, bundleId, resultCode);
        }

        // When no listener is stored under this id, for example because it was never registered or
        // an earlier ending event removed it, the event is dropped and the global callbacks are
        // skipped too.
        if (null == callback) {
            LogUtil3.infof(TAG, "stop callback due to callback null, callback id %s, resultCode %d, enable %s", callbackId, resultCode, enable);
            return;
        }

        // 结束了，移除callback
        if (resultCode == CODE_ON_SUCCESS ||
                resultCode == CODE_ON_FAIL ||
                resultCode == CODE_ON_PAUSE ||
                resultCode == CODE_ON_CANCEL ||
                resultCode == CODE_ON_FILE_ALREADY_EXIST) {
            // Success, failure, pause, cancel and file-already-exists end the task, so the
            // listener is removed before it is called. The local reference still receives this
            // event, but any later event for the same id finds no listener.
            CallbackManager.getInstance().removeCallback(callbackId);
            LogUtil3.debugf(TAG, "remove download callback by resultCode %s id %s", resultCode, callbackId);
        }

        // Each case reads only the keys its sender wrote. A missing key yields the Bundle default
        // of null, 0 or false, and an unmarshalling error yields the getXSafely fallback.
        switch (resultCode) {
            case CODE_ON_START: {
                // getParcelableSafely returns null when unmarshalling fails, getUrl then logs an
                // empty url, and the null info is still passed to every listener.
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                boolean continueDownload = getBooleanSafely(resultData, KEY_CONTINUE_DOWNLOAD);
                LogUtil3.infof(TAG, "callback onStart url %s continueDownload %s", getUrl(newDownloadInfo), continueDownload);
                // Global callbacks run first, in insertion order, and the per-id listener runs
                // last; an exception thrown by any of them propagates out and skips the remaining
                // calls.
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onStart(newDownloadInfo, continueDownload);
                }
                callback.onStart(newDownloadInfo, continueDownload);
                break;
            }
            case CODE_ON_CONNECTING: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                LogUtil3.infof(TAG, "callback onConnecting url %s", getUrl(newDownloadInfo));
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onConnecting(newDownloadInfo);
                }
                callback.onConnecting(newDownloadInfo);
                break;
            }
            case CODE_ON_FILE_ALREADY_EXIST: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                String downloadDirPath = getStringSafely(resultData, KEY_DOWNLOAD_DIR_PATH);
                String downloadFileName = getStringSafely(resultData, KEY_DOWNLOAD_FILE_NAME);
                LogUtil3.infof(TAG, "callback onFileAlreadyExist url %s downloadDirPath %s downloadFileName %s", getUrl(newDownloadInfo), downloadDirPath, downloadFileName);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onFileAlreadyExist(newDownloadInfo, downloadDirPath, downloadFileName);
                }
                callback.onFileAlreadyExist(newDownloadInfo, downloadDirPath, downloadFileName);
                break;
            }

            case CODE_ON_CONNECTED: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                long total = getLongSafely(resultData, KEY_TOTAL);
                // Range support is passed on as sent; a Bundle without this key reads as false.
                boolean isRangeSupport = getBooleanSafely(resultData, KEY_IS_RANGE_SUPPORT);
                LogUtil3.infof(TAG, "callback onConnected url %s total %s isRangeSupport %s", getUrl(newDownloadInfo), total, isRangeSupport);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onConnected(newDownloadInfo, total, isRangeSupport);
                }
                callback.onConnected(newDownloadInfo, total, isRangeSupport);
                break;
            }

            // Progress is neither logged nor throttled here; throttling happens on the sending
            // side in onProgress.
            case CODE_ON_PROGRESS: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                long current = getLongSafely(resultData, KEY_CURRENT);
                long total = getLongSafely(resultData, KEY_TOTAL);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onProgress(newDownloadInfo, current, total);
                }
                callback.onProgress(newDownloadInfo, current, total);
                break;
            }

            case CODE_ON_SUCCESS: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                String downloadDirPath = getStringSafely(resultData, KEY_DOWNLOAD_DIR_PATH);
                String fileName = getStringSafely(resultData, KEY_DOWNLOAD_FILE_NAME);
                // The size comes from KEY_TOTAL, the same key that onSuccess writes totalBytes
                // into.
                long totalSize = getLongSafely(resultData, KEY_TOTAL);
                LogUtil3.infof(TAG, "callback onSuccess url %s downloadDirPath %s downloadFileName %s size %s", getUrl(newDownloadInfo), downloadDirPath, fileName, totalSize);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onSuccess(newDownloadInfo, downloadDirPath, fileName, totalSize);
                }
                callback.onSuccess(newDownloadInfo, downloadDirPath, fileName, totalSize);
                break;
            }

            case CODE_ON_FAIL: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                String reason = getStringSafely(resultData, KEY_REASON);
                LogUtil3.infof(TAG, "callback onFailed url %s reason %s", getUrl(newDownloadInfo), reason);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onFailed(newDownloadInfo, reason);
                }
                callback.onFailed(newDownloadInfo, reason);
                break;
            }

            case CODE_ON_PAUSE: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                LogUtil3.infof(TAG, "callback onPause url %s", getUrl(newDownloadInfo));
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onPause(newDownloadInfo);
                }
                callback.onPause(newDownloadInfo);
                break;
            }

            case CODE_ON_CANCEL: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                LogUtil3.infof(TAG, "callback onCancel url %s", getUrl(newDownloadInfo));
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    globalCallback.onCancel(newDownloadInfo);
                }
                callback.onCancel(newDownloadInfo);
                break;
            }

            case CODE_ON_DOWNLOAD_DELAY: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                long delayTimeMs = getLongSafely(resultData, KEY_DELAY_MS);
                LogUtil3.infof(TAG, "callback onDownloadDelay url %s delayMs %s", getUrl(newDownloadInfo), delayTimeMs);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    // The three extended events reach only callbacks that implement
                    // NewDownloadCallbackEx; plain NewDownloadCallback instances are skipped
                    // without notice.
                    if (globalCallback instanceof NewDownloadCallbackEx) {
                        ((NewDownloadCallbackEx) globalCallback).onDownloadDelay(newDownloadInfo, delayTimeMs);
                    }
                }

                if (callback instanceof NewDownloadCallbackEx) {
                    ((NewDownloadCallbackEx) callback).onDownloadDelay(newDownloadInfo, delayTimeMs);
                }
                break;
            }

            case CODE_ON_DOWNLOAD_USE_FILE_CACHE: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                long totalSize = getLongSafely(resultData, KEY_TOTAL);
                LogUtil3.infof(TAG, "callback onDownloadUseFileCache url %s total %s", getUrl(newDownloadInfo), totalSize);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    if (globalCallback instanceof NewDownloadCallbackEx) {
                        ((NewDownloadCallbackEx) globalCallback).onDownloadUseFileCache(newDownloadInfo, totalSize);
                    }
                }

                if (callback instanceof NewDownloadCallbackEx) {
                    ((NewDownloadCallbackEx) callback).onDownloadUseFileCache(newDownloadInfo, totalSize);
                }
                break;
            }

            case CODE_ON_URL_FAIL: {
                NewDownloadInfo newDownloadInfo = getParcelableSafely(resultData, KEY_INFO);
                // The failing url is read from its own key rather than from the info, and that
                // value is what gets logged and passed on.
                String url = getStringSafely(resultData, KEY_URL);
                String reason = getStringSafely(resultData, KEY_REASON);
                LogUtil3.infof(TAG, "callback onCdnFail url %s reason %s", url, reason);
                for (NewDownloadCallback globalCallback : globalCallbackList) {
                    if (globalCallback instanceof NewDownloadCallbackEx) {
                        ((NewDownloadCallbackEx) globalCallback).onUrlFailed(newDownloadInfo, url, reason);
                    }
                }

                if (callback instanceof NewDownloadCallbackEx) {
                    ((NewDownloadCallbackEx) callback).onUrlFailed(newDownloadInfo, url, reason);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Forwarding-side constructor: there is no Handler and callbackId stays empty, because events
     * go to the wrapped receiver rather than through this instance's own lookup.
     */
    public NewDownloadResultReceiver(ResultReceiver resultReceiver) {
        super(null);
        this.resultReceiver = resultReceiver;
    }

    /**
     * Stamps a fresh bundle id only when forwarding, then sends to the wrapped receiver; without
     * one, the event goes to this instance's own onReceiveResult. Example: the first two forwarded
     * events in a fresh process carry ids 0 and 1.
     */
    private void doSend(int resultCode, Bundle bundle) {
        if (resultReceiver != null) {
            int bundleId = nextBundleId.getAndIncrement();
            bundle.putInt(KEY_BUNDLE_ID, bundleId);
            resultReceiver.send(resultCode, bundle);
        } else {
            send(resultCode, bundle);
        }
    }

    /**
     * Sending side: each of these methods packs its arguments under the keys that the matching
     * case in onReceiveResult reads, then hands the Bundle to doSend.
     */
    @Override
    public void onStart(NewDownloadInfo info, boolean continueDownload) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putBoolean(KEY_CONTINUE_DOWNLOAD, continueDownload);
        LogUtil3.debugf(TAG, "do send onStart url %s continueDownload %s", getUrl(info), continueDownload);
        doSend(CODE_ON_START, data);
    }

    @Override
    public void onConnecting(NewDownloadInfo info) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        LogUtil3.debugf(TAG, "do send onConnecting url %s", getUrl(info));
        doSend(CODE_ON_CONNECTING, data);
    }

    @Override
    public void onFileAlreadyExist(NewDownloadInfo info, String dirName, String fileName) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putString(KEY_DOWNLOAD_DIR_PATH, dirName);
        data.putString(KEY_DOWNLOAD_FILE_NAME, fileName);
        LogUtil3.debugf(TAG, "do send onFileAlreadyExist url %s downloadDirPath %s downloadFileName %s", getUrl(info), dirName, fileName);
        doSend(CODE_ON_FILE_ALREADY_EXIST, data);
    }

    @Override
    public void onConnected(NewDownloadInfo info, long total, boolean isRangeSupport) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putLong(KEY_TOTAL, total);
        data.putBoolean(KEY_IS_RANGE_SUPPORT, isRangeSupport);
        LogUtil3.debugf(TAG, "do send onConnected url %s total %s isRangeSupport %s", getUrl(info), total, isRangeSupport);
        doSend(CODE_ON_CONNECTED, data);
    }

    @Override
    public void onProgress(NewDownloadInfo info, long current, long total) {
        // The throttle check runs before the timestamp update, so a dropped report does not push
        // the 4 ms window forward.
        if (abandonOnProgressCallback(current, total)) {
            // 抛弃这次回调
            return;
        }
        // Recorded only for reports that are sent, so the interval is always measured from the
        // last delivered report.
        lastOnProgressCallbackTime = System.currentTimeMillis();
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putLong(KEY_CURRENT, current);
        data.putLong(KEY_TOTAL, total);
        doSend(CODE_ON_PROGRESS, data);
    }

    @Override
    public void onSuccess(NewDownloadInfo info, String dirName, String fileName, long totalBytes) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putString(KEY_DOWNLOAD_DIR_PATH, dirName);
        data.putString(KEY_DOWNLOAD_FILE_NAME, fileName);
        data.putLong(KEY_TOTAL, totalBytes);
        LogUtil3.debugf(TAG, "do send onSuccess url %s downloadDirPath %s downloadFileName %s size %s", getUrl(info), dirName, fileName, totalBytes);
        doSend(CODE_ON_SUCCESS, data);
    }

    @Override
    public void onFailed(NewDownloadInfo info, String errorInfo) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putString(KEY_REASON, errorInfo);
        LogUtil3.debugf(TAG, "do send onFailed url %s reason %s", getUrl(info), errorInfo);
        doSend(CODE_ON_FAIL, data);
    }

    @Override
    public void onPause(NewDownloadInfo info) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        LogUtil3.debugf(TAG, "do send onPause url %s", getUrl(info));
        doSend(CODE_ON_PAUSE, data);
    }

    @Override
    public void onCancel(NewDownloadInfo info) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        LogUtil3.debugf(TAG, "do send onCancel url %s", getUrl(info));
        doSend(CODE_ON_CANCEL, data);
    }

    @Override
    public void onDownloadDelay(NewDownloadInfo info, long delayTimeMs) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putLong(KEY_DELAY_MS, delayTimeMs);
        LogUtil3.debugf(TAG, "do send onDownloadDelay url %s delayMs %s", getUrl(info), delayTimeMs);
        doSend(CODE_ON_DOWNLOAD_DELAY, data);
    }

    @Override
    public void onDownloadUseFileCache(NewDownloadInfo info, long totalSize) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putLong(KEY_TOTAL, totalSize);
        LogUtil3.debugf(TAG, "do send onDownloadUseFileCache url %s total %s", getUrl(info), totalSize);
        doSend(CODE_ON_DOWNLOAD_USE_FILE_CACHE, data);
    }

    @Override
    public void onUrlFailed(NewDownloadInfo info, String url, String reason) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_INFO, info);
        data.putString(KEY_URL, url);
        data.putString(KEY_REASON, reason);
        // Logs the url argument that failed, not the info's url that the other senders log.
        LogUtil3.debugf(TAG, "do send onUrlFailed url %s reason %s", url, reason);
        doSend(CODE_ON_URL_FAIL, data);
    }

    /**
     * Gives log lines a url even when info is null, by logging an empty string.
     */
    private String getUrl(NewDownloadInfo info) {
        return info != null ? info.getUrl() : "";
    }

    /**
     * The getXSafely helpers turn any exception from reading the Bundle into a logged error and a
     * default value, so one bad field does not stop dispatch.
     */
    private <T extends Parcelable> T getParcelableSafely(Bundle data, String key) {
        try {
            return data.getParcelable(key);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "getParcelableSafely error with: %s", Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Returns 0 on an error, the same as for a missing key, so a zero total cannot tell the two
     * cases apart.
     */
    private long getLongSafely(Bundle data, String key) {
        try {
            return data.getLong(key);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "getLongSafely error with: %s", Log.getStackTraceString(e));
            return 0;
        }
    }

    private int getIntSafely(Bundle data, String key) {
        try {
            return data.getInt(key);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "getIntSafely error with: %s", Log.getStackTraceString(e));
            return 0;
        }
    }

    private boolean getBooleanSafely(Bundle data, String key) {
        try {
            return data.getBoolean(key);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "getBooleanSafely error with: %s", Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Falls back to an empty string on an exception, but Bundle.getString still returns null for a
     * missing key, so callers can receive either value.
     */
    private String getStringSafely(Bundle data, String key) {
        try {
            return data.getString(key);
        } catch (Exception e) {
            LogUtil3.errorf(TAG, "getStringSafely error with: %s", Log.getStackTraceString(e));
            return "";
        }
    }
}
