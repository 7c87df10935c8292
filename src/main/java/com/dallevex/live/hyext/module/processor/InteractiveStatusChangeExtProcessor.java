/*
 * Subclass of BaseProcessor that only passes the React context, lifecycle owner and info provider
 * to the base constructor; all its behaviour comes from BaseProcessor.
 */
package com.dallevex.live.hyext.module.processor;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

public class InteractiveStatusChangeExtProcessor extends BaseProcessor {
    public InteractiveStatusChangeExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
    }
}
