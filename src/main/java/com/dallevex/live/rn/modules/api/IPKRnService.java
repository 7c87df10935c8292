/*
 * Declares a factory that builds the PK React Native pieces: a HYExt module bound to a React
 * context and instance manager, and a stream processor tied to a lifecycle owner and a processor
 * info provider.
 */
package com.dallevex.live.rn.modules.api;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

public interface IPKRnService {

    BaseHyExtModule createHYExtPk(final ReactApplicationContext context, final ReactInstanceManager reactInstanceManager);

    IPkStreamExtProcessor createPkStreamExtProcessor(final ReactApplicationContext reactApplicationContext, final LifecycleOwner fragment, IProcessorInfoProvider componentFactory);

}
