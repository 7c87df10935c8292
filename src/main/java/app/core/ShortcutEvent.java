package app.core;

/**
 * Shows or hides the atmosphere shortcut: hidden while the shortcut list is being edited or after
 * it was dragged onto the delete area, shown again when editing ends.
 */
public class ShortcutEvent {
    public final boolean show;

    public ShortcutEvent(boolean show) {
        this.show = show;
    }
}
