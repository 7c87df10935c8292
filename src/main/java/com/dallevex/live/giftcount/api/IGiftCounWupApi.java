/*
 * Declares the remote calls to the props server that read, add and delete live item tallies. Each
 * call returns an RxJava Observable of its response. The NSApi and WupFunc annotations bind each
 * method to the servant PROPS_SERVER_NAME and a function-name constant. The nested abstract
 * wrapper describes the same add call in KiwiWupFunction form, reusing those two constants.
 */
package com.dallevex.live.giftcount.api;

import com.duowan.live.HUYA.GetLiveItemTallyReq;
import com.duowan.live.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.HUYA.LiveItemTallyReq;
import com.duowan.live.HUYA.LiveItemTallyRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IGiftCounWupApi {

    String ADD_LIVE_ITEM_TALLY = "addLiveItemTally";
    String DEL_LIVE_ITEM_TALLY = "delLiveItemTally";
    String GET_LIVE_ITEM_TALLY = "getLiveItemTally";

    String PROPS_SERVER_NAME = "PropsUIServer";

    @WupFunc(servant = PROPS_SERVER_NAME, value = GET_LIVE_ITEM_TALLY)
    Observable<GetLiveItemTallyRsp> getLiveItemTally(GetLiveItemTallyReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = ADD_LIVE_ITEM_TALLY)
    Observable<LiveItemTallyRsp> addLiveItemTally(LiveItemTallyReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = DEL_LIVE_ITEM_TALLY)
    Observable<LiveItemTallyRsp> delLiveItemTally(LiveItemTallyReq req);

    /**
     * Subclasses supply the rest of the KiwiWupFunction contract; this class fixes the
     * request/response types and the servant and function names to match addLiveItemTally.
     */
    public static abstract class addLiveItemTallyWup extends KiwiWupFunction<LiveItemTallyReq, LiveItemTallyRsp> {
        public addLiveItemTallyWup(final LiveItemTallyReq req) {
            super(req);
        }

        @Override
        public LiveItemTallyRsp getRspProxy() {
            // Returns a fresh, empty response object for the reply to be read into.
            return new LiveItemTallyRsp();
        }

        @Override
        public String getFuncName() {
            return ADD_LIVE_ITEM_TALLY;
        }

        @Override
        public String getServantName() {
            return PROPS_SERVER_NAME;
        }
    }
}
