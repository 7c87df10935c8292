/*
 * Immutable pair of a text and an enabled flag. Both are set once in the constructor and read
 * through getters or the public final fields.
 */
package app.core;

public class TextFlagPair {
    public final String text;

    public final boolean enabled;

    public TextFlagPair(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
