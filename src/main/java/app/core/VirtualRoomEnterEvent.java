package app.core;

/**
 * 虚拟直播间开启: whether the virtual room's opening effect is to be shown.
 */
public class VirtualRoomEnterEvent {
    public final boolean enabled;

    public VirtualRoomEnterEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
