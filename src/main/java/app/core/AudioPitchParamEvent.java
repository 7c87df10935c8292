package app.core;

/**
 * Mutable int box, letting callers share and update one index.
 */
public class AudioPitchParamEvent {
    public int value;
    public AudioPitchParamEvent(int value){
        this.value = value;
    }
}
