package app.core;

/**
 * The payload of a special barrage that one sends oneself: the sent text's room info, handed to
 * the barrage that draws it.
 */
public class RoomInfoPayload {
    public final DecoratedRoomInfo info;

    public RoomInfoPayload(DecoratedRoomInfo info) {
        this.info = info;
    }
}
