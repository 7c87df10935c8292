/*
 * Wraps a ChangePushStreamNotice in an immutable event object; the two reserved classes have no
 * members.
 */
package com.dallevex.live.streampolicy.event;

import com.duowan.HUYA.ChangePushStreamNotice;

/**
 * upstream event for change
 */
public interface UpStreamCallback {

    class UpStreamReservedC {

    }

    class PushStreamChangeEvent {
        public final ChangePushStreamNotice notice;

        public PushStreamChangeEvent(ChangePushStreamNotice notice) {
            this.notice = notice;
        }
    }

    class UpStreamReservedB {

    }
}
