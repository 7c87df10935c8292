/*
 * Reports the current encode resolution to JS as "streamResolutionChanged" with width and height.
 * Nothing here subscribes to changes, so callers must invoke notifyResolutionChanged; it does
 * nothing while isEnable is false.
 */
package com.dallevex.live.hyext.module.processor;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.live.one.library.media.manager.LivingParams;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import app.core.LiveConfigManager;

public class StreamResolutionExtProcessor extends BaseProcessor {
    public StreamResolutionExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
    }

    public void notifyResolutionChanged() {
        if (!isEnable) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        // Values are read at call time rather than passed in, so this must run after the new
        // encode size is in LiveConfigManager's LivingParams.
        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        createMap.putInt("width", livingParams.encodeWidth());
        createMap.putInt("height", livingParams.encodeHeight());
        dispatchJSEvent("streamResolutionChanged", createMap);
    }
}
