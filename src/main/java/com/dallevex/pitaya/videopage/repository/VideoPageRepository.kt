/*
 * Wraps callback-based remote calls in RxJava Observables and maps their responses into
 * VideoPageContentInfo. fetchContentInfo loads a single moment by id. fetchMoreContentInfo loads a
 * recommendation page, reading the caller's TracingContext and then overwriting it with the
 * server's tracing value, so each call carries on from the previous page. Both streams fail with a
 * timeout error if no response comes within 15 seconds. reportMomentListRead sends read statistics
 * and only logs the outcome.
 */
package com.dallevex.pitaya.videopage.repository

import app.core.ServiceCenter2
import com.duowan.HUYA.ACRcmdMomentUserActionContext
import com.duowan.HUYA.GetACMomentWithExtInfoReq
import com.duowan.HUYA.GetACMomentWithExtInfoRsp
import com.duowan.HUYA.GetACRcmdMomentListByContextReq
import com.duowan.HUYA.GetACRcmdMomentListByContextRsp
import com.duowan.HUYA.ReportACRcmdMomentListReadReq
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object VideoPageRepository {

    const val TAG = "VideoPageRepository"

    /**
     * Emits one item and completes, or errors. The map step throws when mMmtExt or its first value
     * is null or when the map is empty, and the stream then reports that error.
     */
    fun fetchContentInfo(momentId: Long): Observable<VideoPageContentInfo> {
        return Observable.create<GetACMomentWithExtInfoRsp> { emitter ->
            GetACMomentWithExtInfoReq().also { it.vMmtId = arrayListOf(momentId) }.apply {
                object : PitayaUIFunction.GetACMomentWithExtInfo(this) {

                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        emitter.onError(error)
                    }

                    override fun onResponse(response: GetACMomentWithExtInfoRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        // onNext must come before onComplete, or subscribers would get completion
                        // with no item.
                        emitter.onNext(response)
                        emitter.onComplete()
                    }
                }.execute()
            }
        }.timeout(15, TimeUnit.SECONDS).map {
            // Only the first map value is used; any other entries in the response are dropped.
            it.mMmtExt!!.values.first().let { MomentExtVideo ->
                VideoPageContentInfo(MomentExtVideo!!)
            }
        }
    }

    /**
     * The TracingContext is updated in place on every successful response, so sharing one instance
     * across calls chains the pages.
     */
    fun fetchMoreContentInfo(
        launchBy: String = "",
        sTracing: TracingContext,
        direction: PageDirection = PageDirection.next
    ): Observable<List<VideoPageContentInfo>> {
        return Observable.create<GetACRcmdMomentListByContextRsp> { emitter ->
            GetACRcmdMomentListByContextReq().apply {
                this.sLaunchBy = launchBy
                this.sTracing = sTracing.content
                this.tContext = ACRcmdMomentUserActionContext()
                // The free-flow value is read from the service at request time, not cached.
                this.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeSimCardProvider()
                // The enum constant's name is sent as-is, so the lowercase "previous" or "next"
                // reaches the server.
                this.sSliding = direction.name
            }.also {
                object : PitayaUIFunction.GetACRcmdMomentListByContext(it) {
                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        emitter.onError(error)
                    }

                    override fun onResponse(response: GetACRcmdMomentListByContextRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        emitter.onNext(response)
                        emitter.onComplete()
                    }
                }.execute()
            }
        }.timeout(15, TimeUnit.SECONDS).map { response: GetACRcmdMomentListByContextRsp ->
            sTracing.content = response?.sTracing ?: ""
            // A null recommendation list fails the stream, as a null map result does in RxJava.
            response.vRcmd?.let {
                mutableListOf<VideoPageContentInfo>().apply {
                    it.forEach {
                        // Only entries with iType 1 become content. For types 1, 2 and 1 the list
                        // holds two items, and an empty vRcmd gives an empty list.
                        when (it.iType) {
                            1 -> VideoPageContentInfo(it!!.vData)
                            else -> null
                        }?.let {
                            add(it)
                        }
                    }
                }
            } ?: throw NullPointerException("vRcmd is null")
        }
    }

    /**
     * The call is fire-and-forget: it returns nothing, and the result is only logged.
     */
    fun reportMomentListRead(rcmdId: String, stayTime: Long, playTime: Long) {
        ReportACRcmdMomentListReadReq().apply {
            tId = WupHelper.getUserId()
            sRcmdId = rcmdId
            lPlayTime = playTime
            lStayTime = stayTime
        }.also {
            object : PitayaUIFunction.ReportACRcmdMomentListRead(it) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    KLog.error(TAG, "error = $error")
                }

                override fun onResponse(response: ReportACRcmdMomentListReadReq?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    KLog.info(TAG, "rsp = $response")
                }
            }.execute()
        }
    }

    /**
     * Mutable holder, so the repository can write back the tracing value that the caller passes
     * in.
     */
    data class TracingContext(var content: String)

    /**
     * The constant names double as the sliding value sent in requests, so renaming them changes
     * what the server receives.
     */
    enum class PageDirection {
        previous,
        next
    }
}
