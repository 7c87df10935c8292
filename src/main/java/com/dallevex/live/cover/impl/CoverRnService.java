/*
 * Implements ICoverRnService on a ScreenLifecycle base. Each createHYRNCover call returns a new
 * HYRNCover bound to the passed React context, with nothing cached.
 */
package com.dallevex.live.cover.impl;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.cover.api.ICoverRnService;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;
import com.dallevex.live.rn.modules.HYRNCover;

import app.core.ScreenLifecycle;

public class CoverRnService extends ScreenLifecycle implements ICoverRnService {
    @Override
    public BaseHyRnModule createHYRNCover(ReactApplicationContext reactContext) {
        return new HYRNCover(reactContext);
    }
}
