package app.core;

/**
 * Asks the voice chat module to end the meeting whose session id is timestamp.
 */
public class VoiceChatEndRequest {
    public final long timestamp;

    public VoiceChatEndRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
