/*
 * A mutable pair of public strings, key and value, with no checks.
 */
package app.core;

@SuppressWarnings("unused")
public class KeyValue2 {

    public String key, value;

    public KeyValue2(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
