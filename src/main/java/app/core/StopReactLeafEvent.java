package app.core;

/**
 * Mutable holder for one string.
 */
public class StopReactLeafEvent {
    public String value;

    public StopReactLeafEvent(String value) {
        this.value = value;
    }
}
