/*
 * Registers HYRNLoadingView with React Native as "HYRNTLoadingView" and creates a new one for each
 * instance. Its only prop, "text", is forwarded to setLoadingTip, so null or empty text keeps the
 * current tip.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.loading;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class HYRNLoadingViewManager extends SimpleViewManager<HYRNLoadingView> {
    public static final String REACT_CLASS = "HYRNTLoadingView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "text")
    public void setLoadingText(HYRNLoadingView view, String text) {
        view.setLoadingTip(text);
    }


    @Override
    public HYRNLoadingView createViewInstance(ThemedReactContext reactContext) {
        HYRNLoadingView loadingView = new HYRNLoadingView(reactContext);
        return loadingView;
    }
}
