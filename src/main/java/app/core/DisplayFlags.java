/*
 * Mutable holder for two flags and four margins; both flags start false and every margin starts at
 * zero.
 */
package app.core;

public class DisplayFlags {
    public boolean enabled;
    public boolean pinned;
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;

    public DisplayFlags() {
        this.enabled = false;
        this.pinned = false;
    }
}
