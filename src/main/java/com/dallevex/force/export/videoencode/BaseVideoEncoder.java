package com.dallevex.force.export.videoencode;

public class BaseVideoEncoder {

    /**
     * Callback type for the video encoder; it declares no methods.
     */
    public interface Listener {
    }
}
