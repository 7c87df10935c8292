package app.core;

/**
 * Event VolumePresenter sends when the user moves the pitch slider; value is the pitch index,
 * which MediaManager passes to the audio pipeline.
 */
public class AudioPitchParamEvent {
    public int value;
    public AudioPitchParamEvent(int value){
        this.value = value;
    }
}
