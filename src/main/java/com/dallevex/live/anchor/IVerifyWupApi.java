/*
 * Declares one remote call, which fetches presenter verification info as an RxJava Observable. The
 * method's annotation names its own servant, which differs from the one on the interface.
 */
package com.dallevex.live.anchor;

import com.duowan.HUYA.GetPresenterVeriInfoReq;
import com.duowan.HUYA.GetPresenterVeriInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("huyauserui")
public interface IVerifyWupApi {

    @WupFunc(servant = "liveui", value = "getPresenterVeriInfo")
    Observable<GetPresenterVeriInfoRsp> getPresenterVeriInfo(GetPresenterVeriInfoReq req);
}
