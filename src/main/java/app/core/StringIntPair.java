/*
 * Mutable holder pairing a string name with an int value.
 */
package app.core;

public class StringIntPair {
    public String name;
    public int value;

    public StringIntPair(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
