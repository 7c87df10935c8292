package app.core;

/**
 * Fetching a meeting's state failed; code is the server's wup code, 0 when there is none.
 */
public class GetMeetingInfoError {
    public final UidHolder request;
    public final int code;

    public GetMeetingInfoError(UidHolder request, int code) {
        this.request = request;
        this.code = code;
    }
}
