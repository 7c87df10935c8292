package app.core;

public class TeenagerModeEvent {
    /**
     * The timestamp is not stored.
     */
    public TeenagerModeEvent(long timestamp) {
    }
}
