package app.core;

/**
 * The barrage model setting (off, open, less) changed.
 */
public class ModelChangedEvent {
}
