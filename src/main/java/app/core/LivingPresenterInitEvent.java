package app.core;

/**
 * Sent once the living presenter has read its live config and set up its api options.
 */
public class LivingPresenterInitEvent {
}
