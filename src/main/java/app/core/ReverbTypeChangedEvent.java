/*
 * Event object that carries one reverb type from the audio capture API.
 */
package app.core;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

public class ReverbTypeChangedEvent {
    public IAudioCapture.ReverbType reverbType;

    public ReverbTypeChangedEvent(IAudioCapture.ReverbType reverbType) {
        this.reverbType = reverbType;
    }
}
