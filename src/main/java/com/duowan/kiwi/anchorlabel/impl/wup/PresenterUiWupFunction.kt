/*
 * Binds WUP calls to the "presenterui" servant. The abstract base supplies the servant name, and
 * each nested subclass supplies its function name and a fresh response instance.
 */
package com.duowan.kiwi.anchorlabel.impl.wup

import com.duowan.HUYA.GetPresenterCertTagReq
import com.duowan.HUYA.GetPresenterCertTagRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.taf.jce.JceStruct

abstract class PresenterUiWupFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) :
    KiwiWupFunction<Req, Rsp>(req) {

    companion object {
        const val SERVANT_NAME = "presenterui"
        const val GET_PRESENTER_CERT_TAG = "getPresenterCertTag"
    }

    /**
     * Pairs GetPresenterCertTagReq with the getPresenterCertTag function. It is open, so it can be
     * subclassed.
     */
    open class GetPresenterCertTag(req: GetPresenterCertTagReq) :
        PresenterUiWupFunction<GetPresenterCertTagReq, GetPresenterCertTagRsp>(req) {
        override fun getFuncName() = GET_PRESENTER_CERT_TAG
        override fun getRspProxy() = GetPresenterCertTagRsp()
    }

    override fun getServantName() = SERVANT_NAME
}
