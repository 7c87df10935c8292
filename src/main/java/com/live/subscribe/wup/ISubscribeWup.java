package com.live.subscribe.wup;

import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.SubscribeStatusReq;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.SubscribedCountReq;
import com.duowan.HUYA.SubscribedCountResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Subscribe calls on the "liveui" servant (server and function names as SubscribeModule names
 * them: GAME_LIVE_SERVER_NAME, SUBSCRIBE_COUNT, SUBSCRIBE_STATUS, SUBSCRIBE, UNSUBSCRIBE).
 */
@NSApi(WupProtocol.class)
public interface ISubscribeWup {

    /** Count of users subscribed to the anchor named in req.tTo. */
    @WupFunc(servant = "liveui", value = "getSubscribedCount")
    Observable<SubscribedCountResp> getSubscribeAnchorCount(SubscribedCountReq req);

    /** Subscribes (iOp 1) to the anchor named in req. */
    @WupFunc(servant = "liveui", value = "subscribe")
    Observable<ModRelationRsp> addSubscribe(ModRelationReq req);

    /** Unsubscribes (iOp 2) from the anchor named in req. */
    @WupFunc(servant = "liveui", value = "unsubscribe")
    Observable<ModRelationRsp> delSubscribe(ModRelationReq req);

    /** Whether req.tFrom subscribes to req.tTo, and the anchor's subscriber count. */
    @WupFunc(servant = "liveui", value = "getSubscribeStatus")
    Observable<SubscribeStatusResp> getSubscribeStatus(SubscribeStatusReq req);
}
