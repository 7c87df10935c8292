/*
 * Holds a mutable pair of strings, a key and its value.
 */
package app.core;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
