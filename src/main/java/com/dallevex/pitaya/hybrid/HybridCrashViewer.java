package com.dallevex.pitaya.hybrid;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

/**
 * Shows the native crashes of React pages to developers: each one is logged, and debug builds also
 * show it in a toast.
 */
public class HybridCrashViewer {

    public static final String TAG = "HybridCrashViewer";

    public static void reportReactCrash(Throwable e) {
        KLog.error(TAG, e);
        ToastUtil.showDebugToast("React crash: " + e);
    }
}
