/*
 * Immutable event telling listeners whether gestures should be disabled for the container bound to
 * a given bridge and module.
 */
package com.dallevex.hybrid.react.event;

/**
 * 容器手势状态广播事件
 */
public class ContainerGestureEvent {

    //容器所对应的bridge标识
    public final String bridgeId;
    //true为禁用手势,false为开启手势
    public final boolean disable;
    //RN业务名称
    public final String moduleName;

    public ContainerGestureEvent(final String bridgeId, final boolean disable, final String moduleName) {
        this.bridgeId = bridgeId;
        this.disable = disable;
        this.moduleName = moduleName;
    }
}
