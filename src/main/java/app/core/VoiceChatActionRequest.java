package app.core;

import java.util.Map;

/**
 * A meeting action (seat/mic operation) on a session; uid 0 acts on the current user, pos -1 means
 * no seat position.
 */
public class VoiceChatActionRequest {
    public final int action;
    public final long sessionId;
    public final long uid;
    public final Map<String, String> context;
    public final int pos;

    public VoiceChatActionRequest(int action, long sessionId, long uid, Map<String, String> context, int pos) {
        this.action = action;
        this.sessionId = sessionId;
        this.uid = uid;
        this.context = context;
        this.pos = pos;
    }
}
