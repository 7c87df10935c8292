/*
 * Declares a driver that sets named model parameters to float values and reports when motions
 * finish.
 */
package com.duowan.live.virtual.capture;

public interface IVirtualLive2DDriver {
    void setParameterValue(String paramId, float value);

    boolean isMotionsFinished();
}
