/*
 * Declares remote calls on the "wupui" servant. The abstract base fixes the servant name, and each
 * nested class binds one request type to its response type and remote function name. A caller
 * builds a nested class with a filled request, which is passed up to KiwiWupFunction through the
 * constructor.
 */
package com.duowan.kiwi.badge.wupfunction

import com.duowan.HUYA.GetCustomBadgeBaseInfoReq
import com.duowan.HUYA.GetCustomBadgeBaseInfoRsp
import com.duowan.HUYA.GetFansSignReq
import com.duowan.HUYA.GetFansSignRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

abstract class BadgeWupFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) : KiwiWupFunction<Req, Rsp>(req), WupConstants.WupUI {
    override fun getServantName(): String {
        return "wupui"
    }

    open class GetFansSign(req: GetFansSignReq) : BadgeWupFunction<GetFansSignReq, GetFansSignRsp>(req) {
        /**
         * Returns a new, empty GetFansSignRsp on every call. GetCustomBadgeBaseInfo below follows
         * the same pattern with its own response type.
         */
        override fun getRspProxy(): GetFansSignRsp? {
            return GetFansSignRsp()
        }

        override fun getFuncName(): String {
            return "getFansSign"
        }
    }

    open class GetCustomBadgeBaseInfo(req: GetCustomBadgeBaseInfoReq) : BadgeWupFunction<GetCustomBadgeBaseInfoReq, GetCustomBadgeBaseInfoRsp>(req) {
        override fun getRspProxy(): GetCustomBadgeBaseInfoRsp? {
            return GetCustomBadgeBaseInfoRsp()
        }

        override fun getFuncName(): String {
            return "getCustomBadgeBaseInfo"
        }
    }
}
