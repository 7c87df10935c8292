/*
 * Holds one GetPerformanceParamsCallback in a public, mutable field so it can be passed around as
 * an object.
 */
package app.core;

import com.dallevex.live.hyext.event.HYExtDeviceEvent;

/**
 *
 * 性能回调数据持有者
 */
public class PerformanceCallbackHolder {
    public PerformanceCallbackHolder(HYExtDeviceEvent.GetPerformanceParamsCallback callback) {
        this.callback = callback;
    }

    public HYExtDeviceEvent.GetPerformanceParamsCallback callback;

}
