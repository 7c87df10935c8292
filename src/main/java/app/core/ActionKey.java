package app.core;

/**
 * Key of a gift combo: the sender and the presenter the gifts go to. Two keys are equal when both
 * uids are.
 */
public final class ActionKey {
    public final long senderUid;
    public final long presenterUid;

    public ActionKey(long senderUid, long presenterUid) {
        this.senderUid = senderUid;
        this.presenterUid = presenterUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionKey)) {
            return false;
        }
        ActionKey other = (ActionKey) o;
        return senderUid == other.senderUid && presenterUid == other.presenterUid;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(senderUid) + Long.hashCode(presenterUid);
    }

    @Override
    public String toString() {
        return "ActionKey{senderUid=" + senderUid + ", presenterUid=" + presenterUid + '}';
    }
}
