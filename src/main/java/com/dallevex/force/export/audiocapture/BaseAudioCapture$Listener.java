package com.dallevex.force.export.audiocapture;

/**
 * Callback type for audio capture; it declares no methods.
 */
public interface BaseAudioCapture$Listener {
}
