package app.core;

/**
 * Sent when the chat input bar's virtual live room entrance is clicked.
 */
public class VirtualEntranceClickEvent {
}
