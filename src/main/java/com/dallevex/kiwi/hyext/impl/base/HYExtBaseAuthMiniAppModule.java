/*
 * Abstract base for ext-feature mini app modules that require authorization. It lazily derives and
 * caches a string key from the module's HYRNBridge. It also forces each subclass to supply its own
 * failure and success callbacks for the authorization flow.
 */
package com.dallevex.kiwi.hyext.impl.base;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;

/**
 * ext-feature的MiniAppModule基类
 *
 */
public abstract class HYExtBaseAuthMiniAppModule<T> extends BaseAuthMiniAppModule<T> {

    /** 通过HYRNBridge类对象的string获取到的key */
    public String mBridgeObjectKey = null;

    public HYExtBaseAuthMiniAppModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * 最好不要用这个api获取key，可能会为null
     *
     * @return bridge对象的key，bridge不存在时为null
     */
    public String getBridgeObjectKeyNotSafely() {
        // Once a key has been cached it is returned as is, even if getBridge() would now return a
        // different bridge.
        if (mBridgeObjectKey != null) {
            return mBridgeObjectKey;
        }

        // When no bridge exists yet, nothing is cached, so a later call can still fill the key.
        HYRNBridge bridge = getBridge();
        if (bridge != null) {
            // The key is whatever the bridge's toString() returns.
            mBridgeObjectKey = bridge.toString();
            return mBridgeObjectKey;
        }
        return null;
    }

    /**
     * Subclasses decide how to answer the promise when authorization fails with the given error
     * code and message.
     */
    @Override
    public abstract void failed(Integer dialogId, final Object params, final Promise promise, final int errCode, final String errMsg);

    @Override
    public abstract void success(Integer dialogId, final Object params, final Promise promise, MiniAppInfo miniAppInfo);

}
