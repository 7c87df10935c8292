package app.core;

/**
 * Holds no state and declares no members.
 */
public class ScreenSizeChangedEvent {

}
