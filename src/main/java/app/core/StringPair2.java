/*
 * Mutable pair of two strings, key and value, set by the constructor.
 */
package app.core;

public class StringPair2 {
    public String key;
    public String value;

    public StringPair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
