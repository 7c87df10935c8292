package com.dallevex.ciku.reddot.wup;

import com.duowan.HUYA.GetPresenterRedDotCfgReq;
import com.duowan.HUYA.GetPresenterRedDotCfgRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * The red dot manager's call for the anchor's red dot config (ids, parents, versions, types and
 * vanish conditions).
 */
@NSApi(WupProtocol.class)
public interface RedDotWupApi {

    @WupFunc(servant = "presenterui", value = "getPresenterRedDotCfg")
    Observable<GetPresenterRedDotCfgRsp> getRedDotCfg(GetPresenterRedDotCfgReq req);
}
