package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManagerPackage;

/**
 * Package counterpart of {@link ReactIsolationBaseJavaModule}; keeps the bridge type and business name.
 */
public abstract class ReactIsolationPackage extends ReactInstanceManagerPackage {

    /**
     * Set once in the constructor and never changed.
     */
    public final int mBridgeType;

    public final String mBusiName;

    public ReactIsolationPackage(int bridgeType, String busiName) {
        mBridgeType = bridgeType;
        mBusiName = busiName;
    }

    public int getBridgeType() {
        return mBridgeType;
    }

    public String getBusiName() {
        return mBusiName;
    }
}
