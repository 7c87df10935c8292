package com.dallevex.sdk.live;

import com.dallevex.sdk.live.yyproto.HPMarshaller;

/**
 * Base of the event payloads the native media library reports: every payload starts with its
 * event type, read into mEvtType before the subclass pops its own fields.
 */
public class MediaBaseEvent extends HPMarshaller {
    public int mEvtType = 0;

    @Override
    public void unmarshall(byte[] buf) {
        super.unmarshall(buf);
        mEvtType = popInt();
    }
}
