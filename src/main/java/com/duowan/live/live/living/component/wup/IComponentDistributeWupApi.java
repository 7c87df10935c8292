/*
 * Declares two remote calls made through NSApi with WupProtocol: one fetches component
 * configuration from the liveui servant, the other fetches the presenter function entry list from
 * the wupui servant. Each call takes a request object and returns an RxJava Observable of its
 * response type.
 */
package com.duowan.live.live.living.component.wup;

import com.duowan.HUYA.ComponentDistributeReq;
import com.duowan.HUYA.ComponentDistributeRsp;
import com.duowan.HUYA.GetPresenterFunctionEntryReq;
import com.duowan.HUYA.GetPresenterFunctionEntryRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IComponentDistributeWupApi {

    String GAME_LIVE_SERVER_NAME = "liveui";
    String HUYA_WUPUI_SERVANT_NAME = "wupui";

    /**
     * 获取组件配置
     */
    @WupFunc(value = "getComList", servant = GAME_LIVE_SERVER_NAME)
    Observable<ComponentDistributeRsp> getComponentDistribute(ComponentDistributeReq req);

    /**
     * 获取 主播功能列表。
     */
    @WupFunc(value = "getPresenterFunctionEntry", servant = HUYA_WUPUI_SERVANT_NAME)
    Observable<GetPresenterFunctionEntryRsp> getPresenterFunctionEntry(GetPresenterFunctionEntryReq req);
}
