package app.core;

/**
 * Posted when the room shows (true) or hides (false) its mobile-network prompt.
 */
public class MobileNetPromptEvent {
    public final boolean show;

    public MobileNetPromptEvent(boolean show) {
        this.show = show;
    }
}
