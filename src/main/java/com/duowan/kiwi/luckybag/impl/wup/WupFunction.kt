/*
 * Base for requests sent to the "wupui" servant. Each subclass supplies a function name and a
 * fresh response instance. GetLuckyBagPanel sends a LuckyBagCommReq to getLuckyBagPanel and
 * expects a LuckyBagPanel back.
 */
package com.duowan.kiwi.luckybag.impl.wup

import com.duowan.HUYA.LuckyBagCommReq
import com.duowan.HUYA.LuckyBagPanel
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

abstract class WupFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) :
    KiwiWupFunction<Req, Rsp>(req), WupConstants.WupUI {

    override fun getServantName(): String {
        return "wupui"
    }

    open class GetLuckyBagPanel(req: LuckyBagCommReq) : WupFunction<LuckyBagCommReq, LuckyBagPanel>(req) {
        override fun getRspProxy(): LuckyBagPanel? {
            return LuckyBagPanel()
        }

        override fun getFuncName(): String {
            return "getLuckyBagPanel"
        }
    }
}
