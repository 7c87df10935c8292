package app.core;

/**
 * The IM conversations changed; pages that show the unread count read it again.
 */
public class ConversationUpdateEvent {
}
