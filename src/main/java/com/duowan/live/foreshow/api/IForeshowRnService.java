/*
 * Declares a factory for the foreshow picker module that is built with a React application
 * context.
 */
package com.duowan.live.foreshow.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;

public interface IForeshowRnService {
	BaseHyRnModule createHYRNForeshowPicker(ReactApplicationContext context);
}
