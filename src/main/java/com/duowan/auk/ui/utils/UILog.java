package com.duowan.auk.ui.utils;

import com.duowan.ark.util.KLog;

/**
 * 页面生命周期日志
 */
public class UILog {
    public static final String TAG = "UILifecycle";

    public static void lifecycle(String event, Object page) {
        KLog.debug(TAG, "%s %s", event, page);
    }
}
