/*
 * Mutable state of one vote: id, title, type, countdown, status and a list of options, each
 * carrying a running tally and optional extra data. The list is changed only through
 * CrashSafeListUtil, by appending in addVoteOption or clearing in reset.
 */
package app.core;

import com.duowan.live.live.living.vote.VoteStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelData {
    public static class InfoOption {
        public int id;
        public String text;
        public int votes;
        public Map<String, Object> extra;
    }

    public int voteId;
    public String title;
    public int totalVotes;
    public VoteStatus status = VoteStatus.NO;
    public List<InfoOption> options = new ArrayList<>();

    /**
     * Seconds left on the vote's countdown, as VoteResultCollector counts it down.
     */
    public int countDown;

    /**
     * Kind of vote: 1 counts barrage texts, 2 counts gifts (the request's type).
     */
    public int type;

    /**
     * Clears options, tally and status but keeps voteId, title, type and countDown, so a reused
     * instance needs those set separately.
     */
    public void reset() {
        totalVotes = 0;
        if (options != null) {
            CrashSafeListUtil.clear(options);
        }
        status = VoteStatus.NO;
    }

    public void addVoteOption(final int id, final String text, Map<String, Object> extra) {
        InfoOption option = new InfoOption();
        option.text = text;
        option.id = id;
        option.votes = 0;
        option.extra = extra;
        CrashSafeListUtil.add(options, option);
    }
}
