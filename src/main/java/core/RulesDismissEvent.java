package core;

/**
 * Sent when the live rules dialog is closed.
 */
public class RulesDismissEvent {
}
