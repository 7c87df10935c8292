/*
 * Declares, through annotations only, the remote calls of the servant named launch. Each method
 * takes one request struct bound to the key tReq and returns an NSCall whose reply is bound to the
 * key tRsp and to the class listed beside it.
 */
package com.duowan.HUYA.api;

import com.duowan.HUYA.PingSignalContext;
import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("launch")
public interface LiveLaunchServant {
    @WupRsp(classes = {QosCreateRsp.class}, keys = {"tRsp"})
    NSCall<QosCreateRsp> createQos(@WupReq("tReq") QosCreateReq req);

    @WupRsp(classes = {QosDeleteRsp.class}, keys = {"tRsp"})
    NSCall<QosDeleteRsp> deleteQos(@WupReq("tReq") QosDeleteReq req);

    /**
     * The same struct type is used both as the request and as the decoded reply here.
     */
    @WupRsp(classes = {PingSignalContext.class}, keys = {"tRsp"})
    NSCall<PingSignalContext> pingSignal(@WupReq("tReq") PingSignalContext context);
}
