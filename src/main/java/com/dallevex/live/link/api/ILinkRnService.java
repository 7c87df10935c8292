/*
 * Creates the extension link modules for a React Native context and registers the media and
 * business event callbacks they use.
 */
package com.dallevex.live.link.api;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import java.util.List;

public interface ILinkRnService {
    /**
     * Returns the modules built for the given React context and instance manager.
     */
    List<BaseHyExtModule> createHYExtLink(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager);

    void setExtMediaEventCall(ExtMediaEventCall extMediaEventCall);

    void setExtLinkBizEventCall(ExtLinkBizEventCall extLinkBizEventCall);
}
