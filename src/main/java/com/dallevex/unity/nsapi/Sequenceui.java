/*
 * Declares one call on the "sequenceui" servant. It sends GetSequenceReq under "tReq" and yields
 * GetSequenceRsp read from "tRsp", returned as an NSCall rather than a direct result.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("sequenceui")
public interface Sequenceui {

    @WupRsp(keys = "tRsp",classes = GetSequenceRsp.class)
    NSCall<GetSequenceRsp> getSequence(@WupReq(value = "tReq") GetSequenceReq req);
}
