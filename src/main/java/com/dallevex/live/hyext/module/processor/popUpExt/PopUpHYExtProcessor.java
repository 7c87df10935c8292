/*
 * Relays popup-extension window events to the extension's JavaScript side. Screen size signals
 * become "onLayoutChange" events, sent only while isEnable is set. A reactivation label becomes
 * "extActivated", sent only when the label names this extension's uuid and no sub-extension uuid
 * is set. A filter post from JavaScript does not filter anything; it sends a signal asking for
 * layout changes to be observed, regardless of the data passed.
 */
package com.dallevex.live.hyext.module.processor.popUpExt;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import app.core.HYExtObserveLayoutChangeEvent;
import app.core.HyExtScreenSizeEvent;
import app.core.IndexedLabel;

public class PopUpHYExtProcessor extends BaseProcessor {


    public PopUpHYExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider provider) {
        super(reactContext, lifecycleOwner, provider);
    }


    /**
     * 屏幕尺寸变化时转发布局变化事件
     *
     * @param event 屏幕尺寸事件
     */
    @IASlot(executorID = 1)
    public void onPopupHyExt(HyExtScreenSizeEvent event) {
        dispatchLayoutChange(event);
    }


    /**
     * 当前插件被重新激活时调用
     *
     * @param indexedLabel 入口位置及插件uuid
     */
    @IASlot(executorID = 1)
    public void openRunningPopupExt(IndexedLabel indexedLabel) {

        // Without ext info there is no uuid to compare against, so the activation is ignored.
        if (getProcessExtInfo() == null) {
            return;
        }
        // The label must equal this extension's uuid, and a non-empty sub-extension uuid also
        // suppresses the event.
        if (!TextUtils.equals(indexedLabel.label, getProcessExtInfo().extUuid) || !TextUtils.isEmpty(getProcessSubExtUUID())) {
            return;
        }
        L.info("PopUpHYExtProcessor", "openRunningPopupExt");
        //ext activated callback
        WritableMap params = Arguments.createMap();

        params.putInt("entranceSite ", indexedLabel.index);
        // The event carries only the entrance index taken from the label.
        dispatchJSEvent("extActivated", params);
    }

    public void dispatchLayoutChange(HyExtScreenSizeEvent event) {

        if (!isEnable) {
            return;
        }
        WritableMap map = Arguments.createMap();
        // Width, height and orientation are passed through unchanged from the screen size event.
        map.putInt("screenWidth", event.width);
        map.putInt("screenHeight", event.height);
        map.putBoolean("isLandscape", event.landscape);
        dispatchJSEvent("onLayoutChange", map);
    }


    @Override
    public void postEventFilter(ReadableMap data) {
        // The data argument is ignored, and isEnable is not set here, unlike in GiftProcessor.
        SignalCenter.send(new HYExtObserveLayoutChangeEvent());
    }
}
