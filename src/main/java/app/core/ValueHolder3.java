package app.core;

/**
 * Holds a single string that cannot be reassigned after construction.
 */
public class ValueHolder3 {

    public final String value;

    public ValueHolder3(String value) {
        this.value = value;
    }
}
