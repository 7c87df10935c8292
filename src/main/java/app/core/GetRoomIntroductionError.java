package app.core;

/**
 * Fetching the room introduction failed; code is the server's wup code, 0 when there is none.
 */
public class GetRoomIntroductionError {
    public final EmptyHolder10 request;
    public final int code;

    public GetRoomIntroductionError(EmptyHolder10 request, int code) {
        this.request = request;
        this.code = code;
    }
}
