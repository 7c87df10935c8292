/*
 * Holds two mutable strings as a plain public-field pair.
 */
package app.core;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
