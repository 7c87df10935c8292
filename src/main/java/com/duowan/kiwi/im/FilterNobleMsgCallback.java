/*
 * Main-thread step after NobleMsgSessionDbCallback: it drops blacklisted sessions from the noble
 * subset and delivers the rest to the stored MsgCallBack.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import java.util.List;

public class FilterNobleMsgCallback implements Runnable {
    public final int index;
    public final Pair pair;
    public final List sessions;
    public final NobleMsgSessionDbCallback owner;

    public FilterNobleMsgCallback(NobleMsgSessionDbCallback owner, List sessions, Pair pair, int index) {
        this.owner = owner;
        this.sessions = sessions;
        this.pair = pair;
        this.index = index;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            final List filtered = owner.component.filterOutBlackMsg(sessions);
            // Pairs the original database flag with the filtered noble sessions.
            Pair result = new Pair<>((Boolean) pair.first, filtered);
            owner.msgCallBack.callbackInner(index, result);
        }

    }
}
