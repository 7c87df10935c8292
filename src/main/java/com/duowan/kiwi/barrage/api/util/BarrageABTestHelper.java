/*
 * Reads two boolean switches from the dynamic config service, each keyed by a constant in
 * DynamicConfigInterface and false when unset.
 */
package com.duowan.kiwi.barrage.api.util;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.barrage.api.dynamic.DynamicConfigInterface;

import app.core.ServiceCenter2;

/**
 * 用于A、B测验的类
 */
public class BarrageABTestHelper {
    //弹幕渲染是否走缓存

    /**
     * 是否走低层缓存
     */
    public static boolean isCacheEnabled() {
        // Because the default is false, the low-level cache stays off unless the config sets this
        // key to true.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_CUSTOM_BARRAGE_CACHE_SWITCH, false);
    }

    /**
     * 是否走新的弹幕渲染
     */
    public static boolean isNewDrawEnabled() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_CUSTOM_BARRAGE_SWITCH, false);
    }
}
