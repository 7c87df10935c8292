/*
 * Declares one factory that builds a BaseHyRnModule for a given React application context.
 */
package com.dallevex.live.cover.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;

public interface ICoverRnService {

    BaseHyRnModule createHYRNCover(ReactApplicationContext reactContext);
}
