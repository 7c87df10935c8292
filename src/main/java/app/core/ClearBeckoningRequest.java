package app.core;

/**
 * Request from VoiceChatMoreSettingPresenterImpl to clear a voice-chat session's heartbeat values;
 * timestamp is the session time, which VoiceChatModule sends as the session id.
 */
public class ClearBeckoningRequest {
    public final long timestamp;

    public ClearBeckoningRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
