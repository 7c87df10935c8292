/*
 * Pairs a fixed name with a double value that callers may change.
 */
package app.core;

public class NameValuePair {
    public final String name;
    public double value;

    public NameValuePair(String name, double value) {
        this.value = value;
        this.name = name;
    }
}
