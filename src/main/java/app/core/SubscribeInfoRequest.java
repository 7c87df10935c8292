package app.core;

import com.duowan.HUYA.UserId;

/**
 * Asks the subscribe module for the subscribe status of the anchor toKey (uid as text), seen from
 * fromKey (the subscriber's uid as text; null when not given).
 */
public class SubscribeInfoRequest {
    public UserId targetId;
    public String toKey;
    public String fromKey;

    public SubscribeInfoRequest(UserId targetId, String toKey) {
        this(targetId, toKey, null);
    }

    public SubscribeInfoRequest(UserId targetId, String toKey, String fromKey) {
        this.targetId = targetId;
        this.toKey = toKey;
        this.fromKey = fromKey;
    }
}
