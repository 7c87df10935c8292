package app.core;

/**
 * Asks GuessManager to start the draw-and-guess flow, as a click on its component entry does.
 */
public class GuessComponentClickEvent {
}
