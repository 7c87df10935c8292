/*
 * Main-thread step after MsgSessionDbCallback: it removes blacklisted sessions from the full
 * queried list and passes the flag, the filtered list and the result code to the callback.
 */
package com.duowan.kiwi.im;

import android.util.Pair;

import java.util.List;

public class FilterBlackMsgCallback implements Runnable {
    public final MsgSessionDbCallback owner;
    public final Pair pair;
    public final int index;

    public FilterBlackMsgCallback(MsgSessionDbCallback owner, Pair pair, int index) {
        this.owner = owner;
        this.pair = pair;
        this.index = index;
    }

    @Override
    public void run() {
        if (owner.msgCallBack != null) {
            // Unlike the badge and noble variants, this filters the whole list in pair.second
            // rather than a prebuilt subset.
            final List filtered = owner.component.filterOutBlackMsg((List) pair.second);
            Pair result = new Pair<>((Boolean) pair.first, filtered);
            owner.msgCallBack.callbackInner(index, result);
        }

    }
}
