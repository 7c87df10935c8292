package app.core;

/**
 * Sent once a prop has been applied to the stream; the prop dialog's current tab marks it.
 */
public class AiWidgetSetSuccessEvent {
}
