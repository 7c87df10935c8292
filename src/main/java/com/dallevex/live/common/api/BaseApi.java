package com.dallevex.live.common.api;

import com.dallevex.live.common.api.download.DownloadApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.live.common.api.thread.IThreadAPI;
import com.dallevex.live.common.api.ui.ToastFactory;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 直播 SDK 对接入方能力的登记处：接入方在初始化时 set，SDK 内部按接口类 get
 */
public class BaseApi {

    public interface IBaseApiCallback {
        UserId getUserId();
    }

    public interface IBaseUidCallback {
        long uid();
    }

    public interface OnCrashListener {
        void onCrashIfDebug(String tag, Throwable e);
    }

    private static final Map<Class<?>, Object> sApis = new ConcurrentHashMap<>();
    private static IBaseApiCallback sCallback;
    private static IBaseUidCallback sUidCallback;
    private static OnCrashListener sCrashListener;
    private static SignalCenterApi sSignalCenterApi;
    private static ShareApi sShareApi;
    private static DownloadApi sDownloadApi;
    private static ReportApi sReportApi;
    private static IThreadAPI sThreadAPI;
    private static ToastFactory sToastFactory;
    private static String sBusiType;

    public static void init(IBaseApiCallback callback, OnCrashListener crashListener) {
        sCallback = callback;
        sCrashListener = crashListener;
    }

    /**
     * 未初始化时返回空的 UserId
     */
    public static UserId getUserId() {
        IBaseApiCallback callback = sCallback;
        UserId userId = callback != null ? callback.getUserId() : null;
        return userId != null ? userId : new UserId();
    }

    public static void setUid(IBaseUidCallback callback) {
        sUidCallback = callback;
    }

    public static long getUid() {
        IBaseUidCallback callback = sUidCallback;
        return callback != null ? callback.uid() : getUserId().lUid;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getApi(Class<T> cls) {
        return (T) sApis.get(cls);
    }

    public static <T> void setApi(Class<T> cls, T api) {
        if (api == null) {
            sApis.remove(cls);
        } else {
            sApis.put(cls, api);
        }
    }

    public static SignalCenterApi getSignalCenterApi() {
        return sSignalCenterApi;
    }

    public static void setSignalCenterApi(SignalCenterApi api) {
        sSignalCenterApi = api;
    }

    public static ShareApi getShareApi() {
        return sShareApi;
    }

    public static void setShareApi(ShareApi api) {
        sShareApi = api;
    }

    public static DownloadApi getDownloadApi() {
        return sDownloadApi;
    }

    public static void setDownloadApi(DownloadApi api) {
        sDownloadApi = api;
    }

    public static ReportApi getReportApi() {
        return sReportApi;
    }

    public static void setReportApi(ReportApi api) {
        sReportApi = api;
    }

    public static IThreadAPI getThreadAPI() {
        return sThreadAPI;
    }

    public static void setThreadAPI(IThreadAPI api) {
        sThreadAPI = api;
    }

    public static ToastFactory getToastFactory() {
        return sToastFactory;
    }

    public static void setToastFactory(ToastFactory factory) {
        sToastFactory = factory;
    }

    public static String getBusiType() {
        return sBusiType;
    }

    public static void setBusiType(String busiType) {
        sBusiType = busiType;
    }

    /**
     * 交给接入方的崩溃监听，调试包随后抛出
     */
    public static void crashIfDebug(String tag, Throwable e) {
        OnCrashListener listener = sCrashListener;
        if (listener != null) {
            listener.onCrashIfDebug(tag, e);
        }
        ArkUtils.crashIfDebug(e, tag);
    }

    public static void crashIfDebug(Throwable e, String msg) {
        crashIfDebug(msg, e);
    }

    public static void crashIfDebug(String format, Object... args) {
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(format, args);
            } catch (Exception ignore) {
                // 保留原格式串
            }
        }
        crashIfDebug(msg, new RuntimeException(msg));
    }
}
