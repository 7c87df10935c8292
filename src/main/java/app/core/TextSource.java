/*
 * Has no state; its constructor takes a string and keeps none of it.
 */
package app.core;

public class TextSource {
    public TextSource(String s) {
    }
}
