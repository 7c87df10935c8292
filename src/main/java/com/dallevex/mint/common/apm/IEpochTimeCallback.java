/*
 * Supplies the device's epoch time as a long on request.
 */
package com.dallevex.mint.common.apm;

/**
 * 获取 当前设备的纪元时间
 */
public interface IEpochTimeCallback {
    long getEpochTime();
}
