/*
 * Declares three calls on a servant named "PropsUIServer": two list queries for gifts and one save
 * of the user's own gift. Every method uses the same "tReq" and "tRsp" keys and differs only in
 * its request and response classes.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetDIYGiftListReq;
import com.duowan.HUYA.GetDIYGiftListRsp;
import com.duowan.HUYA.GetMyDIYGiftListReq;
import com.duowan.HUYA.GetMyDIYGiftListRsp;
import com.duowan.HUYA.SaveMyDIYGiftReq;
import com.duowan.HUYA.SaveMyDIYGiftRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("PropsUIServer")
public interface PropsUIServer {
    @WupRsp(keys = "tRsp", classes = GetDIYGiftListRsp.class)
    NSCall<GetDIYGiftListRsp> getDIYGiftList(@WupReq(value = "tReq") GetDIYGiftListReq req);

    @WupRsp(keys = "tRsp", classes = GetMyDIYGiftListRsp.class)
    NSCall<GetMyDIYGiftListRsp> getMyDIYGiftList(@WupReq(value = "tReq") GetMyDIYGiftListReq req);

    @WupRsp(keys = "tRsp", classes = SaveMyDIYGiftRsp.class)
    NSCall<SaveMyDIYGiftRsp> saveMyDIYGift(@WupReq(value = "tReq") SaveMyDIYGiftReq req);
}
