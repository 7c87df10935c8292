package com.duowan.ark;

import android.app.Application;

import com.duowan.ark.util.KLog;

/**
 * 框架初始化：填充 ArkValue，并按包的类型配置日志输出
 */
public class Ark {
    public static final String TAG = "Ark";

    public static KLogMgrWrapper sLogWrapper;

    /**
     * @param hotfixVersion 补丁版本号
     * @param isLocalBuild  本地构建的包
     * @param logWrapper    日志实现，为 null 时不配置日志
     */
    public static void init(Application application, int hotfixVersion, boolean isLocalBuild, KLogMgrWrapper logWrapper) {
        ArkValue.init(application, hotfixVersion, isLocalBuild);
        sLogWrapper = logWrapper;
        if (logWrapper != null) {
            // 调试包同时输出到控制台，快照包保留更多日志文件
            logWrapper.setConsoleLogEnabled(ArkValue.debuggable());
            logWrapper.setFileLogEnabled(ArkValue.isSnapshot());
        }
        KLog.info(TAG, "init, version: %s(%d), hotfix: %d, debuggable: %b",
                ArkValue.versionName(), ArkValue.versionCode(), hotfixVersion, ArkValue.debuggable());
    }
}
