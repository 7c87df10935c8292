/*
 * Abstract base for a PK stream processor: construction hands the React context, lifecycle owner
 * and processor info provider on to BaseProcessor, and each subclass implements process to act on
 * a config string.
 */
package com.dallevex.live.rn.modules.api;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

public abstract class IPkStreamExtProcessor extends BaseProcessor {

    public IPkStreamExtProcessor(final ReactApplicationContext context, final LifecycleOwner lifecycleOwner, IProcessorInfoProvider componentFactory) {
        super(context, lifecycleOwner, componentFactory);
    }

    public abstract void process(final String config);
}
