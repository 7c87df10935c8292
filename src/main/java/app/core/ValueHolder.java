package app.core;

/**
 * Mutable box holding one value that can be replaced by whoever has the holder.
 */
public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
