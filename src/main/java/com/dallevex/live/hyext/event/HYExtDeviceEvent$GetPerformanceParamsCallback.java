package com.dallevex.live.hyext.event;

/**
 * Callback that receives two integer performance values in a single call.
 */
public interface HYExtDeviceEvent$GetPerformanceParamsCallback {
    void onPerformanceParams(int param, int param2);
}
