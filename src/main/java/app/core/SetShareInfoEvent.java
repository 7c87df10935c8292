package app.core;

/**
 * Mutable box holding one value that can be replaced by whoever has the holder.
 */
public class SetShareInfoEvent {
    public Object value;

    public SetShareInfoEvent(Object value) {
        this.value = value;
    }
}
