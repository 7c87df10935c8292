package com.live.subscribe.wup;

import com.duowan.HUYA.SubscribedCountReq;
import com.duowan.HUYA.SubscribedCountResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Subscribe calls on the "liveui" servant (server and function names as SubscribeModule names
 * them: GAME_LIVE_SERVER_NAME, SUBSCRIBE_COUNT).
 */
@NSApi(WupProtocol.class)
public interface ISubscribeWup {

    /** Count of users subscribed to the anchor named in req.tTo. */
    @WupFunc(servant = "liveui", value = "getSubscribedCount")
    Observable<SubscribedCountResp> getSubscribeAnchorCount(SubscribedCountReq req);
}
