package app.core;

import java.util.Map;

/**
 * New subscribers of the presenter, as a subscribe-notify push carries them: uid to nick.
 */
public class MessageClickEvent {
    public Map<Long, String> subscribers;

    public MessageClickEvent(Map<Long, String> subscribers) {
        this.subscribers = subscribers;
    }
}
