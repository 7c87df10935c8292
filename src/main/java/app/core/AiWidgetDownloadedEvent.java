package app.core;

/**
 * Sent when a prop (or one of its extensions) has finished downloading; the prop dialog refreshes.
 */
public class AiWidgetDownloadedEvent {
}
