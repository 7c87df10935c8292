package core;

/**
 * Asks the voice chat room to refresh the red point on its "more" button from the unread IM state.
 */
public class MorePointVisibleEvent {
}
