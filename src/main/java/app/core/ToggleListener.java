/*
 * Callback told the new checked state, which also supplies its own label text.
 */
package app.core;

public interface ToggleListener {
    void onToggle(boolean checked);
    String getLabel();
}
