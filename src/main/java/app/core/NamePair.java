/*
 * Holds two mutable strings as a simple pair; nothing checks them for null.
 */
package app.core;

public final class NamePair {
    public String first;
    public String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
