package app.core;

/**
 * Mutable key/value pair of strings.
 */
public class StringPair2 {
    public String key;
    public String value;

    public StringPair2(String param1, String param2) {
        this.key = param1;
        this.value = param2;
    }
}
