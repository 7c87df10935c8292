/*
 * A React Native manager that creates HYRNLiveFlowTipView under the name "HYRNLiveFlowTipView". It
 * exports the view's continue-play event so JavaScript can handle it.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.flowtip;

import androidx.annotation.Nullable;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HYRNLiveFlowTipViewManager extends SimpleViewManager<HYRNLiveFlowTipView> {

    public static final String REACT_CLASS = "HYRNLiveFlowTipView";

    public HYRNLiveFlowTipViewManager() {
    }

    @NotNull
    @Override
    public HYRNLiveFlowTipView createViewInstance(ThemedReactContext reactContext) {
        return new HYRNLiveFlowTipView(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // The native event name and the JavaScript prop name are both "onClickContinuePlay",
        // matching the name the view dispatches.
        return MapBuilder.of("onClickContinuePlay", MapBuilder.of("registrationName", "onClickContinuePlay"));
    }
}
