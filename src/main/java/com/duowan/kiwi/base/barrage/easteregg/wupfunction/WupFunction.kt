/*
 * Describes WUP calls to the "wupui" servant: the abstract base fixes the servant name for every
 * subclass, and each nested subclass supplies its function name and an empty response object into
 * which the reply is read.
 */
package com.duowan.kiwi.base.barrage.easteregg.wupfunction

import com.duowan.HUYA.GetMessageEasterEggListReq
import com.duowan.HUYA.GetMessageEasterEggListRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

abstract class WupFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) :
                    KiwiWupFunction<Req, Rsp>(req),
                    WupConstants.WupUI {

    override fun getServantName(): String {
        return "wupui"
    }

    class GetMessageEasterEggList(req: GetMessageEasterEggListReq) :
            WupFunction<GetMessageEasterEggListReq, GetMessageEasterEggListRsp>(req) {

        override fun getFuncName() = "getMessageEasterEggList"

        override fun getRspProxy(): GetMessageEasterEggListRsp? = GetMessageEasterEggListRsp()
    }

}
