package app.core;

/**
 * A mutable boolean box, so a value can be changed from inside a closure or by a callee.
 */
public class SubscribeAllMomentChangeEvent {
    public boolean value;

    public SubscribeAllMomentChangeEvent(boolean value) {
        this.value = value;
    }
}
