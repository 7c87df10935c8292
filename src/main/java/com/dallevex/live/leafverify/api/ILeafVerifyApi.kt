/*
 * Declares a WupProtocol call to servant leafui, function veriyLeafData, that sends a
 * VerifyLeafDataReq and emits the VerifyLeafDataRsp through an RxJava Observable.
 */
package com.dallevex.live.leafverify.api

import com.duowan.HUYA.VerifyLeafDataReq
import com.duowan.HUYA.VerifyLeafDataRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol

import io.reactivex.Observable

@NSApi(WupProtocol::class)
interface ILeafVerifyApi {
    @WupFunc(value = "veriyLeafData", servant = "leafui")
    fun veriyLeafData(req: VerifyLeafDataReq): Observable<VerifyLeafDataRsp>
}
