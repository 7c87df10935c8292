package app.core;

/**
 * Sent when the web page's audio recording ends, so the live audio capture starts again.
 */
public class H5AudioRecordStopEvent {
}
