package app.core;

/**
 * Asks the atmosphere manager (tool mode) to open its atmosphere menu.
 */
public class ShowMenuEvent {
}
