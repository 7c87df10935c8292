/*
 * Holds two strings: the key in first and the value in second.
 */
package app.core;

public class StringPair5 {
    public String second;
    public String first;

    public StringPair5(String key, String value) {
        this.first = key;
        this.second = value;
    }
}
