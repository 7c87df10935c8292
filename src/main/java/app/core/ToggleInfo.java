/*
 * Mutable pair of an on/off flag and its text label.
 */
package app.core;

public class ToggleInfo {
    public boolean enabled;
    public String label;

    public ToggleInfo(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
