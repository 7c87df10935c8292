package com.dallevex.force.export.audioencode;

public class BaseAudioEncoder {

    /**
     * Callback type for the audio encoder; it declares no methods.
     */
    public interface Listener {
    }
}
