/*
 * Declares a WUP-protocol network API. Its single call sends an incremental-update source request
 * to the midExtQueryUI servant's getIncrementalUpdateSource function and emits the response as an
 * RxJava Observable.
 */
package com.dallevex.live.rngame.wup;

import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IReactGameWup {
    /**
     * 增量更新新版游戏配置
     */
    @WupFunc(servant = "midExtQueryUI", value = "getIncrementalUpdateSource")
    Observable<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(GetIncrementalUpdateSourceReq req);
}
