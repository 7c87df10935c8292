/*
 * Holds an integer code and its message text as public fields.
 */
package app.core;

public class CodeMessage {
    public int code;
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
