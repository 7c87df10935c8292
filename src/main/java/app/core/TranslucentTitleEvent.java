package app.core;

/**
 * Asks the web page's host to make its title bar transparent (H5 translucent title).
 */
public class TranslucentTitleEvent {
}
