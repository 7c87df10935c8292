package app.core;

/**
 * Result of a cover upload: the server's status code and message.
 */
public class UploadCoverResponse {
    public final boolean success;
    public final String message;
    public final int code;

    public UploadCoverResponse(boolean success, String message, int code) {
        this.success = success;
        this.message = message;
        this.code = code;
    }
}
