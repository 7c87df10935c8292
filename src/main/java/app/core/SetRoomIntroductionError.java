package app.core;

/**
 * Setting the room introduction failed; code is the server's wup code (0 when there is none) and
 * message its explanation (empty when there is none).
 */
public class SetRoomIntroductionError {
    public final SetRoomIntroductionRequest request;
    public final int code;
    public final String message;

    public SetRoomIntroductionError(SetRoomIntroductionRequest request, int code, String message) {
        this.request = request;
        this.code = code;
        this.message = message;
    }
}
