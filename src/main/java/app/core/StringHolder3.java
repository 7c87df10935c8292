package app.core;

/**
 * Mutable box for a String.
 */
public class StringHolder3 {
    public String value;

    public StringHolder3(String value) {
        this.value = value;
    }
}
