package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Java module for bridge isolation: subclasses pass the bridge type and business name through the constructor.
 */
abstract public class ReactIsolationBaseJavaModule extends ReactBridgeBaseJavaModule {

    /**
     * The bridge type and business name are accepted but not stored here; ReactIsolationPackage
     * keeps them.
     */
    public ReactIsolationBaseJavaModule(ReactApplicationContext reactContext,
                                        ReactInstanceManager reactInstanceManager
            , int bridgeType, String busiName) {
        super(reactContext, reactInstanceManager);
    }

}
