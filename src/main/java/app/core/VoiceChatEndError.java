package app.core;

/**
 * An end-meeting request failed; code is the server's wup code, 0 when there is none.
 */
public class VoiceChatEndError {
    public final VoiceChatEndRequest request;
    public final int code;

    public VoiceChatEndError(VoiceChatEndRequest request, int code) {
        this.request = request;
        this.code = code;
    }
}
