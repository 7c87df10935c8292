/*
 * Declares three read calls on the "liveui" servant: a presenter's announcement, a subscription
 * status and a user's card package. Each method sends its request under key "tReq" and expects its
 * response under "tRsp", as the class named in WupRsp.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.LiveAnnouncementFetchReq;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.HUYA.SubscribeStatusReq;
import com.duowan.HUYA.SubscribeStatusResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("liveui")
public interface LiveUI {


    @WupRsp(keys = "tRsp", classes = LiveAnnouncementFetchRsp.class)
    NSCall<LiveAnnouncementFetchRsp> getPresenterLiveAnnouncement(@WupReq(value = "tReq") LiveAnnouncementFetchReq req);

    /**
     * These response types end in Resp rather than Rsp, so the classes value must use the exact
     * imported names.
     */
    @WupRsp(keys = "tRsp", classes = SubscribeStatusResp.class)
    NSCall<SubscribeStatusResp> getSubscribeStatus(@WupReq(value = "tReq") SubscribeStatusReq req);

    @WupRsp(keys = "tRsp", classes = GetUserCardPackageResp.class)
    NSCall<GetUserCardPackageResp> getUserCardPackage(@WupReq(value = "tReq") GetUserCardPackageReq req);
}
