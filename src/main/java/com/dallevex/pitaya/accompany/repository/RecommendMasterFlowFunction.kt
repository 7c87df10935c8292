/*
 * Adapts the "pitaya_ui" getHomePageMasterFlow call to an ObservableEmitter. Each response goes to
 * onNext and each error goes to tryOnError. Both set the shared hasResponse flag, so
 * MasterListRepository's cancel hook leaves a finished request alone. The emitter is never
 * completed here.
 */
package com.dallevex.pitaya.accompany.repository

import com.duowan.PTY.GetHomePageMasterFlowReq
import com.duowan.PTY.GetHomePageMasterFlowRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.dallevex.mtp.data.exception.DataException
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean

class RecommendMasterFlowFunction(
    private val hasResponse: AtomicBoolean,
    private val emitter: ObservableEmitter<GetHomePageMasterFlowRsp>,
    private val request: GetHomePageMasterFlowReq
) : KiwiWupFunction<GetHomePageMasterFlowReq, GetHomePageMasterFlowRsp>(request) {

    override fun getFuncName(): String = "getHomePageMasterFlow"

    override fun getServantName(): String = "pitaya_ui"

    override fun getRspProxy(): GetHomePageMasterFlowRsp = GetHomePageMasterFlowRsp()

    override fun onResponse(response: GetHomePageMasterFlowRsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        hasResponse.set(true)
        emitter.onNext(response)
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        hasResponse.set(true)
        // A null error is replaced with a new DataException, so the subscriber still receives a
        // terminal error.
        emitter.tryOnError(error ?: DataException())
    }

}
