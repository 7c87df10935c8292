package app.core;

/**
 * A begin-meeting request failed; code is the server's wup code, 0 when there is none.
 */
public class VoiceChatBeginError {
    public final VoiceChatBeginRequest request;
    public final int code;

    public VoiceChatBeginError(VoiceChatBeginRequest request, int code) {
        this.request = request;
        this.code = code;
    }
}
