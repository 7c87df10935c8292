/*
 * Abstract BaseProcessor subclass that adds no members. Its constructor forwards the React
 * context, lifecycle owner and processor info provider unchanged to BaseProcessor, leaving all
 * behavior to subclasses.
 */
package com.dallevex.live.rnai.api;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

public abstract class IDownloadProgressExtProcessor extends BaseProcessor {

    public IDownloadProgressExtProcessor(ReactApplicationContext context, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(context, lifecycleOwner, iProcessorInfoProvider);
    }
}
