/*
 * Mutable pair of an integer code and a message string.
 */
package app.core;

public class IntStringPair {
    public int code;
    public String message;

    public IntStringPair(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
