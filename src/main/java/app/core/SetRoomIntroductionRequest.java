package app.core;

/**
 * Immutable wrapper around one string, which may be null.
 */
public class SetRoomIntroductionRequest {
    public final String value;

    public SetRoomIntroductionRequest(String value) {
        this.value = value;
    }
}
