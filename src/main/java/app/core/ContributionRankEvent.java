package app.core;

/**
 * Asks for the contribution rank list of a channel (top sid, sub sid) and presenter; the answer
 * comes back as a GiftListResult.
 */
public class ContributionRankEvent {
    public long tid;
    public long sid;
    public long pid;

    public ContributionRankEvent(long tid, long sid, long pid) {
        this.tid = tid;
        this.sid = sid;
        this.pid = pid;
    }
}
