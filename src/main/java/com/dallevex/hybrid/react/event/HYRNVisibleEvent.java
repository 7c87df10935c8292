/*
 * Event reporting that a React module became visible or hidden, together with the ReactContext,
 * identifier and module name it belongs to.
 */
package com.dallevex.hybrid.react.event;

import com.facebook.react.bridge.ReactContext;

public class HYRNVisibleEvent {

    public boolean visible;
    public ReactContext reactContext;
    public String identifier;
    public String moduleName;

    public HYRNVisibleEvent(boolean visible, ReactContext reactContext, String identifer, String moduleName) {
        this.visible = visible;
        this.reactContext = reactContext;
        this.identifier = identifer;
        this.moduleName = moduleName;
    }
}
