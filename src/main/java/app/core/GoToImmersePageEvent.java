package app.core;

/**
 * Sent when the user leaves the live room for an immersive page; the room may go on in the
 * floating window.
 */
public class GoToImmersePageEvent {
}
