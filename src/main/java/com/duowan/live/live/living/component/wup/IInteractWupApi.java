/*
 * Declares a remote-call API annotated for WupProtocol: each method takes a request object and
 * returns an Observable of the matching response. Its @WupFunc annotation names the function and
 * the servant the call is sent to.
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
public interface IInteractWupApi {

    /**
     * Servant name used by getPresenterFunctionEntry.
     */
    String HUYA_WUPUI_SERVANT_NAME = "wupui";

    /**
     * Servant name used by getComponentDistribute.
     */
    String GAME_LIVE_SERVER_NAME = "liveui";

    String GET_FUNCTION_ENTITY = "getPresenterFunctionEntry";

    String GET_COM_LIST = "getComList";


    @WupFunc(value = GET_FUNCTION_ENTITY, servant = HUYA_WUPUI_SERVANT_NAME)
    Observable<GetPresenterFunctionEntryRsp> getPresenterFunctionEntry(GetPresenterFunctionEntryReq req);


    @WupFunc(value = GET_COM_LIST, servant = GAME_LIVE_SERVER_NAME)
    Observable<ComponentDistributeRsp> getComponentDistribute(ComponentDistributeReq req);

}
