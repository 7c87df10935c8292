package core;

/**
 * A pending voice chat room takeover: the time it was requested (0 when none) and the uid it was
 * recorded for.
 */
public class TakeOverHelper {

    private static final TakeOverHelper INSTANCE = new TakeOverHelper();

    private volatile long takeOverTime;
    private volatile long takeOverUid;

    public static TakeOverHelper getInstance() {
        return INSTANCE;
    }

    public long getTakeOverTime() {
        return takeOverTime;
    }

    public void setTakeOverTime(long takeOverTime) {
        this.takeOverTime = takeOverTime;
    }

    public long getTakeOverUid() {
        return takeOverUid;
    }

    public void setTakeOverUid(long takeOverUid) {
        this.takeOverUid = takeOverUid;
    }
}
