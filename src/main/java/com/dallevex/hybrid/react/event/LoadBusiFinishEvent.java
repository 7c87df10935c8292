/*
 * Event sent once a business module has loaded, holding its bridge, initial properties and module
 * name. LoadBusiFinishNotification carries the same data without the properties.
 */
package com.dallevex.hybrid.react.event;

import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

/**
 * 业务加载完成之后发送的通知
 */
public class LoadBusiFinishEvent {
    /**
     * 该业务Bundle对应的Bridge对象
     */
    public HYRNBridge mBridge;
    /**
     * 业务initialProperties
     */
    public WritableMap mInitialProperties;
    /**
     * 业务标识
     */
    public String mModuleName;

    public LoadBusiFinishEvent(HYRNBridge bridge, WritableMap initialProperties, String moduleName) {
        this.mBridge = bridge;
        this.mInitialProperties = initialProperties;
        this.mModuleName = moduleName;
    }
}
