package app.core;

/**
 * Asks the AR room to close, when another live room is entered.
 */
public class ArRoomCloseEvent {
}
