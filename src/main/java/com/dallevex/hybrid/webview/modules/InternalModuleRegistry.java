/*
 * Supplies the built-in JavaScript modules through a lazily created singleton. Each getModules
 * call builds fresh instances of the four modules in a fixed-size list, so callers share no module
 * state and cannot add or remove entries.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;

import java.util.Arrays;
import java.util.List;

/**
 * web 内置的module
 */
public class InternalModuleRegistry implements IWebModuleRegistry {
    /**
     * volatile lets the double-checked locking in instance publish a fully constructed object.
     */
    public static volatile InternalModuleRegistry sInstance;

    public static InternalModuleRegistry instance() {
        if (sInstance == null) {
            synchronized (InternalModuleRegistry.class) {
                if (sInstance == null) {
                    sInstance = new InternalModuleRegistry();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取要注册的Modules
     */
    @Override
    public List<BaseJsModule> getModules() {
        // 如果有新增的BaseJsModule及子类，请加在这个方法里面，或者不用此方法
        return Arrays.asList(
                new HYWebLog(),
                new HYWebDataCenter(),
                new HYWebNavigationBar(),
                new ExceptionReporter()
        );
    }
}
