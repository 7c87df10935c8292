/*
 * Defines WUP calls for user decorations and content bubbles. Each nested class pairs one request
 * and response JCE type with a function name on the shared "wupui" servant.
 */
package com.duowan.kiwi.inputbar.impl.wup

import com.duowan.HUYA.GetUserContentBubbleListReq
import com.duowan.HUYA.GetUserContentBubbleListRsp
import com.duowan.HUYA.GetUserDecoListReq
import com.duowan.HUYA.GetUserDecoListRsp
import com.duowan.HUYA.SetDecoWearStateReq
import com.duowan.HUYA.SetDecoWearStateRsp
import com.duowan.HUYA.WearContentBubbleReq
import com.duowan.HUYA.WearContentBubbleRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

abstract class BarrageWupFunction<Req : JceStruct, Rsp : JceStruct>(
    req: Req
) : KiwiWupFunction<Req, Rsp>(req), WupConstants.WupUI {
    /**
     * Every subclass targets this servant name.
     */
    override fun getServantName(): String = "wupui"

    open class GetUserDecoList(req: GetUserDecoListReq) : BarrageWupFunction<GetUserDecoListReq, GetUserDecoListRsp>(req) {
        override fun getFuncName(): String = "getUserDecoList"
        /**
         * Each subclass returns a new empty instance of its own response type.
         */
        override fun getRspProxy(): GetUserDecoListRsp? = GetUserDecoListRsp()
    }

    open class SetDecoWearState(req: SetDecoWearStateReq) : BarrageWupFunction<SetDecoWearStateReq, SetDecoWearStateRsp>(req) {
        override fun getFuncName(): String = "setDecoWearState"
        override fun getRspProxy(): SetDecoWearStateRsp? = SetDecoWearStateRsp()
    }

    open class GetUserContentBubbleList(req: GetUserContentBubbleListReq) :
        BarrageWupFunction<GetUserContentBubbleListReq, GetUserContentBubbleListRsp>(req) {
        override fun getFuncName(): String = "getUserContentBubbleList"
        override fun getRspProxy(): GetUserContentBubbleListRsp? = GetUserContentBubbleListRsp()
    }

    open class WearContentBubble(req: WearContentBubbleReq) :
        BarrageWupFunction<WearContentBubbleReq, WearContentBubbleRsp>(req) {
        override fun getFuncName(): String = "wearContentBubble"
        override fun getRspProxy(): WearContentBubbleRsp? = WearContentBubbleRsp()
    }
}
