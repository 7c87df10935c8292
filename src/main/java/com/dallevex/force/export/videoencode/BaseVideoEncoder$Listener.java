package com.dallevex.force.export.videoencode;

/**
 * Callback type for the video encoder; it declares no methods.
 */
public interface BaseVideoEncoder$Listener {
}
