package app.core;

/**
 * Mutable holder for one string.
 */
public class StringHolder2 {
    public String value;

    public StringHolder2(String value) {
        this.value = value;
    }
}
