package app.core;

/**
 * Tells the voice chat manager that the stream name may have changed; it rebuilds the name itself.
 */
public class StreamNameChangeEvent {
}
