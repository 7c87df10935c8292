/*
 * Holds one VoteInfo reference, set once at construction; null is not rejected.
 */
package app.core;

import com.duowan.HUYA.VoteInfo;

public class VoteInfoWrapper {

    public final VoteInfo voteInfo;

    public VoteInfoWrapper(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }
}
