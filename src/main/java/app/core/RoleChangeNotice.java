package app.core;

/**
 * Sent on the bus when the user's role in the room changes (e.g. speech is forbidden); content is
 * the system tip to show in the chat list.
 */
public class RoleChangeNotice {
    public final String content;

    public RoleChangeNotice(String content) {
        this.content = content;
    }
}
