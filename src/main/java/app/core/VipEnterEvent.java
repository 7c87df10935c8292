package app.core;

/**
 * Sent on the bus when a noble (VIP) user enters the room: the enter notice, whether the user came
 * in from the nearby list, and the location the notice carries.
 */
public class VipEnterEvent {
    public final VipEnterNotice enterNotice;
    public final boolean fromNearby;
    public final String location;

    public VipEnterEvent(VipEnterNotice enterNotice, boolean fromNearby, String location) {
        this.enterNotice = enterNotice;
        this.fromNearby = fromNearby;
        this.location = location;
    }
}
