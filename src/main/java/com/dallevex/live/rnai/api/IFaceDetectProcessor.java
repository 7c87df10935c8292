/*
 * Abstract BaseProcessor subtype returned by IReactAIService.createFaceDetectProcessor. It adds no
 * members and only forwards its two constructor forms, one with and one without a lifecycle owner
 * and stream info provider.
 */
package com.dallevex.live.rnai.api;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

public abstract class IFaceDetectProcessor extends BaseProcessor {
    public IFaceDetectProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider streamInfoProvider) {
        super(reactContext, lifecycleOwner, streamInfoProvider);
    }

    public IFaceDetectProcessor(ReactApplicationContext reactContext) {
        super(reactContext);
    }


}
