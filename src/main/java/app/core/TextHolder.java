/*
 * Mutable holder for one CharSequence, set at construction.
 */
package app.core;

public class TextHolder {
    public TextHolder(CharSequence s) {
        this.text = s;
    }

    public CharSequence text;
}
