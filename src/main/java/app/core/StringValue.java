/*
 * An immutable holder for one string, which may be null.
 */
package app.core;

public class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
