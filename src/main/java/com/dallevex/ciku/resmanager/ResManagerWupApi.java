package com.dallevex.ciku.resmanager;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * The resource manager's call for the anchor-side resources (AI modules, beauty styles, props) of a
 * game and template.
 */
@NSApi(WupProtocol.class)
public interface ResManagerWupApi {

    @WupFunc(servant = "presenterui", value = "getPresenterResource")
    Observable<GetPresenterResourceRsp> getPresenterResource(GetPresenterResourceReq req);
}
