package app.core;

/**
 * Sent through ArkUtils by PushDialogFragment each time the push dialog is dismissed. It carries
 * nothing, and nothing here subscribes to it.
 */
public class PushDialogDismissEvent {
}
