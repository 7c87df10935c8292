package app.core;

public class LiveRoomSlideSwitchEvent {

    public LiveRoomSlideSwitchEvent(boolean isHD) {
    }
}
