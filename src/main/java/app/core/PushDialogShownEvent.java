package app.core;

/**
 * Holds no state or behaviour.
 */
public class PushDialogShownEvent {
}
