/*
 * Pairs a text with a flag saying whether a value was given.
 */
package app.core;

public class OptionalText {
    public boolean hasValue = false;
    public String text = "";

    public OptionalText() {

    }

    public OptionalText(String value) {
        hasValue = true;
        text = value;
    }
}
