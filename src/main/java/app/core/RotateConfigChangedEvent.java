package app.core;

/**
 * The barrage rotate setting changed.
 */
public class RotateConfigChangedEvent {
}
