/*
 * Contract for setting named model parameters and for toggling or polling motion playback.
 */
package com.dallevex.live.virtual.capture.virtual2d.ivirtual;

public interface IVirtualLive2DDriver {
    void setParameterValue(String name, float value);

    void setMotionsEnabled(boolean enabled);

    boolean isMotionsFinished();

}
