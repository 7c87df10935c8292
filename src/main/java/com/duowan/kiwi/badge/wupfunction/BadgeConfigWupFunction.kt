/*
 * Declares the remote-call wrappers for badge configuration: the abstract base fixes the servant
 * name for every subclass, so each nested subclass supplies only an empty response object to
 * decode into and the function name it calls.
 */
package com.duowan.kiwi.badge.wupfunction

import com.duowan.HUYA.GetCustomBadgeBaseInfoReq
import com.duowan.HUYA.GetCustomBadgeBaseInfoRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

/**
 * 徽章接口
 */
abstract class BadgeConfigWupFunction<Req : JceStruct,Rsp : JceStruct>(req : Req) : KiwiWupFunction<Req,Rsp>(req),
        WupConstants.WupUI {

    override fun getServantName(): String {
        return "wupui"
    }

    class GetCustomBadgeBaseInfo(req: GetCustomBadgeBaseInfoReq)
        : BadgeConfigWupFunction<GetCustomBadgeBaseInfoReq, GetCustomBadgeBaseInfoRsp>(req) {
        /**
         * A new empty response is returned on each call, and the reply is decoded into it.
         */
        override fun getRspProxy(): GetCustomBadgeBaseInfoRsp? {
            return GetCustomBadgeBaseInfoRsp()
        }

        override fun getFuncName(): String {
            return "getCustomBadgeBaseInfo"
        }
    }

}
