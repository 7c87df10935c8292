package com.dallevex.live.hyext.event;

public class HYExtDeviceEvent {

    /**
     * Callback that receives two integer performance values in a single call.
     */
    public interface GetPerformanceParamsCallback {
        void onPerformanceParams(int bitRate, int frameRate);
    }
}
