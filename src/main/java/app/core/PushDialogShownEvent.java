package app.core;

/**
 * Sent through ArkUtils by PushDialogFragment.show whenever a push dialog is showing afterwards.
 * It carries nothing, and nothing here subscribes to it.
 */
public class PushDialogShownEvent {
}
