/*
 * Mutable holder for one IAudioCapture.ChangePlusType value, set at construction.
 */
package app.core;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

public class AudioChangeHolder {
    public IAudioCapture.ChangePlusType changePlusType;

    public AudioChangeHolder(IAudioCapture.ChangePlusType changePlusType) {
        this.changePlusType = changePlusType;
    }
}
