/*
 * Holds a capture gender value, set by the constructor and publicly mutable.
 */
package app.core;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

public class AudioGenderConfig {
    public IAudioCapture.Gender gender;

    public AudioGenderConfig(IAudioCapture.Gender gender){
        this.gender = gender;
    }
}
