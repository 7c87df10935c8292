/*
 * Holds the audio capture gender given at construction in a public field that can be reassigned
 * later.
 */
package app.core;

import com.dallevex.mint.capture.api.audio.IAudioCapture;

public class AudioSettings {

    public IAudioCapture.Gender gender;

    public AudioSettings(IAudioCapture.Gender gender) {
        this.gender = gender;
    }
}
