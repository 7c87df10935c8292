/*
 * Extends BaseReactEvent with the MiniAppInfo of one mini app. The info is set once in the
 * constructor and read through the final public field or getMiniAppInfo().
 */
package com.dallevex.oak.miniapp.legacy;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.oak.miniapp.MiniAppInfo;

public class BaseMiniAppEventDispatcher extends BaseReactEvent {

    @NonNull
    public final MiniAppInfo mMiniAppInfo;

    public BaseMiniAppEventDispatcher(@NonNull ReactApplicationContext context, @NonNull MiniAppInfo miniAppInfo) {
        super(context);
        mMiniAppInfo = miniAppInfo;
    }

    @NonNull
    public MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

}
