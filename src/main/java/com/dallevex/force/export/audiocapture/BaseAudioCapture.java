package com.dallevex.force.export.audiocapture;

public class BaseAudioCapture {

    /**
     * Callback type for audio capture; it declares no methods.
     */
    public interface Listener {
    }
}
