package com.dallevex.force.export.audioencode;

/**
 * Callback type for the audio encoder; it declares no methods.
 */
public interface BaseAudioEncoder$Listener {
}
