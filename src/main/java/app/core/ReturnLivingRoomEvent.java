package app.core;

/**
 * Has no fields, so an instance carries nothing but its type.
 */
public class ReturnLivingRoomEvent {
    public ReturnLivingRoomEvent() {

    }
}
