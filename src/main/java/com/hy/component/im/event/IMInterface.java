/*
 * Groups two plain holders that implement NoProguard: one pairs a session id with a sync key for
 * fetching messages, and the other pairs a session id with a latest message id for marking
 * messages read. Each sets its public fields only through its constructor.
 */
package com.hy.component.im.event;

import com.duowan.auk.NoProguard;

public class IMInterface implements NoProguard {

    public  static class GetMsgSession implements NoProguard {
        public  long sessionId;
        public  String syncKey;

        public GetMsgSession(long sessionId, String syncKey) {
            this.sessionId = sessionId;
            this.syncKey = syncKey;
        }

    }

    public static class MarkReadIMMsg implements NoProguard{
        public long sessionId;
        public long lastestMsgId;

        public MarkReadIMMsg(long sessionId, long lastestMsgId) {
            this.sessionId = sessionId;
            this.lastestMsgId = lastestMsgId;
        }
    }
}
