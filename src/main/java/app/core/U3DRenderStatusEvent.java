package app.core;

/**
 * Mutable int box, e.g. for changing a count from inside a lambda.
 */
public class U3DRenderStatusEvent {
    public int value;

    public U3DRenderStatusEvent(int value) {
        this.value = value;
    }
}
