package app.core;

/**
 * Asks the live room on top to slide to the next room (sent by LiveRoomActionHandlerModule).
 */
public class LiveRoomSlideMessage {
}
