/*
 * Holds a mutable key, value and enabled flag, and the two-argument constructor sets enabled to
 * true.
 */
package app.core;

public class ValueFlagPair {
    public String key;
    public boolean enabled;
    public String value;

    public ValueFlagPair(String key, String value) {
        this.value = value;
        this.key = key;
        this.enabled = true;
    }

    public ValueFlagPair(String key, String value, boolean enabled) {
        this.value = value;
        this.key = key;
        this.enabled = enabled;
    }
}
