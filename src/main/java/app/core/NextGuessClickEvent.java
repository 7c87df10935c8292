package app.core;

/**
 * Sent when one of the next-round dialog's two buttons closes it; GuessManager then clears the
 * guess overlay.
 */
public class NextGuessClickEvent {
}
