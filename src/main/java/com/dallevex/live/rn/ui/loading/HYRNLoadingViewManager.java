/*
 * Exposes the loading overlay to React Native. getName supplies the name that JavaScript looks up,
 * createViewInstance builds a new overlay for each use, and each text prop update is passed to the
 * overlay's tip setter.
 */
package com.dallevex.live.rn.ui.loading;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * ReactNative侧根据需要导入自定义的loadingUI，模板为：
 *    const HyksView = requireNativeComponent('HYRNTLoadingView', null);
 *    render() {
 *        return (<HyksView style={{flex: 1}} text={"..."}/>);
 *    }
 */
public class HYRNLoadingViewManager extends SimpleViewManager<HYRNLoadingView> {

    /**
     * Must match the string given to requireNativeComponent on the JavaScript side, or the
     * component is not found.
     */
    public static final String REACT_CLASS = "HYRNTLoadingView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public HYRNLoadingView createViewInstance(ThemedReactContext reactContext) {
        return new HYRNLoadingView(reactContext);
    }

    /**
     * React Native calls this whenever the text prop changes, and an empty value keeps the
     * previous tip.
     */
    @ReactProp(name = "text")
    public void setLoadingText(HYRNLoadingView loadingView, String loadingTip) {
        loadingView.setLoadingTip(loadingTip);
    }

    @ReactProp(name = "bgColor")
    public void setBgColor(HYRNLoadingView loadingView, String color) {
    }
}
