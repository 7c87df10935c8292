/*
 * Holds one string, possibly null, in a final field read through getValue.
 */
package app.core;

public class StringWrapper {

    public final String value;

    public StringWrapper(String v) {
        this.value = v;
    }

    public String getValue() {
        return value;
    }
}
