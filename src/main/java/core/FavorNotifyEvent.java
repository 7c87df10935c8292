package core;

import java.util.ArrayList;

/**
 * A favor (like) push for the live room: the uids who liked in this push and the room's total.
 */
public class FavorNotifyEvent {
    public final ArrayList<Long> uids;
    public final int totalCount;

    public FavorNotifyEvent(ArrayList<Long> uids, int totalCount) {
        this.uids = uids;
        this.totalCount = totalCount;
    }
}
