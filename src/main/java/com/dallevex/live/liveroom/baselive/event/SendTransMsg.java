/*
 * Immutable event wrapping one TransMsg, which is set once in the constructor and exposed as a
 * final field.
 */
package com.dallevex.live.liveroom.baselive.event;

import com.duowan.HUYA.TransMsg;
import com.duowan.auk.NoProguard;

public class SendTransMsg implements NoProguard {

    public final TransMsg msg;

    public SendTransMsg(TransMsg msg) {
        this.msg = msg;
    }

}
