package com.duowan.ark;

import android.app.Application;

import com.duowan.ark.util.KLog;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.module.IAModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 框架初始化：填充 ArkValue，并按包的类型配置日志输出；管理 ArkModule 的启动与停止
 */
public class Ark {
    public static final String TAG = "Ark";

    public static KLogMgrWrapper sLogWrapper;

    private static final Map<Class<? extends ArkModule>, ArkModule> sModules = new ConcurrentHashMap<>();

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

    /**
     * 启动模块（已在运行时先停止再重新创建）；@IAModule 声明的依赖先启动
     */
    public static synchronized <T extends ArkModule> T startModule(Class<T> cls) {
        stopModule(cls);
        return startModuleOnce(cls);
    }

    /**
     * 模块未运行时才创建并启动
     */
    public static synchronized <T extends ArkModule> T startModuleOnce(Class<T> cls) {
        T module = getModule(cls);
        if (module != null) {
            return module;
        }
        IAModule depends = cls.getAnnotation(IAModule.class);
        if (depends != null) {
            for (Class<? extends ArkModule> depend : depends.depend()) {
                startModuleOnce(depend);
            }
        }
        try {
            module = cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "create module %s failed", cls.getName());
            return null;
        }
        sModules.put(cls, module);
        module.onStart();
        KLog.info(TAG, "module started: %s", cls.getSimpleName());
        return module;
    }

    public static synchronized void stopModule(Class<? extends ArkModule> cls) {
        ArkModule module = sModules.remove(cls);
        if (module != null) {
            module.onStop();
            KLog.info(TAG, "module stopped: %s", cls.getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ArkModule> T getModule(Class<T> cls) {
        return (T) sModules.get(cls);
    }
}
