/*
 * Base WUP function fixing the servant name; subclasses supply function name and response proxy.
 */
package com.duowan.kiwi.res.sync

import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.taf.jce.JceStruct

abstract class UniformResourceWupFunction<Req : JceStruct, Resp : JceStruct>(req: Req) :
    KiwiWupFunction<Req, Resp>(req) {
    override fun getServantName() = SERVANT_NAME
}
