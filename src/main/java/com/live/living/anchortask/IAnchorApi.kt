/*
 * Declares the remote call that fetches a presenter's task info, delivered as an Observable of the
 * response.
 */
package com.live.living.anchortask

import com.duowan.HUYA.GetPresenterTaskInfoReq
import com.duowan.HUYA.GetPresenterTaskInfoRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol

import io.reactivex.Observable

@NSApi(WupProtocol::class)
interface IAnchorApi {
    @WupFunc(servant = "wupui", value = "getPresenterTaskInfos")
    fun getPresenterTaskInfos(req: GetPresenterTaskInfoReq): Observable<GetPresenterTaskInfoRsp>
}
