package app.core;

/**
 * Mutable box for an int, set by the constructor.
 */
public class UploadFpsEvent {
    public int value = 0;

    public UploadFpsEvent(int value) {
        this.value = value;
    }
}
