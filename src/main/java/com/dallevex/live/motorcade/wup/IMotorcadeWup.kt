/*
 * Declares the motorcade remote calls made over the WUP protocol. Each method sends its request
 * type to a named function on the "wupui" servant and returns an Observable of the matching
 * response type.
 */
package com.dallevex.live.motorcade.wup

import com.duowan.HUYA.GetMotorcadeProfileReq
import com.duowan.HUYA.GetMotorcadeProfileRsp
import com.duowan.HUYA.QueryGatheringMotorcadeReq
import com.duowan.HUYA.QueryGatheringMotorcadeRsp
import com.duowan.HUYA.ResponseMotorcadeGatheringReq
import com.duowan.HUYA.ResponseMotorcadeGatheringRsp
import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import io.reactivex.Observable

/**
 * NSApi with WupProtocol lets the network layer build the implementation from these annotations,
 * so the function names must match the server's.
 */
@NSApi(WupProtocol::class)
interface IMotorcadeWup {

    @WupFunc(servant = "wupui", value = "getMotorcadeProfile")
    fun getMotorcadeProfile(req: GetMotorcadeProfileReq): Observable<GetMotorcadeProfileRsp>

    @WupFunc(servant = "wupui", value = "queryGatheringMotorcade")
    fun queryGatheringMotorcade(req: QueryGatheringMotorcadeReq): Observable<QueryGatheringMotorcadeRsp>

    @WupFunc(servant = "wupui", value = "responseMotorcadeGathering")
    fun responseMotorcadeGathering(req: ResponseMotorcadeGatheringReq): Observable<ResponseMotorcadeGatheringRsp>
}
