package app.core;

/**
 * The tag argument is accepted and ignored.
 */
public class ExtLocalMessageListenEvent {
    public ExtLocalMessageListenEvent(String tag) {
    }
}
