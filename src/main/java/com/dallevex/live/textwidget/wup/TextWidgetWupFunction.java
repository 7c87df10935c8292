/*
 * Declares one remote call, bound by the NSApi and WupFunc annotations to the
 * getPresenterTaskResource function of the presenterui servant, whose response arrives as an
 * RxJava Observable.
 */
package com.dallevex.live.textwidget.wup;

import com.duowan.live.HUYA.GetPresenterTaskResourceReq;
import com.duowan.live.HUYA.GetPresenterTaskResourceRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface TextWidgetWupFunction {

    interface FuncName {

    }

    interface ServantName {

    }

    @WupFunc(servant = "presenterui", value = "getPresenterTaskResource")
    Observable<GetPresenterTaskResourceRsp> getPresenterResource(GetPresenterTaskResourceReq req);
}
