package app.core;

import com.duowan.HUYA.UserId;

/**
 * Asks the subscribe module to drop the subscription of userId to the anchor whose uid is in time
 * (same layout as UserIdAndTime, which asks to add one).
 */
public class UnsubscribeRequest {
    public UserId userId;
    public long time;

    public UnsubscribeRequest(UserId userId, long time) {
        this.userId = userId;
        this.time = time;
    }
}
