/*
 * Holds an enabled flag and text, starting disabled with empty text.
 */
package app.core;

public class StatusFlag  {

    public boolean enabled;
    public String text;

    public StatusFlag() {
        enabled = false;
        text = "";
    }
}
