/*
 * Gives mini app JavaScript two UI switches. The first sets gesture penetration on the React
 * fragment found by this module's name. The second sets the open platform badge's visibility by
 * posting a HyExtEvent.CacheEntry on the default EventBus for its subscribers. Both calls pass
 * through tryCall first and resolve with no value on success.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;

/**
 * UI模块<br/>
 */
public class HYExtUI extends BaseMiniAppJavaModule {
    public static final String TAG = "HYExtUI";

    public static final String REACT_CLASS = "HYExtUI";

    public HYExtUI(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }


    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 设置手势穿透
     *
     * @param options 参数
     * @param promise JS上下文
     */
    @ReactMethod
    public void setGesturePenetration(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.ui.setGesturePenetration", promise)) {
            return;
        }

        // enable defaults to false, so a call without it turns penetration off.
        boolean penetrate = ReactHelper.safelyParseBoolean(options, "enable", false);

        // When no fragment is found, the setting is skipped but the promise still resolves.
        HYReactFragment fragment = getReactFragment(getModuleName());
        if (fragment != null) {
            fragment.setGesturePenetration(penetrate);
        }

        ReactPromiseUtils.resolve(promise);
    }

    /**
     * 设置开放平台角标的显隐状态
     *
     * @param options 参数
     * @param promise JS上下文
     */
    @ReactMethod
    public void setOpenPlatformBadgeStatus(ReadableMap options, final Promise promise) {
        if (!tryCall("hyExt.ui.setOpenPlatformBadgeStatus", promise)) {
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            // The code here is the string "-1", not the int used by the other modules.
            ReactPromiseUtils.reject(promise, "-1", "miniappinfo is null", 1999);
            return;
        }

        String extUuid = info.getExtUuid();
        // visible defaults to false, so omitting it requests a hidden badge.
        boolean visible = ReactHelper.safelyParseBoolean(options, "visible", false);
        // The entry carries the ext uuid and the visibility flag; its other values are fixed at
        // false, -1L and -1L.
        HyExtEvent.CacheEntry data = new HyExtEvent.CacheEntry(extUuid, false, visible,
                -1L, -1L);
        EventBus.getDefault().post(data);
        ReactPromiseUtils.resolve(promise);
    }
}
