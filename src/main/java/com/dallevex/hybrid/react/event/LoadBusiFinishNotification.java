/*
 * Event pairing a HYRNBridge with a module name for a finished load, like LoadBusiFinishEvent but
 * without initial properties.
 */
package com.dallevex.hybrid.react.event;

import com.dallevex.hybrid.react.bridge.HYRNBridge;

public class LoadBusiFinishNotification {
    /**
     * 该业务Bundle对应的Bridge对象
     */
    public HYRNBridge mBridge;

    /**
     * 业务标识
     */
    public String mModuleName;

    public LoadBusiFinishNotification(HYRNBridge bridge, String moduleName) {
        this.mBridge = bridge;
        this.mModuleName = moduleName;
    }
}
