/*
 * Declares a single call on the "mediaui" servant. It sends a GetOrderBroadcastInfoReq under key
 * "tReq" and returns the "tRsp" value as GetOrderBroadcastInfoRsp, wrapped in an NSCall. Only
 * annotations define it; there is no body.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetOrderBroadcastInfoReq;
import com.duowan.HUYA.GetOrderBroadcastInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("mediaui")
public interface MediaUI {

    @WupRsp(keys = "tRsp", classes = GetOrderBroadcastInfoRsp.class)
    NSCall<GetOrderBroadcastInfoRsp> getOrderBroadcastConfig(@WupReq(value = "tReq")GetOrderBroadcastInfoReq req);
}
