/*
 * Wraps three motorcade remote calls as typed KiwiWupFunction subclasses. The abstract base pins
 * every call to the "wupui" servant, and each nested class pairs one request JceStruct with its
 * response type, giving a new empty response from getRspProxy and the function name from
 * getFuncName.
 */
package com.duowan.kiwi.motorcade.impl.wupfunction

import com.duowan.HUYA.GatherMotorcadeReq
import com.duowan.HUYA.GatherMotorcadeRsp
import com.duowan.HUYA.QueryGatheringMotorcadeReq
import com.duowan.HUYA.QueryGatheringMotorcadeRsp
import com.duowan.HUYA.ResponseMotorcadeGatheringReq
import com.duowan.HUYA.ResponseMotorcadeGatheringRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

/**
 * Generic over the request and response structs, so a subclass only has to supply the response
 * instance and the function name.
 */
abstract class WupFunction<Req : JceStruct, Rsp : JceStruct>(
    req: Req
) : KiwiWupFunction<Req, Rsp>(req), WupConstants.WupUI {
    /**
     * Shared by all three nested calls, so changing it redirects each of them.
     */
    override fun getServantName(): String = "wupui"

    open class GatherMotorcade(req: GatherMotorcadeReq) :
        WupFunction<GatherMotorcadeReq, GatherMotorcadeRsp>(
            req
        ) {
        /**
         * Builds a new instance on every call, so separate requests never share a response object.
         */
        override fun getRspProxy(): GatherMotorcadeRsp? =
            GatherMotorcadeRsp()

        override fun getFuncName(): String = "gatherMotorcade"
    }

    open class ResponseMotorcadeGathering(req: ResponseMotorcadeGatheringReq) :
        WupFunction<ResponseMotorcadeGatheringReq, ResponseMotorcadeGatheringRsp>(
            req
        ) {
        override fun getRspProxy(): ResponseMotorcadeGatheringRsp? {
            return ResponseMotorcadeGatheringRsp()
        }

        override fun getFuncName(): String {
            return "responseMotorcadeGathering"
        }
    }

    open class QueryGatheringMotorcade(req: QueryGatheringMotorcadeReq) :
        WupFunction<QueryGatheringMotorcadeReq, QueryGatheringMotorcadeRsp>(
            req
        ) {
        override fun getRspProxy(): QueryGatheringMotorcadeRsp? {
            return QueryGatheringMotorcadeRsp()
        }

        override fun getFuncName(): String {
            return "queryGatheringMotorcade"
        }
    }
}
