/*
 * Builds and caches, per business type, the JSON description of native modules that page script
 * receives: each module's name, its @JsApi method names and whether it emits events. The
 * description is made by taking module instances from the OAKWebSdk registries for the type,
 * reading them by reflection, then destroying them, so the cache holds only plain info.
 * getModuleInfo is synchronized on the singleton, so a lookup and the cache fill it may trigger
 * run as one step.
 */
package com.dallevex.hybrid.webview.jssdk;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.jssdk.base.JsSdkModuleInfo;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: module info holder
 */

public class JsSdkModuleInfoHolder {
    public static final String TAG = "JsSdkModuleInfoHolder";
    public static volatile JsSdkModuleInfoHolder sInstance;

    // module info cache {type, [JsSdkModuleInfos]}
    public static Map<String, List<JsSdkModuleInfo>> sModuleInfoCache = new HashMap<>();

    public static JsSdkModuleInfoHolder instance() {
        if (sInstance == null) {
            synchronized (JsSdkModuleInfoHolder.class) {
                if (sInstance == null) {
                    sInstance = new JsSdkModuleInfoHolder();
                }
            }
        }
        return sInstance;
    }

    /**
     * 解析出JS SDK实例对应的Module Info
     */
    public synchronized String getModuleInfo(String moduleType) {
        List<JsSdkModuleInfo> moduleInfosCache = getModuleInfoByType(moduleType);
        String data = JsonUtils.toJson(moduleInfosCache);
        WebLog.info(TAG, "[getModuleInfo] moduleInfo = %s", data);
        return data;
    }

    private List<JsSdkModuleInfo> getModuleInfoByType(String type) {
        List<JsSdkModuleInfo> moduleInfosCache = sModuleInfoCache.get(type);
        if (moduleInfosCache != null) {
            return moduleInfosCache;
        }

        // 解析module信息
        List<BaseJsModule> modules = getModules(type);
        // The instances are only needed for reflection here and are destroyed right after; the
        // manager calls getModules separately for the modules it keeps.
        List<JsSdkModuleInfo> moduleInfos = realParseModuleInfo(modules);
        releaseModules(modules);
        // cache it
        sModuleInfoCache.put(type, moduleInfos);
        return moduleInfos;
    }

    /**
     * 正式开始解析Module Info
     *
     * @param modules 本地的Module列表
     */
    private List<JsSdkModuleInfo> realParseModuleInfo(List<BaseJsModule> modules) {
        List<JsSdkModuleInfo> moduleInfos = new ArrayList<>();
        if (!FP.empty(modules)) {
            for (BaseJsModule module : modules) {
                if (module != null) {
                    // Catching per module means one failing module is logged and skipped while the
                    // rest are still listed.
                    try {
                        moduleInfos.add(new JsSdkModuleInfo(module.getName(), getMethodsName(module.getClass()), isEmitter(module)));
                    } catch (Exception e) {
                        WebLog.error(TAG, "[realParseModuleInfo] error = %s", e);
                    }
                }
            }
        }
        return moduleInfos;
    }

    private boolean isEmitter(BaseJsModule module) {
        return module instanceof BaseJsEmitterModule;
    }

    /**
     * 获取方法名
     */
    private List<String> getMethodsName(Class<? extends BaseJsModule> clazz) {
        if (clazz == null) {
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        // getDeclaredMethods sees only methods declared on the concrete class, not inherited ones,
        // and in no guaranteed order, so the listed names follow that rule.
        final Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            if (method != null) {
                final JsApi jsApi = method.getAnnotation(JsApi.class);
                if (jsApi != null) {
                    names.add(method.getName());
                }
            }
        }
        return names;
    }

    /**
     * 释放Module
     */
    private void releaseModules(List<BaseJsModule> modules) {
        if (!FP.empty(modules)) {
            for (final BaseJsModule module : modules) {
                if (module != null) {
                    module.destroy();
                }
            }
            // Clearing affects only the list built by getModules, not the registries' own lists.
            modules.clear();
        }
    }

    /**
     * 得到指定的Modules
     *
     * @param type 模块类型
     * @return Modules
     */
    public List<BaseJsModule> getModules(String type) {
        List<BaseJsModule> jsModules = new ArrayList<>();
        // Modules of every registry for the type are joined in registry order; a null registry
        // list yields an empty result.
        final List<IWebModuleRegistry> moduleRegistries = OAKWebSdk.getModuleRegistries(type);
        if (moduleRegistries != null) {
            for (final IWebModuleRegistry entry : moduleRegistries) {
                final List<BaseJsModule> modules = entry.getModules();
                if (!FP.empty(modules)) {
                    jsModules.addAll(modules);
                }
            }
        }
        return jsModules;
    }

}
