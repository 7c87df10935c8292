package app.core;

/**
 * Requests a mini app makes to the room it runs in.
 */
public class MiniAppEvents {

    /**
     * 打开房间的发言输入框
     */
    public static class RoomTextInputEvent {
    }
}
