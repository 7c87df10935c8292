/*
 * Exposes popup control to React Native scripts. Each call reads the module's bridge and posts an
 * ArkUtils event that carries the bridge's string form as its key. Nothing is returned to the
 * script, and a call made while no bridge is attached does nothing.
 */
package com.duowan.kiwi.dialog.modules;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;

import app.core.DismissPopupEvent;
import app.core.HYRNPopupLayoutEvent;

public class HYRNPanel extends ReactBridgeBaseJavaModule {
    public HYRNPanel(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }

    @Override
    @NonNull
    public String getName() {
        // Scripts reach this module by this exact string; renaming it breaks every script call.
        return "HYRNPanel";
    }

    @ReactMethod
    public void setPopupLayout(ReadableMap readableMap) {
        HYRNBridge bridge = getBridge();
        // A missing bridge or a null map drops the request silently, with no error sent back to
        // the script.
        if (bridge != null && readableMap != null) {
            // Unlike the web panel, the RN panel reads alpha and visible with no fallback value,
            // so a script must send all six keys.
            ArkUtils.send(new HYRNPopupLayoutEvent(bridge.toString(), readableMap.getString("x"), readableMap.getString("y"), readableMap.getString("width"), readableMap.getString("height"), readableMap.getDouble("alpha"), readableMap.getBoolean("visible")));
        }
    }

    @ReactMethod
    public void dismissPopup() {
        HYRNBridge bridge = getBridge();
        if (bridge != null) {
            ArkUtils.send(new DismissPopupEvent(bridge.toString()));
        }
    }
}
