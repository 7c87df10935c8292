/*
 * Mutable holder for a single string that can be passed around and reassigned.
 */
package app.core;

public class StringHolder8 {

    public String str;

    public StringHolder8(String str) {
        this.str = str;
    }
}
