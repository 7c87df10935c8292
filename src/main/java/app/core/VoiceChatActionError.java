package app.core;

import com.android.volley.VolleyError;

/**
 * A meeting action failed; message is the server's explanation when it gave one, else null.
 */
public class VoiceChatActionError {
    public final VoiceChatActionRequest request;
    public final String message;
    public final VolleyError error;

    public VoiceChatActionError(VoiceChatActionRequest request, String message, VolleyError error) {
        this.request = request;
        this.message = message;
        this.error = error;
    }
}
