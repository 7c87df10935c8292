/*
 * Abstract BaseProcessor subtype adding no members; its one constructor forwards only the React
 * context.
 */
package com.dallevex.live.rnai.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;

public abstract class IGestureDetectProcessor extends BaseProcessor {
    public IGestureDetectProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
    }

}
