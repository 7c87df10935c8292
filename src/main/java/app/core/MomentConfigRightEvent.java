package app.core;

/**
 * Sent by the moment module once the user's moment config rights have been checked.
 */
public class MomentConfigRightEvent {
}
