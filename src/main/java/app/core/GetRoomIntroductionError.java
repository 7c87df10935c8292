package app.core;

/**
 * Fetching the room introduction failed; code is the server's wup code, 0 when there is none.
 */
public class GetRoomIntroductionError {
    public final GetRoomIntroductionRequest request;
    public final int code;

    public GetRoomIntroductionError(GetRoomIntroductionRequest request, int code) {
        this.request = request;
        this.code = code;
    }
}
