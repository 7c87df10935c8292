/*
 * Abstract BaseHyExtModule subtype returned by IReactAIService.createHYExtReg; it adds nothing and
 * forwards the React context and instance manager.
 */
package com.dallevex.live.rnai.api;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

public abstract class IHYExtReg extends BaseHyExtModule {
    public IHYExtReg(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
    }
}
