/*
 * Main-thread step after BadgeMsgSessionDbCallback: it drops blacklisted sessions from the badge
 * subset and delivers the rest to the stored MsgCallBack.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import java.util.List;

public class FilterBadgeMsgCallback implements Runnable {
    public final Pair pair;
    /**
     * Database result code, forwarded unchanged as the first argument of callbackInner.
     */
    public final int index;
    public final List sessions;
    public final BadgeMsgSessionDbCallback owner;

    public FilterBadgeMsgCallback(BadgeMsgSessionDbCallback owner, List sessions, Pair pair, int index) {
        this.owner = owner;
        this.sessions = sessions;
        this.pair = pair;
        this.index = index;
    }

    @Override
    public void run() {
        // Without a callback nothing is filtered or delivered.
        if (owner.msgCallBack != null) {
            final List filtered = owner.component.filterOutBlackMsg(sessions);
            // The flag comes from the original database pair; only the list is replaced with the
            // filtered subset.
            Pair result = new Pair<>((Boolean) pair.first, filtered);
            owner.msgCallBack.callbackInner(index, result);
        }

    }
}
