package app.core;

/**
 * Sent whenever the vote dialog is dismissed; the vote manager resumes the float view it
 * suspended while the dialog showed.
 */
public class VoteDismissEvent {
}
